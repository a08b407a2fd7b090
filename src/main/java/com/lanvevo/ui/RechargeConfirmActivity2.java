/*
 * Runs a bank-card verification screen: the user enters a phone number, picks the card's province
 * and city, requests an SMS code, then enters that code and a payment password to confirm.
 * Requesting the code starts a countdown and asks a PayService to begin a quick card bind, and the
 * AsyncForm it yields is kept in a field. Confirming opens a tips dialog whose positive button
 * first reports the card details through MyAccountService, then submits the stored form with
 * password and code and sends the resulting xml and mac to InvestService. Results reach one
 * Handler keyed by message codes, which closes dialogs, animates a progress indicator and, on
 * success, posts an event and finishes. The code must be requested before confirming, because the
 * confirm chain needs the stored form.
 */
package com.lanvevo.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bigkoo.pickerview.OptionsPopupWindow;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.bean.BankCardInfoBean;
import com.lanvevo.bean.BaseResponseBean;
import com.lanvevo.bean.CityModel;
import com.lanvevo.bean.MobileAPIResponseBean;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.bean.ProvinceModel;
import com.lanvevo.domain.User;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.InvestService;
import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.PayService;
import com.lanvevo.service.SessionService;
import com.lanvevo.service.pay.AsyncForm;
import com.lanvevo.service.pay.FormError;
import com.lanvevo.util.DataFromXML;
import com.lanvevo.util.DialogUtil;
import com.lanvevo.util.DisplayUtil;
import com.lanvevo.util.NetWorkUtil;
import com.lanvevo.util.ToastUtil;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Holds all screen state in fields shared by click handlers, network callbacks and the Handler, so
 * each step reads values that an earlier step stored.
 */
public class RechargeConfirmActivity2 extends BaseActivity {

    @BindView(R.id.app_title)
    View app_title;
    @BindView(R.id.current_activity_name)
    TextView current_activity_name;

    @BindView(R.id.umbpay_recharge_verify_card_username)
    TextView umbpayRechargeVerifyCardUsername;
    @BindView(R.id.umbpay_recharge_verify_card_id_card)
    TextView umbpayRechargeVerifyCardIdCard;
    @BindView(R.id.umbpay_recharge_verify_card_bank_card)
    TextView umbpayRechargeVerifyCardBankCard;
    @BindView(R.id.umbpay_recharge_verify_card_bank_name)
    TextView umbpayRechargeVerifyCardBankName;
    @BindView(R.id.umbpay_recharge_verify_card_phone)
    EditText umbpayRechargeVerifyCardPhone;
    @BindView(R.id.umbpay_recharge_verify_card_clear_phone)
    ImageView umbpayRechargeVerifyCardClearPhone;
    @BindView(R.id.umbpay_recharge_verify_card_select_province)
    EditText umbpayRechargeVerifyCardSelectProvince;
    @BindView(R.id.umbpay_recharge_verify_card_select_city)
    EditText umbpayRechargeVerifyCardSelectCity;
    @BindView(R.id.umbpay_recharge_verify_card_auth_code)
    EditText umbpayRechargeVerifyCardAuthCode;
    @BindView(R.id.umbpay_recharge_verify_card_get_auth_code)
    TextView umbpayRechargeVerifyCardGetAuthCode;
    @BindView(R.id.umbpay_recharge_verify_card_clear_auth_code)
    ImageView umbpayRechargeVerifyCardClearAuthCode;
    @BindView(R.id.umbpay_recharge_verify_card_password)
    EditText umbpayRechargeVerifyCardPassword;
    @BindView(R.id.umbpay_recharge_verify_card_show_password)
    ImageView umbpayRechargeVerifyCardShowPassword;
    @BindView(R.id.umbpay_recharge_verify_card_clear_password)
    ImageView umbpayRechargeVerifyCardClearPassword;
    @BindView(R.id.umbpay_recharge_verify_card_confirm)
    Button umbpayRechargeVerifyCardConfirm;
    @BindView(R.id.umbpay_recharge_verify_card_scrollview)
    ScrollView umbpayRechargeVerifyCardScrollview;
    @BindView(R.id.umbpay_recharge_verify_card_content)
    LinearLayout umbpayRechargeVerifyCardContent;

