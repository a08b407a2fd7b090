/*
 * Process-wide application object: onCreate stores the singleton, registers a LockScreenReceiver
 * for the background-timeout action BaseActivity sends, builds the Dagger component and injects
 * sessionService, then starts the crash handler, JPush and the Alibaba feedback SDK and records
 * whether this is the first launch. It also keeps the list of created activities that BaseActivity
 * adds itself to, with ways to prune finished ones, finish all of them, or collapse back to the
 * first. Lock, first-start, account/setting-screen and offline-dialog flags are plain fields that
 * callers read and write.
 */
package com.lanvevo;

import android.app.Activity;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.support.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.lanvevo.app.AppCmpt;
import com.lanvevo.app.AppModule;
import com.lanvevo.app.DaggerAppCmpt;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.receiver.LockScreenReceiver;
import com.lanvevo.service.SessionService;
import com.lanvevo.ui.IndexActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RuiApplication extends MultiDexApplication {
    public static final String TAG = "RuiApplication";
    private static RuiApplication instance;
    private boolean isOfflineByOtherDialogShow = false;
    /**
     * 是否第一次启动APP
     */
    private boolean isFirstStart;
    /**
     * 是否锁屏
     */
    private boolean isLocked;
    /**
     * 是否在开户或者设置界面
     */
    private boolean isShowAccountOrSetting = false;
    /**
     * 锁屏监听
     */
    private LockScreenReceiver receiver;
    /**
     * 引入AppCmpt
     */
    private AppCmpt component;
    @Inject
    SessionService sessionService;

    /**
     * 已创建的Activity集合
     */

    private List<Activity> mActivityList = new ArrayList<Activity>();

    /**
     * Dagger的初始化和注入
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs getInstance() returns null.
        instance = this;
        registerAppTimeOutBroadcast();//用于后台超时锁屏使用
        //component初始化
        component = DaggerAppCmpt.builder().appModule(new AppModule(this)).build();
        // Fills sessionService through the generated members injector.
        component().inject(this);

        //启动崩溃输出
        CrashHandler.getInstance().init(getApplicationContext());

        // 初始化 JPush
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        JPushInterface.resumePush(this);

        //初始化阿里百川
        FeedbackAPI.init(instance,getString(R.string.ali_feedback_key));

        //判断是否第一次使用app
        isFirstStartApp();
    }

    /**
     * 添加Activity到容器中
     *
     * @param activity
     */
    public void addActivity(Activity activity) {
        mActivityList.add(activity);
    }

    /**
     * 移除集合中的Activity
     */
    public void removeAcitivty() {
        // Walks backwards so removing an entry does not shift indices not yet visited.
        for (int i = mActivityList.size() - 1; i >= 0; i--) {
            if (mActivityList.get(i).isFinishing()) {
                mActivityList.remove(mActivityList.get(i));
            }
        }

        // With zero or one activity left there is nothing to collapse and no event is posted.
        if (mActivityList.size() <= 1){//当集合中为空或是只有一个activity时，不做处理
            return;
        }

        // Starts at 1 so the first entry survives; the finished ones stay in the list until a
        // later prune, and the first entry is then cast to IndexActivity, so it must be one.
        for (int i = 1; i < mActivityList.size(); i++) {//只剩下一个activity，其他finish
            mActivityList.get(i).finish();
        }

        ((IndexActivity) mActivityList.get(0)).bus.post(new ObjectEvent("RELOAD_ON_CURRENT_ACTIVITY", null));//重新渲染activity中的fragment
    }

    public List<Activity> getActivities() {
        return mActivityList;
    }

    /**
     * 遍历所有Activity并finish
     */
    public void exitApp() {
        // Finishes newest to oldest; the list itself is not cleared.
        for (int i = mActivityList.size() - 1; i >= 0; i--) {
            if (mActivityList.get(i) != null) {
                mActivityList.get(i).finish();
            }
        }
    }

    /**
     * 获取APP实例
     *
     * @return app instance
     */
    public static RuiApplication getInstance() {
        return instance;
    }

    /**
     * 注册锁屏广播
     */
    private void registerAppTimeOutBroadcast() {
        // 留出来后台等需要锁定的接收器
        receiver = new LockScreenReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("timeOutOnBackgroundForAPP");
        // Unregistered again in onTerminate.
        registerReceiver(receiver, filter);
    }


    /**
     * 判断是否是第一次启动APP
     *
     * @return
     */
    public boolean isFirstStartApp() {
        SharedPreferences sp = getSharedPreferences("lanvevo", Activity.MODE_PRIVATE);
        // A missing key reads as true: the first run reads true, stores false and returns true,
        // and every later run returns false.
        isFirstStart = sp.getBoolean("IS_FIRST", true);
        if (isFirstStart) {
            // commit writes synchronously, so the flag is on disk before onCreate continues.
            sp.edit().putBoolean("IS_FIRST", false).commit();
        }
        return isFirstStart;
    }

    /*
     * is on line reset or user other is login
     */
    public boolean isOfflineByOtherDialogShow() {
        return isOfflineByOtherDialogShow;
    }

    /**
     * set other loginDialog
     *
     * @param isOfflineByOtherDialogShow
     */
    public void setIsOfflineByOtherDialogShow(
            boolean isOfflineByOtherDialogShow) {
        this.isOfflineByOtherDialogShow = isOfflineByOtherDialogShow;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        unregisterReceiver(receiver);
    }

    public AppCmpt component() {
        return component;
    }

    /**
     * 是否锁屏
     *
     * @return
     */
    public boolean isLocked() {
        return isLocked;
    }

    /**
     * 是否锁屏
     *
     * @param isLocked
     */
    public void setIsLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    /**
     * 是否第一次启动
     *
     * @return
     */
    public boolean isFirstStart() {
        return isFirstStart;
    }

    /**
     * 是否第一次启动
     *
     * @param isFirstStart
     */
    public void setIsFirstStart(boolean isFirstStart) {
        this.isFirstStart = isFirstStart;
    }

    /**
     * 是否开户或者设置界面
     *
     * @return
     */
    public boolean isShowAccountOrSetting() {
        return isShowAccountOrSetting;
    }

    /**
     * 是否在开户或者设置界面
     *
     * @param isShowAccountOrSetting
     */
    public void setIsShowAccountOrSetting(boolean isShowAccountOrSetting) {
        this.isShowAccountOrSetting = isShowAccountOrSetting;
    }
}
