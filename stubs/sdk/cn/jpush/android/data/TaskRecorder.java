// Stand-in for the JPush SDK's TaskRecorder: keeps the package and app name of each downloaded app in local preferences.
package cn.jpush.android.data;

import android.content.Context;

public class TaskRecorder {
    public static void record(Context context, PushTask task, String packageName, String appName) {
        context.getSharedPreferences("jpush_tasks", 0).edit()
                .putString(String.valueOf(task.messageId), packageName + "|" + appName).apply();
    }
}