    /**
     * Starts true, so the first tap on the show-password icon reveals the password; each tap flips
     * it.
     */
    private boolean isHidden = true;
    /**
     * Set only by onTextChanged; the confirm click does nothing while it is false.
     */
    private boolean canClick;

    private String rechargeAmount;

    @Inject
    MyAccountService myAccountService;
    @Inject
    SessionService sessionService;
    /**
     * Session token read once in initData and reused for every request, including the one made by
     * the ad-hoc SessionService built for PayService.
     */
    private String token;
    private Dialog dialog;
    private TextView dialog_positive_button;
    private TextView dialog_negative_button;
    private Dialog progressDialog;

    private TextView dialog_result_success_text;
    private TextView dialog_result_failure_text;
    private TextView recharge_add_bank_card_failure_dialog_text;
    private TextView dialog_positive_button1;

    /**
     * Phone, province and city are captured when the code is requested and reused unchanged by
     * bindCardErrorInfo, so edits made afterwards are not sent unless the code is requested again.
     */
    private String phoneNum;
    private Dialog successDialog;
    private Dialog failureDialog;
    private Dialog dealingDialog;

    private Dialog dialog1;
    private String province;
    private String city;

    /**
     * Card passed in under the "CARD" extra; its card number is used by both the code request and
     * the confirm chain.
     */
    private BankCardInfoBean card;
    private boolean isMoves;
    float downX;
    float downY;
    float upX;
    float upY;
    private RadioGroup rg;
    int bankCardType;

    private ArrayList<ProvinceModel> provinceModels;
    private ArrayList<CityModel> cityModels;
    private ArrayList<String> cityNames;
    private ArrayList<String> provinceNames;
    private OptionsPopupWindow optionsPopupWindow;
    @Inject
    InvestService investService;
    /**
     * Form returned by fastBindCard on a successful code request; null means the confirm chain
     * refuses to submit and asks for a new code. Failure paths other than a wrong password reset
     * it to null.
     */
    private AsyncForm asyncForm;
    /**
     * Code and password are captured on the confirm click and later handed to asyncForm.submit
     * from the tips dialog.
     */
    private String authCode;
    private String payPassword;

