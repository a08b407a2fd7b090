/*
 * Shows a dialog-style screen where the user confirms a pending investment by typing a payment
 * password, and tells the rest of the app what happened by posting ObjectEvent messages on the
 * shared bus. onCreate binds the views, injects sessionService and then calls initData. initData
 * reads the InvestExtraInfoBean extra, starts a countdown for the payment window, brings up the
 * keyboard and fills the tips according to the payment mode. click turns each button press into
 * one string-keyed event (cancel, countdown over, or the entered password) and closes the screen.
 * The countdown only sets countDownFinish, which the cancel button reads; an
 * INVEST_COUNT_DOWN_TIME_OUT bus event also closes the screen.
 */
package com.lanvevo.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.bean.InvestExtraInfoBean;
import com.lanvevo.bean.NewsInvestEvent;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.service.SessionService;
import com.lanvevo.util.DisplayUtil;
import com.lanvevo.util.ToastUtil;

import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class ConfirmInvestDialogActivity extends BaseActivity{
    @BindView(R.id.recharge_password)
    EditText rechargePassword;
    @BindView(R.id.cancel_invest_button)
    TextView cancelInvestButton;
    @BindView(R.id.confirm_invest_button)
    TextView confirmInvestButton;

    @BindView(R.id.invest_amount_to_show)
    TextView invest_amount_to_show;

    /**
     * Holds the two NORMAL-mode tips. It is hidden when the loan still has an uninvested amount,
     * and also when there is no last-payment reward.
     */
    @BindView(R.id.confirm_invest_pay_dialog_tips_layout)
    View confirm_invest_pay_dialog_tips_layout;
    @BindView(R.id.confirm_invest_pay_dialog_tips1)
    TextView confirm_invest_pay_dialog_tips1;
    @BindView(R.id.confirm_invest_pay_dialog_tips2)
    TextView confirm_invest_pay_dialog_tips2;
    /**
     * Made visible in every non-NORMAL payment mode, where it carries the bank name and the amount
     * that must be recharged first.
     */
    @BindView(R.id.deduct_pay_tips)
    TextView deduct_pay_tips;
    private InputMethodManager imm;

    @Inject
    SessionService sessionService;

    private double investAmount; // 投资额
    /**
     * Value of the FROM_WHERE extra. Only "NewsFrag" selects the *_NEWS event names in click; any
     * other value, null included, selects the plain ones.
     */
    private String from_where;

    /**
     * Copied from the bean. "NORMAL" drives the tips layout in initData, and "DEDUCT" picks the
     * no-countdown cancel events in click.
     */
    private String payment_mode;
    /**
     * Set only by the countdown's onFinish. When it is true, cancelling a non-DEDUCT payment posts
     * COUNT_DOWN_TIME_FINISH with no payload instead of the bean.
     */
    private boolean countDownFinish; // 时间是否已经到了
    /**
     * Cancelled in onDestroy so that onFinish does not fire for a screen that has closed.
     */
    CountDownTimer countDownTimer;
    /**
     * Deserialized from the intent. It supplies the remaining pay time, the amounts, the unpaid
     * count, the reward and the id used by both initData and click.
     */
    private InvestExtraInfoBean investExtraInfoBean;


    /**
     * Order matters: Android requires the no-title feature before setContentView, and the views
     * must be bound and sessionService injected before initData touches them.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.confirm_invest_pay_dialog);
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        initData();
    }

    private void initData() {
        Intent start = getIntent();
        sessionService.getToken();
        from_where = start.getStringExtra("FROM_WHERE");
        investExtraInfoBean = (InvestExtraInfoBean)start.getSerializableExtra("InvestExtraInfoBean");

        // 创建一个CountDownTimer计时器
        countDownFinish = false;  // 保证这个变量是false，CountDownTimer运行
        // Remaining pay time is treated as seconds and scaled to milliseconds, so 90 becomes 90000
        // ms with a tick every 1000 ms. onTick is empty, so the timer's only visible effect is the
        // countDownFinish flag.
        countDownTimer = new CountDownTimer(new BigDecimal(investExtraInfoBean
                .getInvest_time_remain_for_pay().longValue()).multiply(new BigDecimal(1000)).longValue(), 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                countDownFinish = true;
            }
        };
        countDownTimer.start();

        rechargePassword.requestFocus();
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard request runs on a java.util.Timer thread 500 ms after the password field
        // takes focus, not at once.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                imm.showSoftInput(rechargePassword, 0);
            }
        }, 500);

        // BANK_NAME is only used in the recharge-first tip; if the extra is absent, Java string
        // concatenation puts the text "null" into that tip.
        String bankName = start.getStringExtra("BANK_NAME");
        start.getBooleanExtra("InvestContinue", false);

        // The displayed amount is amount_paid, formatted by DisplayUtil.getAssetTotalAmount.
        String investAmountStr = DisplayUtil.getAssetTotalAmount(investExtraInfoBean.getAmount_paid().doubleValue());
        invest_amount_to_show.setText(investAmountStr);

        if (investExtraInfoBean != null) {
            payment_mode = investExtraInfoBean.getPayment_mode();
            // NORMAL mode shows the tips layout only when getLoan_uninvest_amount() is exactly 0.
            if ("NORMAL".equals(payment_mode)) {
                // 正常支付的支付方式
                if (investExtraInfoBean.getLoan_uninvest_amount() == 0) {  // 0表示没有未投资完
                    confirm_invest_pay_dialog_tips_layout.setVisibility(View.VISIBLE);
                    if (investExtraInfoBean.getUnfinish_invest_count() > 0) { // 未投资的人数
                        // Example: with an unpaid count of 3.0, the double is truncated to 3 and
                        // wrapped in a font tag, and Html.fromHtml renders it highlighted inside
                        // the "people have not paid" sentence.
                        String tips1 = "还有<font color='#FF6C68'>" + (int) investExtraInfoBean.getUnfinish_invest_count().doubleValue() + "</font>人未付款";
                        confirm_invest_pay_dialog_tips1.setText(Html.fromHtml(tips1));

                        confirm_invest_pay_dialog_tips1.setVisibility(View.VISIBLE);
                    } else {
                        confirm_invest_pay_dialog_tips1.setVisibility(View.GONE);
                    }
                    // The second tip needs a positive reward. When the unpaid count is 0, it
                    // switches to the congratulatory wording. With no reward the whole layout is
                    // hidden, which hides tips1 as well even if it was just made visible.
                    if (investExtraInfoBean.getLast_invest_over_reward() > 0) {
                        String tips2 = "最后完成付款才可获得" + "<font color='#FF6C68'>" + investExtraInfoBean.getLast_invest_over_reward()
                                + "元</font>" + "抵现券";
                        if (investExtraInfoBean.getUnfinish_invest_count() == 0) {
                            tips2 = "恭喜，完成付款才可获得" + "<font color='#FF6C68'>" + investExtraInfoBean.getLast_invest_over_reward()
                                    + "元</font>" + "抵现券";
                        }
                        confirm_invest_pay_dialog_tips2.setText(Html.fromHtml(tips2));
                        confirm_invest_pay_dialog_tips2.setVisibility(View.VISIBLE);
                    } else {
                        confirm_invest_pay_dialog_tips_layout.setVisibility(View.GONE);
                    }
                } else {
                    confirm_invest_pay_dialog_tips_layout.setVisibility(View.GONE);
                }
            } else {
                // 充值后扣款的支付方式
                deduct_pay_tips.setVisibility(View.VISIBLE);
                // Any mode other than NORMAL tells the user to recharge getRecharge_amount()
                // through the named bank, with the formatted amount highlighted.
                String moneyTips = "需使用" + bankName + "充值<font color='#FF6C68'>"
                        + DisplayUtil.getAssetTotalAmount(investExtraInfoBean.getRecharge_amount()) + "元</font>";
                deduct_pay_tips.setText(Html.fromHtml(moneyTips));

                confirm_invest_pay_dialog_tips_layout.setVisibility(View.GONE);
            }
            investExtraInfoBean.getInvest_time_remain_for_pay();
        }
    }

    /**
     * Shared handler for the three bound views. The binding's debouncing listener already filters
     * rapid taps, and each branch adds its own isFastDoubleClick check. Every branch ends in
     * finish(), except a rejected password.
     */
    @OnClick({R.id.invest_dialog_forget_password, R.id.cancel_invest_button, R.id.confirm_invest_button})
    void click(View view) {
        ObjectEvent objectEvent;
        switch (view.getId()) {
            // Forgot-password opens SafetyVerifyActivity and also cancels the pending investment.
            // It posts the same event kinds as the cancel button but does not consult
            // countDownFinish.
            case R.id.invest_dialog_forget_password:
                if (DisplayUtil.isFastDoubleClick()) { // 防止用户频繁点击
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(this, SafetyVerifyActivity.class);
                startActivity(intent);
                // From the news screen, a DEDUCT cancel wraps the mode, "NEWS" and the bean id in
                // a NewsInvestEvent; other modes send the whole bean.
                if ("NewsFrag".equals(from_where)) {
                    if ("DEDUCT".equals(payment_mode)) {
                        NewsInvestEvent newsInvestEvent = new NewsInvestEvent(payment_mode, "NEWS", investExtraInfoBean.getId());
                        objectEvent = new ObjectEvent("CANCEL_INVEST_NO_COUNT_DOWN_NEWS", newsInvestEvent);
                    } else {
                        objectEvent = new ObjectEvent("CANCEL_INVEST_HAS_COUNT_DOWN_NEWS", investExtraInfoBean);
                    }
                    bus.post(objectEvent);
                } else {
                    if ("DEDUCT".equals(payment_mode)) { // 扣款
                        objectEvent = new ObjectEvent("CANCEL_INVEST_NO_COUNT_DOWN", investExtraInfoBean.getId());
                        bus.post(objectEvent);
                        // 关闭ConfirmInvestDialogActivity对话框
                        finish();
                    } else { // 正常投资
                        objectEvent = new ObjectEvent("CANCEL_INVEST_HAS_COUNT_DOWN", investExtraInfoBean);
                        bus.post(objectEvent);
                    }
                }
                finish();
                break;
            // Event choice: DEDUCT sends the bean id, or a NewsInvestEvent from the news screen.
            // Other modes send COUNT_DOWN_TIME_FINISH with a null payload once the countdown has
            // ended, and the bean otherwise.
            case R.id.cancel_invest_button: // 取消
                if (DisplayUtil.isFastDoubleClick()) { // 防止用户频繁点击
                    return;
                }
                // 取消关闭本对话框
                if ("NewsFrag".equals(from_where)) {
                    if ("DEDUCT".equals(payment_mode)) {
                        NewsInvestEvent newsInvestEvent = new NewsInvestEvent(payment_mode, "NEWS", investExtraInfoBean.getId());
                        objectEvent = new ObjectEvent("CANCEL_INVEST_NO_COUNT_DOWN_NEWS", newsInvestEvent);
                    } else {
                        if (countDownFinish) { // 发送投资该投资的状态(已关闭)
                            objectEvent = new ObjectEvent("COUNT_DOWN_TIME_FINISH", null);
                        } else {
                            objectEvent = new ObjectEvent("CANCEL_INVEST_HAS_COUNT_DOWN_NEWS", investExtraInfoBean);
                        }
                    }
                    bus.post(objectEvent);
                } else {
                    if ("DEDUCT".equals(payment_mode)) { // 扣款
                        objectEvent = new ObjectEvent("CANCEL_INVEST_NO_COUNT_DOWN", investExtraInfoBean.getId());
                    } else {
                        if (countDownFinish) { // 发送投资该投资的状态(已关闭)
                            objectEvent = new ObjectEvent("COUNT_DOWN_TIME_FINISH", null);
                        } else {
                            objectEvent = new ObjectEvent("CANCEL_INVEST_HAS_COUNT_DOWN", investExtraInfoBean);
                        }
                    }
                    bus.post(objectEvent);
                }
                finish();
                break;
            case R.id.confirm_invest_button:
                if (DisplayUtil.isFastDoubleClick()) { // 防止用户频繁点击
                    return;
                }
                // The password is trimmed first. An empty value or a length outside 6..16 only
                // shows a toast and keeps the dialog open: "12345" (5 chars) is refused, while
                // "123456" is posted.
                String paypass = rechargePassword.getText().toString().trim();

                if (TextUtils.isEmpty(paypass)) {
                    ToastUtil.showToast(this, "请输入支付密码",
                            ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC,
                            ToastUtil.Duration.LONG);
                    return;
                }

                if (paypass.length() < 6 || paypass.length() > 16) {
                    ToastUtil.showToast(this, "您输入的支付密码不正确",
                            ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC,
                            ToastUtil.Duration.LONG);
                    return;
                }
                if (!TextUtils.isEmpty(paypass)) {
                    // The password itself travels as the INVEST_PAYPASSWORD event payload; this
                    // screen sends no payment request of its own.
                    objectEvent = new ObjectEvent("INVEST_PAYPASSWORD", paypass);
                    bus.post(objectEvent);
                    // 关闭本对话框
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before teardown so that countDownFinish is not flipped on a finished
        // activity.
        countDownTimer.cancel();
        super.onDestroy();
    }

    // 屏蔽返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The Back key is consumed, so leaving goes through the buttons or the timeout event
        // rather than Back; other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void getEventBus(final ObjectEvent event) {
        String str = event.getStr();
        event.getObj();

        if ("INVEST_COUNT_DOWN_TIME_OUT".equals(str)) {
            finish(); // 关闭自己
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page analytics under the activity name: onPageStart here pairs with onPageEnd in
        // onPause, alongside the session onResume/onPause calls.
        MobclickAgent.onPageStart("ConfirmInvestDialogActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ConfirmInvestDialogActivity");
        MobclickAgent.onPause(this);
    }
}
