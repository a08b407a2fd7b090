// Stand-in for the JPush protocol's Packet: a command number with an error code and message.
package cn.jpush.proto.common.packets;

public class Packet {
    private final int command;
    public int errorCode;
    public String errorMessage;

    public Packet(int command) {
        this.command = command;
    }

    public int getCommand() {
        return command;
    }

    @Override
    public String toString() {
        return "Packet[command=" + command + ", errorCode=" + errorCode + "]";
    }
}
