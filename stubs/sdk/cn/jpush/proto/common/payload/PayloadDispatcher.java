// Stand-in for the JPush protocol's PayloadDispatcher: logs command payloads (none arrive without a push server).
package cn.jpush.proto.common.payload;

import android.content.Context;
import android.os.Handler;

import cn.jpush.android.util.Logger;
import cn.jpush.proto.common.packets.Packet;

public class PayloadDispatcher {
    public static void dispatch(Context context, Handler handler, Packet packet, byte[] data) {
        Logger.debug("JPush", "payload " + packet + ", " + data.length + " bytes");
    }
}
