/*
 * Screen where the user types an exchange code and an image captcha and submits both to
 * AuthService. On creation it binds views, injects SessionService and AuthService, reads the
 * session token and fetches the first captcha image; that token goes with every captcha and
 * exchange request. A shared text watcher enables the submit button only when both inputs have the
 * required lengths, and one click handler routes by view id. A SESSIONINVALID reply opens
 * LoginActivity and a LOGIN event reloads the token and captcha, while a successful exchange
 * resets the form through a delayed Handler message.
 */
package com.lanvevo.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.squareup.otto.Subscribe;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.bean.ExchangeCodeBean;
import com.lanvevo.bean.ImageCaptchaBean;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.AuthService;
import com.lanvevo.service.SessionService;
import com.lanvevo.util.ImageUtils;
import com.lanvevo.util.ToastUtil;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 我有兑换码界面
 */
public class ExchangeCodeActivity extends BaseActivity {
    /**
     * Message "what" value for the delayed form reset after a successful exchange; onDestroy
     * removes pending messages by this value.
     */
    private static final int TAG_FINISH = 0;
    @BindView(R.id.back)
    LinearLayout mBack;//返回
    @BindView(R.id.current_activity_name)
    TextView mCurrentActivityName;//当前页面名称
    @BindView(R.id.exchange_code_input)
    EditText mExchangeCodeInput;//兑换码输入框
    @BindView(R.id.clear_exchange_code_input)
    ImageView mClearExchangeCodeInput;//清除兑换码input框
    @BindView(R.id.auth_code_input)
    EditText mAuthCodeInput;//验证码输入框
    @BindView(R.id.auth_code)
    ImageView mAuthCode;//获取图片验证码
    @BindView(R.id.submit_button)
    Button mSubmitButton;//确定按钮

    @Inject
    SessionService sessionService;

    @Inject
    AuthService authService;

