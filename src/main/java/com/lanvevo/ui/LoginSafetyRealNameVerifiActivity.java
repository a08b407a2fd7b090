/*
 * Runs a security check before a password reset. The user's name and phone, passed in with a
 * token, are shown read-only, and the user types an ID card number and an SMS code. The get-code
 * button starts a countdown on its label and asks AuthService to send a code to the user's phone.
 * The next button checks both inputs locally, then chains two server calls: first the ID card
 * check, then the code check. Only when both pass does it open LoginPasswordResetActivity with the
 * same token and user, and toasts report server errors and network failures along the way.
 */
package com.lanvevo.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.bean.AuthCodeResponse;
import com.lanvevo.bean.CheckIdCardNumResultBean;
import com.lanvevo.bean.VerifyAuthCodeResponse;
import com.lanvevo.domain.User;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.AuthService;
import com.lanvevo.util.ToastUtil;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class LoginSafetyRealNameVerifiActivity extends BaseActivity {

    InputMethodManager imm;
    /**
     * Holds the phone field's input type as read in initData; nameType, idCardType and
     * authCodeType below do the same for their fields.
     */
    int phoneType;

    int nameType;
    int idCardType;
    int authCodeType;
    /**
     * Session token from the launching intent, sent with each AuthService call and forwarded to
     * the reset screen.
     */
    private String token;

    /**
     * User from the launching intent's USER extra; supplies the shown name and masked phone, the
     * real phone the code is sent to, and is forwarded on success.
     */
    private User user;

    @BindView(R.id.current_activity_name)
    TextView current_activity_name;
    @BindView(R.id.real_name_verify_phone)
    EditText realNameVerifyPhone;
    @BindView(R.id.real_name_verify_clear_phone)
    ImageView realNameVerifyClearPhone;
    @BindView(R.id.real_name_verify_name)
    EditText realNameVerifyName;
    @BindView(R.id.real_name_verify_clear_name)
    ImageView realNameVerifyClearName;
    @BindView(R.id.real_name_verify_id_card)
    EditText realNameVerifyIdCard;
    @BindView(R.id.real_name_verify_clear_id_card)
    ImageView realNameVerifyClearIdCard;
    @BindView(R.id.real_name_verify_auth_code)
    EditText realNameVerifyAuthCode;
    @BindView(R.id.real_name_verify_clear_auth_code)
    ImageView realNameVerifyClearAuthCode;
    @BindView(R.id.real_name_verify_content)
    LinearLayout realNameVerifyContent;
    @BindView(R.id.real_name_verify_get_auth_code)
    TextView real_name_verify_get_auth_code;

    @Inject
    AuthService authService;

    /**
     * 46 s countdown ticking once a second, started by each get-code click before the request is
     * sent, so it runs whether or not the request succeeds.
     */
    private CountDownTimer timer = new CountDownTimer(46000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so a tick with 12500 ms left shows 12.
            real_name_verify_get_auth_code.setText("重新获取(" + millisUntilFinished/1000 + ")");
        }

        @Override
        public void onFinish() {
            // When the countdown ends the label goes back to its get-code text and the background
            // is set to rgb(253, 149, 95).
            real_name_verify_get_auth_code.setText("获取验证码");
            real_name_verify_get_auth_code.setBackgroundColor(Color.rgb(253, 149, 95));
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_safety_real_name_verification);
        // Binding must follow setContentView so the views exist, and must come before initData,
        // which writes into the bound fields.
        ButterKnife.bind(this);
        // Injection fills authService, which the click handlers need.
        App.cmpt(this).inject(this);
        initData();
        setListener();
    }

    private void initData() {
        current_activity_name.setText("安全验证");
        // Records each field's input type as set by the layout, before anything below changes the
        // fields.
        phoneType = realNameVerifyPhone.getInputType();
        nameType = realNameVerifyName.getInputType();
        idCardType = realNameVerifyIdCard.getInputType();
        authCodeType = realNameVerifyAuthCode.getInputType();
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Both extras come from the launching activity; user is read straight away below, so it
        // must be present.
        user = (User) getIntent().getSerializableExtra("USER");
        token = getIntent().getStringExtra("TOKEN");
        realNameVerifyName.setText(user.getNickname());
        // The phone field shows the masked number, while the code request uses the unmasked secure
        // phone.
        realNameVerifyPhone.setText(user.getMask_secure_phone());
        // Name and phone are shown for reference only and cannot be edited.
        realNameVerifyName.setEnabled(false);
        realNameVerifyPhone.setEnabled(false);
    }

    void setListener() {


    }

    /**
     * Shared by the ID card and auth code fields; it shows a clear icon when the text is non-empty
     * and hides it, keeping its space, when empty.
     */
    @OnTextChanged({R.id.real_name_verify_id_card, R.id.real_name_verify_auth_code})
    void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            // The icon updated is the focused field's, chosen by focus rather than by which field
            // sent s; when neither field has focus nothing changes.
            if (realNameVerifyIdCard.hasFocus()) {
                realNameVerifyClearIdCard.setVisibility(View.VISIBLE);
            } else if (realNameVerifyAuthCode.hasFocus()) {
                realNameVerifyClearAuthCode.setVisibility(View.VISIBLE);
            }
        } else {
            if (realNameVerifyIdCard.hasFocus()) {
                realNameVerifyClearIdCard.setVisibility(View.INVISIBLE);
            } else if (realNameVerifyAuthCode.hasFocus()) {
                realNameVerifyClearAuthCode.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * One handler for back, get-code and next, dispatched by view id.
     */
    @OnClick({R.id.back, R.id.real_name_verify_get_auth_code, R.id.safety_verification_next})
    void click(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.real_name_verify_get_auth_code:
                timer.start();
                // A non-null error in the response carries the server's message, which is shown
                // instead of the code-sent notice.
                authService.getChangePasswordAuthCode("android", token, user.getSecure_phone(), OnResult.on(this, new OnResult.Success<AuthCodeResponse>() {
                    @Override
                    public void success(AuthCodeResponse authCodeResponse, Response response) {
                        if (authCodeResponse.error == null) {
                            ToastUtil.showToast(LoginSafetyRealNameVerifiActivity.this, "短信验证码已发送，10分钟内有效", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                        } else {
                            ToastUtil.showToast(LoginSafetyRealNameVerifiActivity.this, authCodeResponse.error.msg, ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                        }
                    }
                }, new OnResult.Failure() {
                    @Override
                    public void failure(Context context, RetrofitError error) {
                        // A transport failure shows a generic network error toast; the countdown
                        // keeps running.
                        Toast.makeText(LoginSafetyRealNameVerifiActivity.this, "网络连接异常", Toast.LENGTH_LONG).show();
                    }
                }));
                break;
            case R.id.safety_verification_next:
                // Trimmed input, so whitespace-only counts as empty.
                String tempIdCard = realNameVerifyIdCard.getText().toString().trim();
                String tempAuthCode = realNameVerifyAuthCode.getText().toString().trim();

                // The local checks only reject empty input and leave the ID card's format to the
                // server. The ID card is checked first, so when both fields are blank the ID card
                // prompt is the one shown.
                if (TextUtils.isEmpty(tempIdCard)) {
                    Toast.makeText(this, "请输入正确的身份证号", Toast.LENGTH_LONG).show();
                    break;
                }

                if (TextUtils.isEmpty(tempAuthCode)) {
                    Toast.makeText(this, "请输入正确的验证码", Toast.LENGTH_LONG).show();
                    break;
                }
                // The ID card is checked with the platform first; only a number it confirms goes on
                // to the auth code check. The number is upper-cased, so an x check character is
                // sent as X.
                authService.checkIdCardNumber("android", token, tempIdCard.toUpperCase(), OnResult.on(this, new OnResult.Success<CheckIdCardNumResultBean>() {
                    @Override
                    public void success(CheckIdCardNumResultBean checkIdCardNumResultBean, Response response) {
                        // A server error ends the chain with its message, and a result without a
                        // valid ID ends it with a prompt to enter a verified ID; verifyAuthCode is
                        // not called in either case.
                        if (checkIdCardNumResultBean.error != null) {
                            ToastUtil.showToast(LoginSafetyRealNameVerifiActivity.this, checkIdCardNumResultBean.error.msg, ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                            return;
                        }
                        if (!checkIdCardNumResultBean.isHas_valid()) {
                            ToastUtil.showToast(LoginSafetyRealNameVerifiActivity.this, "请输入已验证的身份证号", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                            return;
                        }
                        // Runs only after the ID card check passed; tempAuthCode is effectively
                        // final, so the nested callback can capture it.
                        authService.verifyAuthCode("android", token, tempAuthCode, OnResult.on(LoginSafetyRealNameVerifiActivity.this, new OnResult.Success<VerifyAuthCodeResponse>() {
                            @Override
                            public void success(VerifyAuthCodeResponse verifyAuthCodeResponse, Response response) {
                                // Three outcomes: an error shows its message, success opens the
                                // reset screen, and no error without success is treated as a wrong
                                // code.
                                if(verifyAuthCodeResponse.error == null) {
                                    if(verifyAuthCodeResponse.isSuccess()) {
                                        // The reset screen gets the same TOKEN and USER extras
                                        // this screen read; this activity is not finished, so back
                                        // returns here.
                                        Intent intent = new Intent();
                                        intent.putExtra("TOKEN", token);
                                        intent.putExtra("USER", user);
                                        intent.setClass(LoginSafetyRealNameVerifiActivity.this, LoginPasswordResetActivity.class);
                                        startActivity(intent);
                                    } else {
                                        ToastUtil.showToast(LoginSafetyRealNameVerifiActivity.this, "请输入正确的验证码", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                    }
                                } else {
                                    ToastUtil.showToast(LoginSafetyRealNameVerifiActivity.this, verifyAuthCodeResponse.error.msg, ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                }
                            }
                        }, new OnResult.Failure() {
                            @Override
                            public void failure(Context context, RetrofitError error) {
                                Toast.makeText(LoginSafetyRealNameVerifiActivity.this, "网络连接异常", Toast.LENGTH_LONG).show();
                            }
                        }));
                    }
                }, new OnResult.Failure() {
                    @Override
                    public void failure(Context context, RetrofitError error) {
                        Toast.makeText(LoginSafetyRealNameVerifiActivity.this, "网络连接异常", Toast.LENGTH_LONG).show();
                    }
                }));

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end use the same page name in onResume and onPause so the analytics SDK
        // can pair them.
        MobclickAgent.onPageStart("LoginSafetyRealNameVerifiActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LoginSafetyRealNameVerifiActivity");
        MobclickAgent.onPause(this);
    }
}
