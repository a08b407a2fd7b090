// Stand-in for the JPush SDK's PushApi: notification ids, building and cancelling notifications, resource id lookup.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.ResourceIds;
import cn.jpush.android.data.PushTask;

import java.util.HashMap;

public class PushApi {
    private static final int PI_FLAGS = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

    public static int getNotificationId(int seed) {
        return seed & 0x7fffffff;
    }

    /** kind 0: the message's notification, 1: its download progress. */
    public static int getNotificationId(PushTask task, int kind) {
        return getNotificationId((task.messageId + "#" + kind).hashCode());
    }

    public static void cancelNotification(Context context, PushTask task, int kind) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(getNotificationId(task, kind));
    }

    public static void setLatestEventInfo(Notification n, Context context, String title, String text, PendingIntent intent) {
        n.extras.putString(Notification.EXTRA_TITLE, title);
        n.extras.putString(Notification.EXTRA_TEXT, text);
        n.contentIntent = intent;
    }

    /** broadcast: the intent goes to a receiver rather than a screen. */
    public static Notification buildNotification(Context context, int id, Intent intent, PushTask task,
                                                 boolean silent, boolean broadcast) {
        PendingIntent pi = broadcast ? PendingIntent.getBroadcast(context, id, intent, PI_FLAGS)
                : PendingIntent.getActivity(context, id, intent, PI_FLAGS);
        Notification.Builder b = new Notification.Builder(context)
                .setSmallIcon(ResourceIds.notificationIcon)
                .setContentTitle(task.title)
                .setContentText(task.notificationText)
                .setContentIntent(pi)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());
        if (!silent) {
            b.setDefaults(Notification.DEFAULT_ALL);
        }
        return b.build();
    }

    /** Ids of the app's resources of one type ("layout", "id"...) by name; names not found are left out. */
    public static HashMap<String, Integer> getResourceIds(String type, String[] names) {
        HashMap<String, Integer> ids = new HashMap<String, Integer>();
        Context c = JPushInterface.appContext;
        if (c == null) {
            return ids;
        }
        for (String name : names) {
            int id = c.getResources().getIdentifier(name, type, c.getPackageName());
            if (id != 0) {
                ids.put(name, id);
            }
        }
        return ids;
    }
}
