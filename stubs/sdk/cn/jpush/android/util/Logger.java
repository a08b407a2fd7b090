// Stand-in for the JPush SDK's Logger: tag/message calls go to android.util.Log when GlobalConfig.debugMode is on; the bare calls carry nothing to log.
package cn.jpush.android.util;

import android.util.Log;

import cn.jpush.android.GlobalConfig;

public class Logger {
    public static void verbose() {}
    public static void debug() {}
    public static void info() {}
    public static void warn() {}
    public static void error() {}
    public static void exception() {}
    public static void detail() {}
    public static void trace() {}
    public static void d() {}
    public static void i() {}
    public static void e() {}

    public static void verbose(String tag, String msg) {
        if (GlobalConfig.debugMode) Log.v(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        if (GlobalConfig.debugMode) Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (GlobalConfig.debugMode) Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
