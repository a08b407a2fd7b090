// Stand-in for the JPush protocol's Payload: the type of a command's payload.
package cn.jpush.proto.common.payload;

public class Payload {
    private final int type;

    public Payload(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
