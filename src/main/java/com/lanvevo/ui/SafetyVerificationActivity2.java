/*
 * Lets a user who is not signed in recover a password: they type a phone number, request a code
 * for it, then submit the code. A successful get-code reply supplies the token and the masked
 * ID-card name that the later steps need, so Next relies on an earlier get-code call in this same
 * activity. Once the code is accepted, the stored masked name picks between VerifyIdCardActivity2
 * and LoginPasswordResetActivity2. This activity stays open until a RESET_PASSWORD_SUCCESS event
 * arrives on the bus.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.bean.ResetPasswordGetAuthCodeBean;
import com.lanvevo.bean.ResetPasswordVerifyAuthCodeBean;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.AuthService;
import com.lanvevo.util.NetWorkUtil;
import com.lanvevo.util.ToastUtil;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

import static com.lanvevo.ext.retrofit.OnResult.on;

//找回密码时候的安全验证
public class SafetyVerificationActivity2 extends BaseActivity {

    @BindView(R.id.safety_verification_layout)
    View safetyVerificationLayout;

    @BindView(R.id.current_activity_name)
    TextView current_activity_name;

    @BindView(R.id.safety_verification_clear_phone)
    ImageView safetyVerificationClearPhone;
    @BindView(R.id.safety_verification_phone_2)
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

    /**
     * Null until a get-code reply arrives without an error; the verify request then sends it, and
     * it is passed on to the next screen.
     */
    private String token;

    InputMethodManager imm;

    /**
     * Set together with token from the get-code reply; whether it is empty picks the screen that
     * follows verification.
     */
    private String mask_idcard_name;//真实姓名

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.safety_verification_activity2);
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        initData();
        setListener();
    }

    private void initData() {
        current_activity_name.setText("安全验证");

        imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

        safetyVerificationAuthCode.getInputType();
        safetyVerificationPhone.getInputType();
    }

    private void setListener() {
    }

    /**
     * Bound to both fields, so a keystroke in either one re-evaluates the Next background from
     * both trimmed values. With a filled phone and an empty code the background stays unclickable,
     * and the first code character turns it red. Whitespace-only text has a length above zero but
     * trims to empty, so it does not turn Next red. A clear icon changes only for the field that
     * has focus.
     */
    @OnTextChanged({R.id.safety_verification_phone_2, R.id.safety_verification_auth_code})
    void onTextChanged(CharSequence text, int start, int before, int count) {

        if (0 < text.length()) {
            if (safetyVerificationAuthCode.hasFocus()) {
                safetyVerificationClearAuthCode.setVisibility(View.VISIBLE);
            }
            if (safetyVerificationPhone.hasFocus()) {
                safetyVerificationClearPhone.setVisibility(View.VISIBLE);
            }

            String phone = safetyVerificationPhone.getText().toString().trim();
            String auth_code = safetyVerificationAuthCode.getText().toString().trim();
            if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(auth_code)) {
                safetyVerificationNext.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
            }

        } else {
            if (safetyVerificationAuthCode.hasFocus()) {
                safetyVerificationClearAuthCode.setVisibility(View.INVISIBLE);
            }
            if (safetyVerificationPhone.hasFocus()) {
                safetyVerificationClearPhone.setVisibility(View.INVISIBLE);
            }

            String phone = safetyVerificationPhone.getText().toString().trim();
            String auth_code = safetyVerificationAuthCode.getText().toString().trim();
            // In this branch the changed field is empty, so this test always passes and Next is
            // reset.
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(auth_code)) {
                safetyVerificationNext.setBackgroundResource(R.drawable.un_clickable_button_bg);
            }
        }

    }

    @OnClick({R.id.safety_verification_next, R.id.back, R.id.safety_verification_clear_phone, R.id.safety_verification_clear_auth_code, R.id.safety_verification_get_auth_code})
    void click(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.safety_verification_clear_phone:
                // Setting empty text fires onTextChanged, but that callback skips the icon unless
                // the field has focus, so the icon is hidden here directly.
                safetyVerificationPhone.setText("");
                safetyVerificationClearPhone.setVisibility(View.INVISIBLE);
                break;
            case R.id.safety_verification_clear_auth_code:
                safetyVerificationAuthCode.setText("");
                safetyVerificationClearAuthCode.setVisibility(View.INVISIBLE);
                break;
            case R.id.safety_verification_get_auth_code:
                String phone = safetyVerificationPhone.getText().toString().trim();
                // Checks run in order before the network test: an empty field asks for a phone
                // number, and any length other than exactly 11 characters is rejected; a
                // 10-character entry never reaches the request.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast(SafetyVerificationActivity2.this, "请输入手机号", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    break;
                }
                if (phone.length() != 11) {
                    ToastUtil.showToast(SafetyVerificationActivity2.this, "请输入正确的手机号", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    break;
                }

                boolean netOn = NetWorkUtil.isNetOn(SafetyVerificationActivity2.this);
                if (netOn) {
                    // The timer only changes the label and colour here. Neither the error reply
                    // nor the failure callback cancels it, so the countdown runs to onFinish
                    // either way.
                    timer.start();
                    safetyVerificationGetAuthCode.setBackgroundColor(Color.rgb(205, 205, 205));
                    authService.resetPasswordSendAuthCode("android", phone, on(SafetyVerificationActivity2.this,
                            new OnResult.Success<ResetPasswordGetAuthCodeBean>() {
                                @Override
                                public void success(ResetPasswordGetAuthCodeBean resetPasswordGetAuthCodeBean, Response response) {
                                    if (resetPasswordGetAuthCodeBean.error == null) {
                                        ToastUtil.showToast(SafetyVerificationActivity2.this, "校验码已发送到您的手机，10分钟内输入有效", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                        // Only a reply without an error stores token and
                                        // mask_idcard_name; a later successful request overwrites
                                        // both.
                                        token = resetPasswordGetAuthCodeBean.getToken();
                                        mask_idcard_name = resetPasswordGetAuthCodeBean.getMask_idcard_name();
                                    } else {
                                        ToastUtil.showToast(SafetyVerificationActivity2.this, resetPasswordGetAuthCodeBean.error.msg, ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                    }
                                }
                            }, new OnResult.Failure() {
                                @Override
                                public void failure(Context context, RetrofitError error) {
                                    ToastUtil.showToast(SafetyVerificationActivity2.this, "网络无法连接，请检查网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                }
                            }));


                } else {
                    ToastUtil.showToast(SafetyVerificationActivity2.this, "网络无法连接，请检查网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                }


                break;
            case R.id.safety_verification_next:
                String auth_code2 = safetyVerificationAuthCode.getText().toString().trim();
                String phone2 = safetyVerificationPhone.getText().toString().trim();
                // The phone must be present, but its value is not sent; verification uses the
                // token from the get-code reply.
                if (TextUtils.isEmpty(phone2)) {
                    ToastUtil.showToast(SafetyVerificationActivity2.this, "请输入手机号", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    break;
                }
                if (TextUtils.isEmpty(auth_code2)) {
                    ToastUtil.showToast(SafetyVerificationActivity2.this, "请输入验证码", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    break;
                }

                boolean netOn2 = NetWorkUtil.isNetOn(SafetyVerificationActivity2.this);
                if (netOn2) {

                    // Sends the token stored by the last successful get-code reply together with
                    // the trimmed code.
                    authService.resetPasswordverifyAuthCode("android", token, auth_code2, on(SafetyVerificationActivity2.this, new OnResult.Success<ResetPasswordVerifyAuthCodeBean>() {
                        @Override
                        public void success(ResetPasswordVerifyAuthCodeBean resetPasswordVerifyAuthCodeBean, Response response) {
                            // Any reply without an error object counts as an accepted code.
                            if (resetPasswordVerifyAuthCodeBean.error == null) {
                               // A non-null, non-empty masked name goes to VerifyIdCardActivity2
                               // with NAME and TOKEN; otherwise LoginPasswordResetActivity2 gets
                               // only TOKEN. This activity does not finish here; getEventBus
                               // closes it later.
                               if(mask_idcard_name != null&&!"".equals(mask_idcard_name)){
                                   Intent in = new Intent();
                                   in.setClass(SafetyVerificationActivity2.this, VerifyIdCardActivity2.class);
                                   in.putExtra("NAME", mask_idcard_name);
                                   in.putExtra("TOKEN", token);
                                   SafetyVerificationActivity2.this.startActivity(in);
                               }
                                else{
                                   Intent intent = new Intent();
                                   intent.setClass(SafetyVerificationActivity2.this,LoginPasswordResetActivity2.class);
                                   intent.putExtra("TOKEN",token);
                                   SafetyVerificationActivity2.this.startActivity(intent);
                               }

                            } else {
                                ToastUtil.showToast(SafetyVerificationActivity2.this, resetPasswordVerifyAuthCodeBean.error.msg, ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                            }
                        }
                    }, new OnResult.Failure() {
                        @Override
                        public void failure(Context context, RetrofitError error) {
                            ToastUtil.showToast(SafetyVerificationActivity2.this, "网络无法连接，请检查网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                        }
                    }));


                } else {
                    ToastUtil.showToast(SafetyVerificationActivity2.this, "网络无法连接，请检查网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                }
                break;
        }
    }

    /**
     * Counts 46 seconds in 1-second ticks, and integer division gives the seconds shown: with
     * 12,800 ms left the label shows 12. The callbacks write to the bound label, so the timer must
     * not start before ButterKnife.bind.
     */
    private CountDownTimer timer = new CountDownTimer(46000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            safetyVerificationGetAuthCode.setText("重新获取(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            safetyVerificationGetAuthCode.setText("获取验证码");
            safetyVerificationGetAuthCode.setBackgroundColor(Color.rgb(253, 149, 95));
        }
    };


    /**
     * Otto calls this for each posted ObjectEvent while the activity is registered on the bus.
     * Only RESET_PASSWORD_SUCCESS closes the screen, so a finished reset does not leave the user
     * here, and the event's object is ignored.
     */
    @Subscribe
    public void getEventBus(ObjectEvent event) {
        String type = event.getStr();
        event.getObj();
        if ("RESET_PASSWORD_SUCCESS".equals(type)) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //统计页面
        MobclickAgent.onPageStart("SafetyVerificationActivity2");
        //统计时长
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page and session timing that onResume started; the page name must match the one
        // given to onPageStart.
        MobclickAgent.onPageEnd("SafetyVerificationActivity2");
        MobclickAgent.onPause(this);
    }
}
