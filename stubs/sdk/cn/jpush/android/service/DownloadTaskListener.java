// Stand-in for the JPush SDK's download listener: on success hands the file on, otherwise shows the result.
package cn.jpush.android.service;

import android.app.NotificationManager;
import android.content.Context;

import cn.jpush.android.data.PushTask;

class DownloadTaskListener {
    private final DownloadService service;
    // false when the service put up a progress notification for this download
    private final boolean noProgressShown;
    private final int notificationId;

    DownloadTaskListener(DownloadService service, boolean noProgressShown, int notificationId) {
        this.service = service;
        this.noProgressShown = noProgressShown;
        this.notificationId = notificationId;
    }

    void onFinished(PushTask task, int status) {
        if (status == DownloadWorker.DONE) {
            DownloadService.pendingTasks.remove(task);
            if (!noProgressShown) {
                ((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
            }
            DownloadService.onDownloadCompleted(service, task);
        } else {
            DownloadService.showDownloadResult(service, notificationId, task, status);
        }
    }
}
