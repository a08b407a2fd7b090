// Stand-in for the JPush protocol's CommandPacket (command 100): carries a payload.
package cn.jpush.proto.common.packets;

import cn.jpush.proto.common.payload.Payload;

public class CommandPacket extends Packet {
    private final Payload payload;

    public CommandPacket(Payload payload) {
        super(100);
        this.payload = payload;
    }

    public Payload getPayload() {
        return payload;
    }
}
