// Stand-in for the JPush SDK's InstallChecker: asks the package manager whether an app is installed.
package cn.jpush.android.helpers;

import android.content.Context;
import android.content.pm.PackageInfo;

import cn.jpush.android.util.Logger;

public class InstallChecker {
    /** True when packageName is installed with at least the given version code. */
    public static boolean isInstalled(String packageName, int versionCode, Context context) {
        if (packageName == null || packageName.length() == 0) {
            return false;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return info.versionCode >= versionCode;
        } catch (Exception e) {
            return false;
        }
    }

    /** Logs whether the app named in a debug message is installed. */
    public static boolean check(Context context, String packageName) {
        boolean installed = isInstalled(packageName, 0, context);
        Logger.debug("JPush", packageName + " installed=" + installed);
        return installed;
    }
}
