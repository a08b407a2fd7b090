/*
 * Confirms and pays for an investment in a new-user loan. On create it reads intent extras, builds
 * its dialogs, and asks the list service for the new-user loan. The answer decides which view is
 * shown: a pending unpaid order with a countdown, or the confirmation of a new amount. Payment
 * goes through a PayService AsyncForm: invest() creates a new order and investContinue() resumes a
 * pending one, and each then opens ConfirmInvestDialogActivity, with the password coming back as
 * the INVEST_PAYPASSWORD bus event. submitNewPassword submits it through the held form, forwards
 * the result to mobileApi, and drives the Handler (codes 2, 3 and 4) to animate the waiting
 * dialog, open the success page or handle failure after three seconds, all through shared fields
 * such as asyncForm, asyncForm1, formError, error and invest_id.
 */
package com.lanvevo.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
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
import com.lanvevo.app.App;
import com.lanvevo.bean.BankCardBean;
import com.lanvevo.bean.BaseResponseBean;
import com.lanvevo.bean.CancelInvestResult;
import com.lanvevo.bean.CouponBean;
import com.lanvevo.bean.InvestExtraInfoBean;
import com.lanvevo.bean.InvestSuccessResultBean;
import com.lanvevo.bean.MobileAPIResponseBean;
import com.lanvevo.bean.MyBankCardResultBean;
import com.lanvevo.bean.NewUserLoanResultBean;
import com.lanvevo.bean.ObjectEvent;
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

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class InvestInfoConfirmActivity extends BaseActivity {

    /**
     * Used as the page name reported to MobclickAgent in onResume and onPause.
     */
    @SuppressWarnings("unused")
    public static final String TAG = "InvestInfoConfirmActivity";

    View dialogView;
    /**
     * Tip dialog built from recharge_add_bank_card_dialog; getCardInfo fills its text and button
     * labels when the bound card cannot do quick payment.
     */
    private Dialog dialog;
    /**
     * Cancel-order confirmation dialog; its two buttons either cancel invest_id on the server or
     * resume payment through investContinue().
     */
    private Dialog dialog1;
    /**
     * Shows a form error message with a single dismiss button; used by the message-4 handler for
     * errors that do not lead to the failure page.
     */
    private Dialog dialog2;
    /**
     * Spinner shown while cancelInvest runs from the cancel dialog; the success and error
     * callbacks dismiss it.
     */
    private Dialog progressDialog;
    /**
     * Radio group inside the dealing dialog; checking its children in turn is the waiting
     * animation driven by message 2.
     */
    private RadioGroup rg;
    /**
     * Shown while a password submission is in flight; the animation thread loops only while this
     * dialog is showing.
     */
    private Dialog dealingDialog;
    /**
     * Result dialog whose text the submit callbacks set; the message-4 handler reads that text
     * back to tell a password error from other failures.
     */
    private Dialog failureDialog;
    private Dialog successDialog;

    private TextView dialog_positive_button;
    private TextView dialog_negative_button;
    private TextView dialog_result_success_text;
    private TextView dialog_result_failure_text;
    private TextView cancel_invest_invest_amount;
    private TextView invest_failure_reason;
    private TextView cancel_invest_interest;
    private TextView tips_dialog_result_text;

    /**
     * Reward (cash ticket) value from the INVEST_TICKET extra, 0 when absent; a nonzero reward
     * takes precedence over the coupon when the ticket row is filled.
     */
    private double rewardAmount;
    /**
     * Coupon (interest ticket) value from the COUPON_TICKET extra, 0 when absent; only used for
     * display when rewardAmount is zero.
     */
    private double couponAmount;
    /**
     * Starts true, flipped by the agreement row; confirm_invest refuses to proceed while it is
     * false.
     */
    private boolean check_agreement = true;
    private boolean is_newsuser;
    /**
     * Index of the radio button to check in the dealing dialog, cycled 0, 1, 2 by the animation
     * thread and read by the handler on message 2.
     */
    private int mCurrentPosition = 0;

    /**
     * The payable text, including its "元" suffix, captured when confirm_invest is tapped and
     * passed as INVEST_AMOUNT to the failure page for server errors.
     */
    private String investAmount;
    private String token;
    /**
     * Expected income from the intent; it is parsed with Double.valueOf in the new-order branch,
     * so it must hold a number whenever that branch runs.
     */
    private String income_until_deadline;

    /**
     * Loan id from the LOAN_ID extra (default -1), passed to payService.invest when a new order is
     * created.
     */
    private long id;
    /**
     * Id of the order being paid, cancelled or resumed. It is set from the intent bean, from a
     * server-reported unfinished invest, from the CANCEL_INVEST_HAS_COUNT_DOWN_NEWS event, or from
     * a newly created form's extra data.
     */
    private long invest_id;
    /**
     * Reward and coupon ids default to -1; invest() sends both 0 and -1 as an empty string,
     * meaning no ticket.
     */
    private long reward_id;
    private long coupon_id;
    /**
     * Loan id of the new-user loan, set only in the new-order branch and passed to the agreement
     * page; it stays 0 until then.
     */
    private long loan_id;
    /**
     * "NORMAL" means a form arrives ready-made through NEW_INVEST_WITHHOLD; any other mode checks
     * the bank card first, and "DEDUCT" makes a password retry create a fresh order.
     */
    private String payment_mode;
    /**
     * Invest amount minus reward, computed only when a reward is used.
     */
    private BigDecimal pay_amount;

    /**
     * When true, a server-reported unfinished invest is ignored and the new-order confirmation is
     * shown instead.
     */
    private boolean isNewForm;
    private BankCardBean card;

    private Animation animation;
    /**
     * New-order amount from the INVEST_AMOUNT extra; null or empty means there is no new order,
     * and the page closes if there is also no pending one.
     */
    private String invest_amount;
    /**
     * The pending order's details; the pay-now button and the cancel dialog read it, so it must be
     * filled before either can be used.
     */
    private InvestExtraInfoBean investExtraInfoBean;
    /**
     * Bank name forwarded as BANK_NAME to the password page; it is set from the bound card or from
     * the add-card event.
     */
    private String bank_name;
    /**
     * Server error from the last failed mobileApi call; the message-4 handler uses it only when
     * formError is null.
     */
    private BaseResponseBean.Error error;
    /**
     * Failure from creating or resuming a form; it is cleared at the start of every password
     * submission so it does not mask a later server error.
     */
    private FormError formError;
    /**
     * Form used for resuming or withholding (set by investContinue or NEW_INVEST_WITHHOLD); the
     * password handler tries it before asyncForm1.
     */
    private AsyncForm asyncForm;
    /**
     * Form from invest(); invest() clears asyncForm at the same time so that this form is the one
     * used, and its failure path also cancels the order.
     */
    private AsyncForm asyncForm1;
    private User user;
    private Long unfinished_invest_count;
    /**
     * Pending order from the last getNewUserLoan response, copied into investExtraInfoBean for
     * display and later actions.
     */
    private InvestSuccessResultBean unfinished_invest;
    private CouponBean coupon;
    /**
     * Success data from mobileApi, forwarded as the SUCCESS extra if present when message 3 opens
     * the result page.
     */
    private InvestSuccessResultBean result;

    @Inject
    InvestService investService;
    @Inject
    SessionService sessionService;
    @Inject
    MyAccountService myAccountService;
    @Inject
    ListPageService listPageService;

    /**
     * New-order confirmation view; every branch that shows it hides
     * invest_confirm_activity_content, and the reverse, so only one of the two is visible.
     */
    @BindView(R.id.invest_info_confirm_content_layout)
    View invest_info_confirm_content_layout;
    @BindView(R.id.invest_confirm_activity_content)
    View invest_confirm_activity_content;

    @BindView(R.id.invest_info_confirm_text_1)
    TextView invest_info_confirm_text_1;
    @BindView(R.id.invest_info_confirm_text_2)
    TextView invest_info_confirm_text_2;
    @BindView(R.id.invest_info_confirm_text_3)
    TextView invest_info_confirm_text_3;
    @BindView(R.id.invest_info_confirm_text_4)
    TextView invest_info_confirm_text_4;

    @BindView(R.id.current_activity_name)
    TextView current_activity_name;
    @BindView(R.id.invest_activity_confirm_invest_button)
    TextView invest_activity_confirm_invest_button;
    /**
     * Loading overlay; after a failure it shows failure images, and tapping it calls getDataByNet
     * again.
     */
    @BindView(R.id.loading_data_progress_layout)
    View loading_data_progress_layout;
    @BindView(R.id.loading_data_progress)
    ImageView loading_data_progress;
    @BindView(R.id.loading_data_progress_text)
    ImageView loading_data_progress_text;
    @BindView(R.id.news_invest_confirm_tips_layout)
    View news_invest_confirm_tips_layout;
    @BindView(R.id.invest_activity_order_info_layout)
    View invest_activity_order_info_layout;

    @BindView(R.id.invest_activity_order_invest_amount)
    TextView invest_activity_order_invest_amount;

    @BindView(R.id.invest_activity_order_info_ticket_layout)
    View invest_activity_order_info_ticket_layout;

    @BindView(R.id.invest_activity_order_avails)
    TextView invest_activity_order_avails;

    @BindView(R.id.invest_activity_order_ticket_text1)
    TextView invest_activity_order_ticket_text1;

    @BindView(R.id.invest_activity_order_ticket_text2)
    TextView invest_activity_order_ticket_text2;

    @BindView(R.id.agreement_unchecked_pic)
    ImageView agreement_unchecked_pic;

    @BindView(R.id.invest_info_confirm_use_ticket_layout)
    View invest_info_confirm_use_ticket_layout;
    @BindView(R.id.invest_info_confirm_use_ticket)
    TextView invest_info_confirm_use_ticket;

    @BindView(R.id.invest_info_confirm_use_ticket_text)
    TextView invest_info_confirm_use_ticket_text;

    @BindView(R.id.invest_info_confirm_reality_pay)
    TextView invest_info_confirm_reality_pay;

    @BindView(R.id.invest_info_confirm_invest_amount)
    TextView invest_info_confirm_invest_amount;

    @BindView(R.id.invest_info_confirm_income_until_deadline)
    TextView invest_info_confirm_income_until_deadline;

    @BindView(R.id.invest_count_down_timer_layout)
    View invest_count_down_timer_layout;

    @BindView(R.id.invest_count_down_timer)
    RushBuyCountDownTimerView invest_count_down_timer;

    @BindView(R.id.invest_confirm_activity_pay)
    TextView invest_confirm_activity_pay;

    @BindView(R.id.news_loan_agreement)
    TextView news_loan_agreement;

    /**
     * Single click dispatcher for the bound views, switching on the view id.
     */
    @OnClick({
            R.id.loading_data_progress_layout,
            R.id.confirm_invest,
            R.id.news_loan_agreement,
            R.id.invest_activity_confirm_invest_button,
            R.id.invest_give_up,
            R.id.agreement_unchecked_layout,
            R.id.back
    })
    void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Retry loading; the layout is only tappable while visible, which is before data
            // arrives or after a failure.
            case R.id.loading_data_progress_layout:
                getDataByNet();
                break;
            case R.id.agreement_unchecked_layout:
                if (check_agreement) {
                    agreement_unchecked_pic.setImageResource(R.mipmap.agreement_unchecked);
                    check_agreement = false;
                } else {
                    agreement_unchecked_pic.setImageResource(R.mipmap.agreement_checked);
                    check_agreement = true;
                }
                break;
            // isFastDoubleClick drops a second tap in quick succession so the dialog is not opened
            // twice.
            case R.id.invest_give_up:
                if (DisplayUtil.isFastDoubleClick()) {
                    return;
                }
                dialog1.show();
                // investExtraInfoBean holds the pending order shown in this view. The amounts are
                // shown without grouping commas.
                cancel_invest_invest_amount.setText(DisplayUtil.getAssetTotalAmount(investExtraInfoBean.getAmount()).replace(",", ""));
                cancel_invest_interest.setText(DisplayUtil.getAssetTotalAmount(investExtraInfoBean.getInterest()).replace(",", ""));
                break;

            // Pay-now for a pending order: the stored bean goes straight to the password page,
            // with no new form built here.
            case R.id.invest_activity_confirm_invest_button:
                Intent intent2 = new Intent();
                intent2.putExtra("InvestExtraInfoBean", investExtraInfoBean);
                intent2.putExtra("FROM_WHERE","NewsFrag");
                intent2.setClass(InvestInfoConfirmActivity.this,ConfirmInvestDialogActivity.class);
                startActivity(intent2);
                break;
            // Opens the contract page for loan_id, which is still 0 if the new-user loan has not
            // been loaded.
            case R.id.news_loan_agreement:
                Intent intent1 = new Intent();
                intent1.setClass(this, InvestAgreementActivity.class);
                intent1.putExtra("LOAN_ID", loan_id);
                startActivity(intent1);
                break;
            // Confirms a new order; the double-tap guard keeps one tap from starting two payments.
            case R.id.confirm_invest:
                if (DisplayUtil.isFastDoubleClick()) {
                    return;
                }
                if (check_agreement) {
                    Intent intent = new Intent();
                    investAmount = invest_info_confirm_reality_pay.getText().toString().trim();

                    // In NORMAL mode the tap does something only once asyncForm is set (by
                    // NEW_INVEST_WITHHOLD or investContinue); until then it is silently ignored.
                    if ("NORMAL".equals(payment_mode)) {
                        if (asyncForm != null) {
                            intent.setClass(this, ConfirmInvestDialogActivity.class);
                            intent.putExtra("InvestExtraInfoBean", investExtraInfoBean);
                            intent.putExtra("FROM_WHERE","NewsFrag");
                            startActivity(intent);
                        }
                    } else {
                        // Other modes check the account and card state first; getCardInfo may end
                        // in invest(), which creates the order.
                        getCardInfo();
                    }

                } else {
                    // Shown when the agreement box is unchecked.
                    Toast.makeText(this, "请先同意投资合同条款", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }


    /**
     * Handler created with the activity on the main thread, so messages from the animation thread
     * and delayed results run their UI work there. Codes: 2 advances the waiting animation, 3
     * finishes a success, 4 handles a failure.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Code 2 checks the radio button at mCurrentPosition; the thread keeps that index
            // within 0 to 2, matching the three buttons it cycles through.
            if (msg.what == 2) {
                ((RadioButton) rg.getChildAt(mCurrentPosition)).setChecked(true);
            } else if (msg.what == 3) {
                // Code 3 arrives three seconds after the success dialog is shown, which gives it
                // time on screen before the result page opens.
                if (successDialog.isShowing()) {
                    successDialog.dismiss();
                }
                Intent intent = new Intent();
                intent.setClass(InvestInfoConfirmActivity.this, InvestResultActivity.class);
                if (result != null) {
                    intent.putExtra("SUCCESS", result);
                }
                startActivity(intent);
                // A successful payment ends new-user status, so the saved user is updated before
                // the success event is posted and the page closes.
                User user = sessionService.getUser();
                if (user != null) {
                    user.setIs_newuser(false);
                    sessionService.saveUser(user);
                }

                bus.post(new ObjectEvent("INVEST_ACTIVITY_INVEST_SUCCESS", null));
                finish();
            } else if (msg.what == 4) {
                // formError is checked before error, so a form failure wins even if an older
                // server error is still stored.
                if (formError != null) {
                    if (failureDialog.isShowing()) {
                        failureDialog.dismiss();
                    }

                    // Loan amount zero or not enough goes to the failure page, with "元" and commas
                    // stripped from the amount, e.g. "1,000.00元" becomes "1000.00". Other form
                    // errors show their message in dialog2 and keep the page open.
                    if("loan_amount_is_zero".equals(formError.getName())||"loan_amount_not_enough".equals(formError.getName())) {
                        Intent intent = new Intent();
                        intent.setClass(InvestInfoConfirmActivity.this, InvestResultFailureActivity.class);
                        intent.putExtra("ERROR",formError);
                        intent.putExtra("INVEST_AMOUNT",invest_info_confirm_invest_amount.getText().toString().trim().replace("元","").replace(",",""));
                        startActivity(intent);
                        finish();
                    }else {
                        dialog2.show();
                        invest_failure_reason.setText(formError.getMsg());
                    }
                } else if (error != null) {
                    // The text compared here was set by the submit callback. A password error
                    // retries with a fresh form: DEDUCT creates a new order with invest(), other
                    // modes resume invest_id with investContinue(), and both reopen the password
                    // page.
                    if ("密码错误".equals(dialog_result_failure_text.getText().toString().trim())) {
                        if ("DEDUCT".equals(payment_mode)) {
                            invest();
                        } else {
                            investContinue();
                        }
                        if (failureDialog.isShowing()) {
                            failureDialog.dismiss();
                        }
                    } else {
                        if (failureDialog.isShowing()) {
                            failureDialog.dismiss();
                        }
                        Intent intent = new Intent();
                        intent.setClass(InvestInfoConfirmActivity.this, InvestResultFailureActivity.class);
                        intent.putExtra("ERROR",error);
                        intent.putExtra("INVEST_AMOUNT",investAmount);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        }
    };

    /**
     * Bus handler that dispatches on the event's string tag; each tag either drives payment,
     * reloads the pending view, or closes the page.
     */
    @Subscribe
    public void submitNewPassword(ObjectEvent objectEvent) {
        final String tag = objectEvent.getStr();
        Object object = objectEvent.getObj();
        if ("INVEST_PAYPASSWORD".equals(tag)) {
            // For this tag the event object must be non-null, since its string form is the
            // password.
            final String password = object.toString();
            // The dialog must be showing before the animation thread starts, because the thread's
            // loop ends as soon as isShowing() is false.
            dealingDialog.show();
            setDealingDialogAnimation();
            formError = null;

            // asyncForm is tried first. invest() clears it, so after a new order is created the
            // asyncForm1 branch below runs instead.
            if (asyncForm != null) {
                // The form turns the password into payResult xml and mac, which go with the token
                // to mobileApi for the actual payment.
                asyncForm.submit(password).then((payResult) -> {
                    System.out.println("@@@@@!!!!!!");
                    investService.mobileApi("android", token, payResult.xml, payResult.mac, OnResult.on(this, new OnResult.Success<MobileAPIResponseBean>() {
                        @Override
                        public void success(MobileAPIResponseBean responseBean, Response response) {
                            if (dealingDialog.isShowing()) {
                                dealingDialog.dismiss();
                            }

                            Message message = new Message();
                            // Success needs both isDone and isok; the untyped data is
                            // round-tripped through Gson JSON to read it as
                            // InvestSuccessResultBean.
                            if (responseBean.isDone() && responseBean.isok()) {
                                Gson gson = new Gson();
                                String json = gson.toJson(responseBean.getData());
                                result = gson.fromJson(json, InvestSuccessResultBean.class);
                                dialog_result_success_text.setText("投资成功");
                                successDialog.show();
                                message.what = 3;
                                handler.sendMessageDelayed(message, 3000);
                            } else {
                                // Stores the server error for the message-4 handler, which reads
                                // it together with the dialog text chosen below.
                                error = responseBean.error;
                                failureDialog.show();
                                // Either of these two return codes is reported as a password
                                // error, which makes the message-4 handler retry instead of
                                // leaving the page.
                                if ("EME0000022".equals(responseBean.getRet_code())||"ECF1000004".equals(responseBean.getRet_code())) {
                                    dialog_result_failure_text.setText("密码错误");
                                } else {
                                    dialog_result_failure_text.setText("投资失败");
                                }
                                message.what = 4;
                                handler.sendMessageDelayed(message, 3000);
                            }
                        }
                    }, new OnResult.Failure() {
                        // A network failure only dismisses the waiting dialog and shows a toast;
                        // no handler message is sent, so the page stays where it was.
                        @Override
                        public void failure(Context context, RetrofitError error) {
                            if (dealingDialog.isShowing()) {
                                dealingDialog.dismiss();
                            }
                            Toast.makeText(InvestInfoConfirmActivity.this, "网络连接异常", Toast.LENGTH_LONG).show();
                        }
                    }));
                }, (payError) -> handler.post(() -> {
                    if (dealingDialog.isShowing()) {
                        dealingDialog.dismiss();
                    }
                    Toast.makeText(InvestInfoConfirmActivity.this, payError.getMsg(), Toast.LENGTH_LONG).show();
                }));
            } else if (asyncForm1 != null) {
                asyncForm1.submit(password).then((payResult) -> {
                    System.out.println("@@@@@!!!!!!");
                    investService.mobileApi("android", token, payResult.xml, payResult.mac, OnResult.on(this, new OnResult.Success<MobileAPIResponseBean>() {
                        @Override
                        public void success(MobileAPIResponseBean responseBean, Response response) {
                            if (dealingDialog.isShowing()) {
                                dealingDialog.dismiss();
                            }

                            Message message = new Message();
                            if (responseBean.isDone() && responseBean.isok()) {
                                Gson gson = new Gson();
                                String json = gson.toJson(responseBean.getData());
                                result = gson.fromJson(json, InvestSuccessResultBean.class);
                                dialog_result_success_text.setText("投资成功");
                                successDialog.show();
                                message.what = 3;
                                handler.sendMessageDelayed(message, 3000);
                            } else {
                                error = responseBean.error;
                                failureDialog.show();
                                if ("EME0000022".equals(responseBean.getRet_code())||"ECF1000004".equals(responseBean.getRet_code())) {
                                    dialog_result_failure_text.setText("密码错误");
                                } else {
                                    dialog_result_failure_text.setText("投资失败");
                                    // Cancels invest_id, which invest() set from the new form;
                                    // success with getSuccess() true posts BACK and closes the
                                    // page, while message 4 is still sent below.
                                    investService.cancelInvest("android", token, invest_id, OnResult.on(InvestInfoConfirmActivity.this, new OnResult.Success<CancelInvestResult>() {
                                        @Override
                                        public void success(CancelInvestResult cancelInvestResult, Response response) {
                                            if (cancelInvestResult.error == null) {
                                                if (progressDialog.isShowing()) {
                                                    progressDialog.dismiss();
                                                }
                                                // A response without an error but with getSuccess()
                                                // false leaves the page open.
                                                if (cancelInvestResult.getSuccess()) {
                                                    dialog1.dismiss();
                                                    bus.post(new ObjectEvent("BACK",null));
                                                    finish();
                                                }
                                            } else {
                                                if (progressDialog.isShowing()) {
                                                    progressDialog.dismiss();
                                                }
                                                ToastUtil.showToast(InvestInfoConfirmActivity.this,
                                                        cancelInvestResult.error.msg, ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC,
                                                        ToastUtil.Duration.LONG);
                                            }
                                        }
                                    }, new OnResult.Failure() {
                                        @Override
                                        public void failure(Context context, RetrofitError error) {
                                            Toast.makeText(InvestInfoConfirmActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    }));
                                }
                                // The delayed message 4 runs whether or not the cancel call has
                                // returned by then.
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
                            Toast.makeText(InvestInfoConfirmActivity.this, "网络连接异常", Toast.LENGTH_LONG).show();
                        }
                    }));
                }, (payError) -> handler.post(() -> {
                    if (dealingDialog.isShowing()) {
                        dealingDialog.dismiss();
                    }
                    Toast.makeText(InvestInfoConfirmActivity.this, payError.getMsg(), Toast.LENGTH_LONG).show();
                }));
            }
        } else if ("INVEST_DEDUCT_ADD_BANK_CARD_SUCCESS".equals(tag)) {
            // After a card is added in deduct mode, its bank name is stored and a new order is
            // created at once.
            bank_name = object.toString();
            invest();
        }else if("CANCEL_INVEST_NO_COUNT_DOWN_NEWS".equals(tag)) {
            finish();
        }else if ("CANCEL_INVEST_HAS_COUNT_DOWN_NEWS".equals(tag)) {
            invest_confirm_activity_content.setVisibility(View.VISIBLE);
            invest_info_confirm_content_layout.setVisibility(View.GONE);

            InvestExtraInfoBean investExtraInfoBean = (InvestExtraInfoBean) object;
            this.investExtraInfoBean = investExtraInfoBean;
            // The time string is cut as two-digit fields split by one character, e.g. "01:05:30"
            // gives 1 hour, 5 minutes, 30 seconds.
            String time = DateUtil.MillisecondToTime(investExtraInfoBean.getInvest_time_remain_for_pay());
            invest_count_down_timer.setTime(
                    Integer.parseInt(time.substring(0, 2)),
                    Integer.parseInt(time.substring(3, 5)),
                    Integer.parseInt(time.substring(6)));
            // When the countdown ends the order can no longer be paid, so a refresh is posted and
            // the page closes.
            invest_count_down_timer.setOnTimeOutClick(new RushBuyCountDownTimerView.ICoallBack() {
                @Override
                public void onTimeOut() {
                    bus.post(new ObjectEvent("REFRESH_NEW_USER", null));
                    finish();
                }

            });
            invest_count_down_timer.start(0);
            invest_id = investExtraInfoBean.getId();
            invest_activity_order_info_layout.setVisibility(View.VISIBLE);

            invest_activity_order_invest_amount.setText(DisplayUtil.getAssetTotalAmount(investExtraInfoBean.getAmount()).replace(",", "") + "元");
            BigDecimal amount = new BigDecimal(investExtraInfoBean.getAmount());
            BigDecimal amount_paid = new BigDecimal(investExtraInfoBean.getAmount_paid());

            invest_activity_order_avails.setText(DisplayUtil.getAssetTotalAmount(investExtraInfoBean.getInterest()).replace(",", "") + "元");
            invest_confirm_activity_pay.setText(DisplayUtil.getAssetTotalAmount(investExtraInfoBean.getAmount_paid()));

            // The ticket row label is chosen from the intent amounts, reward first; its value
            // copies the ticket text that the new-order view filled earlier.
            BigDecimal rewardAmount = new BigDecimal(this.rewardAmount);
            BigDecimal couponAmount = new BigDecimal(this.couponAmount);

            if (rewardAmount.compareTo(new BigDecimal(0)) > 0) {

                invest_activity_order_ticket_text1.setText("使用抵现券抵扣:");
                invest_activity_order_ticket_text2.setText(invest_info_confirm_use_ticket.getText().toString());
            } else if (couponAmount.compareTo(new BigDecimal(0)) > 0) {
                invest_activity_order_ticket_text1.setText("使用加息券加息:");
                invest_activity_order_ticket_text2.setText(invest_info_confirm_use_ticket.getText().toString());
            } else {
                invest_activity_order_info_ticket_layout.setVisibility(View.GONE);
            }

        }else if ("BACK".equals(tag)){
            finish();
        }
        else if("NEW_INVEST_WITHHOLD".equals(tag)){
            // A null object is ignored, so an event without a form keeps any form already held.
            if(object!=null) {
                asyncForm = (AsyncForm) object;
            }
        }else if("COUNT_DOWN_TIME_FINISH".equals(tag)){
            finish();
        }
    }

    /**
     * Routes by account and card state: no account goes to the account-open page; no card goes to
     * add a card; a non-quick-payment card shows the tip dialog; an unchecked phone goes to
     * InvestConfirm2Activity; otherwise invest() creates the order.
     */
    private void getCardInfo() {
        // Built once outside the callback and filled by whichever branch starts an activity.
        Intent intent = new Intent();
        myAccountService.getBankCardInfo("android", token, OnResult.on(this, new OnResult.Success<MyBankCardResultBean>() {
            @Override
            public void success(MyBankCardResultBean myBankCardResultBean, Response response) {
                if (myBankCardResultBean.error == null) {
                    user = myBankCardResultBean.getUser(); // 是否开通过宝标志
                    card = myBankCardResultBean.getCard();
                    // When there is no error the response is expected to carry a user;
                    // isHas_umbpay() decides between paying and opening an account first.
                    if (user.isHas_umbpay()) {
                        if (card == null) { //没绑定添加银行卡
                            intent.setClass(InvestInfoConfirmActivity.this, AddByhtPayCardActivity.class);
                            intent.putExtra("FROM_WHERE", "INVEST");
                            intent.putExtra("FROM_WHERE1", "NewsFrag");
                            startActivity(intent);
                        } else if (!card.is_quick_payment_card()) {
                            tips_dialog_result_text.setText("您绑定的" + card.getBankname() + "银行卡暂时不支持app端快捷支付，为了您账户的安全，" +
                                    "请电脑登录www.invest-platform.example更换您的银行卡");
                            dialog_negative_button.setText("快捷支付银行卡");
                            dialog_positive_button.setText("我知道了");
                            dialog.show();
                        } else if (card.is_quick_payment_card() && !card.isHas_check_phone()) {
                            bank_name = card.getBankname();
                            intent.setClass(InvestInfoConfirmActivity.this, InvestConfirm2Activity.class);
                            intent.putExtra("FROM_WHERE","NewsFrag");
                            intent.putExtra("CARD", card);
                            startActivity(intent);
                        } else if (card.is_quick_payment_card() && card.is_quick_payment_card()) {
                            bank_name = card.getBankname();
                            invest();
                        }
                    } else {
                        intent.setClass(InvestInfoConfirmActivity.this, FundTrusAccountOpen.class);
                        intent.putExtra("FROM_WHERE","NewsFrag");
                        intent.putExtra("IS_FROM_INVEST", true);
                        startActivity(intent);
                    }
                } else {
                    // Errors are handed to ErrorUtil.tokenOut with the session service; nothing
                    // else happens on this page.
                    ErrorUtil.tokenOut(myBankCardResultBean.error, InvestInfoConfirmActivity.this, sessionService);
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {
                Toast.makeText(InvestInfoConfirmActivity.this, "网络连接异常", Toast.LENGTH_LONG).show();
            }
        }));

    }

    /**
     * Order matters: the layout must be set before ButterKnife binds views, and injection must
     * come before initData, which reads the token from sessionService that getDataByNet then uses.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invest_infor_confirm_activity);
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);

        initData();
        getDataByNet();

    }

    /**
     * Reads the intent extras, starts the countdown if a pending order was passed in, and builds
     * every dialog and its button listeners.
     */
    private void initData() {
        current_activity_name.setText("投资");
        token = sessionService.getToken();

        Intent intent = getIntent();
        String title = intent.getStringExtra("FORMAT_TITLE");
        rewardAmount = intent.getDoubleExtra("INVEST_TICKET", 0);
        couponAmount = intent.getDoubleExtra("COUPON_TICKET",0);
        income_until_deadline = intent.getStringExtra("INCOME_UNTIL_DEADLINE");
        isNewForm = intent.getBooleanExtra("IS_NEW_FORM", false);
        id = intent.getLongExtra("LOAN_ID", -1);
        invest_amount = intent.getStringExtra("INVEST_AMOUNT");
        reward_id = intent.getLongExtra("REWARD_ID",-1);
        coupon_id = intent.getLongExtra("COUPON_ID",-1);

        payment_mode = intent.getStringExtra("PAYMENT_MODE");
        investExtraInfoBean = (InvestExtraInfoBean) intent.getSerializableExtra("investExtraInfoBean");
        // A passed-in pending order sets invest_id and starts the countdown before any network
        // call; getInvestPayStatus may later overwrite both.
        if (investExtraInfoBean != null) {
            invest_id = investExtraInfoBean.getId();
            // 在这里获取传递过来的信息，并设置倒计时时间
            String time = DateUtil.MillisecondToTime(investExtraInfoBean.getInvest_time_remain_for_pay());
            invest_count_down_timer.setTime(
                    Integer.parseInt(time.substring(0, 2)),
                    Integer.parseInt(time.substring(3, 5)),
                    Integer.parseInt(time.substring(6)));
            invest_count_down_timer.setOnTimeOutClick(new RushBuyCountDownTimerView.ICoallBack() {
                @Override
                public void onTimeOut() {
                    bus.post(new ObjectEvent("REFRESH_NEW_USER", null));
                    finish();
                }

            });

            invest_count_down_timer.start(0);
        }


        // Every dialog is built here, once; onDestroy dismisses them without null checks, so this
        // must run before the activity can be destroyed.
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View dialog_view1 = layoutInflater.inflate(R.layout.dialog_content_view1, null);
        successDialog = DialogUtil.getResultDialog(this, dialog_view1);
        dialog_result_success_text = (TextView) dialog_view1.findViewById(R.id.dialog_result_success_text);

        View dialog_view2 = layoutInflater.inflate(R.layout.dialog_content_view2, null);
        failureDialog = DialogUtil.getResultDialog(this, dialog_view2);
        dialog_result_failure_text = (TextView) failureDialog.findViewById(R.id.dialog_result_failure_text);

        View dialog_view3 = layoutInflater.inflate(R.layout.dialog_content_view3, null);
        // The radio group is taken from the inflated view so the handler can check its children
        // while the dealing dialog is showing.
        rg = (RadioGroup) dialog_view3.findViewById(R.id.dealing_dialog_rg);
        dealingDialog = DialogUtil.getResultDialog(this, dialog_view3);

        View dialog_view4 = layoutInflater.inflate(R.layout.recharge_add_bank_card_dialog, null);
        dialog_positive_button = (TextView) dialog_view4.findViewById(R.id.confirm_add_bank_card_button);
        dialog_negative_button = (TextView) dialog_view4.findViewById(R.id.cancel_add_bank_card_button);
        tips_dialog_result_text = (TextView) dialog_view4.findViewById(R.id.tips_dialog_result_text);

        dialog_negative_button.setTextColor(Color.rgb(255, 108, 104));
        dialog_positive_button.setTextColor(Color.rgb(255, 108, 104));
        dialog = DialogUtil.getDialog(this, dialog_view4);

        View dialog_view5 = layoutInflater.inflate(R.layout.cancel_invest_confirm_dialog, null);
        cancel_invest_invest_amount = (TextView) dialog_view5.findViewById(R.id.cancel_invest_invest_amount);
        cancel_invest_interest = (TextView) dialog_view5.findViewById(R.id.cancel_invest_interest);
        TextView cancel_invest_confirm_button = (TextView) dialog_view5.findViewById(R.id.cancel_invest_confirm_button);
        TextView go_on_invest_confirm_button = (TextView) dialog_view5.findViewById(R.id.go_on_invest_confirm_button);
        dialog1 = DialogUtil.getDialog(this, dialog_view5);

        View dialog_view6 = layoutInflater.inflate(R.layout.invest_failure_dialog, null);
        invest_failure_reason = (TextView) dialog_view6.findViewById(R.id.invest_failure_reason);
        TextView invest_failure_dialog_button = (TextView) dialog_view6.findViewById(R.id.invest_failure_dialog_button);
        dialog2 = DialogUtil.getDialog(this, dialog_view6);

        dialogView = layoutInflater.inflate(R.layout.dialog_content_view, null);
        progressDialog = DialogUtil.getLoginDialog(InvestInfoConfirmActivity.this, dialogView);

        // Cancel-order button: calls cancelInvest for the current invest_id, with a double-tap
        // guard and the progress dialog shown while it runs.
        cancel_invest_confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DisplayUtil.isFastDoubleClick()) {
                    return;
                }
                progressDialog.show();
                investService.cancelInvest("android", token, invest_id, OnResult.on(InvestInfoConfirmActivity.this, new OnResult.Success<CancelInvestResult>() {
                    @Override
                    public void success(CancelInvestResult cancelInvestResult, Response response) {
                        if (cancelInvestResult.error == null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // The page closes, and BACK is posted, only when the server reports
                            // getSuccess() true.
                            if (cancelInvestResult.getSuccess()) {
                                dialog1.dismiss();
                                bus.post(new ObjectEvent("BACK",null));
                                finish();
                            }
                        } else {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            ToastUtil.showToast(InvestInfoConfirmActivity.this,
                                    cancelInvestResult.error.msg, ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC,
                                    ToastUtil.Duration.LONG);
                        }
                    }
                }, new OnResult.Failure() {
                    @Override
                    public void failure(Context context, RetrofitError error) {
                        Toast.makeText(InvestInfoConfirmActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }));

            }
        });

        // Continue-paying button: closes the cancel dialog and resumes the same order through
        // investContinue().
        go_on_invest_confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DisplayUtil.isFastDoubleClick()) {
                    return;
                }
                dialog1.dismiss();
                investContinue();
            }
        });

        invest_failure_dialog_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2.dismiss();
            }
        });

        dialog_positive_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Opens the bank card help page and leaves the tip dialog open.
        dialog_negative_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(InvestInfoConfirmActivity.this, MyBankCardHelpActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * With a network connection it starts the spinning loader and fetches the order state; offline
     * it shows the failure images, and tapping the loader retries.
     */
    private void getDataByNet() {
        if (NetWorkUtil.isNetOn(this)) {
            animation = AnimationUtils.loadAnimation(this, R.anim.progress);
            LinearInterpolator lin = new LinearInterpolator();
            animation.setInterpolator(lin);
            loading_data_progress.setImageResource(R.mipmap.loading);
            loading_data_progress_text.setImageResource(R.mipmap.loading_text);
            loading_data_progress.setAnimation(animation);
            animation.startNow();

            getInvestPayStatus();

        } else {
            ToastUtil.showToast(this, "网络断开，请检查您的网络连接",
                    ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
            loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
            loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
        }
    }


    /**
     * Loads the new-user loan and picks the view. It shows the pending order if one exists and
     * isNewForm is false; it closes if there is no new amount either; otherwise it shows the
     * new-order confirmation. A response error shows the retry overlay.
     */
    private void getInvestPayStatus() {
        listPageService.getNewUserLoan("android", token, OnResult.on(this, new OnResult.Success<NewUserLoanResultBean>() {
            @Override
            public void success(NewUserLoanResultBean newUserLoanResultBean, Response response) {

                if (animation != null) {
                    animation.cancel();
                }

                if (newUserLoanResultBean.error == null) {
                    loading_data_progress_layout.setVisibility(View.GONE);
                    unfinished_invest = newUserLoanResultBean.getUnfinished_invest();

                    // The pending order's fields are copied into investExtraInfoBean, created here
                    // if absent, so the pay-now and cancel actions use server data.
                    if (unfinished_invest != null&&!isNewForm) {
                        invest_id = unfinished_invest.getId();
                        if(investExtraInfoBean == null) {
                            investExtraInfoBean = new InvestExtraInfoBean();
                        }
                        investExtraInfoBean.setAmount(unfinished_invest.getAmount());
                        investExtraInfoBean.setAmount_paid(unfinished_invest.getAmount_paid());
                        investExtraInfoBean.setId(unfinished_invest.getId());
                        investExtraInfoBean.setInvest_time_remain_for_pay(unfinished_invest.getInvest_time_remain_for_pay());
                        investExtraInfoBean.setLast_invest_over_reward(unfinished_invest.getLast_invest_over_reward());
                        investExtraInfoBean.setLoan_uninvest_amount(unfinished_invest.getLoan_uninvest_amount());
                        investExtraInfoBean.setPayment_mode(unfinished_invest.getPayment_mode());
                        // The unpaid count comes from the response itself, not from the pending
                        // order.
                        investExtraInfoBean.setUnfinish_invest_count(newUserLoanResultBean.getUnfinished_invest_count());
                        investExtraInfoBean.setInterest(unfinished_invest.getInterest());

                        invest_info_confirm_content_layout.setVisibility(View.GONE);
                        invest_confirm_activity_content.setVisibility(View.VISIBLE);

                        String time = DateUtil.MillisecondToTime(unfinished_invest.getInvest_time_remain_for_pay());
                        invest_count_down_timer.setTime(
                                Integer.parseInt(time.substring(0, 2)),
                                Integer.parseInt(time.substring(3, 5)),
                                Integer.parseInt(time.substring(6)));
                        invest_count_down_timer.setOnTimeOutClick(new RushBuyCountDownTimerView.ICoallBack() {
                            @Override
                            public void onTimeOut() {
                                bus.post(new ObjectEvent("REFRESH_NEW_USER", null));
                                finish();
                            }

                        });

                        invest_count_down_timer.start(0);
                        invest_activity_order_info_layout.setVisibility(View.VISIBLE);

                        invest_activity_order_invest_amount.setText(DisplayUtil.getAssetTotalAmount(unfinished_invest.getAmount()).replace(",","") + "元");
                        BigDecimal amount = new BigDecimal(unfinished_invest.getAmount());
                        BigDecimal amount_paid = new BigDecimal(unfinished_invest.getAmount_paid());
                        BigDecimal interest = new BigDecimal(unfinished_invest.getInterest1());

                        // BigDecimal compareTo returns -1, 0 or 1, so == 1 means greater. amount
                        // above amount_paid means a cash ticket was used, e.g. 1000 and 980 shows
                        // a deduction of 20.00元. Otherwise a positive interest1 means an interest
                        // coupon.
                        if (amount.compareTo(amount_paid) == 1) {
                            invest_activity_order_info_ticket_layout.setVisibility(View.VISIBLE);
                            invest_activity_order_ticket_text1.setText("使用抵现券抵扣：");
                            BigDecimal investAmount = amount.subtract(amount_paid);
                            invest_activity_order_ticket_text2.setText(DisplayUtil.getAssetTotalAmount(investAmount.doubleValue()).replace(",","") + "元");
                        } else if (interest.compareTo(new BigDecimal(0)) == 1){
                            invest_activity_order_info_ticket_layout.setVisibility(View.VISIBLE);
                            invest_activity_order_ticket_text1.setText("使用加息券加息：");
                            invest_activity_order_ticket_text2.setText(DisplayUtil.getAssetTotalAmount(unfinished_invest.getInterest1()).replace(",","") + "元");
                        } else {
                            invest_activity_order_info_ticket_layout.setVisibility(View.GONE);
                        }

                        invest_activity_order_avails.setText(DisplayUtil.getAssetTotalAmount(unfinished_invest.getInterest()).replace(",","") + "元");
                        invest_confirm_activity_pay.setText(DisplayUtil.getAssetTotalAmount(unfinished_invest.getAmount_paid()));
                        // The main button now pays the pending order, which sends the stored bean
                        // straight to the password page.
                        invest_activity_confirm_invest_button.setText("立即付款");

                    } else if ((invest_amount == null) || "".equals(invest_amount)) {
                        // Opened to pay a pending order that is gone (paid or timed out): there is
                        // no new order to confirm, so it ends as when the countdown runs out.
                        bus.post(new ObjectEvent("REFRESH_NEW_USER", null));
                        finish();
                    } else {

                        // In this branch the response must carry the new-user loan, whose id feeds
                        // the agreement page.
                        loan_id = newUserLoanResultBean.getNewuser_loan().getId();
                        invest_info_confirm_content_layout.setVisibility(View.VISIBLE);
                        invest_confirm_activity_content.setVisibility(View.GONE);

                        if((invest_amount != null) && ((!"".equals(invest_amount)))) {
                            invest_info_confirm_invest_amount.setText(DisplayUtil.getAssetTotalAmount(Double.valueOf(invest_amount)) + "元");
                        }
                        // income_until_deadline must be a number here, or Double.valueOf throws.
                        invest_info_confirm_income_until_deadline.setText(DisplayUtil.getAssetTotalAmount(Double.valueOf(income_until_deadline )) + "元");

                        BigDecimal rewardAmount = new BigDecimal(InvestInfoConfirmActivity.this.rewardAmount);
                        BigDecimal investAmount = new BigDecimal(invest_amount);
                        BigDecimal couponAmount = new BigDecimal(InvestInfoConfirmActivity.this.couponAmount);

                        // A nonzero reward lowers the payable amount, rounded half-up to two
                        // places, e.g. 1000 minus 20 gives 980.00. A coupon only adds interest, so
                        // the payable amount stays the invest amount; with neither, the ticket row
                        // is hidden.
                        if (rewardAmount.compareTo(new BigDecimal(0)) != 0) {
                            pay_amount = investAmount.subtract(rewardAmount);
                            double real_pay = pay_amount.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                            invest_info_confirm_reality_pay.setText(DisplayUtil.getAssetTotalAmount(real_pay) + "元");
                            invest_info_confirm_use_ticket.setText(DisplayUtil.getAssetTotalAmount(rewardAmount.doubleValue()) + "元");
                        } else if (couponAmount.compareTo(new BigDecimal(0)) != 0) {
                            invest_info_confirm_use_ticket_text.setText("使用加息券加息：");
                            invest_info_confirm_use_ticket.setText(DisplayUtil.getAssetTotalAmount(couponAmount.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue()) + "元");
                            invest_info_confirm_reality_pay.setText(DisplayUtil.getAssetTotalAmount(investAmount.doubleValue()) + "元");
                        }else {
                            invest_info_confirm_use_ticket_layout.setVisibility(View.GONE);
                            invest_info_confirm_reality_pay.setText(DisplayUtil.getAssetTotalAmount(investAmount.doubleValue()) + "元");
                        }

                        // In NORMAL mode investExtraInfoBean must be non-null here, and in this
                        // branch it can only come from the intent. The tips depend on whether this
                        // investor is last, or whether the loan is fully subscribed while others
                        // are still unpaid.
                        if ("NORMAL".equals(payment_mode)) {
                            if (investExtraInfoBean.getLast_invest_over_reward() > 0) {
                                news_invest_confirm_tips_layout.setVisibility(View.VISIBLE);
                                invest_info_confirm_text_1.setVisibility(View.VISIBLE);
                                invest_info_confirm_text_2.setText(Html.fromHtml("您是本项目最后一位投资人，"));
                                invest_info_confirm_text_3.setText(Html.fromHtml("完成投资付款即可获得<font color='#FF6C68'>一锤定音奖励!</font>"));
                                invest_info_confirm_text_4.setVisibility(View.GONE);
                            } else {
                                if (investExtraInfoBean.getLoan_uninvest_amount() == 0) {
                                    news_invest_confirm_tips_layout.setVisibility(View.VISIBLE);
                                    invest_info_confirm_text_1.setVisibility(View.GONE);
                                    // The unpaid count is a Double and is cut to an int for
                                    // display.
                                    String text = "在您之前有<font color='#FF6C68'>" + (int) investExtraInfoBean.getUnfinish_invest_count().doubleValue() + "</font>人尚未完成投资付款,";
                                    invest_info_confirm_text_2.setText(Html.fromHtml(text));
                                    invest_info_confirm_text_3.setText(Html.fromHtml("只有最后一位成功付款的投资人"));
                                    invest_info_confirm_text_4.setText(Html.fromHtml("才可获得一锤定音奖！"));
                                }else{
                                    news_invest_confirm_tips_layout.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            news_invest_confirm_tips_layout.setVisibility(View.GONE);
                        }

                    }
                } else {
                    // A response error shows the failure images on the overlay, and tapping it
                    // retries.
                    loading_data_progress_layout.setVisibility(View.VISIBLE);
                    loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                    loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {
                ToastUtil.showToast(InvestInfoConfirmActivity.this, "网络不佳，请稍后重试",
                        ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC,ToastUtil.Duration.LONG);
                // Network failure stops the spinner and shows the failure images; the overlay
                // stays tappable for a retry.
                loading_data_progress.clearAnimation();
                loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
            }
        }));
    }

    /**
     * Creates a new order for loan id with the amount and ticket ids, then opens the password page
     * with the returned order details. On failure the error is stored and handled by message 4
     * three seconds later.
     */
    private void invest() {
        Intent intent = new Intent();
        // Each call builds its own PayService from the two URL resources, with a SessionService
        // whose getToken returns this page's token and whose init does nothing.
        PayService payService = new PayService(getResources().getString(R.string.UMBPAY_URL1), getResources().getString(R.string.UMBPAY_URL2), new SessionService(null) {
            @Override
            public String getToken() {
                return token;
            }

            @Override
            protected void init() {
            }
        });

        String reward_id1 = "";
        String reward_id2 = "";
        // Both 0 and -1 mean no ticket and are sent as an empty string.
        if(reward_id !=0&&reward_id!= -1) {
            reward_id1 = String.valueOf(reward_id);
        }
        if(coupon_id !=0&&coupon_id!= -1) {
            reward_id2 = String.valueOf(coupon_id);
        }
        AsyncForm form = payService.invest(id, invest_amount, reward_id1,reward_id2);

        // On success the new form is kept in asyncForm1 and any earlier asyncForm is cleared, so
        // the password event takes the cancelling branch. extra_data goes through a Gson round
        // trip into InvestExtraInfoBean. Its id replaces invest_id, so a later cancel or retry
        // targets this new invest.
        form.then((asyncForm) -> {
            System.out.println("asyncForm1====" + asyncForm.toString());
            this.asyncForm1 = asyncForm;
            this.asyncForm = null;
            Gson gson = new Gson();
            String json1 = gson.toJson(form.formResult.extra_data);
            InvestExtraInfoBean info = gson.fromJson(json1, InvestExtraInfoBean.class);
            invest_id = info.getId();
            intent.setClass(InvestInfoConfirmActivity.this, ConfirmInvestDialogActivity.class);
            intent.putExtra("InvestExtraInfoBean", info);
            intent.putExtra("BANK_NAME", bank_name);
            intent.putExtra("FROM_WHERE","NewsFrag");
            startActivity(intent);

        }, (formError) -> {
            this.formError = formError;
            Message message = new Message();
            message.what = 4;
            handler.sendMessageDelayed(message, 3000);
        });
    }


    /**
     * Resumes payment of invest_id. On success the form is stored in asyncForm, which the password
     * handler tries first, so asyncForm1 is not used even if it is still set. The password page
     * opens with InvestContinue true. On failure the error goes to message 4 after three seconds.
     */
    private void investContinue() {
        PayService payService = new PayService(getResources().getString(R.string.UMBPAY_URL1), getResources().getString(R.string.UMBPAY_URL2), new SessionService(null) {
            @Override
            public String getToken() {
                return token;
            }

            @Override
            protected void init() {
            }
        });

        AsyncForm form = payService.investContinue(invest_id);

        form.then((asyncForm) -> {

                this.asyncForm = asyncForm;
                Gson gson = new Gson();
                String json = gson.toJson(form.formResult.extra_data);
                InvestExtraInfoBean info = gson.fromJson(json, InvestExtraInfoBean.class);
                Log.v("InvestInfoConfirmActivity", json);

                Log.v("InvestInfoConfirmActivity", "BigDecimal==========");
                Intent intent = new Intent();
                intent.setClass(InvestInfoConfirmActivity.this, ConfirmInvestDialogActivity.class);
                intent.putExtra("InvestExtraInfoBean", info);
                intent.putExtra("BANK_NAME", bank_name);
                intent.putExtra("InvestContinue", true);
            intent.putExtra("FROM_WHERE","NewsFrag");
                startActivity(intent);

        }, (formError) -> {
            this.formError = formError;
            Message message = new Message();
            message.what = 4;
            handler.sendMessageDelayed(message, 3000);
        });
    }

    /**
     * Background thread that, every 500 ms while the dealing dialog is showing, advances
     * mCurrentPosition through 0, 1, 2 and back to 0 and sends message 2. An interrupt skips that
     * step's advance but the message is still sent.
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
                    android.os.Message message = new android.os.Message();
                    message.what = 2;
                    handler.sendMessage(message);
                }
            }
        }).start();
    }

    /**
     * Dismisses the dialogs so none outlives the activity window, and clears pending handler
     * messages so a delayed code 3 or 4 does not run after destroy.
     */
    @Override
    protected void onDestroy() {
        // Called unconditionally, so each of these dialogs must have been created by initData.
        dialog2.dismiss();
        dialog.dismiss();
        dialog1.dismiss();
        dealingDialog.dismiss();
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        failureDialog.dismiss();
        super.onDestroy();

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Reports the page start and resume to MobclickAgent under TAG; onPause reports the matching
     * page end and pause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);

    }
}
