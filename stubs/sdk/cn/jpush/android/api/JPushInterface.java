// Stand-in for the JPush client SDK's JPushInterface: no push server, no connection; keeps what the app sets.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";

    // Application context from init; PushApi reads resources through it.
    static Context appContext;
    private static boolean debugMode;
    private static boolean inited;
    private static boolean stopped;
    private static String registrationId = "";
    private static String resumedActivity;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Makes a registration id once per process and broadcasts it to the app, as the SDK does after registering. */
    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext();
        inited = true;
        if (registrationId.isEmpty()) {
            // The id is a random 19-character hex string made here. In the JPush SDK the push
            // server assigns it at registration, and the broadcast follows later rather than
            // inside init.
            registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
        }
        String pkg = context.getPackageName();
        Intent intent = new Intent(ACTION_REGISTRATION_ID);
        intent.addCategory(pkg);
        intent.setPackage(pkg);
        intent.putExtra(EXTRA_REGISTRATION_ID, registrationId);
        context.sendBroadcast(intent);
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static void stopPush(Context context) {
        // Only a flag is set here; the SDK's stopPush also stops push delivery.
        stopped = true;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    /** "" until init has run. */
    public static String getRegistrationID(Context context) {
        return registrationId;
    }

    public static void onResume(Context context) {
        resumedActivity = context.getClass().getName();
    }

    public static void onPause(Context context) {
        resumedActivity = null;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static boolean isInited() {
        return inited;
    }

    /** Class name of the screen last passed to onResume, null after onPause. */
    public static String getResumedActivity() {
        return resumedActivity;
    }
}
