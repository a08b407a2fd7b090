/*
 * Lets the user set a new login password, using a token read from the launching intent's "TOKEN"
 * extra. onCreate binds the views, injects authService and then runs initData. Text edits switch
 * the clear icon and the confirm button's background, and click dispatches on the clicked view's
 * id. On confirm the trimmed password is checked for a length of 6–16 and sent with
 * settingNewPassword. A successful reply shows a toast and queues message 1 to handler after 3000
 * ms. The handler hides the keyboard and finishes, and onDestroy drops that message if it is still
 * pending.
 */
package com.lanvevo.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.bean.AuthCodeResponse;
import com.lanvevo.domain.User;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.AuthService;
import com.lanvevo.util.ToastUtil;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 重置登录密码
 */

public class LoginPasswordResetActivity extends BaseActivity {

    @BindView(R.id.reset_login_password)
    EditText resetLoginPassword;
    @BindView(R.id.reset_login_password_confirm)
    Button reset_login_password_confirm;
    @BindView(R.id.reset_login_show_password)
    ImageView reset_login_show_password;
    @BindView(R.id.current_activity_name)
    TextView current_activity_name;
    @BindView(R.id.reset_login_password_content)
    LinearLayout resetLoginPasswordContent;
    @BindView(R.id.reset_login_clear_password)
    ImageView resetLoginClearPassword;
    /**
     * True while the field masks its text. Each show-password click flips it after choosing the
     * matching transformation and icon.
     */
    private boolean isHidden = true;
    /**
     * Null when the intent has no "TOKEN" extra; it is passed as is to settingNewPassword.
     */
    private String token;
    private User user;

    @Inject
    AuthService authService;
    private InputMethodManager imm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_password_resetting_activity);
        // Binding must come before initData, which writes to current_activity_name. Injection must
        // come before any confirm click, which uses authService.
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        initData();
    }

    private void initData() {
        current_activity_name.setText("重置登录密码");
        token = getIntent().getStringExtra("TOKEN");
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    @OnTextChanged(R.id.reset_login_password)
    void onTextChanged(CharSequence ch, int a, int b, int c) {
        if (ch.length() > 0) {
            resetLoginClearPassword.setVisibility(View.VISIBLE);
            reset_login_password_confirm.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
        } else {
            resetLoginClearPassword.setVisibility(View.INVISIBLE);
            reset_login_password_confirm.setBackgroundResource(R.drawable.un_clickable_button_bg);
        }

    }

    @OnClick({R.id.back, R.id.reset_login_clear_password, R.id.reset_login_show_password,
            R.id.reset_login_password_confirm})
    void click(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.reset_login_clear_password:
                // setText("") also triggers onTextChanged with length 0, which greys the button as
                // well.
                resetLoginPassword.setText("");
                resetLoginClearPassword.setVisibility(View.INVISIBLE);
                break;
            case R.id.reset_login_show_password:
                if (isHidden) {
                    // HideReturnsTransformationMethod shows the text in plain form.
                    // PasswordTransformationMethod masks it again.
                    resetLoginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    reset_login_show_password.setImageResource(R.mipmap.close_show_password);
                } else {
                    resetLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    reset_login_show_password.setImageResource(R.mipmap.show_password);
                }

                isHidden = !isHidden;
                resetLoginPassword.postInvalidate();
                Editable e;
                // Moves the cursor to the end of the text after the switch, for example to index 8
                // for an eight-character password.
                e = resetLoginPassword.getText();
                if (e != null)
                    Selection.setSelection(e, e.length());
                break;
            case R.id.reset_login_password_confirm:
                // trim removes only leading and trailing spaces. "  abc123  " therefore counts as
                // 6 characters and passes, while spaces in the middle still count.
                final String password = resetLoginPassword.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showToast(this, "请输入新密码", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC,
                            ToastUtil.Duration.LONG);
                } else if (password.length() >= 6 && password.length() <= 16) {
                    // The length bounds are inclusive, so 6 and 16 are accepted and 5 or 17 fall
                    // through to the length toast.
                    authService.settingNewPassword("android", token, password,
                            OnResult.on(this, new OnResult.Success<AuthCodeResponse>() {
                                @Override
                                public void success(AuthCodeResponse authCodeResponse, Response response) {
                                    // A failed response shows the message of its error object when
                                    // it carries one.
                                    if (authCodeResponse.error == null && authCodeResponse.isSuccess()) {
                                            ToastUtil.showToast(LoginPasswordResetActivity.this, "设置成功", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC,
                                                    ToastUtil.Duration.LONG);
                                            Message msg = new Message();
                                            msg.what = 1;
                                            // The 3000 ms delay leaves the success toast visible
                                            // before the handler closes the screen.
                                            handler.sendMessageDelayed(msg, 3000);
                                    } else if (authCodeResponse.error != null) {
                                            ToastUtil.showToast(LoginPasswordResetActivity.this, authCodeResponse.error.msg, ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC,
                                                    ToastUtil.Duration.LONG);
                                    }
                                }
                            }, new OnResult.Failure() {
                                @Override
                                public void failure(Context context, RetrofitError error) {
                                    // Every transport failure shows the same generic network
                                    // message, whatever the cause in error.
                                    ToastUtil.showToast(LoginPasswordResetActivity.this, "网络连接异常", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC,
                                            ToastUtil.Duration.LONG);

                                }
                            }));
                } else {
                    ToastUtil.showToast(this, "密码长度为6-16位，空格除外", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC,
                            ToastUtil.Duration.LONG);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Created when the activity is constructed, without an explicit Looper, so it runs on that
     * thread's looper. It handles only what == 1.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // imm is set in initData. The keyboard is hidden using the password field's window
                // token before the activity finishes.
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(resetLoginPassword.getWindowToken(), 0);
                }
                finish();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause.
        MobclickAgent.onPageStart("LoginPasswordResetActivity"); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LoginPasswordResetActivity"); // 保证 onPageEnd 在onPause 之前调用
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Passing null removes every pending message and callback, so the delayed finish never
            // reaches a destroyed activity.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
