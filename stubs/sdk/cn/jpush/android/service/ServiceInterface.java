// Stand-in for the JPush SDK's ServiceInterface: hands a task to the DownloadService.
package cn.jpush.android.service;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.data.PushTask;

public class ServiceInterface {
    private static final String EXTRA_TASK = "task";

    public static void startDownload(Context context, PushTask task) {
        context.startService(new Intent(context, DownloadService.class).putExtra(EXTRA_TASK, task));
    }

    public static void restartDownload(Context context, PushTask task) {
        task.downloadState = -1;
        startDownload(context, task);
    }
}
