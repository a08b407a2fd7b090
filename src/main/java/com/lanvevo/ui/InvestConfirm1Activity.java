/*
 * Binds a bank card for quick payment. The user picks a province and city, enters a phone number,
 * requests an SMS code, then enters the code and a pay password. Requesting the code checks the
 * card with checkDeductCard, then calls PayService.fastBindCard, which yields an AsyncForm kept in
 * asyncForm. Confirming shows a notice dialog, and only that dialog's positive button does the
 * work: it calls bindCardErrorInfo, submits asyncForm with the password and code, and posts the
 * resulting form.xml and form.mac through mobileApi. Background results reach the main-thread
 * handler as message codes 1 to 4, which close dialogs, show toasts, and on success post a bus
 * event and finish.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bigkoo.pickerview.OptionsPopupWindow;
import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.bean.BaseResponseBean;
import com.lanvevo.bean.CheckDeductCardBean;
import com.lanvevo.bean.CityModel;
import com.lanvevo.bean.InvestSuccessResultBean;
import com.lanvevo.bean.MobileAPIResponseBean;
import com.lanvevo.bean.MyAccountBean;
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

import static com.lanvevo.ext.retrofit.OnResult.on;

/**
 * 投资确认快捷支付页面
 */
public class InvestConfirm1Activity extends BaseActivity implements View.OnFocusChangeListener {

    /**
     * Filled by App.cmpt(this).inject(this) in onCreate. initData reads the token and user from
     * it, so injection has to run before initData.
     */
    @Inject
    SessionService sessionService;

    /**
     * Used twice: checkDeductCard before a code is requested, and mobileApi to send the signed
     * form after the user confirms.
     */
    @Inject
    InvestService investService;

    /**
     * Its bindCardErrorInfo call runs before the form is submitted. An error in its response stops
     * the flow and shows the message in dialog1.
     */
    @Inject
    MyAccountService myAccountService;

    /**
     * Supplies the masked name, id number and secure phone shown on screen. When it is null, those
     * views keep their layout text and the code-sent toast is skipped.
     */
    private User user;
    /**
     * Passed to every service call and returned by the stand-alone SessionService handed to
     * PayService.
     */
    private String token;
    /**
     * Card number taken from the BANK_NUM extra. The get-code step refuses to run while it is null
     * or empty.
     */
    private String cardno;
    private String couponId;
    private String rewardId;
    private InvestSuccessResultBean result;
    private MyAccountBean account;
    private double rechargeAmount;
    private String account_amount;
    private double reward_amount;

    /**
     * Gate for the confirm button, set only by onTextChanged. True once all five fields have text;
     * false as soon as any bound field becomes empty.
     */
    private boolean canClick;
    /**
     * authCode and password are captured on the confirm click and read later by the notice
     * dialog's positive button when it submits asyncForm.
     */
    private String authCode;
    private String password;
    /**
     * province, city and phone are captured when a code is requested and reused by
     * bindCardErrorInfo. Edits made after that request are not sent.
     */
    private String province;
    private String city;
    private String phone;
    /**
     * Comes from the BANK_NAME extra. It is shown on screen and sent as the payload of the success
     * bus event.
     */
    private String bank_name;

    /**
     * Set by a failed fastBindCard or a failed submit, and cleared before each submit. Handler
     * case 4 toasts its message only while it is non-null.
     */
    private FormError formError;
    /**
     * Holds the last failed mobileApi error; its msg is shown in the failure dialog.
     */
    private BaseResponseBean.Error error;

    /**
     * All six dialogs are built once in initData and reused; their text views are kept so each
     * outcome can change the text before showing.
     */
    private Dialog successDialog;
    private Dialog failureDialog;
    private Dialog dealingDialog;
    private Dialog dialog;
    private Dialog dialog1;
    private Dialog progressDialog;
    private TextView dialog_result_success_text;
    private TextView dialog_result_failure_text;
    private TextView dialog_negative_button;
    private TextView dialog_positive_button;
    private TextView dialog_positive_button1;
    private TextView recharge_add_bank_card_failure_dialog_text;
    /**
     * The radio group inside the dealing dialog. The animation checks its children 0 to 2 in turn.
     */
    private RadioGroup rg;

    /**
     * Used by the back button to hide the soft keyboard before finishing.
     */
    InputMethodManager imm;
    /**
     * When it equals "NewsFrag", handler case 3 posts a different success event name.
     */
    private String from_where;
    /**
     * Null until fastBindCard succeeds. A network failure, or any failed mobileApi reply other
     * than the two password return codes, sets it back to null, so the user must request a new
     * code; a password error keeps it for a retry.
     */
    private AsyncForm asyncForm;

