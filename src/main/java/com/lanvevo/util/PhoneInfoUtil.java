/*
 * Reads the versionName of the app's own package from PackageManager.
 */
package com.lanvevo.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Information about the installed app.
 */
public class PhoneInfoUtil {

    /**
     * 当前应用的版本名，取不到时返回空串
     */
    public static String getVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // The manifest may leave versionName out, so null is turned into an empty string.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
