// Stand-in for the JPush SDK's GlobalConfig: the SDK-wide debug switch.
package cn.jpush.android;

public class GlobalConfig {
    public static boolean debugMode;
}
