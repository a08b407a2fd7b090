/*
 * Shows an identity check before a payment password reset: the user re-enters the ID card number
 * already verified on their account, asks for an SMS code, then goes on to
 * ResetPaymentPasswordActivity with the typed code. Name and phone come masked from the session
 * user and cannot be edited. The ID number is compared, ignoring case, with the user's stored
 * number in two places: when the field loses focus, which drives verify_id_card_tips, and again on
 * the get-code click. The get-code click starts a 46-second countdown and calls
 * PayService.resetPayPassword. Its callbacks store the AsyncForm or FormError in fields and post
 * messages that the handler turns into UI updates. Next step needs that stored form; it is later
 * posted on the bus as RESETTING_PASSWORD, and the page closes when a CHANGE_PAY_PASSWORD event
 * arrives.
 */
package com.lanvevo.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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

import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.domain.User;
import com.lanvevo.service.InvestService;
import com.lanvevo.service.PayService;
import com.lanvevo.service.SessionService;
import com.lanvevo.service.pay.AsyncForm;
import com.lanvevo.service.pay.FormError;
import com.lanvevo.util.DialogUtil;
import com.lanvevo.util.DisplayUtil;
import com.lanvevo.util.ToastUtil;

import javax.inject.Inject;

//安全验证
public class SafetyVerifyActivity extends BaseActivity implements View.OnFocusChangeListener {
    //当前页面title
    @BindView(R.id.current_activity_name)
    TextView current_activity_name;
    //title_bar
    @BindView(R.id.app_title)
    View app_title;
    //内容
    @BindView(R.id.safety_content)
    View safetyContent;
    //请输入身份证号
    @BindView(R.id.safety_idcard)
    EditText safetyIdcard;
    //清空身份证号按钮
    @BindView(R.id.safety_clear_idcard)
    ImageView safetyClearIdcard;
    //真实姓名
    @BindView(R.id.safety_name)
    EditText safetyName;
    //清空姓名按钮
    @BindView(R.id.safety_clear_name)
    ImageView safetyClearName;
    //手机号码
    @BindView(R.id.safety_phone_num)
    EditText safetyPhoneNum;
    //清空手机号码按钮
    @BindView(R.id.safety_clear_phone)
    ImageView safetyClearPhone;
    //验证码
    @BindView(R.id.safety_auth_code)
    EditText safetyAuthCode;
    //获取验证码按钮
    @BindView(R.id.safety_get_auth_code)
    TextView safetyGetAuthCode;
    //清空验证码按钮
    @BindView(R.id.safety_clear_auth_code)
    ImageView safetyClearAuthCode;
    //下一步按钮
    @BindView(R.id.safety_next_step)
    Button safetyNextStep;
    //校验身份证填写是否正确
    @BindView(R.id.verify_id_card_tips)
    TextView verify_id_card_tips;

    /**
     * Of these, idCardNumType and authCodeType are set in initData, to the input types the ID and
     * code fields had at startup.
     */
    int nameType,phoneType,idCardNumType,authCodeType;  //控件记录
    private User user;  //用户对象
    private  InputMethodManager imm; //用于隐藏输入法
    private Dialog successDialog,failureDialog,dealingDialog,dialog;  //对话框
    /**
     * Index 0 to 2 of the radio button checked in the dealing dialog; the animation thread
     * advances it and handler message 2 reads it.
     */
    private int mCurrentPosition = 0; //控件操作记录
    private TextView invest_failure_reason;
    private TextView invest_failure_dialog_button;

    // 发送验证码时长
    private CountDownTimer timer = new CountDownTimer(46 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows the remaining whole seconds, e.g. 45500 ms left gives (45); click() looks for
            // the 重新 prefix to ignore taps during the countdown.
            safetyGetAuthCode.setText("重新获取(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            // Restoring this label removes the 重新 prefix, so taps on the get-code button work
            // again; the orange background replaces the grey one set when the countdown started.
            safetyGetAuthCode.setText("获取验证码");
            safetyGetAuthCode.setBackgroundColor(Color.rgb(253,149,95));
        }
    };

    @Inject
    SessionService sessionService;
    @Inject
    InvestService investService;
    private String token;
    private RadioGroup rg;
    private AsyncForm asyncForm;
    private FormError formError;