    /**
     * Session token read in initData and replaced on a LOGIN event; requests sent before that
     * event carry the old value.
     */
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exchange_code_activity);
        // Views are bound and services injected before initData, which reads sessionService and
        // writes to bound views; calling it earlier would hit null fields.
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        initData();
    }

    /**
     * 初始化所有数据
     */
    private void initData() {
        mCurrentActivityName.setText("我有兑换码");
        // Submit starts disabled until afterTextChanged sees both lengths met; this runs after
        // binding because attaching a click listener makes a view clickable again.
        mSubmitButton.setClickable(false);
        token = sessionService.getToken();
        // The first captcha request goes out here, so it already carries the token read on the
        // line above.
        getCaptcha();
    }

    /**
     * All four clickable views share this handler, which switches on the clicked view's id.
     */
    @OnClick({R.id.clear_exchange_code_input, R.id.auth_code, R.id.submit_button, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_exchange_code_input:
                mExchangeCodeInput.setText("");
                break;
            case R.id.auth_code:
                getCaptcha();
                break;
            case R.id.submit_button:
                String auth_code = mAuthCodeInput.getText().toString();
                String exchange_code = mExchangeCodeInput.getText().toString();
                // The exchange code is checked first, so with both fields empty only its toast
                // appears; a request is sent only when both are non-empty.
                if (TextUtils.isEmpty(exchange_code)) {
                    ToastUtil.showToast(this, "请输入正确的兑换码", ToastUtil.LayoutType.DOUBLE_LINE_TEXT_WITH_PIC, ToastUtil.Duration.SHORT);
                } else if (TextUtils.isEmpty(auth_code)) {
                    ToastUtil.showToast(this, "请输入正确的验证码", ToastUtil.LayoutType.DOUBLE_LINE_TEXT_WITH_PIC, ToastUtil.Duration.SHORT);
                } else {
                    exchangeCode(exchange_code, auth_code);
                }
                break;
            case R.id.back://返回
                finish();
                break;
        }
    }

    /**
     * Both inputs share this watcher, and the focused view tells which field s belongs to while
     * the other field is read directly. Example: with a 10-character exchange code and captcha
     * "ab1", 3 is not 4, so the button stays grey; a fourth captcha character enables it. With no
     * focused view nothing changes.
     */
    @OnTextChanged(value = {R.id.exchange_code_input, R.id.auth_code_input}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        View view = getCurrentFocus();
        if (view != null) {
            int id = view.getId();
            switch (id) {
                case R.id.exchange_code_input://兑换码输入框
                    if (!TextUtils.isEmpty(mAuthCodeInput.getText())
                            && mAuthCodeInput.getText().length() == 4
                            && !TextUtils.isEmpty(s.toString())
                            && s.toString().length() == 10) {
                        mSubmitButton.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                        mSubmitButton.setTextColor(getResources().getColor(R.color.white));
                        mSubmitButton.setClickable(true);
                    } else {
                        mSubmitButton.setTextColor(getResources().getColor(R.color.index_pro_type_income_text_color2));
                        mSubmitButton.setBackgroundResource(R.drawable.un_clickable_button_bg);
                        mSubmitButton.setClickable(false);
                    }
                    // Only the exchange-code field drives the clear icon; INVISIBLE hides it but
                    // keeps its place in the layout.
                    if (!TextUtils.isEmpty(s.toString())) {
                        mClearExchangeCodeInput.setVisibility(View.VISIBLE);
                    } else {
                        mClearExchangeCodeInput.setVisibility(View.INVISIBLE);
                    }
                    break;
                case R.id.auth_code_input://验证码输入框
                    if (!TextUtils.isEmpty(mExchangeCodeInput.getText())
                            && mExchangeCodeInput.getText().length() == 10
                            && !TextUtils.isEmpty(s.toString())
                            && s.toString().length() == 4) {
                        mSubmitButton.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                        mSubmitButton.setTextColor(getResources().getColor(R.color.white));
                        mSubmitButton.setClickable(true);
                    } else {
                        mSubmitButton.setTextColor(getResources().getColor(R.color.index_pro_type_income_text_color2));
                        mSubmitButton.setBackgroundResource(R.drawable.un_clickable_button_bg);
                        mSubmitButton.setClickable(false);
                    }
                    break;
            }
        }
    }

    /**
     * 获取验证码
     */
    private void getCaptcha() {
        // Requests a captcha for the current token. On success the result string is decoded from
        // Base64 into the bitmap shown in mAuthCode; a SESSIONINVALID error opens LoginActivity
        // and any other error is toasted. The failure callback does nothing, so the previous image
        // stays.
        authService.getCaptcha("android", token, OnResult.on(ExchangeCodeActivity.this, new OnResult.Success<ImageCaptchaBean>() {
            @Override
            public void success(ImageCaptchaBean imageCaptchaBean, Response response) {
                if (imageCaptchaBean.isSuccess()) {
                    Bitmap bitmap = ImageUtils.getBitmapFromBase64(imageCaptchaBean.getResult());
                    mAuthCode.setImageBitmap(bitmap);
                } else {
                    // The constant comes first so equals does not throw when error.name is null.
                    if ("SESSIONINVALID".equals(imageCaptchaBean.error.name)) {//sessionToken失效
                        Intent intent = new Intent(ExchangeCodeActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(ExchangeCodeActivity.this,
                                imageCaptchaBean.error.msg, ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    }
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {

            }
        }));
    }

    /**
     * Sends code and captcha with the session token. Success shows a toast and schedules
     * TAG_FINISH; SESSIONINVALID opens LoginActivity; any other error shows its message and
     * fetches a fresh captcha for the retry. A network failure shows a fixed toast and keeps the
     * current captcha.
     */
    private void exchangeCode(String code, String captcha) {
        authService.exchangeCode("android", token, code, captcha, OnResult.on(ExchangeCodeActivity.this, new OnResult.Success<ExchangeCodeBean>() {
            @Override
            public void success(ExchangeCodeBean exchangeCodeBean, Response response) {
                if (exchangeCodeBean.isSuccess()) {//提交兑换码成功
                    ToastUtil.showToast(ExchangeCodeActivity.this, "",
                            ToastUtil.LayoutType.DOUBLE_LINE_TEXT_WITH_PIC, ToastUtil.Duration.SHORT);
                    // The form is not reset here but 2500 ms later by mHandler.
                    mHandler.sendEmptyMessageDelayed(TAG_FINISH, 2500);
                } else {//兑换码提交失败
                    if ("SESSIONINVALID".equals(exchangeCodeBean.error.name)) {//sessionToken失效
                        Intent intent = new Intent(ExchangeCodeActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(ExchangeCodeActivity.this,
                                exchangeCodeBean.error.msg, ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.SHORT);
                        getCaptcha();//重新请求验证码
                    }
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {
                ToastUtil.showToast(ExchangeCodeActivity.this, "网络连接失败，请稍后再试",
                        ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.SHORT);
            }
        }));
    }

    /**
     * Created during activity construction, so it handles messages on the main thread and may
     * touch views. On TAG_FINISH it empties both inputs, hides the clear icon and loads a new
     * captcha; other values are ignored.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TAG_FINISH:
                    mAuthCodeInput.setText("");
                    mExchangeCodeInput.setText("");
                    mClearExchangeCodeInput.setVisibility(View.INVISIBLE);
                    getCaptcha();//刷新图片验证码
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Removing the pending reset keeps handleMessage from touching views or requesting a
            // captcha after the activity is destroyed.
            mHandler.removeMessages(TAG_FINISH);
            mHandler.removeMessages(1);
        }
    }

    /**
     * Otto delivers ObjectEvent here while this object is registered on a bus; only the "LOGIN"
     * string acts.
     */
    @Subscribe
    public void getEventBus(ObjectEvent event) {
        if ("LOGIN".equals(event.getStr())) {
            // The token is reloaded before getCaptcha so the new request uses the fresh session.
            token = sessionService.getToken();
            mAuthCodeInput.setText("");
            mExchangeCodeInput.setText("");
            getCaptcha();
        }
    }
}
