/*
 * Lets the user type a new payment password and submits it with an auth code taken from the
 * launching Intent. The AsyncForm that performs the submission arrives later through an Otto bus
 * event, so a valid password is not submitted until that event has been received. While the
 * request runs, a "dealing" dialog is shown whose radio buttons are cycled by a background thread.
 * The form's output then goes to InvestService.mobileApi, and the result appears in a success or
 * failure dialog. A shared Handler closes those dialogs after three seconds, and on success it
 * also posts a CHANGE_PAY_PASSWORD event and finishes the activity.
 */
package com.lanvevo.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.bean.MobileAPIResponseBean;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.InvestService;
import com.lanvevo.service.SessionService;
import com.lanvevo.service.pay.AsyncForm;
import com.lanvevo.util.DialogUtil;
import com.lanvevo.util.DisplayUtil;
import com.lanvevo.util.ToastUtil;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ResetPaymentPasswordActivity extends BaseActivity {

    @BindView(R.id.current_activity_name)
    TextView current_activity_name;
    @BindView(R.id.reset_password)
    EditText resetPassword;
    @BindView(R.id.reset_password_clear_password)
    ImageView resetPasswordClearPassword;
    @BindView(R.id.reset_password_show_password)
    ImageView resetPasswordShowPassword;
    @BindView(R.id.reset_password_step)
    Button resetPasswordStep;
    @BindView(R.id.reset_password_content)
    View resetPasswordContent;
    @BindView(R.id.app_title)
    View app_title;

    /**
     * Built once in initData and reused for every submission; the Handler dismisses the success
     * and failure dialogs, and the animation thread polls dealingDialog.isShowing to know when to
     * stop.
     */
    private Dialog successDialog, failureDialog, dealingDialog;
    private TextView dialog_result_success_text, dialog_result_failure_text;
    private RadioGroup radioGroup;
    private String auth_code;//验证码
    /**
     * Index of the dealing-dialog radio button to check, cycled 0, 1, 2 by the animation thread
     * and read by the Handler on message 2.
     */
    private int mCurrentPosition = 0;
    int passwordType;

    /**
     * Flipped by the show/hide button; while true, the next tap reveals the text.
     */
    private boolean isHidden = true;//密文显示
    /**
     * Set only by getEventBus when a RESETTING_PASSWORD event arrives; while it is null, pressing
     * Next with a valid password does nothing.
     */
    private AsyncForm asyncForm;
    /**
     * Session token read once in initData and sent with the mobile API call.
     */
    private String token;
    @Inject
    InvestService investService;
    @Inject
    SessionService sessionService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.byht_reset_payment_password_activity);

        // Views must be bound and services injected before initData, because initData reads both
        // the views and sessionService.
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);

        initData();
    }

    private void initData() {
        current_activity_name.setText("重置支付密码");
        app_title.setBackgroundColor(Color.rgb(27, 34, 50));

        token = sessionService.getToken();
        Intent intent = getIntent();
        // Auth code passed in by the launching screen under the AUTH_CODE extra; it is null if the
        // extra is absent and is submitted as-is with the password.
        auth_code = intent.getStringExtra("AUTH_CODE");

        //设置成功对话框
        final LayoutInflater inflater = LayoutInflater.from(ResetPaymentPasswordActivity.this);
        // Each result dialog wraps its own inflated layout, and its text view is kept so the click
        // handler can set the message before showing it.
        View contentView1 = inflater.inflate(R.layout.dialog_content_view1, null);
        successDialog = DialogUtil.getResultDialog(this, contentView1);
        dialog_result_success_text = (TextView) contentView1.findViewById(R.id.dialog_result_success_text);

        //设置失败对话框
        View contentView2 = inflater.inflate(R.layout.dialog_content_view2, null);
        failureDialog = DialogUtil.getResultDialog(this, contentView2);
        dialog_result_failure_text = (TextView) failureDialog.findViewById(R.id.dialog_result_failure_text);
        //设置处理中对话框
        View contentView3 = inflater.inflate(R.layout.dialog_content_view3, null);
        // The radio group is kept so the Handler can check its children while the dealing dialog
        // animates.
        radioGroup = (RadioGroup) contentView3.findViewById(R.id.dealing_dialog_rg);
        dealingDialog = DialogUtil.getResultDialog(this, contentView3);

        passwordType = resetPassword.getInputType();

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    @OnTextChanged(R.id.reset_password)
    void onTextChanged(CharSequence s, int start, int before, int count) {
        // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift as text
        // appears or is cleared.
        if (s.length() > 0) {//显示“×”按钮
            resetPasswordClearPassword.setVisibility(View.VISIBLE);
        } else {//隐藏“×”按钮
            resetPasswordClearPassword.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending animation ticks and delayed dismiss or finish messages so none of them run
        // after the activity is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @OnClick({R.id.back, R.id.reset_password_clear_password, R.id.reset_password_show_password, R.id.reset_password_step})
    void click(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.reset_password_clear_password://清除
                // Setting empty text also fires onTextChanged, which hides the icon as well.
                resetPassword.setText("");
                resetPasswordClearPassword.setVisibility(View.INVISIBLE);
                break;
            case R.id.reset_password_show_password://切换明文/密文显示
                // The flag is flipped only after the new method is applied, so the first tap
                // (isHidden true) shows plain text and swaps in the close icon.
                if (isHidden) {
                    // 转换成字符显示
                    resetPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    resetPasswordShowPassword.setImageResource(R.mipmap.close_show_password);
                } else {
                    // 转换成密文显示
                    resetPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    resetPasswordShowPassword.setImageResource(R.mipmap.show_password);
                }
                isHidden = !isHidden;
                resetPassword.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence = resetPassword.getText();
                if (charSequence != null) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
            case R.id.reset_password_step://下一步
                // Only leading and trailing spaces are trimmed, so the 6–16 length check counts
                // inner spaces; for example "  abc123  " trims to 6 characters and passes, while
                // "12345" fails.
                String password = resetPassword.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showToast(this, "请输入新密码", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                } else if (password.length() < 6 || password.length() > 16) {
                    ToastUtil.showToast(this, "密码应为6-16位，空格除外", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                } else {
                    // Ignores a tap that comes too soon after the previous one, so a double tap
                    // does not submit twice.
                    if (DisplayUtil.isFastDoubleClick()) return;
                    if (asyncForm != null) {
                        // The dialog must be showing before the animation starts, because the
                        // animation thread's loop runs only while isShowing is true.
                        dealingDialog.show();
                        setDealingDialogAnimation();

                        // The form turns the password and auth code into data whose xml and mac
                        // fields are then posted to the mobile API with the platform tag and the
                        // session token.
                        asyncForm.submit(password, auth_code)
                                .then(data -> {
                                    System.out.println("@@@@@!!!!!!");
                                    //提交密码及验证码至后台
                                    investService.mobileApi("android", token, data.xml, data.mac, OnResult.on(ResetPaymentPasswordActivity.this, new OnResult.Success<MobileAPIResponseBean>() {
                                        @Override
                                        public void success(MobileAPIResponseBean response, Response rawResponse) {
                                            if (dealingDialog.isShowing()) {
                                                dealingDialog.dismiss();
                                            }
                                            Message message = new Message();
                                            // Only a response that is both done and ok counts as
                                            // success; anything else shows the failure dialog,
                                            // with the server's error message appended when one is
                                            // present.
                                            if (response.isDone() && response.isok()) {
                                                Gson gson = new Gson();

                                                dialog_result_success_text.setText("修改成功");
                                                successDialog.show();
                                                // Message 3 makes the Handler, three seconds later,
                                                // close the dialog, announce the change and finish;
                                                // message 4 only closes the failure dialog.
                                                message.what = 3;
                                            } else {
                                                dialog_result_failure_text.setText("修改失败" + (response.error != null ? response.error.msg : ""));
                                                failureDialog.show();
                                                message.what = 4;
                                            }
                                            handler.sendMessageDelayed(message, 3000L);
                                        }
                                    }, new OnResult.Failure() {
                                        @Override
                                        public void failure(Context context, RetrofitError error) {
                                            if (dealingDialog.isShowing()) {
                                                dealingDialog.dismiss();
                                            }
                                            // A network failure closes the dealing dialog and
                                            // queues message 4 for three seconds later.
                                            Message message = new Message();
                                            message.what = 4;
                                            handler.sendMessageDelayed(message, 3000L);
                                        }
                                    }));
                                }, error -> handler.post(() -> {
                                    if (dealingDialog.isShowing()) {
                                        dealingDialog.dismiss();
                                    }
                                    dialog_result_failure_text.setText("修改失败" + error.getMsg());
                                    failureDialog.show();
                                    Message message = new Message();
                                    message.what = 4;
                                    handler.sendMessageDelayed(message, 3000L);
                                }));
                    }
                }
                break;
        }
    }

    //设置动画
    private void setDealingDialogAnimation() {
        // Every 500 ms the index advances modulo 3 (0→1→2→0) and message 2 is sent. The loop tests
        // isShowing only at the top, so one more tick can follow a dismissal.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (dealingDialog.isShowing()) {
                    try {
                        Thread.sleep(500L);
                        mCurrentPosition++;
                        if (mCurrentPosition == 3) {
                            mCurrentPosition = 0;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Message message = new Message();
                    message.what = 2;
                    handler.sendMessage(message);
                }
            }
        }).start();
    }

    /**
     * Created without a Looper argument, so it is bound to the thread that constructs the
     * activity. Message codes are 2 for an animation tick, 3 to close after success and 4 to close
     * after failure.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                // Checking one button in a RadioGroup unchecks the others, so the highlight
                // appears to move; the group needs at least three children to cover indexes 0–2.
                RadioButton radioButton = (RadioButton) radioGroup.getChildAt(mCurrentPosition);
                radioButton.setChecked(true);
            } else if (msg.what == 3) {
                if (successDialog.isShowing()) {
                    successDialog.dismiss();
                }
                // Tells other bus subscribers that the payment password changed before this screen
                // closes.
                bus.post(new ObjectEvent("CHANGE_PAY_PASSWORD",null));
                finish();
            } else if (msg.what == 4) {
                if (failureDialog.isShowing()) {
                    failureDialog.dismiss();
                }
            }
        }
    };

    @Subscribe
    public void getEventBus(ObjectEvent objectEvent) {
        String what = objectEvent.getStr();
        Object obj = objectEvent.getObj();
        if ("RESETTING_PASSWORD".equals(what)) {
            asyncForm = (AsyncForm) obj;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and page end use the same page name so the analytics library can pair them.
        MobclickAgent.onPageStart("ResetPaymentPasswordActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ResetPaymentPasswordActivity");
        MobclickAgent.onPause(this);
    }

}