    /**
     * Views must be bound and fields injected before initData, because initData uses bound views
     * and reads sessionService.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.byht_safety_verify);
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        initData();
        setListener();
    }

    /**
     * Fills the form from the session and builds the four dialogs once, so that later code only
     * shows or dismisses them.
     */
    private void initData() {
        current_activity_name.setText("安全验证");
        app_title.setBackgroundColor(Color.rgb(27, 34, 50));
        // The token is kept for the SessionService passed to PayService in click(). If user is
        // null, the masked fields stay as laid out, click() refuses to send a code, and
        // onFocusChange accepts any non-empty number.
        token = sessionService.getToken();
        user = sessionService.getUser();
        if (user != null){
            safetyName.setText(user.getMask_idcard_name()); //真实姓名
            safetyPhoneNum.setText(user.getMask_secure_phone()); //电话号码
        }
        idCardNumType = safetyIdcard.getInputType(); //身份证号
        authCodeType = safetyAuthCode.getInputType(); //验证码
        //布局渲染器
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        //resetPayPwd成功dialog view
        View dialogContentView1 = layoutInflater.inflate(R.layout.dialog_content_view1, null);
        //resetPayPwd成功dialog
        successDialog = DialogUtil.getResultDialog(SafetyVerifyActivity.this, dialogContentView1);
        TextView dialog_result_success_text = (TextView) dialogContentView1.findViewById(R.id.dialog_result_success_text);
        //resetPayPwd失败dialog view
        View dialogContentView2 = layoutInflater.inflate(R.layout.dialog_content_view2, null);
        //resetPayPwd失败dialog
        failureDialog = DialogUtil.getResultDialog(SafetyVerifyActivity.this, dialogContentView2);
        TextView dialog_result_failure_text =(TextView) failureDialog.findViewById(R.id.dialog_result_failure_text);
        //resetPayPwd进行中dialog view
        View dialogContentView3 = layoutInflater.inflate(R.layout.dialog_content_view3, null);
        //resetPayPwd进行中dialog
        rg = (RadioGroup) dialogContentView3.findViewById(R.id.dealing_dialog_rg);
        dealingDialog = DialogUtil.getResultDialog(SafetyVerifyActivity.this, dialogContentView3);

        //错误弹窗view
        View view = layoutInflater.inflate(R.layout.invest_failure_dialog, null);
        //失败原因及标题
        invest_failure_reason = (TextView)view.findViewById(R.id.invest_failure_reason);
        TextView invest_failure_dialog_title = (TextView)view.findViewById(R.id.dialog_failure_title);
        invest_failure_dialog_title.setText("失败原因");
        // This button only dismisses the failure dialog (see setListener); handler message 4 fills
        // in the reason text.
        invest_failure_dialog_button = (TextView)view.findViewById(R.id.invest_failure_dialog_button);
        dialog = DialogUtil.getDialog(SafetyVerifyActivity.this, view);
        // Name and phone are display-only masked values; the ID number and the code are the only
        // fields the user types.
        safetyPhoneNum.setEnabled(false);
        safetyName.setEnabled(false);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

    }
    void setListener(){
        // Focus changes on the ID field go to onFocusChange, which checks the number when the
        // field loses focus.
        safetyIdcard.setOnFocusChangeListener(SafetyVerifyActivity.this);
        invest_failure_dialog_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    @OnClick({R.id.safety_clear_idcard, R.id.safety_clear_auth_code, R.id.safety_get_auth_code
            , R.id.safety_next_step, R.id.back})
    void click(View view) {
        switch (view.getId()) {
            case R.id.safety_clear_idcard:
                safetyIdcard.setText("");
                safetyClearIdcard.setVisibility(View.INVISIBLE);
                break;
            case R.id.safety_clear_auth_code:
                safetyAuthCode.setText("");
                safetyClearAuthCode.setVisibility(View.INVISIBLE);
                break;
            case R.id.safety_get_auth_code:
                // While the countdown runs, the label contains 重新, so repeated taps are ignored
                // until onFinish resets the text.
                String str = safetyGetAuthCode.getText().toString().trim();
                if (str.contains("重新")) {
                    return;
                }
                if (DisplayUtil.isFastDoubleClick()) {
                    return;
                }else{
                    String idCardNum = safetyIdcard.getText().toString().trim();
                    if (TextUtils.isEmpty(idCardNum)) {
                        ToastUtil.showToast(SafetyVerifyActivity.this,"请输入身份证号"
                                ,ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC
                                , ToastUtil.Duration.LONG);
                        return;
                    }else if (verify_id_card_tips.getVisibility() == View.VISIBLE){
                        ToastUtil.showToast(SafetyVerifyActivity.this,"请输入已经实名认证的身份证号"
                                ,ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC
                                , ToastUtil.Duration.LONG);
                        return;
                    }else if (user != null && !TextUtils.isEmpty(idCardNum)){
                                if (!idCardNum.equalsIgnoreCase(user.getIdcard_number())){
                                    ToastUtil.showToast(SafetyVerifyActivity.this,"请输入已经实名认证的身份证号"
                                            ,ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC
                                            , ToastUtil.Duration.LONG);
                                    return;
                                }else {
                                    verify_id_card_tips.setVisibility(View.GONE);
                                    // The countdown and grey background start before the request
                                    // is sent, so the button stays locked even if the request then
                                    // fails.
                                    timer.start();
                                    safetyGetAuthCode.setBackgroundColor(Color.rgb(205,205,205));
                                }
                    }else {
                        ToastUtil.showToast(SafetyVerifyActivity.this,"请输入已经实名认证的身份证号"
                                ,ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC
                                , ToastUtil.Duration.LONG);
                        return;
                    }
                }
                // PayService gets a SessionService subclass whose getToken returns the token read
                // in initData and whose init does nothing; both URLs come from string resources.
                new PayService(getResources().getString(R.string.UMBPAY_URL1),
                        getResources().getString(R.string.UMBPAY_URL2),
                        new SessionService(null) {
                            @Override
                            public String getToken() {
                                return SafetyVerifyActivity.this.token;
                            }

                            @Override
                            protected void init() {

                            }
                        })
                        .resetPayPassword()
                        .then((AsyncForm asyncForm) -> {
                            // asyncForm is what next step requires before it opens the next
                            // screen, and what message 1 later posts on the bus.
                            this.asyncForm = asyncForm;
                            Message message = new Message();
                            message.what = 5;
                            handler.sendMessage(message);
                        }, (FormError form) -> {
                            formError = form;
                            Message message = new Message();
                            message.what = 4;
                            handler.sendMessage(message);
                        });
                break;
            case R.id.safety_next_step:
                // To go on, both fields must be non-empty, the tap must not be a fast repeat, and
                // a code request must have succeeded so that asyncForm is set.
                String idCardNum = safetyIdcard.getText().toString().trim();
                String authCode = safetyAuthCode.getText().toString().trim();
                if (TextUtils.isEmpty(idCardNum)) {
                    ToastUtil.showToast(SafetyVerifyActivity.this,"请输入身份证号"
                            ,ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC
                            , ToastUtil.Duration.LONG);
                    return;
                } else if (TextUtils.isEmpty(authCode)) {
                    ToastUtil.showToast(SafetyVerifyActivity.this,"请输入验证码"
                            ,ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC
                            , ToastUtil.Duration.LONG);
                    return;
                } else {
                    if (DisplayUtil.isFastDoubleClick()) {
                        return;
                    }else {
                        if (asyncForm != null){
                            Intent intent = new Intent();
                            intent.setClass(SafetyVerifyActivity.this, ResetPaymentPasswordActivity.class);
                            // The next screen receives the typed code under AUTH_CODE; the code
                            // itself is not checked on this screen.
                            intent.putExtra("AUTH_CODE",authCode);
                            startActivity(intent);
                            Message message = new Message();
                            message.what = 1;
                            // The form is not put in the Intent; it reaches subscribers 300 ms
                            // later through handler message 1, which posts it on the bus.
                            handler.sendMessageDelayed(message, 300);
                        }else {
                            // asyncForm is still null when no code was requested or when the
                            // request failed.
                            ToastUtil.showToast(SafetyVerifyActivity.this,"网络连接异常，请重新获取验证码"
                                    ,ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC
                                    , ToastUtil.Duration.LONG);
                        }
                    }
                }
                break;
            case R.id.back:
                // Hides the soft keyboard for the focused view before closing, so it does not stay
                // open after the page is gone.
                if(imm!=null && imm.isActive() && this.getCurrentFocus() != null){
                    imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
                }
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and session resume are reported under this activity's name, paired with the
        // end and pause calls in onPause.
        MobclickAgent.onPageStart("SafetyVerifyActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SafetyVerifyActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(handler!=null){
            // Drops pending messages, including the delayed message 1 and animation ticks, so the
            // handler does not act on them after destruction.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Starts a background thread that runs while dealingDialog is showing: every 500 ms it moves
     * mCurrentPosition through 0, 1, 2, 0 and posts message 2, so the handler checks the matching
     * radio button. The loop ends at its next check after the dialog is dismissed.
     */
    private  void setDealingDialogAnimation(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                while(dealingDialog.isShowing()) {
                    try {
                        Thread.sleep(500);
                        mCurrentPosition++;
                        // Wrapping at 3 keeps the index in 0 to 2 for rg.getChildAt.
                        if(mCurrentPosition == 3){
                            mCurrentPosition =0;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Message msg = new Message();
                    msg.what=2;
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    @OnTextChanged(value = {R.id.safety_idcard, R.id.safety_name,
            R.id.safety_phone_num, R.id.safety_auth_code},
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence s, int start, int before, int count) {
        if(s.length()>0) {
            if(safetyIdcard.hasFocus()){
                safetyClearIdcard.setVisibility(View.VISIBLE);
            }else if(safetyAuthCode.hasFocus()){
                safetyClearAuthCode.setVisibility(View.VISIBLE);
            }
            // Next step looks enabled only when the trimmed ID and code are both non-empty; name
            // and phone do not count. This is only the look, since click() repeats the checks.
            if (!"".equals(safetyIdcard.getText().toString().trim())
                    && !"".equals(safetyAuthCode.getText().toString().trim())) {
                safetyNextStep.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                safetyNextStep.setTextColor(getResources().getColor(R.color.white));
            }
        }else {
            if(safetyIdcard.hasFocus()){
                safetyClearIdcard.setVisibility(View.INVISIBLE);
            }else if(safetyAuthCode.hasFocus()){
                safetyClearAuthCode.setVisibility(View.INVISIBLE);
            }
            // The disabled look returns when either field is empty; this branch runs only when the
            // changed text has length zero.
            if ("".equals(safetyIdcard.getText().toString().trim())
                    || "".equals(safetyAuthCode.getText().toString().trim())) {
                safetyNextStep.setBackgroundResource(R.drawable.un_clickable_button_bg);
                safetyNextStep.setTextColor(Color.rgb(153,153,153));
            }
        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        if(view.getId() == R.id.safety_idcard){
            if (b){
                verify_id_card_tips.setVisibility(View.GONE);
            }else {
                String idCardNum = safetyIdcard.getText().toString().trim();
                if (!TextUtils.isEmpty(idCardNum)){
                    if (user != null && !idCardNum.equalsIgnoreCase(user.getIdcard_number())){
                        verify_id_card_tips.setVisibility(View.VISIBLE);
                        verify_id_card_tips.setText("您输入的号码不是已认证的身份证号");
                    }else {
                        verify_id_card_tips.setVisibility(View.GONE);
                    }
                }else {
                    verify_id_card_tips.setVisibility(View.VISIBLE);
                    verify_id_card_tips.setText("请输入已实名认证的身份证号");
                }
            }
        }
    }

    //更新UI信息
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                bus.post(new ObjectEvent ("RESETTING_PASSWORD",asyncForm));
            }else if (msg.what == 2){
                RadioButton rb = (RadioButton)rg.getChildAt(mCurrentPosition);
                rb.setChecked(true);
            }else if (msg.what == 3){
                if(successDialog.isShowing()){
                    successDialog.dismiss();
                }
            }else if (msg.what == 4){
                if(failureDialog.isShowing()){
                    failureDialog.dismiss();
                }
                if (formError != null){
                    dialog.show();
                    // The reason comes from the FormError that the failure callback stored before
                    // posting message 4.
                    invest_failure_reason.setText(formError.getMsg());
                }
            }else if (msg.what == 5){
                ToastUtil.showToast(SafetyVerifyActivity.this,"验证码已发送到您的手机，10分钟有效"
                        ,ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC
                        , ToastUtil.Duration.LONG);
            }
        }
    };

    /**
     * 支付密码修改完成后关闭页面
     */
    @Subscribe
    public void getEventBus(ObjectEvent object) {
        // Only CHANGE_PAY_PASSWORD closes this page; other events on the bus are ignored,
        // including the RESETTING_PASSWORD one this activity posts.
        String str = object.getStr();
        object.getObj();
        if ("CHANGE_PAY_PASSWORD".equals(str)) {
            finish();
        }
    }
}
