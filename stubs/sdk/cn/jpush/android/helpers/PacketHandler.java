// Stand-in for the JPush SDK's PacketHandler: logs the server packets it is given (none arrive without a push server).
package cn.jpush.android.helpers;

import android.content.Context;
import android.os.Handler;

import cn.jpush.android.util.Logger;
import cn.jpush.proto.common.packets.Packet;

public class PacketHandler {
    public static void processMessage(Context context, Handler handler, long sessionId, Packet packet) {
        Logger.debug("JPush", "message " + packet);
    }

    public static void processResponse(Context context, Handler handler, long sessionId, Packet packet) {
        Logger.debug("JPush", "response " + packet);
    }
}
