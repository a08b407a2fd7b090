// Stand-in for the JPush SDK's PushService: a service with no push server behind it, so it never connects; the hooks its handler calls keep the connection state.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.android.ResourceIds;
import cn.jpush.android.helpers.ConnectingHelper;
import cn.jpush.android.util.Logger;
import cn.jpush.proto.common.packets.RequestPacket;

import java.util.concurrent.ExecutorService;

public class PushService extends Service {
    private static final String TAG = "PushService";
    static String packageTag = "";
    static boolean enableStats;
    static boolean enableLog;

    Worker worker;
    ExecutorService executor;
    boolean pushStopped;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    void restartConnection() {
        access$6000(this, executor);
    }

    /** Opens a connection: there is no server to connect to. */
    static void access$6000(PushService service, ExecutorService executor) {
        Logger.debug(TAG, "no push server to connect to");
    }

    static void access$6100(PushService service, boolean stop) {
        service.pushStopped = stop;
    }

    /** Logged in. */
    static void access$5800(PushService service, long sessionId) {
        ResourceIds.state = 1;
        ConnectingHelper.sendConnectionChanged(service.getApplicationContext(), ConnectionState.CONNECTED);
    }

    /** Login refused with a code. */
    static void access$5900(PushService service, long sessionId, int code) {
        Logger.warn(TAG, "login refused: " + code);
        service.stopSelf();
    }

    /** Connection closed. */
    static void access$6300(PushService service, long sessionId) {
        ResourceIds.state = 0;
        ConnectingHelper.sendConnectionChanged(service.getApplicationContext(), ConnectionState.DISCONNECTED);
    }

    /** Session ended by the server. */
    static void access$6500(PushService service, long sessionId) {
        access$6300(service, sessionId);
    }

    static void access$6600(PushService service) {
        service.restartConnection();
    }

    /** Thread that would carry the connection's traffic; never started without a server. */
    static final class Worker extends Thread {
        void dispatch(long sessionId, Object packet) {
            Logger.debug(TAG, "dispatch " + packet);
        }

        void send(RequestPacket packet, int timeout) {
            Logger.debug(TAG, "send " + packet);
        }
    }
}
