/*
 * Loads the loan identified by the LOAN_ID intent extra, lets the signed-in user enter an amount
 * and optionally attach a reward or coupon ticket, then creates or resumes a payment order.
 * getInvestInfo fills the screen, and every edit of the amount field posts message 1 to the
 * handler, which clamps the amount and recomputes interest and the sum due. Confirming runs
 * getCardInfo to check the fund account and bank card, then invest or investContinue builds an
 * AsyncForm. The password comes back as an INVEST_PAYPASSWORD bus event and is submitted to
 * mobileApi. Outcomes travel as handler messages 3 to 6, while fields such as reward_id,
 * coupon_id, invest_id, payment_mode and the three error fields carry state between these steps.
 */
package com.lanvevo.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.RuiApplication;
import com.lanvevo.app.App;
import com.lanvevo.bean.AccountResponseBean;
import com.lanvevo.bean.BankCardInfoBean;
import com.lanvevo.bean.BaseResponseBean;
import com.lanvevo.bean.CancelInvestResult;
import com.lanvevo.bean.CouponBean;
import com.lanvevo.bean.ErrorBean;
import com.lanvevo.bean.InvestExtraInfoBean;
import com.lanvevo.bean.InvestInfoResponseBean;
import com.lanvevo.bean.InvestSuccessResultBean;
import com.lanvevo.bean.LoanDetailResult;
import com.lanvevo.bean.LoansBean;
import com.lanvevo.bean.MobileAPIResponseBean;
import com.lanvevo.bean.MyAccountBean;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.bean.PaywayBean;
import com.lanvevo.bean.PaywaysResponseBean;
import com.lanvevo.bean.RewardBean;
import com.lanvevo.domain.User;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.InvestService;
import com.lanvevo.service.ListPageService;
import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.PayService;
import com.lanvevo.service.SessionService;
import com.lanvevo.service.pay.AsyncForm;
import com.lanvevo.service.pay.FormError;
import com.lanvevo.util.DateUtil;
import com.lanvevo.util.DialogUtil;
import com.lanvevo.util.DisplayUtil;
import com.lanvevo.util.ErrorUtil;
import com.lanvevo.util.NetWorkUtil;
import com.lanvevo.util.ToastUtil;
import com.lanvevo.widgets.RushBuyCountDownTimerView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The bus used to post and receive ObjectEvent messages is inherited from BaseActivity.
 * submitNewPassword only receives events while that bus has this instance registered.
 */
public class InvestActivity extends BaseActivity {
    public static final String TAG = "InvestActivity";
    /**
     * Used both as the BigDecimal scale for money comparisons and by lengthfilter as the maximum
     * number of digits allowed after the decimal point.
     */
    private static final int DECIMAL_DIGITS = 2;

    @BindView(R.id.current_activity_name)
    TextView current_activity_name;
    @BindView(R.id.loan_can_invest_amount)
    TextView loan_can_invest_amount;
    @BindView(R.id.invest_account_amount)
    TextView invest_account_amount;
    /**
     * The typed amount is the value every calculation reads: the handler, the ticket picker and
     * invest() all parse its trimmed text with new BigDecimal. Any code that writes to it
     * therefore removes grouping commas first.
     */
    @BindView(R.id.invest_amount)
    EditText investAmount;
    @BindView(R.id.invest_clear_amount)
    ImageView investClearAmount;
    //协议选择图片
    @BindView(R.id.agreement_unchecked_pic)
    ImageView agreement_unchecked_pic;
    @BindView(R.id.invest_content)
    View investContent;

    @BindView(R.id.invest_give_up)
    TextView invest_give_up;
    @BindView(R.id.invest_uninvest_amount)
    TextView invest_uninvest_amount;
    /**
     * Its label also selects the mode. click() compares the text against the "confirm investment"
     * label and the "pay now" label, so changing either string also changes which branch runs.
     */
    @BindView(R.id.invest_activity_confirm_invest_button)
    TextView invest_activity_confirm_invest_button;
    @BindView(R.id.invest_activity_order_info_layout)
    View invest_activity_order_info_layout;
    @BindView(R.id.invest_activity_order_invest_amount)
    TextView invest_activity_order_invest_amount;
    @BindView(R.id.invest_activity_order_avails)
    TextView invest_activity_order_avails;

    @BindView(R.id.invest_activity_order_ticket_text1)
    TextView invest_activity_order_ticket_text1;
    @BindView(R.id.invest_activity_order_ticket_text2)
    TextView invest_activity_order_ticket_text2;


    @BindView(R.id.invest_activity_cancel_use_reward)
    TextView invest_activity_cancel_use_reward;

    @BindView(R.id.invest_confirm_activity_pay)
    TextView invest_confirm_activity_pay;
    @BindView(R.id.invest_confirm_activity_interest)
    TextView invest_confirm_activity_interest;
    /**
     * The row that opens the ticket picker. getInvestInfo hides it when the user has no rewards or
     * coupons, or when the loan's remaining amount is below the minimum.
     */
    @BindView(R.id.invest_confirm_use_reward)
    View invest_confirm_use_reward;
    @BindView(R.id.invest_confirm_use_reward_text)
    TextView invest_confirm_use_reward_text;

    @BindView(R.id.invest_confirm_activity_content)
    View invest_confirm_activity_content;

    @BindView(R.id.invest_info_content_layout)
    View invest_info_content_layout;
    @BindView(R.id.invest_count_down_timer_layout)
    View invest_count_down_timer_layout;


    //使用抵现卷抵扣金额
    private BigDecimal bigDecimalReward;
    //正在加载界面
    @BindView(R.id.loading_data_progress_layout)
    View loading_data_progress_layout;
    //正在加载进度图片
    @BindView(R.id.loading_data_progress)
    ImageView loading_data_progress;
    //正在加载
    @BindView(R.id.loading_data_progress_text)
    ImageView loading_data_progress_text;

    @BindView(R.id.invest_activity_order_info_ticket_layout)
    View invest_activity_order_info_ticket_layout;

    @BindView(R.id.invest_count_down_timer)
    RushBuyCountDownTimerView timerView;


    private MyAccountBean myAccountBean;

    private ErrorBean errorBean;

    //项目可投金额
    private double amount;

    /**
     * Holds available money only, while the balance shown by getInvestInfo also adds
     * frozen_money_invest.
     */
    private double account_amount;

    /**
     * Taken from the form's extra data in handler message 6. "NORMAL" starts the payment
     * countdown. "DEDUCT" makes a failed payment cancel the order and makes a wrong-password retry
     * call invest() instead of investContinue().
     */
    private String payment_mode;

    /**
     * Parsed from the amount field. getCardInfo sets it before deducting a reward, and
     * onActivityResult sets it before computing the sum due.
     */
    private BigDecimal invest_bigdecimal;

    /**
     * Sent to the ticket picker only on the branch where the loan's remaining amount is at or
     * below its minimum.
     */
    private String activity_loan_tag;

    /**
     * Kept as strings because DisplayUtil.getInterest and getExtendInterest take the amount, days
     * and rates as text.
     */
    private String invest_day;

    private String day_rate;
    private LoansBean loansBean;
    InputMethodManager imm;

    /**
     * Shown for the 3-second delay before message 3 opens the result screen.
     * dialog_result_success_text is looked up on the inflated view, not on the dialog.
     */
    private Dialog successDialog;

    private TextView dialog_result_success_text;

    /**
     * Handler message 4 checks formError, retrofitError and error in that order, and reports the
     * first one that is non-null.
     */
    private FormError formError;
    private RetrofitError retrofitError;
    private BaseResponseBean.Error error;

    private Dialog failureDialog;

    private TextView dialog_result_failure_text;
    /**
     * The "processing" dialog. Its RadioGroup rg is cycled by setDealingDialogAnimation for as
     * long as the dialog is showing.
     */
    private Dialog dealingDialog;

    private RadioGroup rg;

    private InvestSuccessResultBean result;

    /**
     * The bank-card notice dialog. getCardInfo fills in its text and button labels before showing
     * it.
     */
    private Dialog dialog;
    private TextView dialog_negative_button;
    private TextView dialog_positive_button;
    private TextView tips_dialog_result_text;

    /**
     * Asks whether to cancel the unfinished order or keep paying. Its amount and interest fields
     * are filled from the unfinished order or from the new form.
     */
    private Dialog dialog1;
    private TextView cancel_invest_invest_amount;
    private TextView cancel_invest_interest;
    private TextView cancel_invest_confirm_button;
    private TextView go_on_invest_confirm_button;

    /**
     * Set from the payways response in getCardInfo. Message 3 uses it to pick InvestResultActivity
     * or InvestResultSuccessActivity, and then clears it.
     */
    private boolean is_newuser;

    private Dialog dialog2;

    private TextView invest_failure_reason;
    private TextView invest_failure_dialog_button;

    /**
     * Both stay null until getInvestInfo succeeds. Until then, handler message 1 skips all
     * clamping to the remaining amount and to the per-order cap.
     */
    private BigDecimal uninvestBigdecimal;
    private BigDecimal maxInvestBigdecimal;

    @Inject
    MyAccountService myAccountService;
    @Inject
    ListPageService listPageService;
    @Inject
    SessionService sessionService;

    @Inject
    InvestService investService;

    private User user;

    /**
     * The pending payment form returned by invest() or investContinue(). A password event is
     * submitted only while this is non-null.
     */
    private AsyncForm asyncForm;

    private MyAccountBean account;

    private String bank_name;

    /**
     * Written only by invest(), and read in message 6 to set payment_mode, invest_id and the
     * countdown.
     */
    private InvestExtraInfoBean investExtraInfoBean_form;

    //同意协议
    private boolean check_agreement = true;

    /**
     * Index 0 to 2 of the radio button to check next. It is advanced by the animation thread and
     * read on the UI thread in message 2.
     */
    private int mCurrentPosition = 0;

    /**
     * Sent as START_FUND_TIMES to the fund-account screen. No code in this class changes it from
     * 0.
     */
    private int start_fund_times = 0;

    private String token;

    private boolean last_invest_over_reward;

    /**
     * The value is -1 when the launching intent carries no LOAN_ID extra.
     */
    private long loan_id;

