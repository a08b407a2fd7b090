// Stand-in for the JPush SDK's PushTask: one pushed message with its display and download flags.
package cn.jpush.android.data;

import java.io.Serializable;

public class PushTask implements Serializable {
    public String messageId;
    public int type;
    public String title;
    public String notificationText;
    public int downloadState;
    public boolean canRestart;
    public boolean cancelled;
    public boolean reportEnabled;
    public boolean silentNotify;
    public boolean silentDownload;

    public boolean isApkTask() {
        return this instanceof ApkTask;
    }

    public boolean isResourceTask() {
        return this instanceof ResourceDownloadTask;
    }

    public boolean isSilentNotify() {
        return silentNotify;
    }

    public boolean isSilentDownload() {
        return silentDownload;
    }
}