    float downX;
    float downY;
    float upX;
    float upY;

    /**
     * Written by the animation thread and read by handler case 2 to pick a radio button. It cycles
     * 0, 1, 2, 0.
     */
    private int mCurrentPosition = 0;//处理中动画当前选中的position
    /**
     * True while the password is masked; each tap on the eye icon flips it.
     */
    private boolean isHidden = true;
    /**
     * Runs 46,000 ms with 1,000 ms ticks. l/1000 truncates, so 45,400 ms left shows as 45.
     */
    private CountDownTimer timer = new CountDownTimer(46000,1000) {
        @Override
        public void onTick(long l) {
            // While the label has this retry prefix, the get-code click sees "重新" and ignores
            // taps.
            investConfirmBindUmbpayCardGetAuthCode.setText("重新获取("+l/1000+")");
        }

        @Override
        public void onFinish() {
            // Putting back the plain label removes the retry prefix, so code requests work again.
            // The colour returns from the grey set at start.
            investConfirmBindUmbpayCardGetAuthCode.setText("获取验证码");
            investConfirmBindUmbpayCardGetAuthCode.setBackgroundColor(Color.rgb(253,149,95));
        }
    };

    @BindView(R.id.current_activity_name)
    TextView currentActivityName;
    @BindView(R.id.invest_confirm_bind_umbpay_card_confirm)
    Button investConfirmBindUmbpayCardConfirm;
    @BindView(R.id.invest_confirm_bind_umbpay_card_clear_password)
    ImageView investConfirmBindUmbpayCardClearPassword;
    @BindView(R.id.invest_confirm_bind_umbpay_card_clear_auth_code)
    ImageView investConfirmBindUmbpayCardClearAuthCode;
    @BindView(R.id.invest_confirm_bind_umbpay_clear_phone)
    ImageView investConfirmBindUmbpayClearPhone;
    @BindView(R.id.invest_confirm_bind_umbpay_card_phone)
    EditText investConfirmBindUmbpayCardPhone;
    @BindView(R.id.invest_confirm_bind_umbpay_card_auth_code)
    EditText investConfirmBindUmbpayCardAuthCode;
    @BindView(R.id.invest_confirm_bind_umbpay_card_password)
    EditText investConfirmBindUmbpayCardPassword;
    @BindView(R.id.invest_confirm_bind_umbpay_card_get_auth_code)
    TextView investConfirmBindUmbpayCardGetAuthCode;
    /**
     * Anchor for the province and city pickers, and source of the window token used to hide the
     * keyboard.
     */
    @BindView(R.id.invest_confirm_bind_umbpay_card_content)
    View investConfirmBindUmbpayCardContent;
    @BindView(R.id.app_title)
    View app_title;
    @BindView(R.id.invest_confirm_bind_umbpay_card_name)
    TextView investConfirmBindUmbpayCardName;
    @BindView(R.id.invest_confirm_bind_umbpay_card_id_card)
    TextView investConfirmBindUmbpayCardIdCard;
    @BindView(R.id.invest_confirm_bind_umbpay_card_bank_name)
    TextView investConfirmBindUmbpayCardBankName;
    @BindView(R.id.invest_confirm_bind_umbpay_card_bank_card)
    TextView investConfirmBindUmbpayCardBankCard;

    @BindView(R.id.invest_confirm_bind_umbpay_card_show_password)
    ImageView invest_confirm_bind_umbpay_card_show_password;
    /**
     * The province and city fields are filled by the options picker opened on their click.
     * onTextChanged reads them but is not bound to them.
     */
    @BindView(R.id.invest_confirm_bind_umbpay_card_province)
    EditText invest_confirm_bind_umbpay_card_province;
    @BindView(R.id.invest_confirm_bind_umbpay_card_city)
    EditText invest_confirm_bind_umbpay_card_city;

    /**
     * One picker serves both province and city. Each open replaces its list and its select
     * listener.
     */
    private OptionsPopupWindow optionsPopupWindow;
    /**
     * Loaded once from XML in initData. provinceNames lists names in the same order, so picker
     * index i maps to provinceNames.get(i).
     */
    private ArrayList<ProvinceModel> provinceModels;
    private ArrayList<String> provinceNames;
    /**
     * Rebuilt from the current province text on every city click and on every province selection.
     */
    private ArrayList<CityModel> cityModels;
    private ArrayList<String> cityNames;

