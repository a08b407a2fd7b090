// Stand-in for the JPush SDK's PushConfig: registration and timing settings kept in memory (no push server, so never registered).
package cn.jpush.android;

public class PushConfig {
    private static boolean registered;
    // Seconds before the next registration attempt; a day, as nothing answers here.
    private static int retryInterval = 86400;
    private static long lastCheckTime = -1L;

    public static boolean isRegistered() {
        return registered;
    }

    public static int getRetryInterval() {
        return retryInterval;
    }

    public static long getLastCheckTime() {
        return lastCheckTime;
    }

    public static void setLastCheckTime(long seconds) {
        lastCheckTime = seconds;
    }
}
