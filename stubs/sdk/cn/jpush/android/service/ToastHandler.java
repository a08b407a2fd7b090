// Stand-in for the JPush SDK's DownloadService toast handler: tells the user that there is no storage to download to.
package cn.jpush.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

class ToastHandler extends Handler {
    private final Context context;

    ToastHandler(DownloadService service, Context context) {
        super(Looper.getMainLooper());
        this.context = context;
    }

    @Override
    public void handleMessage(Message msg) {
        Toast.makeText(context, "存储卡不可用，无法下载", Toast.LENGTH_SHORT).show();
    }
}
