// Stand-in for the JPush SDK's DownloadService main-thread handler: it is given no work in this stand-in.
package cn.jpush.android.service;

import android.os.Handler;
import android.os.Looper;

class UiHandler extends Handler {
    UiHandler(DownloadService service) {
        super(Looper.getMainLooper());
    }
}
