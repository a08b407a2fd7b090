/*
 * A dialog-style screen that cannot be cancelled; its single button ends the session. The button
 * blanks the user's stored gesture password, clears the token and user in SessionService, finishes
 * any open UnlockGestureActivity, and opens LoginActivity tagged with FROM_WHERE before closing
 * itself. The back key and touches outside the dialog are both swallowed, so the button is the
 * only way out.
 */
package com.lanvevo.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.RuiApplication;
import com.lanvevo.app.App;
import com.lanvevo.domain.User;
import com.lanvevo.service.SessionService;

import javax.inject.Inject;

/**
 * 手势密码连续输错5次后弹出（UnlockGestureActivity）：手势密码失效，只能去登录。
 * "去登录"清空当前用户的手势密码和登录信息，关闭手势解锁页，打开登录页
 * （FROM_WHERE = "GestureToLoginDialogActivity"，登录后去重新设置手势密码）。
 */
public class GestureToLoginDialogActivity extends BaseActivity {

    @Inject
    SessionService sessionService;
    @Inject
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.gesture_to_login_dialog_activity);
        ButterKnife.bind(this);
        // Views are bound before injection; this order is harmless because sessionService and
        // sharedPreferences are read only inside click.
        App.cmpt(this).inject(this);
        setFinishOnTouchOutside(false);
    }

    @OnClick(R.id.gesture_to_login_button)
    void click(View view) {
        User user = sessionService.getUser();
        // The gesture password is stored under the user id as text, as UnlockGestureActivity
        // reads it.
        if (user != null) {
            // commit writes synchronously, so the blanked value is stored before the login page
            // starts. With no current user, the stored gesture password is left untouched.
            sharedPreferences.edit().putString(user.getId() + "", "").commit();
        }
        // This runs even when no user was found, so the token is always cleared.
        sessionService.saveTokenAndUser("", null);
        // This finishes every UnlockGestureActivity that getActivities returns, not just the top
        // one, so none is left stacked behind the login page.
        for (Activity activity : RuiApplication.getInstance().getActivities()) {
            if (activity instanceof UnlockGestureActivity) {
                activity.finish();
            }
        }
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        intent.putExtra("FROM_WHERE", "GestureToLoginDialogActivity");
        startActivity(intent);
        finish();
    }

    /**
     * 对话框不能用返回键关闭，只能去登录
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("GestureToLoginDialogActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GestureToLoginDialogActivity");
        MobclickAgent.onPause(this);
    }
}