    /**
     * The three input types captured in initData are stored here.
     */
    int phone_type;
    int auth_code_type;
    int pay_password_type;
    int name_type;
    int id_card_type;
    int bank_card_num_type;

    /**
     * Order matters: the layout must be set before ButterKnife binds views, injection must precede
     * initData, and setListener must follow initData because it attaches to dialog buttons created
     * there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.byht_invest_confirm);
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        initData();
        setListener();
    }

    /**
     * Reads the intent extras and session data into fields, fills the read-only card details,
     * inflates every dialog once, and loads the province list.
     */
    private void initData() {
        currentActivityName.setText("添加银行卡");
        app_title.setBackgroundColor(Color.rgb(27,34,50));
        token = sessionService.getToken();
        user = sessionService.getUser();
        Intent depositRecharge = getIntent();
        // Any of these extras may be missing. The bank name and masked card number are shown only
        // when non-empty, leaving the layout text otherwise.
        from_where = depositRecharge.getStringExtra("FROM_WHERE");
        cardno = depositRecharge.getStringExtra("BANK_NUM");
        bank_name = depositRecharge.getStringExtra("BANK_NAME");
        String bank_mask_num = depositRecharge.getStringExtra("BANK_MASK_NUM");
        if (user != null) {
            String mask_idcard_name = user.getMask_idcard_name();
            String mask_idcard_number = user.getMask_idcard_number();
            investConfirmBindUmbpayCardName.setText(mask_idcard_name);
            investConfirmBindUmbpayCardIdCard.setText(mask_idcard_number);
        }
        if (!TextUtils.isEmpty(bank_name)) {
            investConfirmBindUmbpayCardBankName.setText(bank_name);
        }
        if (!TextUtils.isEmpty(bank_mask_num)) {
            investConfirmBindUmbpayCardBankCard.setText(bank_mask_num);
        }
        phone_type = investConfirmBindUmbpayCardPhone.getInputType();
        auth_code_type = investConfirmBindUmbpayCardAuthCode.getInputType();
        pay_password_type = investConfirmBindUmbpayCardPassword.getInputType();
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Each result dialog keeps a reference to its text view, so callbacks can change the
        // message before calling show().
        View view1 = layoutInflater.inflate(R.layout.dialog_content_view1, null);
        successDialog = DialogUtil.getResultDialog(this, view1);
        dialog_result_success_text = (TextView) view1.findViewById(R.id.dialog_result_success_text);
        View view2 = layoutInflater.inflate(R.layout.dialog_content_view2, null);
        failureDialog = DialogUtil.getResultDialog(this, view2);
        dialog_result_failure_text = (TextView) view2.findViewById(R.id.dialog_result_failure_text);
        View view3 = layoutInflater.inflate(R.layout.dialog_content_view3, null);
        rg = (RadioGroup) view3.findViewById(R.id.dealing_dialog_rg);
        dealingDialog = DialogUtil.getResultDialog(this, view3);

        View view6 = layoutInflater.inflate(R.layout.recharge_add_bank_card_dialog, null);
        TextView tips_dialog_result_text = (TextView) view6.findViewById(R.id.tips_dialog_result_text);
        // Html.fromHtml turns the font tags into coloured spans, so two phrases of the notice
        // appear in the given orange.
        CharSequence charSequence = Html.fromHtml("在手机端添加银行卡，需先<font color='#FF8200'>充值5元</font>到您的第三方支付渠道（宝易互通）进行银行卡认证, <font color='#FF8200'>认证成功后5元可提现或用于投资</font>");
        tips_dialog_result_text.setText(charSequence);
        dialog_positive_button = (TextView) view6.findViewById(R.id.confirm_add_bank_card_button);
        dialog_negative_button = (TextView) view6.findViewById(R.id.cancel_add_bank_card_button);
        // Notice dialog shown by a valid confirm click. Its positive button, wired in setListener,
        // starts the actual bind.
        dialog = DialogUtil.getDialog(this, view6);

        View view7 = layoutInflater.inflate(R.layout.recharge_add_bank_card_failure_dialog, null);
        recharge_add_bank_card_failure_dialog_text = (TextView) view7.findViewById(R.id.recharge_add_bank_card_failure_dialog_text);
        dialog_positive_button1 = (TextView) view7.findViewById(R.id.recharge_add_bank_card_failure_dialog_positive_button);
        dialog1 = DialogUtil.getDialog(this, view7);

        View view8 = layoutInflater.inflate(R.layout.dialog_content_view, null);
        // Progress dialog for the code request. Handler cases 1 and 4 and the request's own
        // failure paths dismiss it.
        progressDialog = DialogUtil.getLoginDialog(this, view8);

        optionsPopupWindow = new OptionsPopupWindow(this);
        provinceModels = DataFromXML.getProvinces(this);
        provinceNames = DataFromXML.getProvinceName(provinceModels);

    }

