/*
 * Runs a withdrawal screen that loads the user's payment ways, bank card and account balances,
 * computes how much can be withdrawn and lets the user enter an amount. Network data arrives
 * through getUserCardInfo, which fills the shared fields card, user, account, payways and
 * can_withdraw_amount and reveals the content. Each edit of the amount field posts a delayed
 * message whose handler rechecks the amount against the 100 minimum and the withdrawable total and
 * sets canClick. The submit branch of click reads those shared fields to choose which confirmation
 * screen to open. Dialogs are inflated in initData, so setListener and the network callbacks must
 * run after it.
 */
package com.lanvevo.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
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
import com.lanvevo.bean.MyAccountBean;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.bean.PaywayBean;
import com.lanvevo.bean.PaywaysResponseBean;
import com.lanvevo.domain.User;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.SessionService;
import com.lanvevo.util.DialogUtil;
import com.lanvevo.util.DisplayUtil;
import com.lanvevo.util.ErrorUtil;
import com.lanvevo.util.NetWorkUtil;
import com.lanvevo.util.ToastUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class WithdrawActivity extends BaseActivity {

    /**
     * Used as the log tag and as the analytics page name in onResume and onPause.
     */
    public static final String TAG = "WithdrawActivity";

    @BindView(R.id.current_activity_name)
    TextView current_activity_name;
    @BindView(R.id.loading_data_progress)
    ImageView loading_data_progress;
    @BindView(R.id.loading_data_progress_text)
    ImageView loading_data_progress_text;
    @BindView(R.id.loading_data_progress_layout)
    View loading_data_progress_layout;
    @BindView(R.id.right_text_button)
    TextView ticket_instruction;
    @BindView(R.id.account_amount)
    TextView account_amount;
    /**
     * Amount input; its filter caps decimals and its watcher drives the submit button state.
     */
    @BindView(R.id.withdraw_activity_amount)
    EditText withdrawActivityAmount;
    @BindView(R.id.withdraw_activity_clear_amount)
    ImageView withdrawActivityClearAmount;
    @BindView(R.id.withdraw_activity_submit_button)
    Button withdraw_activity_submit_button;
    @BindView(R.id.withdraw_activity_bank_car_layout)
    View withdraw_activity_bank_car_layout;
    /**
     * Row for typing the full bank card number, shown only in the card-entry case decided after
     * loading.
     */
    @BindView(R.id.withdraw_activity_bank_card_layout)
    LinearLayout withdrawActivityBankCardLayout;
    /**
     * Full card number typed by the user, compared with the loaded card's number on submit.
     */
    @BindView(R.id.withdraw_activity_bank_card)
    EditText withdrawActivityBankCard;
    @BindView(R.id.withdraw_activity_line)
    View withdraw_activity_line;
    @BindView(R.id.withdraw_activity_card_pic)
    ImageView withdraw_activity_card_pic;
    @BindView(R.id.withdraw_activity_card_name)
    TextView withdraw_activity_card_name;
    @BindView(R.id.withdraw_activity_card_info)
    TextView withdraw_activity_card_info;
    @BindView(R.id.withdraw_activity_bank_card_tips_pic)
    ImageView withdrawActivityBankCardTipsPic;
    /**
     * Warning shown only when the entered amount exceeds the withdrawable total.
     */
    @BindView(R.id.withdraw_activity_tips)
    TextView withdraw_activity_tips;
    /**
     * Badge shown when a bound and supported payway with the loop's abbreviation exists.
     */
    @BindView(R.id.withdraw_activity_fast_pay)
    ImageView withdraw_activity_fast_pay;
    @BindView(R.id.withdraw_activity_content)
    View withdraw_activity_content;
    @BindView(R.id.withdraw_tips)
    View withdrawTips;
    @BindView(R.id.withdraw_content)
    View withdraw_content;





    /**
     * 小数位数
     */
    private static final int DECIMAL_DIGITS = 2;
    /**
     * Customer service call dialog, inflated in initData and opened from the call button.
     */
    private Dialog dialog;
    /**
     * One-button notice dialog whose text in dialog_content is rewritten before each show.
     */
    private Dialog tipDialog;
    /**
     * Withdrawal rules notice opened from the tips view.
     */
    private Dialog withdraw_tips_dialog;
    /**
     * Spinner animation created only when getDataByNet finds the network on.
     */
    private Animation animation;
    private TextView cancel_a_call;
    private TextView make_a_call;
    private TextView dialog_positive_button;
    private TextView dialog_content;
    private TextView dialog_button;
    private TextView dialog_result_text;
    private User user;
    private MyAccountBean account;
    private ArrayList<PaywayBean> payways;
    private String token;
    @Inject
    SessionService sessionService;
    @Inject
    MyAccountService myAccountService;
    /**
     * Bank card from the last successful load; null means no card rows are shown and submit goes
     * to the no-card confirmation screen.
     */
    private BankCardInfoBean card;
    /**
     * Lower bound used by the handler; submit checks its own literal 100 as well.
     */
    private BigDecimal minWithdrawAmount;
    /**
     * Withdrawable total scaled to two decimals; stays null until the first successful load, which
     * keeps the button disabled.
     */
    private BigDecimal can_withdraw_amount;
    /**
     * Set only by the handler's evaluation and read by the submit branch as a gate.
     */
    private boolean canClick;
    private InputMethodManager inputMethodManager;
    private InputMethodManager imm;
    int moneyType ;

    // 根据输入金额更新提交按钮状态
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is posted by the amount watcher; the current field text is read here, not
            // at posting time, so the latest text decides.
            if (msg.what == 1) {
                String input = withdrawActivityAmount.getText().toString().trim();
                if (!"".equals(input)) {
                    // Example with minimum 100 and total 250.00: input 300 gives compare1 = 1 and
                    // compare2 = 1, so the button is disabled and the warning shown; input 50
                    // gives compare1 = -1, so it is disabled and the warning hidden.
                    BigDecimal ret = new BigDecimal(input);
                    int compare1 = ret.compareTo(minWithdrawAmount);
                    // Before data loads the total is null, so any amount leaves the button
                    // disabled.
                    if (can_withdraw_amount != null) {

                        int compare2 = ret.compareTo(can_withdraw_amount);
                        // Enables only when minimum <= amount <= withdrawable total, both ends
                        // inclusive.
                        if ((compare1 == 1 || compare1 == 0) && (compare2 == -1 || compare2 == 0)) {
                            Log.v(TAG, ret + "");
                            withdraw_activity_submit_button.setBackgroundColor(Color.rgb(104, 196, 255));
                            withdraw_activity_submit_button.setTextColor(Color.rgb(255, 255, 255));
                            canClick = true;
                            withdraw_activity_tips.setVisibility(View.GONE);
                        } else {
                            canClick = false;
                            withdraw_activity_submit_button.setBackgroundColor(Color.rgb(228, 228, 228));
                            withdraw_activity_submit_button.setTextColor(Color.rgb(153, 153, 153));
                            // The warning is only for amounts over the total; amounts below the
                            // minimum disable silently.
                            if (compare2 == 1) {
                                withdraw_activity_tips.setVisibility(View.VISIBLE);
                            } else {
                                withdraw_activity_tips.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        canClick = false;
                        withdraw_activity_submit_button.setBackgroundColor(Color.rgb(228, 228, 228));
                        withdraw_activity_submit_button.setTextColor(Color.rgb(153, 153, 153));
                    }
                } else {
                    // Empty input disables the button and leaves the text colour and warning as
                    // they were.
                    canClick = false;
                    withdraw_activity_submit_button.setBackgroundColor(Color.rgb(228, 228, 228));
                }

            }

        }
    };
    // 限制输入的小数位数
    InputFilter lengthfilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // An empty source is a deletion, which is always accepted.
            if ("".equals(source.toString())) {
                return null;
            }
            // split drops trailing empty strings, so "12." yields one part and the first decimal
            // digit is still accepted.
            String[] str = dest.toString().split("\\.");
            if (str.length > 1) {
                //已有小数点的情况
                if (str[1].length() + 1 - DECIMAL_DIGITS > 0) {
                    // Trims source so at most two digits follow the dot; e.g. dest "12.34" gives 2
                    // + 1 - 2 = 1, so a typed "5" becomes empty and is rejected, while dest "12.3"
                    // gives 0 and nothing is trimmed.
                    return source.subSequence(start, end - (str[1].length() + 1 - DECIMAL_DIGITS));
                }
            }
            return null;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are bound before injection and both come before initData, which uses the views and
        // sessionService.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withdraw_activity);
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        initData();
        setListener();
    }


    private void initData() {
        current_activity_name.setText("提现");
        ticket_instruction.setVisibility(View.VISIBLE);
        ticket_instruction.setText("提现记录");
        // Token used for the payways request and to decide whether the history button opens login.
        token = sessionService.getToken();
        getIntent().getStringExtra("FROM_WHERE");
        // Minimum withdrawal of 100, the same value the submit branch checks.
        minWithdrawAmount = new BigDecimal(100);

        // 原始的输入框类型
        moneyType = withdrawActivityAmount.getInputType();

        // setFilters replaces any filters set in the layout, leaving only the decimal limit.
        withdrawActivityAmount.setFilters(new InputFilter[]{lengthfilter});

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        withdrawActivityAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible exactly while the field has text.
                if (s.length() > 0) {
                    withdrawActivityClearAmount.setVisibility(View.VISIBLE);
                } else {
                    withdrawActivityClearAmount.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A leading dot wipes the field; any other change schedules an evaluation 200 ms
                // later, one message per change.
                if (s.toString().startsWith(".")) {
                    s.clear();
                } else {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessageDelayed(message, 200);
                }
            }

        });


        //*********拨打客服电话*************

        View view = LayoutInflater.from(this).inflate(R.layout.make_service_call_layout, null);
        // Call dialog; its two buttons get listeners in setListener since they sit outside the
        // activity layout.
        dialog = DialogUtil.getDialog(this, view);
        cancel_a_call = (TextView) view.findViewById(R.id.cancel_a_call);
        make_a_call = (TextView) view.findViewById(R.id.make_a_call);


        //*********提现说明*************

        View withdraw_tips_view = LayoutInflater.from(this).inflate(R.layout.invest_failure_dialog, null);
        TextView dialog_reason = (TextView) withdraw_tips_view.findViewById(R.id.invest_failure_reason);
        TextView dialog_title = (TextView) withdraw_tips_view.findViewById(R.id.dialog_failure_title);
        dialog_title.setText("温馨提示");
        dialog_reason.setText("为保障您的资金安全，若您当天充值未投资，第二天才可对该笔钱发起提现申请");
        // Dismiss button of the rules dialog, wired in setListener.
        dialog_positive_button = (TextView) withdraw_tips_view.findViewById(R.id.invest_failure_dialog_button);
        dialog_positive_button.setText("我知道了");
        dialog_positive_button.setTextColor(Color.rgb(255, 107, 103));
        withdraw_tips_dialog = DialogUtil.getDialog(this, withdraw_tips_view);


        //*********对话框*************

        View dialogWithOneButton = LayoutInflater.from(this).inflate(R.layout.common_dialog_with_one_button, null);
        TextView dialog_title1 = (TextView) dialogWithOneButton.findViewById(R.id.dialog_title);
        // Filled later with a card hint or a card-number error before tipDialog is shown.
        dialog_content = (TextView) dialogWithOneButton.findViewById(R.id.dialog_content);
        dialog_button = (TextView) dialogWithOneButton.findViewById(R.id.dialog_button);
        dialog_title1.setText("提现");
        dialog_button.setText("我知道了");
        dialog_button.setTextColor(Color.rgb(255, 107, 103));
        tipDialog = DialogUtil.getDialog(this, dialogWithOneButton);

        // Loading starts last because the success callback writes to dialog_content and the other
        // views set up above.
        getDataByNet();

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Runs for both key down and key up of ENTER; the second pass finds no trailing dot and
        // only hides the keyboard again.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && imm.isActive()) {

                imm.hideSoftInputFromWindow(withdrawActivityAmount.getWindowToken(), 0);
            }
            String input = withdrawActivityAmount.getText().toString().trim();

            // Completes a trailing dot, e.g. "12." becomes "12.0", so the text parses as a number.
            if (input.endsWith(".")) {
                input = input + 0;
                withdrawActivityAmount.setText(input);
                CharSequence text = withdrawActivityAmount.getText();
                // 强制将输入框的输入光标设置到文本的最后
                if (text != null) {
                    // The EditText holds an Editable, which is Spannable, so the cursor can be
                    // moved to the end after setText.
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
            }
        }

        return super.dispatchKeyEvent(event);
    }

    private void getDataByNet() {
        // Online: start the spinner and request data; offline: show failure images, and tapping
        // the loading layout calls this again.
        if (NetWorkUtil.isNetOn(this)) {
            animation = AnimationUtils.loadAnimation(this, R.anim.progress);
            LinearInterpolator interpolator = new LinearInterpolator();
            animation.setInterpolator(interpolator);
            loading_data_progress.setAnimation(animation);
            animation.startNow();

            getUserCardInfo();

        } else {
            loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
            loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    private void getUserCardInfo() {
        // Async request; on success it fills the shared fields and reveals the content, on failure
        // it leaves the loading layout visible with failure images.
        myAccountService.getPayWays("android", token, OnResult.on(this, new OnResult.Success<PaywaysResponseBean>() {
            @Override
            public void success(PaywaysResponseBean paywaysResponseBean, Response response) {
                if (paywaysResponseBean.error == null) {
                    card = paywaysResponseBean.getCardBaseInfo();
                    user = paywaysResponseBean.getUser();
                    account = paywaysResponseBean.getAccount();
                    payways = paywaysResponseBean.getPayways();


                    //可提现金额
                    can_withdraw_amount = new BigDecimal(account.getAvailable_money())
                            .add(new BigDecimal(account.getFrozen_money_invest()))
                            .subtract(new BigDecimal(account.getWithdrawable_delta_today()))
                            .setScale(DECIMAL_DIGITS, RoundingMode.HALF_UP);
                    account_amount.setText(DisplayUtil.getAssetTotalAmount(can_withdraw_amount.doubleValue()));

                    // With no card, the card summary, card-number row and divider are all hidden.
                    if (card == null) {
                        withdraw_activity_bank_car_layout.setVisibility(View.GONE);
                        withdrawActivityBankCardLayout.setVisibility(View.GONE);
                        withdraw_activity_line.setVisibility(View.GONE);
                    } else {
                        withdraw_activity_bank_car_layout.setVisibility(View.VISIBLE);
                        // The tail after the last '*' of the mask is the card's last digits, e.g.
                        // "6222****1234" gives "1234"; with no '*' lastIndexOf is -1, so the whole
                        // mask is used.
                        dialog_content.setText(Html.fromHtml("为保证您的资金安全，提现银行卡需要与已绑定的京东支付银行卡保持一致，需要填写已绑定的<font color=\'#FF9500\'>["
                                + card.getBank_name() + "]尾号["
                                + card.getMask_cardno().substring(card.getMask_cardno().lastIndexOf("*") + 1)
                                + "]</font>的银行卡"));
                        withdraw_activity_card_name.setText(card.getBank_name());
                        withdraw_activity_card_info.setText("尾号" + card.getMask_cardno()
                                .substring(card.getMask_cardno().lastIndexOf("*") + 1) + "    储蓄卡");
                        withdraw_activity_card_pic.setImageResource(DisplayUtil.getBankPic(card.getBank_name()));
                        //JDPAY 已绑定，另一支付方式未绑定
                        if ((payways.get(0).getAbbr().equals("JDPAY") && payways.get(0).isIs_card_bind()
                                && !payways.get(1).isIs_card_bind()) || (payways.get(1).getAbbr().equals("JDPAY") && payways.get(1).isIs_card_bind()
                                && !payways.get(0).isIs_card_bind())) {
                            withdrawActivityBankCardLayout.setVisibility(View.VISIBLE);
                            withdraw_activity_line.setVisibility(View.VISIBLE);
                        } else {
                            withdrawActivityBankCardLayout.setVisibility(View.GONE);
                            withdraw_activity_line.setVisibility(View.GONE);
                        }
                        // The first payway with the loop's abbreviation that is both bound and
                        // supported shows the badge, hides card entry and reveals the content,
                        // then returns so the reveal below is skipped; entries visited before it
                        // hide the badge.
                        for (int i = 0; i < payways.size(); i++) {
                            if (payways.get(i).getAbbr().equals("UMBPAY") && payways.get(i).isIs_card_bind()
                                    && payways.get(i).isIs_card_support()) {
                                withdraw_activity_fast_pay.setVisibility(View.VISIBLE);
                                withdrawActivityBankCardLayout.setVisibility(View.GONE);
                                withdraw_activity_line.setVisibility(View.GONE);

                                withdraw_content.setVisibility(View.VISIBLE);
                                animation.cancel();
                                loading_data_progress_layout.setVisibility(View.GONE);
                                return;
                            } else {
                                withdraw_activity_fast_pay.setVisibility(View.GONE);
                            }
                        }
                    }

                    withdraw_content.setVisibility(View.VISIBLE);
                    animation.cancel();
                    loading_data_progress_layout.setVisibility(View.GONE);

                } else {
                    // An invalid session is handed to ErrorUtil.tokenOut; any error keeps the
                    // content hidden and the loading layout tappable for a retry.
                    if ("SESSIONINVALID".equals(paywaysResponseBean.error.name)) {
                        ErrorUtil.tokenOut(paywaysResponseBean.error, WithdrawActivity.this, sessionService);
                    }
                    withdraw_content.setVisibility(View.GONE);
                    loading_data_progress_layout.setVisibility(View.VISIBLE);
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError retrofitError) {
                // Stops the spinner and shows failure images; the loading layout stays up so a tap
                // retries via getDataByNet.
                loading_data_progress.clearAnimation();
                loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
            }
        }));
    }

    /**
     * Otto delivers ObjectEvent posts here while the activity is registered on the bus; a
     * WITHDRAW_SUCCESS string reloads data so balances refresh.
     */
    @Subscribe
    public void getEventBus(ObjectEvent event) {
        String str = event.getStr();
        event.getObj();
        if ("WITHDRAW_SUCCESS".equals(str)) {
            getUserCardInfo();
        }
    }

    /**
     * Wires buttons inside the dialogs inflated in initData, which ButterKnife does not bind; it
     * must run after initData.
     */
    void setListener() {
        cancel_a_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        make_a_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
                startActivity(intent1);
                dialog.dismiss();
            }
        });
        dialog_positive_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdraw_tips_dialog.dismiss();

            }
        });

        dialog_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });


    }

    /**
     * One handler for all bound clickable views; the intent is shared, and each branch sets its
     * target class.
     */
    @OnClick({R.id.right_text_button, R.id.withdraw_tips, R.id.withdraw_activity_clear_amount, R.id.withdraw_activity_bank_card_tips_pic, R.id.back, R.id.withdraw_activity_submit_button, R.id.withdraw_activity_make_a_call, R.id.loading_data_progress_layout})
    void click(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.loading_data_progress_layout:
                getDataByNet();
                break;

            //顶部左返回
            case R.id.back:
                // Hides the keyboard before finishing so it does not stay open over the previous
                // screen.
                if (inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(withdrawActivityAmount.getWindowToken(), 0);
                }
                finish();
                break;
            //顶部右，交易明细
            case R.id.right_text_button:
                // Without a token the history button opens login instead of trade details.
                if (token == null || "".equals(token)) {
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(this, TradeDetailsActivity.class);
                    intent.putExtra("FROM_WHERE", "WithdrawActivity");
                    startActivity(intent);
                }
                break;
            //提现说明
            case R.id.withdraw_tips:
                withdraw_tips_dialog.show();
                break;
            //输入框清空金额
            case R.id.withdraw_activity_clear_amount:
                // Clearing triggers the watcher, which schedules an evaluation that disables the
                // button for empty input.
                withdrawActivityAmount.setText("");
                withdrawActivityClearAmount.setVisibility(View.INVISIBLE);
                break;
            case R.id.withdraw_activity_bank_card_tips_pic:
                // The hint is rebuilt here because the submit branch may have replaced
                // dialog_content with an error message.
                if (tipDialog != null && !tipDialog.isShowing()) {
                    if (card != null) {
                        dialog_content.setText(Html.fromHtml("为保证您的资金安全，提现银行卡需要与已绑定的京东支付银行卡保持一致，需要填写已绑定的<font color=\'#FF9500\'>["
                                + card.getBank_name() + "]尾号["
                                + card.getMask_cardno().substring(card.getMask_cardno().lastIndexOf("*") + 1)
                                + "]</font>的银行卡"));
                        tipDialog.show();
                    }
                }
                break;
            //提交提现
            case R.id.withdraw_activity_submit_button:
                // canClick reflects the handler's last check; the checks below repeat it against
                // the current text and total.
                if (canClick) {
                    // User and token are reread from the session, not taken from the loaded
                    // response.
                    user = sessionService.getUser();
                    token = sessionService.getToken();
                    BigDecimal withdraw_amount = new BigDecimal(withdrawActivityAmount.getText().toString().trim());
                    BigDecimal min_amount = new BigDecimal(100);
                    if (withdraw_amount.compareTo(can_withdraw_amount) == 1) {
                        ToastUtil.showToast(this, "可提现金额不足", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    } else if (withdraw_amount.compareTo(min_amount) == -1) {
                        ToastUtil.showToast(this, "最少提现金额为100元", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    } else if (user != null && !user.isHas_umbpay()) {
                        intent.setClass(this, FundTrusAccountOpen.class);
                        startActivity(intent);
                        return;
                    } else if (card == null) {
                        intent.setClass(this, WithdrawConfirmActivity2.class);
                        intent.putExtra("WITHDRAW_AMOUNT", Double.valueOf(withdrawActivityAmount.getText().toString().trim()));
                        startActivity(intent);
                    } else {
                        // Any bound payway with the loop's abbreviation goes straight to the
                        // standard confirmation with amount and user.
                        for (int i = 0; i < payways.size(); i++) {
                            if (payways.get(i).getAbbr().equals("UMBPAY") && payways.get(i).isIs_card_bind()) {
                                intent.setClass(this, WithdrawConfirmActivity.class);
                                intent.putExtra("WITHDRAW_AMOUNT", Double.valueOf(withdrawActivityAmount.getText().toString().trim()));
                                intent.putExtra("USER", user);
                                startActivity(intent);
                                return;
                            }
                        }
                        // Otherwise, if that payway is unbound and the other one of the first two
                        // is bound, the user must type the full card number, which must equal
                        // card_no exactly.
                        if ((payways.get(0).getAbbr().equals("UMBPAY") && !payways.get(0).isIs_card_bind() && payways.get(1).isIs_card_bind())
                                || (payways.get(1).getAbbr().equals("UMBPAY") && !payways.get(1).isIs_card_bind() && payways.get(0).isIs_card_bind())) {
                            String bankCard = withdrawActivityBankCard.getText().toString().trim();
                            if (!TextUtils.isEmpty(bankCard) && bankCard.equals(card.getCard_no())) {
                                intent.setClass(this, WithdrawConfirmBindCardActivity.class);
                                intent.putExtra("WITHDRAW_AMOUNT", Double.valueOf(withdrawActivityAmount.getText().toString().trim()));
                                intent.putExtra("CARD", card);
                                startActivity(intent);
                            } else {
                                // toString drops the font colouring from the HTML, so the error
                                // shows as plain text in tipDialog.
                                String string = Html.fromHtml("请输入<font color=\'#FF9500\'>[" + card.getBank_name() + "]</font>尾号为<font color=\'#FF9500\'>[" + card.getMask_cardno().substring(card.getMask_cardno().lastIndexOf("*") + 1) + "]</font>的银行卡号").toString();
                                dialog_content.setText(string);
                                tipDialog.show();
                                return;
                            }
                        }
                    }
                }
                // When none of the payway cases match, the click does nothing.
                break;
            //拨打客服电话
            case R.id.withdraw_activity_make_a_call:
                dialog.show();
                break;

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are paired in onResume and onPause under TAG so the time on this
        // screen is recorded.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops pending evaluation messages so the handler does not touch views after destroy.
            handler.removeCallbacksAndMessages(null);
        }
        // Closes the call dialog so its window is not left attached to a destroyed activity.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
