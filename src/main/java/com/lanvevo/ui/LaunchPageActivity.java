/*
 * onCreate starts an optional token check and a delayed navigation together. The token check may
 * clear the session. After SPLASH_DELAY, goNext picks the next screen and finishes this one.
 * onDestroy cancels the pending runnable, so leaving early launches nothing.
 */
package com.lanvevo.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.RuiApplication;
import com.lanvevo.app.App;
import com.lanvevo.bean.TokenValidBean;
import com.lanvevo.domain.User;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.AuthService;
import com.lanvevo.service.SessionService;
import com.lanvevo.util.NetWorkUtil;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 启动页：短暂停留后决定去向。第一次启动去引导页；已登录且设置过手势密码去手势解锁页；否则去首页。
 */
public class LaunchPageActivity extends BaseActivity {
    /**
     * Milliseconds passed to postDelayed, so the launch screen shows for 1.5 s before goNext runs.
     */
    private static final long SPLASH_DELAY = 1500;

    @Inject
    AuthService authService;
    @Inject
    SessionService sessionService;

    /**
     * Created along with the activity on the main thread, so goNext also runs there.
     */
    private Handler handler = new Handler();

    private Runnable goNext = new Runnable() {
        @Override
        public void run() {
            Intent intent = new Intent();
            // isFirstStartApp() already ran in RuiApplication.onCreate, so its kept result is read here.
            if (((RuiApplication) getApplication()).isFirstStart()) {
                intent.setClass(LaunchPageActivity.this, GuideActivity.class);
            } else if (hasGesturePassword()) {
                intent.setClass(LaunchPageActivity.this, UnlockGestureActivity.class);
                intent.putExtra("FROM_WHERE", "LaunchPageActivity");
                intent.putExtra(UnlockGestureActivity.GESTURE_UNLOCK_CAUSE, UnlockGestureActivity.UNLOCK_CAUSE_START_APP);
            } else {
                intent.setClass(LaunchPageActivity.this, IndexActivity.class);
            }
            startActivity(intent);
            // Finishing removes the launch screen from the back stack, so back from the next
            // screen does not return here.
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launch_page_activity);
        App.cmpt(this).inject(this);

        checkToken();
        // The token reply can arrive before or after goNext, but the route does not depend on it.
        // checkToken runs only when hasGesturePassword() is false, and clearing the session keeps
        // it false, so the index screen is chosen either way unless this is the first start.
        handler.postDelayed(goNext, SPLASH_DELAY);
    }

    /**
     * 已登录但没有手势密码时校验token，失效则清除登录状态，首页按未登录显示。
     * 有手势密码时不校验：手势登录会换取新的token。
     */
    private void checkToken() {
        String token = sessionService.getToken();
        if (TextUtils.isEmpty(token) || hasGesturePassword() || !NetWorkUtil.isNetOn(this)) {
            return;
        }
        authService.validToken("android", token, OnResult.on(this, new OnResult.Success<TokenValidBean>() {
            @Override
            public void success(TokenValidBean bean, Response response) {
                // Only a reply without an error that reports the token invalid clears the session;
                // a reply carrying an error keeps it.
                if (bean.error == null && !bean.isToken_valid()) {
                    sessionService.saveTokenAndUser("", null);
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {
                // 网络错误时保留token
            }
        }));
    }

    /**
     * 已登录（token和用户都在）且以用户id为键保存了手势密码
     */
    private boolean hasGesturePassword() {
        User user = sessionService.getUser();
        if (TextUtils.isEmpty(sessionService.getToken()) || user == null || user.getId() == 0) {
            return false;
        }
        SharedPreferences sp = getSharedPreferences("lanvevo", MODE_PRIVATE);
        // The key is the user id as decimal text, so id 42 reads key "42". Any non-empty stored
        // value counts as a gesture password.
        return !TextUtils.isEmpty(sp.getString("" + user.getId(), ""));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, pressing back during the delay would still open the next screen after this
        // one is gone.
        handler.removeCallbacks(goNext);
    }
}
