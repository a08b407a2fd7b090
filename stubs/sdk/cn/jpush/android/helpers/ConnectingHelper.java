// Stand-in for the JPush SDK's ConnectingHelper: no push server, so every connect, register and login step fails at once.
package cn.jpush.android.helpers;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import cn.jpush.android.service.ConnectionState;
import cn.jpush.android.service.ConnectionThread;
import cn.jpush.android.service.SisInfo;

public class ConnectingHelper {
    public static final String KEY_SESSION = "session";

    public static void sendConnectionToHandler(Message message, long sessionId) {
        message.getData().putLong(KEY_SESSION, sessionId);
        message.sendToTarget();
    }

    /** Server address lookup: nothing to ask. */
    public static SisInfo sendSis(Context context) {
        return null;
    }

    public static boolean openConnection(ConnectionThread thread, Context context, long sessionId, SisInfo sisInfo) {
        return false;
    }

    public static boolean register(Context context, long sessionId, boolean reRegister) {
        return false;
    }

    /** Negative: login failed. */
    public static int login(Context context, long sessionId) {
        return -1;
    }

    /** Tells the app's own receivers whether the push connection is up. */
    public static void sendConnectionChanged(Context context, ConnectionState state) {
        Intent intent = new Intent("cn.jpush.android.intent.CONNECTION");
        intent.setPackage(context.getPackageName());
        intent.putExtra("cn.jpush.android.CONNECTION_CHANGE", state == ConnectionState.CONNECTED);
        context.sendBroadcast(intent);
    }
}
