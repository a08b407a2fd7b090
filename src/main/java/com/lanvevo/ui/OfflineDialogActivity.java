/*
 * Shows a forced-logout notice with no window title, built from the LOGIN_TIME and DEVICE_NAME
 * extras. A RuiApplication flag follows this activity's lifetime: it is set at creation, set again
 * by a bus event and cleared at destruction. Cancel and relogin share one click handler that
 * switches on the view id; only cancel finishes this activity.
 */
package com.lanvevo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.RuiApplication;
import com.lanvevo.app.App;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.service.SessionService;

import javax.inject.Inject;

/**
 * 异地登录提醒：账号在另一台设备登录（JPush的offline_notify）后，本机的登录已失效。
 * 打开时清空token和用户，发出OFFLINE，并标记RuiApplication.isOfflineByOtherDialogShow，
 * 期间ErrorUtil不再另开登录页；关闭时清除该标记。"重新登录"打开登录页（FROM_WHERE为
 * OfflineDialogActivity，登录或取消后由登录页关闭本页）。
 */
public class OfflineDialogActivity extends BaseActivity {

    @Inject
    SessionService sessionService;

    @BindView(R.id.offline_dialog_content)
    TextView offline_dialog_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because the platform refuses
        // window features once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.offline_dialog_activity);
        ButterKnife.bind(this);
        // Injection must finish before sessionService is used below, or the field is still null.
        App.cmpt(this).inject(this);
        RuiApplication.getInstance().setIsOfflineByOtherDialogShow(true);
        // The session is wiped at once, so it stays gone even if the user dismisses the notice
        // without logging in again.
        sessionService.saveTokenAndUser("", null);
        String time = getIntent().getStringExtra("LOGIN_TIME");
        String deviceName = getIntent().getStringExtra("DEVICE_NAME");
        // String concatenation turns an absent extra into the word null inside the message.
        offline_dialog_content.setText("您的账号于" + time + "在" + deviceName
                + "上登录，您已被迫下线。如非本人操作，密码可能已泄露，请重新登录后修改密码。");
        // Posted after the session is wiped, so the event never goes out while the old token is
        // still stored.
        bus.post(new ObjectEvent("OFFLINE", null));
    }

    @OnClick({R.id.offline_dialog_cancel, R.id.offline_dialog_relogin})
    void click(View view) {
        switch (view.getId()) {
            case R.id.offline_dialog_cancel:
                finish();
                break;
            case R.id.offline_dialog_relogin:
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("FROM_WHERE", "OfflineDialogActivity");
                // There is no finish() here, so this notice stays beneath the login screen.
                startActivity(intent);
                break;
        }
    }

    /**
     * 后台超时后手势解锁页盖在本页上时，解锁页发出OFFLINEACTIVITY_IS_SHOW：本页仍在，重新标记。
     */
    @Subscribe
    public void getEventBus(ObjectEvent event) {
        // Comparing on the constant means a null event string is ignored rather than throwing.
        if ("OFFLINEACTIVITY_IS_SHOW".equals(event.getStr())) {
            RuiApplication.getInstance().setIsOfflineByOtherDialogShow(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy, so the flag is already false while teardown runs.
        RuiApplication.getInstance().setIsOfflineByOtherDialogShow(false);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("OfflineDialogActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OfflineDialogActivity");
        MobclickAgent.onPause(this);
    }
}