    private Dialog progressDialog;

    /**
     * Null until an unfinished NORMAL order with time remaining is loaded, or until message 6
     * reads a new form. investContinue() does nothing while it is null.
     */
    private Long invest_id;
    private int coupons_count;

    /**
     * An id of 0 means no ticket is chosen, and invest() also treats -1 as none. At most one of
     * the two ids is non-zero, because picking or cancelling a ticket resets both.
     */
    private long reward_id;
    private long coupon_id;
    private CouponBean coupon;
    private RewardBean reward;
    /**
     * Stays null until a coupon is picked. It is passed as the extra rate to getInterest in
     * message 1.
     */
    private String coupon_day_rate;

    private InvestSuccessResultBean unfinished_invest;

    private int rewards_count;

    int amountType;

    /**
     * Created on each getDataByNet call. Both callbacks of getInvestInfo cancel it so the spinner
     * stops.
     */
    private Animation animation;

    View dialogView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views must be bound and the services injected before initData, because initData
        // reads sessionService and configures bound views. setListener comes after initData
        // because it attaches to buttons inside dialogs that initData creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invest_confirm_activity);
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        initData();
        getDataByNet();
        //添加事件
        setListener();
    }

    /**
     * Reads the session and loan id, then inflates every dialog once so that later code only has
     * to show, fill in or dismiss them.
     */
    private void initData() {
        current_activity_name.setText("投资");
        user = sessionService.getUser();
        token = sessionService.getToken();
        loan_id = getIntent().getLongExtra("LOAN_ID", -1L);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_content_view1, null);
        successDialog = DialogUtil.getResultDialog(this, view);
        dialog_result_success_text = (TextView) view.findViewById(R.id.dialog_result_success_text);

        failureDialog = DialogUtil.getResultDialog(this, inflater.inflate(R.layout.dialog_content_view2, null));
        // The view is found through the dialog, so this relies on DialogUtil.getResultDialog
        // having already set the inflated layout as the dialog's content.
        dialog_result_failure_text = (TextView) failureDialog.findViewById(R.id.dialog_result_failure_text);

        View view1 = inflater.inflate(R.layout.dialog_content_view3, null);
        rg = (RadioGroup) view1.findViewById(R.id.dealing_dialog_rg);
        dealingDialog = DialogUtil.getResultDialog(this, view1);

        amountType = investAmount.getInputType();
        // The only filter on the field. It limits the fractional part to DECIMAL_DIGITS places,
        // and the field's own input type governs which characters are allowed.
        investAmount.setFilters(new InputFilter[]{lengthfilter});

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        View view2 = inflater.inflate(R.layout.recharge_add_bank_card_dialog, null);
        dialog_positive_button = (TextView) view2.findViewById(R.id.confirm_add_bank_card_button);
        dialog_negative_button = (TextView) view2.findViewById(R.id.cancel_add_bank_card_button);
        tips_dialog_result_text = (TextView) view2.findViewById(R.id.tips_dialog_result_text);
        dialog_negative_button.setTextColor(Color.rgb(255,108,104));
        dialog_positive_button.setTextColor(Color.rgb(255,108,104));
        dialog = DialogUtil.getDialog(this, view2);

        View view3 = inflater.inflate(R.layout.cancel_invest_confirm_dialog, null);
        cancel_invest_invest_amount = (TextView) view3.findViewById(R.id.cancel_invest_invest_amount);
        cancel_invest_interest = (TextView) view3.findViewById(R.id.cancel_invest_interest);
        cancel_invest_confirm_button = (TextView) view3.findViewById(R.id.cancel_invest_confirm_button);
        go_on_invest_confirm_button = (TextView) view3.findViewById(R.id.go_on_invest_confirm_button);
        dialog1 = DialogUtil.getDialog(this, view3);

        View view4 = inflater.inflate(R.layout.invest_failure_dialog,null);
        invest_failure_reason = (TextView) view4.findViewById(R.id.invest_failure_reason);
        invest_failure_dialog_button = (TextView) view4.findViewById(R.id.invest_failure_dialog_button);
        dialog2 = DialogUtil.getDialog(this,view4);

        dialogView = inflater.inflate(R.layout.dialog_content_view, null);
        // Used as the blocking progress indicator while a cancel request is in flight.
        progressDialog = DialogUtil.getLoginDialog(this, dialogView);

    }

    /**
     * Also runs when the user taps the loading layout, and when onActivityResult receives any
     * request code other than 4001. Each call reloads everything from the network.
     */
    private void getDataByNet() {

        if (NetWorkUtil.isNetOn(InvestActivity.this)) {
            //正在加载进度动画
            animation = AnimationUtils.loadAnimation(InvestActivity.this, R.anim.progress);
            LinearInterpolator lir = new LinearInterpolator();//线性变化率 旋转速度均匀
            animation.setInterpolator(lir);
            // Hides the form while loading. getInvestInfo shows it again only when the response
            // carries no error.
            invest_confirm_activity_content.setVisibility(View.GONE);
            loading_data_progress.setImageResource(R.mipmap.loading);//转圈
            loading_data_progress_text.setImageResource(R.mipmap.loading_text);//正在加载
            loading_data_progress.setAnimation(animation);
            animation.startNow();
            getInvestInfo();
        } else {
            // When offline, the loading layout stays visible with the failure images, and tapping
            // it calls this method again.
            ToastUtil.showToast(InvestActivity.this, "网络断开，请检查您的网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
            loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);//加载失败图标
            loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);//加载失败字体图标
        }


    }

    void setListener() {
        //投资金额输入框文本变化监听
        investAmount.addTextChangedListener(new TextWatcher() {
            private boolean isChanged = false;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the field hides the order summary and resets the due and interest
                // figures to zero, because message 1 ignores empty text and would not reset them.
                if (s.length() > 0) {
                    investClearAmount.setVisibility(View.VISIBLE);
                } else {
                    investClearAmount.setVisibility(View.INVISIBLE);
                    invest_activity_order_info_layout.setVisibility(View.GONE);
                    invest_confirm_activity_pay.setText("0.00");
                    invest_confirm_activity_interest.setText("0.00");

                }


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Input starting with a point is cleared. The clear fires this watcher again with
                // empty text, which posts a message 1 that the handler ignores.
                if (s.toString().startsWith(".")) {
                    s.clear();
                } else {
                    // Every edit posts its own message with a 200 ms delay, and earlier messages
                    // are not removed. Each message re-reads the field at the time it runs, so
                    // several can run in a row.
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessageDelayed(msg, 200);
                }


            }
        });

        // Just closes the notice dialog.
        dialog_positive_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // getCardInfo relabels this button as the supported-bank list, and tapping it opens the
        // bank-card help screen.
        dialog_negative_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(InvestActivity.this,MyBankCardHelpActivity.class);
                startActivity(intent);
            }
        });

        //确定
        cancel_invest_confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like every button that starts a network call or a screen, it first checks
                // DisplayUtil.isFastDoubleClick so a double tap does not act twice.
                if(DisplayUtil.isFastDoubleClick()){
                    return;
                }
                progressDialog.show();
                // Cancels the order stored in invest_id. Only a response that reports success
                // closes the dialog, posts "BACK" and finishes. An error message is shown as a
                // toast, and the screen stays open.
                investService.cancelInvest("android", token, invest_id, OnResult.on(InvestActivity.this, new OnResult.Success<CancelInvestResult>() {
                    @Override
                    public void success(CancelInvestResult cancelInvestResult, Response response) {
                        if (cancelInvestResult.error == null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            if (cancelInvestResult.getSuccess()) {
                                dialog1.dismiss();
                                bus.post(new ObjectEvent("BACK", null));
                                finish();
                            }
                        } else {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            ToastUtil.showToast(InvestActivity.this, cancelInvestResult.error.msg, ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                        }
                    }
                }, new OnResult.Failure() {
                    @Override
                    public void failure(Context c, RetrofitError error) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ToastUtil.showToast(InvestActivity.this, "网络断开，请检查网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    }
                }));


            }
        });
        //继续投资
        go_on_invest_confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(DisplayUtil.isFastDoubleClick()){
                    return;
                }
                dialog1.dismiss();
                investContinue();
            }
        });

        //投资失败确定
        invest_failure_dialog_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });


    }

    /**
     * Reloads loan limits, balance, ticket counts and any unfinished order. It runs at start-up,
     * on retry, when a countdown runs out and on COUNT_DOWN_TIME_FINISH, and it re-reads the token
     * each time.
     */
    private void getInvestInfo() {
        token = sessionService.getToken();

        investService.getInvestInfo("android", token, loan_id, OnResult.on(this, new OnResult.Success<InvestInfoResponseBean>() {
            @Override
            public void success(InvestInfoResponseBean investInfoResponseBean, Response response) {
                if (animation != null) {
                    animation.cancel();
                }
                if (investInfoResponseBean.error == null) {
                    loading_data_progress_layout.setVisibility(View.GONE);
                    invest_confirm_activity_content.setVisibility(View.VISIBLE);
                    loansBean = investInfoResponseBean.getLoan();
                    if (loansBean != null) {
                        activity_loan_tag = loansBean.getActivity_loan_tag();
                        //转换BigDecimal类型
                        maxInvestBigdecimal = new BigDecimal(loansBean.getMax_invest_amount()).setScale(DECIMAL_DIGITS, RoundingMode.HALF_UP);
                        day_rate = String.valueOf(loansBean.getDaily_rate());

                        invest_day = String.valueOf(loansBean.getInvest_days());
                        //设置可投资金额
                        amount = loansBean.getUninvest_amount();
                        uninvestBigdecimal = new BigDecimal(amount).setScale(DECIMAL_DIGITS, RoundingMode.HALF_UP);


                        loan_can_invest_amount.setText(DisplayUtil.getAssetTotalAmount(amount) + "元");
                        //判断是否是上次剩余金额读入框不可弹出
                        investAmount.setHint(DisplayUtil.numberFormater(loansBean.getMin_invest_amount()) + "元起投");

                        // With no unfinished order and a remaining amount at or below the minimum,
                        // the field is locked to the remaining amount. For example, with 80 left
                        // and a minimum of 100, the field is fixed at 80. That setText fires the
                        // watcher, so message 1 fills in the order summary.
                        if (investInfoResponseBean.getUnfinished_invest() == null) {
                            if (loansBean.getUninvest_amount() < loansBean.getMin_invest_amount() || loansBean.getUninvest_amount() == loansBean.getMin_invest_amount()) {
                                last_invest_over_reward = true;

                                investAmount.setEnabled(false);
                                investAmount.setText(DisplayUtil.getAssetTotalAmount(loansBean.getUninvest_amount()).replace(",", ""));
                                investAmount.setTextColor(Color.rgb(88, 88, 88));
                                investClearAmount.setVisibility(View.GONE);
                            } else {
                                investClearAmount.setVisibility(View.VISIBLE);
                            }
                        }


                    }

                    myAccountBean = investInfoResponseBean.getAccount();

                    // The displayed balance is available money plus money frozen for investing,
                    // and the "invest all" comparisons below use the same total.
                    invest_account_amount.setText(DisplayUtil.getAssetTotalAmount(myAccountBean.getAvailable_money() + myAccountBean.getFrozen_money_invest()));

                    account_amount = myAccountBean.getAvailable_money();

                    rewards_count = investInfoResponseBean.getRewards_count();
                    coupons_count = investInfoResponseBean.getCoupons_count();

                    if (rewards_count == 0 && coupons_count == 0) invest_confirm_use_reward.setVisibility(View.GONE);
                    else invest_confirm_use_reward.setVisibility(View.VISIBLE);

                    // The same three amounts are turned into BigDecimal so that compareTo returns
                    // -1, 0 or 1 exactly, without double equality checks.
                    final BigDecimal account_money_amount = new BigDecimal(myAccountBean.getAvailable_money() + myAccountBean.getFrozen_money_invest());
                    final BigDecimal account_can_invest_amount = new BigDecimal(loansBean.getUninvest_amount());
                    final BigDecimal account_can_min_amount = new BigDecimal(loansBean.getMin_invest_amount());

                    //项目可投金额>账户金额 && 账户金额>=项目起投金额
                    if (account_can_invest_amount.compareTo(account_money_amount) == 1 && (account_money_amount.compareTo(account_can_min_amount) == 1 || account_money_amount.compareTo(account_can_min_amount) == 0)) {
                        invest_uninvest_amount.setText("投资全部余额");
                    }
                    //账户金额>=项目可投金额
                    else if (account_money_amount.compareTo(account_can_invest_amount) == 0 || account_money_amount.compareTo(account_can_invest_amount) == 1) {
                        invest_uninvest_amount.setText("投资全部可投");
                    }
                    //账户金额<项目起投金额 或 项目可投金额<=项目起投金额 项目不显示
                    if (account_money_amount.compareTo(account_can_min_amount) == -1 || account_can_invest_amount.compareTo(account_can_min_amount) == -1 || account_can_invest_amount.compareTo(account_can_min_amount) == 0 || myAccountBean == null) {
                        invest_uninvest_amount.setVisibility(View.GONE);

                    } else {
                        invest_uninvest_amount.setVisibility(View.VISIBLE);
                    }
                    //项目可投小于起投金额不显示使用投资卷
                    if (account_can_invest_amount.compareTo(account_can_min_amount) == -1) {
                        invest_confirm_use_reward.setVisibility(View.GONE);

                    }
                    //判断是否有未完成的投资
                    unfinished_invest = investInfoResponseBean.getUnfinished_invest();
                    // Only a NORMAL unfinished order switches the screen into pay-now mode. Any
                    // other case resets the button to confirm and shows the entry form.
                    if (unfinished_invest != null && "NORMAL".equals(unfinished_invest.getPayment_mode())) {
                        //剩余付款时间不为0时显示倒计时
                        if (unfinished_invest.getInvest_time_remain_for_pay() != 0) {
                            //投资倒数计时时间与确定投资按钮替换
                            invest_count_down_timer_layout.setVisibility(View.VISIBLE);
                            invest_info_content_layout.setVisibility(View.GONE);
                            // The time string is cut at fixed offsets 0, 3 and 6, so
                            // MillisecondToTime must give two-digit hour and minute fields. A
                            // value such as "00:14:59" gives 0, 14 and 59.
                            String time1 = DateUtil.MillisecondToTime(unfinished_invest.getInvest_time_remain_for_pay());
                            timerView.setTime(Integer.parseInt(time1.substring(0, 2)), Integer.parseInt(time1.substring(3, 5)), Integer.parseInt(time1.substring(6)));
                            // When the countdown runs out, the cancel dialog is closed if it is
                            // open, and the screen is reloaded, which shows the order's new state.
                            timerView.setOnTimeOutClick(new RushBuyCountDownTimerView.ICoallBack() {
                                @Override
                                public void onTimeOut() {
                                    if (InvestActivity.this.dialog1.isShowing()) {
                                        InvestActivity.this.dialog1.dismiss();
                                    }
                                    getInvestInfo();

                                }
                            });
                            timerView.start(0);
                            // invest_id is only set when time remains, so an order with zero time
                            // left cannot be cancelled or resumed from this screen.
                            invest_id = unfinished_invest.getId();

                        }
                        invest_activity_order_info_layout.setVisibility(View.VISIBLE);
                        invest_activity_order_invest_amount.setText(DisplayUtil.getAssetTotalAmount(unfinished_invest.getAmount()));
                        invest_confirm_activity_pay.setText(DisplayUtil.getAssetTotalAmount(unfinished_invest.getAmount_paid()));

                        // A non-zero coupon interest takes priority. The reward deduction is shown
                        // only when no coupon interest exists, and the ticket row is hidden when
                        // neither is present.
                        if (unfinished_invest.getInterest1() != 0) {

                            invest_activity_order_info_ticket_layout.setVisibility(View.VISIBLE);
                            invest_activity_order_ticket_text1.setText("使用加息券加息");
                            invest_activity_order_ticket_text2.setText(DisplayUtil.getAssetTotalAmount(new BigDecimal(unfinished_invest.getInterest1()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                        } else if (unfinished_invest.getAmount_reward() != 0) {

                            invest_activity_order_info_ticket_layout.setVisibility(View.VISIBLE);
                            invest_activity_order_ticket_text1.setText("使用抵现券抵扣");
                            invest_activity_order_ticket_text2.setText(DisplayUtil.getAssetTotalAmount(new BigDecimal(unfinished_invest.getAmount_reward()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                        } else {
                            invest_activity_order_info_ticket_layout.setVisibility(View.GONE);

                        }

                        invest_activity_order_avails.setText(DisplayUtil.getAssetTotalAmount(new BigDecimal(unfinished_invest.getInterest()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));

                        // Fills the cancel dialog with the order's amount and interest, with
                        // commas removed, matching how message 6 fills it for a new order.
                        cancel_invest_invest_amount.setText(DisplayUtil.getAssetTotalAmount(unfinished_invest.getAmount()).replace(",", ""));
                        cancel_invest_interest.setText(DisplayUtil.getAssetTotalAmount(unfinished_invest.getInterest()).replace(",", ""));

                        // Setting this label is what makes the confirm button resume payment
                        // instead of creating a new order.
                        invest_activity_confirm_invest_button.setText("立即付款");
                    } else {
                        invest_activity_confirm_invest_button.setText("确认投资");
                        invest_count_down_timer_layout.setVisibility(View.GONE);
                        invest_info_content_layout.setVisibility(View.VISIBLE);
                    }


                } else if ("SESSIONINVALID".equals(investInfoResponseBean.error.name)) {
                    ErrorUtil.tokenOut(investInfoResponseBean.error, InvestActivity.this, sessionService);
                } else {
                    // For any other server error, the failure images stay on screen and the
                    // loading layout remains tappable for a retry.
                    loading_data_progress.clearAnimation();
                    loading_data_progress_layout.setVisibility(View.VISIBLE);
                    invest_confirm_activity_content.setVisibility(View.GONE);
                    loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                    loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                }
            }
        }, new OnResult.Failure() {

            // On a network failure, the loading layout was never hidden, so the failure images
            // appear over it and a tap retries.
            @Override
            public void failure(Context c, RetrofitError error) {
                if (animation != null) {
                    animation.cancel();
                }
                loading_data_progress.clearAnimation();
                loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
            }
        }));
    }

    /**
     * Refreshes the loan, its rates and the remaining amount. It leaves uninvestBigdecimal and
     * maxInvestBigdecimal as they were, so message 1 keeps clamping with the values from
     * getInvestInfo.
     */
    private void getLoanAmount() {

        listPageService.getLoanDetail("android", token, loan_id, OnResult.on(this, new OnResult.Success<LoanDetailResult>() {
            @Override
            public void success(LoanDetailResult loanDetailResult, Response response) {

                if (loanDetailResult.error == null) {
                    loansBean = loanDetailResult.getLoan();
                    day_rate = String.valueOf(loansBean.getDaily_rate());

                    invest_day = String.valueOf(loansBean.getInvest_days());

                    amount = loanDetailResult.getLoan().getUninvest_amount();
                    loan_can_invest_amount.setText(DisplayUtil.getAssetTotalAmount(amount) + "元");
                } else {
                    ErrorUtil.tokenOut(loanDetailResult.error, InvestActivity.this, sessionService);
                }


            }
        }));

    }

    /**
     * Shows available money only, with a currency suffix, whereas getInvestInfo shows available
     * plus frozen money.
     */
    private void getAccountInfo() {
        myAccountService.getAccountData("android", token, OnResult.on(this, new OnResult.Success<AccountResponseBean>() {
            @Override
            public void success(AccountResponseBean accountResponseBean, Response response) {
                if (accountResponseBean.error == null) {

                    account_amount = accountResponseBean.getAccount().getAvailable_money();

                    invest_account_amount.setText(DisplayUtil.getAssetTotalAmount(account_amount) + "元");
                } else {
                    ErrorUtil.tokenOut(accountResponseBean.error, InvestActivity.this, sessionService);
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context c, RetrofitError error) {
                Toast.makeText(InvestActivity.this, "网络连接异常", Toast.LENGTH_LONG).show();

            }
        }));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * The Enter key is consumed here. dispatchKeyEvent receives both the key-down and the key-up
     * event, so this block runs twice for each press.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getKeyCode()) {

            case KeyEvent.KEYCODE_ENTER:
                //判断软键盘是否开启
                InputMethodManager manager = ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE));
                if (manager != null && manager.isActive()) {
                    manager.hideSoftInputFromWindow(investAmount.getWindowToken(), 0);
                }

                String investAmountString = investAmount.getText().toString().trim();
                //点击回车到小数点如果小数点后没有值补0
                if (TextUtils.isEmpty(investAmountString)) {
                    investAmount.setText(DisplayUtil.getAssetTotalAmount(loansBean.getMin_invest_amount()).replace(",", ""));

                    //获取位置
                    Editable etable = investAmount.getText();
                    if (etable != null) {
                        Selection.setSelection(etable, etable.length());
                    }
                } else if (investAmountString.endsWith(".")) {

                    String investAmount2 = investAmountString + "00";
                    investAmount.setText(investAmount2);
                    //获取位置
                    Editable etable = investAmount.getText();
                    if (etable != null) {
                        Selection.setSelection(etable, etable.length());
                    }
                }
                //点击回车到小数值低于项目最低可投资值时提示
                BigDecimal account_can_min_amount = new BigDecimal(loansBean.getMin_invest_amount());
                if (new BigDecimal(investAmount.getText().toString().trim()).compareTo(account_can_min_amount) == -1) {
                    //点击回车以项目设置起投金额提示
                  if("VIP_PROJECT".equals(loansBean.getLoan_type())){
                      ToastUtil.showToast(InvestActivity.this, "VIP项目" + DisplayUtil.numberFormater(loansBean.getMin_invest_amount()) + "起投", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                  }else{
                      ToastUtil.showToast(InvestActivity.this, "该项目" + DisplayUtil.numberFormater(loansBean.getMin_invest_amount()) + "元起投", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                  }

                    //设置投资框提示值
                    investAmount.setText(DisplayUtil.getAssetTotalAmount(loansBean.getMin_invest_amount()).replace(",", ""));
                    Editable etable = investAmount.getText();
                    if (etable != null) {
                        Selection.setSelection(etable, etable.length());
                    }


                }

                return true;
        }


        return super.dispatchKeyEvent(event);
    }

    @OnClick({R.id.loading_data_progress_layout, R.id.invest_clear_amount, R.id.invest_uninvest_amount, R.id.invest_activity_cancel_use_reward, R.id.invest_confirm_use_reward, R.id.agreement_unchecked_layout, R.id.invest_activity_agreement, R.id.invest_give_up, R.id.invest_activity_confirm_invest_button, R.id.back})
    void click(View v) {
        token = sessionService.getToken();
        user = sessionService.getUser();
        switch (v.getId()) {
            case R.id.loading_data_progress_layout:

                getDataByNet();

                break;
            //清楚投资金额框
            case R.id.invest_clear_amount:
                if(DisplayUtil.isFastDoubleClick()){
                    return;
                }

                // With a reward applied, the sum due first goes back to the full typed amount,
                // removing the deduction.
                if (reward != null) {
                    invest_confirm_activity_pay.setText(DisplayUtil.getAssetTotalAmount(Double.valueOf(investAmount.getText().toString().trim())));
                }
                invest_confirm_use_reward_text.setText("使用投资券");
                invest_activity_cancel_use_reward.setVisibility(View.GONE);
                invest_activity_order_info_ticket_layout.setVisibility(View.GONE);
                invest_activity_order_avails.setText(DisplayUtil.getInterest(investAmount.getText().toString().trim(), invest_day, day_rate, "0.0") + "元");
                invest_confirm_activity_interest.setText(DisplayUtil.getInterest(investAmount.getText().toString().trim(), invest_day, day_rate, "0.0"));
                reward_id = 0;
                coupon_id = 0;
                reward = null;
                coupon = null;
                investAmount.setText("");
                investClearAmount.setVisibility(View.INVISIBLE);
                break;
            //投资全部余额
            case R.id.invest_uninvest_amount:
                if(DisplayUtil.isFastDoubleClick()){
                    return;
                }

                // With 300 available and 200 frozen, the total is 500. Against a remaining amount
                // of 1000 and a minimum of 100, the field becomes 500. With a total of 2000, it
                // becomes the remaining 1000.
                if (myAccountBean != null) {
                    final BigDecimal account_money_amount = new BigDecimal(myAccountBean.getAvailable_money()).add(new BigDecimal(myAccountBean.getFrozen_money_invest()));
                    final int account_can_invest_amount = account_money_amount.compareTo(new BigDecimal(loansBean.getUninvest_amount()));
                    int account_can_min_amount = account_money_amount.compareTo(new BigDecimal(loansBean.getMin_invest_amount()));
                    //账户金额大于等于起额 项目可投满足起投 则为项目剩余金额 不满足起投 为账户金额
                    if (account_can_invest_amount == -1 && (account_can_min_amount == 1 || account_can_min_amount == 0)) {

                        investAmount.setText(DisplayUtil.getAssetTotalAmount(account_money_amount.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()).replace(",", ""));
                    }
                    //账户金额大于项目可投 为项目剩余金额
                    else if (account_can_invest_amount == 1 || account_can_invest_amount == 0) {
                        investAmount.setText(DisplayUtil.getAssetTotalAmount(loansBean.getUninvest_amount()).replace(",", ""));

                    }

                    //获取位置
                    Editable etable = investAmount.getText();
                    if (etable != null) {
                        Selection.setSelection(etable, etable.length());
                    }


                }
                break;
            //使用投资券
            case R.id.invest_confirm_use_reward:
                if(DisplayUtil.isFastDoubleClick()){
                    return;
                }
                // The picker needs an amount, because ticket limits depend on it, so an empty
                // field only shows a toast.
                if ("".equals(investAmount.getText().toString().trim())) {
                    ToastUtil.showToast(InvestActivity.this, "请输入投资金额", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                } else {
                    Intent intent1 = new Intent();
                    //投资框输入金额和项目起投金额比较
                    String investAmountString = investAmount.getText().toString().trim();
                    final BigDecimal investAmount = new BigDecimal(investAmountString);
                    final BigDecimal minInvestAmount = new BigDecimal(loansBean.getMin_invest_amount());
                    final BigDecimal uninvestAmount = new BigDecimal(loansBean.getUninvest_amount());
                    final int investAmountComPareMinInvestAmount = investAmount.compareTo(minInvestAmount);
                    final int uninvestAmountComPareMinInvestAmount = uninvestAmount.compareTo(minInvestAmount);
                    //项目可投小于等于起投
                    if (uninvestAmountComPareMinInvestAmount <= 0) {
                        intent1.setClass(InvestActivity.this, UseInvestTicketActivity.class);
                        intent1.putExtra("LOAN_ID", loan_id);
                        intent1.putExtra("INVEST_AMOUNT", investAmountString);
                        intent1.putExtra("INVEST_PERIOD", invest_day);
                        intent1.putExtra("ACTIVITY_LOAN_TAG", activity_loan_tag);
                        //是否允许使用抵现券
                        intent1.putExtra("ALLOW_REWARD", loansBean.isAllow_reward());
                        //是否允许使用加息券
                        intent1.putExtra("ALLOW_COUPON", loansBean.isAllow_coupon());
                        //传入已选的投资券
                        if (reward != null) {
                            intent1.putExtra("TICKET_TYPE", "REWARD");
                            intent1.putExtra("TICKET_ID", reward_id);
                            intent1.putExtra("TICKET", reward);
                        } else if (coupon != null) {
                            intent1.putExtra("TICKET_TYPE", "COUPON");
                            intent1.putExtra("TICKET_ID", coupon_id);
                            intent1.putExtra("TICKET", coupon);
                        } else {
                            intent1.putExtra("TICKET_TYPE", "");
                            intent1.putExtra("TICKET_ID", -1);
                        }

                        // Request code 4001 is answered in onActivityResult, where result code
                        // 4002 carries the chosen coupon or reward.
                        startActivityForResult(intent1, 4001);

                    }
                    //投资框损入金额大于等于投资项目起投
                    else if (investAmountComPareMinInvestAmount >= 0) {
                        intent1.setClass(InvestActivity.this, UseInvestTicketActivity.class);
                        intent1.putExtra("LOAN_ID", loan_id);
                        intent1.putExtra("INVEST_AMOUNT", investAmountString);
                        intent1.putExtra("INVEST_PERIOD", invest_day);
                        intent1.putExtra("ALLOW_REWARD", loansBean.isAllow_reward());
                        intent1.putExtra("ALLOW_COUPON", loansBean.isAllow_coupon());
                        //传入已选的投资券
                        if (reward != null) {
                            intent1.putExtra("TICKET_TYPE", "REWARD");
                            intent1.putExtra("TICKET_ID", reward_id);
                            intent1.putExtra("TICKET", reward);
                        } else if (coupon != null) {
                            intent1.putExtra("TICKET_TYPE", "COUPON");
                            intent1.putExtra("TICKET_ID", coupon_id);
                            intent1.putExtra("TICKET", coupon);
                        }else{
                            intent1.putExtra("TICKET_TYPE", "");
                            intent1.putExtra("TICKET_ID", -1);
                        }

                        //跳转
                        startActivityForResult(intent1, 4001);

                        //输入框输入金额小于投资项目起投
                    } else if (investAmountComPareMinInvestAmount == -1) {
                        //提示以项目设置起投金额提示
                        ToastUtil.showToast(InvestActivity.this, "该项目" + DisplayUtil.getAssetTotalAmount(loansBean.getMin_invest_amount()) + "元起投", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);

                    }
                }


                break;
            //取消使用投资券
            case R.id.invest_activity_cancel_use_reward:
                if(DisplayUtil.isFastDoubleClick()){
                    return;
                }
                // Same reset as the clear button, but the typed amount is kept, so the sum due and
                // interest are recomputed without a ticket.
                if (reward != null) {
                    invest_confirm_activity_pay.setText(DisplayUtil.getAssetTotalAmount(Double.valueOf(investAmount.getText().toString().trim())));
                }
                invest_confirm_use_reward_text.setText("使用投资券");
                invest_activity_cancel_use_reward.setVisibility(View.GONE);
                invest_activity_order_info_ticket_layout.setVisibility(View.GONE);
                invest_activity_order_avails.setText(DisplayUtil.getInterest(investAmount.getText().toString().trim(), invest_day, day_rate, "0.0") + "元");
                invest_confirm_activity_interest.setText(DisplayUtil.getInterest(investAmount.getText().toString().trim(), invest_day, day_rate, "0.0"));
                reward_id = 0;
                coupon_id = 0;
                reward = null;
                coupon = null;
                break;

            //点击协议勾选框
            case R.id.agreement_unchecked_layout:
                // Each tap flips the flag and its image. Confirming is refused while the flag is
                // false.
                if (check_agreement) {
                    //未同意
                    agreement_unchecked_pic.setImageResource(R.mipmap.agreement_unchecked);

                    //同意状态未传入
                    check_agreement = false;
                } else {

                    //同意
                    agreement_unchecked_pic.setImageResource(R.mipmap.agreement_checked);
                    //同意状态传入
                    check_agreement = true;
                }


                break;

            //查看协议
            case R.id.invest_activity_agreement:
                Intent intent3 = new Intent();
                intent3.setClass(InvestActivity.this, InvestAgreementActivity.class);
                intent3.putExtra("LOAN_ID", loan_id);
                startActivity(intent3);
                break;


            // Giving up does not cancel anything directly. It opens dialog1, where the user either
            // cancels the order or continues paying.
            case R.id.invest_give_up:
                if(DisplayUtil.isFastDoubleClick()){
                    return;
                }
                dialog1.show();

                break;

            //确认投资
            case R.id.invest_activity_confirm_invest_button:

                if(DisplayUtil.isFastDoubleClick()){
                    return;
                }


                // The label decides the action. A confirm label validates the amount and starts a
                // new order, and a pay-now label resumes the existing one.
                if ("确认投资".equals(invest_activity_confirm_invest_button.getText().toString().trim())) {
                    if (check_agreement) {


                        String investString = investAmount.getText().toString().trim();

                        if (TextUtils.isEmpty(investString)) {
                            ToastUtil.showToast(InvestActivity.this, "请输入投资金额", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                        } else {

                            // The typed amount is checked against the remaining amount first. With
                            // 1000 left and 1200 typed, the over-limit toast is shown and nothing
                            // is sent.
                            BigDecimal amountBigdecimal = new BigDecimal(amount).setScale(DECIMAL_DIGITS, RoundingMode.HALF_UP);
                            BigDecimal investBigdecimal = new BigDecimal(investString).setScale(DECIMAL_DIGITS, RoundingMode.HALF_UP);
                            int compareAmountInvest = investBigdecimal.compareTo(amountBigdecimal);

                            if (compareAmountInvest == 1) {
                                ToastUtil.showToast(InvestActivity.this, "您投资的金额大于项目可投资金额，请修改金额！", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                            } else {
                                BigDecimal min = new BigDecimal(loansBean.getMin_invest_amount()).setScale(DECIMAL_DIGITS, RoundingMode.HALF_UP);
                                int compare = amountBigdecimal.compareTo(min);

                                // The minimum applies only while the remaining amount is at least
                                // the minimum. With 80 left and a minimum of 100, an amount of 80
                                // passes.
                                if ((compare == 1 || compare == 0) && investBigdecimal.compareTo(min) == -1) {
                                    ToastUtil.showToast(InvestActivity.this, "该项目" + loansBean.getMin_invest_amount() + "元起投", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                } else {
                                    // Without a token, the login screen opens with its own
                                    // transition, and no order is created.
                                    if (token == null || "".equals(token)) {
                                        Intent intent = new Intent();
                                        intent.setClass(InvestActivity.this, LoginActivity.class);
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.login_activity_in, R.anim.no_exit_anim);
                                    } else {
                                        if (!TextUtils.isEmpty(investAmount.getText().toString().trim())) {
                                            getCardInfo();
                                        }
                                    }
                                }

                            }

                        }

                    } else {
                        ToastUtil.showToast(InvestActivity.this, "请先同意投资合同条款", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    }

                } else if ("立即付款".equals(invest_activity_confirm_invest_button.getText().toString().trim())) {
                    // The processing dialog is shown before resuming. Message 5, message 4 or a
                    // later handler step dismisses it.
                    dealingDialog.show();
                    setDealingDialogAnimation();
                    investContinue();
                }
                break;
            case R.id.back:
                if(DisplayUtil.isFastDoubleClick()){
                    return;
                }
                // Other screens learn about the exit through INVEST_ACTIVITY_BACK before this one
                // finishes.
                bus.post(new ObjectEvent("INVEST_ACTIVITY_BACK", null));
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A held back key repeats, so the repeat count check posts the event only once. The
        // default handling then closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            bus.post(new ObjectEvent("INVEST_ACTIVITY_BACK", null));

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Decides how to pay: open a fund account, bind a card, verify the card's phone, show a card
     * notice, or call invest(). Every branch that leaves for another screen dismisses the
     * processing dialog first, while the invest() branches leave it for the handler to dismiss.
     */
    private void getCardInfo() {
        final Intent intent2 = new Intent();
        dealingDialog.show();
        setDealingDialogAnimation();
        myAccountService.getPayWays("android", token, OnResult.on(this, new OnResult.Success<PaywaysResponseBean>() {
            @Override
            public void success(PaywaysResponseBean paywaysResponseBean, Response response) {
                if (paywaysResponseBean.error == null) {

                    account = paywaysResponseBean.getAccount();

                    user = paywaysResponseBean.getUser();

                    is_newuser = user.is_newuser();

                    BankCardInfoBean cardBaseInfo = paywaysResponseBean.getCardBaseInfo();

                    ArrayList<PaywayBean> paywaysResponseBeans = paywaysResponseBean.getPayways();

                    // Users without the fund account are sent to FundTrusAccountOpen with request
                    // code 4003. When that screen returns, onActivityResult reloads this one.
                    if (user.isHas_umbpay()) {

                        final BigDecimal available_money = new BigDecimal(account.getAvailable_money());

                        final BigDecimal froze_money_invest = new BigDecimal(account.getFrozen_money_invest());

                        invest_bigdecimal = new BigDecimal(investAmount.getText().toString().trim());
                        // The reward deduction counts only when a reward id is set. For example,
                        // 1000 typed with a 30 deduction is compared as 970 against available plus
                        // frozen money.
                        BigDecimal payBigdecimal = reward_id != 0 && bigDecimalReward != null ? invest_bigdecimal.subtract(bigDecimalReward) : invest_bigdecimal;
                        int compare = payBigdecimal.compareTo(available_money.add(froze_money_invest));

                        // If the balance covers the amount due, the order goes ahead with no card
                        // checks at all.
                        if (compare == -1 || compare == 0) {
                            //用户在可用金额+冻结金额大于等于该投资金额时，直接投资
                            invest();
                        }
                        //如果用户没有绑定过银行卡弹获取银行卡信息框
                        else if (cardBaseInfo == null) {
                            if(dealingDialog.isShowing()){
                                dealingDialog.dismiss();
                            }
                            intent2.setClass(InvestActivity.this, AddByhtPayCardActivity.class);
                            intent2.putExtra("FROM_WHERE", "INVEST");
                            startActivity(intent2);
                        }

                        //用户绑定过银行卡
                        else if (cardBaseInfo != null) {
                            // Only the UMBPAY entry affects the outcome. Its support, binding and
                            // phone-check flags pick exactly one of the four branches below, and
                            // each branch returns.
                            for (int i = 0; i < paywaysResponseBeans.size(); i++) {
                                if (paywaysResponseBeans.get(i).getAbbr().equals("UMBPAY") && !paywaysResponseBeans.get(i).isIs_card_support()) {
                                    if(dealingDialog.isShowing()){
                                        dealingDialog.dismiss();
                                    }
                                    // The bank name is shown in the accent colour through
                                    // Html.fromHtml. The two buttons are relabeled because this
                                    // dialog object is reused.
                                    String content="您绑定的<font color='#FF6C68'>"+cardBaseInfo.getBank_name()+"</font>银行卡暂时不支持app端快捷支付, " +
                                            "为了您账户的安全, 请电脑登录www.p2p-portal.example更换您的银行卡";

                                    tips_dialog_result_text.setText(Html.fromHtml(content));
                                    dialog_negative_button.setText("支持银行卡列表");
                                    dialog_positive_button.setText("我知道了");
                                    dialog.show();
                                    return;
                                } else if (paywaysResponseBeans.get(i).getAbbr().equals("UMBPAY") && paywaysResponseBeans.get(i).isIs_card_support() && !paywaysResponseBeans.get(i).isIs_card_bind()) {
                                    if(dealingDialog.isShowing()){
                                        dealingDialog.dismiss();
                                    }
                                    intent2.putExtra("CARD", cardBaseInfo);
                                    intent2.setClass(InvestActivity.this, AddByhtPayCardActivity.class);
                                    intent2.putExtra("FROM_WHERE", "INVEST");
                                    startActivity(intent2);
                                    return;
                                } else if (paywaysResponseBeans.get(i).getAbbr().equals("UMBPAY") && paywaysResponseBeans.get(i).isIs_card_support() && paywaysResponseBeans.get(i).isIs_card_bind() && !cardBaseInfo.isHas_check_phone()) {
                                    //银行卡尚未验证手机号
                                    if(dealingDialog.isShowing()){
                                        dealingDialog.dismiss();
                                    }
                                    bank_name = cardBaseInfo.getBank_name();
                                    intent2.setClass(InvestActivity.this, InvestConfirm2Activity.class);
                                    intent2.putExtra("CARD", cardBaseInfo);
                                    startActivity(intent2);
                                    return;
                                } else if (paywaysResponseBeans.get(i).getAbbr().equals("UMBPAY") && paywaysResponseBeans.get(i).isIs_card_support() && paywaysResponseBeans.get(i).isIs_card_bind() && cardBaseInfo.isHas_check_phone()) {
                                    // bank_name is kept so the confirm dialog can show it, and in
                                    // investContinue as well.
                                    bank_name = cardBaseInfo.getBank_name();
                                    //直接投资
                                    invest();
                                    return;
                                }
                            }
                        }

                    } else {
                        if(dealingDialog.isShowing()){
                            dealingDialog.dismiss();
                        }
                        intent2.setClass(InvestActivity.this, FundTrusAccountOpen.class);
                        intent2.putExtra("IS_FROM_INVEST", true);
                        intent2.putExtra("START_FUND_TIMES", start_fund_times);
                        startActivityForResult(intent2, 4003);
                    }

                } else {
                    if(dealingDialog.isShowing()){
                        dealingDialog.dismiss();
                    }

                    // An expired session logs the user out. Other errors show the server's message
                    // in a toast.
                    if ("SESSIONINVALID".equals(paywaysResponseBean.error.name)) {
                        ErrorUtil.tokenOut(paywaysResponseBean.error, InvestActivity.this, sessionService);
                    } else {
                        Toast.makeText(InvestActivity.this, paywaysResponseBean.error.msg, Toast.LENGTH_LONG).show();

                    }
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context c, RetrofitError error) {
                if(dealingDialog.isShowing()){
                    dealingDialog.dismiss();
                }
                ToastUtil.showToast(InvestActivity.this, "网络断开，请检查网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
            }
        }));
    }

    /**
     * Builds a new payment order for the typed amount and selected ticket. The PayService gets an
     * inline SessionService whose getToken returns this activity's token field as it is at call
     * time, and whose init is overridden to do nothing.
     */
    private void invest() {
        Intent intent3 = new Intent();
        PayService payService = new PayService(getResources().getString(R.string.UMBPAY_URL1), getResources().getString(R.string.UMBPAY_URL2), new SessionService(null) {
            @Override
            protected void init() {
            }

            @Override
            public String getToken() {
                return token;
            }
        });

        // The ids 0 and -1 both mean no ticket and are sent as empty strings.
        String rewardId = (reward_id == 0 || reward_id == -1) ? "" : String.valueOf(reward_id);
        String couponId = (coupon_id == 0 || coupon_id == -1) ? "" : String.valueOf(coupon_id);
        AsyncForm form = payService.invest(loan_id, investAmount.getText().toString().trim(), rewardId, couponId);

        // extra_data is round-tripped through Gson to turn it into InvestExtraInfoBean. Message 6
        // is sent before the confirm screen starts, so it processes payment_mode, invest_id and
        // the countdown.
        form.then(asyncForm -> {

            System.out.println("====" + asyncForm.toString());
            this.asyncForm = asyncForm;
            Gson gson = new Gson();
            String extraToJson = gson.toJson(form.formResult.extra_data);
            investExtraInfoBean_form = gson.fromJson(extraToJson, InvestExtraInfoBean.class);
            Log.v(TAG, extraToJson);

            BigDecimal bigDecimal = null;
            if (reward != null) {
                bigDecimal = new BigDecimal(reward.getAmount());
            }

            intent3.putExtra("BANK_NAME", bank_name);
            intent3.setClass(InvestActivity.this, ConfirmInvestDialogActivity.class);
            intent3.putExtra("InvestExtraInfoBean", investExtraInfoBean_form);
            Message msg = new Message();
            msg.what = 6;
            handler.sendMessage(msg);

            startActivity(intent3);

        }, (formError) -> {
            this.formError = formError;
            Message msg = new Message();
            msg.what = 4;
            handler.sendMessage(msg);
        });
    }

    /**
     * Reopens payment for the order in invest_id instead of creating a new one. Unlike invest(),
     * it leaves investExtraInfoBean_form and payment_mode untouched, and message 5 only dismisses
     * the processing dialog.
     */
    private void investContinue() {

        PayService payService = new PayService(getResources().getString(R.string.UMBPAY_URL1), getResources().getString(R.string.UMBPAY_URL2), new SessionService(null) {
            @Override
            protected void init() {
            }

            @Override
            public String getToken() {
                return token;
            }
        });
        if (invest_id != null) {
            AsyncForm form = payService.investContinue(invest_id);
            form.then(asyncForm -> {
                this.asyncForm = asyncForm;
                Gson gson = new Gson();
                String extraToJson = gson.toJson(form.formResult.extra_data);
                InvestExtraInfoBean investExtraInfoBean = gson.fromJson(extraToJson, InvestExtraInfoBean.class);
                Log.v(TAG, extraToJson);

                Log.v(TAG, "BigDecimal==========");
                Intent intent3 = new Intent();

                intent3.setClass(InvestActivity.this, ConfirmInvestDialogActivity.class);
                intent3.putExtra("InvestExtraInfoBean", investExtraInfoBean);
                intent3.putExtra("BANK_NAME", bank_name);
                // The InvestContinue flag tells the confirm screen that this is an existing order
                // being paid.
                intent3.putExtra("InvestContinue", true);

                Message msg = new Message();
                msg.what = 5;
                handler.sendMessage(msg);

                startActivity(intent3);

            }, (formError) -> {
                this.formError = formError;
                Message msg = new Message();
                msg.what = 4;
                handler.sendMessage(msg);
            });
        }


    }

    /**
     * Starts a background thread that loops while the processing dialog is showing. Every 500 ms
     * it advances mCurrentPosition through 0, 1, 2, 0 and posts message 2 so the UI thread checks
     * that radio button. Each call starts another thread.
     */
    private void setDealingDialogAnimation() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (dealingDialog.isShowing()) {
                    try {
                        Thread.sleep(500);
                        mCurrentPosition = mCurrentPosition + 1;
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
     * The single Otto subscriber for every ObjectEvent this screen reacts to. The string selects
     * the action, and obj carries the password or the bank name.
     */
    @Subscribe
    public void submitNewPassword(ObjectEvent objectEvent) {
        String message = objectEvent.getStr();
        Object obj = objectEvent.getObj();

        // obj is the payment password. It is submitted on the pending form, and the signed
        // result's xml and mac are forwarded to mobileApi.
        if ("INVEST_PAYPASSWORD".equals(message)) {

            if (dealingDialog != null && !dealingDialog.isShowing()) {
                dealingDialog.show();
            }
            setDealingDialogAnimation();
            String password = obj.toString();

            if (asyncForm != null) {
                // Clearing these means message 4 reports only failures from this attempt.
                formError = null;
                retrofitError = null;

                asyncForm.submit(password).then((result) -> {

                    System.out.println("@@@@@!!!!!!");
                    investService.mobileApi("android", token, result.xml, result.mac, OnResult.on(this, new OnResult.Success<MobileAPIResponseBean>() {
                        @Override
                        public void success(MobileAPIResponseBean mobileAPIResponseBean, Response response) {
                            if (dealingDialog.isShowing()) {
                                dealingDialog.dismiss();
                            }

                            Message msg = new Message();

                            //判断投资是否成功
                            if (mobileAPIResponseBean.isDone() && mobileAPIResponseBean.isok()) {
                                Gson gson = new Gson();
                                String data = gson.toJson(mobileAPIResponseBean.getData());
                                InvestActivity.this.result = gson.fromJson(data, InvestSuccessResultBean.class);

                                successDialog.show();
                                dialog_result_success_text.setText("投资成功");
                                msg.what = 3;

                            } else {

                                error = mobileAPIResponseBean.error;

                                failureDialog.show();

                                // Two specific return codes are shown as a password error. Message
                                // 4 later reads this label text to decide whether to retry.
                                if (("EME0000022").equals(mobileAPIResponseBean.getRet_code()) || ("ECF1000004").equals(mobileAPIResponseBean.getRet_code())) {
                                    dialog_result_failure_text.setText("密码错误");
                                } else {
                                    dialog_result_failure_text.setText("投资失败");

                                    //免密支付投资失败时取消投资
                                    if ("DEDUCT".equals(payment_mode)) {

                                        investService.cancelInvest("android", token, invest_id, OnResult.on(InvestActivity.this, new OnResult.Success<CancelInvestResult>() {
                                            @Override
                                            public void success(CancelInvestResult cancelInvestResult, Response response) {
                                                if (cancelInvestResult.error == null) {
                                                    if (progressDialog.isShowing()) {
                                                        progressDialog.dismiss();
                                                    }
                                                } else {
                                                    if (progressDialog.isShowing()) {
                                                        progressDialog.dismiss();
                                                    }
                                                }
                                            }
                                        }, new OnResult.Failure() {
                                            @Override
                                            public void failure(Context c, RetrofitError error) {
                                                if (progressDialog.isShowing()) {
                                                    progressDialog.dismiss();
                                                }
                                            }
                                        }));
                                    }
                                }
                                msg.what = 4;

                            }
                            // The 3-second delay leaves the success or failure dialog on screen
                            // before the handler moves on.
                            handler.sendMessageDelayed(msg, 3000);


                        }
                    }, new OnResult.Failure() {
                        @Override
                        public void failure(Context c, retrofit.RetrofitError error) {
                            if (dealingDialog.isShowing()) {
                                dealingDialog.show();
                            }
                            // A network failure is stored for message 4, which shows a toast only
                            // when the error message is "timeout".
                            retrofitError = error;
                            Message msg = new Message();
                            msg.what = 4;
                            handler.sendMessageDelayed(msg, 3000);
                        }
                    }));
                }, (formError) -> {
                    this.formError = formError;
                    Message msg = new Message();
                    msg.what = 4;
                    handler.sendMessage(msg);
                });
            }
        } else if ("INVEST_ADD_BANK_CARD_SUCCESS".equals(message)) {

            // After a card is added, obj carries the bank name, and the order is created directly.
            bank_name = obj.toString();
            invest();

        } else if ("CANCEL_INVEST_NO_COUNT_DOWN".equals(message)) {
            finish();
        } else if ("CANCEL_INVEST_HAS_COUNT_DOWN".equals(message)) {
            // A cancel aborted while a countdown is running restores pay-now mode: the timer is
            // shown, the form is hidden and the button is set to pay now.
            invest_count_down_timer_layout.setVisibility(View.VISIBLE);
            invest_activity_confirm_invest_button.setText("立即付款");
            invest_info_content_layout.setVisibility(View.GONE);
        } else if ("BACK".equals(message)) {
            finish();
        } else if ("CHANGE_PAY_PASSWORD".equals(message)) {
            finish();
        } else if ("COUNT_DOWN_TIME_FINISH".equals(message)) {
            //倒计时时间到刷新页面
            getInvestInfo();

        }
        // Every event, including unrelated ones, closes a showing failure dialog.
        if (failureDialog != null && failureDialog.isShowing()) {
            failureDialog.dismiss();
        }


    }

    /**
     * Created while the activity is being constructed on the main thread, so every message runs on
     * the UI thread. That lets the watcher, network callbacks and the animation thread change
     * views only through these message codes.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {

                // Message 1 recomputes everything from the current text. Empty text is ignored,
                // because the watcher has already reset the summary for it.
                String change = investAmount.getText().toString().trim();
                if (!TextUtils.isEmpty(change)) {

                    BigDecimal total = new BigDecimal(change);

                    if (uninvestBigdecimal != null && maxInvestBigdecimal != null) {
                        // The cap applies only when the loan has more left than the per-order
                        // maximum. With 50000 left, a maximum of 10000 and 12000 typed, the toast
                        // names 10000 and the field becomes 10000.
                        if (uninvestBigdecimal.compareTo(maxInvestBigdecimal) == 1 && total.compareTo(maxInvestBigdecimal) == 1) {

                            String maxInvestAmount = maxInvestBigdecimal.toString();
                            // maxInvestBigdecimal has scale 2, so whole caps print as "10000.00"
                            // and are shown as an int. A cap of 10000.50 is shown as 10000.5.
                            if (maxInvestAmount.endsWith(".0") || maxInvestAmount.endsWith(".00")) {
                                ToastUtil.showToast(InvestActivity.this, "该项目单笔投资上限" + (int) maxInvestBigdecimal.doubleValue() + "元", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                            } else {
                                ToastUtil.showToast(InvestActivity.this, "该项目单笔投资上限" + maxInvestBigdecimal.doubleValue() + "元", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                            }

                            investAmount.setText(DisplayUtil.getAssetTotalAmount(maxInvestBigdecimal.doubleValue()).replace(",",""));
                        }

                        //项目可投小于输入框金额
                        else if (total.compareTo(uninvestBigdecimal) == 1) {

                            ToastUtil.showToast(InvestActivity.this, "投资金额需小于等于项目可投金额", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);

                            //设置投资框提示值
                            investAmount.setText(DisplayUtil.getAssetTotalAmount(amount).replace(",",""));
                        }


                        //获取位置
                        Editable etable = investAmount.getText();
                        if (etable != null) {
                            Selection.setSelection(etable, etable.length());
                        }
                    }


                    // coupon_day_rate is null when no coupon is chosen, and it is passed to
                    // getInterest as the extra daily rate.
                    invest_confirm_activity_interest.setText(DisplayUtil.getInterest(change, invest_day, day_rate, coupon_day_rate));

                    invest_activity_order_info_layout.setVisibility(View.VISIBLE);

                    invest_activity_order_invest_amount.setText(DisplayUtil.getAssetTotalAmount(Double.valueOf(change)) + "元");
                    invest_activity_order_avails.setText(invest_confirm_activity_interest.getText() + "元");

                    if (reward_id != 0 || coupon_id != 0) {
                        invest_activity_order_info_ticket_layout.setVisibility(View.VISIBLE);

                    } else {
                        invest_activity_order_info_ticket_layout.setVisibility(View.GONE);
                    }

                    // Without a reward, the sum due equals the typed amount.
                    if (reward_id == 0) {
                        invest_confirm_activity_pay.setText(DisplayUtil.getAssetTotalAmount(Double.valueOf(change)));
                    } else if (reward_id != 0) {
                        invest_activity_order_ticket_text1.setText("使用抵现券抵扣：");
                        // bigDecimalReward is only read here. getCardInfo keeps using the
                        // deduction captured in onActivityResult.
                        invest_activity_order_ticket_text2.setText(DisplayUtil.getAssetTotalAmount(bigDecimalReward.doubleValue()) + "元");
                        BigDecimal bigDecimal = null;
                        // A reward deducts the smaller of its face value and amount times
                        // percentage. With a face value of 20 and 1%: typing 1000 deducts 10.00
                        // and leaves 990 due, and typing 5000 deducts 20 and leaves 4980 due.
                        if (reward.getPercentage_limit() == null) {
                            bigDecimal = total.subtract(new BigDecimal(reward.getAmount()));
                            invest_activity_order_ticket_text2.setText(DisplayUtil.getAssetTotalAmount(reward.getAmount()) + "元");
                        } else {
                            BigDecimal reward_amount = new BigDecimal(reward.getPercentage_limit()).multiply(new BigDecimal(change)).setScale(2, BigDecimal.ROUND_HALF_UP);
                            BigDecimal value = new BigDecimal(reward.getAmount());
                            int compare = reward_amount.compareTo(value);
                            if (compare != 1 && compare != 0) {
                                //输入金额*百分比抵扣金额小于票值
                                invest_confirm_use_reward_text.setText("使用抵现券抵扣：" + DisplayUtil.getAssetTotalAmount(reward_amount.doubleValue()));
                                invest_activity_order_ticket_text2.setText(DisplayUtil.getAssetTotalAmount(reward_amount.doubleValue()) + "元");
                                bigDecimal = total.subtract(reward_amount);
                            } else {
                                //输入金额*百分比等于或大于票值
                                invest_confirm_use_reward_text.setText("使用抵现券抵扣：" + DisplayUtil.getAssetTotalAmount(reward.getAmount()));
                                invest_activity_order_ticket_text2.setText(DisplayUtil.getAssetTotalAmount(reward.getAmount()) + "元");
                                bigDecimal = total.subtract(new BigDecimal(reward.getAmount()));
                            }
                        }
                        invest_confirm_activity_pay.setText(DisplayUtil.getAssetTotalAmount(bigDecimal.doubleValue()));
                    }
                    //输入框金额小于加息卷要求最小金额
                    if (coupon_id != 0) {
                        // A coupon below its minimum amount is dropped. With a minimum of 1000 and
                        // 500 typed, both ticket ids reset, and interest falls back to the base
                        // rate.
                        int couponMinAmount = total.compareTo(new BigDecimal(coupon.getMinamount()));
                        if (couponMinAmount == -1) {
                            invest_confirm_use_reward_text.setText("使用投资券");
                            invest_activity_cancel_use_reward.setVisibility(View.GONE);

                            invest_activity_order_info_ticket_layout.setVisibility(View.GONE);
                            invest_activity_order_avails.setText(DisplayUtil.getInterest(investAmount.getText().toString().trim(), invest_day, day_rate, "0.0") + "元");
                            invest_confirm_activity_interest.setText(DisplayUtil.getInterest(investAmount.getText().toString().trim(), invest_day, day_rate, "0.0"));

                            reward_id = 0;
                            coupon_id = 0;
                            reward = null;
                            coupon = null;
                        } else {
                            //输入框金额大于等于加息卷要求最小金额设置加息卷数据
                            invest_activity_order_ticket_text1.setText("使用加息券加息：");
                            invest_activity_order_ticket_text2.setText(DisplayUtil.getExtendInterest(change, invest_day, coupon_day_rate) + "元");

                            invest_confirm_use_reward_text.setText("使用加息券加息" + DisplayUtil.getExtendInterest(change, invest_day, coupon_day_rate) + "元");

                        }
                    }


                }
            } else if (msg.what == 2) {

                // rg must have at least three children, because mCurrentPosition reaches index 2.
                RadioButton radioButton = (RadioButton) rg.getChildAt(mCurrentPosition);

                radioButton.setChecked(true);

            } else if (msg.what == 3) {
                if (successDialog.isShowing()) {
                    successDialog.dismiss();
                }
                Intent intent = new Intent();
                if (is_newuser) {
                    is_newuser = false;
                    intent.setClass(InvestActivity.this, InvestResultActivity.class);
                } else {
                    intent.setClass(InvestActivity.this, InvestResultSuccessActivity.class);
                }

                if (result != null) {
                    intent.putExtra("SUCCESS", result);
                }
                startActivity(intent);

                User user = sessionService.getUser();
                if (user != null) {
                    user.setIs_newuser(false);
                    sessionService.saveUser(user);
                }
                bus.post(new ObjectEvent("INVEST_ACTIVITY_INVEST_SUCCESS", null));
                finish();
            } else if (msg.what == 4) {
                if (dealingDialog.isShowing()) {
                    dealingDialog.dismiss();
                }

                if (formError != null) {
                    if (failureDialog.isShowing()) {
                        failureDialog.dismiss();
                    }

                    // The two sold-out error names go to the failure screen with the amount typed.
                    // Any other form error shows its message in dialog2, and the screen stays
                    // open.
                    if ("loan_amount_is_zero".equals(formError.getName()) || "loan_amount_not_enough".equals(formError.getName())) {
                        Intent intent = new Intent();
                        intent.setClass(InvestActivity.this, InvestResultFailureActivity.class);
                        intent.putExtra("ERROR", formError);
                        intent.putExtra("INVEST_AMOUNT",investAmount.getText().toString().trim());
                        startActivity(intent);
                        finish();
                    } else {
                        dialog2.show();
                        invest_failure_reason.setText(formError.getMsg());
                    }


                } else if (retrofitError != null) {

                    if (dealingDialog.isShowing()) {
                        dealingDialog.dismiss();
                    }
                    if (failureDialog.isShowing()) {
                        failureDialog.dismiss();
                    }

                    if ("timeout".equals(retrofitError.getMessage())) {
                        ToastUtil.showToast(InvestActivity.this, "网络无法连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    }


                }
                //服务器返回信息
                else if (error != null) {

                    // A wrong-password result retries at once. DEDUCT mode builds a fresh order
                    // with invest(), and other modes reopen the existing order with
                    // investContinue().
                    if ("密码错误".equals(dialog_result_failure_text.getText().toString().trim())) {

                        if("DEDUCT".equals(payment_mode)){
                            invest();
                        }else{
                            investContinue();
                        }


                    } else {
                        // Any other server failure closes this screen and opens the failure screen
                        // with the error and the typed amount.
                        if (failureDialog.isShowing()) {
                            failureDialog.dismiss();
                        }
                        Intent intent = new Intent();
                        intent.setClass(InvestActivity.this, InvestResultFailureActivity.class);
                        intent.putExtra("ERROR", error);
                        intent.putExtra("INVEST_AMOUNT",investAmount.getText().toString().trim());

                        startActivity(intent);
                        finish();
                    }
                }


            } else if (msg.what == 5) {
                if (dealingDialog.isShowing()) {
                    dealingDialog.dismiss();
                }
            } else if (msg.what == 6) {
                if (dealingDialog.isShowing()) {
                    dealingDialog.dismiss();
                }
                if (failureDialog.isShowing()) {
                    failureDialog.dismiss();
                }

                if (investExtraInfoBean_form != null) {
                    Log.v("INVEST_ACTIVITY", investExtraInfoBean_form.getPayment_mode() + "====");
                    payment_mode = investExtraInfoBean_form.getPayment_mode();
                    if ("NORMAL".equals(payment_mode)) {
                        //投资ID
                        invest_id = investExtraInfoBean_form.getId();
                        Log.v(TAG,"invest_id"+String.valueOf(invest_id));

                        cancel_invest_invest_amount.setText(DisplayUtil.getAssetTotalAmount(investExtraInfoBean_form.getAmount().doubleValue()).replace(",", ""));
                        cancel_invest_interest.setText(DisplayUtil.getAssetTotalAmount(investExtraInfoBean_form.getInterest().doubleValue()).replace(",", ""));
                        //倒计时时间
                        Log.v("INVEST_ACTIVITY", investExtraInfoBean_form.getInvest_time_remain_for_pay() + "----");

                        String time = DateUtil.MillisecondToTime(investExtraInfoBean_form.getInvest_time_remain_for_pay());
                        Log.v("INVEST_ACTIVITY", time + "++++");
                        // The same fixed-offset parse as in getInvestInfo: hours, minutes and
                        // seconds are read from offsets 0, 3 and 6.
                        timerView.setTime(Integer.parseInt(time.substring(0, 2)), Integer.parseInt(time.substring(3, 5)), Integer.parseInt(time.substring(6)));

                        timerView.setOnTimeOutClick(new RushBuyCountDownTimerView.ICoallBack() {
                            @Override
                            public void onTimeOut() {
                                if (dialog1.isShowing()) {
                                    dialog1.dismiss();
                                }
                                // The timeout event is posted only when InvestInfoConfirmActivity
                                // is the top entry of the application's activity list, and this
                                // screen reloads either way.
                                if("com.lanvevo.ui.InvestInfoConfirmActivity".equals(getRunningActivityName())){
                                    bus.post(new ObjectEvent("INVEST_COUNT_DOWN_TIME_OUT",null));
                                }

                                getInvestInfo();
                            }
                        });

                        timerView.start(0);

                    } else {
                        Log.v("INVEST_ACTIVITY", investExtraInfoBean_form.getPayment_mode() + "====");

                        //投资ID
                        invest_id = investExtraInfoBean_form.getId();
                        Log.v(TAG,"invest_id"+String.valueOf(invest_id));

                    }


                } else {
                    Log.v("INVEST_ACTIVITY", "devlog====");
                }
            }

        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        //如果是有使用返回投资券的情况
        // Both ids are cleared only when the ticket picker returns 4002, and set again from the
        // coupon or reward it returns. Other results keep the chosen ticket.
        if (requestCode == 4001 && resultCode == 4002) {
            reward_id = 0;
            coupon_id = 0;

            // The picker returns at most one ticket. Whichever extra is missing comes back null,
            // which selects the branch below.
            coupon = (CouponBean) data.getSerializableExtra("COUPON");
            reward = (RewardBean) data.getSerializableExtra("REWARD");


            if (coupon != null) {
                invest_activity_order_ticket_text1.setText("使用加息券加息：");
                // The coupon's own daily rate drives the extra interest shown, and the amount due
                // stays the full typed amount.
                invest_activity_order_ticket_text2.setText(DisplayUtil.getExtendInterest(investAmount.getText().toString().trim(), invest_day, String.valueOf(coupon.getDaily_rate())) + "元");
                invest_activity_order_info_ticket_layout.setVisibility(View.VISIBLE);

                //传入加息卷id和天利率
                coupon_id = coupon.getId();
                coupon_day_rate = String.valueOf(coupon.getDaily_rate());

                invest_confirm_activity_pay.setText(DisplayUtil.getAssetTotalAmount(Double.valueOf(investAmount.getText().toString().trim())));
                invest_confirm_activity_interest.setText(DisplayUtil.getInterest(investAmount.getText().toString().trim(), invest_day, day_rate, String.valueOf(coupon.getDaily_rate())));
                invest_activity_order_avails.setText(invest_confirm_activity_interest.getText().toString().trim() + "元");
                invest_confirm_use_reward_text.setText("使用加息券加息" + DisplayUtil.getExtendInterest(investAmount.getText().toString().trim(), invest_day, String.valueOf(coupon.getDaily_rate())) + "元");
            } else if (reward != null) {

                invest_activity_order_ticket_text1.setText("使用抵现券抵扣：");
                if (reward.getPercentage_limit() == null) {
                    invest_activity_order_ticket_text2.setText(DisplayUtil.getAssetTotalAmount(reward.getAmount()) + "元");
                } else {
                    // The same smaller-of rule as message 1. For example, 2000 times 0.5% gives
                    // 10.00, which is below a face value of 20, so 10.00 is deducted.
                    BigDecimal reward_amount = new BigDecimal(investAmount.getText().toString().trim()).multiply(new BigDecimal(reward.getPercentage_limit())).setScale(2, BigDecimal.ROUND_HALF_UP);
                    int cp1 = reward_amount.compareTo(new BigDecimal(reward.getAmount()));
                    if (cp1 == -1) {
                        invest_activity_order_ticket_text2.setText(DisplayUtil.getAssetTotalAmount(reward_amount.doubleValue()) + "元");
                    } else {
                        invest_activity_order_ticket_text2.setText(DisplayUtil.getAssetTotalAmount(reward.getAmount()) + "元");
                    }
                }

                invest_activity_order_info_ticket_layout.setVisibility(View.VISIBLE);

                //传入抵现卷id
                reward_id = reward.getId();

                //获取投资券抵扣值
                String dikou = invest_activity_order_ticket_text2.getText().toString().trim();
                dikou = dikou.replace("元", "");
                dikou = dikou.replace(",", "");
                bigDecimalReward = new BigDecimal(dikou);

                // 投资额-抵现卷抵扣金额
                invest_bigdecimal = new BigDecimal(investAmount.getText().toString().trim());

                // The amount due is the typed amount minus the deduction just parsed.
                invest_confirm_activity_pay.setText(DisplayUtil.getAssetTotalAmount(invest_bigdecimal.subtract(bigDecimalReward).doubleValue()));

                invest_confirm_activity_interest.setText(DisplayUtil.getInterest(investAmount.getText().toString().trim(), invest_day, day_rate, "0.00"));
                invest_activity_order_avails.setText(invest_confirm_activity_interest.getText().toString().trim() + "元");

                if (reward.getPercentage_limit() == null) {
                    invest_confirm_use_reward_text.setText("使用抵现券抵扣" + DisplayUtil.getAssetTotalAmount(reward.getAmount()) + "元");
                } else {
                    //输入金额*百分比抵扣小于票值抵扣额，为输入金额*百分比，输入金额*百分比大于等于票值，则为票值
                    BigDecimal reward_amount = new BigDecimal(investAmount.getText().toString().trim()).multiply(new BigDecimal(reward.getPercentage_limit())).setScale(2, BigDecimal.ROUND_HALF_UP);
                    int cp = reward_amount.compareTo(new BigDecimal(reward.getAmount()));
                    if (cp == -1) {
                        invest_confirm_use_reward_text.setText("使用抵现券抵扣" + DisplayUtil.getAssetTotalAmount(reward_amount.doubleValue()) + "元");
                    } else {
                        invest_confirm_use_reward_text.setText("使用抵现券抵扣" + DisplayUtil.getAssetTotalAmount(reward.getAmount()) + "元");
                    }
                }

            }

            //如果抵现券和加息卷都为空，隐藏投资券信息
            if (reward == null && coupon == null) {
                invest_activity_order_info_ticket_layout.setVisibility(View.GONE);

            }

            // The cancel-ticket link is shown after every 4002 result, even when the picker
            // returned no ticket.
            invest_activity_cancel_use_reward.setVisibility(View.VISIBLE);


        } else if (requestCode != 4001) {
            // Any other request code, such as 4003 from the fund-account screen, reloads the whole
            // screen.
            getDataByNet();
        }
    }

    InputFilter lengthfilter = new InputFilter() {
        // Cuts the inserted text so the fractional part of the existing text stays at two digits
        // or fewer. With "12.3" in the field, typing 4 is kept, and with "12.34", typing 5 is
        // dropped. The count uses the whole existing text, so once two decimals exist, typing
        // before the point is also dropped.
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // 删除等特殊字符，直接返回
            if ("".equals(source.toString())) {
                // Deletions arrive as empty source text and are always allowed.
                return null;
            }
            String dText = dest.toString();
            String[] split = dText.split("\\.");

            if (split.length > 1) {

                // split[1].length() + 1 is the number of decimals the text would have after one
                // more character, so the excess is trimmed from the end of the inserted text.
                int length = split[1].length() + 1;
                if (length - DECIMAL_DIGITS > 0) {
                    return source.subSequence(start, end - (length - DECIMAL_DIGITS));
                }

            }
            return null;

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计页面停留时长
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟停留时长 以及事件统计
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // The countdown is stopped and pending handler messages are removed, so delayed messages 3
        // or 4 and the watcher's messages do not run after the screen is destroyed.
        timerView.stop();
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void getCouponsCount() {
    }

    private String getRunningActivityName(){
        // Returns the class name of the last activity in the application's list, which is treated
        // as the one currently on top.
        return RuiApplication.getInstance().getActivities().get(RuiApplication.getInstance().getActivities().size()-1).getClass().getName();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        return super.onCreateDialog(id);
    }



}
