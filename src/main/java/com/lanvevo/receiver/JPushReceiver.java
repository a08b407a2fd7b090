/*
 * Handles JPush broadcasts. When the user opens a notification, the "action" field of its JSON
 * extra picks the screen to start, and a gesture unlock screen comes first when the app is in the
 * background and the stored user has a gesture password. Every broadcast also saves the current
 * registration ID to the "lanvevo" prefs. A received "loan_publish" notification may raise a tips
 * dialog, and a received custom "offline_notify" message opens the offline dialog. The private
 * helpers read the user and the gesture password from the same prefs file that LockScreenReceiver
 * reads.
 */
package com.lanvevo.receiver;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.lanvevo.RuiApplication;
import com.lanvevo.domain.User;
import com.lanvevo.service.SessionService;
import com.lanvevo.ui.IndexActivity;
import com.lanvevo.ui.LoanPublishTipsDialog;
import com.lanvevo.ui.LoginActivity;
import com.lanvevo.ui.MsgListInfoActivity;
import com.lanvevo.ui.MyExperienceFundActivity;
import com.lanvevo.ui.NotificationWebViewActivity;
import com.lanvevo.ui.OfflineDialogActivity;
import com.lanvevo.ui.UnlockGestureActivity;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JPush广播接收类
 */

public class JPushReceiver extends BroadcastReceiver {
    public static final String TAG = "JPushReceiver";

    /**
     * Set by JPushReceiver_MembersInjector; onReceive itself reads the user through getUser, which
     * builds its own SessionService from prefs.
     */
    @Inject
    SessionService sessionService;

