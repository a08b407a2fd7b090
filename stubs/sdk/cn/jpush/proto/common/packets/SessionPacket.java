// Stand-in for the JPush protocol's SessionPacket (command 19): a session state code.
package cn.jpush.proto.common.packets;

public class SessionPacket extends Packet {
    private final int code;

    public SessionPacket(int code) {
        super(19);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
