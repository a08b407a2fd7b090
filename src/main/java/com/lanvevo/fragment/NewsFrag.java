/*
 * Runs a screen for one newcomer loan. It loads the loan, builds an amount field and a seek bar
 * whose steps depend on how much of the loan is still open, and shows the projected interest and
 * the gain over a bank rate. The seek bar, the text watcher, the Enter key and the ticket button
 * all clamp the amount against 100, 10000 and the remaining amount, and most of them then call
 * moreInterestThanBank to refresh the income figures. The invest button's label chooses the
 * action: start an investment through PayService, resume an unpaid one, or add or remove a release
 * reminder. Background results come back through one Handler keyed by message codes, and Otto
 * events and a countdown timer trigger reloads. initData must run after view binding and injection
 * and before getDataByNet, because the listeners installed there use the dialogs, bounds and token
 * it prepares.
 */
package com.lanvevo.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.squareup.otto.Subscribe;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.lanvevo.BaseFragment;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.bean.BindAppNotifyResultBean;
import com.lanvevo.bean.CancelInvestResult;
import com.lanvevo.bean.CouponBean;
import com.lanvevo.bean.InvestExtraInfoBean;
import com.lanvevo.bean.InvestInfoResponseBean;
import com.lanvevo.bean.InvestSuccessResultBean;
import com.lanvevo.bean.LoanSummaryItemBean;
import com.lanvevo.bean.LoansBean;
import com.lanvevo.bean.MyAccountBean;
import com.lanvevo.bean.MyBankCardResultBean;
import com.lanvevo.bean.NewUserLoanResultBean;
import com.lanvevo.bean.NewsInvestEvent;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.bean.RewardBean;
import com.lanvevo.domain.User;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.AuthService;
import com.lanvevo.service.InvestService;
import com.lanvevo.service.ListPageService;
import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.PayService;
import com.lanvevo.service.SessionService;
import com.lanvevo.service.pay.AsyncForm;
import com.lanvevo.service.pay.FormError;
import com.lanvevo.ui.CommonWebActivity;
import com.lanvevo.ui.InvestInfoConfirmActivity;
import com.lanvevo.ui.InvestResultFailureActivity;
import com.lanvevo.ui.LoginActivity;
import com.lanvevo.ui.NewLoanMoreDetailsActivity;
import com.lanvevo.ui.UseInvestTicketActivity;
import com.lanvevo.util.DateUtil;
import com.lanvevo.util.DialogUtil;
import com.lanvevo.util.DisplayUtil;
import com.lanvevo.util.ErrorUtil;
import com.lanvevo.util.NetWorkUtil;
import com.lanvevo.util.PopupWindowUtil;
import com.lanvevo.util.ToastUtil;
import com.lanvevo.util.WXUtil;
import com.lanvevo.widgets.RushBuyCountDownTimerView;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class NewsFrag extends BaseFragment implements View.OnClickListener {

    /**
     * Request code used when the ticket chooser is started from the root fragment, and checked
     * again in onActivityResult.
     */
    public static final int REQUEST_CODE = 2000;
    public static final int SEEK_BAE_MAX_PROGRESS = 100;
    public static final int THUMB_SIZE = 20;
    public static final String TAG = "NewsFrag";
    private String token;
    private User user;
    /**
     * Index of the radio button lit in the processing dialog. The animation thread writes it and
     * the handler reads it on message 2; it cycles 0, 1, 2, 0.
     */
    private int mCurrentPosition = 0;
    /**
     * Loan id sent with the detail, ticket, payment and reminder-removal requests. It is taken
     * from the loaded loan only when the response has no unpaid investment.
     */
    private long id;
    private Animation animation;
    /**
     * Selected reward ticket id. 0 means no reward is selected, and the payment paths also treat
     * -1 as none when they build rewardId.
     */
    private long reward_id;
    /**
     * Selected coupon id, with the same 0 and -1 conventions as reward_id.
     */
    private long coupon_id;
    /**
     * Daily rate of the selected coupon. Callers pass it to moreInterestThanBank, which adds it to
     * the loan's daily rate; onActivityResult resets it to 0 before restoring a ticket.
     */
    private BigDecimal coupon_bigdecimal;
    private BigDecimal reward_bigdecimal;//使用的抵现券
    private String status;
    /**
     * True when the server says this user has already invested in a newcomer loan. The load then
     * shows only the exclusivity message and hides the invest button.
     */
    private boolean has_invest;
    /**
     * Mirrors the server's reminder flag. It is updated by the add and remove reminder responses
     * and passed to the detail screen.
     */
    private boolean has_add_notification;
    /**
     * Day base (360) for the first income estimate after a load. The bank comparison divides by
     * 365 instead.
     */
    private BigDecimal year;
    private CouponBean coupon;
    private RewardBean reward;
    private String rewardId;
    private double rewardAmount;
    /**
     * Extra interest from the selected coupon, computed as amount × days × coupon daily rate. It
     * is sent to the confirm screen as COUPON_TICKET.
     */
    private double couponAmount;
    private String couponId;
    /**
     * Amount still open in the loaded loan. This double feeds display formatting, and
     * un_invest_amount_bigdecimal holds the same value for comparisons.
     */
    private double un_invest_amount;
    private BigDecimal un_invest_amount_bigdecimal;
    /**
     * Amount covered by the seek bar's full range for the current band. The seek bar's max divides
     * it to give the amount per step; for example, 4000 over a max of 40 gives 100 per step.
     */
    private int progressAmount;
    /**
     * Server flag. When true, the invest button goes to login before anything else is checked.
     */
    private boolean need_login;
    /**
     * Invest days of the loaded loan. moreInterestThanBank multiplies by it, so it must be loaded
     * before that method runs.
     */
    private BigDecimal days_of_loan;
    /**
     * Annual bank rate from the load response. The comparison divides it by 365 per day.
     */
    private BigDecimal bank_interest;
    private BigDecimal annualized_rate;
    /**
     * Loan daily rate. moreInterestThanBank adds the coupon rate to it before multiplying by
     * amount and days.
     */
    private double daily_rate;
    private PopupWindow popupwindow;
    private IWXAPI api;
    /**
     * Counts down the payment window of an unpaid investment and reloads the loan when it ends.
     * onDestroy cancels it.
     */
    private CountDownTimer timer1;
    private CountDownTimer timer2;
    private MyAccountBean account;
    private String format_title;
    /**
     * Id of the pending investment. It comes from the unpaid-invest record or from a new form's
     * extra data, and investContniue resumes payment with it.
     */
    private long invest_id;
    private CountDownTimer timer3;
    private Dialog progressDialog;
    View dialogView;
    private int init_date_of_loan;
    /**
     * Latest successful payment form. Message 1 posts it on the bus with the NEW_INVEST_WITHHOLD
     * event.
     */
    private AsyncForm asyncForm;
    private String wx_app_id;
    /**
     * Whether the user has finished the risk questionnaire. When it is false and a token exists,
     * the invest button opens the questionnaire page.
     */
    private boolean hasRisk;
    /**
     * Trimmed amount captured when invest is pressed. getForm and invest() parse it later, so it
     * must be set before either runs.
     */
    private String investAmount;
    /**
     * Tells the confirm screen whether the form is a new investment (true) or a resumed payment
     * (false).
     */
    private boolean isNewForm;
    /**
     * Remaining amount compared with 10000 (1, 0 or -1), set on each load that has no unpaid
     * investment. It chooses which clamping rules apply to the amount.
     */
    private int compareResult = 0;
    /**
     * Remaining amount compared with 100. It is used with compareResult; when both are -1, no
     * clamp branch matches.
     */
    private int compareResult1 = 0;

    /**
     * QQ SDK entry point, created in initData from the tencent_app_id resource and used by the
     * share helpers.
     */
    public Tencent mTencent;
    /**
     * Used by the Enter-key handler to hide the soft keyboard.
     */
    private InputMethodManager inputMethodManager;
    private boolean is_use_coupon;
    @BindView(R.id.news_frag_progress)
    ImageView news_frag_progress;

    @BindView(R.id.news_frag_progress_text)
    ImageView news_frag_progress_text;

    @BindView(R.id.news_frag_progress_layout)
    View news_frag_progress_layout;

    @BindView(R.id.news_frag_content)
    View news_frag_content;

    @BindView(R.id.new_user_loan_annualized_rate0)
    TextView new_user_loan_annualized_rate0;

    @BindView(R.id.new_user_loan_annualized_rate1)
    TextView new_user_loan_annualized_rate1;

    @BindView(R.id.new_user_loan_period1)
    TextView new_user_loan_period1;

    @BindView(R.id.new_user_loan_period2)
    TextView new_user_loan_period2;

    @BindView(R.id.new_user_loan_seekbar)
    SeekBar new_user_loan_seekbar;

    @BindView(R.id.go_to_more_detail_info_)
    TextView go_to_more_detail_info_;

    @BindView(R.id.has_invest_full)
    TextView has_invest_full;

    @BindView(R.id.focus_on_other_loan)
    TextView focus_on_other_loan;

    @BindView(R.id.income_until_deadline)
    TextView income_until_deadline;

    @BindView(R.id.income_than_bank)
    TextView income_than_bank;

    @BindView(R.id.new_user_loan_input_money)
    EditText new_user_loan_input_money;

    @BindView(R.id.can_invest_max_amount)
    TextView can_invest_max_amount;

    @BindView(R.id.can_invest_min_amount)
    TextView can_invest_min_amount;

    @BindView(R.id.new_user_loan_invest_button)
    Button new_user_loan_invest_button;

    @BindView(R.id.has_no_new_user_loan_layout)
    View has_no_new_user_loan_layout;

    @BindView(R.id.new_user_loan_down_timer_layout)
    View new_user_loan_down_timer_layout;

    @BindView(R.id.new_user_loan_input_money_layout)
    View new_user_loan_input_money_layout;

    @BindView(R.id.new_user_loan_down_timer)
    RushBuyCountDownTimerView new_user_loan_down_timer;

    @BindView(R.id.invite_friend_invest_new_loan)
    TextView invite_friend_invest_new_loan;

    @BindView(R.id.new_user_loan_scrollview_content)
    PullToRefreshScrollView new_user_loan_scrollview_content;

    @BindView(R.id.news_loan_expectation_income_layout)
    View news_loan_expectation_income_layout;

    @BindView(R.id.news_loan_invest_no_pay_layout)
    View news_loan_invest_no_pay_layout;

    @BindView(R.id.has_no_pay_person_count_layout)
    View has_no_pay_person_count_layout;

    @BindView(R.id.has_no_pay_person_count1)
    TextView has_no_pay_person_count1;

    @BindView(R.id.has_no_pay_person_count2)
    TextView has_no_pay_person_count2;

    @BindView(R.id.news_loan_input_tips)
    TextView news_loan_input_tips;

    @BindView(R.id.news_loan_invest_no_pay_text)
    TextView news_loan_invest_no_pay_text;

    @BindView(R.id.news_loan_input_under_line)
    View news_loan_input_under_line;

    @BindView(R.id.new_user_loan_seekbar1)
    SeekBar new_user_loan_seekbar1;

    @BindView(R.id.alpha_bg)
    View alpha_bg;

    @BindView(R.id.use_invest_ticket_layout)
    View use_invest_ticket_layout;

    @BindView(R.id.news_user_can_invest_money1)
    TextView news_user_can_invest_money1;

    @BindView(R.id.news_user_can_invest_money2)
    TextView news_user_can_invest_money2;

    @BindView(R.id.use_offset_cash_ticket_text)
    TextView use_offset_cash_ticket_text;

    @BindView(R.id.use_offset_cash_ticket_button)
    TextView use_offset_cash_ticket_button;

    @BindView(R.id.use_offset_cash_ticket_more)
    ImageView use_offset_cash_ticket_more;

    /**
     * Ticket permissions from the loaded loan, forwarded to the ticket chooser as ALLOW_REWARD and
     * ALLOW_COUPON.
     */
    private boolean isAllowUseReward = true;
    private boolean isAllowUseCoupon = true;
    /**
     * Per-trade upper and lower limits, set to 10000 and 100 in initData and compared against by
     * every clamp path.
     */
    private BigDecimal bigDecimalMax;
    private BigDecimal bigDecimalMin;

    @Inject
    public NewsFrag() {
    }

    @Inject
    SessionService sessionService;

    /**
     * Service that supplies the newcomer loan for getNewUserLoanData.
     */
    @Inject
    ListPageService newUserLoanService;
    @Inject
    AuthService authService;
    @Inject
    MyAccountService myAccountService;

    /**
     * Supplies the ticket counts in getCouponCount and the cancel-investment call in getEventBus.
     */
    @Inject
    InvestService investService;

    /**
     * Registers with the WeChat SDK under wx_app_id. api must exist before shareWebToWx sends a
     * request, and initData calls this once.
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(getActivity(), wx_app_id, true);
        api.registerApp(wx_app_id);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding views comes first because initData and getDataByNet touch the bound fields.
        View view = inflater.inflate(R.layout.news_frag, container, false);
        ButterKnife.bind(this, view);
        // Injection must happen before initData, which reads sessionService straight away.
        App.cmpt(getActivity()).inject(this);
        // initData prepares the token, dialogs and bounds that the listeners installed by
        // getDataByNet depend on.
        initData();
        getDataByNet();
        return view;
    }

    /**
     * Starts a load when the network is on and installs the amount listeners. With no network, it
     * only shows the failure images, and tapping the progress layout calls it again.
     */
    public void getDataByNet() {
        if (NetWorkUtil.isNetOn(getActivity())) {
            // Spins the loading image at constant speed until the load response cancels the
            // animation.
            animation = AnimationUtils.loadAnimation(getActivity(), R.anim.progress);
            LinearInterpolator lin = new LinearInterpolator();
            animation.setInterpolator(lin);
            news_frag_progress_text.setImageResource(R.mipmap.loading_text);
            news_frag_progress.setImageResource(R.mipmap.loading);
            news_frag_progress.setAnimation(animation);
            animation.startNow();
            //获取新手标项目
            getNewUserLoanData(token);
            // Maps seek bar positions to amounts. Only user drags write the field, so a
            // programmatic setProgress from the clamp code does not loop back into the text.
            new_user_loan_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The fromUser guard stops the clamp code's own setProgress calls from
                    // rewriting the amount.
                    if (fromUser) {
                        // The top of the bar copies the max label, which holds the exact remaining
                        // amount (or 10000.00), rather than a multiple of the step. With 4500
                        // open, the last position gives the formatted 4500 instead of 4000.
                        if (progress == new_user_loan_seekbar.getMax()) {
                            new_user_loan_input_money.setText(can_invest_max_amount.getText().toString() + "");
                        } else if (progress == 0) {
                            new_user_loan_input_money.setText("100.00");
                        } else {
                            // Covers remaining amounts strictly between 100 and 1000. From 200
                            // upward each step adds 100: with 550 open the max is 4, so position 2
                            // gives 100 + 200 = 300.
                            if (un_invest_amount < 1000 && un_invest_amount > 100) {
                                // Between 100 and 200 each step adds 1. With 150 open the max is
                                // 50, so position 30 gives 130.
                                if (un_invest_amount < 200 && un_invest_amount > 100) {
                                    new_user_loan_input_money.setText("" + (100 + progress));
                                } else {
                                    new_user_loan_input_money.setText((100 + (progress * 100)) + "");
                                }
                            } else {
                                // Other bands use the step progressAmount / max, rounded to 2
                                // decimals with mode 4 (HALF_UP). With 4500 open that is 4000 / 40
                                // = 100.00, so position 25 gives 2500.00.
                                BigDecimal Div = new BigDecimal(progressAmount).divide(new BigDecimal(new_user_loan_seekbar.getMax()), 2, 4);
                                BigDecimal multiply = new BigDecimal(progress).multiply(Div);
                                String s = String.valueOf(progress / 100) + "." + String.valueOf(progress % 100);
                                Log.v(TAG, "progress==" + progress);
                                new_user_loan_input_money.setText(multiply.toString());
                                Log.v(TAG, "SeekBar onProgressChanged" + progress);
                            }
                        }
                        // setText leaves the cursor at the start, so the cursor is moved to the
                        // end to keep typing at the tail. An EditText's text is Editable and so
                        // Spannable, which makes the cast hold.
                        CharSequence text = new_user_loan_input_money.getText();
                        if (text != null) {
                            Spannable spanText = (Spannable) text;
                            Selection.setSelection(spanText, text.length());
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                // When a drag ends, drops a coupon whose minimum is no longer met and recomputes
                // the reward deduction for the new amount.
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    Log.v(TAG, "annualized_rate==" + String.valueOf(annualized_rate));
                    Log.v(TAG, "bank_interest==" + String.valueOf(bank_interest));
                    Log.v(TAG, "days_of_loan==" + String.valueOf(days_of_loan));
                    Log.v(TAG, "new_user_loan_input_money.getText().toString()==" + new_user_loan_input_money.getText().toString());
                    Log.v(TAG, coupon_bigdecimal + "coupon_bigdecimal");
                    Log.v(TAG, new_user_loan_input_money.getText().toString() + "new_user_loan_input_money");
                    // Parses the field as a plain decimal. Every drag result is written without
                    // grouping commas for this reason.
                    BigDecimal inputAmount = new BigDecimal(new_user_loan_input_money.getText().toString().trim());
                    if (coupon != null) {
                        // Below the coupon's minimum, both tickets are cleared and the label
                        // reset. For example, a coupon with a 500 minimum is dropped at 300.
                        if (inputAmount.compareTo(new BigDecimal(coupon.getMinamount())) == -1) {
                            use_offset_cash_ticket_text.setText("使用投资券");
                            use_offset_cash_ticket_button.setVisibility(View.INVISIBLE);
                            moreInterestThanBank(new BigDecimal(0));
                            reward_id = 0;
                            coupon_id = 0;
                            reward = null;
                            coupon = null;
                        } else {
                            moreInterestThanBank(coupon_bigdecimal);
                        }
                    } else {
                        moreInterestThanBank(new BigDecimal(0));
                    }
                    // A reward without a percentage limit deducts its full face value. With a
                    // limit, it deducts amount × limit, capped at the face value.
                    if (reward != null) {
                        if (reward.getPercentage_limit() == null) {
                            use_offset_cash_ticket_text.setText("使用抵现券抵扣" + DisplayUtil.getAssetTotalAmount(reward.getAmount()) + "元");
                            rewardAmount = reward.getAmount();
                        } else {
                            BigDecimal rewardAmount_bigdecimal = new BigDecimal(reward.getAmount());
                            BigDecimal percent = inputAmount.multiply(new BigDecimal(reward.getPercentage_limit().doubleValue()));
                            // For example, 1000 × 0.01 = 10 is below a face value of 20, so 10 is
                            // deducted; at 3000 the result 30 is capped to 20.
                            if (percent.compareTo(rewardAmount_bigdecimal) == 1 || percent.compareTo(rewardAmount_bigdecimal) == 0) {
                                percent = rewardAmount_bigdecimal;
                            }
                            rewardAmount = percent.doubleValue();
                            use_offset_cash_ticket_text.setText("使用抵现券抵扣" + DisplayUtil.getAssetTotalAmount(percent.doubleValue()) + "元");
                        }
                    }
                }
            });
            // Pull-to-refresh reloads with the cached token. The load response completes the
            // refresh in both its success and its error path.
            new_user_loan_scrollview_content.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
                @Override
                public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                    //获取新手标项目
                    getNewUserLoanData(token);
                }
            });
            // Cleans leading characters and then asks the handler to check the amount against the
            // limits. The check goes through message 5, not inline.
            new_user_loan_input_money.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String inputString = s.toString();
                    // A leading dot empties the field. A leading zero not followed by a dot is
                    // removed; the edit fires the watcher again, so "007" becomes "07" and then
                    // "7".
                    if (inputString.startsWith(".")) {
                        s.clear();
                    } else if (inputString.startsWith("0") && !inputString.startsWith("0.")) {
                        s.delete(0, 1);
                    }
                    // Tests the text captured before the clean-up. moreInterestThanBank rereads
                    // the field and shows 0.00 if the field is now empty.
                    if (!TextUtils.isEmpty(inputString)) {
                        moreInterestThanBank(coupon_bigdecimal);
                    }
                    // Message 5 runs the clamp. When the clamp rewrites the text, the watcher
                    // sends another message 5, which then sees an in-range value and stops.
                    Message m = new Message();
                    m.what = 5;
                    handler.sendMessage(m);
                }
            });
            // Enter commits the typed amount: it trims a trailing dot, clamps to the limits, moves
            // the seek bar to match and re-evaluates the tickets. Android calls OnKeyListener for
            // both key-down and key-up, so the block runs twice per press; the second pass sees
            // already-clamped text.
            new_user_loan_input_money.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        //强制隐藏键盘
                        if (inputMethodManager.isActive() && getActivity().getCurrentFocus() != null) {
                            if (getActivity().getCurrentFocus().getWindowToken() != null) {
                                inputMethodManager.hideSoftInputFromWindow(new_user_loan_input_money.getWindowToken(), 0);
                            }
                        }
                        String s = new_user_loan_input_money.getText().toString().trim();
                        if (!TextUtils.isEmpty(s)) {
                            // Drops a trailing dot so that "250." parses as 250.
                            if (s.endsWith(".")) {
                                s = s.substring(0, s.length() - 1);
                                new_user_loan_input_money.setText(s);
                            }
                            BigDecimal input_money = new BigDecimal(s);
                            // Case where at least 10000 is open: the 10000 and 100 bounds apply,
                            // and the step is 10000 / 100 = 100 exactly.
                            if (compareResult == 1 || compareResult == 0) {
                                if (input_money.compareTo(bigDecimalMax) == 1) {
                                    new_user_loan_seekbar.setProgress(100);
                                    new_user_loan_input_money.setText("10000.00");
                                    ToastUtil.showToast(getActivity(), "投资金额需小于等于项目可投金额", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                } else if (input_money.compareTo(bigDecimalMin) == -1) {
                                    new_user_loan_seekbar.setProgress(0);
                                    new_user_loan_input_money.setText("100.00");
                                    ToastUtil.showToast(getActivity(), "新手项目单笔投资限额100-1000元", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                } else if (input_money.compareTo(bigDecimalMin) == 0) {
                                    new_user_loan_seekbar.setProgress(0);
                                    new_user_loan_input_money.setText("100.00");
                                } else {
                                    // The plain divide succeeds because 10000 / 100 terminates.
                                    // For example, 2550 / 100 = 25.5, and intValue gives position
                                    // 25.
                                    BigDecimal Div = new BigDecimal(progressAmount).divide(new BigDecimal(new_user_loan_seekbar.getMax()));
                                    int i = input_money.divide(Div).intValue();
                                    new_user_loan_seekbar.setProgress(i);
                                }
                            } else if (compareResult == -1 && (compareResult1 == 1 || compareResult1 == 0)) {
                                // Resets an amount above the remaining one to the remaining
                                // amount, formatted with the grouping commas removed.
                                if (un_invest_amount_bigdecimal != null && input_money.compareTo(un_invest_amount_bigdecimal) == 1) {
                                    new_user_loan_input_money.setText(DisplayUtil.getAssetTotalAmount(un_invest_amount).replace(",", ""));
                                    ToastUtil.showToast(getActivity(), "投资金额需小于等于项目可投金额", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                } else if (input_money.compareTo(bigDecimalMin) == -1) {
                                    new_user_loan_input_money.setText("100.00");
                                    ToastUtil.showToast(getActivity(), "新手项目100元起投", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                } else if (input_money.compareTo(bigDecimalMin) == 0) {
                                    new_user_loan_input_money.setText("100.00");
                                    new_user_loan_seekbar.setProgress(0);
                                } else {
                                    // the step per seek bar unit may not be a terminating decimal here
                                    BigDecimal Div = new BigDecimal(progressAmount).divide(new BigDecimal(new_user_loan_seekbar.getMax()), MathContext.DECIMAL64);
                                    int i = input_money.divide(Div, MathContext.DECIMAL64).intValue();
                                    new_user_loan_seekbar.setProgress(i);
                                }
                            }

                            // Re-evaluates the tickets for the committed amount with the same
                            // rules as the end of a drag.
                            if (coupon != null) {
                                if (input_money.compareTo(new BigDecimal(coupon.getMinamount())) == -1) {
                                    use_offset_cash_ticket_text.setText("使用投资券");
                                    use_offset_cash_ticket_button.setVisibility(View.INVISIBLE);
                                    moreInterestThanBank(new BigDecimal(0));
                                    reward_id = 0;
                                    coupon_id = 0;
                                    reward = null;
                                    coupon = null;
                                } else {
                                    moreInterestThanBank(coupon_bigdecimal);
                                }
                            } else {
                                moreInterestThanBank(new BigDecimal(0));
                            }
                            if (reward != null) {
                                if (reward.getPercentage_limit() == null) {
                                    use_offset_cash_ticket_text.setText("使用抵现券抵扣" + DisplayUtil.getAssetTotalAmount(reward.getAmount()) + "元");
                                    rewardAmount = reward.getAmount();
                                } else {
                                    BigDecimal rewardAmount_bigdecimal = new BigDecimal(reward.getAmount());
                                    BigDecimal percent = input_money.multiply(new BigDecimal(reward.getPercentage_limit().doubleValue()));
                                    if (percent.compareTo(rewardAmount_bigdecimal) == 1 || percent.compareTo(rewardAmount_bigdecimal) == 0) {
                                        percent = rewardAmount_bigdecimal;
                                    }
                                    rewardAmount = percent.doubleValue();
                                    use_offset_cash_ticket_text.setText("使用抵现券抵扣" + DisplayUtil.getAssetTotalAmount(percent.doubleValue()) + "元");
                                }
                            }
                        } else {
                            // An empty field on Enter is filled with the 100 minimum. The tickets
                            // are then checked against 100 instead of a parsed amount.
                            new_user_loan_input_money.setText("100.00");
                            if (coupon != null) {
                                if (bigDecimalMin.compareTo(new BigDecimal(coupon.getMinamount())) == -1) {
                                    use_offset_cash_ticket_text.setText("使用投资券");
                                    use_offset_cash_ticket_button.setVisibility(View.INVISIBLE);
                                    moreInterestThanBank(new BigDecimal(0));
                                    reward_id = 0;
                                    coupon_id = 0;
                                    reward = null;
                                    coupon = null;
                                } else {
                                    moreInterestThanBank(coupon_bigdecimal);
                                }
                            } else {
                                moreInterestThanBank(new BigDecimal(0));
                            }
                            if (reward != null) {
                                if (reward.getPercentage_limit() == null) {
                                    use_offset_cash_ticket_text.setText("使用抵现券抵扣" + DisplayUtil.getAssetTotalAmount(reward.getAmount()) + "元");
                                } else {
                                    BigDecimal rewardAmount_bigdecimal = new BigDecimal(reward.getAmount());
                                    BigDecimal percent = bigDecimalMin.multiply(new BigDecimal(reward.getPercentage_limit().doubleValue()));
                                    if (percent.compareTo(rewardAmount_bigdecimal) == 1 || percent.compareTo(rewardAmount_bigdecimal) == 0) {
                                        percent = rewardAmount_bigdecimal;
                                    }
                                    use_offset_cash_ticket_text.setText("使用抵现券抵扣" + DisplayUtil.getAssetTotalAmount(percent.doubleValue()) + "元");
                                }
                            }
                        }
                        CharSequence text = new_user_loan_input_money.getText();
                        if (text != null) {
                            Spannable spanText = (Spannable) text;
                            Selection.setSelection(spanText, text.length());
                        }
                        // Returning true consumes Enter, so the EditText does not also handle it.
                        return true;
                    }
                    return false;
                }
            });
            // The failure dialog's only button closes it. The dialog is shown by message 4 for
            // operation errors.
            invest_failure_dialog_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });
        } else {
            // With no network, no load is sent; the failure images invite a tap that calls this
            // method again.
            news_frag_progress.setImageResource(R.mipmap.loading_failure_pic);
            news_frag_progress_text.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    /**
     * Handler created with the looper of the thread that builds the fragment. Payment callbacks
     * and the animation thread send it codes: 1 for form ready, 2 for animation tick, 4 for form
     * error, 5 for the amount check.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs after the confirm screen has been started. It closes the processing dialog,
            // publishes the form, then reloads so the screen shows the new unpaid investment.
            if (msg.what == 1) {
                if (dealingDialog.isShowing()) {
                    dealingDialog.dismiss();
                }
                bus.post(new ObjectEvent("NEW_INVEST_WITHHOLD", asyncForm));
                //更新新手标
                getNewUserLoanData(token);
            } else if (msg.what == 2) {
                // Lights the next radio button. This is done here because the animation thread may
                // not touch views.
                RadioButton radioButton = (RadioButton) rg.getChildAt(mCurrentPosition);
                radioButton.setChecked(true);
            } else if (msg.what == 4) {
                if (dealingDialog.isShowing()) {
                    dealingDialog.dismiss();
                }
                if (formError != null) {
                    if ("operation-error".equals(formError.getName())) {
                        dialog.show();
                        invest_failure_reason.setText(formError.getMsg());
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), InvestResultFailureActivity.class);
                        intent.putExtra("ERROR", formError);
                        intent.putExtra("INVEST_AMOUNT", new_user_loan_input_money.getText().toString().trim());
                        startActivity(intent);
                    }
                }
            } else if (msg.what == 5) {
                String s = new_user_loan_input_money.getText().toString().trim();
                if (!TextUtils.isEmpty(s)) {
                    BigDecimal input_money = new BigDecimal(s);
                    // Above 10000 open, the cap is the per-trade 10000.
                    if (un_invest_amount_bigdecimal.compareTo(bigDecimalMax) == 1) {
                        if (input_money.compareTo(bigDecimalMax) == 1) {
                            ToastUtil.showToast(getActivity(), "新手单笔投资限额100-10000元", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                            new_user_loan_input_money.setText("10000.00");
                            CharSequence text = new_user_loan_input_money.getText();
                            if (text != null) {
                                Spannable spanText = (Spannable) text;
                                Selection.setSelection(spanText, text.length());
                            }
                        }
                    } else if (un_invest_amount_bigdecimal.compareTo(bigDecimalMin) == -1) {

                    } else {
                        // Compares against the remaining amount rounded to 2 decimals. With
                        // 4500.456 open, 4500.46 passes and 4500.47 is reset.
                        if (input_money.compareTo(un_invest_amount_bigdecimal.setScale(2, RoundingMode.HALF_UP)) == 1) {
                            ToastUtil.showToast(getActivity(), "投资金额需小于等于项目可投金额", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                            new_user_loan_input_money.setText(DisplayUtil.getAssetTotalAmount(un_invest_amount).replace(",", ""));
                            CharSequence text = new_user_loan_input_money.getText();
                            if (text != null) {
                                Spannable spanText = (Spannable) text;
                                Selection.setSelection(spanText, text.length());
                            }
                        }
                    }
                }
            }
        }
    };
    /**
     * Last loaded loan. It is null until the first successful load, which is why the share buttons
     * check it.
     */
    private LoansBean newuser_loan;
    private Button cancel_share;
    /**
     * Error from the last failed payment form, read by message 4.
     */
    private FormError formError;
    private TextView invest_failure_reason;
    private TextView invest_failure_dialog_button;
    /**
     * Processing dialog. The animation thread loops while it is showing, and messages 1 and 4
     * close it.
     */
    private Dialog dealingDialog;
    /**
     * Failure dialog for operation-errors, with a reason text and a close button.
     */
    private Dialog dialog;
    /**
     * Radio group inside the processing dialog, stepped by message 2.
     */
    private RadioGroup rg;

    /**
     * Keeps at most DECIMAL_DIGITS digits after the dot by trimming the inserted text when the
     * cursor is in the fraction. Returning null accepts the insertion unchanged.
     */
    InputFilter lengthfilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // An empty source is a deletion, which is always allowed.
            if ("".equals(source.toString())) {
                return null;
            }
            // split drops trailing empty strings, so "12." has one part and digits typed after its
            // dot are accepted.
            String destParts[] = dest.toString().split("\\.");
            if (destParts.length > 1 && dstart > destParts[0].length()) {
                // Checked only when inserting after the integer part. With "12.34" present, typing
                // at the end gives size 2 + 1 - 2 = 1, so one character is cut and nothing is
                // inserted; with "12.3" the size is 0 and the digit is accepted.
                int size = destParts[1].length() + 1 - DECIMAL_DIGITS;
                if (size > 0) {
                    return source.subSequence(start, end - size);
                }
            }
            return null;
        }
    };

    /**
     * One-time setup. It reads the session, prepares the share popup, dialogs and bounds, and
     * attaches the decimal filter to the amount field.
     */
    private void initData() {
        // Caches the token. The invest, reminder, event and coupon paths read it again from the
        // session before using it.
        token = sessionService.getToken();
        user = sessionService.getUser();
        // Both ticket values start at zero, so moreInterestThanBank can add coupon_bigdecimal
        // before any ticket is chosen.
        coupon_bigdecimal = new BigDecimal(0);
        reward_bigdecimal = new BigDecimal(0);
        mTencent = Tencent.createInstance(getResources().getString(R.string.tencent_app_id), getActivity());
        wx_app_id = getResources().getString(R.string.wx_app_id);
        regToWx();
        // Per-trade limits used by all clamp paths. getNewUserLoanData builds its own local copies
        // with the same values.
        bigDecimalMax = new BigDecimal(10000);
        bigDecimalMin = new BigDecimal(100);
        // The share popup is inflated once and reused. The invite button only shows it, and the
        // share buttons dismiss it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.loan_share_layout, null);
        View loan_share_micro_msg = view.findViewById(R.id.loan_share_micro_msg);
        View loan_share_friend_circle = view.findViewById(R.id.loan_share_friend_circle);
        View loan_share_qq = view.findViewById(R.id.loan_share_qq);
        cancel_share = (Button) view.findViewById(R.id.cancel_share);
        popupwindow = PopupWindowUtil.showCamerPopupWindow(view);
        // However the popup closes, the dimmed backdrop is hidden again.
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(false);
            }
        });
        loan_share_micro_msg.setOnClickListener(this);
        loan_share_friend_circle.setOnClickListener(this);
        loan_share_qq.setOnClickListener(this);
        cancel_share.setOnClickListener(this);
        new_user_loan_seekbar.getThumbOffset();
        // 360-day base used only for the first income estimate after a load.
        year = new BigDecimal(360);
        LayoutInflater inflater1 = LayoutInflater.from(getActivity());
        View view3 = inflater1.inflate(R.layout.dialog_content_view3, null);
        rg = (RadioGroup) view3.findViewById(R.id.dealing_dialog_rg);
        // Processing dialog shown during payment calls. Its radio group is stepped by the
        // animation thread through the handler.
        dealingDialog = DialogUtil.getResultDialog(getActivity(), view3);
        View view1 = inflater1.inflate(R.layout.invest_failure_dialog, null);
        invest_failure_reason = (TextView) view1.findViewById(R.id.invest_failure_reason);
        invest_failure_dialog_button = (TextView) view1.findViewById(R.id.invest_failure_dialog_button);
        dialog = DialogUtil.getDialog(getActivity(), view1);
        // Attaching the filter here, before any load sets text, keeps every typed value at two
        // decimals or fewer.
        new_user_loan_input_money.setFilters(new InputFilter[]{lengthfilter});
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Gives the amount field focus so the Enter key handler receives keys without a tap.
        new_user_loan_input_money.requestFocus();
        dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_content_view, null);
        // Small dialog shown while a reminder is being added or removed.
        progressDialog = DialogUtil.getLoginDialog(getActivity(), dialogView);
    }

    /**
     * Shows or hides the translucent overlay behind the share popup.
     */
    public void setBackgroundAlpha(boolean showWindow) {
        if (showWindow)
            alpha_bg.setVisibility(View.VISIBLE);
        else
            alpha_bg.setVisibility(View.GONE);
    }

    /**
     * Click router for the loan views. Both detail links open the detail screen, the ticket row
     * opens the chooser after the amount passes the clamp, and the invest button acts by its
     * current label.
     */
    @OnClick(value = {R.id.go_to_more_detail_info_, R.id.new_user_loan_invest_button, R.id.invite_friend_invest_new_loan, R.id.news_frag_progress_layout, R.id.use_offset_cash_ticket_button, R.id.use_invest_ticket_layout, R.id.go_to_more_detail_info})
    void invest(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // When the invest button shows the pay-now label, the detail screen gets PAY_STATUS so
            // it can offer payment.
            case R.id.go_to_more_detail_info_:
                intent.putExtra("id", id);
                intent.putExtra("LOAN_STATUS", status);
                intent.putExtra("HAS_INVEST", has_invest);
                intent.putExtra("FROM_WHERE", "NewsFrag");
                intent.putExtra("HAS_ADD_NOTIFICATION", has_add_notification);
                intent.setClass(getActivity(), NewLoanMoreDetailsActivity.class);
                if (new_user_loan_invest_button.getVisibility() == View.VISIBLE) {
                    if ("立即付款".equals(new_user_loan_invest_button.getText().toString())) {
                        intent.putExtra("PAY_STATUS", true);
                    }
                }
                startActivity(intent);
                break;
            case R.id.use_invest_ticket_layout:
                // The chooser needs an amount to rate tickets against, so an empty field stops
                // here with a prompt.
                if ("".equals(new_user_loan_input_money.getText().toString().trim())) {
                    ToastUtil.showToast(getActivity(), "请输入投资金额", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    return;
                } else {
                    BigDecimal input = new BigDecimal(new_user_loan_input_money.getText().toString().trim());
                    // Same bounds as the Enter key. Out-of-range amounts are corrected and shown
                    // without opening the chooser.
                    if (compareResult == 1 || compareResult == 0) {
                        if (input.compareTo(bigDecimalMax) == 1) {
                            new_user_loan_seekbar.setProgress(100);
                            new_user_loan_input_money.setText("10000.00");
                            ToastUtil.showToast(getActivity(), "投资金额需小于等于项目可投金额", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                            CharSequence text = new_user_loan_input_money.getText();
                            if (text != null) {
                                Spannable spanText = (Spannable) text;
                                Selection.setSelection(spanText, text.length());
                            }
                            return;
                        } else if (input.compareTo(bigDecimalMin) == -1) {
                            new_user_loan_seekbar.setProgress(0);
                            new_user_loan_input_money.setText("100.00");
                            ToastUtil.showToast(getActivity(), "新手项目单笔投资限额100-1000元", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                            CharSequence text = new_user_loan_input_money.getText();
                            if (text != null) {
                                Spannable spanText = (Spannable) text;
                                Selection.setSelection(spanText, text.length());
                            }
                            return;
                        } else {
                            intent.setClass(getActivity(), UseInvestTicketActivity.class);
                            intent.putExtra("LOAN_ID", id);
                            intent.putExtra("INVEST_AMOUNT", new_user_loan_input_money.getText().toString().trim());
                            intent.putExtra("INVEST_PERIOD", String.valueOf(newuser_loan.getInvest_days()));
                            intent.putExtra("ALLOW_REWARD", isAllowUseReward);
                            intent.putExtra("ALLOW_COUPON", isAllowUseCoupon);
                            // The current selection is sent so the chooser can preselect it. A
                            // reward takes precedence when both are set.
                            if (reward != null) {
                                intent.putExtra("TICKET_TYPE", "REWARD");
                                intent.putExtra("TICKET_ID", reward_id);
                                intent.putExtra("TICKET", reward);
                            } else if (coupon != null) {
                                intent.putExtra("TICKET_TYPE", "COUPON");
                                intent.putExtra("TICKET_ID", coupon_id);
                                intent.putExtra("TICKET", coupon);
                            } else {
                                // With no selection, an empty type and an empty id string are
                                // sent.
                                intent.putExtra("TICKET_TYPE", "");
                                intent.putExtra("TICKET_ID", "");
                            }
                            // Started from the outermost parent fragment with REQUEST_CODE;
                            // onActivityResult reads the chosen ticket when it returns.
                            getRootFragment().startActivityForResult(intent, REQUEST_CODE);
                        }
                    } else if (compareResult == -1 && (compareResult1 == 1 || compareResult1 == 0)) {
                        if (un_invest_amount_bigdecimal != null && input.compareTo(un_invest_amount_bigdecimal) == 1) {
                            new_user_loan_input_money.setText(DisplayUtil.getAssetTotalAmount(un_invest_amount).replace(",", ""));
                            ToastUtil.showToast(getActivity(), "投资金额需小于等于项目可投金额", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                            CharSequence text = new_user_loan_input_money.getText();
                            if (text != null) {
                                Spannable spanText = (Spannable) text;
                                Selection.setSelection(spanText, text.length());
                            }
                            return;
                        } else if (input.compareTo(bigDecimalMin) == -1) {
                            new_user_loan_input_money.setText("100.00");
                            ToastUtil.showToast(getActivity(), "新手项目100元起投", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                            CharSequence text = new_user_loan_input_money.getText();
                            if (text != null) {
                                Spannable spanText = (Spannable) text;
                                Selection.setSelection(spanText, text.length());
                            }
                        } else {
                            intent.setClass(getActivity(), UseInvestTicketActivity.class);
                            intent.putExtra("LOAN_ID", id);
                            intent.putExtra("INVEST_AMOUNT", new_user_loan_input_money.getText().toString().trim());
                            intent.putExtra("INVEST_PERIOD", String.valueOf(newuser_loan.getInvest_days()));
                            intent.putExtra("ALLOW_REWARD", isAllowUseReward);
                            intent.putExtra("ALLOW_COUPON", isAllowUseCoupon);
                            if (reward != null) {
                                intent.putExtra("TICKET_TYPE", "REWARD");
                                intent.putExtra("TICKET_ID", reward_id);
                                intent.putExtra("TICKET", reward);
                            } else if (coupon != null) {
                                intent.putExtra("TICKET_TYPE", "COUPON");
                                intent.putExtra("TICKET_ID", coupon_id);
                                intent.putExtra("TICKET", coupon);
                            } else {
                                intent.putExtra("TICKET_TYPE", "");
                                intent.putExtra("TICKET_ID", "");
                            }
                            getRootFragment().startActivityForResult(intent, REQUEST_CODE);
                        }
                    }
                }
                break;
            // Removing the ticket resets the label, hides this button and recomputes income
            // without a coupon rate.
            case R.id.use_offset_cash_ticket_button:
                use_offset_cash_ticket_text.setText("使用投资券");
                use_offset_cash_ticket_button.setVisibility(View.INVISIBLE);
                moreInterestThanBank(new BigDecimal("0"));
                reward_id = 0;
                coupon_id = 0;
                reward = null;
                coupon = null;
                break;
            // Same as the other detail link, but it also passes INVEST_ID so the detail screen can
            // resume the unpaid investment.
            case R.id.go_to_more_detail_info:
                intent.putExtra("id", id);
                intent.putExtra("LOAN_STATUS", status);
                intent.putExtra("HAS_INVEST", has_invest);
                intent.putExtra("FROM_WHERE", "NewsFrag");
                intent.putExtra("HAS_ADD_NOTIFICATION", has_add_notification);
                intent.setClass(getActivity(), NewLoanMoreDetailsActivity.class);
                if (new_user_loan_invest_button.getVisibility() == View.VISIBLE) {
                    if ("立即付款".equals(new_user_loan_invest_button.getText().toString())) {
                        intent.putExtra("INVEST_ID", invest_id);
                        intent.putExtra("PAY_STATUS", true);
                    }
                }
                startActivity(intent);
                break;
            // Shows the share popup at the bottom of the window that holds cancel_share, unless it
            // is already open.
            case R.id.invite_friend_invest_new_loan:
                if (!popupwindow.isShowing()) {
                    popupwindow.setAnimationStyle(R.style.popupAnimation);
                    popupwindow.setOutsideTouchable(false);
                    popupwindow.showAtLocation(cancel_share, Gravity.BOTTOM, 0, 0);// 设置popupWindow显示的位置
                    setBackgroundAlpha(true);
                }
                break;
            // The button's text is its state; it is set by getNewUserLoanData and the reminder
            // callbacks, and each label has its own branch below.
            case R.id.new_user_loan_invest_button:
                if (need_login) {
                    Intent intent1 = new Intent();
                    intent1.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent1);
                    getActivity().overridePendingTransition(R.anim.login_activity_in, R.anim.no_exit_anim);
                    break;
                }
                token = sessionService.getToken();
                // A logged-in user without the questionnaire is sent to the web questionnaire
                // first. Without a token, the flow continues to the label branch, which sends the
                // user to login.
                if (!TextUtils.isEmpty(token) && !hasRisk) {
                    Intent intent4 = new Intent();
                    String riskAssessmentUrl = getResources().getString(R.string.site_url) + "/account-label/mobile-questionnaire-confirm";
                    intent4.setClass(getActivity(), CommonWebActivity.class);
                    intent4.putExtra("REFER_URL", riskAssessmentUrl);
                    startActivity(intent4);
                } else {
                Button button = (Button) view;
                // Invest now: validate the amount, then check the balance or go to confirmation.
                if ("立即投资".equals(button.getText())) {
                    user = sessionService.getUser();
                    investAmount = new_user_loan_input_money.getText().toString().trim();
                    if (TextUtils.isEmpty(investAmount)) {
                        Toast.makeText(getActivity(), "请输入投资金额", Toast.LENGTH_LONG).show();
                        return;
                    }
                    BigDecimal input_money = new BigDecimal(investAmount);
                    // Enforces the same bounds as the Enter key, but only reports the problem and
                    // leaves the amount unchanged.
                    if (compareResult == 1 || compareResult == 0) {
                        if (input_money.compareTo(bigDecimalMax) == 1) {
                            ToastUtil.showToast(getActivity(), "新手项目最多投资10,000", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                            return;
                        } else if (input_money.compareTo(bigDecimalMin) == -1) {
                            ToastUtil.showToast(getActivity(), "新手项目最少投资100元", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                            return;
                        }
                    } else if (compareResult == -1 && (compareResult1 == 1 || compareResult1 == 0)) {
                        if (un_invest_amount_bigdecimal != null && input_money.compareTo(un_invest_amount_bigdecimal) == 1) {
                            ToastUtil.showToast(getActivity(), "当前项目仅剩" + un_invest_amount + "元可投", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                            return;
                        } else if (input_money.compareTo(bigDecimalMin) == -1) {
                            ToastUtil.showToast(getActivity(), "新手项目最少投资100元", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                            return;
                        }
                    }
                    // Decides the route by the user's pay flag. Without a session user, or when
                    // the flag is false, the confirm screen opens in DEDUCT mode with no balance
                    // check; otherwise getForm checks the balance.
                    if (!TextUtils.isEmpty(token)) {
                        if (user == null || !user.isHas_umbpay()) {
                            intent.putExtra("INVEST_AMOUNT", new_user_loan_input_money.getText().toString());
                            // The confirm screen gets the deduction and coupon interest only for
                            // ticket ids that are set; otherwise it gets 0.00.
                            if (reward_id != 0) {
                                intent.putExtra("INVEST_TICKET", rewardAmount);
                            } else {
                                intent.putExtra("INVEST_TICKET", 0.00);
                            }
                            if (coupon_id != 0) {
                                intent.putExtra("COUPON_TICKET", couponAmount);
                            } else {
                                intent.putExtra("COUPON_TICKET", 0.00);
                            }
                            intent.putExtra("INCOME_UNTIL_DEADLINE", income_until_deadline.getText());
                            intent.putExtra("FORMAT_TITLE", format_title);
                            intent.putExtra("PAYMENT_MODE", "DEDUCT");
                            intent.putExtra("LOAN_ID", id);
                            intent.putExtra("REWARD_ID", reward_id);
                            intent.putExtra("COUPON_ID", coupon_id);
                            intent.setClass(getActivity(), InvestInfoConfirmActivity.class);
                            startActivity(intent);
                        } else {
                            getForm();
                        }
                    } else {
                        intent.setClass(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.login_activity_in, R.anim.no_exit_anim);
                    }
                } else if ("立即付款".equals(button.getText())) {
                    investContniue();
                } else if ("添加发布提醒".equals(button.getText())) {
                    // Add reminder: an empty token sends the user to login. If JPush is stopped, a
                    // dialog that only closes itself is shown and no request is sent.
                    token = sessionService.getToken();
                    if ("".equals(token)) {
                        intent.setClass(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        return;
                    }
                    if (JPushInterface.isPushStopped(getActivity())) {
                        View push_dialog_view = LayoutInflater.from(getActivity()).inflate(R.layout.push_dialog, null);
                        final TextView open_push_button = (TextView) push_dialog_view.findViewById(R.id.open_push_button);
                        final Dialog open_push_dialog = DialogUtil.getDialog(getActivity(), push_dialog_view);
                        if (open_push_dialog != null) {
                            open_push_dialog.show();
                            open_push_button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    open_push_dialog.dismiss();

                                }
                            });
                        }

                    } else {
                        progressDialog.show();
                        // Registers the reminder for the loaded loan's id. Removal uses the id
                        // field instead.
                        authService.registerLoanNotify("android", token, String.valueOf(newuser_loan.getId()), OnResult.on(getActivity(), new OnResult.Success<BindAppNotifyResultBean>() {
                            @Override
                            public void success(BindAppNotifyResultBean registerResultBean, Response response) {
                                progressDialog.dismiss();
                                // On success, the button switches to the cancel-reminder label and
                                // style. Any other result keeps the flag false.
                                if (registerResultBean.error == null && registerResultBean.isSuccess()) {
                                    new_user_loan_invest_button.setText("取消发布提醒");
                                    new_user_loan_invest_button.setBackgroundResource(R.drawable.add_remind_tips_bg);
                                    new_user_loan_invest_button.setTextColor(Color.rgb(253, 149, 95));
                                    ToastUtil.addRemindTips(getActivity());
                                    has_add_notification = true;
                                } else {
                                    ToastUtil.showToast(getActivity(), "添加提醒失败", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                    has_add_notification = false;
                                }
                            }
                        }, new OnResult.Failure() {
                            @Override
                            public void failure(Context context, RetrofitError error) {
                                has_add_notification = false;
                                progressDialog.dismiss();
                                ToastUtil.showToast(context, "网络断开，请检查您的网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                            }
                        }));
                    }
                } else if ("取消发布提醒".equals(button.getText())) {

                    View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.cancel_push_tips_dialog, null);
                    TextView cancel_push_tips_negative_button = (TextView) view1.findViewById(R.id.cancel_push_tips_negative_button);
                    TextView cancel_push_tips_positive_button = (TextView) view1.findViewById(R.id.cancel_push_tips_positive_button);
                    final Dialog cancel_push_dialog = DialogUtil.getDialog(getActivity(), view1);
                    if (cancel_push_dialog != null) {
                        cancel_push_dialog.show();
                        cancel_push_tips_negative_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancel_push_dialog.dismiss();
                            }
                        });
                        cancel_push_tips_positive_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                progressDialog.show();
                                // On success, the button and flag return to the add-reminder
                                // state. On a failed response or a network error, the flag stays
                                // true.
                                authService.removeSingleLoanNotify("android", token, String.valueOf(id), OnResult.on(getActivity(), new OnResult.Success<BindAppNotifyResultBean>() {
                                    @Override
                                    public void success(BindAppNotifyResultBean registerResultBean, Response response) {
                                        progressDialog.dismiss();
                                        if (registerResultBean.error == null && registerResultBean.isSuccess()) {
                                            new_user_loan_invest_button.setTextColor(Color.WHITE);
                                            new_user_loan_invest_button.setText("添加发布提醒");
                                            new_user_loan_invest_button.setBackgroundResource(R.drawable.add_remind_button_bg);
                                            cancel_push_dialog.dismiss();
                                            ToastUtil.showToast(getActivity(), "取消提醒成功", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                            has_add_notification = false;
                                        } else {
                                            ToastUtil.showToast(getActivity(), "取消提醒失败", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                            has_add_notification = true;
                                        }
                                    }
                                }, new OnResult.Failure() {
                                    @Override
                                    public void failure(Context context, RetrofitError error) {
                                        has_add_notification = true;
                                        progressDialog.dismiss();
                                        ToastUtil.showToast(getActivity(), "网络断开,请检查网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                    }
                                }));
                            }
                        });
                    }
                }
                }
                break;
            // Tapping the progress area after a failure retries the whole load.
            case R.id.news_frag_progress_layout:
                getDataByNet();
                break;
        }
    }

    /**
     * Starts from the direct parent, so the fragment must be nested in another fragment. It climbs
     * until a fragment has no parent and returns that one.
     */
    private Fragment getRootFragment() {
        Fragment fragment = this.getParentFragment();
        while (fragment.getParentFragment() != null) {
            fragment = fragment.getParentFragment();
        }
        return fragment;
    }

    /**
     * Refreshes both income views from the current field text. The parameter shadows the field of
     * the same name, so callers pass 0 to leave the coupon rate out.
     */
    private void moreInterestThanBank(BigDecimal coupon_bigdecimal) {
        String investAmount = new_user_loan_input_money.getText().toString().trim();
        if (!TextUtils.isEmpty(investAmount)) {
            BigDecimal totalInterest;
            BigDecimal investAmount_BigDecimal = new BigDecimal(investAmount);
            // When a coupon is selected, its extra interest is stored for the confirm screen,
            // rounded half-up to 2 decimals.
            if (coupon != null) {
                BigDecimal invest_period = new BigDecimal(newuser_loan.getInvest_days());
                BigDecimal couponRate = new BigDecimal(coupon.getDaily_rate());
                couponAmount = investAmount_BigDecimal.multiply(invest_period).multiply(couponRate).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
            // The interest uses the loan's daily rate plus the coupon rate. For example, 0.0005 ×
            // 1000 × 10 days gives 5.00.
            totalInterest = new BigDecimal(daily_rate).add(coupon_bigdecimal).multiply(investAmount_BigDecimal).multiply(days_of_loan);
            income_until_deadline.setText(totalInterest.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            MathContext mc = new MathContext(2, RoundingMode.HALF_UP);
            // The bank figure keeps 2 significant digits, not 2 decimals. For example, 0.0035 × 10
            // × 1000 / 365 = 0.09589 becomes 0.096, so the gain is 5 - 0.096 = 4.904, shown as
            // 4.90.
            BigDecimal bigDecimal = bank_interest.multiply(days_of_loan).multiply(investAmount_BigDecimal).divide(new BigDecimal("365"), mc);
            Log.v(TAG, "bigDecimal1==" + bigDecimal);
            BigDecimal b = totalInterest.subtract(bigDecimal);
            Log.v(TAG, "b==" + b);
            income_than_bank.setText(b.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        } else {
            // An empty field shows zero for both figures instead of parsing.
            income_than_bank.setText("0.00");
            income_until_deadline.setText("0.00");
        }

    }


    /**
     * Chooses the payment path from the account balance. Needed = amount − reward_bigdecimal
     * while a reward is selected; reward_bigdecimal is the reward's face value. If needed
     * ≤ available + frozen_money_invest, invest() goes straight to payment; otherwise the confirm
     * screen opens in DEDUCT mode. Example: 1000 with a 20 reward, against 900 available and 80
     * frozen, gives 980 ≤ 980, so invest() runs.
     */
    private void getForm() {
        // Reads the account with the session token. The balance comparison described above runs
        // only when the response has no error.
        myAccountService.getBankCardInfo("android", token, OnResult.on(getActivity(), new OnResult.Success<MyBankCardResultBean>() {

            @Override
            public void success(MyBankCardResultBean myBankCardResultBean, Response arg1) {

                if (myBankCardResultBean.error == null) {
                    account = myBankCardResultBean.getAccount();
                    BigDecimal bigDecimal1 = new BigDecimal(account.getAvailable_money());
                    BigDecimal bigDecimal2 = new BigDecimal(account.getFrozen_money_invest());
                    BigDecimal bigDecimal3 = new BigDecimal(investAmount);
                    int r;
                    // The reward is subtracted only when an id is set, and reward_bigdecimal is
                    // the face value stored by onActivityResult.
                    if (reward_bigdecimal != null && reward_id != 0) {
                        BigDecimal bigDecimal4 = bigDecimal3.subtract(reward_bigdecimal);
                        r = bigDecimal4.compareTo(bigDecimal1.add(bigDecimal2));
                    } else {
                        r = bigDecimal3.compareTo(bigDecimal1.add(bigDecimal2));
                    }
                    if (r == -1 || r == 0) {
                        invest();
                    } else {
                        // rewardId and couponId are kept as strings for the payment paths, but
                        // this intent carries the numeric ids.
                        if (reward_id != 0 && reward_id != -1) {
                            rewardId = String.valueOf(reward_id);
                        } else {
                            rewardId = "";
                        }
                        if (coupon_id != 0 && coupon_id != -1) {
                            couponId = String.valueOf(coupon_id);
                        } else {
                            couponId = "";
                        }
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), InvestInfoConfirmActivity.class);
                        intent.putExtra("INVEST_AMOUNT", new_user_loan_input_money.getText().toString());
                        if (reward_id != 0) {
                            intent.putExtra("INVEST_TICKET", rewardAmount);
                        } else {
                            intent.putExtra("INVEST_TICKET", 0.00);
                        }
                        if (coupon_id != 0) {
                            intent.putExtra("COUPON_TICKET", couponAmount);
                        } else {
                            intent.putExtra("COUPON_TICKET", 0.00);
                        }
                        intent.putExtra("INCOME_UNTIL_DEADLINE", income_until_deadline.getText());
                        intent.putExtra("FORMAT_TITLE", format_title);
                        intent.putExtra("LOAN_ID", id);
                        intent.putExtra("REWARD_ID", reward_id);
                        intent.putExtra("COUPON_ID", coupon_id);
                        intent.putExtra("PAYMENT_MODE", "DEDUCT");
                        startActivity(intent);
                    }
                } else {
                    // A SESSIONINVALID message goes to ErrorUtil.tokenOut. Any other error message
                    // is shown as a toast.
                    if ("SESSIONINVALID".equals(myBankCardResultBean.error.msg)) {
                        ErrorUtil.tokenOut(myBankCardResultBean.error, getActivity(), sessionService);
                        return;
                    }
                    Toast.makeText(getActivity(), myBankCardResultBean.error.msg, Toast.LENGTH_LONG).show();
                }

            }
        }, new OnResult.Failure() {
            // Network failures are ignored; no dialog has been shown at this point.
            @Override
            public void failure(Context context, RetrofitError error) {

            }
        }));
    }


    /**
     * Creates a new investment through PayService. On success it opens the confirm screen in
     * NORMAL mode; errors go to the handler as message 4.
     */
    private void invest() {
        dealingDialog.show();
        // The dialog must already be showing, because the animation thread stops as soon as
        // isShowing is false.
        setDealingDialogAnimation();
        // A PayService is built for each call from the two pay URLs in resources. Its anonymous
        // SessionService returns this fragment's token and has an empty init.
        PayService payService = new PayService(this.getResources().getString(R.string.UMBPAY_URL1), this.getResources().getString(R.string.UMBPAY_URL2), new SessionService(null) {
            @Override
            public String getToken() {
                return NewsFrag.this.token;
            }

            @Override
            protected void init() {

            }
        });
        // Ids of 0 or -1 are sent as empty strings, meaning no ticket.
        if (reward_id != 0 && reward_id != -1) {
            rewardId = String.valueOf(reward_id);
        } else {
            rewardId = "";
        }
        if (coupon_id != 0 && coupon_id != -1) {
            couponId = String.valueOf(coupon_id);
        } else {
            couponId = "";
        }
        AsyncForm form = payService.invest(id, new_user_loan_input_money.getText().toString().trim(), rewardId, couponId);
        form.then(f -> {
            System.out.println("====" + f.toString());
            asyncForm = f;
            Gson gson = new Gson();
            // Converting extra_data through JSON maps it onto InvestExtraInfoBean. Its id becomes
            // invest_id, which pay-now and the second detail link reuse.
            String extraInfoJson = gson.toJson(form.formResult.extra_data);
            InvestExtraInfoBean bean = gson.fromJson(extraInfoJson, InvestExtraInfoBean.class);
            invest_id = bean.getId();
            Log.v(TAG, extraInfoJson);
            BigDecimal investAmountBigDecimal = new BigDecimal(investAmount);
            BigDecimal rewardAmountBigDecimal;
            if (reward != null) {
                rewardAmountBigDecimal = new BigDecimal(reward.getAmount());
            }
            isNewForm = true;
            Intent intent = new Intent();
            intent.putExtra("INVEST_AMOUNT", new_user_loan_input_money.getText().toString());
            if (reward_id != 0) {
                intent.putExtra("INVEST_TICKET", rewardAmount);
            } else {
                intent.putExtra("INVEST_TICKET", 0.00);
            }
            if (coupon_id != 0) {
                intent.putExtra("COUPON_TICKET", couponAmount);
            } else {
                intent.putExtra("COUPON_TICKET", 0.00);
            }
            intent.putExtra("INCOME_UNTIL_DEADLINE", income_until_deadline.getText());
            intent.putExtra("FORMAT_TITLE", format_title);
            intent.putExtra("LOAN_ID", id);
            intent.putExtra("IS_NEW_FORM", isNewForm);
            // NORMAL mode together with IS_NEW_FORM true tells the confirm screen this is a new
            // form; the parsed extra info is sent with it.
            intent.putExtra("PAYMENT_MODE", "NORMAL");
            intent.putExtra("investExtraInfoBean", bean);
            intent.setClass(getActivity(), InvestInfoConfirmActivity.class);
            startActivity(intent);
            // Message 1 is sent 300 ms later. It closes the processing dialog, publishes the form
            // and reloads the loan.
            Message message = new Message();
            message.what = 1;
            handler.sendMessageDelayed(message, 300);
        }, error -> {
            // The error is stored in a field for message 4 to read, and only the message is sent.
            formError = error;
            Message message = new Message();
            message.what = 4;
            handler.sendMessage(message);
            System.out.println("@@@@@" + error.msg);
        });
    }

    /**
     * Resumes payment of invest_id instead of creating an investment, so only the mode and the
     * IS_NEW_FORM false flag go to the confirm screen.
     */
    private void investContniue() {
        //调支付
        dealingDialog.show();
        setDealingDialogAnimation();
        PayService payService = new PayService(this.getResources().getString(R.string.UMBPAY_URL1), this.getResources().getString(R.string.UMBPAY_URL2), new SessionService(null) {
            @Override
            public String getToken() {
                return NewsFrag.this.token;
            }

            @Override
            protected void init() {

            }
        });
        if (reward_id != 0 && reward_id != -1) {
            rewardId = String.valueOf(reward_id);
        } else {
            rewardId = "";
        }
        if (coupon_id != 0 && coupon_id != -1) {
            couponId = String.valueOf(coupon_id);
        } else {
            couponId = "";
        }
        // Ticket ids are not sent here; the pending investment already carries its own.
        AsyncForm form = payService.investContinue(invest_id);
        form.then(f -> {
            System.out.println("====" + f.toString());
            asyncForm = f;
            Gson gson = new Gson();
            String extraInfoJson = gson.toJson(form.formResult.extra_data);
            Intent intent = new Intent();
            isNewForm = false;
            intent.putExtra("PAYMENT_MODE", "NORMAL");
            intent.putExtra("IS_NEW_FORM", isNewForm);
            intent.setClass(getActivity(), InvestInfoConfirmActivity.class);
            startActivity(intent);
            Message message = new Message();
            message.what = 1;
            handler.sendMessageDelayed(message, 300);
        }, error -> {
            formError = error;
            Message message = new Message();
            message.what = 4;
            handler.sendMessage(message);
        });
    }


    /**
     * Runs a background thread that advances the radio index every 500 ms while the processing
     * dialog is showing. Views are updated through message 2.
     */
    private void setDealingDialogAnimation() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop checks the dialog from this thread, so after a dismiss it sends at most
                // one more tick and then ends.
                while (dealingDialog.isShowing()) {
                    try {
                        Thread.sleep(500);
                        mCurrentPosition++;
                        // Wraps after the third button: 0, 1, 2, 0.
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
     * Every result first goes to the Tencent SDK so QQ share results reach iUiListener. Only
     * REQUEST_CODE with result code 4002 resets the ticket state and restores a coupon or reward
     * from the extras.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ share results must be passed to the Tencent SDK before anything else for the listener
        // to be called.
        Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == 4002) {
            // The state is cleared first so that a result with neither ticket leaves no old
            // selection behind.
            reward_id = 0;
            coupon_id = 0;
            coupon_bigdecimal = new BigDecimal(0d);
            rewardAmount = 0d;
            coupon = (CouponBean) data.getSerializableExtra("COUPON");
            reward = (RewardBean) data.getSerializableExtra("REWARD");
            if (coupon != null) {
                // Computes the plain gain first, so the coupon interest added below is counted
                // only once.
                moreInterestThanBank(new BigDecimal(0));
                income_until_deadline.setText(DisplayUtil.getInterest(new_user_loan_input_money.getText().toString().trim(), String.valueOf(newuser_loan.getInvest_days()), String.valueOf(newuser_loan.getDaily_rate()), String.valueOf(coupon.getDaily_rate())));
                // Reads back the plain gain that moreInterestThanBank has just written; its
                // scale-2 text parses as a BigDecimal.
                BigDecimal b = new BigDecimal(income_than_bank.getText().toString().trim());
                String couponInterest = DisplayUtil.getExtendInterest(new_user_loan_input_money.getText().toString().trim(), String.valueOf(newuser_loan.getInvest_days()), String.valueOf(coupon.getDaily_rate()));
                BigDecimal bigDecimal = new BigDecimal(couponInterest);
                couponAmount = bigDecimal.doubleValue();
                // For example, a plain gain of 4.90 plus a coupon interest of 1.00 gives 5.90.
                BigDecimal c = b.add(bigDecimal);
                income_than_bank.setText(c.setScale(2, RoundingMode.HALF_UP).toString());
                // The rate is shown as a double times 100, so 0.01 appears as 1.0.
                use_offset_cash_ticket_text.setText("使用" + coupon.getAnnualized_rate() * 100 + "%加息券");
                use_offset_cash_ticket_button.setVisibility(View.VISIBLE);
                // Storing the coupon's daily rate makes later edits include the coupon rate in the
                // interest.
                coupon_bigdecimal = new BigDecimal(coupon.getDaily_rate());
                coupon_id = ((CouponBean) data.getSerializableExtra("COUPON")).getId();
            }

            // A reward does not change the rate. Income is recomputed without a coupon, and the
            // label shows the deduction.
            if (reward != null) {
                income_until_deadline.setText(DisplayUtil.getInterest(new_user_loan_input_money.getText().toString().trim(), String.valueOf(newuser_loan.getInvest_days()), String.valueOf(newuser_loan.getDaily_rate()), "0.00"));
                moreInterestThanBank(new BigDecimal("0.00"));
                if (reward.getPercentage_limit() == null) {
                    use_offset_cash_ticket_text.setText("使用抵现券抵扣" + DisplayUtil.getAssetTotalAmount(reward.getAmount()) + "元");
                    rewardAmount = reward.getAmount();
                } else {
                    // Rounds to 2 decimals before the cap. For example, 1000 × 0.015 = 15.00 is
                    // below a face value of 20, so 15 is deducted; at 2000 the result 30 is capped
                    // to 20.
                    BigDecimal percent = new BigDecimal(new_user_loan_input_money.getText().toString().trim()).multiply(new BigDecimal(reward.getPercentage_limit().doubleValue())).setScale(2, BigDecimal.ROUND_HALF_UP);
                    if (percent.compareTo(new BigDecimal(reward.getAmount())) == -1) {
                        use_offset_cash_ticket_text.setText("使用抵现券抵扣" + DisplayUtil.getAssetTotalAmount(percent.doubleValue()) + "元");
                        rewardAmount = percent.doubleValue();
                    } else {
                        use_offset_cash_ticket_text.setText("使用抵现券抵扣" + DisplayUtil.getAssetTotalAmount(reward.getAmount()) + "元");
                        rewardAmount = reward.getAmount();
                    }
                }
                // The face value is kept apart from rewardAmount for the balance check in getForm.
                reward_bigdecimal = new BigDecimal(reward.getAmount());
                use_offset_cash_ticket_button.setVisibility(View.VISIBLE);
                reward_id = reward.getId();
            }
            // If the chooser returned neither ticket, the default label is shown and the remove
            // button hidden.
            if (coupon == null && reward == null) {
                use_offset_cash_ticket_text.setText("使用投资券");
                use_offset_cash_ticket_button.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Walks the list by index and removes an item when its title equals s. The list is changed in
     * place and the same instance is returned; s must be non-null.
     */
    private ArrayList<LoanSummaryItemBean> removeItem(ArrayList<LoanSummaryItemBean> summaryInfo, String s) {
        for (int i = 0; i < summaryInfo.size(); i++) {
            if (s.equals(summaryInfo.get(i).getTitle())) {
                summaryInfo.remove(summaryInfo.get(i));
            }
        }
        return summaryInfo;
    }

    /**
     * Closes the share popup and stops the payment countdown so its onFinish cannot start a reload
     * after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        if (popupwindow != null) {
            popupwindow.dismiss();
            popupwindow = null;
        }
        if (timer1 != null) {
            timer1.cancel();
        }
        super.onDestroy();
    }

    /**
     * Fetches the newcomer loan and rebuilds the screen. It sets the slider band and bounds from
     * the remaining amount, then chooses the layout by has_invest, unpaid investment and loan
     * status.
     */
    public void getNewUserLoanData(String token) {
        newUserLoanService.getNewUserLoan("android", token, OnResult.on(getActivity(), new OnResult.Success<NewUserLoanResultBean>() {
            @Override
            public void success(NewUserLoanResultBean newUserLoanResultBean, Response arg1) {
                // The loading spinner stops on any response, including a response that carries an
                // error.
                if (animation != null) {
                    animation.cancel();
                }
                if (newUserLoanResultBean.error == null) {
                    hasRisk = newUserLoanResultBean.isHasRisk();
                    newuser_loan = newUserLoanResultBean.getNewuser_loan();
                    has_invest = newUserLoanResultBean.isHas_invest();
                    need_login = newUserLoanResultBean.isNeed_login();
                    // getFormatRate gives two display parts, placed before and after the rate
                    // suffix.
                    String[] strings = DisplayUtil.getFormatRate(newuser_loan.getAnnualized_rate0(), newuser_loan.getAnnualized_rate1());
                    new_user_loan_annualized_rate0.setText(strings[0]);
                    new_user_loan_annualized_rate1.setText(strings[1] + "%收益");
                    String loanPriod = DisplayUtil.getLoanPriod(newuser_loan.getInit_days_of_loan(), newuser_loan.getMax_days_of_loan());
                    // The period text is split into number and unit. For example, "10天" gives "10"
                    // and "天", and "3个月" gives "3" and "个月".
                    if (loanPriod.endsWith("天")) {
                        new_user_loan_period1.setText(loanPriod.substring(0, loanPriod.indexOf("天")));
                        new_user_loan_period2.setText("天");
                    } else if (loanPriod.endsWith("月")) {
                        new_user_loan_period1.setText(loanPriod.substring(0, loanPriod.indexOf("个")));
                        new_user_loan_period2.setText("个月");
                    }

                    un_invest_amount = newuser_loan.getUninvest_amount();
                    un_invest_amount_bigdecimal = new BigDecimal((un_invest_amount));
                    // The formatted amount is split at its dot, so it must contain one. For
                    // example, 4,500.00 is shown as 4,500 and .00 followed by the available
                    // suffix.
                    String un_invest_amount_format = DisplayUtil.getAssetTotalAmount(un_invest_amount);
                    news_user_can_invest_money1.setText(un_invest_amount_format.substring(0, un_invest_amount_format.indexOf(".")));
                    news_user_can_invest_money2.setText(un_invest_amount_format.substring(un_invest_amount_format.indexOf(".")) + "元可投");
                    days_of_loan = new BigDecimal(newuser_loan.getInvest_days());
                    bank_interest = new BigDecimal(newUserLoanResultBean.getBank_interest());
                    daily_rate = newuser_loan.getDaily_rate();
                    isAllowUseReward = newuser_loan.isAllow_reward();
                    isAllowUseCoupon = newuser_loan.isAllow_coupon();
                    InvestSuccessResultBean unfinished_invest = newUserLoanResultBean.getUnfinished_invest();
                    // An unpaid investment locks the form. A disabled second seek bar shows the
                    // amount, the button switches to pay now, and a timer reloads when the payment
                    // window ends.
                    if (unfinished_invest != null) {
                        new_user_loan_seekbar1.setEnabled(false);
                        new_user_loan_seekbar1.setVisibility(View.VISIBLE);
                        new_user_loan_input_money.setEnabled(false);
                        BigDecimal amountBigDecimal = new BigDecimal(unfinished_invest.getAmount());
                        // One step per 100: 10000 / 100 = 100, so an unpaid 2500 puts the bar at
                        // 25.
                        BigDecimal subtract = bigDecimalMax.divide(bigDecimalMin);
                        int Div = amountBigDecimal.divide(subtract).intValue();
                        new_user_loan_seekbar1.setProgress(Div);
                        can_invest_max_amount.setText("10000.00");
                        new_user_loan_seekbar.setVisibility(View.GONE);
                        new_user_loan_input_money.setTextColor(Color.rgb(153, 153, 153));
                        new_user_loan_input_money.setText(DisplayUtil.getAssetTotalAmount(unfinished_invest.getAmount()).replace(",", ""));
                        news_loan_input_under_line.setBackgroundResource(R.drawable.imaginary_line_bg1);
                        news_loan_input_tips.setTextColor(Color.rgb(153, 153, 153));
                        use_invest_ticket_layout.setVisibility(View.GONE);
                        news_loan_invest_no_pay_layout.setVisibility(View.VISIBLE);
                        news_loan_expectation_income_layout.setVisibility(View.GONE);
                        news_loan_invest_no_pay_text.setText(DisplayUtil.getAssetTotalAmount(unfinished_invest.getAmount()) + "元");
                        CharSequence text = new_user_loan_input_money.getText();
                        if (text != null) {
                            Spannable spanText = (Spannable) text;
                            Selection.setSelection(spanText, text.length());
                        }
                        new_user_loan_invest_button.setTextColor(Color.WHITE);
                        new_user_loan_invest_button.setText("立即付款");
                        invest_id = unfinished_invest.getId();
                        // Any running timer is cancelled before a new one starts, so repeated
                        // loads do not stack countdowns.
                        if (timer2 != null) {
                            timer2.cancel();
                        }
                        if (timer3 != null) {
                            timer3.cancel();
                        }
                        if (timer1 != null) {
                            timer1.cancel();
                        }
                        // The remaining payment time is in seconds and is multiplied by 1000 for
                        // milliseconds; for example, 900 s becomes 900000 ms. Ticks are ignored
                        // and only the finish reloads.
                        timer1 = new CountDownTimer(new BigDecimal(((unfinished_invest.getInvest_time_remain_for_pay()).longValue())).multiply(new BigDecimal(1000)).longValue(), 1000) {
                            @Override
                            public void onTick(long l) {

                            }

                            @Override
                            public void onFinish() {
                                getNewUserLoanData(token);
                            }
                        };
                        timer1.start();
                    } else {
                        // These locals shadow the fields of the same names and hold the same 10000
                        // and 100.
                        BigDecimal bigDecimalMax = new BigDecimal(10000);
                        BigDecimal bigDecimalMin = new BigDecimal(100);
                        // These comparisons feed every clamp path until the next load without an
                        // unpaid investment.
                        compareResult = un_invest_amount_bigdecimal.compareTo(bigDecimalMax);
                        compareResult1 = un_invest_amount_bigdecimal.compareTo(bigDecimalMin);
                        news_loan_invest_no_pay_layout.setVisibility(View.GONE);
                        news_loan_expectation_income_layout.setVisibility(View.VISIBLE);
                        new_user_loan_seekbar1.setVisibility(View.GONE);
                        new_user_loan_seekbar.setVisibility(View.VISIBLE);
                        new_user_loan_input_money.setTextColor(Color.rgb(255, 130, 0));
                        news_loan_input_under_line.setBackgroundResource(R.drawable.imaginary_line_bg);
                        news_loan_input_tips.setTextColor(Color.rgb(88, 88, 88));
                        id = newuser_loan.getId();
                        Log.v("id==", id + "");
                        format_title = newuser_loan.getFormat_title();
                        Log.v("un_invest_amount", un_invest_amount + "");

                        // With 10000 or more open, the bar spans 10000 in 100 steps of 100,
                        // starting at position 10, which is 1000.
                        if (un_invest_amount_bigdecimal.compareTo(bigDecimalMax) == 1 || un_invest_amount_bigdecimal.compareTo(bigDecimalMax) == 0) {
                            double max_invest_amount = un_invest_amount;
                            progressAmount = 10000;
                            new_user_loan_seekbar.setProgress(10 * 10000 / progressAmount);
                            new_user_loan_seekbar.setMax(100);
                            can_invest_min_amount.setText("100.00");
                            can_invest_max_amount.setText("10000.00");
                            new_user_loan_input_money.setText("1000.00");
                        } else if (un_invest_amount_bigdecimal.compareTo(bigDecimalMax) == -1 && (un_invest_amount_bigdecimal.compareTo(new BigDecimal(9000)) == 1 || un_invest_amount_bigdecimal.compareTo(new BigDecimal(9000)) == 0)) {
                            progressAmount = 9000;
                            new_user_loan_seekbar.setProgress(10);
                            new_user_loan_seekbar.setMax(90);
                            can_invest_min_amount.setText("100.00");
                            can_invest_max_amount.setText(DisplayUtil.getAssetTotalAmount(un_invest_amount).replace(",", ""));
                            new_user_loan_input_money.setText("1000.00");
                        } else if (un_invest_amount_bigdecimal.compareTo(new BigDecimal(9000)) == -1 && (un_invest_amount_bigdecimal.compareTo(new BigDecimal(8000)) == 1 || un_invest_amount_bigdecimal.compareTo(new BigDecimal(8000)) == 0)) {
                            progressAmount = 8000;
                            new_user_loan_seekbar.setProgress(10);
                            new_user_loan_seekbar.setMax(80);
                            can_invest_min_amount.setText("100.00");
                            can_invest_max_amount.setText(DisplayUtil.getAssetTotalAmount(un_invest_amount).replace(",", ""));
                            new_user_loan_input_money.setText("1000.00");
                        } else if (un_invest_amount_bigdecimal.compareTo(new BigDecimal(8000)) == -1 && (un_invest_amount_bigdecimal.compareTo(new BigDecimal(7000)) == 1 || un_invest_amount_bigdecimal.compareTo(new BigDecimal(7000)) == 0)) {
                            progressAmount = 7000;
                            new_user_loan_seekbar.setProgress(10);
                            new_user_loan_seekbar.setMax(70);
                            can_invest_min_amount.setText("100.00");
                            can_invest_max_amount.setText(DisplayUtil.getAssetTotalAmount(un_invest_amount).replace(",", ""));
                            new_user_loan_input_money.setText("1000.00");
                        } else if (un_invest_amount_bigdecimal.compareTo(new BigDecimal(7000)) == -1 && (un_invest_amount_bigdecimal.compareTo(new BigDecimal(6000)) == 1 || un_invest_amount_bigdecimal.compareTo(new BigDecimal(6000)) == 0)) {
                            progressAmount = 6000;
                            new_user_loan_seekbar.setProgress(10);
                            new_user_loan_seekbar.setMax(60);
                            can_invest_min_amount.setText("100.00");
                            can_invest_max_amount.setText(DisplayUtil.getAssetTotalAmount(un_invest_amount).replace(",", ""));
                            new_user_loan_input_money.setText("1000.00");
                        } else if (un_invest_amount_bigdecimal.compareTo(new BigDecimal(6000)) == -1 && (un_invest_amount_bigdecimal.compareTo(new BigDecimal(5000)) == 1 || un_invest_amount_bigdecimal.compareTo(new BigDecimal(5000)) == 0)) {
                            progressAmount = 5000;
                            new_user_loan_seekbar.setProgress(10);
                            new_user_loan_seekbar.setMax(50);
                            can_invest_min_amount.setText("100.00");
                            can_invest_max_amount.setText(DisplayUtil.getAssetTotalAmount(un_invest_amount).replace(",", ""));
                            new_user_loan_input_money.setText("1000.00");
                        } else if (un_invest_amount_bigdecimal.compareTo(new BigDecimal(5000)) == -1 && (un_invest_amount_bigdecimal.compareTo(new BigDecimal(4000)) == 1 || un_invest_amount_bigdecimal.compareTo(new BigDecimal(4000)) == 0)) {
                            progressAmount = 4000;
                            new_user_loan_seekbar.setProgress(10);
                            new_user_loan_seekbar.setMax(40);
                            can_invest_min_amount.setText("100.00");
                            can_invest_max_amount.setText(DisplayUtil.getAssetTotalAmount(un_invest_amount).replace(",", ""));
                            new_user_loan_input_money.setText("1000.00");
                        } else if (un_invest_amount_bigdecimal.compareTo(new BigDecimal(4000)) == -1 && (un_invest_amount_bigdecimal.compareTo(new BigDecimal(3000)) == 1 || un_invest_amount_bigdecimal.compareTo(new BigDecimal(3000)) == 0)) {
                            progressAmount = 3000;
                            new_user_loan_seekbar.setProgress(10);
                            new_user_loan_seekbar.setMax(30);
                            can_invest_min_amount.setText("100.00");
                            can_invest_max_amount.setText(DisplayUtil.getAssetTotalAmount(un_invest_amount).replace(",", ""));
                            new_user_loan_input_money.setText("1000.00");
                        } else if (un_invest_amount_bigdecimal.compareTo(new BigDecimal(3000)) == -1 && (un_invest_amount_bigdecimal.compareTo(new BigDecimal(2000)) == 1 || un_invest_amount_bigdecimal.compareTo(new BigDecimal(2000)) == 0)) {
                            progressAmount = 2000;
                            new_user_loan_seekbar.setProgress(10);
                            new_user_loan_seekbar.setMax(20);
                            can_invest_min_amount.setText("100.00");
                            can_invest_max_amount.setText(DisplayUtil.getAssetTotalAmount(un_invest_amount).replace(",", ""));
                            new_user_loan_input_money.setText("1000.00");
                        } else if (un_invest_amount_bigdecimal.compareTo(new BigDecimal(2000)) == -1 && (un_invest_amount_bigdecimal.compareTo(new BigDecimal(1000)) == 1 || un_invest_amount_bigdecimal.compareTo(new BigDecimal(1000)) == 0)) {
                            progressAmount = 1000;
                            new_user_loan_seekbar.setProgress(10);
                            new_user_loan_seekbar.setMax(10);
                            can_invest_min_amount.setText("100.00");
                            can_invest_max_amount.setText(DisplayUtil.getAssetTotalAmount(un_invest_amount).replace(",", ""));
                            new_user_loan_input_money.setText("1000.00");
                        } else if (un_invest_amount_bigdecimal.compareTo(new BigDecimal(1000)) == -1 && (un_invest_amount_bigdecimal.compareTo(bigDecimalMin) == 1 || un_invest_amount_bigdecimal.compareTo(bigDecimalMin) == 0)) {
                            new_user_loan_seekbar.setProgress(0);
                            new_user_loan_input_money.setText("100.00");
                            can_invest_min_amount.setText("100");
                            can_invest_max_amount.setText(DisplayUtil.getAssetTotalAmount(un_invest_amount));
                            if (un_invest_amount_bigdecimal.compareTo(new BigDecimal(1000)) == -1 && (un_invest_amount_bigdecimal.compareTo(new BigDecimal(900)) == 1 || un_invest_amount_bigdecimal.compareTo(new BigDecimal(900)) == 0)) {
                                progressAmount = 900;
                                new_user_loan_seekbar.setMax(8);
                            } else if (un_invest_amount_bigdecimal.compareTo(new BigDecimal(900)) == -1 && (un_invest_amount_bigdecimal.compareTo(new BigDecimal(800)) == 1 || un_invest_amount_bigdecimal.compareTo(new BigDecimal(800)) == 0)) {
                                progressAmount = 800;
                                new_user_loan_seekbar.setMax(7);
                            } else if (un_invest_amount_bigdecimal.compareTo(new BigDecimal(800)) == -1 && (un_invest_amount_bigdecimal.compareTo(new BigDecimal(700)) == 1 || un_invest_amount_bigdecimal.compareTo(new BigDecimal(700)) == 0)) {
                                progressAmount = 700;
                                new_user_loan_seekbar.setMax(6);
                            } else if (un_invest_amount_bigdecimal.compareTo(new BigDecimal(700)) == -1 && (un_invest_amount_bigdecimal.compareTo(new BigDecimal(600)) == 1 || un_invest_amount_bigdecimal.compareTo(new BigDecimal(600)) == 0)) {
                                progressAmount = 600;
                                new_user_loan_seekbar.setMax(5);
                            } else if (un_invest_amount_bigdecimal.compareTo(new BigDecimal(600)) == -1 && (un_invest_amount_bigdecimal.compareTo(new BigDecimal(500)) == 1 || un_invest_amount_bigdecimal.compareTo(new BigDecimal(500)) == 0)) {
                                progressAmount = 500;
                                new_user_loan_seekbar.setMax(4);
                            } else if (un_invest_amount_bigdecimal.compareTo(new BigDecimal(500)) == -1 && (un_invest_amount_bigdecimal.compareTo(new BigDecimal(400)) == 1 || un_invest_amount_bigdecimal.compareTo(new BigDecimal(400)) == 0)) {
                                progressAmount = 400;
                                new_user_loan_seekbar.setMax(3);
                            } else if (un_invest_amount_bigdecimal.compareTo(new BigDecimal(400)) == -1 && (un_invest_amount_bigdecimal.compareTo(new BigDecimal(300)) == 1 || un_invest_amount_bigdecimal.compareTo(new BigDecimal(300)) == 0)) {
                                progressAmount = 300;
                                new_user_loan_seekbar.setMax(2);
                            } else if (un_invest_amount_bigdecimal.compareTo(new BigDecimal(300)) == -1 && (un_invest_amount_bigdecimal.compareTo(new BigDecimal(200)) == 1 || un_invest_amount_bigdecimal.compareTo(new BigDecimal(200)) == 0)) {
                                progressAmount = 200;
                                new_user_loan_seekbar.setMax(1);
                            } else if (un_invest_amount_bigdecimal.compareTo(new BigDecimal(200)) == -1 && (un_invest_amount_bigdecimal.compareTo(bigDecimalMin) == 1 || un_invest_amount_bigdecimal.compareTo(bigDecimalMin) == 0)) {
                                new_user_loan_seekbar.setMax((int) (un_invest_amount - 100));
                                progressAmount = 100;
                            }
                        } else if (un_invest_amount_bigdecimal.compareTo(bigDecimalMin) == -1 && un_invest_amount_bigdecimal.compareTo(BigDecimal.ZERO) == 1) {
                            new_user_loan_seekbar.setEnabled(false);
                            can_invest_min_amount.setText(DisplayUtil.getAssetTotalAmount(un_invest_amount));
                            new_user_loan_seekbar.setProgress(0);
                            can_invest_max_amount.setText("10000");
                            String format = DisplayUtil.getAssetTotalAmount(un_invest_amount);
                            new_user_loan_input_money.setText(format);
                            new_user_loan_input_money.setEnabled(false);
                        }
                        CharSequence text = new_user_loan_input_money.getText();
                        if (text != null) {
                            Spannable spanText = (Spannable) text;
                            Selection.setSelection(spanText, text.length());
                        }

                        // A user who has already invested sees only the exclusivity message, with
                        // invite and details but no input or button.
                        if (has_invest) {
                            has_no_new_user_loan_layout.setVisibility(View.VISIBLE);
                            new_user_loan_down_timer_layout.setVisibility(View.GONE);
                            new_user_loan_input_money_layout.setVisibility(View.GONE);
                            invite_friend_invest_new_loan.setVisibility(View.VISIBLE);
                            go_to_more_detail_info_.setVisibility(View.VISIBLE);
                            has_invest_full.setText("该项目为新用户专享");
                            focus_on_other_loan.setText("把机会留给更多的新人吧");
                            new_user_loan_invest_button.setTextColor(Color.WHITE);
                            new_user_loan_invest_button.setVisibility(View.GONE);
                        } else {
                            status = newuser_loan.getStatus();
                            // For a loan that is repaying or finished, only the status text and
                            // details remain. A repay status of ALL selects the fully-repaid
                            // wording.
                            if ("REPAY".equals(status) || "FINISH".equals(status)) {
                                has_no_new_user_loan_layout.setVisibility(View.VISIBLE);
                                new_user_loan_down_timer_layout.setVisibility(View.GONE);
                                new_user_loan_input_money_layout.setVisibility(View.GONE);
                                invite_friend_invest_new_loan.setVisibility(View.GONE);
                                go_to_more_detail_info_.setVisibility(View.VISIBLE);
                                if ("ALL".equals(newuser_loan.getLoan_repay_status())) {
                                    has_invest_full.setText("已还款");
                                    focus_on_other_loan.setText("请关注其他投资项目");
                                } else {
                                    has_invest_full.setText("已投满,还款中");
                                    focus_on_other_loan.setText("请关注其他项目");
                                }
                                new_user_loan_invest_button.setTextColor(Color.WHITE);
                                new_user_loan_invest_button.setVisibility(View.GONE);
                            } else if ("WAIT_INVEST_FINISH".equals(status)) {
                                go_to_more_detail_info_.setVisibility(View.GONE);
                                has_no_new_user_loan_layout.setVisibility(View.GONE);
                                new_user_loan_down_timer_layout.setVisibility(View.GONE);
                                new_user_loan_input_money_layout.setVisibility(View.VISIBLE);
                                invite_friend_invest_new_loan.setVisibility(View.GONE);
                                use_invest_ticket_layout.setVisibility(View.GONE);
                                news_loan_expectation_income_layout.setVisibility(View.GONE);
                                has_no_pay_person_count_layout.setVisibility(View.VISIBLE);
                                has_no_pay_person_count2.setVisibility(View.VISIBLE);
                                has_no_pay_person_count1.setText(newuser_loan.getUnfinished_invest_count() + "");
                                new_user_loan_invest_button.setTextColor(Color.WHITE);
                                new_user_loan_invest_button.setBackgroundResource(R.drawable.news_invest_button_bg3);
                                new_user_loan_invest_button.setText("等待完成中");
                                new_user_loan_invest_button.setVisibility(View.VISIBLE);
                                new_user_loan_input_money.setText("0");
                                new_user_loan_input_money.setEnabled(false);
                                new_user_loan_seekbar.setProgress(0);
                                new_user_loan_seekbar.setEnabled(false);
                            } else if ("PRE_RELEASE".equals(status)) {
                                go_to_more_detail_info_.setVisibility(View.VISIBLE);
                                has_no_new_user_loan_layout.setVisibility(View.GONE);
                                new_user_loan_down_timer_layout.setVisibility(View.VISIBLE);
                                new_user_loan_input_money_layout.setVisibility(View.INVISIBLE);
                                news_loan_input_tips.setVisibility(View.GONE);
                                new_user_loan_input_money.setVisibility(View.GONE);
                                int down_hour = 0;
                                // The time text is parsed by position as hours:minutes:seconds
                                // with two or three hour digits. For example, "01:30:05" gives 1,
                                // 30, 5 and "120:00:00" gives 120, 0, 0; any other length leaves
                                // the timer unset and down_hour at 0.
                                String time = DateUtil.MillisecondToTime(newuser_loan.getInvest_countdown_ms());
                                if (time.length() == 8) {
                                    down_hour = Integer.parseInt(time.substring(0, 2));
                                    int down_minute = Integer.parseInt(time.substring(3, 5));
                                    int down_second = Integer.parseInt(time.substring(6));
                                    new_user_loan_down_timer.setTime(down_hour, down_minute, down_second);
                                }
                                if (time.length() == 9) {
                                    down_hour = Integer.parseInt(time.substring(0, 3));
                                    int down_minute = Integer.parseInt(time.substring(4, 6));
                                    int down_second = Integer.parseInt(time.substring(7));
                                    new_user_loan_down_timer.setTime(down_hour, down_minute, down_second);
                                }
                                new_user_loan_down_timer.start(down_hour);
                                new_user_loan_down_timer.setOnTimeOutClick(new RushBuyCountDownTimerView.ICoallBack() {
                                    @Override
                                    public void onTimeOut() {
                                        getNewUserLoanData(token);
                                    }
                                });
                                has_add_notification = newuser_loan.isHas_add_notification();
                                if (!has_add_notification) {
                                    new_user_loan_invest_button.setTextColor(Color.WHITE);
                                    new_user_loan_invest_button.setText("添加发布提醒");
                                    new_user_loan_invest_button.setBackgroundResource(R.drawable.news_invest_button_bg2);
                                    new_user_loan_invest_button.setVisibility(View.VISIBLE);
                                } else {
                                    new_user_loan_invest_button.setText("取消发布提醒");
                                    new_user_loan_invest_button.setBackgroundResource(R.drawable.add_remind_tips_bg);
                                    new_user_loan_invest_button.setTextColor(Color.rgb(253, 149, 95));
                                    new_user_loan_invest_button.setVisibility(View.VISIBLE);
                                }

                            } else {
                                // CAN_INVEST enables input and the invest button. With a token and
                                // no login needed, it also asks for the user's ticket counts.
                                if ("CAN_INVEST".equals(status)) {
                                    new_user_loan_input_money.setEnabled(true);
                                    new_user_loan_seekbar.setEnabled(true);
                                    new_user_loan_down_timer_layout.setVisibility(View.GONE);
                                    new_user_loan_input_money_layout.setVisibility(View.VISIBLE);
                                    go_to_more_detail_info_.setVisibility(View.GONE);
                                    has_no_new_user_loan_layout.setVisibility(View.GONE);
                                    has_no_pay_person_count_layout.setVisibility(View.GONE);
                                    has_no_pay_person_count2.setVisibility(View.GONE);
                                    new_user_loan_seekbar.setVisibility(View.VISIBLE);
                                    new_user_loan_seekbar1.setVisibility(View.GONE);
                                    new_user_loan_invest_button.setTextColor(Color.WHITE);
                                    new_user_loan_invest_button.setText("立即投资");
                                    new_user_loan_invest_button.setVisibility(View.VISIBLE);
                                    new_user_loan_invest_button.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                                    if (token != null && !"".equals(token) && (!newUserLoanResultBean.isNeed_login())) {
                                        getCouponCount();
                                    }
                                }
                                // Statuses not handled above reach this point too; from here on
                                // the code resets income and ticket state.
                                annualized_rate = new BigDecimal(newuser_loan.getAnnualized_rate());
                                // This local compares with 100 and shadows the field of the same
                                // name, which keeps the comparison with 10000.
                                int compareResult = un_invest_amount_bigdecimal.compareTo(bigDecimalMin);
                                if (new_user_loan_input_money_layout.getVisibility() == View.VISIBLE) {
                                    // The ticket row is hidden when the response reports no
                                    // rewards and no coupons, or when less than 100 is open.
                                    // getCouponCount can later override this.
                                    if (((newUserLoanResultBean.getRewards_count() == 0) && (newUserLoanResultBean.getCoupons_count() == 0)) || (compareResult != 0 && compareResult != 1)) {
                                        use_invest_ticket_layout.setVisibility(View.GONE);
                                    } else {
                                        use_invest_ticket_layout.setVisibility(View.VISIBLE);
                                    }
                                }
                                Log.d(TAG, "success: annualized_rate=" + String.valueOf(annualized_rate));
                                Log.d(TAG, "success: input=" + new_user_loan_input_money.getText().toString());
                                Log.d(TAG, "success: days_of_loan=" + String.valueOf(days_of_loan));
                                Log.d(TAG, "success: year=" + String.valueOf(year));

                                // First estimate on a 360-day base. For example, 0.18 × 1000 × 10
                                // / 360 = 5.00.
                                BigDecimal divide =
                                        (annualized_rate.multiply(new BigDecimal(new_user_loan_input_money.getText().toString()))
                                                .multiply(days_of_loan)).divide(year, 2, BigDecimal.ROUND_HALF_UP);
                                income_until_deadline.setText(String.valueOf(divide));
                                // The bank figure here rounds up at 2 decimals. For example,
                                // 0.0035 × 10 × 1000 / 365 = 0.0959 becomes 0.10, leaving a gain
                                // of 4.90.
                                BigDecimal bigDecimal = bank_interest.multiply(days_of_loan).multiply(new BigDecimal(new_user_loan_input_money.getText().toString()))
                                        .divide(new BigDecimal(365), 2, BigDecimal.ROUND_UP);
                                income_than_bank.setText(String.valueOf(divide.subtract(bigDecimal)));
                                use_offset_cash_ticket_text.setText("使用投资券");
                                use_offset_cash_ticket_button.setVisibility(View.INVISIBLE);
                                // Clears any ticket and recomputes with the daily-rate formula.
                                // When the field is not empty, this replaces both figures written
                                // just above.
                                moreInterestThanBank(new BigDecimal("0"));
                                reward_id = 0;
                                coupon_id = 0;
                                reward = null;
                                coupon = null;
                            }
                            // Only the pre-release branch hides the tips and field, so the other
                            // states show them again.
                            if (!"PRE_RELEASE".equals(status)) {
                                news_loan_input_tips.setVisibility(View.VISIBLE);
                                new_user_loan_input_money.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // Reveals the content only after a response without an error. An error
                    // response shows the failure images instead.
                    news_frag_content.setVisibility(View.VISIBLE);
                    news_frag_progress_layout.setVisibility(View.GONE);
                } else {
                    news_frag_content.setVisibility(View.GONE);
                    news_frag_progress_layout.setVisibility(View.VISIBLE);
                    news_frag_progress.setImageResource(R.mipmap.loading_failure_pic);
                    news_frag_progress_text.setImageResource(R.mipmap.loading_failure_text);
                }
                // Both success outcomes end a pending pull-to-refresh.
                if (new_user_loan_scrollview_content.isRefreshing()) {
                    new_user_loan_scrollview_content.onRefreshComplete();
                }
            }
        }, new OnResult.Failure() {
            // On a network failure, the spinner stops and the failure images show. The content's
            // visibility is left as it was.
            @Override
            public void failure(Context context, RetrofitError error) {
                news_frag_progress.clearAnimation();
                news_frag_progress.setImageResource(R.mipmap.loading_failure_pic);
                news_frag_progress_text.setImageResource(R.mipmap.loading_failure_text);
                if (new_user_loan_scrollview_content.isRefreshing()) {
                    new_user_loan_scrollview_content.onRefreshComplete();
                }
            }
        }));
    }

    /**
     * Asks the invest service for this user's ticket counts for the loan. The answer arrives after
     * the load and decides the ticket row's final visibility.
     */
    private void getCouponCount() {
        token = sessionService.getToken();
        investService.getInvestInfo("android", token, id, OnResult.on(getActivity(), new OnResult.Success<InvestInfoResponseBean>() {
            @Override
            public void success(InvestInfoResponseBean investInfoResponseBean, Response arg1) {
                if (investInfoResponseBean.error == null) {
                    // Shown only when the user has tickets and the remaining amount is at least
                    // the loan's minimum investment.
                    if ((investInfoResponseBean.getCoupons_count() == 0) && (investInfoResponseBean.getRewards_count() == 0)) {
                        use_invest_ticket_layout.setVisibility(View.GONE);
                    } else {
                        use_invest_ticket_layout.setVisibility(View.VISIBLE);
                        BigDecimal min_invest_amount = new BigDecimal(newuser_loan.getMin_invest_amount());
                        if((un_invest_amount_bigdecimal != null) && (un_invest_amount_bigdecimal.compareTo(min_invest_amount) == -1)){
                            use_invest_ticket_layout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Every error response is passed to ErrorUtil.tokenOut, not only session
                    // errors.
                    ErrorUtil.tokenOut(investInfoResponseBean.error, getActivity(), sessionService);
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {

            }
        }));
    }


    /**
     * Otto calls this for each posted ObjectEvent while the fragment is registered. The token is
     * read again first because login may have changed it.
     */
    @Subscribe
    public void getEventBus(ObjectEvent event) {
        token = sessionService.getToken();
        String strEvent = event.getStr();
        Object objEvent = event.getObj();
        // Cancels the unpaid investment named in the event and reloads only when the server
        // reports success.
        if ("CANCEL_INVEST_NO_COUNT_DOWN_NEWS".equals(strEvent)) {
            NewsInvestEvent newsInvestEvent = (NewsInvestEvent) objEvent;
            investService.cancelInvest("android", token, newsInvestEvent.getInvest_id(), OnResult.on(getActivity(), new OnResult.Success<CancelInvestResult>() {
                @Override
                public void success(CancelInvestResult cancelInvestResult, Response arg1) {
                    if (cancelInvestResult.error == null) {
                        if (cancelInvestResult.getSuccess()) {
                            getNewUserLoanData(token);
                        }
                    } else {
                        Toast.makeText(getActivity(), cancelInvestResult.error.msg, Toast.LENGTH_LONG).show();
                    }
                }
            }, new OnResult.Failure() {
                @Override
                public void failure(Context context, RetrofitError error) {
                    Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();
                }
            }));
        } else if ("UPDATE_NEWS_LOAN_STATUS".equals(strEvent)) {
            //更新新手标
            getNewUserLoanData(token);
        } else if ("BACK".equals(strEvent)) {
            getNewUserLoanData(token);
        } else if ("COUNT_DOWN_TIME_FINISH".equals(strEvent)) {
            getNewUserLoanData(token);
        } else if ("REFRESH_NEW_USER".equals(strEvent)) {
            //更新新手标
            getNewUserLoanData(token);
        } else if ("LOGIN".equals(strEvent)) {
            token = sessionService.getToken();
            user = sessionService.getUser();
            //更新新手标
            getNewUserLoanData(token);
        } else if ("registerSuccess".equals(strEvent)) {
            //更新新手标
            getNewUserLoanData(token);
        } else if ("INVEST_ACTIVITY_INVEST_SUCCESS".equals(strEvent)) {
            //更新新手标
            getNewUserLoanData(token);
        } else if ("LOAN_MORE_DETAILS_BACK".equals(strEvent)) {
            getNewUserLoanData(token);
        } else if ("COMPLETE_ASSESSMENT".equals(strEvent)) {
            // hasRisk is set before the reload, so the invest button skips the questionnaire even
            // if the reload fails.
            hasRisk = true;
            getNewUserLoanData(token);
        }
    }

    /**
     * Public reload hook that uses the cached token without rereading the session.
     */
    public void refreshList() {
        getNewUserLoanData(token);
    }


    /**
     * Handles the share popup's buttons. Each share runs only after a loan has loaded, because its
     * link ends with the loan id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loan_share_micro_msg:
                if (newuser_loan != null) {
                    // The two WeChat targets differ only in scene: the chat session or the
                    // timeline.
                    shareWebToWx(getResources().getString(R.string.WX_SHARE_URL) + newuser_loan.getId(), "示例金融，安心享收益", "100元起投，10天到期，20%超高年化收益", R.mipmap.ic_launcher, SendMessageToWX.Req.WXSceneSession);
                    popupwindow.dismiss();
                    setBackgroundAlpha(false);
                }
                break;
            case R.id.loan_share_friend_circle:
                if (newuser_loan != null) {
                    shareWebToWx(getResources().getString(R.string.WX_SHARE_URL) + newuser_loan.getId(), "示例金融，安心享收益", "100元起投，10天到期，20%超高年化收益", R.mipmap.ic_launcher, SendMessageToWX.Req.WXSceneTimeline);
                    popupwindow.dismiss();
                    setBackgroundAlpha(false);
                }
                break;
            case R.id.loan_share_qq:
                if (newuser_loan != null) {
                    // QQ takes its share fields in a Bundle, with the same link, title and summary
                    // as the WeChat shares.
                    Bundle params = new Bundle();
                    params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "https://m.demo-finance.example/public/images/m/icon_64.png");
                    params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例金融");
                    params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                    params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, getResources().getString(R.string.WX_SHARE_URL) + newuser_loan.getId());
                    params.putString(QQShare.SHARE_TO_QQ_TITLE, "示例金融，安心享收益");
                    params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "100元起投，10天到期，20%超高年化收益");
                    doShareToQQ(params);
                    popupwindow.dismiss();
                    setBackgroundAlpha(false);
                }
                break;
            case R.id.cancel_share:
                popupwindow.dismiss();
                setBackgroundAlpha(false);
                break;
            default:
                break;
        }

    }

    /**
     * Builds a WeChat webpage message with a thumbnail and sends it to the chosen scene. regToWx
     * must have created api first.
     */
    private void shareWebToWx(String url, String title, String description, int thumbId, int flag) {
        WXWebpageObject localWXWebpageObject = new WXWebpageObject();
        localWXWebpageObject.webpageUrl = url;
        WXMediaMessage localWXMediaMessage = new WXMediaMessage(localWXWebpageObject);
        localWXMediaMessage.title = title;
        localWXMediaMessage.description = description;
        // The thumbnail is decoded from a drawable resource and converted to the byte array the
        // message carries.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), thumbId);
        localWXMediaMessage.thumbData = WXUtil.bmpToByteArray(bitmap, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = localWXMediaMessage;
        req.scene = flag;
        api.sendReq(req);
    }

    /**
     * Posts the share to the Tencent SDK's main handler. Results reach iUiListener through
     * onActivityResult.
     */
    private void doShareToQQ(final Bundle params) {
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null != mTencent) {
                    mTencent.shareToQQ(getActivity(), params, iUiListener);
                }
            }
        });
    }

    /**
     * Same as doShareToQQ but targets Qzone.
     */
    private void doShareToQzone(final Bundle params) {
        ThreadManager.getMainHandler().post(new Runnable() {

            @Override
            public void run() {
                if (null != mTencent) {
                    mTencent.shareToQzone(getActivity(), params, iUiListener);
                }
            }

        });
    }

    /**
     * Receives QQ share results: a toast for success, the SDK's error detail for errors, and
     * nothing for cancel.
     */
    private IUiListener iUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            ToastUtil.showToast(getActivity(), "分享成功", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtil.showToast(getActivity(), uiError.errorDetail, ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * Most digits allowed after the dot by lengthfilter.
     */
    private static final int DECIMAL_DIGITS = 2;

}
