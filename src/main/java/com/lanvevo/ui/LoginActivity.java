/*
 * Drives the phone-and-password sign-in screen. onCreate binds views, injects the two services,
 * reads which screen opened this one, then asks the server for an optional bottom banner.
 * Text-change and click handlers keep the clear icons, the password masking and the login button
 * background in step with the two fields. The login button leads to login(), which sends the
 * credentials, then asks for the user's risk level, stores token and user through SessionService,
 * and finally calls setStateAfterLogined. from_where, read once in initData, decides which result
 * code, extras or next screen each exit produces.
 */
package com.lanvevo.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.RuiApplication;
import com.lanvevo.app.App;
import com.lanvevo.bean.BannerBean;
import com.lanvevo.bean.BannerResponseBean;
import com.lanvevo.bean.BindAppNotifyResultBean;
import com.lanvevo.bean.LoginBean;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.bean.RiskLevel;
import com.lanvevo.domain.User;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.AuthService;
import com.lanvevo.service.SessionService;
import com.lanvevo.util.DialogUtil;
import com.lanvevo.util.NetWorkUtil;
import com.lanvevo.util.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * from_where, isFirstLogin, user_Id and imm are set in initData and read later by the click
 * handler, the touch handler and setStateAfterLogined, so initData must run before any of them.
 */
public class LoginActivity extends BaseActivity {

    public static final String TAG = "LoginActivity------";
    /**
     * Set from the USER_ID extra only for the two gesture-unlock origins; getIntExtra gives 0 when
     * the extra is absent, and 0 also remains for every other origin.
     */
    private long user_Id;
    /**
     * Returned by the default cancel path, the default later-login path and the SettingFrag
     * first-login path; initData also sets it up front with CLOSE=close, so leaving without any
     * other setResult reports it too.
     */
    public static final int RESULT_CODE = 1001;
    private String phone_num, password, token;

    /**
     * Filled from the server banner response and read only by the fund-banner click; it stays null
     * when offline, on error or when no banner is returned.
     */
    private BannerBean bannerBean;
    /**
     * Taken from the BANNER intent extra and forwarded to ActiveActivity when the screen was
     * opened from ImagePagerAdapter.
     */
    private BannerBean banner;
    private String BOOT_URL = "http://pm.platform.example";

    /**
     * True while the password field masks its text; flipped on each tap of the show-password icon.
     */
    private boolean isHidden = true;

    @Inject
    AuthService authService;
    @Inject
    SessionService sessionService;

    @BindView(R.id.login_activity_phone_num)
    EditText login_activity_phone_num;

    @BindView(R.id.login_activity_password)
    EditText login_activity_password;

    @BindView(R.id.login_activity_clear_phone_num)
    ImageView login_activity_clear_phone_num;

    @BindView(R.id.login_activity_clear_password)
    ImageView login_activity_clear_password;

    @BindView(R.id.login_activity_show_password)
    ImageView login_activity_show_password;


    @BindView(R.id.login_activity_clear_auth_code)
    ImageView login_activity_clear_auth_code;

    @BindView(R.id.login_activity_auth_code)
    EditText login_activity_auth_code;

    @BindView(R.id.login_activity_auth_code_layout)
    View login_activity_auth_code_layout;

    @BindView(R.id.title1)
    View title1;

    @BindView(R.id.title2)
    View title2;

    @BindView(R.id.current_activity_name)
    TextView current_activity_name;

    @BindView(R.id.login_activity_login_button)
    Button login_activity_login_button;

    @BindView(R.id.phone_register_get_fund)
    View phone_register_get_fund;

    @BindView(R.id.login_banner)
    ImageView login_banner;

    @BindView(R.id.login_activity_line)
    View login_activity_line;