    /**
     * Wires the notice dialog's two buttons and the bind-failure dialog's button. It needs the
     * dialogs that initData creates.
     */
    void setListener() {
        dialog_positive_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops rapid repeat taps so the bind sequence is not started twice.
                if (DisplayUtil.isFastDoubleClick()) {
                    return;
                }
                if (NetWorkUtil.isNetOn(InvestConfirm1Activity.this)) {
                    // Swaps the notice for the dealing dialog before starting the animation. The
                    // animation thread loops only while the dealing dialog is showing.
                    dialog.dismiss();
                    dealingDialog.show();
                    setDealingDialogAnimation();
                    // Sends the province, city and phone captured at code-request time. A non-null
                    // error in the reply ends the flow in dialog1 without submitting the form.
                    myAccountService.bindCardErrorInfo("android", token, cardno, province, city, phone, on(InvestConfirm1Activity.this, new OnResult.Success<BaseResponseBean>() {
                        @Override
                        public void success(BaseResponseBean baseResponseBean, Response response) {
                            if (baseResponseBean.error == null) {
                                // asyncForm is non-null only after a successful fastBindCard that
                                // has not since been cleared. Without it the user is told to
                                // request a new code.
                                if (asyncForm != null) {
                                    // Clears any old error so that handler case 4, reached after a
                                    // rejected reply, does not show a stale message.
                                    formError = null;
                                    asyncForm.submit(password, authCode)
                                            .then(form -> {
                                                System.out.println("@@@@@!!!!!!");
                                                // The submitted form yields xml and a mac, which
                                                // mobileApi posts together with the session token.
                                                investService.mobileApi("android", token, form.xml, form.mac, on(InvestConfirm1Activity.this, new OnResult.Success<MobileAPIResponseBean>() {
                                                    @Override
                                                    public void success(MobileAPIResponseBean mobileAPIResponseBean, Response response) {
                                                        if (dealingDialog.isShowing()) {
                                                            dealingDialog.dismiss();
                                                        }
                                                        // Success needs both isDone() and isok(); anything
                                                        // else takes the failure branch.
                                                        if (mobileAPIResponseBean.isDone() && mobileAPIResponseBean.isok()) {
                                                            System.out.println("@@@@@---------------!!!!!!");
                                                            dialog_result_success_text.setText("添加成功");
                                                            successDialog.show();
                                                            // Message 3, delivered 3,000 ms later, dismisses the
                                                            // success dialog, posts the success event and
                                                            // finishes the activity.
                                                            Message message = new Message();
                                                            message.what = 3;
                                                            handler.sendMessageDelayed(message,3000);
                                                        } else {
                                                            error = mobileAPIResponseBean.error;
                                                            // Either of these two return codes shows the
                                                            // password-error text and keeps asyncForm, so the
                                                            // same code can be retried. Any other code clears
                                                            // asyncForm.
                                                            if ("EME0000022".equals(mobileAPIResponseBean.getRet_code()) || "ECF1000004".equals(mobileAPIResponseBean.getRet_code())) {
                                                                dialog_result_failure_text.setText("密码错误");
                                                            } else {
                                                                asyncForm = null;
                                                                dialog_result_failure_text.setText("添加失败:" + error.msg);
                                                            }
                                                            // Message 4, 3,000 ms later, closes this dialog.
                                                            // formError was cleared before submit, so no extra
                                                            // toast appears on this path.
                                                            failureDialog.show();
                                                            Message message = new Message();
                                                            message.what = 4;
                                                            handler.sendMessageDelayed(message,3000);
                                                        }
                                                    }
                                                }, new OnResult.Failure() {
                                                    @Override
                                                    public void failure(Context context, RetrofitError error) {
                                                        if (dealingDialog.isShowing()) {
                                                            dealingDialog.dismiss();
                                                        }
                                                        // A network failure discards the form, so the next
                                                        // attempt needs a fresh code.
                                                        asyncForm = null;
                                                        ToastUtil.showToast(InvestConfirm1Activity.this, "网络无法连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                                    }
                                                }));
                                            }, e -> {
                                                // Submit failed. handler.post runs the dismiss on
                                                // the handler's thread; message 4 then toasts
                                                // formError's message with a prompt to request a new
                                                // code.
                                                formError = e;
                                                handler.post(() -> {
                                                    if (dealingDialog.isShowing()) {
                                                        dealingDialog.dismiss();
                                                    }
                                                    Message message = new Message();
                                                    message.what = 4;
                                                    handler.sendMessage(message);
                                                });
                                            });
                                } else {

                                    // The re-request toast is shown only if the dealing dialog was
                                    // still showing when this branch ran.
                                    if (dealingDialog.isShowing()) {
                                        dealingDialog.dismiss();
                                        ToastUtil.showToast(InvestConfirm1Activity.this,"请重新获取验证码",ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC,ToastUtil.Duration.LONG);
                                    }
                                }
                            } else {
                                if (dealingDialog.isShowing()) {
                                    dealingDialog.dismiss();
                                }
                                recharge_add_bank_card_failure_dialog_text.setText(baseResponseBean.error.msg);
                                dialog1.show();
                            }
                        }
                    }, new OnResult.Failure() {
                        @Override
                        public void failure(Context context, RetrofitError error) {
                            if (dealingDialog.isShowing()) {
                                dealingDialog.dismiss();
                            }
                            ToastUtil.showToast(InvestConfirm1Activity.this, "网络无法连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                        }
                    }));
                } else {
                    ToastUtil.showToast(InvestConfirm1Activity.this, "网络无法连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                }
            }
        });
        dialog_negative_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog_positive_button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
    }

    /**
     * Single dispatcher for every ButterKnife click binding on the page.
     */
    @OnClick({R.id.back, R.id.invest_confirm_bind_umbpay_card_confirm, R.id.invest_confirm_bind_umbpay_card_clear_password, R.id.invest_confirm_bind_umbpay_card_get_auth_code, R.id.invest_confirm_bind_umbpay_card_show_password, R.id.invest_confirm_bind_umbpay_card_clear_auth_code, R.id.invest_confirm_bind_umbpay_clear_phone, R.id.invest_confirm_bind_umbpay_card_province, R.id.invest_confirm_bind_umbpay_card_city})
    void click(View view) {
        switch (view.getId()) {
            case R.id.invest_confirm_bind_umbpay_card_province:
                // Preselects the province already in the field, or the first entry when the field
                // is empty.
                String selected_province = invest_confirm_bind_umbpay_card_province.getText().toString().trim();
                optionsPopupWindow.setPicker(provinceNames);
                if ("".equals(selected_province)) {
                    optionsPopupWindow.setSelectOptions(0);
                } else {
                    optionsPopupWindow.setSelectOptions(provinceNames.indexOf(selected_province));
                }
                optionsPopupWindow.showAtLocation(investConfirmBindUmbpayCardContent, Gravity.BOTTOM, 0, 0);
                // The listener is replaced on every open, so a selection always goes to the field
                // that opened the picker.
                optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int i, int i1, int i2) {
                        String s = provinceNames.get(i);
                        invest_confirm_bind_umbpay_card_province.setText(s);
                        // Picking a province also fills the city field with that province's first
                        // city when a city list comes back. This keeps the two fields consistent.
                        cityModels = DataFromXML.getCities(provinceModels, s);
                        if (cityModels != null && cityModels.get(0) != null) {
                            CityModel model = cityModels.get(0);
                            invest_confirm_bind_umbpay_card_city.setText(model.getName());
                        }
                    }
                });
                break;
            case R.id.invest_confirm_bind_umbpay_card_city:
                // Cities depend on the chosen province, so an empty province field stops here with
                // a toast.
                String s1 = invest_confirm_bind_umbpay_card_province.getText().toString().trim();
                if ("".equals(s1)) {
                    ToastUtil.showToast(this, "请先选择开户行省份", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    return;
                } else {
                    cityModels = DataFromXML.getCities(provinceModels, s1);
                    cityNames = DataFromXML.getCityName(cityModels);
                    optionsPopupWindow.setPicker(cityNames);
                    optionsPopupWindow.showAtLocation(investConfirmBindUmbpayCardContent, Gravity.BOTTOM, 0, 0);
                    optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int i, int i1, int i2) {
                            // Index i refers to cityNames, the same list just given to setPicker.
                            String s = cityNames.get(i);
                            invest_confirm_bind_umbpay_card_city.setText(s);
                        }
                    });
                }
                break;
            case R.id.invest_confirm_bind_umbpay_clear_phone:
                // Clearing the text also fires onTextChanged with empty text, which disables
                // confirm.
                investConfirmBindUmbpayCardPhone.setText("");
                investConfirmBindUmbpayClearPhone.setVisibility(View.INVISIBLE);
                break;
            case R.id.invest_confirm_bind_umbpay_card_clear_auth_code:
                investConfirmBindUmbpayCardAuthCode.setText("");
                investConfirmBindUmbpayCardClearAuthCode.setVisibility(View.INVISIBLE);
                break;
            case R.id.invest_confirm_bind_umbpay_card_get_auth_code:
                // The countdown label has the retry prefix until the timer finishes, so taps
                // during the countdown do nothing.
                String trim = investConfirmBindUmbpayCardGetAuthCode.getText().toString().trim();
                if (trim.contains("重新")) {
                    return;
                } else {
                    // Captured into fields because bindCardErrorInfo sends these same values after
                    // the user confirms.
                    province = invest_confirm_bind_umbpay_card_province.getText().toString().trim();
                    city = invest_confirm_bind_umbpay_card_city.getText().toString().trim();
                    phone = investConfirmBindUmbpayCardPhone.getText().toString().trim();
                    // Checks run in order (card, province, city, phone) and stop at the first
                    // failure with its own toast.
                    if (cardno == null || "".equals(cardno)) {
                        ToastUtil.showToast(this, "请输入银行卡号", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                        return;
                    } else if (province == null || "".equals(province)) {
                        ToastUtil.showToast(this, "请选择开户省行", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                        return;
                    } else if (city == null || "".equals(city)) {
                        ToastUtil.showToast(this, "请选择开户市行", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                        return;
                    } else if (phone == null || "".equals(phone)) {
                        ToastUtil.showToast(this, "请输入手机号码", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                        return;
                    } else {
                        // The phone must be exactly 11 characters after trimming; a 10-character
                        // entry is rejected.
                        if (phone.length() != 11) {
                            ToastUtil.showToast(this, "请输入正确的手机号", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                            return;
                        }
                    }
                    if (NetWorkUtil.isNetOn(this)) {
                        // The progress dialog stays up until handler case 1 or 4, or one of the
                        // rejection branches below, closes it.
                        progressDialog.show();
                        investService.checkDeductCard("android", cardno, on(this, new OnResult.Success<CheckDeductCardBean>() {
                            @Override
                            public void success(CheckDeductCardBean checkDeductCardBean, Response response) {
                                if (checkDeductCardBean.error == null) {
                                    // Only a card that checkDeductCard reports as supporting
                                    // deduction goes on to fastBindCard.
                                    if (checkDeductCardBean.isDeduct_card()){
                                        //用于快捷支付
                                        PayService payService = new PayService(getResources().getString(R.string.UMBPAY_URL1), getResources().getString(R.string.UMBPAY_URL2), new SessionService(null) {
                                            @Override
                                            protected void init() {
                                            }

                                            @Override
                                            public String getToken() {
                                                return token;
                                            }
                                        });
                                        // The countdown and grey label start as soon as the
                                        // request is sent, before its result is known.
                                        timer.start();
                                        investConfirmBindUmbpayCardGetAuthCode.setBackgroundColor(Color.rgb(205,205,205));
                                        payService.fastBindCard(cardno, province, city, phone)
                                                .then(form -> {
                                                    System.out.println("===="+form.toString());
                                                    // Stores the form for the later submit, then uses
                                                    // message 1 to close the progress dialog and toast
                                                    // the masked phone.
                                                    asyncForm = form;
                                                    Message message = new Message();
                                                    message.what = 1;
                                                    handler.sendMessage(message);
                                                },error -> {
                                                    // Message 4 closes the progress dialog and toasts
                                                    // this error's message.
                                                    formError = error;
                                                    Message message = new Message();
                                                    message.what = 4;
                                                    handler.sendMessage(message);
                                                    System.out.println("===="+error.getMsg());
                                                }
                                        );
                                    } else {
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        ToastUtil.showToast(InvestConfirm1Activity.this, "此银行卡不支持快捷支付，请您更换银行卡", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                    }
                                } else {
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    ToastUtil.showToast(InvestConfirm1Activity.this, checkDeductCardBean.error.msg, ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                }
                            }
                        }, new OnResult.Failure() {
                            @Override
                            public void failure(Context context, RetrofitError error) {
                                // A network failure here only closes the progress dialog; no
                                // message is shown.
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        }));
                    } else {
                        ToastUtil.showToast(this, "网络无法连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    }
                }
                break;
            case R.id.invest_confirm_bind_umbpay_card_clear_password:
                investConfirmBindUmbpayCardPassword.setText("");
                investConfirmBindUmbpayCardClearPassword.setVisibility(View.INVISIBLE);
                break;
            case R.id.invest_confirm_bind_umbpay_card_show_password:
                // HideReturnsTransformationMethod shows the plain text and
                // PasswordTransformationMethod masks it. The icon is swapped to match.
                if (isHidden) {
                    investConfirmBindUmbpayCardPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    invest_confirm_bind_umbpay_card_show_password.setImageResource(R.mipmap.close_show_password);
                } else {
                    investConfirmBindUmbpayCardPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    invest_confirm_bind_umbpay_card_show_password.setImageResource(R.mipmap.show_password);
                }
                isHidden = !isHidden;
                investConfirmBindUmbpayCardPassword.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence = investConfirmBindUmbpayCardPassword.getText();
                if (charSequence != null) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
            case R.id.invest_confirm_bind_umbpay_card_confirm:
                // Guards run in order: the rapid-tap filter, then canClick. Password and code are
                // read only once both pass.
                if (DisplayUtil.isFastDoubleClick()) {
                    return;
                }
                if (!canClick) {
                    return;
                } else {
                    password = investConfirmBindUmbpayCardPassword.getText().toString().trim();
                    authCode = investConfirmBindUmbpayCardAuthCode.getText().toString().trim();
                }
                if (password == null || "".equals(password)) {
                    ToastUtil.showToast(this, "请输入密码", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                } else if (authCode == null || "".equals(authCode)) {
                    ToastUtil.showToast(this, "请输入验证码", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                } else {
                    // Valid input only opens the notice dialog; the bind itself starts from that
                    // dialog's positive button.
                    dialog.show();
                }
                break;
            case R.id.back:
                // The BACK event is posted before finishing so subscribers learn the page was left
                // without binding.
                bus.post(new ObjectEvent("BACK",null));
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(investConfirmBindUmbpayCardContent.getWindowToken(), 0);
                }
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Background loop: every 500 ms it advances mCurrentPosition (0, 1, 2, 0) and sends message 2
     * so the main thread checks that radio button. The loop ends once the dealing dialog is no
     * longer showing.
     */
    private void setDealingDialogAnimation() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (dealingDialog.isShowing()) {
                    try {
                        Thread.sleep(500L);
                        mCurrentPosition = mCurrentPosition + 1;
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
     * Created on the main thread, so every case runs there. Case 1: code sent. Case 2: animation
     * step. Case 3: bind succeeded. Case 4: cleanup after failure.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (user!=null)
                    ToastUtil.showToast(InvestConfirm1Activity.this,"验证码已发送到手机"+user.getMask_secure_phone(),ToastUtil.LayoutType.DOUBLE_LINE_TEXT_WITH_NO_PIC,ToastUtil.Duration.LONG);
            }else if (msg.what == 2) {
                // mCurrentPosition stays in 0..2 and indexes the dealing dialog's radio buttons.
                RadioButton btn = (RadioButton) rg.getChildAt(mCurrentPosition);
                btn.setChecked(true);
            }else if (msg.what == 3) {
                if (successDialog.isShowing()) {
                    successDialog.dismiss();
                }
                ObjectEvent object = null;
                // The source screen picks the event name; both events carry bank_name.
                if ("NewsFrag".equals(from_where)) {
                    object = new ObjectEvent("INVEST_DEDUCT_ADD_BANK_CARD_SUCCESS",bank_name);
                } else {
                    object = new ObjectEvent("INVEST_ADD_BANK_CARD_SUCCESS",bank_name);
                }
                bus.post(object);
                finish();
            }else if (msg.what == 4) {
                if (failureDialog.isShowing()) {
                    failureDialog.dismiss();
                }
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // formError is non-null only after a failed fastBindCard or submit, so a mobileApi
                // rejection reaches this case without a toast.
                if (formError != null) {
                    ToastUtil.showToast(InvestConfirm1Activity.this,formError.getMsg()+"请重新获取验证码",ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC,ToastUtil.Duration.LONG);
                }
            }
        }
    };

    /**
     * Fires for the phone, code and password fields. Province and city are not bound, so filling
     * them later does not re-run this check.
     */
    @OnTextChanged(value = {R.id.invest_confirm_bind_umbpay_card_phone, R.id.invest_confirm_bind_umbpay_card_auth_code, R.id.invest_confirm_bind_umbpay_card_password}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence text, int start, int before, int count) {
        // Non-empty change: confirm is enabled once all five fields hold non-blank text after
        // trimming.
        if (text.length() > 0) {
            if (!TextUtils.isEmpty(investConfirmBindUmbpayCardPhone.getText().toString().trim()) && !TextUtils.isEmpty(investConfirmBindUmbpayCardAuthCode.getText().toString().trim())
                    && !TextUtils.isEmpty(investConfirmBindUmbpayCardPassword.getText().toString().trim()) && !TextUtils.isEmpty(invest_confirm_bind_umbpay_card_province.getText().toString().trim())
                    && !TextUtils.isEmpty(invest_confirm_bind_umbpay_card_city.getText().toString().trim())) {
                investConfirmBindUmbpayCardConfirm.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                canClick = true;
            }
            // Shows the clear icon of whichever bound field has focus, repeating the enable check
            // for the other four fields.
            if (investConfirmBindUmbpayCardPhone.hasFocus()) {
                if (!TextUtils.isEmpty(investConfirmBindUmbpayCardAuthCode.getText().toString().trim())
                        && !TextUtils.isEmpty(investConfirmBindUmbpayCardPassword.getText().toString().trim()) && !TextUtils.isEmpty(invest_confirm_bind_umbpay_card_province.getText().toString().trim())
                        && !TextUtils.isEmpty(invest_confirm_bind_umbpay_card_city.getText().toString().trim())) {
                    investConfirmBindUmbpayCardConfirm.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                    canClick = true;
                }
                investConfirmBindUmbpayClearPhone.setVisibility(View.VISIBLE);
            } else if (investConfirmBindUmbpayCardAuthCode.hasFocus()) {
                if (!TextUtils.isEmpty(investConfirmBindUmbpayCardPhone.getText().toString().trim())
                        && !TextUtils.isEmpty(investConfirmBindUmbpayCardPassword.getText().toString().trim()) && !TextUtils.isEmpty(invest_confirm_bind_umbpay_card_province.getText().toString().trim())
                        && !TextUtils.isEmpty(invest_confirm_bind_umbpay_card_city.getText().toString().trim())) {
                    investConfirmBindUmbpayCardConfirm.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                    canClick = true;
                }
                investConfirmBindUmbpayCardClearAuthCode.setVisibility(View.VISIBLE);
            } else if (investConfirmBindUmbpayCardPassword.hasFocus()) {
                if (!TextUtils.isEmpty(investConfirmBindUmbpayCardPhone.getText().toString().trim())
                        && !TextUtils.isEmpty(investConfirmBindUmbpayCardAuthCode.getText().toString().trim()) && !TextUtils.isEmpty(invest_confirm_bind_umbpay_card_province.getText().toString().trim())
                        && !TextUtils.isEmpty(invest_confirm_bind_umbpay_card_city.getText().toString().trim())) {
                    investConfirmBindUmbpayCardConfirm.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                    canClick = true;
                }
                investConfirmBindUmbpayCardClearPassword.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty change hides the focused field's clear icon and disables confirm, whatever
            // the other fields hold.
            if (investConfirmBindUmbpayCardPhone.hasFocus()) {
                investConfirmBindUmbpayClearPhone.setVisibility(View.INVISIBLE);
            } else if (investConfirmBindUmbpayCardAuthCode.hasFocus()) {
                investConfirmBindUmbpayCardClearAuthCode.setVisibility(View.INVISIBLE);
            } else if (investConfirmBindUmbpayCardPassword.hasFocus()) {
                investConfirmBindUmbpayCardClearPassword.setVisibility(View.INVISIBLE);
            }
            investConfirmBindUmbpayCardConfirm.setBackgroundResource(R.drawable.un_clickable_button_bg);
            canClick = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent page start and resume are paired with the page end and pause in onPause,
        // for analytics.
        MobclickAgent.onPageStart("InvestConfirm1Activity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("InvestConfirm1Activity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending messages, such as the delayed case 3 or 4, so they do not run on a
        // destroyed activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
