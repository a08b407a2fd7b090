// Stand-in for the JPush SDK's DownloadWorker: no download server, so each download ends at once as failed and retryable.
package cn.jpush.android.service;

import android.os.Bundle;

import cn.jpush.android.data.PushTask;

class DownloadWorker {
    static final int DONE = 0;
    static final int FAILED_RETRYABLE = 1;

    DownloadWorker(DownloadService service, PushTask task, Bundle extras, DownloadTaskListener listener, int timeoutMillis) {
        listener.onFinished(task, FAILED_RETRYABLE);
    }

    static boolean isRetryable(int status) {
        return status == FAILED_RETRYABLE;
    }
}
