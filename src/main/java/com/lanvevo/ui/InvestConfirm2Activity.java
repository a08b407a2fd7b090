/*
 * Verifies the bank card passed in the "CARD" intent extra before investing, using the user's
 * phone, the bank's province and city, an SMS code and a payment password. initData fills the
 * masked identity and card fields and builds every dialog up front. The get-code click calls
 * PayService.fastBindCard and keeps the returned AsyncForm; the confirm click only checks the
 * inputs and opens a prompt dialog. The prompt's positive button reports the card details with
 * bindCardErrorInfo, submits the AsyncForm with the password and code, and passes the resulting
 * xml and mac to mobileApi. Async callbacks reach the UI through handler message codes 1 to 4,
 * while fields such as asyncForm, formError, phone, province, city, password and authCode carry
 * state from one step to the next.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.lanvevo.util.ToastUtil;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 投资时验证银行卡页面
 */

public class InvestConfirm2Activity extends BaseActivity {

    @BindView(R.id.app_title)
    RelativeLayout appTitle;
    @BindView(R.id.current_activity_name)
    TextView currentActivityName;
    @BindView(R.id.invest_confirm_2_content)
    View investConfirm2Content;
    @BindView(R.id.invest_confirm_2_inner)
    View invest_confirm_2_inner;

    @BindView(R.id.invest_confirm_2_scrollview)
    ScrollView invest_confirm_2_scrollview;
    @BindView(R.id.invest_confirm_2_name)
    EditText investConfirm2Name;
    @BindView(R.id.invest_confirm_2_idcard)
    EditText investConfirm2Idcard;
    @BindView(R.id.invest_confirm_2_bank_card)
    EditText investConfirm2BankCard;
    @BindView(R.id.own_which_bank)
    View ownWhichBank;
    @BindView(R.id.invest_confirm_2_province)
    EditText investConfirm2Province;
    @BindView(R.id.invest_confirm_2_city)
    EditText investConfirm2City;
    @BindView(R.id.invest_confirm_2_phone)
    EditText investConfirm2Phone;
    @BindView(R.id.invest_confirm_2_clear_phone)
    ImageView investConfirm2ClearPhone;
    @BindView(R.id.invest_confirm_2_auth_code)
    EditText investConfirm2AuthCode;
    @BindView(R.id.invest_confirm_2_clear_auth_code)
    ImageView investConfirm2ClearAuthCode;
    @BindView(R.id.invest_confirm_2_get_auth_code)
    TextView investConfirm2GetAuthCode;
    @BindView(R.id.invest_confirm_2_password)
    EditText investConfirm2Password;
    @BindView(R.id.invest_confirm_2_clear_password)
    ImageView investConfirm2ClearPassword;
    @BindView(R.id.invest_confirm_2_show_password)
    ImageView investConfirm2ShowPassword;
    @BindView(R.id.invest_confirm_2_confirm)
    Button investConfirm2Confirm;

    @Inject
    MyAccountService myAccountService;
    @Inject
    InvestService investService;
    @Inject
    SessionService sessionService;

    private Dialog progressDialog;

    /**
     * Only onTextChanged sets this; the confirm click returns at once while it is false.
     */
    private boolean canClick;//表示用户是否可以点击确定按钮

    /**
     * Flipped on each show-password click, which switches between the plain and the masked
     * transformation method.
     */
    private boolean isHidden = true;//是否隐藏密码，默认隐藏

    /**
     * Shown while the bind and submit requests run; the background loop in
     * setDealingDialogAnimation keeps running only while this dialog is showing.
     */
    private Dialog dealingDialog;
    private RadioGroup rg;

    private Dialog successDialog;
    private Dialog failureDialog;
    private TextView dialog_result_success_text;
    private TextView dialog_result_failure_text;

    /**
     * Prompt opened by the confirm click; the request chain starts only from its positive button,
     * and its negative button just closes it.
     */
    private Dialog dialog;
    private TextView dialog_positive_button;
    private TextView dialog_negative_button;

