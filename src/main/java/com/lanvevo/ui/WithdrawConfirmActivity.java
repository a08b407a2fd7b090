/*
 * Lets a user confirm withdrawing an amount passed in the launching intent by entering a pay
 * password and an SMS code. Tapping the get-code control starts a 46-second countdown and asks
 * PayService for an AsyncForm. Confirming submits the password and code through that form, and the
 * result's xml and mac go to InvestService.mobileApi together with the session token. The outcome
 * appears in one of three dialogs built in initData, and one Handler turns message codes 1 to 4
 * into UI work: code-sent toast, animation step, success navigation and failure cleanup. asyncForm
 * is shared state: confirm is refused until a code request has filled it, and several failure
 * paths clear it so a new code must be requested.
 */
package com.lanvevo.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.bean.WithdrawResultBean;
import com.lanvevo.domain.User;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.InvestService;
import com.lanvevo.service.PayService;
import com.lanvevo.service.SessionService;
import com.lanvevo.service.pay.AsyncForm;
import com.lanvevo.service.pay.FormError;
import com.lanvevo.util.DialogUtil;
import com.lanvevo.util.DisplayUtil;
import com.lanvevo.util.ToastUtil;

import javax.inject.Inject;

public class WithdrawConfirmActivity extends BaseActivity{
    @Inject SessionService sessionService;
    @Inject InvestService investService;
    @BindView(R.id.app_title)View app_title;
    @BindView(R.id.current_activity_name)TextView current_activity_name;
    @BindView(R.id.withdraw_content)LinearLayout withdrawContent;
    @BindView(R.id.withdraw_amount)TextView withdrawAmount;
    @BindView(R.id.withdraw_pay_password)EditText withdrawPayPassword;
    @BindView(R.id.withdraw_show_password)ImageView withdrawShowPassword;
    @BindView(R.id.withdraw_clear_password)ImageView withdrawClearPassword;
    @BindView(R.id.withdraw_auth_code)EditText withdrawAuthCode;
    @BindView(R.id.withdraw_get_auth_code)TextView withdrawGetAuthCode;
    @BindView(R.id.withdraw_clear_auth_code)ImageView withdrawClearAuthCode;
    @BindView(R.id.withdraw_confirm_button)Button withdrawConfirmButton;
    /**
     * True while the password field is masked; each show-password click flips it and swaps the
     * transformation and icon to match.
     */
    private  boolean isHidden = true;
    /**
     * Plain-number string made from the formatted display text with commas removed; it stays null
     * when the intent amount is 0 or missing, and is passed unchanged to PayService.withdraw.
     */
    private String  withdraw_amount;
    /**
     * Set only by onTextChanged; while false, confirm clicks return before any validation.
     */
    private boolean canClick;
    private TextView dialog_result_success_text;
    private Dialog successDialog;
    private Dialog failureDialog;
    private Dialog dealingDialog;
    private RadioGroup rg;
    /**
     * Index of the radio button lit in the processing dialog; the animation thread cycles it 0, 1,
     * 2, 0.
     */
    private int mCurrentPosition = 0;
    /**
     * Runs 46 s with 1 s ticks, so the first label reads about (45), since 45000 / 1000 = 45.
     * While the label carries the "重新" prefix, get-code clicks are ignored; onFinish restores the
     * label and the orange background.
     */
    private CountDownTimer timer = new CountDownTimer(46*1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            withdrawGetAuthCode.setText("重新获取" + "("+millisUntilFinished/1000+")");

        }
        @Override
        public void onFinish() {
            withdrawGetAuthCode.setText("获取验证码");
            withdrawGetAuthCode.setBackgroundColor(Color.rgb(253, 149, 95));
        }
    };
    private InputMethodManager imm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.byht_withdraw_confirm);
        // Binding and injection must both come before initData, which reads bound views and
        // sessionService.
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        initData();
        setListener();
    }

    private void initData(){
        // Token is read once here and reused both for mobileApi and for the ad hoc SessionService
        // given to PayService.
        token = sessionService.getToken();
        current_activity_name.setText("提现确认");
        app_title.setBackgroundColor(Color.rgb(27, 34, 50));
        // May be null; the code-sent toast in the handler is skipped in that case.
        user = (User)this.getIntent().getSerializableExtra("USER");
        double d = getIntent().getDoubleExtra("WITHDRAW_AMOUNT",0);
        // A missing extra defaults to 0, which leaves the amount label and withdraw_amount
        // untouched.
        if(d!=0){
            withdrawAmount.setText(DisplayUtil.getAssetTotalAmount(d));
            // For example, if the formatted text were "1,234.50", the stored value becomes
            // "1234.50".
            withdraw_amount = withdrawAmount.getText().toString().trim().replace(",","");
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogContentView1 = inflater.inflate(R.layout.dialog_content_view1,null);
        // Each result dialog is built once and reused; its text view is kept so each outcome can
        // set its own message before showing.
        successDialog = DialogUtil.getResultDialog(this,dialogContentView1);
        dialog_result_success_text=(TextView)dialogContentView1.findViewById(R.id.dialog_result_success_text);

        View dialogContentView2 = inflater.inflate(R.layout.dialog_content_view2,null);
        failureDialog = DialogUtil.getResultDialog(this,dialogContentView2);
        dialog_result_failure_text=(TextView)dialogContentView2.findViewById(R.id.dialog_result_failure_text);

        View dialogContentView3 = inflater.inflate(R.layout.dialog_content_view3,null);
        // rg's children are indexed by mCurrentPosition when the handler gets message 2.
        rg = (RadioGroup)dialogContentView3.findViewById(R.id.dealing_dialog_rg);
        dealingDialog = DialogUtil.getResultDialog(this,dialogContentView3);
        authCodeType = withdrawAuthCode.getInputType();
        passwordType = withdrawPayPassword.getInputType();
        imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
    private User user;
    private AsyncForm asyncForm;
    int authCodeType ;
    int passwordType;
    private FormError formError;
    private String token ;
    @OnClick({R.id.back,R.id.withdraw_clear_password, R.id.withdraw_show_password, R.id.withdraw_forget_password,R.id.withdraw_clear_auth_code,R.id.withdraw_get_auth_code,R.id.withdraw_confirm_button})
    void click(View view){
        switch(view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.withdraw_clear_password:
                withdrawPayPassword.setText("");
                withdrawClearPassword.setVisibility(View.INVISIBLE);
                break;
            case R.id.withdraw_clear_auth_code:
                withdrawAuthCode.setText("");
                withdrawClearAuthCode.setVisibility(View.INVISIBLE);
                break;
            case R.id.withdraw_show_password:
                if (isHidden) {
                    // 显示密码
                    withdrawPayPassword.
                            setTransformationMethod(HideReturnsTransformationMethod
                                    .getInstance());
                    withdrawShowPassword.setImageResource(R.mipmap.close_show_password);
                } else {
                    // 隐藏密码
                    withdrawPayPassword.
                            setTransformationMethod(PasswordTransformationMethod
                                    .getInstance());
                    withdrawShowPassword.setImageResource(R.mipmap.show_password);
                }
                isHidden = !isHidden;
                withdrawPayPassword.postInvalidate();
                //密码位置在最后
                Editable etable = withdrawPayPassword.getText();
                if(etable!=null){
                    Selection.setSelection(etable, etable.length());
                }
                break;
            case R.id.withdraw_forget_password:
                Intent safetyIntent=new Intent();
                safetyIntent.setClass(this,SafetyVerifyActivity.class);
                startActivity(safetyIntent);
                break;
            case R.id.withdraw_confirm_button:
                // Gates run in order: inputs filled, not a rapid repeat tap, non-empty password
                // and code, then a form from a code request.
                if(!canClick)
                    return;
                if (DisplayUtil.isFastDoubleClick()) {
                    return;
                }
                String payPassword = withdrawPayPassword.getText().toString().trim();
                String authCode = withdrawAuthCode.getText().toString().trim();
                if(TextUtils.isEmpty(payPassword)){
                    Toast.makeText(this,"请输入密码",Toast.LENGTH_LONG).show();
                    break;
                }
                if(TextUtils.isEmpty(authCode)){
                    Toast.makeText(this,"请输入验证码",Toast.LENGTH_LONG).show();
                    break;
                }
                // Null means no code was requested yet or a failure cleared the form, so the user
                // must fetch a new code.
                if(asyncForm == null){
                    ToastUtil.showToast(this,"请重新获取验证码",ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC,ToastUtil.Duration.LONG);
                    break;
                }
                // The dialog must be showing before the animation starts, because the animation
                // thread loops only while it is visible and would exit at once otherwise.
                dealingDialog.show();
                setDealingDialogAnimation();
                // The form's result carries the xml and mac that mobileApi sends along with the
                // token.
                asyncForm.submit(payPassword,authCode).then(result->{
                    System.out.println("@@@@@!!!!!!");
                    investService.mobileApi("android", token, result.xml, result.mac, OnResult.on(this,(bean,response)->{
                        System.out.print("aaaa");
                        Gson gson = new Gson();
                        // Dismissing here also ends the animation thread's loop.
                        if(dealingDialog.isShowing())
                            dealingDialog.dismiss();
                        if(bean.getAccepted()) {
                            // bean.getData() is serialized and parsed again with Gson to map it
                            // onto WithdrawResultBean.
                            WithdrawResultBean withdrawResult = gson.fromJson(gson.toJson(bean.getData()),WithdrawResultBean.class);
                            dialog_result_success_text.setText("提现申请成功");
                            successDialog.show();
                            // Message 3 navigates to the status screen after 3 s, so the success
                            // dialog stays visible that long.
                            Message msg = Message.obtain();
                            msg.what = 3;
                            handler.sendMessageDelayed(msg, 3000);
                            // Set before message 3 is handled 3 s later, so the status screen
                            // receives this id.
                            withdrawId = withdrawResult.getJournal_id();
                        }else{
                            failureDialog.show();
                            // For these two return codes the form is kept, so the user can retry
                            // the password with the same SMS code; any other rejection clears it.
                            if("EME0000022".equals(bean.getRet_code())||"ECF1000004".equals(bean.getRet_code()))
                                dialog_result_failure_text.setText("密码错误");
                            else{
                                asyncForm = null;
                                dialog_result_failure_text.setText("提现申请失败:"+(bean.error == null ? "" : bean.error.msg));
                            }
                            // Message 4 hides the failure dialog after 3 s.
                            Message msg = Message.obtain();
                            msg.what = 4;
                            handler.sendMessageDelayed(msg, 3000);
                        }
                    },(context,error)->{//retrofit error
                        if(dealingDialog.isShowing())
                            dealingDialog.dismiss();
                        asyncForm = null;
                        dialog_result_failure_text.setText("提现申请失败");
                        failureDialog.show();
                        Message msg = Message.obtain();
                        msg.what = 4;
                        handler.sendMessageDelayed(msg, 3000);
                        ToastUtil.showToast(this, error.getMessage(), ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                        return;
                    }));
                },submitError->handler.post(()->{
                    if(dealingDialog.isShowing())
                        dealingDialog.dismiss();
                    dialog_result_failure_text.setText("提现申请失败");
                    failureDialog.show();
                    Message msg = Message.obtain();
                    msg.what = 4;
                    handler.sendMessageDelayed(msg, 3000);
                }));
                break;
            case R.id.withdraw_get_auth_code:
                // The label contains "重新" only while the countdown runs, so a request already in
                // flight is not repeated.
                if(withdrawGetAuthCode.getText().toString().trim().contains("重新"))
                    break;
                if (DisplayUtil.isFastDoubleClick()) {
                    return;
                }
                // A new PayService is made on every request from two resource URLs and a
                // SessionService whose getToken returns the cached token; its init does nothing.
                PayService payService = new PayService(getResources().getString(R.string.UMBPAY_URL1),getResources().getString(R.string.UMBPAY_URL2),new SessionService(null) {
                    @Override
                    public String getToken() {
                        return token;
                    }
                    @Override
                    protected void init() {

                    }
                });
                // The countdown starts before the request finishes, so it runs even if the request
                // fails.
                timer.start();
                withdrawGetAuthCode.setBackgroundColor(Color.rgb(205, 205, 205));
                System.out.println("===="+withdraw_amount);
                // Success stores the form and sends message 1 at once; failure stores formError
                // and sends message 4 after 3 s, which toasts its text.
                payService.withdraw(withdraw_amount).then(asyncForm->{
                    this.asyncForm = asyncForm;
                    System.out.println("===="+asyncForm.toString());
                    Message msg = Message.obtain();
                    msg.what = 1;
                    handler.sendMessage(msg);
                },(FormError formError)->{
                    this.formError = formError;
                    Message msg = Message.obtain();
                    msg.what = 4;
                    handler.sendMessageDelayed(msg,3000);
                });
                break;
        }
    }
    /**
     * A background thread that, while the processing dialog shows, sleeps 500 ms, advances
     * mCurrentPosition modulo 3 and sends message 2 so the handler checks the matching radio
     * button.
     */
    private void setDealingDialogAnimation(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                while(dealingDialog.isShowing()){
                    try {
                        Thread.sleep(500);
                        mCurrentPosition++;
                        if(mCurrentPosition==3)
                            mCurrentPosition=0;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Message message = Message.obtain();
                    message.what = 2;
                    handler.sendMessage(message);
                }
            }
        }).start();
    }
    private long withdrawId;
    private TextView dialog_result_failure_text;
    /**
     * Message codes: 1 code-sent toast, 2 animation step, 3 success event and navigation, 4
     * failure dialog dismissal plus any form error toast.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                if(user!=null)
                    ToastUtil.showToast(WithdrawConfirmActivity.this,"验证码已经发送到手机 " + user.getMask_secure_phone(),ToastUtil.LayoutType.DOUBLE_LINE_TEXT_WITH_NO_PIC,ToastUtil.Duration.LONG );
            }else if(msg.what==2){
                // Checking one button in the RadioGroup unchecks the previous one, which gives the
                // moving highlight.
                RadioButton rb = (RadioButton) rg.getChildAt(mCurrentPosition);
                rb.setChecked(true);
            }else if(msg.what == 3){
                // The success event is posted before this activity finishes and the status screen
                // opens with withdrawId.
                bus.post(new ObjectEvent("WITHDRAW_SUCCESS",null));
                successDialog.dismiss();
                Intent intent = new Intent();
                intent.setClass(WithdrawConfirmActivity.this,WithdrawStatusActivity.class);
                intent.putExtra("WITHDRAW_STATUS_ID",withdrawId);
                startActivity(intent);
                WithdrawConfirmActivity.this.finish();
            }else if(msg.what==4){
                if(failureDialog.isShowing())
                    failureDialog.dismiss();
                // formError is never reset, so after one failed code request every later message 4
                // toasts that same text again.
                if(formError!=null)
                    ToastUtil.showToast(WithdrawConfirmActivity.this,formError.getMsg(),ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC,ToastUtil.Duration.LONG );

            }
        }
    };
    @OnTextChanged({R.id.withdraw_auth_code,R.id.withdraw_pay_password})
    void onTextChanged(CharSequence s, int start, int before, int count){
        if(s.length()>0){
            if(withdrawAuthCode.hasFocus()){//两个输入框都有值时再设置成可点击
                //用户输入:先输入验证码，再输入密码
                if(!TextUtils.isEmpty(withdrawPayPassword.getText().toString().trim())){
                    withdrawConfirmButton.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                    canClick = true;
                }
                withdrawClearAuthCode.setVisibility(View.VISIBLE);
            }else if(withdrawPayPassword.hasFocus()){
                //用户输入:先输入密码，再输入验证码 or 有密码
                if(!TextUtils.isEmpty(withdrawAuthCode.getText().toString().trim())){
                    withdrawConfirmButton.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                    canClick = true;
                }
                withdrawClearPassword.setVisibility(View.VISIBLE);
            }
        }else{
            if(withdrawAuthCode.hasFocus()){
                withdrawClearAuthCode.setVisibility(View.INVISIBLE);
            }else if(withdrawPayPassword.hasFocus()){
                withdrawClearPassword.setVisibility(View.INVISIBLE);
            }
            withdrawConfirmButton.setBackgroundResource(R.drawable.un_clickable_button_bg);
            canClick = false;
        }
    }

    void setListener(){
    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard before teardown; pending messages are then removed so delayed 3 or 4
        // messages don't run on a destroyed activity.
        if(imm.isActive()){
            imm.hideSoftInputFromWindow(withdrawAuthCode.getWindowToken(), 0);
        }
        super.onDestroy();
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause, keeping each visit paired.
        MobclickAgent.onPageStart("WithdrawConfirmActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("WithdrawConfirmActivity");
        MobclickAgent.onPause(this);
    }
}