    @Override
    public void onReceive(Context context, Intent intent) {

        // The application singleton supplies exitApp, the tracked activity list and the
        // isShowAccountOrSetting flag used below.
        final RuiApplication mApplication = RuiApplication.getInstance();

        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent
                .getAction())) {
            //手势密码用户点击通知栏消息，如果APP已经在前台，不作为从后台解锁到前台；程序尚未启动的时候，直接启动解锁页面
            boolean needGestureUnlockWhenStart = isApplicationBroughtToBackground(context) && getUser(context) != null
                    && getUser(context) != null && userHasGesturePassword(context, getUser(context).getId());

            // The flag is true only when the process is not in the foreground, a user is stored
            // and that user's id has a non-empty prefs entry. For example, with the app in the
            // background and user 42 holding a value under key "42", the loan_publish, experience
            // and rui_push branches start UnlockGestureActivity. When the flag is false, this
            // block only logs.
            if (!needGestureUnlockWhenStart) {
                Log.v(TAG, "++++");
            }

            //点击通知栏消息后，进行跳转
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
                try {
                    JSONObject jsonObject = new JSONObject(extra);
                    // getString throws JSONException when "action" is missing; the catch below
                    // only prints it, so no screen is started.
                    String action = jsonObject.getString("action");
                    //点击发标提醒，进入首页
                    if ("loan_publish".equals(action)) {
                        // exitApp runs before any screen starts in this branch, whichever way the
                        // unlock check goes.
                        mApplication.exitApp();
                        if (!needGestureUnlockWhenStart) {
                            Intent i = new Intent();
                            i.setClass(context, IndexActivity.class);
                            // A receiver's context is not an Activity, so Android needs
                            // FLAG_ACTIVITY_NEW_TASK for every startActivity here.
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(i);
                        } else {
                            Intent i = new Intent();
                            i.setClass(context, UnlockGestureActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // FROM_WHERE and gestureUnlockCause go to UnlockGestureActivity along
                            // with the launch.
                            i.putExtra("FROM_WHERE", "NOTIFICATION_ADD_REMIND");
                            i.putExtra("gestureUnlockCause", UnlockGestureActivity.UNLOCK_CAUSE_FORM_BACKGROUND);
                            context.startActivity(i);
                        }
                    } else if ("app_message_notify".equals(action)) {//消息
                        // This branch ignores needGestureUnlockWhenStart and runs its own
                        // background check. A missing "type" or "type_desc" throws and skips the
                        // launch.
                        String type = jsonObject.getString("type");
                        String type_desc = jsonObject.getString("type_desc");

                        Intent i = new Intent();
                        i.setClass(context, MsgListInfoActivity.class);
                        i.putExtra("MSG_TYPE", type_desc);
                        i.putExtra("TYPE", type);

                        // Only when backgrounded does it call exitApp and tag FROM_WHERE "JPush";
                        // in the foreground the message list opens on top of the current screens.
                        if (isApplicationBroughtToBackground(context)) {
                            Log.v(TAG, "====");
                            mApplication.exitApp();
                            i.putExtra("FROM_WHERE", "JPush");
                        } else {
                            Log.v(TAG, "++++");
                        }
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    } else if ("experience_fund_will_exprie_notify".equals(action) || "experience_invest_repay_notify".equals(action)) {//体验金提醒
                        if (!needGestureUnlockWhenStart) {
                            // An empty or absent token sends the user to LoginActivity with
                            // FROM_WHERE set; any non-empty token opens MyExperienceFundActivity
                            // directly.
                            SharedPreferences prefs = context.getSharedPreferences("lanvevo", 0);
                            String token = prefs.getString("token", "");
                            Intent i = new Intent();
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (TextUtils.isEmpty(token)) {
                                i.setClass(context, LoginActivity.class);
                                i.putExtra("FROM_WHERE", "JPUSH_NOTIFICATION_EXPERIENCE");
                            } else {
                                i.setClass(context, MyExperienceFundActivity.class);
                            }
                            context.startActivity(i);
                        } else {
                            Intent i = new Intent();
                            i.setClass(context, UnlockGestureActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.putExtra("FROM_WHERE", "NOTIFICATION_EXPERIENCE");
                            i.putExtra("gestureUnlockCause", UnlockGestureActivity.UNLOCK_CAUSE_FORM_BACKGROUND);
                            context.startActivity(i);
                        }
                    } else if ("rui_push".equals(action)) {
                        // A missing "url" key throws here, before exitApp is called.
                        String url = jsonObject.getString("url");

                        Intent i = new Intent();
                        mApplication.exitApp();
                        if (!needGestureUnlockWhenStart) {
                            if (!url.trim().startsWith("http")) {
                                i.setClass(context, IndexActivity.class);
                            } else {
                                i.putExtra("URL", url);
                                i.setClass(context, NotificationWebViewActivity.class);
                            }
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(i);
                        } else {
                            i.setClass(context, UnlockGestureActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.putExtra("FROM_WHERE", "NOTIFICATION_WEBVIEW");
                            i.putExtra("URL", url);
                            i.putExtra("gestureUnlockCause", UnlockGestureActivity.UNLOCK_CAUSE_FORM_BACKGROUND);
                            context.startActivity(i);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // This runs for every action this receiver gets, including opened notifications. A null or
        // empty ID is not saved, and commit writes synchronously.
        String registrationId = JPushInterface.getRegistrationID(context);
        if (registrationId != null && !"".equals(registrationId)) {
            context.getSharedPreferences("lanvevo", 0).edit().putString("RegistrationID", registrationId).commit();
            Log.v("RegistrationID", registrationId);
        }

        // A notification that has arrived but has not been tapped.
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent
                .getAction())) {
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }

            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            String msgId = bundle.getString(JPushInterface.EXTRA_MSG_ID);
            String msg = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            int nId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);

            Log.v("TAG======", "EXTRA_EXTRA==" + extra);
            Log.v("TAG======", "EXTRA_MSG_ID==" + msgId);
            Log.v("TAG======", "EXTRA_MESSAGE==" + msg);
            Log.v("TAG======", "EXTRA_NOTIFICATION_ID==" + nId);
            Log.v("TAG======", "EXTRA_NOTIFICATION_TITLE==" + title);

            try {
                JSONObject jsonObject = new JSONObject(extra);
                // get throws JSONException when "action" is missing, which is caught below, so no
                // dialog opens.
                String action = jsonObject.get("action").toString();
                if ("loan_publish".equals(action)) {
                    String notificationContent = jsonObject.get("content").toString();
                    // The last entry of getActivities is taken as the top screen. The tips dialog
                    // opens only when that entry is IndexActivity and isShowAccountOrSetting() is
                    // true. With no screen yet (the push started the app), none opens.
                    List<Activity> activities = RuiApplication.getInstance().getActivities();
                    if (!activities.isEmpty() && "com.lanvevo.ui.IndexActivity".equals(activities.get(activities.size() - 1).getClass().getName())
                            && (mApplication.isShowAccountOrSetting())) {//当前界面保证是首页
                        Intent i = new Intent();
                        i.putExtra("LOAN_PUBLISH_CONTENT", notificationContent);
                        i.setClass(context, LoanPublishTipsDialog.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent
                .getAction())) {
            // A custom message, delivered without a notification in the status bar.
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }

            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            String msg = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            String alert = bundle.getString(JPushInterface.EXTRA_ALERT);
            String nId = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_ID);
            String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);

            Log.v("TAG======", "EXTRA_EXTRA==" + extra);
            Log.v("TAG======", "EXTRA_MESSAGE==" + msg);
            Log.v("TAG======", "EXTRA_ALERT==" + alert);
            Log.v("TAG======", "EXTRA_NOTIFICATION_ID==" + nId);
            Log.v("TAG======", "EXTRA_NOTIFICATION_TITLE==" + title);

            try {
                JSONObject jsonObject = new JSONObject(extra);
                String action = jsonObject.get("action").toString();
                if ("offline_notify".equals(action)) {
                    // Both "login_time" and "device_name" must be present; either one missing
                    // throws and no offline dialog is shown.
                    String time = jsonObject.get("login_time").toString();
                    String deviceName = jsonObject.get("device_name").toString();
                    Intent offlineIntent = new Intent();
                    offlineIntent.setClass(context, OfflineDialogActivity.class);
                    offlineIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    offlineIntent.putExtra("LOGIN_TIME", time);
                    offlineIntent.putExtra("DEVICE_NAME", deviceName);
                    context.startActivity(offlineIntent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Builds a new SessionService over the "lanvevo" prefs on each call.
     */
    private User getUser(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = context.getSharedPreferences("lanvevo", 0);
        return new SessionService(prefs).getUser();
    }

    private boolean userHasGesturePassword(Context context, long id) {
        // The gesture password is stored under the user's id in decimal string form; an absent or
        // empty value means the user has none.
        String gesturePasswordValue = context.getSharedPreferences("lanvevo", 0).getString("" + id, "");
        return !TextUtils.isEmpty(gesturePasswordValue);
    }

    /**
     * 程序是否在后台运行
     */
    public boolean isApplicationBroughtToBackground(final Context context) {
        // "Background" here covers a missing ActivityManager, no process named after the package,
        // and any importance other than IMPORTANCE_FOREGROUND. So IMPORTANCE_VISIBLE also counts
        // as background and returns true.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return true;
        }
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                return (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
            }
        }
        return true;

    }

}
