// Stand-in for the JPush SDK's EventReporter: reports go to the log only (no push server).
package cn.jpush.android.helpers;

import android.content.Context;

import cn.jpush.android.util.Logger;

public class EventReporter {
    private static final String TAG = "JPushReport";

    public static void reportAction(String messageId, int code, Context context) {
        Logger.info(TAG, "action " + messageId + " " + code);
    }

    public static void report(String messageId, int code, Context context) {
        Logger.info(TAG, "event " + messageId + " " + code);
    }

    public static void report(Context context, boolean force, String packageTag, boolean stats, boolean log) {
        Logger.info(TAG, "status " + packageTag + " stats=" + stats + " log=" + log);
    }
}
