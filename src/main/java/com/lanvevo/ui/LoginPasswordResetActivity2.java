/*
 * Lets the user set a new login password, using a token passed in the launching intent under the
 * key "TOKEN". Typing in the field toggles the clear icon and the confirm button background, and
 * the eye icon switches between masked and plain text. Confirm checks length, spaces and
 * connectivity before calling authService.resetPasswordsetPassword. A response without an error
 * shows a toast, posts a RESET_PASSWORD_SUCCESS event on the bus and queues a message that closes
 * the page three seconds later; onDestroy drops that pending message. MobclickAgent is told when
 * the page starts and ends in onResume and onPause.
 */
package com.lanvevo.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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

import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.bean.ResetPasswordSetPasswordBean;
import com.lanvevo.domain.User;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.AuthService;
import com.lanvevo.util.NetWorkUtil;
import com.lanvevo.util.ToastUtil;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Desc: 重置登录密码页面
 */
public class LoginPasswordResetActivity2 extends BaseActivity {

    @BindView(R.id.current_activity_name)
    TextView current_activity_name;
    @BindView(R.id.reset_login_password)
    EditText resetLoginPassword;
    @BindView(R.id.reset_login_clear_password)
    ImageView resetLoginClearPassword;
    @BindView(R.id.reset_login_password_content)
    LinearLayout resetLoginPasswordContent;
    @BindView(R.id.reset_login_show_password)
    ImageView reset_login_show_password;
    @BindView(R.id.reset_login_password_confirm)
    Button reset_login_password_confirm;
    private User user;
    /**
     * Reset token read from the intent in initData. It is null when the extra is absent, and it is
     * passed as it stands to the reset request.
     */
    private String token;
    /**
     * True while the field masks its text. It starts masked and flips on each tap of the show
     * icon.
     */
    private boolean isHidden = true;
    /**
     * Filled by App.cmpt(this).inject(this) in onCreate; the confirm branch of click needs it set.
     */
    @Inject
    AuthService authService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_password_resetting_activity2);
        // The views must be bound before initData writes the title. Injection must happen before
        // any confirm tap, because that tap uses authService.
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        initData();
    }

    private void initData() {
        current_activity_name.setText("重置登录密码");
        token = getIntent().getStringExtra("TOKEN");
    }

    /**
     * Runs on each edit of the password field. Any non-empty text shows the clear icon and the red
     * background. For example, deleting the last character leaves length 0, which hides the icon
     * and sets the unclickable background. Only the background changes here; the button's enabled
     * state is not touched.
     */
    @OnTextChanged(R.id.reset_login_password)
    void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            resetLoginClearPassword.setVisibility(View.VISIBLE);
            reset_login_password_confirm.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
        } else {
            resetLoginClearPassword.setVisibility(View.INVISIBLE);
            reset_login_password_confirm.setBackgroundResource(R.drawable.un_clickable_button_bg);
        }
    }

    /**
     * One handler serves four ids, and the id of the clicked view picks the branch.
     */
    @OnClick({R.id.back, R.id.reset_login_clear_password, R.id.reset_login_show_password, R.id.reset_login_password_confirm})
    void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.reset_login_clear_password:
                // Setting empty text also fires onTextChanged with length 0, which greys the
                // confirm button as well.
                resetLoginPassword.setText("");
                resetLoginClearPassword.setVisibility(View.INVISIBLE);
                break;
            case R.id.reset_login_show_password:
                // When the text is masked, switch to the transformation that shows the characters
                // and set the icon that offers hiding again; otherwise do the reverse.
                if (isHidden) {
                    resetLoginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    reset_login_show_password.setImageResource(R.mipmap.close_show_password);
                } else {
                    resetLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    reset_login_show_password.setImageResource(R.mipmap.show_password);
                }
                isHidden = !isHidden;
                resetLoginPassword.postInvalidate();
                // Puts the cursor back at the end of the text after the switch; for example, 8
                // characters give a selection at 8. EditText text is an Editable, which is
                // Spannable, so the cast holds.
                CharSequence text = resetLoginPassword.getText();
                if (text != null) {
                    Spannable spText = (Spannable) text;
                    Selection.setSelection(spText, text.length());
                }
                break;
            case R.id.reset_login_password_confirm:
                String password = resetLoginPassword.getText().toString();
                // Accepted lengths are 6 to 16 inclusive: 5 or 17 characters are rejected, while 6
                // and 16 pass. The same message covers the space check below.
                if (password.length() < 6 || password.length() > 16) {
                    ToastUtil.showToast(this, "密码应为6-16位字符，空格除外",
                            ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    return;
                } else if (password.contains(" ")) {
                    ToastUtil.showToast(this, "密码应为6-16位字符，空格除外",
                            ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    return;
                }
                //判断网络连接状态
                if (!NetWorkUtil.isNetOn(this)) {
                    // Stops before any request when NetWorkUtil reports no connection, using the
                    // same text the failure callback shows.
                    ToastUtil.showToast(this, "网络无法连接，请检查网络连接",
                            ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    return;
                }
                //发送请求重置登录密码
                if (!TextUtils.isEmpty(password)) {
                    // Sends the platform string "android", the intent token and the raw password.
                    // OnResult delivers the reply to either the success or the failure callback.
                    authService.resetPasswordsetPassword("android", token, password, OnResult.on(this, new OnResult.Success<ResetPasswordSetPasswordBean>() {
                        @Override
                        public void success(ResetPasswordSetPasswordBean resetPasswordSetPasswordBean, Response response) {
                            // A successful HTTP reply can still carry an error object. Only a null
                            // error counts as a completed reset; otherwise the server's msg is
                            // shown and the page stays open.
                            if (resetPasswordSetPasswordBean.error == null) {
                                ToastUtil.showToast(LoginPasswordResetActivity2.this, "修改密码成功",
                                        ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                // what = 1 is the code handleMessage acts on, so the page closes
                                // 3000 ms after the toast. The bus event is posted at once, before
                                // the page closes.
                                Message message = new Message();
                                message.what = 1;
                                handler.sendMessageDelayed(message, 3000);
                                bus.post(new ObjectEvent("RESET_PASSWORD_SUCCESS", null));
                            } else {
                                ToastUtil.showToast(LoginPasswordResetActivity2.this, resetPasswordSetPasswordBean.error.msg,
                                        ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                            }
                        }
                    }, new OnResult.Failure() {
                        @Override
                        public void failure(Context context, RetrofitError retrofitError) {
                            // Any RetrofitError is reported with the connection message, whatever
                            // its cause.
                            ToastUtil.showToast(LoginPasswordResetActivity2.this, "网络无法连接，请检查网络连接",
                                    ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                        }
                    }));
                } else {
                    ToastUtil.showToast(this, "请输入密码", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                }
                break;
            default:
                break;
        }
    }

    // Closes the page after a successful reset
    private Handler handler = new Handler() {
        // Only what == 1 finishes the activity; other codes are ignored.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                finish();
            }
        }
    };

    /**
     * Starts the page and session timing. onPause ends them under the same page name, so the two
     * strings must match.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("LoginPasswordResetActivity2"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LoginPasswordResetActivity2");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the delayed finish message, so a reset that succeeds just before the page is
        // destroyed does not call finish on it afterwards.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
