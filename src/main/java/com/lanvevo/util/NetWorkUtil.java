/*
 * Asks ConnectivityManager for the active network and reports whether it is connected.
 */
package com.lanvevo.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state checks done before a request is sent.
 */
public class NetWorkUtil {

    /**
     * 是否有可用的网络连接
     */
    public static boolean isNetOn(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network, as in airplane mode, this is null and so the method returns
        // false.
        return info != null && info.isConnected();
    }
}
