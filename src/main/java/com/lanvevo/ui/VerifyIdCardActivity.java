/*
 * Collects an ID card number for the person whose name and token arrive in the launching Intent,
 * checks its format locally, and asks AuthService whether it is a verified number. onCreate binds
 * the views, injects authService and then fills the screen from the Intent. onTextChanged keeps
 * the clear icon and the next button's look in step with the input, and click handles back, clear
 * and the server check. Only a response with no error and has_valid true moves on to
 * LoginPasswordResetActivity with the same token, and this screen then finishes.
 */
package com.lanvevo.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.lanvevo.bean.CheckIdCardNumResultBean;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.AuthService;
import com.lanvevo.util.DisplayUtil;
import com.lanvevo.util.ToastUtil;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class VerifyIdCardActivity extends BaseActivity {
    /**
     * Set by the injection call in onCreate, so it is null until onCreate has run; click is the
     * only code that uses it.
     */
    @Inject
    AuthService authService;
    /**
     * Taken from the TOKEN extra; it goes out with the check request and is handed on to the reset
     * screen, passed as is even if the extra was absent and it is null.
     */
    private String token;
    InputMethodManager imm;
    @BindView(R.id.current_activity_name)
    TextView current_activity_name;
    @BindView(R.id.verify_idcard_name)
    EditText verifyIdcardName;
    @BindView(R.id.verify_idcard_card_num)
    EditText verifyIdcardCardNum;
    @BindView(R.id.verify_idcard_clear_card_num)
    ImageView verifyIdcardClearCardNum;
    @BindView(R.id.verify_idcard_next_step)
    Button verifyIdcardNextStep;
    @BindView(R.id.verify_idcard_layout)
    View verifyIdcardLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verify_idcard_activity);
        // Binding has to follow setContentView because the views are looked up in that layout, and
        // initData has to follow binding because it writes to the bound fields.
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        initData();
        setListener();
    }

    /**
     * The NAME extra is shown in a disabled field, so the user sees but cannot change it; the name
     * is never sent with the request.
     */
    private void initData() {
        current_activity_name.setText("身份验证");
        Intent intent = getIntent();
        token = intent.getStringExtra("TOKEN");
        String name = intent.getStringExtra("NAME");
        verifyIdcardName.setText(name);
        //设置不可编辑
        verifyIdcardName.setEnabled(false);
        imm = (InputMethodManager) this.getSystemService(Context
                .INPUT_METHOD_SERVICE);
        verifyIdcardCardNum.getInputType();
    }

    /**
     * Runs on every edit of the card number field. With text present it shows the clear icon and
     * the red button background; when the field is empty it hides the icon and sets the
     * unclickable background. Only the background changes, so the button still reaches click,
     * which makes its own empty check. While the field lacks focus nothing changes, so text set
     * then leaves both views as they were.
     */
    @SuppressWarnings("all")
    @OnTextChanged(value = R.id.verify_idcard_card_num, callback = OnTextChanged
            .Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence text, int start, int before, int count) {
        if (text.length() > 0) {
            if (verifyIdcardCardNum.hasFocus()) {
                verifyIdcardClearCardNum.setVisibility(View.VISIBLE);
                verifyIdcardNextStep.setBackgroundResource(R.drawable
                        .red_bg_with_circle_corner_bg);
            }
        } else {
            if (verifyIdcardCardNum.hasFocus()) {
                verifyIdcardClearCardNum.setVisibility(View.INVISIBLE);
                verifyIdcardNextStep.setBackgroundResource(R.drawable
                        .un_clickable_button_bg);
            }
        }
    }

    /**
     * Dispatches the three bound clicks by view id. The number is trimmed first, so an entry of
     * only spaces counts as empty and neither sends a request nor shows a message.
     */
    @OnClick({R.id.back, R.id.verify_idcard_next_step, R.id
            .verify_idcard_clear_card_num})
    void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.verify_idcard_next_step:

                String idCardNum = verifyIdcardCardNum.getText().toString()
                        .trim();
                if (TextUtils.isEmpty(idCardNum)) {
                } else {
                    // The format check sees the trimmed text in the case it was typed, before
                    // upper-casing; a failing number shows a toast and makes no request.
                    if (!DisplayUtil.isIdCard(idCardNum)) {
                        ToastUtil.showToast(this, "请输入正确的身份证号", ToastUtil
                                        .LayoutType
                                        .SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil
                                        .Duration
                                        .LONG);
                        return;
                    } else {

                        // The number is upper-cased only for the request, so for example a
                        // trailing lowercase x is sent as X, together with the platform string
                        // "android" and the token.
                        authService.checkIdCardNumber("android", token,
                                idCardNum.toUpperCase(), OnResult.on(VerifyIdCardActivity.this, new OnResult
                                        .Success<CheckIdCardNumResultBean
                                        >() {

                                    @Override
                                    public void success(CheckIdCardNumResultBean
                                                                checkIdCardNumResultBean, Response
                                                                response) {
                                        // A non-null error wins: its msg is shown and has_valid is
                                        // never read.
                                        if (checkIdCardNumResultBean.error == null) {
                                            if (checkIdCardNumResultBean
                                                    .isHas_valid()) {
                                                // has_valid true is the only way forward; finish()
                                                // after startActivity takes this screen off the
                                                // stack, so back from the reset screen does not
                                                // return here.
                                                Intent intent = new Intent();
                                                intent.setClass
                                                        (VerifyIdCardActivity
                                                                        .this,
                                                                LoginPasswordResetActivity
                                                                        .class)
                                                ;
                                                intent.putExtra("TOKEN",
                                                        token);
                                                startActivity(intent);
                                                finish();
                                            } else {
                                                ToastUtil.showToast
                                                        (VerifyIdCardActivity
                                                                        .this, "请输入已验证的身份证号",
                                                                ToastUtil
                                                                        .LayoutType
                                                                        .SINGLE_LINE_TEXT_WITH_NO_PIC,
                                                                ToastUtil
                                                                        .Duration
                                                                        .LONG);
                                                return;
                                            }
                                        } else {
                                            ToastUtil.showToast
                                                    (VerifyIdCardActivity
                                                                    .this,
                                                            checkIdCardNumResultBean
                                                                    .error.msg,
                                                            ToastUtil
                                                                    .LayoutType
                                                                    .SINGLE_LINE_TEXT_WITH_NO_PIC,
                                                            ToastUtil.Duration
                                                                    .LONG);
                                            return;
                                        }
                                    }
                                }, new OnResult.Failure() {
                                    @Override
                                    public void failure(Context context,
                                                        RetrofitError
                                                                error) {
                                        // Shows the RetrofitError's own message, so the wording
                                        // depends on how the request failed.
                                        Toast.makeText
                                                (VerifyIdCardActivity.this,
                                                        error.getMessage(),
                                                        Toast
                                                                .LENGTH_LONG)
                                                .show();
                                    }
                                }));
                    }
                }
                break;
            // setText fires onTextChanged, which ignores the change unless the field has focus, so
            // the icon is hidden here directly; the button background is reset only through
            // onTextChanged.
            case R.id.verify_idcard_clear_card_num:
                verifyIdcardCardNum.setText("");
                verifyIdcardClearCardNum.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same page name, so Umeng can pair them
        // into one visit.
        MobclickAgent.onPageStart("VerifyIdCardActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("VerifyIdCardActivity");
        MobclickAgent.onPause(this);
    }

    private void setListener() {
    }
}