    /**
     * Set by a failed code request and read by the Handler's failure branch to show its message as
     * a toast.
     */
    private FormError formError;
    /**
     * Order matters: views are bound before injection and initData, which reads injected services
     * and bound views, and setListener needs the dialog buttons that initData creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.byht_recharge_confirm2);
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        initData();
        setListener();
    }
    private InputMethodManager imm;
    /**
     * Fills the user and card labels, builds every dialog up front from inflated layouts, and
     * loads the province list used by the picker. A null user or card leaves the matching labels
     * unset.
     */
    private void initData() {
        current_activity_name.setText("验证宝易互通银行卡");
        app_title.setBackgroundColor(Color.rgb(27, 34, 50));

        token = sessionService.getToken();
        User user = sessionService.getUser();
        card = (BankCardInfoBean) getIntent().getSerializableExtra("CARD");

        if (user != null) {
            umbpayRechargeVerifyCardUsername.setText(user.getMask_idcard_name());
            umbpayRechargeVerifyCardIdCard.setText(user.getMask_idcard_number());
        }
        if (card != null) {
            umbpayRechargeVerifyCardBankCard.setText(card.getMask_cardno());
            umbpayRechargeVerifyCardBankName.setText(card.getBank_name());
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        View dialog_content_view1 = inflater.inflate(R.layout.dialog_content_view1, null);
        successDialog = DialogUtil.getResultDialog(this, dialog_content_view1);
        dialog_result_success_text = (TextView) dialog_content_view1.findViewById(R.id.dialog_result_success_text);

        View dialog_content_view2 = inflater.inflate(R.layout.dialog_content_view2, null);
        failureDialog = DialogUtil.getResultDialog(this, dialog_content_view2);
        dialog_result_failure_text = (TextView) dialog_content_view2.findViewById(R.id.dialog_result_failure_text);

        View dialog_content_view3 = inflater.inflate(R.layout.dialog_content_view3, null);
        rg = (RadioGroup) dialog_content_view3.findViewById(R.id.dealing_dialog_rg);
        dealingDialog = DialogUtil.getResultDialog(this, dialog_content_view3);


        View recharge_add_bank_card_failure_dialog = inflater.inflate(R.layout.recharge_add_bank_card_failure_dialog, null);
        recharge_add_bank_card_failure_dialog_text = (TextView) recharge_add_bank_card_failure_dialog.findViewById(R.id.recharge_add_bank_card_failure_dialog_text);
        dialog_positive_button1 = (TextView) recharge_add_bank_card_failure_dialog.findViewById(R.id.recharge_add_bank_card_failure_dialog_positive_button);
        dialog1 = DialogUtil.getDialog(this, recharge_add_bank_card_failure_dialog);

        View tips_dialog_result_content_view = inflater.inflate(R.layout.recharge_add_bank_card_dialog, null);
        TextView amountTextView = (TextView) tips_dialog_result_content_view.findViewById(R.id.tips_dialog_result_text);
        // The tips dialog text highlights two spans in orange (#FF8200) through Html.fromHtml font
        // tags.
        amountTextView.setText(Html.fromHtml("为保证您的资金安全, 需先充值<font color='#FF8200'>5元</font>" + "到您的第三方支付渠道（宝易互通）进行银行卡认证, <font color='#FF8200'>验证成功后5元可提现或用于投资"));
        dialog_positive_button = (TextView) tips_dialog_result_content_view.findViewById(R.id.confirm_add_bank_card_button);
        dialog_negative_button = (TextView) tips_dialog_result_content_view.findViewById(R.id.cancel_add_bank_card_button);
        dialog = DialogUtil.getDialog(this, tips_dialog_result_content_view);
        // Progress dialog shown while a code request is in flight; it is closed by the Handler on
        // message 4 or 5.
        progressDialog = DialogUtil.getLoginDialog(this, inflater.inflate(R.layout.dialog_content_view, null));
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // One popup window serves both the province and the city pickers; each click replaces its
        // select listener, so the most recent listener decides which field receives the choice.
        optionsPopupWindow = new OptionsPopupWindow(this);
        provinceModels = DataFromXML.getProvinces(this);
        provinceNames = DataFromXML.getProvinceName(provinceModels);
    }

    /**
     * Wires the three buttons of the two plain dialogs: the error dialog's OK just dismisses it,
     * the tips dialog's cancel just dismisses it, and the tips dialog's positive button runs the
     * whole verification chain.
     */
    void setListener() {
        dialog_positive_button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });
        dialog_positive_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no network, only a toast is shown and no dialog or request starts.
                if (NetWorkUtil.isNetOn(RechargeConfirmActivity2.this)) {
                    dealingDialog.show();
                    // Must come after show(): the animation thread loops only while
                    // dealingDialog.isShowing() is true, so starting it first would end it at
                    // once.
                    setDealingDialogAnimation();
                    // First step reports the card number with the captured province, city and
                    // phone; only a response whose error field is null goes on to submit the form.
                    myAccountService.bindCardErrorInfo("android", token, card.getCard_no(), province, city, phoneNum, OnResult.on(RechargeConfirmActivity2.this, new OnResult.Success<BaseResponseBean>() {
                        @Override
                        public void success(BaseResponseBean baseResponseBean, Response response) {
                            // With an error, the dealing dialog closes and the server's message is
                            // shown in dialog1 instead.
                            if (baseResponseBean.error == null) {
                                // A null form means no successful code request is on record (or a
                                // failure cleared it), so the user is told to request a new code.
                                if (asyncForm != null) {
                                    // Submits the stored form with the password and code from the
                                    // confirm click; the result's xml and mac are passed straight
                                    // to mobileApi.
                                    asyncForm.submit(payPassword,authCode).then(result -> {
                                        System.out.println("@@@@@!!!!!!");
                                        System.out.println("@@@@@!!!!!!");
                                        System.out.println("@@@@@!!!!!!");
                                        investService.mobileApi("android", token, result.xml, result.mac, OnResult.on(RechargeConfirmActivity2.this, new OnResult.Success<MobileAPIResponseBean>() {
                                            @Override
                                            public void success(MobileAPIResponseBean mobileAPIResponseBean, Response response) {
                                                if(dealingDialog.isShowing()){
                                                    dealingDialog.dismiss();
                                                }
                                                // Success needs both isok() and isDone(); any other
                                                // combination falls to the failure branch.
                                                if (mobileAPIResponseBean.isok() && mobileAPIResponseBean.isDone()) {
                                                    Gson gson = new Gson();
                                                    dialog_result_success_text.setText("验证成功");
                                                    successDialog.show();
                                                    // Message 3 is sent after 3000 ms so the success
                                                    // dialog stays visible before the Handler posts the
                                                    // event and finishes the screen.
                                                    Message msg = new Message();
                                                    msg.what = 3;
                                                    handler.sendMessageDelayed(msg, 3000);
                                                } else {
                                                    // These two return codes are shown as a password
                                                    // error and keep asyncForm, so the user can correct
                                                    // the password and confirm again with the same code.
                                                    // Every other failure clears the form and forces a
                                                    // new code.
                                                    if ("EME0000022".equals(mobileAPIResponseBean.getRet_code()) || "ECF1000004".equals(mobileAPIResponseBean.getRet_code())) {
                                                        dialog_result_failure_text.setText("密码错误");
                                                    } else {
                                                        // 失败跳转弹窗
                                                        asyncForm = null;
                                                        dialog_result_failure_text.setText(mobileAPIResponseBean.error != null ? "验证失败：" + mobileAPIResponseBean.error.msg : "验证失败");
                                                    }
                                                    failureDialog.show();
                                                    // Message 4 after 3000 ms closes the failure dialog;
                                                    // the screen stays open for another attempt.
                                                    Message msg = new Message();
                                                    msg.what = 4;
                                                    handler.sendMessageDelayed(msg, 3000);
                                                }
                                            }
                                        }, new OnResult.Failure() {
                                            @Override
                                            public void failure(Context ctx, final RetrofitError error) {
                                                if(dealingDialog.isShowing()){
                                                    dealingDialog.dismiss();
                                                }
                                                // A transport failure also clears the form, so a
                                                // retry needs a fresh code.
                                                asyncForm = null;
                                                dialog_result_failure_text.setText("验证失败：" + error.getMessage());
                                                failureDialog.show();
                                                Message msg = new Message();
                                                msg.what = 4;
                                                handler.sendMessageDelayed(msg, 3000);
                                            }
                                        }));

                                    }, submitError -> handler.post(() -> {
                                        if(dealingDialog.isShowing()){
                                            dealingDialog.dismiss();
                                        }
                                        asyncForm = null;
                                        dialog_result_failure_text.setText("验证失败");
                                        failureDialog.show();
                                        Message msg = new Message();
                                        msg.what = 4;
                                        handler.sendMessageDelayed(msg, 3000);
                                    }));
                                } else {
                                    if(dealingDialog.isShowing()){
                                        dealingDialog.dismiss();
                                    }
                                    ToastUtil.showToast(RechargeConfirmActivity2.this, "请重新获取验证码", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                }

                            } else {
                                if(dealingDialog.isShowing()){
                                    dealingDialog.dismiss();
                                }
                                recharge_add_bank_card_failure_dialog_text.setText(baseResponseBean.error.msg);
                                dialog1.show();
                            }
                        }
                    }, new OnResult.Failure() {
                        @Override
                        public void failure(Context ctx, RetrofitError error) {
                            // A failure of the first report call only closes the dealing dialog
                            // and shows a toast; asyncForm is kept.
                            if(dealingDialog.isShowing()){
                                dealingDialog.dismiss();
                            }
                            ToastUtil.showToast(RechargeConfirmActivity2.this, "网络无法连接",
                                    ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                        }
                    }));
                } else {
                    ToastUtil.showToast(RechargeConfirmActivity2.this, "网络无法连接",
                            ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                }
            }
        });


