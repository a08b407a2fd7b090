/*
 * Runs a screen where the user types a bank card number to add as a payment card. The number is
 * checked remotely, and on success the user is sent on to a recharge or invest confirmation
 * screen. initData reads the session and the "CARD", "FROM_WHERE" and "FROM_WHERE1" intent extras
 * to set up hints, a tip dialog and a progress dialog. setListener then wires the text watcher and
 * the dialog button, and bound views route their taps through click. An ObjectEvent carrying any
 * of three success strings closes the screen, and onResume/onPause report page analytics.
 */
package com.lanvevo.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.bean.BankCardInfoBean;
import com.lanvevo.bean.CheckCardSupportUmbPayBean;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.domain.User;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.SessionService;
import com.lanvevo.util.DialogUtil;
import com.lanvevo.util.NetWorkUtil;
import com.lanvevo.util.ToastUtil;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The injected services and bound views below are null until ButterKnife.bind and the inject call
 * in onCreate have run.
 */
public class AddByhtPayCardActivity extends BaseActivity {
    @Inject
    SessionService sessionService;
    @Inject
    MyAccountService myAccountService;
    @BindView(R.id.current_activity_name)
    TextView currentActivityName;
    @BindView(R.id.add_byht_pay_username)
    EditText addByhtPayUsername;
    @BindView(R.id.add_byht_pay_card_num)
    EditText addByhtPayCardNum;
    @BindView(R.id.add_byht_pay_next)
    Button addByhtPayNext;
    @BindView(R.id.add_byht_pay_limit_instrument)
    TextView addByhtPayLimitInstrument;
    @BindView(R.id.add_byht_pay_popup_dialog_tips)
    ImageView addByhtPayPopupDialogTips;
    @BindView(R.id.add_byht_pay_card_tips_text)
    TextView addByhtPayCardTipsText;
    @BindView(R.id.add_byht_pay_card_tips)
    LinearLayout addByhtPayCardTips;
    @BindView(R.id.add_umbpay_pay_clear_bank_no)
    ImageView add_umbpay_pay_clear_bank_no;