    /**
     * phone, province and city are copied from the inputs on the get-code click, and password on
     * the confirm click; the positive button later sends these stored values rather than the
     * current field text.
     */
    private String password;
    private String phone;
    private String province;
    private String city;

    /**
     * Read from the intent in initData and dereferenced there and in later steps, so the caller
     * must always supply the "CARD" extra.
     */
    private BankCardInfoBean card;
    private String token;

    /**
     * Null until fastBindCard succeeds; the positive button requires it and otherwise asks the
     * user to fetch a new code. The failure paths clear it so a fresh code is needed, except for
     * the two password-error return codes, which keep it for a retry.
     */
    private AsyncForm asyncForm;
    private String authCode;
    /**
     * Set by the failure callbacks of fastBindCard and submit; handler message 4 toasts its
     * message only when it is non-null, and it is reset to null before each submit.
     */
    private FormError formError;

    /**
     * Shows the server's error message when bindCardErrorInfo returns an error.
     */
    private Dialog dialog1;
    private TextView dialog_positive_button1;
    private TextView recharge_add_bank_card_failure_dialog_text;

    private InputMethodManager imm;

    /**
     * One popup serves both the province picker and the city picker, so each click replaces its
     * items and its selection listener before showing it.
     */
    private OptionsPopupWindow optionsPopupWindow;//选择省市
    /**
     * provinceModels is loaded once in initData; cityModels and cityNames are rebuilt from the
     * selected province each time a picker needs them.
     */
    private ArrayList<ProvinceModel> provinceModels;
    private ArrayList<CityModel> cityModels;
    private ArrayList<String> provinceNames;
    private ArrayList<String> cityNames;