    @BindView(R.id.login_activity_content)
    View login_activity_content;
    /**
     * Read from FIRST_LOGIN and true when the key is missing; the first successful login writes
     * false, so later logins take the from_where branches instead.
     */
    private boolean isFirstLogin;
    private SharedPreferences sp;
    private String from_where;
    View dialogView;
    /**
     * Built once in initData; shown when login() starts and dismissed on every response path and
     * in onDestroy.
     */
    private Dialog progressDialog;
    /**
     * Assigned in initData and used by the click handler, onTouchEvent and login() to hide the
     * keyboard.
     */
    InputMethodManager imm;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.login_layout);
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        initData();
        getDataByNet();
    }

    private void initData() {
        // The same preferences file login() reads for RegistrationID and setStateAfterLogined
        // writes to.
        sp = this.getSharedPreferences("lanvevo",
                Context.MODE_PRIVATE);
        isFirstLogin = sp.getBoolean("FIRST_LOGIN", true);
        banner = (BannerBean) getIntent().getSerializableExtra("BANNER");
        from_where = getIntent().getStringExtra("FROM_WHERE");
        // Register and UnlockGestureActivity origins show the second title bar with a fixed
        // heading; every other origin shows the first title bar.
        if ("RegisterActivity".equals(from_where)//activity 跳转过来
                || "UnlockGestureActivity".equals(from_where)) {//解锁手势密码页面过来
            title2.setVisibility(View.VISIBLE);
            title1.setVisibility(View.GONE);
            current_activity_name.setText("登录");
            if ("UnlockGestureActivity".equals(from_where)) {
                user_Id = getIntent().getIntExtra("USER_ID", 0);
            }
        } else {
            title2.setVisibility(View.GONE);
            title1.setVisibility(View.VISIBLE);
            // The launch-page gesture origin uses the first title bar but still needs the user id
            // for clearing the gesture entry after login.
            if ("UnlockGestureActivity_LaunchPageActivity".equals(from_where)) {
                user_Id = getIntent().getIntExtra("USER_ID", 0);
            }
        }

        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_content_view, null);
        // The dialog is created here but not shown until login() starts a request.
        progressDialog = DialogUtil.getLoginDialog(this, dialogView);


        login_activity_phone_num.setFocusable(true);
        login_activity_phone_num.setFocusableInTouchMode(true);
        login_activity_phone_num.requestFocus();
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // showSoftInput is deferred by 500 ms and runs on the Timer's own background thread; the
        // Timer is one-shot and not kept in a field.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                imm.showSoftInput(login_activity_phone_num, 0);
            }

        }, 500);
        // Default result: if the screen closes without another branch calling setResult, the
        // caller receives RESULT_CODE with CLOSE=close.
        Intent intent_for = new Intent();
        intent_for.putExtra("CLOSE", "close");
        setResult(RESULT_CODE, intent_for);


    }

    /**
     * Fetches the banner only when NetWorkUtil reports a connection; offline, the fund entry keeps
     * the visibility given by the layout.
     */
    private void getDataByNet() {
        // 判断是否有网络
        if (NetWorkUtil.isNetOn(this)) {
            authService.getLoginBottomBanner("android", OnResult.on(this, new OnResult.Success<BannerResponseBean>() {
                @Override
                public void success(BannerResponseBean bannerResponseBean, Response response) {
                    // A response carrying an error leaves the banner views as they are.
                    if (bannerResponseBean.error == null) {

                        bannerBean = bannerResponseBean.getBanner();
                        if (bannerBean != null) {

                            phone_register_get_fund.setVisibility(View.VISIBLE);

                            // The server's image path is joined to the BASE_URL string resource by
                            // plain concatenation, so exactly one of the two must supply the
                            // separating slash; the default picture shows while loading and on
                            // load error.
                            String imageUrl = getResources().getString(R.string.BASE_URL) + bannerBean.getImage();
                            Picasso.with(LoginActivity.this).load(imageUrl)
                                    .placeholder(R.mipmap.banner_default_pic)
                                    .error(R.mipmap.banner_default_pic)
                                    .into(login_banner);
                        } else {
                            phone_register_get_fund.setVisibility(View.GONE);

                        }

                    }

                }
            }, new OnResult.Failure() {
                @Override
                public void failure(Context context, RetrofitError retrofitError) {
                    // Only a toast; the fund entry visibility is not changed on failure.
                    ToastUtil.showToast(LoginActivity.this, "网络无法连接，请检查网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    return;
                }
            }));
        }
    }



    /**
     * Shared by both fields; arg0 is the text of whichever field changed, while focus decides
     * which clear icon is updated. The button turns red only when the other field is also
     * non-empty after trimming, and any empty change grays it. For example, typing "a" into the
     * focused phone field while the password holds "x" turns it red; deleting that "a" grays it
     * and hides the phone clear icon.
     */
    @OnTextChanged({R.id.login_activity_phone_num, R.id.login_activity_password})
    void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        if (arg0.length() > 0) {
            if (login_activity_phone_num.hasFocus()) {
                login_activity_clear_phone_num.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(login_activity_password.getText().toString().trim())) {
                    /*切换背景*/
                    login_activity_login_button.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                }
            } else if (login_activity_password.hasFocus()) {
                /*切换背景*/

                if (!TextUtils.isEmpty(login_activity_phone_num.getText().toString().trim())) {
                    login_activity_login_button.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                }
                login_activity_clear_password.setVisibility(View.VISIBLE);
            }

        } else {
            login_activity_login_button.setBackgroundResource(R.drawable.un_clickable_button_bg);
            if (login_activity_phone_num.hasFocus()) {

                login_activity_clear_phone_num.setVisibility(View.INVISIBLE);
            } else if (login_activity_password.hasFocus()) {

                login_activity_clear_password.setVisibility(View.INVISIBLE);
            }
        }

    }


    /**
     * One handler for every clickable control on the screen, dispatched on the view id.
     */
    @OnClick({R.id.login_page_register, R.id.login_activity_forget_password, R.id.login_page_cancel, R.id.login_activity_login_button, R.id.login_activity_clear_phone_num, R.id.login_activity_clear_password, R.id.login_activity_show_password, R.id.phone_register_get_fund,R.id.back})
    void login(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.login_activity_clear_phone_num:
                // Setting empty text fires onTextChanged with length 0, which also grays the login
                // button.
                login_activity_phone_num.setText("");
                login_activity_clear_phone_num.setVisibility(View.INVISIBLE);
                break;

            case R.id.login_activity_clear_password:

                login_activity_password.setText("");
                login_activity_clear_password.setVisibility(View.INVISIBLE);
                break;


            case R.id.login_activity_show_password:
                // HideReturnsTransformationMethod shows the characters;
                // PasswordTransformationMethod masks them again, and the icon swaps to match the
                // new state.
                if (isHidden) {
                    //设置EditText文本为可见的
                    login_activity_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    login_activity_show_password.setImageResource(R.mipmap.close_show_password);

                } else {
                    //设置EditText文本为隐藏的
                    login_activity_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    login_activity_show_password.setImageResource(R.mipmap.show_password);

                }
                isHidden = !isHidden;
                login_activity_password.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence = login_activity_password.getText();
                if (charSequence != null) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }

                break;

            case R.id.login_activity_login_button:
                // Both values are trimmed, so a phone number or password made only of spaces
                // counts as empty and the tap does nothing beyond hiding the keyboard.
                phone_num = login_activity_phone_num.getText().toString().trim();

                password = login_activity_password.getText().toString().trim();
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(login_activity_phone_num.getWindowToken(), 0);
                }
                if (null != phone_num && null != password && !"".equals(phone_num) && !"".equals(password)) {

                    // login() runs only with a connection; it reads phone_num and password from
                    // the fields set just above.
                    if (NetWorkUtil.isNetOn(this)) {
                        login();
                    } else {
                        ToastUtil.showToast(this, "网络无法连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    }
                } else {
                    return;
                }
                break;

            case R.id.login_activity_forget_password:
                intent = new Intent();
                intent.setClass(this, SafetyVerificationActivity2.class);
                startActivity(intent);

                break;

            case R.id.phone_register_get_fund:

                // A null bannerBean means no banner was loaded, so the tap is ignored.
                if (null != bannerBean) {
                    intent = new Intent();

                    intent.putExtra("URL", bannerBean.getRefer_url());
                    intent.setClass(this, IndexBannerActivity.class);
                    startActivity(intent);
                }

                break;

            // Each origin exits differently: INDEX_BOTTOM_ACCOUNT returns 4014 with an empty
            // intent, OfflineDialogActivity hands control to RuiApplication.removeAcitivty without
            // calling finish here, MyAccountFrag clears the stored session, and any other origin
            // returns RESULT_CODE with an empty TOKEN and CLOSE.
            case R.id.login_page_cancel:
                intent = new Intent();
                if ("INDEX_BOTTOM_ACCOUNT".equals(from_where)) {//首页activity跳转过来
                    setResult(4014, intent);

                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(login_activity_phone_num.getWindowToken(), 0);
                    }
                    finish();

                } else if ("OfflineDialogActivity".equals(from_where)) {//异地登录对话框提醒页面跳转过来
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(login_activity_phone_num.getWindowToken(), 0);
                    }
                    RuiApplication.getInstance().removeAcitivty();

                } else if ("MyAccountFrag".equals(from_where)) {//MyAccountFrag跳转过来
                    // An empty token with a null user is how the session is cleared through
                    // SessionService.
                    sessionService.saveTokenAndUser( "", null);

                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(login_activity_phone_num.getWindowToken(), 0);
                    }
                    finish();
                } else {
                    intent.putExtra("TOKEN", "");
                    intent.putExtra("CLOSE", "close");
                    setResult(RESULT_CODE, intent);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(login_activity_phone_num.getWindowToken(), 0);
                    }
                    finish();
                }
                // The slide-out animation is applied after every cancel branch.
                overridePendingTransition(0, R.anim.login_activity_out);

                break;

            case R.id.login_page_register:
                intent = new Intent();
                intent.setClass(this, RegisterActivity.class);
                intent.putExtra("FROM_WHERE", "LoginActivity");
                startActivity(intent);
                break;

            default:
                return;
        }

    }


    /**
     * Touches no child view consumed arrive here and hide the keyboard for whichever view holds
     * focus, then the default handling proceeds.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (imm.isActive()) {
            /*获取当前界面可用*/
            View view = getCurrentFocus();
            if (null != view && null != view.getWindowToken()) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Receives ObjectEvent posts from the Otto bus; only registerSuccess acts, finishing with
     * result 4014 and, when the event carries an object, its toString as TOKEN. Other event types
     * are ignored.
     */
    @Subscribe
    public void getEventBus(ObjectEvent objectEvent) {
        String type = objectEvent.getStr();
        Object obj = objectEvent.getObj();
        if ("registerSuccess".equals(type)) {

            Intent resultIntent = new Intent();

            if (null != obj) {
                resultIntent.putExtra("TOKEN", obj.toString());
            }
            setResult(4014, resultIntent);
            finish();
        }

    }

    /**
     * Shows the dialog, reads the push RegistrationID (empty when missing) and sends it with the
     * credentials and device model. On success it asks for the risk level before saving the
     * session; both outcomes of that second call save token and user and call
     * setStateAfterLogined, so a risk-level failure only leaves the risk fields unset.
     */
    private void login() {
        Log.v("TAG===", phone_num);
        progressDialog.show();
        // A local copy of the same preferences file, captured by the callbacks below.
        final SharedPreferences sp = this.getSharedPreferences("lanvevo",
                Context.MODE_PRIVATE);
        final String registrationID = sp
                .getString("RegistrationID", "");


        authService.login("android", phone_num, password, registrationID, getDeviceModel(), OnResult.on(this, new OnResult.Success<LoginBean>() {
            @Override
            public void success(final LoginBean bean, Response response) {

                // The dialog is closed before checking the error, so both the success and error
                // branches start with it dismissed.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (null == bean.error) {

                    login_activity_phone_num.clearFocus();
                    login_activity_password.clearFocus();
                    // Reports the sign-in to Umeng analytics with the user id turned into text.
                    MobclickAgent.onProfileSignIn("" + bean.getUser().getId());
                    // Resets IS_SHOW_NOTIFICATION to false on each successful login.
                    sp.edit().putBoolean("IS_SHOW_NOTIFICATION", false).commit();
                    if (imm.isActive()) {
                        /*获取当前界面可用*/
                        if (null != getCurrentFocus() && null != getCurrentFocus().getWindowToken()) {
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        }
                    }
                    Log.v(TAG, "login success");
                    final User user = bean.getUser();
                    authService.getRiskLevel("android", bean.getToken(), OnResult.on(LoginActivity.this, new OnResult.Success<RiskLevel>() {
                        @Override
                        public void success(RiskLevel riskLevel, Response response) {
                            // Risk fields are copied onto the user only when the response has no
                            // error; otherwise the user is saved without them.
                            if (null == riskLevel.error) {
                                user.setRisk_level_desc(riskLevel.getRisk_level_desc());
                                user.setRisk_level(riskLevel.getRisk_level());

                            }
                            sessionService.saveTokenAndUser(bean.getToken(), user);

                            setStateAfterLogined(registrationID, bean);
                        }
                    }, new OnResult.Failure() {
                        @Override
                        public void failure(Context context, RetrofitError retrofitError) {
                            sessionService.saveTokenAndUser(bean.getToken(), user);

                            setStateAfterLogined(registrationID, bean);
                        }
                    }));
                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    // On a login error the server's own message is shown and the fields keep their
                    // text for another try.
                    ToastUtil.showToast(LoginActivity.this, bean.error.msg, ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);

                }

            }

        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError retrofitError) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A network failure of the login call itself shows a toast; nothing is saved.
                ToastUtil.showToast(LoginActivity.this, "网络无法连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
            }
        }));
    }

    /**
     * Runs after the session is saved. Posts LOGIN on the bus except for UnlockGestureActivity,
     * binds the push RegistrationID when one exists, then picks the exit from isFirstLogin and
     * from_where.
     */
    private void setStateAfterLogined(String registrationID, LoginBean bean) {
        Intent resultIntent;
        if (!"UnlockGestureActivity".equals(from_where)) {
            bus.post(new ObjectEvent("LOGIN", null));
        }
        if (!"".equals(registrationID)) {
            // The bind result is not inspected and no failure callback is supplied, so a bind
            // error does not affect the exit.
            authService.bindAppNotify("android", bean.getToken(), registrationID, OnResult.on(this, new OnResult.Success<BindAppNotifyResultBean>() {
                @Override
                public void success(BindAppNotifyResultBean bindAppNotifyResultBean, Response response) {
                }
            }));

        }
        Log.v(TAG, "from_where==" + from_where);


        // First login: FIRST_LOGIN is set to false before navigating, and DAYS is added only when
        // the server supplied remaining reward days; intValue keeps only the low 32 bits of that
        // long.
        if (isFirstLogin) {
            sp.edit().putBoolean("FIRST_LOGIN", false).commit();
            resultIntent = new Intent();
            Long absolute_days = bean.getReward_remain_days();
            if (absolute_days != null) {
                resultIntent.putExtra("DAYS", absolute_days.intValue());
            }
            // SettingFrag gets RESULT_CODE, ImagePagerAdapter with a banner opens ActiveActivity,
            // and every other origin gets 40012 with TOKEN.
            if ("SettingFrag".equals(from_where)) {//来自settingFrag，需要返回结果
                setResult(RESULT_CODE, resultIntent);
                resultIntent.putExtra("TOKEN", bean.getToken());
                this.finish();
            } else if ("ImagePagerAdapter".equals(from_where) && null != banner) {
                Intent intent = new Intent();
                intent.setClass(this, ActiveActivity.class);
                intent.putExtra("BANNER", banner);
                startActivity(intent);
                finish();
            } else {
                setResult(40012, resultIntent);
                resultIntent.putExtra("TOKEN", bean.getToken());
                this.finish();
            }
        } else {

            // Later logins route by origin: 4014 with TOKEN for INDEX_BOTTOM_ACCOUNT, gesture
            // creation for the gesture origins, a target screen for ImagePagerAdapter and the push
            // entry, and RESULT_CODE with TOKEN otherwise.
            if ("INDEX_BOTTOM_ACCOUNT".equals(from_where)) {//首页activity跳转过来

                resultIntent = new Intent();
                resultIntent.putExtra("TOKEN", bean.getToken());
                setResult(4014, resultIntent);
                finish();

            } else if ("OfflineDialogActivity".equals(from_where)) {//异地登录对话框提醒页面跳转过来
                RuiApplication.getInstance().removeAcitivty();
            } else if ("UnlockGestureActivity".equals(from_where) || "UnlockGestureActivity_OTHER_USER".equals(from_where)) {//手势密码界面跳转过来（登录随之成功）
                // The stored gesture value is keyed by the user id as text. For example, user_Id
                // 1234 clears key "1234" to "". It is cleared only when the same user logged back
                // in. user_Id is read only for UnlockGestureActivity and
                // UnlockGestureActivity_LaunchPageActivity and stays 0 for every other origin.
                if (user_Id == bean.getUser().getId()) {
                    sp.edit().putString(user_Id + "", "").commit();
                }
                // For UnlockGestureActivity this is the only LOGIN post, since the check at the
                // start of this method skipped it.
                bus.post(new ObjectEvent("LOGIN", null));
                Intent intent = new Intent();
                intent.setClass(this, CreateGesturePasswordActivity.class);
                startActivity(intent);
                finish();
            } else if ("UnlockGestureActivity_LaunchPageActivity".equals(from_where)) {//启动页手势密码界面 忘记密码按钮 跳转过来（登录随之成功-清空手势密码）
                // Same same-user check as the branch above, then gesture creation opens with a
                // marker telling it the request came from the launch page.
                if (user_Id == bean.getUser().getId()) {
                    sp.edit().putString(user_Id + "", "").commit();
                }
                bus.post(new ObjectEvent("LOGIN", null));
                Intent intent = new Intent();
                intent.putExtra("FROM_WHERE", "LaunchPageActivity_Forget_Gesture_Password");
                intent.setClass(this, CreateGesturePasswordActivity.class);
                startActivity(intent);
                finish();
            } else if ("GestureToLoginDialogActivity".equals(from_where)) {//启动页手势密码对话框-> 去登录 跳转过来

                Intent intent = new Intent();
                intent.putExtra("FROM_WHERE", "LaunchPageActivity_Forget_Gesture_Password");
                intent.setClass(this, CreateGesturePasswordActivity.class);
                startActivity(intent);
                finish();
            } else if ("ImagePagerAdapter".equals(from_where) && null != banner) {

                Intent intent = new Intent();
                intent.setClass(this, ActiveActivity.class);
                intent.putExtra("BANNER", banner);
                startActivity(intent);
                finish();

            } else if ("JPUSH_NOTIFICATION_EXPERIENCE".equals(from_where)) {

                Intent intent = new Intent();
                intent.setClass(this, MyExperienceFundActivity.class);
                intent.putExtra("FROM_WHERE", "JPush");
                startActivity(intent);
                finish();

            } else {

                resultIntent = new Intent();
                resultIntent.putExtra("TOKEN", bean.getToken());
                Log.v(TAG, "token returned");
                setResult(RESULT_CODE, resultIntent);
                this.finish();

            }
            // The slide-out animation is applied only on later logins; the first-login branch sets
            // none here.
            overridePendingTransition(0, R.anim.login_activity_out);
        }

        // Checked after both branches: on a later login an AboutActivity origin first takes the
        // default branch, setting RESULT_CODE with TOKEN, and then AliFeedBackActivity opens with
        // the logged-in User.
        if ("AboutActivity".equals(from_where)) {
            Intent intent = new Intent();
            intent.setClass(this, AliFeedBackActivity.class);
            intent.putExtra("USER", bean.getUser());
            startActivity(intent);
            finish();
            overridePendingTransition(0, R.anim.login_activity_out);
        }
    }


    @Override
    protected void onStop() {

        super.onStop();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Dismissing here keeps a dialog still showing from outliving the activity if it closes
        // during a request.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        overridePendingTransition(0, R.anim.login_activity_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and session resume are paired with the page end and pause calls in onPause.
        MobclickAgent.onPageStart("LoginActivity"); //统计页面
        MobclickAgent.onResume(this); //读取统计设置、 开始计时等操作
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("LoginActivity");
        // umeng 友盟统计
        MobclickAgent.onPause(this); //暂停统计时长
    }

    public String getVendor() {
        // Device brand from Build.BRAND; login() sends only the model.
        return android.os.Build.BRAND;
    }

    public String getDeviceModel() {
        // Device model sent with each login request.
        return android.os.Build.MODEL;


    }
}
