/*
 * Runs the actions that a push message's page asks for, on behalf of one host Activity and one
 * PushTask given at construction. The activity is held only through a weak reference; most actions
 * fetch it first and return early once it has been collected. Result codes go to EventReporter,
 * notifications are cancelled through PushApi, and continueAction chooses between installing,
 * opening or downloading based on the task type. completeAction chains reporting, continuing,
 * cancelling and finishing in that order.
 */
package cn.jpush.android.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jpush.android.GlobalConfig;
import cn.jpush.android.api.PushApi;
import cn.jpush.android.data.ApkTask;
import cn.jpush.android.data.PushTask;
import cn.jpush.android.data.ResourceDownloadTask;
import cn.jpush.android.helpers.EventReporter;
import cn.jpush.android.helpers.InstallChecker;
import cn.jpush.android.service.ServiceInterface;
import cn.jpush.android.ui.PopWinActivity;
import cn.jpush.android.ui.PushActivity;
import cn.jpush.android.util.DownloadUtil;
import cn.jpush.android.util.Logger;
import cn.jpush.android.util.StringUtils;

import java.lang.ref.WeakReference;

public final class ActivityActionHandler {
   /**
    * Filled once by the static initializer and read by fixed index below, both as log text and as
    * intent extra keys.
    */
   private static final String[] strings;

   /**
    * The task acted on; continueAction may write its downloadUrl.
    */
   private final PushTask data;
   /**
    * Weak so this handler does not keep a closed activity alive; each get() may return null.
    */
   private final WeakReference<Activity> activityRef;

   static {
      String[] encoded = new String[] {
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", ""
      };
      // Decoded into a separate array so the static field is assigned only after every entry is
      // done.
      String[] decoded = new String[encoded.length];
      for (int i = 0; i < encoded.length; i++) {
         decoded[i] = decode(encoded[i]);
      }
      strings = decoded;
   }

