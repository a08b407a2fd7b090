// Stand-in for the JPush SDK's ResourceIds: the notification icon and the connection state code.
package cn.jpush.android;

public class ResourceIds {
    public static int notificationIcon = android.R.drawable.stat_notify_chat;
    public static int state;
}