        dialog_negative_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Single click dispatcher for all bound views; each case either edits its own field, opens a
     * picker, starts the code request, or validates before opening the tips dialog.
     */
    @OnClick({R.id.back, R.id.umbpay_recharge_verify_card_clear_phone, R.id.umbpay_recharge_verify_card_clear_auth_code, R.id.umbpay_recharge_verify_card_get_auth_code, R.id.umbpay_recharge_verify_card_clear_password, R.id.umbpay_recharge_verify_card_show_password, R.id.umbpay_recharge_verify_card_confirm, R.id.umbpay_recharge_verify_card_select_province, R.id.umbpay_recharge_verify_card_select_city})
    void click(View view) {
        switch (view.getId()) {
            case R.id.umbpay_recharge_verify_card_select_province: {
                // Hides the keyboard because these EditTexts act as picker triggers rather than
                // typed input.
                if(imm.isActive()){
                    imm.hideSoftInputFromWindow(umbpayRechargeVerifyCardSelectProvince.getWindowToken(), 0);
                }
                String text = umbpayRechargeVerifyCardSelectProvince.getText().toString().trim();
                optionsPopupWindow.setPicker(provinceNames);
                // An empty province field preselects the first entry; otherwise the picker starts
                // on the entry whose name matches the field text.
                if("".equals(text)){
                    optionsPopupWindow.setSelectOptions(0);
                }else{
                    optionsPopupWindow.setSelectOptions(provinceNames.indexOf(text));
                }
                optionsPopupWindow.showAtLocation(umbpayRechargeVerifyCardContent, Gravity.BOTTOM, 0, 0);
                optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // Choosing a province also fills the city field with that province's first
                        // city, so both fields become non-empty after one pick.
                        String text = provinceNames.get(options1);
                        umbpayRechargeVerifyCardSelectProvince.setText(text);
                        cityModels = DataFromXML.getCities(provinceModels, text);
                        if(cityModels != null && cityModels.get(0) != null){
                            umbpayRechargeVerifyCardSelectCity.setText(cityModels.get(0).getName());
                        }
                    }
                });

