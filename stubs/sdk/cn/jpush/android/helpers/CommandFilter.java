// Stand-in for the JPush SDK's CommandFilter: decides which payload types are handled silently; with no push server none are.
package cn.jpush.android.helpers;

public class CommandFilter {
    public static boolean isSilent(int payloadType) {
        return false;
    }
}
