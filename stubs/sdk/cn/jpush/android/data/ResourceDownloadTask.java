// Stand-in for the JPush SDK's ResourceDownloadTask: a pushed file to download and open.
package cn.jpush.android.data;

public class ResourceDownloadTask extends PushTask {
    public String downloadUrl;
    public String localPath;
    public String filePath;
}
