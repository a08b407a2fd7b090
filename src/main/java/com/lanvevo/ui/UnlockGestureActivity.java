/*
 * Gates entry to the app behind a drawn unlock pattern. The pattern is turned into a string and
 * SHA-1 hashed, then compared with the hash stored in the "lanvevo" preferences under the user's
 * id. A match sends a gesture login through authService, which refreshes the session token. The
 * FROM_WHERE extra decides the exit path: from the launch page it jumps straight to IndexActivity
 * without waiting for the login reply, and otherwise a successful reply goes through
 * onUnlockGestureSuccess to a notification target or simply finishes. Wrong patterns count toward
 * a five-try limit that disables the pattern view and opens GestureToLoginDialogActivity.
 */
package com.lanvevo.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.RuiApplication;
import com.lanvevo.app.App;
import com.lanvevo.bean.LoginBean;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.domain.User;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.AuthService;
import com.lanvevo.service.SessionService;
import com.lanvevo.util.LockPatternUtils;
import com.lanvevo.util.Sha1Util;
import com.lanvevo.util.ToastUtil;
import com.lanvevo.widgets.LockPatternView;

import java.util.List;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class UnlockGestureActivity extends BaseActivity {

    private TextView tvHeaderHint;

    /**
     * Values of the GESTURE_UNLOCK_CAUSE extra; only FORM_BACKGROUND makes a successful unlock
     * open a follow-up screen, and a missing extra counts as START_APP.
     */
    public static final int UNLOCK_CAUSE_FORM_BACKGROUND = 0;
    public static final int UNLOCK_CAUSE_START_APP = 1;
    public static final String GESTURE_UNLOCK_CAUSE = "gestureUnlockCause";
    /**
     * Entry tag from the FROM_WHERE extra; "LaunchPageActivity" switches unlock to the immediate
     * IndexActivity path and silences the network error toast.
     */
    private String from_where;

    private User user;
    private String token;

    /**
     * Counts wrong patterns in a row; a match does not reset it, and only the delayed runnable
     * posted after the fifth failure sets it back to 0.
     */
    private int mFailedPatternAttempts = 0;
    private Animation mShakeAnim;
    private Vibrator vibrator;
    /**
     * Lockout callbacks are posted here rather than on the view, so onDestroy can drop them all at
     * once.
     */
    private Handler mHandler = new Handler();
    private LockPatternView mLockPatternView;
    private CountDownTimer mCountdownTimer = null;

    @Inject
    SessionService sessionService;
    @Inject
    AuthService authService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gesturepassword_unlock);

        ButterKnife.bind(this);
        // Injection has to come before the sessionService reads below, which would otherwise hit a
        // null field.
        App.cmpt(this).inject(this);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // 获取界面入口
        from_where = this.getIntent().getStringExtra("FROM_WHERE");

        // When set, tells other bus subscribers that the offline notice is showing; bus is
        // inherited from BaseActivity.
        boolean isOfflineByOther = this.getIntent().getBooleanExtra("IS_OFFLINE_BY_OTHER_DIALOG", false);
        if (isOfflineByOther) {
            bus.post(new ObjectEvent("OFFLINEACTIVITY_IS_SHOW",null));
        }

        // Token and user are captured once here; the pattern check dereferences user, so a stored
        // session user is expected.
        token = sessionService.getToken();
        user = sessionService.getUser();

        mLockPatternView = (LockPatternView) this.findViewById(R.id.gesture_unlock_lock_view);
        tvHeaderHint = (TextView) this.findViewById(R.id.gesture_unlock_text);

        //忘记手势密码,跳转到登录页面
        TextView forget = (TextView) this.findViewById(R.id.forget_gesture_password);
        forget.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(UnlockGestureActivity.this, LoginActivity.class);
                // USER_ID is passed only when a session user exists, and the origin tag tells
                // LoginActivity whether it was reached through the launch page.
                if (null != user) {
                    intent.putExtra("USER_ID", user.getId());
                }
                if ("LaunchPageActivity".equals(from_where)) {
                    intent.putExtra("FROM_WHERE", "UnlockGestureActivity_LaunchPageActivity");
                } else {
                    intent.putExtra("FROM_WHERE", "UnlockGestureActivity");
                }
                startActivity(intent);
            }
        });

        TextView accountLogin = (TextView) this.findViewById(R.id.account_login);
        accountLogin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();

                // Unlike the forget link, no USER_ID is sent, and outside the launch page the tag
                // marks a switch to another account.
                if ("LaunchPageActivity".equals(from_where)) {
                    intent.putExtra("FROM_WHERE", "UnlockGestureActivity_LaunchPageActivity");
                } else {
                    intent.putExtra("FROM_WHERE", "UnlockGestureActivity_OTHER_USER");
                }
                intent.setClass(UnlockGestureActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });

        setupView();
        setupUserDataViews();
    }

    /**
     * Any of the three login-completion event types closes this screen; all other types are
     * ignored.
     */
    @Subscribe
    public void getEventbus(ObjectEvent object){
        String type = object.getStr();
        object.getObj();

        if ("OK".equals(type)) {
            finish();
        } else if ("LOGIN".equals(type)) {
            finish();
        } else if ("registerSuccess".equals(type)) {
            finish();
        }
    }

    private void setupUserDataViews() {
    }

    /**
     * 初始化布局View
     */
    private void setupView() {
        // 初始化LockPatternView
        mLockPatternView.setOnPatternListener(mChooseNewLockPatternListener);
        mLockPatternView.setTactileFeedbackEnabled(true);
        // 加载震动动画
        mShakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake_x);
    }

    /**
     * @return 设备品牌
     */
    public String getVendor() {
        return Build.BRAND;
    }

    /**
     * @return 设备型号
     */
    public String getDeviceModel() {
        return Build.MODEL;
    }

    /** 锁屏图案监听 **/
    protected LockPatternView.OnPatternListener mChooseNewLockPatternListener = new LockPatternView.OnPatternListener() {

        // Starting or clearing a pattern cancels any pending delayed clear, so the one-second
        // clear left by a failed try cannot wipe a pattern being drawn.
        public void onPatternStart() {
            mLockPatternView.removeCallbacks(mClearPatternRunnable);
        }

        public void onPatternCleared() {
            mLockPatternView.removeCallbacks(mClearPatternRunnable);
        }

        public void onPatternDetected(List<LockPatternView.Cell> pattern) {
            // The stored hash is keyed by the user id as text; if none is saved, the drawn pattern
            // is ignored entirely.
            SharedPreferences sharedPreferences=getSharedPreferences("lanvevo",MODE_PRIVATE);
            final String savedPatternSha1 = sharedPreferences.getString("" + user.getId(), "");
            String regId = sharedPreferences.getString("RegistrationID", "");
            if (!TextUtils.isEmpty(savedPatternSha1)) {//已设置过图案
                String string = LockPatternUtils.patternToString(pattern);
                String sha1Pwd = Sha1Util.SHA1(string);

                // A pattern serialized to a string s matches when SHA1(s) equals the stored value;
                // that same hash is then sent as the gesture credential.
                if(sha1Pwd.equals(savedPatternSha1)){
                    authService.loginWithGesturePassword("android", getDeviceModel(), token, user.getSecure_phone(),
                            Sha1Util.SHA1(string),regId,
                            OnResult.on(UnlockGestureActivity.this, new OnResult.Success<LoginBean>() {
                                @Override
                                public void success(LoginBean bean, Response response) {
                                    // A non-null bean.error skips everything, so no token is saved
                                    // and no success path runs.
                                    if (bean.error == null) {
                                        token = bean.getToken();
                                        sessionService.saveToken(token);
                                        // Launch-page entries have already left for IndexActivity
                                        // below, so for them this callback only saves the fresh
                                        // token.
                                        if (!("LaunchPageActivity").equals(from_where)) {
                                            mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
                                            onUnlockGestureSuccess();
                                        }
                                    }
                                }
                            }, new OnResult.Failure(){
                                @Override
                                public void failure(Context context, RetrofitError error) {
                                    if (!("LaunchPageActivity").equals(from_where)) {
                                        ToastUtil.showToast(UnlockGestureActivity.this, "网络连接不正常",ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC,ToastUtil.Duration.LONG);
                                    }
                                }
                            }));

                    // Runs right after the request is queued, not in its callback, so the
                    // launch-page path moves on even if the login later fails.
                    if (("LaunchPageActivity").equals(from_where)) {
                        Intent intent = new Intent();
                        intent.setClass(UnlockGestureActivity.this, IndexActivity.class);
                        UnlockGestureActivity.this.startActivity(intent);
                        UnlockGestureActivity.this.finish();
                        UnlockGestureActivity.this.overridePendingTransition(0, R.anim.login_activity_out);
                    }
                }else{
                    // The Wrong mode stays visible until the delayed clear that
                    // onUnlockGestureFailed schedules.
                    mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                    onUnlockGestureFailed();
                }

            }

        }

        public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {

        }

    };

    /**
     * 清除图案错误状态，恢复锁屏View。
     */
    private Runnable mClearPatternRunnable = new Runnable() {
        public void run() {
            mLockPatternView.clearPattern();
        }
    };

    /**
     * 验证失败后回调
     */
    private void onUnlockGestureFailed() {
        // Remaining tries are 5 minus attempts. The third miss leaves 2 and shows that count with
        // a vibrate and shake. The fifth leaves 0 and triggers the lockout instead.
        mFailedPatternAttempts++;
        // 控制震动
        int failedtry = 5 - mFailedPatternAttempts;
        if (failedtry == 0) {
            setWarringText(getString(com.lanvevo.R.string.lockparttern_exceed));
            // The lockout runs after 200 ms, before the 500 ms runnable below clears and disables
            // the view again and zeroes the counter.
            mHandler.postDelayed(attemptLockout, 200);
        } else if (failedtry > 0) {
            vibrator.vibrate(500);
            tvHeaderHint.setText(String.format(getString(R.string.gesture_pwd_error_tip), failedtry));//5 - mFailedPatternAttempts
            tvHeaderHint.setTextColor(Color.RED);
            tvHeaderHint.startAnimation(mShakeAnim);
        }
        // 5次错误之后,清空图案
        if (mFailedPatternAttempts >= 5) {
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    mFailedPatternAttempts = 0;
                    mLockPatternView.clearPattern();
                    mLockPatternView.setEnabled(false);
                }
            }, 500);
        } else {
            // 正常情况，清除图案
            mLockPatternView.postDelayed(mClearPatternRunnable, 1000);
        }
    }

    /**
     * Stops further drawing and hands off to GestureToLoginDialogActivity; nothing in this class
     * enables the view again.
     */
    private Runnable attemptLockout = new Runnable() {
        @Override
        public void run() {
            mLockPatternView.clearPattern();
            mLockPatternView.setEnabled(false);

            Intent intent = new Intent();
            intent.setClass(UnlockGestureActivity.this, GestureToLoginDialogActivity.class);

            startActivity(intent);
        }
    };

    /**
     * 验证成功后回调
     */
    private void onUnlockGestureSuccess() {
        // The clear is posted rather than run directly, so it happens after the current callback
        // returns.
        mLockPatternView.post(mClearPatternRunnable);
        // 后台启动相应操作
        Intent intent = null;
        // Only an explicit FORM_BACKGROUND cause opens a follow-up screen; both branches finish
        // this activity.
        if (getIntent().getIntExtra(GESTURE_UNLOCK_CAUSE, UNLOCK_CAUSE_START_APP) == UNLOCK_CAUSE_FORM_BACKGROUND) {

            intent = new Intent();
            // Notification origins are read from the intent again, except the web view case, which
            // uses the from_where field holding the same extra.
            if ("NOTIFICATION_ADD_REMIND".equals(this.getIntent().getStringExtra("FROM_WHERE"))) {

                intent.setClass(this, IndexActivity.class);
                startActivity(intent);

            } else if ("NOTIFICATION_FUND_CHANGE".equals(this.getIntent().getStringExtra("FROM_WHERE"))) {

                intent.setClass(this, MsgListInfoActivity.class);
                intent.putExtra("MSG_TYPE", this.getIntent().getStringExtra("MSG_TYPE"));
                intent.putExtra("TYPE", this.getIntent().getStringExtra("TYPE"));
                intent.putExtra("FROM_WHERE", "JPush");
                startActivity(intent);

            } else if ("NOTIFICATION_EXPERIENCE".equals(this.getIntent().getStringExtra("FROM_WHERE"))) {

                intent.setClass(this, MyExperienceFundActivity.class);
                intent.putExtra("FROM_WHERE", "JPush");
                startActivity(intent);

            } else if ("NOTIFICATION_WEBVIEW".equals(from_where)) {

                String url = this.getIntent().getStringExtra("URL");
                if (null != url) {
                    // A URL that starts with http after trimming spaces opens in
                    // NotificationWebViewActivity; a null URL or any other prefix falls back to
                    // IndexActivity.
                    if (!url.trim().startsWith("http")) {
                        intent.setClass(this, IndexActivity.class);

                    } else {
                        intent.putExtra("URL", url);
                        intent.setClass(this, NotificationWebViewActivity.class);
                    }

                } else {
                    intent.setClass(this, IndexActivity.class);
                }
                startActivity(intent);
            }
            // Under a background cause, any other FROM_WHERE starts nothing and just finishes.
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountdownTimer != null)
            mCountdownTimer.cancel();

        // Drops every pending mHandler post, including the lockout and its reset, so neither runs
        // against a destroyed activity.
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
    }

    private long exitTime;

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // exitTime starts at 0, so the first press always shows the hint; a second press
            // within 2000 ms exits the whole app.
            if ((System.currentTimeMillis() - exitTime) > 2000) {

                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_LONG).show();
                exitTime = System.currentTimeMillis();

            } else {
                ((RuiApplication) getApplication()).exitApp();
            }

            // Back is always consumed here, so it never simply closes this screen.
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    private void setWarringText(String warringText) {
        tvHeaderHint.setTextColor(Color.RED);
        tvHeaderHint.setText(warringText);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking pairs with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("UnlockGestureActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("UnlockGestureActivity");
        MobclickAgent.onPause(this);
    }
}
