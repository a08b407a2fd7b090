/*
 * Runs a phone-number sign-up screen: the user enters a phone number, requests an SMS code, types
 * the code and a password, optionally adds a referrer's phone, and submits. Requesting a code
 * takes two chained server calls. getCodeBeforeAuthCode returns a challenge string, which
 * encryptCode hashes; getAuthCode then sends that hash and returns a token, which is kept in a
 * field that register later sends with the form. The click handler validates input locally before
 * any network call, while the text watcher only toggles clear icons and the confirm button's
 * background. After a successful registration the session is saved, an event is posted on the bus,
 * the gesture-password screen is started, and this activity finishes with a result.
 */
package com.lanvevo.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.common.io.BaseEncoding;
import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.bean.AuthCodeResponseBean;
import com.lanvevo.bean.CodeBean;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.bean.RegisterResultBean;
import com.lanvevo.domain.User;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.AuthService;
import com.lanvevo.service.SessionService;
import com.lanvevo.util.DialogUtil;
import com.lanvevo.util.DisplayUtil;
import com.lanvevo.util.NetWorkUtil;
import com.lanvevo.util.ToastUtil;

import java.security.MessageDigest;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class RegisterActivity extends BaseActivity {
    /**
     * Agreement checkbox state. It starts checked, each tap on the agreement layout flips it, and
     * submission is refused with a toast while it is false.
     */
    private boolean check_agreement = true;
    @BindView(R.id.current_activity_name)
    TextView current_activity_name;
    @BindView(R.id.agreement_unchecked_pic)
    ImageView agreement_unchecked_pic;
    @BindView(R.id.register_activity_clear_password)
    ImageView registerActivityClearPassword;
    @BindView(R.id.register_activity_clear_auth_code)
    ImageView registerActivityClearAuthCode;
    @BindView(R.id.register_activity_clear_phone)
    ImageView registerActivityClearPhone;
    @BindView(R.id.register_activity_phone_num)
    EditText register_activity_phone_num;
    @BindView(R.id.register_activity_verification_code)
    EditText register_activity_verification_code;
    @BindView(R.id.register_activity_password)
    EditText register_activity_password;
    @BindView(R.id.register_activity_clear_referrer_phone_num)
    ImageView register_activity_clear_referrer_phone_num;
    @BindView(R.id.register_activity_referrer_phone_num)
    EditText register_activity_referrer_phone_num;
    @BindView(R.id.register_activity_referrer_pic)
    ImageView register_activity_referrer_pic;
    @BindView(R.id.register_activity_referrer_blank_layout)
    View register_activity_referrer_blank_layout;
    @BindView(R.id.register_activity_confirm_button)
    Button register_activity_confirm_button;

    @BindView(R.id.title1)
    View title1;
    @BindView(R.id.title2)
    View title2;
    @Inject
    AuthService authService;
    @BindView(R.id.register_activity_get_auth_code)
    TextView registerActivityGetAuthCode;
    @BindView(R.id.register_activity_content)
    LinearLayout registerActivityContent;
    @BindView(R.id.login_page_title)
    TextView login_page_title;
    @BindView(R.id.login_page_register)
    TextView login_page_register;
    @BindView(R.id.register_activity_experience_layout)
    View register_activity_experience_layout;
    @Inject
    SessionService sessionService;

    @BindView(R.id.register_activity_experience_text)
    TextView register_activity_experience_text;

    @BindView(R.id.register_activity_has_referrer_layout)
    View register_activity_has_referrer_layout;

    @BindView(R.id.register_activity_show_password)
    ImageView registerActivityShowPassword;


    /**
     * Tracks the referrer-row toggle. It is false by default, so the first tap on the referrer
     * layout shows the blank row and swaps the icon.
     */
    private boolean isReferrerOpen;
    /**
     * True while the password is masked. The show-password click swaps the transformation based on
     * this flag, then inverts it.
     */
    private boolean isHidden = true;
    /**
     * Built once in initData and shown only while the register request is pending. Both register
     * callbacks dismiss it if it is showing.
     */
    private Dialog progressDialog;
    /**
     * Caller tag read from the FROM_WHERE extra. When it equals LoginActivity's simple name, the
     * first title bar is used and "go to login" simply finishes instead of opening another login
     * screen.
     */
    private String from_where;
    InputMethodManager imm;
    SharedPreferences sp;
    /**
     * Trimmed phone text, re-read at the start of every click. The register request and the
     * auth-code callbacks therefore use the number as it was at the most recent tap.
     */
    private String phone;
    /**
     * Token from the last successful getAuthCode. It is null until then and is passed unchanged to
     * register.
     */
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_activity);
        // Views are bound before injection and initData, because initData touches bound views at
        // once and the click paths use the injected services.
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        initData();
    }

    private void initData() {
        from_where = getIntent().getStringExtra("FROM_WHERE");
        // Two alternative title bars. title1 is for entry from the login screen; title2, with its
        // register link hidden, is for every other caller. Both get the same heading text.
        if (LoginActivity.class.getSimpleName().equals(from_where)) {
            title1.setVisibility(View.VISIBLE);
            title2.setVisibility(View.GONE);
            current_activity_name.setText("注册");
        } else {
            title1.setVisibility(View.GONE);
            title2.setVisibility(View.VISIBLE);
            login_page_title.setText("注册");
            login_page_register.setVisibility(View.GONE);
        }
        // The same preferences file is read here for the experience amount and written on a
        // successful registration.
        sp = getSharedPreferences("lanvevo", Context.MODE_PRIVATE);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The phone field takes focus first. This also decides which branch of onTextChanged runs
        // until the user moves focus elsewhere.
        register_activity_phone_num.setFocusableInTouchMode(true);
        register_activity_phone_num.setFocusable(true);
        register_activity_phone_num.requestFocus();
        Context context = RegisterActivity.this;
        progressDialog = DialogUtil.getLoginDialog(context, LayoutInflater.from(context).inflate(R.layout.dialog_content_view, null));

        // The keyboard request is delayed by 500 ms through a one-shot java.util.Timer. The task
        // runs on the Timer's own background thread, not on the UI thread.
        new Timer().schedule(new TimerTask() {
            public void run() {
                imm.showSoftInput(register_activity_phone_num, 0);
            }
        }, 500);

        // A missing or empty EXPERIENCE_AMOUNT hides the banner. Otherwise the stored string is
        // inserted into the banner message as it is, without formatting.
        String amt = sp.getString("EXPERIENCE_AMOUNT", "");
        if (!TextUtils.isEmpty(amt)) {
            register_activity_experience_text.setText("现在注册即可获得¥" + amt + "体验金");
            register_activity_experience_layout.setVisibility(View.VISIBLE);
        } else {
            register_activity_experience_layout.setVisibility(View.GONE);
        }
    }


    /**
     * Runs for edits to any of the three bound fields but acts on whichever field has focus. If
     * the text is non-empty, it shows that field's clear icon and turns the button red only when
     * the other two fields are also non-empty. For example, with phone "138" and password "abc123"
     * but no code, the button keeps its current look. The button stays clickable either way, and
     * click re-validates everything.
     */
    @OnTextChanged({R.id.register_activity_phone_num, R.id.register_activity_password, R.id.register_activity_verification_code})
    void onTextChanged(CharSequence s, int start, int before, int count) {
        String phone = register_activity_phone_num.getText().toString().trim();
        String pwd = register_activity_password.getText().toString().trim();
        String authcode = register_activity_verification_code.getText().toString().trim();
        // s is the edited field's text, so length 0 means that field has just been emptied.
        if (s.length() > 0) {
            if (register_activity_phone_num.hasFocus()) {//正在操作
                registerActivityClearPhone.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(authcode)) {
                    register_activity_confirm_button.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                }
            } else if (register_activity_verification_code.hasFocus()) {//正在操作
                registerActivityClearAuthCode.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(phone)) {
                    register_activity_confirm_button.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                }
            } else if (register_activity_password.hasFocus()) {//正在操作
                registerActivityClearPassword.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(authcode)) {
                    register_activity_confirm_button.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                }
            } else if (register_activity_referrer_phone_num.hasFocus()) {//正在操作
                register_activity_clear_referrer_phone_num.setVisibility(View.VISIBLE);
            }
        } else {//长度为0时
            // Any field becoming empty greys the button, because a required value is now missing,
            // whatever the other fields hold.
            register_activity_confirm_button.setBackgroundResource(R.drawable.un_clickable_button_bg);
            if (register_activity_phone_num.hasFocus()) {//正在操作
                // The phone clear icon goes GONE while the other clear icons go INVISIBLE,
                // matching what the matching clear-click branches set.
                registerActivityClearPhone.setVisibility(View.GONE);
            } else if (register_activity_verification_code.hasFocus()) {//正在操作
                registerActivityClearAuthCode.setVisibility(View.INVISIBLE);
            } else if (register_activity_password.hasFocus()) {//正在操作
                registerActivityClearPassword.setVisibility(View.INVISIBLE);
            } else if (register_activity_referrer_phone_num.hasFocus()) {//正在操作
                register_activity_clear_referrer_phone_num.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Touches that reach the activity, that is, ones no child view consumed, hide the soft
     * keyboard when a focused view has a window token. The event is still passed on to the default
     * handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (imm.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Dispatches every bound tap by view id. Reading the phone text first means the register
     * branch and the auth-code callbacks both see the number as typed at the moment of this tap.
     */
    @OnClick({R.id.agreement_unchecked_layout, R.id.register_activity_use_agreement, R.id.register_activity_clear_password, R.id.register_activity_clear_auth_code, R.id.register_activity_clear_phone, R.id.register_activity_get_auth_code, R.id.register_activity_clear_referrer_phone_num, R.id.register_activity_has_referrer_layout, R.id.register_activity_show_password, R.id.register_activity_confirm_button, R.id.to_login_page, R.id.login_page_cancel, R.id.back})
    void click(View view) {
        phone = register_activity_phone_num.getText().toString().trim();
        switch (view.getId()) {
            case R.id.login_page_cancel:
            case R.id.back://返回
                // Both back controls hide the keyboard before finishing, using the same guard as
                // onTouchEvent so a missing focus or token is skipped.
                if (imm.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
                finish();
                break;
            case R.id.to_login_page://去登录
                // When opened from the login screen, finishing returns to it. Otherwise a login
                // screen is started and tagged with this activity's name, and this activity stays
                // on the back stack.
                if (LoginActivity.class.getSimpleName().equals(from_where)) {
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(RegisterActivity.this, LoginActivity.class);
                    intent.putExtra("FROM_WHERE",RegisterActivity.class.getSimpleName());
                    startActivity(intent);
                }
                break;
            case R.id.register_activity_confirm_button:
                // Checks run in a fixed order and stop at the first failure with one toast:
                // agreement, connectivity, phone, code, password present, then password length.
                // For example, a 5-character password fails the last check and no request is sent.
                if (!check_agreement) {
                    ToastUtil.showToast(RegisterActivity.this, "请先同意投资注册协议",
                            ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    return;
                }
                String authCode = register_activity_verification_code.getText().toString().trim();
                String password = register_activity_password.getText().toString().trim();
                if (!NetWorkUtil.isNetOn(RegisterActivity.this)) {
                    ToastUtil.showToast(RegisterActivity.this, "网络无法连接",
                            ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    return;
                }
                if ("".equals(phone) || phone == null) {
                    ToastUtil.showToast(RegisterActivity.this, "请输入手机号",
                            ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    return;
                }
                if ("".equals(authCode) || authCode == null) {
                    ToastUtil.showToast(RegisterActivity.this, "请输入验证码",
                            ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    return;
                }
                if ("".equals(password) || password == null) {
                    ToastUtil.showToast(RegisterActivity.this, "请输入密码",
                            ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    return;
                }
                // Length is measured after trimming, so leading and trailing spaces do not count
                // toward the 6 to 16 range.
                if (password.length() < 6 || password.length() > 16) {
                    ToastUtil.showToast(RegisterActivity.this, "密码长度为6-16个字符",
                            ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    return;
                }
                // Checked only after validation, so repeated taps on an invalid form still toast
                // each time. When it reports true, only the network submission is dropped.
                if (DisplayUtil.isFastDoubleClick()) {
                    return;
                }
                // The referrer phone is read even when the referrer row is collapsed, and it may
                // be empty.
                String recommendedPerson = register_activity_referrer_phone_num.getText().toString().trim();
                progressDialog.show();

                // The channel comes from app metadata through DisplayUtil. The token is whatever
                // the last successful code request stored, and it is null if none succeeded.
                String channel = DisplayUtil.getAppMetaData();
                authService.register("android", phone, token, authCode, password, recommendedPerson, channel, OnResult.on(RegisterActivity.this, new OnResult.Success<RegisterResultBean>() {
                    @Override
                    public void success(RegisterResultBean model, Response response) {
                        // A null error in the body means success. Otherwise the server's message
                        // is shown and the form is left as it is for another attempt.
                        if (model.error == null) {
                            // commit writes the flag synchronously before any navigation happens.
                            sp.edit().putBoolean("IS_SHOW_NOTIFICATION", false).commit();
                            User user = model.getUser();
                            // Risk level is set locally to 1 with its description before saving,
                            // so the stored user starts at that level whatever the response
                            // carried.
                            user.setRisk_level_desc("保守型");
                            user.setRisk_level(1);
                            // The session is saved before the bus event is posted, so listeners
                            // handling registerSuccess can already find the stored token and user.
                            sessionService.saveTokenAndUser(model.getToken(), user);
                            bus.post(new ObjectEvent("registerSuccess", model.getToken()));

                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // The gesture-password screen receives the new user's id and a
                            // FROM_WHERE tag so it knows it was reached from registration.
                            Intent intent = new Intent();
                            intent.putExtra("USER_ID", user.getId());
                            intent.putExtra("FROM_WHERE", "RegisterActivity");
                            intent.setClass(RegisterActivity.this, CreateGesturePasswordActivity.class);
                            startActivity(intent);

                            // The caller receives result code 4008. The DAYS extra is added only
                            // when the response carries reward_remain_days, narrowed to int.
                            Intent data = new Intent();
                            Long reward_remain_days = model.getReward_remain_days();
                            if (reward_remain_days != null) {
                                data.putExtra("DAYS", reward_remain_days.intValue());
                            }
                            setResult(4008, data);
                            finish();
                        } else {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            ToastUtil.showToast(RegisterActivity.this, model.error.msg,
                                    ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                        }
                    }
                }, new OnResult.Failure() {
                    @Override
                    public void failure(Context applicationContext, RetrofitError error) {
                        // Any transport failure dismisses the spinner and shows the generic
                        // network message; the RetrofitError details are not shown.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ToastUtil.showToast(RegisterActivity.this, "网络无法连接",
                                ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    }
                }));
                break;
            case R.id.register_activity_show_password://密码显示&隐藏
                // The flag reflects the state before the tap: a masked password is revealed and
                // the icon switches to the close variant, and the reverse when it is already
                // visible.
                if (isHidden) {
                    //设置EditText文本为可见的
                    register_activity_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    registerActivityShowPassword.setImageResource(R.mipmap.close_show_password);
                } else {
                    //设置EditText文本为隐藏的
                    register_activity_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    registerActivityShowPassword.setImageResource(R.mipmap.show_password);
                }
                isHidden = !isHidden;
                register_activity_password.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence = register_activity_password.getText();
                if (charSequence != null) {
                    // An EditText's text is Editable, which is Spannable, so this cast holds for
                    // the password field.
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
            case R.id.register_activity_has_referrer_layout://是否有推荐人
                // Only the blank row's visibility and the icon change here. The referrer text
                // itself is kept and still sent on submit.
                if (!isReferrerOpen) {
                    register_activity_referrer_blank_layout.setVisibility(View.VISIBLE);
                    register_activity_referrer_pic.setImageResource(R.mipmap.has_referrer);
                    isReferrerOpen = true;
                } else {
                    register_activity_referrer_blank_layout.setVisibility(View.GONE);
                    register_activity_referrer_pic.setImageResource(R.mipmap.has_no_referrer);
                    isReferrerOpen = false;
                }
                break;
            case R.id.register_activity_clear_referrer_phone_num:
                // Clearing through setText fires onTextChanged. Only the phone field is bound
                // there, so this referrer clear triggers it only for phone edits.
                register_activity_referrer_phone_num.setText("");
                register_activity_clear_referrer_phone_num.setVisibility(View.INVISIBLE);
                break;
            case R.id.register_activity_clear_phone:
                // setText("") re-enters onTextChanged with empty text, which greys the confirm
                // button and hides the clear icon of the focused field.
                register_activity_phone_num.setText("");
                registerActivityClearPhone.setVisibility(View.GONE);
                break;
            case R.id.register_activity_get_auth_code:
                // While the countdown runs, onTick sets a label containing the retry prefix
                // checked here, so a tap during the countdown is ignored until onFinish restores
                // the label.
                String code = registerActivityGetAuthCode.getText().toString().trim();
                if (code.contains("重新")) {
                    return;
                }
                // An empty phone uses a plain Toast rather than ToastUtil. Only the length is
                // checked locally: exactly 11 characters, so a 10-digit entry is rejected without
                // a request.
                if ("".equals(phone) || phone == null) {
                    Toast.makeText(RegisterActivity.this, "请输入手机号", Toast.LENGTH_LONG).show();
                } else if (phone.length() != 11) {
                    ToastUtil.showToast(RegisterActivity.this, "请输入正确的手机号",
                            ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    return;
                } else {
                    // Two chained requests. The first returns a challenge code; encryptCode hashes
                    // it, and the second request asks for the SMS. An empty challenge ends the
                    // chain with no toast and no countdown.
                    authService.getCodeBeforeAuthCode("android", phone,
                            OnResult.on(RegisterActivity.this, new OnResult.Success<CodeBean>() {
                                        @Override
                                        public void success(CodeBean model, Response response) {
                                            if (model.error == null) {
                                                if (!TextUtils.isEmpty(model.getCode())) {
                                                    String encodeCode = encryptCode(model.getCode());
                                                    // The second argument of getAuthCode is sent as an
                                                    // empty string, and the hashed challenge goes in the
                                                    // following slot.
                                                    authService.getAuthCode("android", phone, "", encodeCode,
                                                            OnResult.on(RegisterActivity.this, new OnResult.Success<AuthCodeResponseBean>() {
                                                                        @Override
                                                                        public void success(AuthCodeResponseBean model, Response response) {
                                                                            if (model.error == null) {
                                                                                // On success the countdown starts, the button turns
                                                                                // grey, and the returned token is saved for
                                                                                // register. A later successful request overwrites
                                                                                // the token.
                                                                                timer.start();
                                                                                registerActivityGetAuthCode.setBackgroundColor(Color.rgb(205, 205, 205));
                                                                                ToastUtil.showToast(RegisterActivity.this, "短信验证码已发送,10分钟内有效",
                                                                                        ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                                                                token = model.getToken();
                                                                            } else {
                                                                                ToastUtil.showToast(RegisterActivity.this, model.error.msg,
                                                                                        ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                                                            }
                                                                        }
                                                                    }, new OnResult.Failure() {
                                                                        @Override
                                                                        public void failure(Context applicationContext, RetrofitError error) {
                                                                            // A failure in the second request shows the
                                                                            // RetrofitError message, while a failure in the
                                                                            // first shows the fixed network message.
                                                                            ToastUtil.showToast(RegisterActivity.this, error.getMessage(),
                                                                                    ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                                                        }
                                                                    }
                                                            )
                                                    );
                                                }
                                            } else {
                                                ToastUtil.showToast(RegisterActivity.this, model.error.msg,
                                                        ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                            }

                                        }
                                    }, new OnResult.Failure() {
                                        @Override
                                        public void failure(Context applicationContext, RetrofitError error) {
                                            ToastUtil.showToast(RegisterActivity.this, "网络无法连接",
                                                    ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                        }
                                    }
                            )
                    );
                }
                break;
            case R.id.register_activity_clear_auth_code:
                // setText("") fires onTextChanged, which hides the focused field's clear icon and
                // greys the confirm button.
                register_activity_verification_code.setText("");
                registerActivityClearAuthCode.setVisibility(View.INVISIBLE);
                break;
            case R.id.register_activity_clear_password:
                register_activity_password.setText("");
                registerActivityClearPassword.setVisibility(View.INVISIBLE);
                break;
            case R.id.register_activity_use_agreement://投资用户协议
                // Opens the agreement page in PrivacyAgreementActivity, passing a title and a
                // relative path rather than a full URL.
                Intent intent = new Intent();
                intent.setClass(this, PrivacyAgreementActivity.class);
                intent.putExtra("TITLE", "注册协议");
                intent.putExtra("URL", "/activity/register-agreement");
                startActivity(intent);
                break;
            case R.id.agreement_unchecked_layout:
                if (check_agreement) {
                    agreement_unchecked_pic.setImageResource(R.mipmap.agreement_unchecked);
                    check_agreement = false;
                } else {
                    agreement_unchecked_pic.setImageResource(R.mipmap.agreement_checked);
                    check_agreement = true;
                }
                break;
        }
    }

    /**
     * 46 000 ms in total with 1000 ms ticks. Each tick shows the whole seconds left; for example,
     * 3200 ms left shows 3, because integer division drops the remainder. The retry-prefixed label
     * blocks new code requests, and onFinish restores the default label and the orange background,
     * which allows them again.
     */
    private CountDownTimer timer = new CountDownTimer(46000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            registerActivityGetAuthCode.setText("重新获取(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            registerActivityGetAuthCode.setText("获取验证码");
            registerActivityGetAuthCode.setBackgroundColor(Color.rgb(253, 149, 95));
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end, and session resume and pause, are reported in matching pairs keyed
        // by this class's simple name.
        MobclickAgent.onPageStart(RegisterActivity.class.getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(RegisterActivity.class.getSimpleName());
        MobclickAgent.onPause(this);
    }

    /**
     * Double MD5. First the challenge bytes are hashed, in the platform default charset. Then the
     * 16-byte digest is framed by one fixed byte in front and one behind, 18 bytes in all, and
     * hashed again, giving 32 uppercase hex characters. Any exception leaves result empty, and
     * that empty string is what gets sent as the code.
     */
    private String encryptCode(String code) {
        String result = "";
        try {
            // 获取第1次hash
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(code.getBytes());
            // The digest is turned into hex and decoded straight back into the same 16 bytes.
            // Guava's base16 decoder accepts this text because byteArrayToHex emits uppercase
            // digits.
            String md5Code = byteArrayToHex(md5.digest());
            byte[] bytes = BaseEncoding.base16().decode(md5Code);
            // Two extra slots: index 0 and the last index hold the fixed bytes, and the digest
            // fills indexes 1 to 16.
            byte[] newByte = new byte[bytes.length + 2];
            for (int i = 0; i < bytes.length; i++) {
                newByte[i + 1] = bytes[i];
            }
            // Each hex pair decodes to exactly one byte, so only element 0 of each array is used.
            byte[] doubleToLast = BaseEncoding.base16().decode("7A");
            byte[] last = BaseEncoding.base16().decode("7B");
            newByte[0] = doubleToLast[0];
            newByte[newByte.length - 1] = last[0];
            // 获取第2次hash
            MessageDigest md5_this = MessageDigest.getInstance("MD5");
            md5_this.update(newByte);
            result = byteArrayToHex(md5_this.digest());
            // byteArrayToHex already emits uppercase, so this step leaves the text unchanged.
            result = result.toUpperCase();
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Each byte yields two characters, high nibble first. The unsigned shift plus the mask 15
     * keeps negative bytes in range: (byte) 0xAF gives 'A' then 'F'. An empty array gives an empty
     * string.
     */
    public static String byteArrayToHex(byte[] bytes) {
        char[] hexChar = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        int len = bytes.length;
        // len << 1 reserves two characters per byte.
        char[] chars = new char[len << 1];
        int i = 0;
        for (byte bt : bytes) {
            chars[i++] = hexChar[(bt >>> 4) & 15];
            chars[i++] = hexChar[bt & 15];
        }
        return new String(chars);
    }
}