                break;
            }
            case R.id.umbpay_recharge_verify_card_select_city: {
                if(imm.isActive()){
                    imm.hideSoftInputFromWindow(umbpayRechargeVerifyCardSelectCity.getWindowToken(), 0);
                }
                String province = umbpayRechargeVerifyCardSelectProvince.getText().toString().trim();
                // The city list depends on the chosen province, so the city picker opens only
                // after a province is set.
                if("".equals(province)){
                    ToastUtil.showToast(this,"请先选择开户行省份", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC,ToastUtil.Duration.LONG);
                }else{
                    // The city list is rebuilt from the current province text on every open, so
                    // changing the province changes the choices offered.
                    cityModels = DataFromXML.getCities(provinceModels, province);
                    cityNames = DataFromXML.getCityName(cityModels);
                    optionsPopupWindow.setPicker(cityNames);
                    optionsPopupWindow.showAtLocation(umbpayRechargeVerifyCardContent, Gravity.BOTTOM, 0, 0);
                    optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3) {
                            String text = cityNames.get(options1);
                            umbpayRechargeVerifyCardSelectCity.setText(text);
                        }
                    });
                }
                break;
            }
            case R.id.umbpay_recharge_verify_card_clear_phone:
                umbpayRechargeVerifyCardPhone.setText("");
                umbpayRechargeVerifyCardClearPhone.setVisibility(View.INVISIBLE);
                break;
            case R.id.umbpay_recharge_verify_card_clear_auth_code:
                umbpayRechargeVerifyCardAuthCode.setText("");
                umbpayRechargeVerifyCardClearAuthCode.setVisibility(View.INVISIBLE);
                break;
            case R.id.umbpay_recharge_verify_card_get_auth_code:
                // Rapid repeat taps are dropped before any field is read.
                if(DisplayUtil.isFastDoubleClick()){
                    return;
                }

                phoneNum = umbpayRechargeVerifyCardPhone.getText().toString().trim();
                province = umbpayRechargeVerifyCardSelectProvince.getText().toString().trim();
                city = umbpayRechargeVerifyCardSelectCity.getText().toString().trim();

                // Fields are checked in order phone, province, city, and only the first empty one
                // is reported.
                if (phoneNum == null || "".equals(phoneNum)) {
                    ToastUtil.showToast(RechargeConfirmActivity2.this, "请输入手机号", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                } else if (province == null || "".equals(province)) {
                    ToastUtil.showToast(RechargeConfirmActivity2.this, "请选择开户行省", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                } else if (city == null || "".equals(city)) {
                    ToastUtil.showToast(RechargeConfirmActivity2.this, "请选择开户行市", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                } else {
                    String text = umbpayRechargeVerifyCardGetAuthCode.getText().toString().trim();
                    // countdown still running
                    if(text.contains("重新")){
                        return;
                    }
                    if(NetWorkUtil.isNetOn(this)){
                        progressDialog.show();
                        // PayService is built per request from two URL resources and a
                        // SessionService subclass whose init does nothing and whose getToken
                        // returns this activity's token.
                        PayService payService = new PayService( getResources().getString(R.string.UMBPAY_URL1),
                                getResources().getString(R.string.UMBPAY_URL2), new SessionService(null) {
                            @Override
                            protected void init() {

                            }

                            @Override
                            public String getToken() {
                                return RechargeConfirmActivity2.this.token;
                            }
                        });
                        // The countdown and grey background start before the request returns, so a
                        // failed request still blocks a new one until the timer ends.
                        timer.start();
                        umbpayRechargeVerifyCardGetAuthCode.setBackgroundColor(Color.rgb(205,205,205));
                        // Outcomes are turned into Handler messages: success stores the form and
                        // sends 5, failure stores the error and sends 4, and the Handler then
                        // closes the progress dialog and shows a toast.
                        payService.fastBindCard(card.getCard_no(), province, city, phoneNum).then(asyncForm -> {
                            this.asyncForm = asyncForm;
                            Message msg = new Message();
                            msg.what = 5;
                            handler.sendMessage(msg);
                        }, formError -> {
                            this.formError = formError;
                            Message msg = new Message();
                            msg.what = 4;
                            handler.sendMessage(msg);
                        });
                    }else{
                        Toast.makeText(RechargeConfirmActivity2.this,"网络连接异常",Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.umbpay_recharge_verify_card_clear_password:
                umbpayRechargeVerifyCardPassword.setText("");
                umbpayRechargeVerifyCardClearPassword.setVisibility(View.INVISIBLE);
                break;
            case R.id.umbpay_recharge_verify_card_show_password:
                // HideReturnsTransformationMethod shows the password as plain text and
                // PasswordTransformationMethod masks it again; the icon is swapped to match.
                if (isHidden) {
                    umbpayRechargeVerifyCardPassword.setTransformationMethod(
                            HideReturnsTransformationMethod.getInstance());
                    umbpayRechargeVerifyCardShowPassword.setImageResource(R.mipmap.close_show_password);
                } else {
                    umbpayRechargeVerifyCardPassword.setTransformationMethod(
                            PasswordTransformationMethod.getInstance());
                    umbpayRechargeVerifyCardShowPassword.setImageResource(R.mipmap.show_password);
                }
                isHidden = !isHidden;
                umbpayRechargeVerifyCardPassword.postInvalidate();
                // After the transformation changes, the cursor is placed after the last character
                // so further typing appends.
                CharSequence content = umbpayRechargeVerifyCardPassword.getText();
                if (content != null) {
                    Selection.setSelection((Spannable) content, content.length());
                }
                break;
            case R.id.umbpay_recharge_verify_card_confirm:
                // Confirm acts only when onTextChanged has enabled it, and it re-checks password
                // and code before opening the tips dialog that starts the network chain.
                if(canClick){
                    if(DisplayUtil.isFastDoubleClick()){
                        return;
                    }
                    payPassword = umbpayRechargeVerifyCardPassword.getText().toString().trim();
                    authCode = umbpayRechargeVerifyCardAuthCode.getText().toString().trim();

                    if(payPassword == null || "".equals(payPassword)){
                        ToastUtil.showToast(RechargeConfirmActivity2.this, "请输入支付密码", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    }else if(authCode == null || "".equals(authCode)){
                        ToastUtil.showToast(RechargeConfirmActivity2.this, "请输入验证码", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    } else {
                        dialog.show();
                    }
                }

                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * 46-second countdown with 1-second ticks; the label shows whole seconds left, e.g. 30500 ms
     * remaining becomes 30500 / 1000 = 30.
     */
    private CountDownTimer timer = new CountDownTimer(46000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            umbpayRechargeVerifyCardGetAuthCode.setText("重新获取(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            // Restoring this label is what allows the get-code click to proceed again, since that
            // check looks for the countdown text.
            umbpayRechargeVerifyCardGetAuthCode.setText("获取验证码");
            umbpayRechargeVerifyCardGetAuthCode.setBackgroundColor(Color.rgb(253, 149, 95));
        }
    };


    // 2: dealing animation step, 3: success, 4: failure, 5: auth code sent
    Handler handler = new Handler() {
        // Runs on the thread that created the handler. Message 3 posts AddBankCardSuccess on the
        // bus and finishes. Message 4 closes the failure and progress dialogs and shows any stored
        // form error. Message 5 reports that the code was sent.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                ((RadioButton) rg.getChildAt(mCurrentPosition)).setChecked(true);
            } else if (msg.what == 3) {
                bus.post(new ObjectEvent("AddBankCardSuccess", null));
                successDialog.dismiss();
                finish();
            } else if (msg.what == 4) {
                failureDialog.dismiss();
                if(progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                if(formError!=null) {
                    ToastUtil.showToast(RechargeConfirmActivity2.this, formError.getMsg()
                            , ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                }
            }else if(msg.what == 5){
                if(progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                ToastUtil.showToast(RechargeConfirmActivity2.this, "验证码已发送到手机，10分钟内有效"
                        , ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
            }
        }
    };


    /**
     * Animation index shared between the worker thread, which advances it, and the Handler, which
     * reads it.
     */
    private int mCurrentPosition = 0;

    /**
     * Background loop that ticks every 500 ms while dealingDialog shows. The index runs 0 → 1 → 2
     * → 0, and each tick sends message 2 so the radio group is updated on the handler's thread.
     * Closing the dialog ends the loop after its current sleep.
     */
    private void setDealingDialogAnimation() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (dealingDialog.isShowing()) {
                    try {
                        Thread.sleep(500);
                        mCurrentPosition++;
                        if (mCurrentPosition == 3) {
                            mCurrentPosition = 0;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Message msg = new Message();
                    msg.what = 2;
                    handler.sendMessage(msg);
                }

            }
        }).start();
    }

    /**
     * Shared watcher for phone, code and password. Only the focused field's change is checked,
     * against the other two text fields plus province and city; all five non-empty enables
     * confirm. Province and city are not watched, so they must be filled before the last keystroke
     * in one of the three fields for confirm to turn on.
     */
    @OnTextChanged(value = {R.id.umbpay_recharge_verify_card_phone, R.id.umbpay_recharge_verify_card_auth_code, R.id.umbpay_recharge_verify_card_password}
            , callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence s, int start, int before, int count) {
        // Non-empty text also shows the focused field's clear icon; empty text hides it.
        if (s.length() > 0) {
            if (umbpayRechargeVerifyCardPhone.hasFocus()) {
                if (!TextUtils.isEmpty(umbpayRechargeVerifyCardAuthCode.getText().toString().trim()) && !TextUtils.isEmpty(umbpayRechargeVerifyCardPassword.getText().toString().trim())) {
                    if(!TextUtils.isEmpty(umbpayRechargeVerifyCardSelectProvince.getText().toString().trim())
                            &&!TextUtils.isEmpty(umbpayRechargeVerifyCardSelectCity.getText().toString().trim())){
                        umbpayRechargeVerifyCardConfirm.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                        canClick = true;
                    }
                }
                umbpayRechargeVerifyCardClearPhone.setVisibility(View.VISIBLE);
            } else if (umbpayRechargeVerifyCardAuthCode.hasFocus()) {
                if (!TextUtils.isEmpty(umbpayRechargeVerifyCardPhone.getText().toString().trim()) && !TextUtils.isEmpty(umbpayRechargeVerifyCardPassword.getText().toString().trim())) {
                    if(!TextUtils.isEmpty(umbpayRechargeVerifyCardSelectProvince.getText().toString().trim())
                            &&!TextUtils.isEmpty(umbpayRechargeVerifyCardSelectCity.getText().toString().trim())){
                        umbpayRechargeVerifyCardConfirm.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                        canClick = true;
                    }
                }
                umbpayRechargeVerifyCardClearAuthCode.setVisibility(View.VISIBLE);
            } else if (umbpayRechargeVerifyCardPassword.hasFocus()) {
                if (!TextUtils.isEmpty(umbpayRechargeVerifyCardPhone.getText().toString().trim()) && !TextUtils.isEmpty(umbpayRechargeVerifyCardAuthCode.getText().toString().trim())) {
                    if(!TextUtils.isEmpty(umbpayRechargeVerifyCardSelectProvince.getText().toString().trim())
                            &&!TextUtils.isEmpty(umbpayRechargeVerifyCardSelectCity.getText().toString().trim())){
                        umbpayRechargeVerifyCardConfirm.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                        canClick = true;
                    }
                }
                umbpayRechargeVerifyCardClearPassword.setVisibility(View.VISIBLE);
            }
        } else {
            if (umbpayRechargeVerifyCardPhone.hasFocus()) {
                umbpayRechargeVerifyCardClearPhone.setVisibility(View.INVISIBLE);
            } else if (umbpayRechargeVerifyCardAuthCode.hasFocus()) {
                umbpayRechargeVerifyCardClearAuthCode.setVisibility(View.INVISIBLE);
            } else if (umbpayRechargeVerifyCardPassword.hasFocus()) {
                umbpayRechargeVerifyCardClearPassword.setVisibility(View.INVISIBLE);
            }
            // Any field becoming empty disables confirm regardless of which field has focus.
            umbpayRechargeVerifyCardConfirm.setBackgroundResource(R.drawable.un_clickable_button_bg);
            canClick = false;
        }
    }

    /**
     * Page start and end calls to MobclickAgent are paired across onResume and onPause under the
     * same page name.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RechargeConfirmActivity2");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RechargeConfirmActivity2");
        MobclickAgent.onPause(this);
    }

    /**
     * Removes all pending messages, including the 3-second delayed ones, so no dialog work or
     * finish() runs after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }

    }
}