   // Strings are stored XOR-encoded with a repeating five-value key.
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      int index = 0;
      do {
         int key;
         // The key repeats by position: indexes 0, 5, 10 use the first value, 1, 6, 11 the second,
         // and so on.
         switch (index % 5) {
            case 0:
               key = 123;
               break;
            case 1:
               key = 4;
               break;
            case 2:
               key = 25;
               break;
            case 3:
               key = 27;
               break;
            default:
               key = 49;
               break;
         }
         chars[index] = (char) (chars[index] ^ key);
         index++;
      } while (index < chars.length);
      return new String(chars).intern();
   }

   /**
    * The context is cast to Activity, so a non-Activity context throws ClassCastException here.
    */
   public ActivityActionHandler(Context context, PushTask pushTask) {
      this.activityRef = new WeakReference<Activity>((Activity) context);
      this.data = pushTask;
   }

   /**
    * A non-numeric code such as "abc" is reported as 1100; the activity passed along may already
    * be null.
    */
   private void reportCode(String code) {
      int intCode;
      try {
         intCode = Integer.parseInt(code);
      } catch (Exception e) {
         (new StringBuilder(strings[7])).append(code);
         Logger.e();
         intCode = 1100;
      }
      EventReporter.reportAction(this.data.messageId, intCode, this.activityRef.get());
   }

   public final void finishActivity() {
      if(activityRef.get() != null) {
         Logger.info();
         activityRef.get().finish();
      }
   }

   public final void openUrl(String url) {
      Context context = this.activityRef.get();
      if(context == null) {
         return;
      }
      DownloadUtil.openUrl(context, strings[0], url);
   }

   public final void startActivityByName(String activity, String extra) {
      (new StringBuilder(strings[15])).append(activity);
      Logger.info();
      // An empty name is only logged; the lookup below then fails and returns.
      if(StringUtils.isEmpty(activity)) {
         Logger.e(strings[8], strings[13]);
      }

      Context context = activityRef.get();
      if(context == null) {
         return;
      }

      Class clazz;
      try {
         // Any lookup failure is logged and nothing is started.
         clazz = Class.forName(activity);
      } catch (Exception e) {
         Logger.e(strings[8], strings[12]);
         return;
      }

      if(clazz != null) {
         Intent intent = new Intent(context, clazz);
         intent.putExtra(strings[14], extra);
         // Intent.FLAG_ACTIVITY_NEW_TASK.
         intent.setFlags(268435456);
         context.startActivity(intent);
      }

   }

   public final void showMessage(String title, String message, String tag) {
      int intTag;
      try {
         // An unparseable tag such as "x" becomes 0 before it is mapped to a notification id.
         intTag = Integer.parseInt(tag);
      } catch (Exception e) {
         (new StringBuilder(strings[2])).append(tag);
         Logger.info();
         intTag = 0;
      }

      // The tag is parsed before this check, so parsing runs even when the activity is gone.
      if(activityRef.get() == null) {
         return;
      }

      (new StringBuilder(strings[4])).append(title).append(strings[3]).append(message);
      Logger.info();
      DownloadUtil.showMessage(activityRef.get(), title, message, PushApi.getNotificationId(intTag));
   }

   public final void notifyPushActivity() {
      if(activityRef.get() != null && activityRef.get() instanceof PushActivity) {
         ((PushActivity) activityRef.get()).onNotified();
      }

   }

   public final void launchAndFinish(String packageName) {
      Context context = this.activityRef.get();
      if(context == null) {
         return;
      }

      try {
         // The activity finishes only if launchApp returns normally; an exception leaves it open.
         DownloadUtil.launchApp(context, packageName);
         ((Activity) context).finish();
      } catch (Exception e) {
         Logger.e(strings[8], strings[11]);
      }

   }

   public final void startIntentAction(String intentName, String extra) {
      Context context = this.activityRef.get();
      if(context == null) {
         return;
      }

      try {
         Intent intent = new Intent(intentName);
         // The host app's package name is added as a category, so only activities declaring that
         // category can match.
         intent.addCategory(context.getPackageName());
         intent.putExtra(strings[10], extra);
         intent.setFlags(268435456);
         context.startActivity(intent);
      } catch (Exception e) {
         Logger.e(strings[8], (new StringBuilder(strings[9])).append(intentName).toString());
      }

   }

   /**
    * The code is reported before the flags are read.
    */
   public final void processResult(String code, String finishStr, String clickCb) {
      if(this.activityRef.get() != null) {
         (new StringBuilder(strings[17])).append(code).append(strings[19]).append(finishStr).append(strings[18]).append(clickCb);
         Logger.info();
         reportCode(code);
         boolean finishParse = false;
         boolean clickCbParse = false;


         try {
            // parseBoolean yields true only for "true" in any case; "yes" or null give false.
            finishParse = Boolean.parseBoolean(finishStr);
            clickCbParse = Boolean.parseBoolean(clickCb);
         } catch (Exception e) {
            ;
         }

         if(clickCbParse) {
            // Cancels this task's notification of kind 0.
            PushApi.cancelNotification(this.activityRef.get(), this.data, 0);
         }

         if(finishParse) {
            this.activityRef.get().finish();
         }

      }
   }

   public final void continueAction(String action) {
      if(this.activityRef.get() == null) {
         return;
      }

      (new StringBuilder(strings[6])).append(action);
      Logger.info();
      Context context = this.activityRef.get();
      PushTask pushTask = this.data;
      if(pushTask.isApkTask()) {
         ApkTask apk = (ApkTask) pushTask;
         // The action string fills downloadUrl only when the task has none.
         if(TextUtils.isEmpty(apk.downloadUrl)) {
            apk.downloadUrl = action;
         }

         // An APK already on disk is installed, both of its notifications (kinds 0 and 1) are
         // cancelled, and no download starts.
         if(!TextUtils.isEmpty(apk.localPath)) {
            DownloadUtil.installApk(context, apk.localPath);
            PushApi.cancelNotification(context, apk, 0);
            PushApi.cancelNotification(context, apk, 1);
            return;
         }
      } else {
         // Tasks that are neither APK nor resource are logged by type and left alone.
         if(!pushTask.isResourceTask()) {
            (new StringBuilder(strings[5])).append(pushTask.type);
            Logger.d();
            return;
         }

         ResourceDownloadTask task = (ResourceDownloadTask) pushTask;
         if(TextUtils.isEmpty(task.downloadUrl)) {
            task.downloadUrl = action;
         }

         if(!TextUtils.isEmpty(task.localPath)) {
            // A resource already on disk is opened through the built intent instead of being
            // downloaded.
            Intent result = DownloadUtil.buildIntent(context, pushTask, false);
            context.startActivity(result);
            return;
         }
      }

      // Reached only when no local file exists; the download uses the possibly updated
      // downloadUrl.
      ServiceInterface.startDownload(context, pushTask);
   }

   /**
    * Order matters: the code is reported, the install, open or download is started while the
    * activity still exists, then the notification is cancelled and the activity finishes.
    */
   public final void completeAction(String reportCode, String msgContinueUrl) {
      if(this.activityRef.get() == null) {
         return;
      }

      this.reportCode(reportCode);
      this.continueAction(msgContinueUrl);
      PushApi.cancelNotification(this.activityRef.get(), this.data, 0);
      this.activityRef.get().finish();
   }

   public final void showToast(String message) {
      if(activityRef.get() != null) {
         (new StringBuilder(strings[16])).append(message);
         Logger.info();
         // Duration 0 is Toast.LENGTH_SHORT.
         Toast.makeText(this.activityRef.get(), message, 0).show();
      }
   }

   public final void logDebugMessage(String message) {
      // The whole method does nothing unless debug mode is on.
      if(GlobalConfig.debugMode) {
         (new StringBuilder(strings[1])).append(message);
         Logger.info();
         if(activityRef.get() == null) {
            return;
         }
         InstallChecker.check(activityRef.get(), message);
      }
   }

   public final void showPopWinMessage(String message) {
      // Messages are forwarded only when the host is a PopWinActivity; otherwise they are dropped.
      if(this.activityRef.get() != null && this.activityRef.get() instanceof PopWinActivity) {
         ((PopWinActivity) this.activityRef.get()).handleMessage(message);
      }

   }
}
