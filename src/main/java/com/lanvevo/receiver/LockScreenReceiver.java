/*
 * Listens for a "timeOutOnBackgroundForAPP" broadcast and for the system ACTION_USER_PRESENT, and
 * brings up UnlockGestureActivity when the stored user has a gesture password. Before it launches,
 * it checks the top tracked activity and the application's offline-dialog flag, and it skips the
 * unlock when either says another dialog is in charge.
 */
package com.lanvevo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.lanvevo.RuiApplication;
import com.lanvevo.domain.User;
import com.lanvevo.service.SessionService;
import com.lanvevo.ui.UnlockGestureActivity;

/**
 * 广播接收类，解锁进入APP或者APP从后台返回前台时，需要超时判断（距离上次操作超时）,弹出手势密码，提示用户解锁
 */
public class LockScreenReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // An absent "PERIOD" extra reads as 0, so a plain ACTION_USER_PRESENT passes the
        // under-1000 check below.
        long period = intent.getLongExtra("PERIOD", 0);
        if ("timeOutOnBackgroundForAPP".equals(action)) {
            handleUserBackToForegroundWithTimeOut(context);
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            // For example, a PERIOD of 500 triggers the unlock check, while 1500 does nothing.
            if (period < 1000) {
                handleUserBackToForegroundWithTimeOut(context);
            }
        }
    }

    /**
     * 超时之后，弹出手势密码解锁页面
     */
    public void handleUserBackToForegroundWithTimeOut(final Context context) {
        SharedPreferences prefs = context.getSharedPreferences("lanvevo", 0);
        User currentUser = new SessionService(prefs).getUser();
        // A user with id 0 counts as no user.
        if (currentUser != null && currentUser.getId() != 0) {
            String gesturePasswordValue = prefs.getString("" + currentUser.getId(), "");
            if (!TextUtils.isEmpty(gesturePasswordValue)) {
                // The last entry in the tracked activity list is taken as the screen now showing.
                String openingActivity = RuiApplication.getInstance().getActivities().get(RuiApplication.getInstance().getActivities().size() - 1).getClass().getName();
                boolean isOfflineByOtherDialogShow = RuiApplication.getInstance().isOfflineByOtherDialogShow();
                Log.v("RuiApplication", openingActivity);
                Log.v("RuiApplication", openingActivity);
                // If the offline flag is set, it is cleared and this unlock is skipped once; if
                // GestureToLoginDialogActivity is on top, the unlock is skipped and nothing
                // changes.
                if ("com.lanvevo.ui.GestureToLoginDialogActivity".equals(openingActivity) || isOfflineByOtherDialogShow) {
                    if (isOfflineByOtherDialogShow) {//如果已经被踢，则重置标记
                        RuiApplication.getInstance().setIsOfflineByOtherDialogShow(false);
                        return;
                    }
                    return;
                }
                Intent unlockIntent = new Intent();
                // This tells the unlock screen that the offline dialog was on top.
                if("com.lanvevo.ui.OfflineDialogActivity".equals(openingActivity)){
                    unlockIntent.putExtra("IS_OFFLINE_BY_OTHER_DIALOG",true);
                }
                unlockIntent.setClass(context, UnlockGestureActivity.class);
                unlockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // SINGLE_TOP reuses an UnlockGestureActivity already at the top of its task
                // instead of stacking a second one.
                unlockIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                unlockIntent.putExtra("gestureUnlockCause", UnlockGestureActivity.UNLOCK_CAUSE_FORM_BACKGROUND);
                context.startActivity(unlockIntent);
            }
        }
    }
}
