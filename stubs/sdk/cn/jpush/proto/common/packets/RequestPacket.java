// Stand-in for the JPush protocol's RequestPacket: a packet the device sends.
package cn.jpush.proto.common.packets;

public class RequestPacket extends Packet {
    public RequestPacket(int command) {
        super(command);
    }
}