    int phoneType;
    int authCodeType;
    int passwordType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.byht_invest_confirm2);
        // Views are bound and dependencies injected before initData runs, because initData reads
        // the bound views and the injected sessionService; reversing the order would touch null
        // fields.
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);

        // setListener must follow initData, since it attaches listeners to dialog buttons that
        // initData creates.
        initData();
        setListener();

    }

    private void initData() {
        currentActivityName.setText("验证银行卡");
        appTitle.setBackgroundColor(Color.rgb(0x1b,0x22,0x32));
        // The token is stored for every later request, including the SessionService built inline
        // on the get-code click.
        User user = sessionService.getUser();
        token = sessionService.getToken();
        card = (BankCardInfoBean) getIntent().getSerializableExtra("CARD");
        // Name and ID number are filled and locked only when a session user exists; the card
        // number field is always filled from the extra and always locked.
        if (user != null) {
            investConfirm2Name.setText(user.getMask_idcard_name());
            investConfirm2Idcard.setText(user.getMask_idcard_number());
        }
        investConfirm2BankCard.setText(card.getMask_cardno());

        if (user != null) {
            investConfirm2Name.setEnabled(false);
            investConfirm2Idcard.setEnabled(false);
        }
        investConfirm2BankCard.setEnabled(false);

        //成功对话框
        LayoutInflater inflater = LayoutInflater.from(this);
        // Every dialog is inflated once here and then reused by show and dismiss calls, so
        // callbacks can reach their text views at any time.
        View successDialogView = inflater.inflate(R.layout.dialog_content_view1, null);
        successDialog = DialogUtil.getResultDialog(this, successDialogView);
        dialog_result_success_text = (TextView) successDialogView.findViewById(R.id.dialog_result_success_text);

        //失败对话框
        View failureDialogView = inflater.inflate(R.layout.dialog_content_view2, null);
        failureDialog = DialogUtil.getResultDialog(this, failureDialogView);
        dialog_result_failure_text = (TextView) failureDialogView.findViewById(R.id.dialog_result_failure_text);

        //正在处理对话框
        View dealingDialogView = inflater.inflate(R.layout.dialog_content_view3, null);
        // rg is the group whose buttons the dealing-dialog animation checks in turn by index.
        rg = (RadioGroup) dealingDialogView.findViewById(R.id.dealing_dialog_rg);
        dealingDialog = DialogUtil.getResultDialog(this, dealingDialogView);

        View dialogView = inflater.inflate(R.layout.dialog_content_view, null);
        // progressDialog covers only the SMS code request; handler messages 1 and 4 close it.
        progressDialog = DialogUtil.getLoginDialog(this, dialogView);

        View addBankCardDialogView = inflater.inflate(R.layout.recharge_add_bank_card_dialog, null);

        TextView tips_dialog_result_text = (TextView) addBankCardDialogView.findViewById(R.id.tips_dialog_result_text);
        // The tip text is built with Html.fromHtml so that two phrases are drawn in a highlight
        // color.
        tips_dialog_result_text.setText(Html.fromHtml("在手机端添加银行卡，需先<font color='#FF8200'>充值5元</font>到您的第三方支付渠道（宝易互通）进行银行卡认证, <font color='#FF8200'>认证成功后5元可提现或用于投资</font>"));


        dialog_positive_button = (TextView) addBankCardDialogView.findViewById(R.id.confirm_add_bank_card_button);
        dialog_negative_button = (TextView) addBankCardDialogView.findViewById(R.id.cancel_add_bank_card_button);
        dialog = DialogUtil.getDialog(this, addBankCardDialogView);

        View failureInfoDialogView = inflater.inflate(R.layout.recharge_add_bank_card_failure_dialog, null);
        recharge_add_bank_card_failure_dialog_text = (TextView) failureInfoDialogView.findViewById(R.id.recharge_add_bank_card_failure_dialog_text);
        dialog_positive_button1 = (TextView) failureInfoDialogView.findViewById(R.id.recharge_add_bank_card_failure_dialog_positive_button);
        dialog1 = DialogUtil.getDialog(this, failureInfoDialogView);

        phoneType = investConfirm2Phone.getInputType();
        authCodeType = investConfirm2AuthCode.getInputType();
        passwordType = investConfirm2Password.getInputType();

        optionsPopupWindow = new OptionsPopupWindow(this);
        // The province picker is filled with provinceNames; a picked index is read back from this
        // list, and the province name is then used to look up its cities.
        provinceModels = DataFromXML.getProvinces(this);
        provinceNames = DataFromXML.getProvinceName(provinceModels);

        // Kept so the back click can hide the soft keyboard.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Wires the buttons of the prompt dialog and of the bind-failure dialog; the positive button
     * of the prompt runs the whole verification chain.
     */
    void setListener() {

        dialog_positive_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Rapid repeated taps are ignored, so a double tap cannot start two bind requests.
                if (DisplayUtil.isFastDoubleClick()) {
                    return;
                }
                dialog.dismiss();
                // The dealing dialog must be showing before the animation thread starts, because
                // that thread's loop ends as soon as the dialog is not showing.
                dealingDialog.show();
                setDealingDialogAnimation();

                // First step: report the card number, province, city and phone; only an error-free
                // reply lets the AsyncForm be submitted.
                myAccountService.bindCardErrorInfo("android", token, card.getCard_no(), province, city, phone,
                        OnResult.on(InvestConfirm2Activity.this, new OnResult.Success<BaseResponseBean>() {
                            @Override
                            public void success(BaseResponseBean responseBean, Response response) {

                                if (responseBean.error == null) {

                                    if (asyncForm != null) {
                                        // Cleared so that a failure from an earlier attempt is not
                                        // toasted again by message 4.
                                        formError = null;
                                        // submit combines the stored password and code with the
                                        // form fetched earlier; its result's xml and mac are
                                        // passed on to mobileApi unchanged.
                                        asyncForm.submit(password, authCode).then(result -> {
                                            System.out.println("@@@@@!!!!!!");
                                            investService.mobileApi("android", token, result.xml, result.mac,
                                                    OnResult.on(InvestConfirm2Activity.this, new OnResult.Success<MobileAPIResponseBean>() {
                                                        @Override
                                                        public void success(MobileAPIResponseBean responseBean, Response response) {

                                                            // Success needs both isok and isDone; handler
                                                            // message 3 then fires 3000 ms later, posts the
                                                            // success event and closes the screen.
                                                            if (responseBean.isok() && responseBean.isDone()) {
                                                                Gson gson = new Gson();
                                                                if (dealingDialog.isShowing()) {
                                                                    dealingDialog.dismiss();
                                                                }
                                                                dialog_result_success_text.setText("验证成功");
                                                                successDialog.show();
                                                                Message message = new Message();
                                                                message.what = 3;
                                                                handler.sendMessageDelayed(message, 3000);
                                                            } else {
                                                                if (dealingDialog.isShowing()) {
                                                                    dealingDialog.dismiss();
                                                                }

                                                                // These two return codes show a password error and
                                                                // leave asyncForm in place, so the user can correct
                                                                // the password and retry without a new code; any
                                                                // other code discards the form.
                                                                if ("EME0000022".equals(responseBean.getRet_code()) || "ECF1000004".equals(responseBean.getRet_code())) {
                                                                    dialog_result_failure_text.setText("密码错误");
                                                                } else {
                                                                    asyncForm = null;
                                                                    dialog_result_failure_text.setText(responseBean.error != null ? "验证失败：" + responseBean.error.msg : "验证失败");
                                                                }
                                                                failureDialog.show();
                                                                // Message 4 after 3000 ms closes the failure dialog
                                                                // and shows formError if one is set.
                                                                Message message = new Message();
                                                                message.what = 4;
                                                                handler.sendMessageDelayed(message, 3000);
                                                            }
                                                        }
                                                    }, new OnResult.Failure() {
                                                        @Override
                                                        public void failure(Context context, RetrofitError error) {

                                                            if (dealingDialog.isShowing()) {
                                                                dealingDialog.dismiss();
                                                            }

                                                            // A transport failure also discards the form, so the
                                                            // next attempt needs a new SMS code.
                                                            asyncForm = null;
                                                            dialog_result_failure_text.setText("验证失败：" + error.getMessage());
                                                            failureDialog.show();
                                                            Message message = new Message();
                                                            message.what = 4;
                                                            handler.sendMessageDelayed(message, 3000);
                                                        }
                                                    }));
                                        }, e -> {
                                            formError = e;
                                            // The dialog work is posted through handler, so it
                                            // runs on the thread that created handler, the main
                                            // thread on which the activity was constructed.
                                            handler.post(() -> {
                                                if (dealingDialog.isShowing()) {
                                                    dealingDialog.dismiss();
                                                }
                                                Message message = new Message();
                                                message.what = 4;
                                                // Sent with no delay, so the formError toast appears
                                                // as soon as the dealing dialog closes.
                                                handler.sendMessage(message);
                                            });
                                        });
                                    } else {
                                        // Reached when no code was ever fetched or the form was
                                        // discarded by an earlier failure.
                                        if (dealingDialog.isShowing()) {
                                            dealingDialog.dismiss();
                                        }
                                        ToastUtil.showToast(InvestConfirm2Activity.this, "请重新获取验证码", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                    }


                                } else {
                                    if (dealingDialog.isShowing()) {
                                        dealingDialog.dismiss();
                                    }
                                    // Server-side errors from the reporting step skip the submit
                                    // and are shown in the info dialog instead.
                                    recharge_add_bank_card_failure_dialog_text.setText(responseBean.error.msg);
                                    dialog1.show();
                                }
                            }
                        }, new OnResult.Failure() {
                            @Override
                            public void failure(Context context, RetrofitError error) {
                                // A transport failure of the reporting step only closes the
                                // dealing dialog and toasts the message, and asyncForm is left
                                // unchanged.
                                if (dealingDialog.isShowing()) {
                                    dealingDialog.dismiss();
                                }
                                ToastUtil.showToast(InvestConfirm2Activity.this, error.getMessage(), ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                            }
                        })
                );


            }
        });
        dialog_negative_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog_positive_button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });

    }

    /**
     * A single handler covers every clickable view and branches on the view id.
     */
    @OnClick({R.id.invest_confirm_2_province, R.id.invest_confirm_2_city, R.id.invest_confirm_2_clear_phone, R.id.invest_confirm_2_clear_auth_code, R.id.invest_confirm_2_get_auth_code, R.id.invest_confirm_2_clear_password, R.id.invest_confirm_2_show_password, R.id.invest_confirm_2_confirm, R.id.back})
    void click(View v) {
        switch (v.getId()) {
            case R.id.invest_confirm_2_province:
                //选择开户行省份
                String sel = investConfirm2Province.getText().toString().trim();
                optionsPopupWindow.setPicker(provinceNames);
                if ("".equals(sel)) {
                    optionsPopupWindow.setSelectOptions(0);
                } else {
                    optionsPopupWindow.setSelectOptions(provinceNames.indexOf(sel));
                }
                optionsPopupWindow.showAtLocation(investConfirm2Content, Gravity.BOTTOM, 0, 0);
                // The listener is replaced on every open because the same popup also serves the
                // city picker.
                optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        String province = provinceNames.get(options1);
                        investConfirm2Province.setText(province);
                        // Choosing a province fills the city field with that province's first
                        // city, so a city from the previous province is never left behind.
                        cityModels = DataFromXML.getCities(provinceModels, province);
                        // 联动
                        if (cityModels != null && cityModels.get(0) != null) {
                            investConfirm2City.setText(cityModels.get(0).getName());
                        }
                    }
                });
                break;

            case R.id.invest_confirm_2_city:
                //选择开户行城市
                String s = investConfirm2Province.getText().toString().trim();
                // The city list depends on the province text, so a city can be chosen only after a
                // province is set.
                if ("".equals(s)) {
                    ToastUtil.showToast(this, "请先选择开户行省份", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    return;
                }
                cityModels = DataFromXML.getCities(provinceModels, s);
                // cityNames is rebuilt here, so the index passed to the listener below matches the
                // list shown in the picker.
                cityNames = DataFromXML.getCityName(cityModels);
                optionsPopupWindow.setPicker(cityNames);
                optionsPopupWindow.showAtLocation(investConfirm2Content, Gravity.BOTTOM, 0, 0);
                optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        String district = cityNames.get(options1);
                        investConfirm2City.setText(district);
                    }
                });
                break;

            case R.id.back:
                // The keyboard is hidden after finish so it does not remain open over the next
                // screen.
                finish();
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(investConfirm2Content.getWindowToken(), 0);
                }
                break;
            case R.id.invest_confirm_2_clear_phone:
                investConfirm2Phone.setText("");
                investConfirm2ClearPhone.setVisibility(View.INVISIBLE);
                break;
            case R.id.invest_confirm_2_clear_auth_code:
                investConfirm2AuthCode.setText("");
                investConfirm2ClearAuthCode.setVisibility(View.INVISIBLE);
                break;
            case R.id.invest_confirm_2_get_auth_code:

                if (DisplayUtil.isFastDoubleClick()) {
                    return;
                }

                // Stored in fields because the positive button resends these same values later.
                phone = investConfirm2Phone.getText().toString().trim();
                province = investConfirm2Province.getText().toString().trim();
                city = investConfirm2City.getText().toString().trim();

                if (phone == null || "".equals(phone)) {
                    ToastUtil.showToast(this, "请输入手机号", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    return;
                }

                if (province == null || "".equals(province)) {
                    ToastUtil.showToast(this, "请选择开户行省", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    return;
                }
                if (city == null || "".equals(city)) {
                    ToastUtil.showToast(this, "请选择开户行市", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    return;
                }
                // While the countdown runs, the label reads like "重新获取(30)" and contains "重新", so
                // this return blocks a second request until onFinish restores the label.
                if (investConfirm2GetAuthCode.getText().toString().trim().contains("重新")) {
                    return;
                }

                progressDialog.show();

                // A PayService is built for each request from two URLs in the resources, with an
                // inline SessionService whose getToken returns this screen's token and whose init
                // does nothing.
                PayService payService = new PayService(getResources().getString(R.string.UMBPAY_URL1), getResources().getString(R.string.UMBPAY_URL2),
                        new SessionService(null) {
                            @Override
                            protected void init() {
                            }

                            @Override
                            public String getToken() {
                                return token;
                            }
                        });
                // The countdown starts before the result arrives, so the button stays locked for
                // the full countdown even if the request fails.
                timer.start();
                investConfirm2GetAuthCode.setBackgroundColor(Color.rgb(205, 205, 205));

                // On success the form is stored and message 1 closes the progress dialog and
                // reports that the code was sent; on failure the error is stored and message 4
                // shows it.
                payService.fastBindCard(card.getCard_no(), province, city, phone).then(asyncForm -> {
                    this.asyncForm = asyncForm;
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }, formError -> {
                    this.formError = formError;
                    Message message = new Message();
                    message.what = 4;
                    handler.sendMessage(message);
                });
                break;
            case R.id.invest_confirm_2_clear_password:
                investConfirm2Password.setText("");
                investConfirm2ClearPassword.setVisibility(View.INVISIBLE);
                break;
            case R.id.invest_confirm_2_show_password:
                // isHidden describes the current state, so a hidden password becomes visible and
                // the icon switches to its close image, and the reverse.
                if (isHidden) {
                    investConfirm2Password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    investConfirm2ShowPassword.setImageResource(R.mipmap.close_show_password);
                } else {
                    investConfirm2Password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    investConfirm2ShowPassword.setImageResource(R.mipmap.show_password);
                }
                isHidden = !isHidden;
                investConfirm2Password.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence = investConfirm2Password.getText();
                if (charSequence != null) {
                    Selection.setSelection((Spannable) charSequence, charSequence.length());
                }
                break;

            // This click only validates the code and password and opens the prompt; the actual
            // requests start from that prompt's positive button.
            case R.id.invest_confirm_2_confirm:
                if (DisplayUtil.isFastDoubleClick()) {
                    return;
                }

                // canClick comes from onTextChanged, so the button does nothing until the required
                // fields have been filled by typing.
                if (!canClick) {
                    return;
                }

                password = investConfirm2Password.getText().toString().trim();
                authCode = investConfirm2AuthCode.getText().toString().trim();

                if (TextUtils.isEmpty(authCode)) {
                    ToastUtil.showToast(this, "请输入验证码", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    return;
                }

                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showToast(this, "请输入支付密码", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    return;
                }

                dialog.show();
                break;
        }
    }


    /**
     * Counts 46000 ms in 1000 ms ticks; integer division shows whole seconds, for example 45500 ms
     * displays as 45.
     */
    private CountDownTimer timer = new CountDownTimer(46000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            investConfirm2GetAuthCode.setText("重新获取(" + (millisUntilFinished / 1000) + ")");
        }

        @Override
        public void onFinish() {
            investConfirm2GetAuthCode.setText("获取验证码");
            investConfirm2GetAuthCode.setBackgroundColor(Color.rgb(253, 149, 95));
        }
    };
    /**
     * Index of the radio button to check, cycling 0, 1, 2, 0; the animation thread writes it and
     * handler message 2 reads it.
     */
    private int mCurrentPosition = 0;
    /**
     * Message codes: 1 means the code was sent, 2 is an animation step, 3 means verification
     * succeeded and the screen closes, and 4 means a failure needing cleanup.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ToastUtil.showToast(InvestConfirm2Activity.this, "验证码已发送到手机，十分钟内有效", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
            } else if (msg.what == 2) {
                RadioButton rb = (RadioButton) rg.getChildAt(mCurrentPosition);
                rb.setChecked(true);
            } else if (msg.what == 3) {
                // The success event carries the card's bank name, and the screen finishes right
                // after it is posted.
                bus.post(new ObjectEvent("INVEST_ADD_BANK_CARD_SUCCESS", card.getBank_name()));
                successDialog.dismiss();
                finish();
            } else if (msg.what == 4) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                //绑卡失败

                if (formError != null) {
                    ToastUtil.showToast(InvestConfirm2Activity.this, formError.getMsg(), ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                }
                // Message 4 always closes the failure dialog, whether it arrives 3000 ms after a
                // result or at once from the submit-error path.
                failureDialog.dismiss();
            }
        }
    };

    //点击确定时，展示"正在处理"的对话框，并进行该对话框内部的动画交互
    private void setDealingDialogAnimation() {
        // The thread sleeps 500 ms per step and sends message 2 after each step; it stops on its
        // own once any callback dismisses the dealing dialog.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (dealingDialog.isShowing()) {
                    try {
                        Thread.sleep(500);
                        mCurrentPosition++;
                        // Wraps after the third button, for example 2 goes to 3 and is reset to 0,
                        // so getChildAt stays within three children.
                        if (mCurrentPosition == 3) {
                            mCurrentPosition = 0;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // 可以通过handler来改UI
                    Message message = new Message();
                    message.what = 2;
                    handler.sendMessage(message);

                }
            }
        }).start();
    }

    /**
     * On non-empty text, the focused field among phone, code and password shows its clear icon and
     * enables confirm once the other two of those fields and both province and city are non-empty.
     * Province and city are not bound here, so picking them has no effect until the next keystroke
     * in a bound field.
     */
    @OnTextChanged({R.id.invest_confirm_2_phone, R.id.invest_confirm_2_auth_code, R.id.invest_confirm_2_password, R.id.invest_confirm_2_name, R.id.invest_confirm_2_bank_card, R.id.invest_confirm_2_idcard})
    void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            if (investConfirm2Phone.hasFocus()) {
                if (!TextUtils.isEmpty(investConfirm2AuthCode.getText().toString().trim()) && !TextUtils.isEmpty(investConfirm2Password.getText().toString().trim()) && !TextUtils.isEmpty(investConfirm2Province.getText().toString().trim())
                        && !TextUtils.isEmpty(investConfirm2City.getText().toString().trim())) {
                    investConfirm2Confirm.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                    canClick = true;
                }
                investConfirm2ClearPhone.setVisibility(View.VISIBLE);
            } else if (investConfirm2AuthCode.hasFocus()) {
                if (!TextUtils.isEmpty(investConfirm2Phone.getText().toString().trim()) && !TextUtils.isEmpty(investConfirm2Password.getText().toString().trim()) && !TextUtils.isEmpty(investConfirm2Province.getText().toString().trim())
                        && !TextUtils.isEmpty(investConfirm2City.getText().toString().trim())) {
                    investConfirm2Confirm.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                    canClick = true;
                }
                investConfirm2ClearAuthCode.setVisibility(View.VISIBLE);
            } else if (investConfirm2Password.hasFocus()) {
                if (!TextUtils.isEmpty(investConfirm2AuthCode.getText().toString().trim()) && !TextUtils.isEmpty(investConfirm2Phone.getText().toString().trim()) && !TextUtils.isEmpty(investConfirm2Province.getText().toString().trim())
                        && !TextUtils.isEmpty(investConfirm2City.getText().toString().trim())) {
                    investConfirm2Confirm.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                    canClick = true;
                }
                investConfirm2ClearPassword.setVisibility(View.VISIBLE);
            }
        } else {
            if (investConfirm2Phone.hasFocus()) {
                investConfirm2ClearPhone.setVisibility(View.INVISIBLE);
            } else if (investConfirm2AuthCode.hasFocus()) {
                investConfirm2ClearAuthCode.setVisibility(View.INVISIBLE);
            } else if (investConfirm2Password.hasFocus()) {
                investConfirm2ClearPassword.setVisibility(View.INVISIBLE);
            }
            investConfirm2Confirm.setBackgroundResource(R.drawable.un_clickable_button_bg);
            canClick = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and page end use the same name, so each visit is recorded as one page session
        // by MobclickAgent.
        MobclickAgent.onPageStart("InvestConfirm2Activity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("InvestConfirm2Activity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops pending messages, such as the message 3 or 4 delayed by 3000 ms, so they do
            // not run against dialogs and views after the activity is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
