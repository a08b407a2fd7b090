// Stand-in for the JPush SDK's DownloadUtil: opening links, apps, files and APKs, and small device queries.
package cn.jpush.android.util;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;

import cn.jpush.android.data.ApkTask;
import cn.jpush.android.data.PushTask;
import cn.jpush.android.data.ResourceDownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadUtil {
    private static final int NEW_TASK = Intent.FLAG_ACTIVITY_NEW_TASK;

    public static void openUrl(Context context, String title, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(NEW_TASK);
        context.startActivity(intent);
    }

    /** Shows the message in a dialog; OK also removes its notification. */
    public static void showMessage(final Context context, String title, String message, final int notificationId) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
                    }
                }).show();
    }

    /** Throws when the app is not installed. */
    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            throw new IllegalArgumentException("not installed: " + packageName);
        }
        intent.addFlags(NEW_TASK);
        context.startActivity(intent);
    }

    public static void installApk(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        intent.addFlags(NEW_TASK);
        context.startActivity(intent);
    }

    /** Intent that opens the task's downloaded file (an APK installs). */
    public static Intent buildIntent(Context context, PushTask task, boolean newTask) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (task instanceof ApkTask) {
            intent.setDataAndType(Uri.fromFile(new File(((ApkTask) task).apkPath)), "application/vnd.android.package-archive");
        } else if (task instanceof ResourceDownloadTask) {
            ResourceDownloadTask r = (ResourceDownloadTask) task;
            String path = StringUtils.isEmpty(r.localPath) ? r.filePath : r.localPath;
            intent.setData(Uri.fromFile(new File(path)));
        }
        if (newTask) {
            intent.addFlags(NEW_TASK);
        }
        return intent;
    }

    public static Intent createTaskIntent(Context context, PushTask task, boolean newTask) {
        return buildIntent(context, task, newTask);
    }

    public static void handleSilentDownload(Context context, PushTask task) {
        if (task instanceof ApkTask && ((ApkTask) task).autoInstall) {
            installApk(context, ((ApkTask) task).apkPath);
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static String getNetworkTypeName(int type) {
        switch (type) {
            case TelephonyManager.NETWORK_TYPE_GPRS: return "GPRS";
            case TelephonyManager.NETWORK_TYPE_EDGE: return "EDGE";
            case TelephonyManager.NETWORK_TYPE_UMTS: return "UMTS";
            case TelephonyManager.NETWORK_TYPE_CDMA: return "CDMA";
            case TelephonyManager.NETWORK_TYPE_HSDPA: return "HSDPA";
            case TelephonyManager.NETWORK_TYPE_HSPA: return "HSPA";
            case TelephonyManager.NETWORK_TYPE_LTE: return "LTE";
            case TelephonyManager.NETWORK_TYPE_NR: return "NR";
            default: return "UNKNOWN";
        }
    }

    /** The SIM's operator code (MCC+MNC), "" when unknown. */
    public static String getCarrierInfo(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getSimOperator();
        return op == null ? "" : op;
    }

    /** The push services of this app that the system knows. */
    public static List<ComponentName> queryPushServices(Context context) {
        Intent intent = new Intent("cn.jpush.android.intent.PushService");
        intent.setPackage(context.getPackageName());
        List<ComponentName> result = new ArrayList<ComponentName>();
        for (ResolveInfo ri : context.getPackageManager().queryIntentServices(intent, 0)) {
            result.add(new ComponentName(ri.serviceInfo.packageName, ri.serviceInfo.name));
        }
        return result;
    }
}
