/*
 * Runs the screen that opens a bank depository account in two network stages. Requesting a code
 * checks the ID number with the auth service and then syncs name and ID through a PayService,
 * which yields an AsyncForm. "Next step" submits password and code through that form and forwards
 * the returned xml and mac to the invest service's mobile API. Network callbacks and the
 * dot-animation thread report back through the handler, which uses codes 1 to 4 to close dialogs,
 * show toasts, and on success route to a follow-up screen based on the FROM_WHERE extra.
 * Text-change callbacks decide when the submit button becomes active.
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
import android.widget.LinearLayout;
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
import com.lanvevo.bean.BankCardInfoBean;
import com.lanvevo.bean.CheckIdCardNum;
import com.lanvevo.bean.MobileAPIResponseBean;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.domain.User;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.AuthService;
import com.lanvevo.service.InvestService;
import com.lanvevo.service.PayService;
import com.lanvevo.service.SessionService;
import com.lanvevo.service.pay.AsyncForm;
import com.lanvevo.service.pay.FormError;
import com.lanvevo.util.DialogUtil;
import com.lanvevo.util.DisplayUtil;
import com.lanvevo.util.ToastUtil;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 开通银行存管账户
 */
public class FundTrusAccountOpen extends BaseActivity {
    @BindView(R.id.account_open_name)
    EditText accountOpenName;//姓名
    @BindView(R.id.account_open_idcard_num)
    EditText accountOpenIdcardNum;//身份证号
    @BindView(R.id.account_open_password)
    EditText accountOpenPassword;
    @BindView(R.id.account_open_repassword)
    EditText accountOpenRepassword;
    /**
     * Also serves as the countdown label, and click() compares its text with the countdown prefix
     * to ignore taps while the timer runs.
     */
    @BindView(R.id.account_open_get_auto_code)
    TextView accountOpenGetAutoCode;

    @BindView(R.id.account_open_auth_code)
    EditText accountOpenAuthCode;

    @BindView(R.id.account_open_next_step)
    Button accountOpenNextStep;
    @BindView(R.id.account_open_error_tips_1)
    TextView account_open_error_tips_1;
    @BindView(R.id.account_open_error_tips_2)
    TextView account_open_error_tips_2;
    @BindView(R.id.account_open_show_password)
    ImageView account_open_show_password;
    @BindView(R.id.account_open_show_repassword)
    ImageView account_open_show_repassword;
    @BindView(R.id.app_title)
    View app_title;
    @BindView(R.id.current_activity_name)
    TextView current_activity_name;
    @BindView(R.id.account_open_clear_name)
    ImageView account_open_clear_name;
    @BindView(R.id.account_open_clear_password)
    ImageView account_open_clear_password;
    @BindView(R.id.account_open_clear_repassword)
    ImageView account_open_clear_repassword;
    @BindView(R.id.account_open_clear_idcard)
    ImageView account_open_clear_idcard;
    @BindView(R.id.account_open_clear_auth_code)
    ImageView account_open_clear_auth_code;
    @BindView(R.id.account_open_layout)
    View account_open_layout;

    /**
     * One flag per input field, set by onTextChanged for whichever field has focus. canClick
     * becomes true only when all five are true, and it gates the next-step branch of click().
     */
    private boolean canClickName;
    private boolean canClickIdNum;
    private boolean canClickPassword;
    private boolean canClickRepassword;
    private boolean canClickAuthCode;
    private boolean canClick;

    /**
     * Visibility toggle states for the password and repeat-password fields, flipped after each tap
     * on their eye icons.
     */
    private boolean isHidden;
    private boolean isHidden1;

    @BindView(R.id.own_which_bank)
    LinearLayout ownWhichBank;

    @Inject
    AuthService authService;
    @Inject
    SessionService sessionService;
    @Inject
    InvestService investService;

