// Stand-in for the JPush protocol's PacketParser, over a plain layout of its own: command byte, then for 19 an int code, for 100 an int payload type.
package cn.jpush.proto.common.packets;

import java.nio.ByteBuffer;

import cn.jpush.proto.common.payload.Payload;

public class PacketParser {
    public static Packet parse(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        ByteBuffer buf = ByteBuffer.wrap(data);
        int command = buf.get() & 0xff;
        if ((command == 19 || command == 100) && buf.remaining() < 4) {
            return null;
        }
        if (command == 19) {
            return new SessionPacket(buf.getInt());
        }
        if (command == 100) {
            return new CommandPacket(new Payload(buf.getInt()));
        }
        return new Packet(command);
    }
}
