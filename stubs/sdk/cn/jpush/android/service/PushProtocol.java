// Stand-in for the JPush SDK's native PushProtocol: there is no push server, so no session opens (id 0) and nothing is received.
package cn.jpush.android.service;

public class PushProtocol {
    public static long InitConn() {
        return 0L;
    }

    public static long Close(long sessionId) {
        return 0L;
    }

    public static void Stop(long sessionId) {
    }

    /** Bytes received, or a negative error: always -1 here. */
    public static int RecvPush(long sessionId, byte[] buffer, int timeoutSeconds) {
        return -1;
    }
}
