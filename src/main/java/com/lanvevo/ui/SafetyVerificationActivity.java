/*
 * Asks a signed-in user, identified by the USER and TOKEN extras, to confirm a code sent to their
 * stored secure phone before the next step of a password change. onCreate binds the views and
 * injects the services, then initData fills the masked phone from the intent. The get-code button
 * starts the shared countdown timer and calls getChangePasswordAuthCode; the label the timer
 * writes also blocks repeat requests. The Next button sends the typed code to verifyAuthCode, and
 * on success the masked user name in the reply decides which screen follows.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.bean.VerifyAuthCodeResponse;
import com.lanvevo.domain.User;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.AuthService;
import com.lanvevo.service.SessionService;
import com.lanvevo.util.ErrorUtil;
import com.lanvevo.util.NetWorkUtil;
import com.lanvevo.util.ToastUtil;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

import static com.lanvevo.ext.retrofit.OnResult.on;

public class SafetyVerificationActivity extends BaseActivity {

    @BindView(R.id.safety_verification_layout)
    View safetyVerificationLayout;

    @BindView(R.id.current_activity_name)
    TextView current_activity_name;

    @BindView(R.id.safety_verification_phone)
    EditText safetyVerificationPhone;

    @BindView(R.id.safety_verification_clear_auth_code)
    ImageView safetyVerificationClearAuthCode;
    @BindView(R.id.safety_verification_auth_code)
    EditText safetyVerificationAuthCode;
    @BindView(R.id.safety_verification_get_auth_code)
    TextView safetyVerificationGetAuthCode;

    @BindView(R.id.safety_verification_next)
    Button safetyVerificationNext;

    @Inject
    AuthService authService;

    @Inject
    SessionService sessionService;

    /**
     * Session token from the TOKEN extra; both requests send it, and it is forwarded to whichever
     * screen follows.
     */
    private String token;

    /**
     * Read from the USER extra and used without a null check, so the activity needs this extra to
     * start; get-code sends its secure phone, not the masked one shown.
     */
    private User user;

    /**
     * Looked up in initData; only the back button uses it, to close the keyboard before finishing.
     */
    InputMethodManager imm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.safety_verification_activity);
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        initData();
        setListener();
    }

    private void initData() {
        current_activity_name.setText("安全验证");

        Intent intent = getIntent();
        user = (User) intent.getSerializableExtra("USER");
        token = intent.getStringExtra("TOKEN");
        safetyVerificationPhone.setText(user.getMask_secure_phone());
        // The field shows only a masked number and is disabled, so the user cannot edit it; the
        // request takes the phone from user.getSecure_phone() instead.
        safetyVerificationPhone.setEnabled(false);
        imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

        safetyVerificationAuthCode.getInputType();
    }

    private void setListener() {
    }

    /**
     * Reacts only while the code field has focus, so text set while another view holds focus
     * leaves the clear icon and the Next background unchanged. Typing one character shows the
     * clear icon and makes Next red; deleting back to empty hides the icon and restores the
     * unclickable background. The background is only a visual cue: the Next handler checks for an
     * empty code itself.
     */
    @OnTextChanged({R.id.safety_verification_auth_code})
    void onTextChanged(CharSequence text, int start, int before, int count) {
        if (0 < text.length()) {
            if (safetyVerificationAuthCode.hasFocus()) {
                safetyVerificationClearAuthCode.setVisibility(View.VISIBLE);
                safetyVerificationNext.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
            }
        } else {
            if (safetyVerificationAuthCode.hasFocus()) {
                safetyVerificationClearAuthCode.setVisibility(View.INVISIBLE);
                safetyVerificationNext.setBackgroundResource(R.drawable.un_clickable_button_bg);
            }
        }
    }

    @OnClick({R.id.safety_verification_next, R.id.back, R.id.safety_verification_clear_auth_code, R.id.safety_verification_get_auth_code})
    void click(View v) {
        switch (v.getId()) {
            case R.id.back:
                // getCurrentFocus() supplies the window token, so the keyboard is hidden only when
                // some view holds focus.
                if (imm != null && imm.isActive() && getCurrentFocus() != null) { // 软盘开关状态
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), 0);
                }
                finish();
                break;
            case R.id.safety_verification_clear_auth_code:
                // Setting empty text fires onTextChanged, but that callback skips the icon when
                // the field lacks focus, so the icon is hidden here as well.
                safetyVerificationAuthCode.setText("");
                safetyVerificationClearAuthCode.setVisibility(View.INVISIBLE);
                break;
            case R.id.safety_verification_get_auth_code:
                // While the timer runs, onTick writes a label that starts with the prefix checked
                // here, so taps during the countdown do nothing; onFinish and the error paths
                // restore the original label, which lets taps through again.
                String auth_code = safetyVerificationGetAuthCode.getText().toString().trim();
                if (auth_code.contains("重新")) {
                    break;
                }

                boolean netOn = NetWorkUtil.isNetOn(SafetyVerificationActivity.this);
                if (netOn) {
                    // The timer starts before the request returns, so the button is locked while
                    // the call is pending. An error reply or a failure cancels it and resets the
                    // label and colour by hand, since cancel() does not call onFinish.
                    timer.start();
                    safetyVerificationGetAuthCode.setBackgroundColor(Color.rgb(205, 205, 205));
                    authService.getChangePasswordAuthCode("android", token, user.getSecure_phone(), on(SafetyVerificationActivity.this,
                            new OnResult.Success<AuthCodeResponse>() {
                                @Override
                                public void success(AuthCodeResponse authCodeResponse, Response response) {
                                    // A reply with no error but isSuccess() false shows nothing,
                                    // and the countdown keeps running.
                                    if (authCodeResponse.error == null) {
                                        if (authCodeResponse.isSuccess()) {
                                            ToastUtil.showToast(SafetyVerificationActivity.this, "校验码已经发送到您的手机，10分钟内有效", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                        }
                                    } else {
                                        timer.cancel();
                                        safetyVerificationGetAuthCode.setText("获取验证码");
                                        safetyVerificationGetAuthCode.setBackgroundColor(Color.rgb(253, 149, 95));
                                        // SESSIONINVALID hands the session to ErrorUtil.tokenOut
                                        // and also posts TOKEN_OUT on the bus for other listeners;
                                        // any other error just shows its message.
                                        if ("SESSIONINVALID".equals(authCodeResponse.error.name)) {
                                            ErrorUtil.tokenOut(authCodeResponse.error, SafetyVerificationActivity.this, sessionService);
                                            bus.post(new ObjectEvent("TOKEN_OUT", null));
                                        } else {
                                            ToastUtil.showToast(SafetyVerificationActivity.this, authCodeResponse.error.msg, ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                        }
                                    }
                                }
                            }, new OnResult.Failure() {
                                @Override
                                public void failure(Context context, RetrofitError error) {
                                    timer.cancel();
                                    safetyVerificationGetAuthCode.setText("获取验证码");
                                    safetyVerificationGetAuthCode.setBackgroundColor(Color.rgb(253, 149, 95));
                                    Toast.makeText(SafetyVerificationActivity.this, "网络无法连接，请检查网络连接", Toast.LENGTH_LONG).show();
                                }
                            }));
                } else {
                    ToastUtil.showToast(SafetyVerificationActivity.this, "网络无法连接，请检查网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                }


                break;
            case R.id.safety_verification_next:
                boolean netOn2 = NetWorkUtil.isNetOn(SafetyVerificationActivity.this);
                if (netOn2) {
                    String auth_code2 = safetyVerificationAuthCode.getText().toString().trim();

                    // An empty code sends nothing and shows no message.
                    if (!TextUtils.isEmpty(auth_code2)) {
                        authService.verifyAuthCode("android", token, auth_code2, on(SafetyVerificationActivity.this,
                                new OnResult.Success<VerifyAuthCodeResponse>() {
                                    @Override
                                    public void success(VerifyAuthCodeResponse verifyAuthCodeResponse, Response response) {
                                        if (verifyAuthCodeResponse.error == null) {
                                            if (verifyAuthCodeResponse.isSuccess()) {
                                                // An empty or null masked user name leads to
                                                // LoginPasswordResetActivity with only the token; a
                                                // non-empty one leads to VerifyIdCardActivity with
                                                // the name as NAME. Either way this activity
                                                // finishes, so Back on the next screen does not
                                                // return here.
                                                if ("".equals(verifyAuthCodeResponse.getMask_user_name()) || verifyAuthCodeResponse.getMask_user_name() == null) {
                                                    Intent in = new Intent();
                                                    in.setClass(SafetyVerificationActivity.this, LoginPasswordResetActivity.class);
                                                    in.putExtra("TOKEN", token);
                                                    SafetyVerificationActivity.this.startActivity(in);
                                                    finish();
                                                } else {
                                                    Intent intent = new Intent();
                                                    intent.setClass(SafetyVerificationActivity.this, VerifyIdCardActivity.class);
                                                    intent.putExtra("NAME", verifyAuthCodeResponse.getMask_user_name());
                                                    intent.putExtra("TOKEN", token);
                                                    SafetyVerificationActivity.this.startActivity(intent);
                                                    finish();
                                                }
                                            } else {
                                                // isSuccess() false with no error object is treated
                                                // as a wrong code.
                                                ToastUtil.showToast(SafetyVerificationActivity.this, "请输入正确的验证码", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                            }
                                        } else {
                                            // This path calls tokenOut but posts no TOKEN_OUT
                                            // event.
                                            if ("SESSIONINVALID".equals(verifyAuthCodeResponse.error.name)) {
                                                ErrorUtil.tokenOut(verifyAuthCodeResponse.error, SafetyVerificationActivity.this, sessionService);
                                            } else {
                                                ToastUtil.showToast(SafetyVerificationActivity.this, verifyAuthCodeResponse.error.msg, ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                            }
                                        }
                                    }
                                }, new OnResult.Failure() {
                                    @Override
                                    public void failure(Context context, RetrofitError error) {
                                        Toast.makeText(SafetyVerificationActivity.this, "网络无法连接，请检查网络连接", Toast.LENGTH_LONG).show();
                                    }
                                }));
                    }

                } else {
                    ToastUtil.showToast(SafetyVerificationActivity.this, "网络无法连接，请检查网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                }
                break;
        }
    }

    /**
     * Counts 46 seconds in 1-second ticks. Integer division of the remaining milliseconds gives
     * the seconds shown: with 45,300 ms left the label shows 45. The callbacks write to the bound
     * label, so start() must come after ButterKnife.bind.
     */
    private CountDownTimer timer = new CountDownTimer(46000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            safetyVerificationGetAuthCode.setText("重新获取(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            // Restores the label and background that the get-code tap changed; the restored label
            // no longer has the restart prefix, so the button accepts taps again.
            safetyVerificationGetAuthCode.setText("获取验证码");
            safetyVerificationGetAuthCode.setBackgroundColor(Color.rgb(253, 149, 95));
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        //统计页面
        MobclickAgent.onPageStart("SafetyVerificationActivity");
        //统计时长
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page and session timing that onResume started; the page name must match the one
        // given to onPageStart.
        MobclickAgent.onPageEnd("SafetyVerificationActivity");
        MobclickAgent.onPause(this);
    }
}
