/*
 * Base screen that hooks every subclass into the shared event bus and the application's activity
 * list, and detects when the whole app comes back from the background. onStop records the time and
 * clears isActive only when no process named after the package is at foreground importance. The
 * next onResume measures the time away and, above one second, broadcasts
 * "timeOutOnBackgroundForAPP" with the period, the action RuiApplication registers its
 * LockScreenReceiver for. Bus registration in onCreate is paired with unregistration in onDestroy.
 */
package com.lanvevo;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.squareup.otto.Bus;
import com.lanvevo.util.EventBus;

import java.util.List;

public abstract class BaseActivity extends BaseFragmentActivity {
    /**
     * Time in milliseconds when onStop found the app in the background; read only by the next
     * onResume.
     */
    private long last;
    /**
     * Starts true, so the first onResume returns early and never measures a timeout.
     */
    private boolean isActive = true;
    private boolean isActivity;
    private RuiApplication application;
    private long period;
    protected Bus bus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //不显示开户或设置界面
        ((RuiApplication) getApplication()).setIsShowAccountOrSetting(false);

        bus = EventBus.getInstance();
        bus.register(this);

        //添加Activity到容器中
        RuiApplication.getInstance().addActivity(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        JPushInterface.onResume(this);
        super.onResume();
        // Switching between screens of the app leaves isActive true, so only a return from the
        // background reaches the timeout check.
        if (isActive) {
            return;
        }
        period = System.currentTimeMillis() - last;

        // Example: back after 1500 ms gives period 1500 > 1000, so the broadcast is sent; exactly
        // 1000 ms is not.
        if (period > 1 * 1000) {// 通知后台超时
            sendTimeOutBroadcast();
        }
        // Re-armed so later resumes skip the check until the app is backgrounded again.
        isActive = true;
    }

    @Override
    protected void onPause() {
        JPushInterface.onPause(this);
        super.onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (!isAppOnForeground()) {
            last = System.currentTimeMillis();
            isActive = false;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * 后台超时广播
     */
    private void sendTimeOutBroadcast() {
        Intent intent = new Intent();
        intent.setAction("timeOutOnBackgroundForAPP");
        // PERIOD carries the elapsed milliseconds computed in onResume.
        intent.putExtra("PERIOD", period);
        sendBroadcast(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bus.unregister(this);
    }

    /**
     * 程序是否在前台运行
     *
     * @return
     */
    public boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager)
                getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        // Without an ActivityManager the app counts as foreground, so onStop never marks it
        // inactive.
        if (activityManager != null) {
            List<RunningAppProcessInfo> appProcesses = activityManager
                    .getRunningAppProcesses();
            // A null process list counts as background.
            if (appProcesses == null) {
                return false;
            }
            for (RunningAppProcessInfo appProcess : appProcesses) {
                // The name of the process that this object is associated with.
                if (appProcess.processName.equals(packageName)
                        && appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