    private String token;
    /**
     * Compared in click against "RECHARGE" and "INVEST" to choose the next screen.
     */
    private String from_where; //判断是从哪里跳过来的
    /**
     * Only consulted in the "INVEST" branch, where the value "NewsFrag" is forwarded as that
     * screen's FROM_WHERE extra.
     */
    private String from_where1;
    /**
     * Built only when a "CARD" extra was passed, so it stays null otherwise.
     */
    private Dialog tipDialog;
    View dialogView;
    private Dialog progressDialog;
    private String recharge_amount;
    /**
     * Non-null only when the tip dialog was built, which is why setListener checks it before
     * attaching a listener.
     */
    private TextView dialog_button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.add_umbpay_pay_card_activity);
        // Binding and injection must come before initData, which reads the bound views and
        // sessionService.
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        initData();
        // Runs after initData because it depends on dialog_button, which initData may have set.
        setListener();
    }

    private void initData() {
        currentActivityName.setText("添加宝易互通支付银行卡");

        // This first read is refreshed again just before the request in click, so a token changed
        // meanwhile is still picked up.
        token = sessionService.getToken();
        User user = sessionService.getUser();
        // With no logged-in user the name field is left as laid out.
        if (user != null)
            addByhtPayUsername.setText(user.getMask_idcard_name());

        // Whether a card was passed chooses between the free-entry mode and the
        // must-match-bound-card mode below.
        BankCardInfoBean bankCardInfoBean = (BankCardInfoBean) getIntent().getSerializableExtra("CARD");
        from_where = getIntent().getStringExtra("FROM_WHERE");
        from_where1 = getIntent().getStringExtra("FROM_WHERE1");

        LayoutInflater inflater = LayoutInflater.from(this);

        // Free entry: the tip icon and the card hint row are hidden, so no tip dialog is needed.
        if (bankCardInfoBean == null) {
            addByhtPayPopupDialogTips.setVisibility(View.INVISIBLE);
            addByhtPayCardTips.setVisibility(View.GONE);
            addByhtPayCardNum.setHint("请输入借记卡卡号");
        } else {

            // A card was passed, so the screen shows its bank name and masked number and prepares
            // a dialog explaining which card must be entered.
            addByhtPayPopupDialogTips.setVisibility(View.VISIBLE);
            addByhtPayCardTips.setVisibility(View.VISIBLE);
            addByhtPayCardTipsText.setText(bankCardInfoBean.getBank_name() + bankCardInfoBean.getMask_cardno());
            View view = inflater.inflate(R.layout.common_dialog_with_one_button, null);
            TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
            TextView dialog_content = (TextView) view.findViewById(R.id.dialog_content);
            dialog_button = (TextView) view.findViewById(R.id.dialog_button);
            dialog_title.setText("添加银行卡");
            // The tail shown is the masked number after its last '*': for example "6222****1234"
            // gives "1234". If there is no '*', lastIndexOf returns -1, the substring starts at 0
            // and the whole value is shown.
            dialog_content.setText(Html.fromHtml("为保证您的资金安全，宝易互通支付银行卡需要和已绑定的京东支付银行卡保持一致，需要填写已绑定的<font color='#FF9500'>["+ bankCardInfoBean.getBank_name() + "]</font>尾号为<font color='#FF9500'>["+ bankCardInfoBean.getMask_cardno().substring(bankCardInfoBean.getMask_cardno().lastIndexOf("*")+1) + "]</font>的银行卡"));
            dialog_button.setText("我知道了");
            dialog_button.setTextColor(Color.rgb(0xff, 0X6b, 0X67));
            tipDialog = DialogUtil.getDialog(this, view);

            addByhtPayCardNum.setHint("已绑定的银行卡卡号");
        }

        // The progress dialog is built in both modes, so click only has to null-check it
        // defensively.
        dialogView = inflater.inflate(R.layout.dialog_content_view, null);
        progressDialog = DialogUtil.getLoginDialog(AddByhtPayCardActivity.this, dialogView);
    }

    private void setListener() {
        addByhtPayCardNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty field gets the red background and the clear icon. Once the field is
                // empty again, it gets the disabled-looking background and the icon is hidden. The
                // text colour is white in both cases.
                if (s.length() > 0) {
                    addByhtPayNext.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                    addByhtPayNext.setTextColor(getResources().getColor(R.color.white));

                    add_umbpay_pay_clear_bank_no.setVisibility(View.VISIBLE);
                } else {
                    addByhtPayNext.setBackgroundResource(R.drawable.un_clickable_button_bg2);
                    addByhtPayNext.setTextColor(getResources().getColor(R.color.white));

                    add_umbpay_pay_clear_bank_no.setVisibility(View.GONE);
                }
            }
        });

        // dialog_button is only inflated when a card was passed.
        if (dialog_button != null) {
            dialog_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tipDialog.dismiss();
                }
            });
        }
    }

    /**
     * Handles taps for all five bound views. A fresh Intent is made per tap, and it is final so
     * the network callback can fill it in.
     */
    @OnClick({R.id.back, R.id.add_byht_pay_next, R.id.add_byht_pay_limit_instrument, R.id.add_byht_pay_popup_dialog_tips, R.id.add_umbpay_pay_clear_bank_no})
    void click(View view) {
        final Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_umbpay_pay_clear_bank_no:
                // Setting empty text also fires afterTextChanged, which restyles the next button
                // as disabled.
                addByhtPayCardNum.setText("");
                add_umbpay_pay_clear_bank_no.setVisibility(View.GONE);
                break;
            case R.id.add_byht_pay_next:
                // Trimming means input made only of spaces counts as empty and gets the
                // enter-number toast.
                final String borrowing_bank_card_number = addByhtPayCardNum.getText().toString().trim();
                token = sessionService.getToken();
                // With no network, nothing is sent and no progress dialog appears.
                if (NetWorkUtil.isNetOn(this)) {
                    if (!TextUtils.isEmpty(borrowing_bank_card_number)) {
                        if (progressDialog != null) {
                            progressDialog.show();
                        }

                        // Sends the fixed platform string "android", the current token, the
                        // trimmed number and the channel code "UMBPAY".
                        myAccountService.checkUmbpayCardSupport("android", token, borrowing_bank_card_number,"UMBPAY",
                                OnResult.on(this, new OnResult.Success<CheckCardSupportUmbPayBean>() {
                                    @Override
                                    public void success(CheckCardSupportUmbPayBean checkCardSupportUmbPayBean, Response response) {
                                        // On a non-null result the progress dialog is closed, and
                                        // isSuccess decides between moving on and toasting the
                                        // server's message.
                                        if (checkCardSupportUmbPayBean != null) {
                                            if (progressDialog != null) {
                                                if (progressDialog.isShowing())
                                                    progressDialog.dismiss();
                                            }

                                            if (checkCardSupportUmbPayBean.isSuccess()) {
                                                // from_where picks the target screen: "RECHARGE"
                                                // goes to the recharge confirmation and "INVEST" to
                                                // the invest confirmation.
                                                if ("RECHARGE".equals(from_where)) {
                                                    //调转到充值页面
                                                    intent.setClass(AddByhtPayCardActivity.this, RechargeConfirmActivity.class);
                                                } else if ("INVEST".equals(from_where)) {
                                                    if ("NewsFrag".equals(from_where1))
                                                        intent.putExtra("FROM_WHERE", "NewsFrag");
                                                    //调转到投标页面
                                                    intent.setClass(AddByhtPayCardActivity.this, InvestConfirm1Activity.class);
                                                }
                                                // The next screen receives the server's bank name
                                                // and masked number plus the full number exactly as
                                                // typed (trimmed).
                                                intent.putExtra("BANK_NAME", checkCardSupportUmbPayBean.getBank_name());
                                                intent.putExtra("BANK_MASK_NUM", checkCardSupportUmbPayBean.getMask_cardno());
                                                intent.putExtra("BANK_NUM", borrowing_bank_card_number);
                                                startActivity(intent);
                                            } else {
                                                ToastUtil.showToast(AddByhtPayCardActivity.this, checkCardSupportUmbPayBean.getMessage(), ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                            }

                                        }
                                    }
                                }, new OnResult.Failure() {
                                    @Override
                                    public void failure(Context context, RetrofitError error) {
                                        if (progressDialog != null) {
                                            if (progressDialog.isShowing())
                                                progressDialog.dismiss();
                                        }
                                        // Any request failure is shown to the user as the same
                                        // cannot-connect toast used for the offline case.
                                        ToastUtil.showToast(AddByhtPayCardActivity.this, "网络无法连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                    }
                                }));
                    } else {
                        ToastUtil.showToast(this, "请输入银行卡号", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    }
                } else {
                    ToastUtil.showToast(this, "网络无法连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                }
                break;
            case R.id.add_byht_pay_limit_instrument:
                // The limit screen is told which screen opened it through FROM_WHERE.
                intent.setClass(this, LimitAmountActivity.class);
                intent.putExtra("FROM_WHERE", "AddByhtPayCardActivity");
                startActivity(intent);
                break;
            case R.id.add_byht_pay_popup_dialog_tips:
                tipDialog.show();
                break;
        }
    }

    @Subscribe
    public void getEventBus(ObjectEvent objectEvent) {
        String str = objectEvent.getStr();
        // These strings are posted once a card has been added downstream, so this screen finishes
        // and is not returned to via Back.
        if ("AddBankCardSuccess".equals(str) || "INVEST_ADD_BANK_CARD_SUCCESS".equals(str)|| "INVEST_DEDUCT_ADD_BANK_CARD_SUCCESS".equals(str)) {//如果添加银行卡成功，那退出该页面
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so each visible period is
        // counted once.
        MobclickAgent.onPageStart("AddByhtPayCardActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AddByhtPayCardActivity");
        MobclickAgent.onPause(this);
    }
}
