// Stand-in for the JPush SDK's ApkTask: a pushed app to download and install.
package cn.jpush.android.data;

public class ApkTask extends PushTask {
    public String downloadUrl;
    public String localPath;
    public String apkPath;
    public boolean hasAppName;
    public String appName;
    public String appPackage;
    public String targetPackage;
    public int targetVersion;
    public boolean showNotification;
    public boolean autoInstall;
}