    /**
     * user is reread from the session on every click and supplies the masked phone number in the
     * code-sent toast. result holds the account data returned by a successful opening, and that
     * data is saved to the session.
     */
    private User user;
    private User result;
    /**
     * Read by the anonymous SessionService built in click(), so PayService requests carry this
     * activity's current token.
     */
    private String token;
    private InputMethodManager imm;
    /**
     * Four dialogs built once in initData: the success result, the failure result, the animated
     * "dealing" dialog shown during submission, and the progress dialog shown while an ID check or
     * code request is in flight.
     */
    private Dialog successDialog;
    private Dialog failureDialog;
    private Dialog progressDialog;
    private Dialog dealingDialog;
    //默认第一个原点为当前状态  0-2 代表 3个点
    private int mCurrentPosition = 0;
    /**
     * Content view of the progress dialog.
     */
    View dialogView;

    /**
     * Returned by AsyncForm.submit and passed unchanged to investService.mobileApi.
     */
    private String xml;
    private String mac;

    /**
     * Launch extras read in initData. from_where picks the route taken after a successful opening
     * in handler message 3.
     */
    private boolean is_from_invest;
    private int start_fund_times;
    private String from_where;

    private String recharge_amount;

    /**
     * initData stores the initial input types of the name, ID-card and auth-code fields here.
     */
    int nameType;
    int idCardNumType;
    int authCodeType;
    int passwordType;
    int repasswordType;

    /**
     * Snapshotted only when a code is requested. The next-step branch requires both to be
     * non-empty but submits only password and code, so editing the name field afterwards does not
     * change what was synced.
     */
    private String name;
    private String idcard;
    /**
     * Card extra passed through unchanged to the recharge follow-up screens.
     */
    private BankCardInfoBean card;

    /**
     * Set by a failed syncuser call. Handler message 4 toasts its text whenever it is non-null,
     * and nothing here clears it.
     */
    private FormError formError;

    private TextView dialog_result_success_text;

    private TextView dialog_result_failure_text;
    /**
     * Set only by a successful syncuser. It must be non-null before the next-step branch will
     * submit.
     */
    AsyncForm asyncForm;

    /**
     * Radio group in the dealing dialog whose first three children act as the animated dots.
     */
    private RadioGroup rg;

    /**
     * The layout must be set before ButterKnife binds the views, and injection must run before
     * initData, which reads sessionService.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.byht_fund_trusteeship_account_open);
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);

        initData();
        setListener();
    }

    void setListener() {
    }

    /**
     * Reads the session and intent extras, builds all dialogs up front, and sets a default
     * activity result.
     */
    private void initData() {
        token = sessionService.getToken();

        user = sessionService.getUser();

        current_activity_name.setText("开通银行存管账户");
        app_title.setBackgroundColor(Color.rgb(27, 34, 50));

        Intent intent = getIntent();
        is_from_invest = intent.getBooleanExtra("IS_FROM_INVEST", false);
        // START_FUND_TIMES is read only when the launch came from an investment flow. Otherwise it
        // stays 0.
        if (is_from_invest) {
            start_fund_times = intent.getIntExtra("START_FUND_TIMES", -1);
        }

        from_where = intent.getStringExtra("FROM_WHERE");

        recharge_amount = intent.getStringExtra("RECHARGE_AMOUNT");
        card = (BankCardInfoBean) intent.getSerializableExtra("CARD");

        LayoutInflater inflater = LayoutInflater.from(this);
        // Each result dialog keeps a reference to its text view, so callbacks can set the message
        // before calling show().
        View dialog_content_view1 = inflater.inflate(R.layout.dialog_content_view1, null);
        successDialog = DialogUtil.getResultDialog(FundTrusAccountOpen.this, dialog_content_view1);
        dialog_result_success_text = (TextView) dialog_content_view1.findViewById(R.id.dialog_result_success_text);

        View dialog_content_view2 = inflater.inflate(R.layout.dialog_content_view2, null);
        failureDialog = DialogUtil.getResultDialog(FundTrusAccountOpen.this, dialog_content_view2);
        dialog_result_failure_text = (TextView) dialog_content_view2.findViewById(R.id.dialog_result_failure_text);

        View dialog_content_dealing_view3 = inflater.inflate(R.layout.dialog_content_view3, null);
        // The radio group is looked up before the dialog is created, so the animation can reach
        // the dots through handler message 2.
        rg = (RadioGroup) dialog_content_dealing_view3.findViewById(R.id.dealing_dialog_rg);
        dealingDialog = DialogUtil.getResultDialog(FundTrusAccountOpen.this, dialog_content_dealing_view3);

        dialogView = inflater.inflate(R.layout.dialog_content_view, null);
        progressDialog = DialogUtil.getLoginDialog(FundTrusAccountOpen.this,dialogView);

        // The default input types are captured after binding, before any user interaction.
        nameType = accountOpenName.getInputType();
        idCardNumType = accountOpenIdcardNum.getInputType();
        authCodeType = accountOpenAuthCode.getInputType();

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Sets the result code 4004 immediately, so it applies even if the user simply backs out.
        // Example: from invest with START_FUND_TIMES=2 the result carries 3, not from invest it
        // carries 1, and from invest with the extra missing it carries -1+1=0. Handler message 3
        // overwrites the result for the index route.
        Intent result_intent = new Intent();
        start_fund_times += 1;
        result_intent.putExtra("START_FUND_TIMES", start_fund_times);
        setResult(4004, result_intent);
    }

    /**
     * Single handler for every bound button, dispatched by view id.
     */
    @OnClick({R.id.account_open_next_step, R.id.account_open_clear_name, R.id.account_open_clear_password, R.id.account_open_clear_auth_code, R.id.account_open_get_auto_code
            , R.id.account_open_show_password, R.id.account_open_show_repassword, R.id.account_open_clear_repassword, R.id.back, R.id.account_open_clear_idcard})
    void click(View view) {
        // Refreshes the session user so the code-sent toast in message 1 shows the current masked
        // phone.
        user = sessionService.getUser();
        switch (view.getId()) {
            case R.id.back:
                // Posts BACK on the bus and hides the keyboard before finishing, because the
                // window token is needed while the view still exists.
                bus.post(new ObjectEvent("BACK", null));
                if (imm.isActive() && getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
                finish();
                break;
            case R.id.account_open_clear_name:
                accountOpenName.setText("");
                account_open_clear_name.setVisibility(View.INVISIBLE);
                break;
            case R.id.account_open_clear_idcard:
                accountOpenIdcardNum.setText("");
                // The ID-card clear icon uses GONE, which frees its space, while the other clear
                // icons use INVISIBLE and keep theirs.
                account_open_clear_idcard.setVisibility(View.GONE);
                break;
            case R.id.account_open_clear_password:
                accountOpenPassword.setText("");
                account_open_clear_password.setVisibility(View.INVISIBLE);
                break;
            case R.id.account_open_show_password:
                // isHidden starts false, so the first tap applies the password transformation and
                // the second shows plain text.
                if (isHidden) {
                    //设置成明文显示
                    accountOpenPassword.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    account_open_show_password.setImageResource(R.mipmap.close_show_password);
                } else {
                    //设置密文显示
                    accountOpenPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    account_open_show_password.setImageResource(R.mipmap.show_password);
                }
                isHidden = !isHidden;

                // Changing the transformation method can move the cursor. An EditText's text is
                // Editable and therefore Spannable, so the cast holds, and the selection is put
                // back at the end.
                accountOpenPassword.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence = accountOpenPassword.getText();
                if (charSequence != null) {
                    Selection.setSelection((Spannable) charSequence, charSequence.length());
                }
                break;
            case R.id.account_open_clear_repassword:
                accountOpenRepassword.setText("");
                account_open_clear_repassword.setVisibility(View.INVISIBLE);
                break;
            case R.id.account_open_show_repassword:

                // Same toggle as above, applied to the repeat-password field with its own flag.
                if (isHidden1) {
                    //设置成明文显示
                    accountOpenRepassword.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    account_open_show_repassword.setImageResource(R.mipmap.close_show_password);
                } else {
                    //设置密文显示
                    accountOpenRepassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    account_open_show_repassword.setImageResource(R.mipmap.show_password);
                }
                isHidden1 = !isHidden1;

                accountOpenRepassword.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence1 = accountOpenRepassword.getText();
                if (charSequence1 != null) {
                    Selection.setSelection((Spannable) charSequence1, charSequence1.length());
                }
                break;
            case R.id.account_open_clear_auth_code:
                accountOpenAuthCode.setText("");
                account_open_clear_auth_code.setVisibility(View.INVISIBLE);
                break;
            case R.id.account_open_get_auto_code:
                // While the countdown runs, the label reads "重新获取(n)", so this check ignores taps
                // until onFinish restores the original text.
                String s = accountOpenGetAutoCode.getText().toString().trim();
                if (s.contains("重新")) {
                    return;
                }
                // The double-click guard runs after the countdown check, so quick double taps
                // cannot send two ID checks.
                if (DisplayUtil.isFastDoubleClick()) {
                    return;
                }

                // The token is refreshed here because the PayService built below reads this field.
                name = accountOpenName.getText().toString();
                idcard = accountOpenIdcardNum.getText().toString();
                token = sessionService.getToken();

                // Checks run in this order: empty name, empty ID number, then ID format. Only the
                // first failure is toasted.
                if (name == null || "".equals(name)) {
                    ToastUtil.showToast(this, "请输入姓名", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    return;
                } else if (idcard == null || "".equals(idcard)) {
                    ToastUtil.showToast(this, "请输入身份证号", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    return;
                } else if (!DisplayUtil.isIdCard(idcard)) {
                    ToastUtil.showToast(this, "请输入正确的身份证号", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    return;
                }

                // The progress dialog stays up until the ID check fails, reports the ID as
                // existing, or handler message 1 or 4 dismisses it after syncuser.
                progressDialog.show();

                //检测身份证号
                authService.checkIdCard("android",token,idcard, OnResult.on(this, new OnResult.Success<CheckIdCardNum>() {
                    @Override
                    public void success(CheckIdCardNum bean, Response response) {
                        if (bean.error == null) {
                            // An ID that is already bound stops the flow here. No timer starts and
                            // no form is created.
                            if (bean.getHas_existed()) {
                                progressDialog.dismiss();
                                ToastUtil.showToast(FundTrusAccountOpen.this, "身份证已被认证", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                            } else {
                                account_open_error_tips_1.setVisibility(View.GONE);

                                // Builds a PayService from two URL string resources and an
                                // anonymous SessionService whose init is a no-op and whose
                                // getToken returns this activity's token field.
                                PayService payService = new PayService(getResources().getString(R.string.UMBPAY_URL1), getResources().getString(R.string.UMBPAY_URL2), new SessionService(null) {
                                    @Override
                                    protected void init() {
                                    }

                                    @Override
                                    public String getToken() {
                                        return FundTrusAccountOpen.this.token;
                                    }
                                });
                                //收集信息,输入验证码
                                timer.start();
                                accountOpenGetAutoCode.setBackgroundColor(Color.rgb(205, 205, 205));
                                // Both syncuser callbacks only store their result and send a
                                // message. The handler was created on the main thread, so view
                                // updates happen there.
                                payService.syncuser(name, idcard)
                                        .then(asyncForm -> {
                                            FundTrusAccountOpen.this.asyncForm = asyncForm;

                                            Message msg = new Message();
                                            msg.what = 1;
                                            handler.sendMessage(msg);
                                        }, error -> {
                                            formError = error;

                                            Message message = new Message();
                                            message.what = 4;
                                            handler.sendMessage(message);
                                        });
                            }
                        } else {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            ToastUtil.showToast(FundTrusAccountOpen.this, bean.error.msg, ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                        }
                    }
                }, new OnResult.Failure() {
                    @Override
                    public void failure(Context context, RetrofitError error) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }));


                break;
            case R.id.account_open_next_step:
                // Taps are ignored until all five fields have text, as tracked by onTextChanged.
                if (canClick) {
                    if (DisplayUtil.isFastDoubleClick()) {
                        return;
                    }

                    String password = accountOpenPassword.getText().toString();
                    String repassword = accountOpenRepassword.getText().toString();
                    String authCode = accountOpenAuthCode.getText().toString().trim();
                    // Validation order: password present, password format, repeat present,
                    // passwords equal, code present. break leaves the switch after the first
                    // failing check.
                    if (TextUtils.isEmpty(password)) {
                        ToastUtil.showToast(this, "请输入支付密码", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                        break;
                    } else if (!DisplayUtil.vaildatePassword(password)) {
                        ToastUtil.showToast(this, "请输入6-16位字符，空格除外", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                        break;
                    } else if (TextUtils.isEmpty(repassword)) {
                        ToastUtil.showToast(this, "请再次输入支付密码", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                        break;
                    } else if (!password.equals(repassword)) {
                        ToastUtil.showToast(this, "两次输入的密码不一致", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                        break;
                    } else if (TextUtils.isEmpty(authCode)) {
                        ToastUtil.showToast(this, "请输入验证码", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                        break;
                    } else {
                        // Returns silently unless a code request has succeeded, because asyncForm,
                        // name and idcard are all set only along that path.
                        if (!(asyncForm != null && name != null && !"".equals(name) && idcard != null && !"".equals(idcard))) {
                            return;
                        }
                                // The dealing dialog must be showing before the animation thread
                                // starts, because that thread loops only while the dialog is
                                // visible.
                                dealingDialog.show();
                                setDealingDialogAnimation();
                                // Second stage: the form returns xml and mac, which are forwarded
                                // to the mobile API endpoint with the session token.
                                asyncForm.submit(password, authCode).then(result-> {

                                       System.out.println("@@@@@!!!!!!");
                                       mac =result.mac;
                                       xml = result.xml;

                                       investService.mobileApi("android",token,xml, mac, OnResult.on(this, new OnResult.Success<MobileAPIResponseBean>() {
                                           @Override
                                           public void success(MobileAPIResponseBean bean, Response response) {
                                               if (dealingDialog.isShowing()) {
                                                   dealingDialog.dismiss();
                                               }
                                               // Success requires both isok and isDone. getData is
                                               // converted back to a User through a Gson JSON round
                                               // trip, then saved as the session user.
                                               if (bean.isok() && bean.isDone()) {
                                                   Gson gson = new Gson();
                                                   String json = gson.toJson(bean.getData());
                                                   FundTrusAccountOpen.this.result = gson.fromJson(json,User.class);
                                                   sessionService.saveUser(FundTrusAccountOpen.this.result);
                                                   dialog_result_success_text.setText("开户成功");
                                                   successDialog.show();

                                                   // Message 3 fires after 3000 ms, so the success
                                                   // dialog stays visible for three seconds before
                                                   // routing.
                                                   Message msg = new Message();
                                                   msg.what = 3;
                                                   handler.sendMessageDelayed(msg, 3000L);
                                               } else {
                                                   // A response that is ok but not done may carry no
                                                   // error here.
                                                   dialog_result_failure_text.setText("开户失败：" + (bean.error != null ? bean.error.msg : ""));
                                                   failureDialog.show();

                                                   // Every failure path sends message 4 after 3000 ms,
                                                   // which closes the failure dialog.
                                                   Message message = new Message();
                                                   message.what = 4;
                                                   handler.sendMessageDelayed(message,3000L);
                                               }
                                           }
                                       }, new OnResult.Failure() {
                                           @Override
                                           public void failure(Context context, RetrofitError error) {
                                               if (dealingDialog.isShowing()) {
                                                   dealingDialog.dismiss();
                                               }
                                               // A transport failure shows RetrofitError's message
                                               // in the failure dialog.
                                               dialog_result_failure_text.setText("开户失败：" + error.getMessage());
                                               failureDialog.show();

                                               Message message = new Message();
                                               message.what = 4;
                                               handler.sendMessageDelayed(message,3000L);
                                           }
                                       }));
                                }, error -> handler.post(() -> {
                                    if (dealingDialog.isShowing()) {
                                        dealingDialog.dismiss();
                                    }
                                    dialog_result_failure_text.setText("开户失败：" + error.getMsg());
                                    failureDialog.show();

                                    Message message = new Message();
                                    message.what = 4;
                                    handler.sendMessageDelayed(message, 3000L);
                                }));
                    }
                }
                break;
            default:
        }
    }

    /**
     * Message codes: 1 means the code was sent, 2 advances the dot animation, 3 means the account
     * was opened and routing follows, and 4 means failure cleanup.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);

            if (message.what == 1) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // user can be null if the session has none, in which case no toast is shown.
                if (user != null) {
                        ToastUtil.showToast(FundTrusAccountOpen.this, "验证码已经发送到手机 " + user.getMask_secure_phone(), ToastUtil.LayoutType.DOUBLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                }
            } else if (message.what == 2) {
                // mCurrentPosition is always 0 to 2, the three dots in the dealing dialog's radio
                // group.
                RadioButton radio = (RadioButton) rg.getChildAt(mCurrentPosition);
                radio.setChecked(true);
            } else if (message.what == 3) {//成功，3秒后关闭对话框并按来源跳转
                successDialog.dismiss();

                // This check is separate from the from_where chain below, so an invest launch can
                // start the card screen and also take a from_where route.
                if (is_from_invest) {
                    Intent intent = new Intent();
                    intent.setClass(FundTrusAccountOpen.this, AddByhtPayCardActivity.class);
                    intent.putExtra("FROM_WHERE", "INVEST");
                    if ("NewsFrag".equals(from_where)) {
                        intent.putExtra("FROM_WHERE1", "NewsFrag");
                    }
                    startActivity(intent);
                }
                // The bank-card route passes the newly saved result user to the add-card screen.
                if ("MY_BANK_CARD".equals(from_where)) {
                    Intent intent = new Intent();
                    intent.setClass(FundTrusAccountOpen.this, AddBankCard.class);
                    intent.putExtra("USER",result);
                    startActivity(intent);
                } else if ("SettingFragment".equals(from_where)) {
                    bus.post(new ObjectEvent("FUND_OPEN_SETTING", null));
                    finish();
                } else if ("IndexActivity".equals(from_where)) {
                    Intent result_intent = new Intent();
                    // Replaces the 4004 result set in initData, so the index caller can tell a
                    // completed opening from a plain exit.
                    FundTrusAccountOpen.this.setResult(40014, result_intent);
                    FundTrusAccountOpen.this.finish();
                }else if ("RechargeActivity_UMBPAY".equals(from_where)) {
                    Intent intent = new Intent();
                    intent.setClass(FundTrusAccountOpen.this, AddByhtPayCardActivity.class);
                    intent.putExtra("FROM_WHERE", "RECHARGE");
                    intent.putExtra("CARD",card);
                    FundTrusAccountOpen.this.startActivity(intent);
                }else if ("RechargeActivity_JDPAY".equals(from_where)) {
                    Intent intent = new Intent();
                    intent.putExtra("RECHARGE_AMOUNT", recharge_amount);
                    intent.putExtra("CARD",card);
                    intent.setClass(FundTrusAccountOpen.this,AddJDPayCardActivity.class);
                    FundTrusAccountOpen.this.startActivity(intent);
                } else if ("MsgListInfoActivity".equals(from_where)) {
                    bus.post(new ObjectEvent("MSG_CENTER_FUND_OPEN_ACCOUNT", null));
                }else if ("RegisterSuccess".equals(from_where)) {
                    bus.post(new ObjectEvent("REGISTER_SUCCESS_FUND_OPEN", null));
                }else {
                    bus.post(new ObjectEvent("UMBPAY_OPEN_SUCCESS", null));
                }
                finish();
            } else if (message.what == 4) {//失败，3秒后dismiss failure dialog
                // Closes whichever dialog is still up, since message 4 follows both syncuser
                // failures and submission failures.
                if (failureDialog.isShowing()) {
                    failureDialog.dismiss();
                }
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Shown only when a syncuser error was stored, and it asks the user to request a
                // new code.
                if (formError != null) {
                    ToastUtil.showToast(FundTrusAccountOpen.this, formError.getMsg()+"请重新获取验证码", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                }
            }
        }
    };

    /**
     * A 46-second countdown that ticks every second. Example: 30500 ms remaining shows 30, because
     * of integer division. onFinish restores the label and colour, which re-enables code requests.
     */
    private CountDownTimer timer = new CountDownTimer(46000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            accountOpenGetAutoCode.setText("重新获取(" + millisUntilFinished/1000 + ")");
        }

        @Override
        public void onFinish() {
            accountOpenGetAutoCode.setText("获取验证码");
            accountOpenGetAutoCode.setBackgroundColor(Color.rgb(253, 149, 95));
        }
    };

    /**
     * Background thread that advances the dot every 500 ms while the dealing dialog is visible,
     * and asks the handler to check the matching radio button.
     */
    private void setDealingDialogAnimation() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (dealingDialog.isShowing()) {
                    //每隔0.5s切换到下一个点
                    try {
                        Thread.sleep(500);

                        // Cycles the position 0, 1, 2, 0. The position is reset when it reaches 3,
                        // so rg.getChildAt stays within the three dots.
                        mCurrentPosition++;
                        if (mCurrentPosition == 3) {
                            mCurrentPosition = 0;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // A message is sent even after an interrupt, so the current dot is re-checked
                    // instead of skipped.
                    Message msg1 = new Message();
                    msg1.what = 2;
                    handler.sendMessage(msg1);
                }
            }
        }).start();
    }

    /**
     * Finishes this screen when a follow-up add-card screen reports success through the bus.
     */
    @Subscribe
    public void getEventBus(ObjectEvent event) {
        String str = event.getStr();
        Object obj = event.getObj();
        if ("INVEST_ADD_BANK_CARD_SUCCESS".equals(str)) {
            finish();
        }

        if ("INVEST_DEDUCT_ADD_BANK_CARD_SUCCESS".equals(str)) {
            finish();
        }
    }

    /**
     * The callback does not say which field changed, so the field with focus is taken as the one
     * being edited.
     */
    @OnTextChanged(value = {R.id.account_open_name, R.id.account_open_idcard_num, R.id.account_open_password, R.id.account_open_repassword, R.id.account_open_auth_code}
            , callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence s, int start, int before, int count) {
        // Non-empty text marks the focused field as filled and shows its clear icon.
        if (s.length() > 0) {
            if (accountOpenName.hasFocus()) {
                canClickName = true;
                account_open_clear_name.setVisibility(View.VISIBLE);
            } else if (accountOpenIdcardNum.hasFocus()) {
                canClickIdNum = true;
                account_open_clear_idcard.setVisibility(View.VISIBLE);
            } else if (accountOpenPassword.hasFocus()) {
                canClickPassword = true;
                account_open_clear_password.setVisibility(View.VISIBLE);
            } else if (accountOpenRepassword.hasFocus()) {
                canClickRepassword = true;
                account_open_clear_repassword.setVisibility(View.VISIBLE);
            } else if (accountOpenAuthCode.hasFocus()) {
                canClickAuthCode = true;
                account_open_clear_auth_code.setVisibility(View.VISIBLE);
            }

            // The button is enabled only once all five flags are true. Example: filling all fields
            // except the code keeps canClickAuthCode false, so it returns here.
            if (!canClickName || !canClickIdNum || !canClickPassword || !canClickRepassword || !canClickAuthCode) {
                return;
            }

            accountOpenNextStep.setTextColor(getResources().getColor(R.color.white));
            accountOpenNextStep.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
            canClick = true;
        } else {
            if (accountOpenName.hasFocus()) {
                canClickName = false;
                account_open_clear_name.setVisibility(View.INVISIBLE);
            } else if (accountOpenIdcardNum.hasFocus()) {
                canClickIdNum = false;
                account_open_clear_idcard.setVisibility(View.INVISIBLE);
            } else if (accountOpenPassword.hasFocus()) {
                canClickPassword = false;
                account_open_clear_password.setVisibility(View.INVISIBLE);
            } else if (accountOpenRepassword.hasFocus()) {
                canClickRepassword = false;
                account_open_clear_repassword.setVisibility(View.INVISIBLE);
            } else if (accountOpenAuthCode.hasFocus()) {
                canClickAuthCode = false;
                account_open_clear_auth_code.setVisibility(View.INVISIBLE);
            }

            accountOpenNextStep.setTextColor(Color.rgb(153, 153, 153));
            accountOpenNextStep.setBackgroundResource(R.drawable.un_clickable_button_bg);
            canClick = false;
        }
    }

    /**
     * Page-level analytics: start and resume are paired with the end and pause calls in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("FundTrusAccountOpen");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FundTrusAccountOpen");
        MobclickAgent.onPause(this);
    }

    /**
     * Drops pending delayed messages 3 and 4, so they cannot dismiss dialogs or start screens
     * after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
