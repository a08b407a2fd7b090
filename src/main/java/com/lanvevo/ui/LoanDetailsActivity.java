/*
 * Shows the detail screen for one loan, chosen by the LOAN_ID intent extra. getDetailOfLoan
 * fetches the loan from ListPageService. Its success callback and setData fill in the rate, the
 * period, the progress circle and the dates, and set the single action button's label and colours
 * from the loan status, the special-user list, any unpaid investment and the release-reminder
 * state. click() then reads that button text to decide between risk assessment, investing, login,
 * and adding or removing a reminder through AuthService. A share popup sends the loan page to
 * WeChat or QQ, and ObjectEvent posts from other screens reload or close this one.
 */
package com.lanvevo.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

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
import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.bean.BindAppNotifyResultBean;
import com.lanvevo.bean.CancelInvestResult;
import com.lanvevo.bean.LoanDetailResult;
import com.lanvevo.bean.LoansBean;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.domain.User;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.AuthService;
import com.lanvevo.service.InvestService;
import com.lanvevo.service.ListPageService;
import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.SessionService;
import com.lanvevo.util.DateUtil;
import com.lanvevo.util.DialogUtil;
import com.lanvevo.util.DisplayUtil;
import com.lanvevo.util.NetWorkUtil;
import com.lanvevo.util.PopupWindowUtil;
import com.lanvevo.util.ToastUtil;
import com.lanvevo.util.WXUtil;
import com.lanvevo.widgets.CircleProgress;
import com.lanvevo.widgets.RushBuyCountDownTimerView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class LoanDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Used both as the log tag and as the page name reported to MobclickAgent in onResume and
     * onPause.
     */
    public static final String TAG = "LoanDetailsActivity";
    @BindView(R.id.loan_detail_click_for_more_details)
    LinearLayout loanDetailClickForMoreDetails;
    @BindView(R.id.loan_detail_annualized_rate0)
    TextView loanDetailAnnualizedRate0;
    @BindView(R.id.loan_detail_annualized_rate1)
    TextView loanDetailAnnualizedRate1;
    @BindView(R.id.loan_detail_info_loan_period)
    TextView loanDetailInfoLoanPeriod;
    @BindView(R.id.loan_detail_info_circle_progress_text3)
    TextView loanDetailInfoCircleProgressText3;
    @BindView(R.id.loan_detail_info_circle_progress_text2)
    TextView loanDetailInfoCircleProgressText2;
    @BindView(R.id.loan_detail_info_circle_progress_text1)
    TextView loanDetailInfoCircleProgressText1;
    @BindView(R.id.circle_progress)
    CircleProgress circleProgress;
    @BindView(R.id.loan_detail_loan_property1)
    TextView loanDetailLoanProperty1;
    @BindView(R.id.loan_detail_loan_property2)
    TextView loanDetailLoanProperty2;
    @BindView(R.id.loan_detail_loan_name)
    TextView loanDetailLoanName;
    @BindView(R.id.loan_detail_publish_date)
    TextView loanDetailPublishDate;
    @BindView(R.id.loan_detail_repay_date)
    TextView loanDetailRepayDate;

    /**
     * Amount block shown for every status except PRE_RELEASE; setData swaps it with
     * loanDetailPreRelease.
     */
    @BindView(R.id.loan_detail_un_invest_amount_layout)
    RelativeLayout loanDetailUnInvestAmountLayout;
    /**
     * Countdown to release, started by setData for PRE_RELEASE loans; when it times out,
     * getDetailOfLoan runs again.
     */
    @BindView(R.id.loan_detail_loan_count_down_time)
    RushBuyCountDownTimerView loanDetailLoanCountDownTime;
    @BindView(R.id.loan_detail_pre_release)
    LinearLayout loanDetailPreRelease;
    @BindView(R.id.loan_detail_un_pre_release)
    RelativeLayout loanDetailUnPreRelease;
    @BindView(R.id.current_activity_name)
    TextView current_activity_name;
    /**
     * Hidden until a load succeeds; the success callback then swaps it with
     * loan_frag_progress_layout.
     */
    @BindView(R.id.loan_detail_content_view)
    View loan_detail_content_view;
    /**
     * Spinner image, rotated by the progress animation during the first load and switched to the
     * failure picture when loading fails.
     */
    @BindView(R.id.loan_frag_progress)
    ImageView loan_frag_progress;
    @BindView(R.id.loan_frag_progress_text)
    ImageView loan_frag_progress_text;
    /**
     * Loading or failure overlay; tapping it calls getDataByNetStatus again, so it is also the
     * retry control.
     */
    @BindView(R.id.loan_frag_progress_layout)
    View loan_frag_progress_layout;
    /**
     * The one action button. Its text is also its state: click() and the more-details branch
     * compare this text to decide what a tap does.
     */
    @BindView(R.id.loan_detail_activity_button)
    Button loan_detail_activity_button;
    /**
     * Divider shown only when the button uses the white "cancel reminder" style; every coloured
     * style hides it.
     */
    @BindView(R.id.button_line)
    View button_line;

    /**
     * Loan to show, read from the LOAN_ID extra; -1 when the extra is missing.
     */
    private long loan_id;
    /**
     * Server flag from the detail result; when true, the invest or pay button sends the user to
     * login even if a token is stored.
     */
    private boolean need_login;
    private String wx_app_id;
    public Tencent mTencent;

    @BindView(R.id.loan_detail_scrollView_content)
    PullToRefreshScrollView loanDetailScrollViewContent;
    @BindView(R.id.loan_details_organization_appoint)
    TextView loanDetailsOrganizationAppoint;
    @BindView(R.id.organization_appoint_imageview)
    ImageView organizationAppointImageview;
    @BindView(R.id.organization_appoint_view)
    View organizationAppointView;
    /**
     * Shown in place of loan_detail_info once a loan reaches FINISH, together with the two payback
     * texts.
     */
    @BindView(R.id.loan_detail_info_hide_tips)
    View loan_detail_info_hide_tips;
    @BindView(R.id.loan_payback_text_1)
    TextView loan_payback_text_1;
    @BindView(R.id.loan_payback_text_2)
    TextView loan_payback_text_2;
    @BindView(R.id.loan_detail_info)
    View loan_detail_info;
    /**
     * Dimming layer over the screen while the share popup is open; setBackgroundAlpha toggles it.
     */
    @BindView(R.id.alpha_bg)
    View alpha_bg;
    /**
     * Content view of progressDialog, which is shown while a reminder add or remove request is
     * running.
     */
    View dialogView;

    /**
     * Names indexed by a loan's risk_level: index 0 is empty, so levels 1 to 4 map straight to the
     * four investor types.
     */
    private ArrayList<String> riskLevels;
    private TextView riskAssessmentDialogContent;
    /**
     * Whether the server says the user has finished the risk questionnaire; the
     * COMPLETE_ASSESSMENT event also sets it to true locally.
     */
    private boolean hasRisk;
    /**
     * Risk level the loaded loan requires. It is compared with the user's own level before
     * investing and is passed on to the more-details screen.
     */
    private int risk_level;

    /**
     * Creates and registers the WeChat API object that shareWebToWx sends through; it needs
     * wx_app_id, which initData sets just before calling this.
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, wx_app_id, true);
        api.registerApp(wx_app_id);
    }

    public static final int THUMB_SIZE = 20;

    /**
     * The order matters. Views are bound first, then the dependencies are injected, because
     * initData reads sessionService. initData then builds the popup and dialogs that the network
     * callbacks and click handlers use, before getDataByNetStatus starts the first load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loan_details_activity);
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        initData();
        getDataByNetStatus();
    }

    /**
     * Share sheet, created once in initData and shown or dismissed by the click handlers;
     * onDestroy dismisses it and clears it.
     */
    private PopupWindow popupwindow;
    /**
     * Shown when the loan's risk level is above the user's; its two buttons are handled in
     * onClick.
     */
    private Dialog riskAssessmentDialog;

    /**
     * Reads the loan id, caches the session, creates the QQ and WeChat share clients, and inflates
     * the share popup, the risk dialog and the progress dialog, wiring their buttons to this
     * activity's onClick.
     */
    private void initData() {
        loan_id = getIntent().getLongExtra("LOAN_ID", -1);
        current_activity_name.setText("项目详情");
        // Cached token and user; getDetailOfLoan and the button handler read them again because
        // login can happen on other screens while this one stays open.
        token = sessionService.getToken();
        user = sessionService.getUser();
        mTencent = Tencent.createInstance(getResources().getString(R.string.tencent_app_id), this);
        wx_app_id = getResources().getString(R.string.wx_app_id);
        regToWx();
        LayoutInflater inflater = LayoutInflater.from(this);
        View popView = inflater.inflate(R.layout.loan_share_layout, null);
        View loan_share_micro_msg = popView.findViewById(R.id.loan_share_micro_msg);
        View loan_share_friend_circle = popView.findViewById(R.id.loan_share_friend_circle);
        loan_share_qq_qzone = popView.findViewById(R.id.loan_share_qq);
        // Kept as a field because click() passes it as the anchor view when it shows the popup.
        cancel_share = (Button) popView.findViewById(R.id.cancel_share);
        // 创建一个PopuWidow对象
        popupwindow = PopupWindowUtil.showCamerPopupWindow(popView);

        // However the popup is dismissed (cancel, a share, or an outside touch), the dim layer is
        // hidden here as well.
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(false);
            }
        });

        // Risk dialog: its content text is filled in per loan when shown; restart_assessment and
        // give_up_invest are handled in onClick.
        View risk_assessment_dialog_view = inflater.inflate(R.layout.risk_assessment_dialog, null);
        riskAssessmentDialogContent = (TextView) risk_assessment_dialog_view.findViewById(R.id.risk_assessment_dialog_content);
        TextView restart_assessment = (TextView) risk_assessment_dialog_view.findViewById(R.id.restart_assessment);
        TextView give_up_invest = (TextView) risk_assessment_dialog_view.findViewById(R.id.give_up_invest);
        riskAssessmentDialog = DialogUtil.getDialog(this, risk_assessment_dialog_view);
        restart_assessment.setOnClickListener(this);
        give_up_invest.setOnClickListener(this);
        // Built so that riskLevels.get(n) returns the name for level n; the empty entry at 0 keeps
        // levels 1 to 4 at their own index.
        riskLevels = new ArrayList<>();
        riskLevels.add("");
        riskLevels.add("保守型");
        riskLevels.add("稳健型");
        riskLevels.add("平衡型");
        riskLevels.add("进取型");

        // Progress dialog shown around the reminder add and remove requests and dismissed in every
        // one of their callbacks.
        dialogView = inflater.inflate(R.layout.dialog_content_view, null);
        progressDialog = DialogUtil.getLoginDialog(this, dialogView);
        // Share targets and the cancel button are routed to onClick.
        loan_share_micro_msg.setOnClickListener(this);
        loan_share_friend_circle.setOnClickListener(this);
        loan_share_qq_qzone.setOnClickListener(this);
        cancel_share.setOnClickListener(this);

    }

    /**
     * Kept so both load callbacks can cancel the spinner rotation when the request ends.
     */
    private Animation animation;

    /**
     * With a network connection, starts the spinner, loads the loan and enables pull-to-refresh.
     * Without one, it only shows the failure images, and the overlay tap retries. Calling it again
     * replaces the refresh listener rather than adding a second one.
     */
    private void getDataByNetStatus() {
        if (NetWorkUtil.isNetOn(this)) {
            animation = AnimationUtils.loadAnimation(this, R.anim.progress);
            // Linear interpolation keeps the rotation at a constant speed instead of easing in and
            // out.
            LinearInterpolator lin = new LinearInterpolator();//设置动画匀速运动
            animation.setInterpolator(lin);
            loan_frag_progress.setImageResource(R.mipmap.loading);
            loan_frag_progress_text.setImageResource(R.mipmap.loading_text);
            loan_frag_progress.setAnimation(animation);
            animation.startNow();
            //网络正常就去请求网络数据
            getDetailOfLoan();
            // Each pull on the scroll view repeats the same request; the callbacks end the refresh
            // state.
            loanDetailScrollViewContent.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
                @Override
                public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                    getDetailOfLoan();
                }
            });
        } else {
            //网络不好的话，就显示出网络不佳的图形，并且不能滑动了
            loan_frag_progress.setImageResource(R.mipmap.loading_failure_pic);
            loan_frag_progress_text.setImageResource(R.mipmap.loading_failure_text);
        }
    }


    @Inject
    MyAccountService account;
    private double account_amount;
    @Inject
    InvestService investService;
    @Inject
    ListPageService listPageService;

    /**
     * Requests the loan for loan_id with the current token. On success with no error it stores the
     * loan, the risk flags and the status, sets the badge, and sets the button by status and
     * entitlement. It then calls setData and finally applies the reminder state. An error response
     * or a network failure shows the failure overlay. The button set here is what click() later
     * reads.
     */
    public void getDetailOfLoan() {
        token = sessionService.getToken();
        listPageService.getLoanDetail("android",
                token,
                loan_id,
                OnResult.on(this, new OnResult.Success<LoanDetailResult>() {
                            @Override
                            public void success(LoanDetailResult result, Response response) {
                                // Stops the loading rotation on any response, whether or not it
                                // carries an error.
                                if (animation != null) {
                                    animation.cancel();
                                }
                                // A response whose error is null counts as success; any error
                                // object sends it to the failure overlay below.
                                if (result.error == null) {
                                    loansBean = result.getLoan();
                                    hasRisk = result.isHasRisk();
                                    Log.d(TAG, "success:hasRisk " + hasRisk);
                                    need_login = result.isNeed_login();
                                    if (loansBean != null) {
                                        // Stored as a percentage for the share text: the rate is
                                        // multiplied by 100 and rounded half-up to two decimals,
                                        // so 0.085 becomes 8.50 and is kept as 8.5.
                                        annulized_rate = new BigDecimal(loansBean.getAnnualized_rate()).multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP).doubleValue();
                                        Log.v(TAG, loansBean.getStatus());
                                        status = loansBean.getStatus();
                                        user = sessionService.getUser();
                                        risk_level = loansBean.getRisk_level();
                                        Log.d(TAG, "success:hasRisk " + risk_level);
                                        //投资注册可用设置组织专享
                                        if ("机构约标".equals(loansBean.getLoan_tag())) {
                                            // The organisation-appointment tag shows the first
                                            // badge and the app-privilege activity tag shows the
                                            // second. Any other loan hides both the badge and its
                                            // view.
                                            organizationAppointImageview.setVisibility(View.VISIBLE);
                                            organizationAppointView.setVisibility(View.VISIBLE);
                                            organizationAppointImageview.setImageResource(R.mipmap.organization_appoint1);
                                        } else if ("app_privilege".equals(loansBean.getActivity_loan_tag())) {
                                            organizationAppointImageview.setVisibility(View.VISIBLE);
                                            organizationAppointView.setVisibility(View.VISIBLE);
                                            organizationAppointImageview.setImageResource(R.mipmap.app_privilege_land);
                                        } else {
                                            organizationAppointImageview.setVisibility(View.GONE);
                                            organizationAppointView.setVisibility(View.GONE);
                                        }
                                        //对特权标判断和设置
                                        if (user != null && user.getSecure_phone() != null && (user != null && user.getSecure_phone() != null && loansBean.getSpecial_user_id() != null)
                                                && (user != null && user.getSecure_phone() != null && !"".equals(loansBean.getSpecial_user_id()))) {
                                            //判断用户是否在特权标条件内
                                            if (Arrays.asList(loansBean.getSpecial_user_id().split("\\D+")).contains(String.valueOf(user.getId()))) {
                                                // Reached only when a user with a secure phone is
                                                // logged in and the loan has a non-empty
                                                // special_user_id. That string is split on runs of
                                                // non-digits, so "12,345;678" gives 12, 345 and 678.
                                                // If the user's id is among them, the
                                                // organisation-only note is hidden and the normal
                                                // status button applies.
                                                loanDetailsOrganizationAppoint.setVisibility(View.GONE);
                                                // An empty status leaves the button as it was; each
                                                // known status sets its own label and colour, or
                                                // hides the button.
                                                if (!"".equals(status)) {
                                                    loan_detail_activity_button.setVisibility(View.VISIBLE);
                                                    if ("CAN_INVEST".equals(status)) {
                                                        //可投资)的列表项有“立即投资”按钮，点击跳转到投资流程“投资详情”页。
                                                        button_line.setVisibility(View.GONE);
                                                        loan_detail_activity_button.setVisibility(View.VISIBLE);
                                                        loan_detail_activity_button.setText("立即投资");
                                                        loan_detail_activity_button.setBackgroundColor(Color.rgb(255, 108, 104));
                                                        loan_detail_activity_button.setTextColor(0xFFFFFFFF);
                                                    } else if ("PRE_RELEASE".equals(status)) {
                                                        //                                            开标前）的列表项有“添加提醒”按钮，点击执行添加提醒操作。
                                                        button_line.setVisibility(View.GONE);
                                                        loan_detail_activity_button.setVisibility(View.VISIBLE);
                                                        loan_detail_activity_button.setText("添加发布提醒");
                                                        loan_detail_activity_button.setBackgroundColor(Color.rgb(253, 149, 95));
                                                        loan_detail_activity_button.setTextColor(0xFFFFFFFF);
                                                    } else if ("WAIT_INVEST_FINISH".equals(status)) {
                                                        //（待完成）的列表项有“等待完成”图标显示，点击跳转到项目详情页。
                                                        button_line.setVisibility(View.GONE);
                                                        loan_detail_activity_button.setVisibility(View.VISIBLE);
                                                        loan_detail_activity_button.setText("等待完成中");
                                                        loan_detail_activity_button.setBackgroundColor(Color.rgb(228, 228, 228));
                                                        loan_detail_activity_button.setTextColor(0xFFFFFFFF);
                                                    } else if ("REPAY".equals(status)) {
                                                        //（满标结束）的列表项不显示按钮。
                                                        loan_detail_activity_button.setVisibility(View.GONE);
                                                    } else if ("FINISH".equals(status)) {
                                                        //（已还清）的列表项不显示按钮。
                                                        loan_detail_activity_button.setVisibility(View.GONE);
                                                        loan_detail_info.setVisibility(View.GONE);
                                                        loan_detail_info_hide_tips.setVisibility(View.VISIBLE);
                                                        loan_payback_text_1.setText("企业已还本付息");
                                                        loan_payback_text_2.setText("为保护企业隐私，不再显示项目详情");

                                                    }
                                                }
                                                // An unpaid investment by this user overrides the
                                                // status label with "pay now" (立即付款), which click()
                                                // treats like "invest now".
                                                if (result.isUser_has_unfinished_loan_invest()) {
                                                    //有一笔投资未付款，就显示：立即付款字样
                                                    button_line.setVisibility(View.GONE);
                                                    loan_detail_activity_button.setVisibility(View.VISIBLE);
                                                    loan_detail_activity_button.setText("立即付款");
                                                    loan_detail_activity_button.setBackgroundColor(Color.rgb(255, 108, 104));
                                                    loan_detail_activity_button.setTextColor(0xFFFFFFFF);
                                                }
                                            } else if ("FINISH".equals(status)) {
                                                // User not on the special list: a finished loan
                                                // still gets the paid-off view that hides the
                                                // project details.
                                                loan_detail_activity_button.setVisibility(View.GONE);
                                                loan_detail_info.setVisibility(View.GONE);
                                                loan_detail_info_hide_tips.setVisibility(View.VISIBLE);
                                                loan_payback_text_1.setText("企业已还本付息");
                                                loan_payback_text_2.setText("为保护企业隐私，不再显示项目详情");
                                            } else {
                                                // For every other status a user off the list gets no
                                                // action button, and the organisation-only note is
                                                // shown instead.
                                                loan_detail_activity_button.setVisibility(View.GONE);
                                                loanDetailsOrganizationAppoint.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            // No special list, or no logged-in user with a phone:
                                            // the note is hidden and the plain status mapping
                                            // below applies.
                                            loanDetailsOrganizationAppoint.setVisibility(View.GONE);

                                            // Status to button: CAN_INVEST gives red "invest now",
                                            // PRE_RELEASE gives orange "add release reminder",
                                            // WAIT_INVEST_FINISH gives grey "waiting", and REPAY
                                            // or FINISH hide it. FINISH also swaps the info block
                                            // for the paid-off texts.
                                            if ("CAN_INVEST".equals(status)) {
                                                //可投资)的列表项有“立即投资”按钮，点击跳转到投资流程“投资详情”页。
                                                button_line.setVisibility(View.GONE);
                                                loan_detail_activity_button.setVisibility(View.VISIBLE);
                                                loan_detail_activity_button.setText("立即投资");
                                                loan_detail_activity_button.setBackgroundColor(Color.rgb(255, 108, 104));
                                                loan_detail_activity_button.setTextColor(0xFFFFFFFF);
                                            } else if ("PRE_RELEASE".equals(status)) {
                                                //                                            开标前）的列表项有“添加提醒”按钮，点击执行添加提醒操作。
                                                button_line.setVisibility(View.GONE);
                                                loan_detail_activity_button.setVisibility(View.VISIBLE);
                                                loan_detail_activity_button.setText("添加发布提醒");
                                                loan_detail_activity_button.setBackgroundColor(Color.rgb(253, 149, 95));
                                                loan_detail_activity_button.setTextColor(0xFFFFFFFF);
                                            } else if ("WAIT_INVEST_FINISH".equals(status)) {
                                                //（待完成）的列表项有“等待完成”图标显示，点击跳转到项目详情页。
                                                button_line.setVisibility(View.GONE);
                                                loan_detail_activity_button.setVisibility(View.VISIBLE);
                                                loan_detail_activity_button.setText("等待完成中");
                                                loan_detail_activity_button.setBackgroundColor(Color.rgb(228, 228, 228));
                                                loan_detail_activity_button.setTextColor(0xFFFFFFFF);
                                            } else if ("REPAY".equals(status)) {
                                                //（满标结束）的列表项不显示按钮。
                                                loan_detail_activity_button.setVisibility(View.GONE);
                                            } else if ("FINISH".equals(status)) {
                                                //（已还清）的列表项不显示按钮。
                                                loan_detail_activity_button.setVisibility(View.GONE);
                                                loan_detail_info.setVisibility(View.GONE);
                                                loan_detail_info_hide_tips.setVisibility(View.VISIBLE);
                                                loan_payback_text_1.setText("企业已还本付息");
                                                loan_payback_text_2.setText("为保护企业隐私，不再显示项目详情");

                                            }
                                            // The unpaid-investment override is applied after the
                                            // status mapping so that it wins over any status
                                            // label.
                                            if (result.isUser_has_unfinished_loan_invest()) {
                                                //有一笔投资未付款，就显示：立即付款字样
                                                button_line.setVisibility(View.GONE);
                                                loan_detail_activity_button.setVisibility(View.VISIBLE);
                                                loan_detail_activity_button.setText("立即付款");
                                                loan_detail_activity_button.setBackgroundColor(Color.rgb(255, 108, 104));
                                                loan_detail_activity_button.setTextColor(0xFFFFFFFF);
                                            }
                                        }
                                        // setData runs only with a non-null loan, since it reads
                                        // loansBean throughout.
                                        setData(result.isUser_has_unfinished_loan_invest(), result.getUser_unfinished_invest_amount());
                                    }

                                    // Reminder flag taken from the server (false when no loan came
                                    // back). For PRE_RELEASE the block below runs after the status
                                    // mapping and overrides its button with the add or cancel
                                    // reminder style.
                                    has_add_notification = loansBean != null && loansBean.isHas_add_notification();
                                    //对开标前的进行是否登录的判断，如果登录的话添加提醒，没登陆的话，直接添加通知
                                    if ("PRE_RELEASE".equals(status)) {
                                        // Logged in: the button reflects whether a reminder
                                        // already exists. Logged out: it offers "add", and tapping
                                        // it leads to login.
                                        if (!TextUtils.isEmpty(token)) {
                                            if (!has_add_notification) {
                                                button_line.setVisibility(View.GONE);
                                                loan_detail_activity_button.setVisibility(View.VISIBLE);
                                                loan_detail_activity_button.setText("添加发布提醒");
                                                loan_detail_activity_button.setBackgroundColor(Color.rgb(253, 149, 95));
                                                loan_detail_activity_button.setTextColor(0xFFFFFFFF);
                                            } else {
                                                button_line.setVisibility(View.VISIBLE);
                                                loan_detail_activity_button.setVisibility(View.VISIBLE);
                                                loan_detail_activity_button.setText("取消发布提醒");
                                                loan_detail_activity_button.setBackgroundColor(0xFFFFFFFF);
                                                loan_detail_activity_button.setTextColor(Color.rgb(253, 149, 95));
                                            }
                                        } else {
                                            button_line.setVisibility(View.GONE);
                                            loan_detail_activity_button.setVisibility(View.VISIBLE);
                                            loan_detail_activity_button.setText("添加发布提醒");
                                            loan_detail_activity_button.setBackgroundColor(Color.rgb(253, 149, 95));
                                            loan_detail_activity_button.setTextColor(0xFFFFFFFF);
                                        }
                                    }
                                    // Success: hide the loading overlay and show the content.
                                    loan_frag_progress_layout.setVisibility(View.GONE);
                                    loan_detail_content_view.setVisibility(View.VISIBLE);
                                } else {
                                    // Error inside a response: show the failure overlay again and
                                    // hide the content, so a tap on the overlay retries.
                                    loan_frag_progress_layout.setVisibility(View.VISIBLE);
                                    loan_detail_content_view.setVisibility(View.GONE);
                                    loan_frag_progress.setImageResource(R.mipmap.loading_failure_pic);
                                    loan_frag_progress_text.setImageResource(R.mipmap.loading_failure_text);
                                }

                                // Ends a pull-to-refresh that started this request; on the first
                                // load, isRefreshing is false and nothing changes.
                                if (loanDetailScrollViewContent.isRefreshing()) {
                                    loanDetailScrollViewContent.onRefreshComplete();
                                }
                            }
                        }

                        ,
                        new OnResult.Failure() {
                            // Network failure: ends any refresh, stops and clears the spinner
                            // animation, and switches the overlay images to the failure pictures.
                            @Override
                            public void failure(Context context, RetrofitError error) {
                                if (loanDetailScrollViewContent.isRefreshing()) {
                                    loanDetailScrollViewContent.onRefreshComplete();
                                }
                                if (animation != null) {
                                    animation.cancel();
                                }
                                loan_frag_progress.clearAnimation();
                                //网络不好的话，就显示出网络不佳的图形，并且不能滑动了
                                loan_frag_progress.setImageResource(R.mipmap.loading_failure_pic);
                                loan_frag_progress_text.setImageResource(R.mipmap.loading_failure_text);
                            }
                        }

                ));

    }

    /**
     * Fills in the loan fields from loansBean, which must be non-null. The two arguments come from
     * the detail result, and when has_unfinished_invest is true the circle text is replaced with
     * the unpaid amount.
     */
    private void setData(boolean has_unfinished_invest, Double unfinished_invest_amount) {
        double annualized_rate0 = loansBean.getAnnualized_rate0();
        double annualized_rate1 = loansBean.getAnnualized_rate1();
        // DisplayUtil returns two strings: the first goes in the first rate view and the second is
        // shown with a "%" appended.
        String[] formatAnnualized_rate = DisplayUtil.getFormatRate(annualized_rate0, annualized_rate1);
        loanDetailAnnualizedRate0.setText(formatAnnualized_rate[0]);
        loanDetailAnnualizedRate1.setText(formatAnnualized_rate[1] + "%");
        String loan_period = DisplayUtil.getLoanPriod(loansBean.getInit_days_of_loan(), loansBean.getMax_days_of_loan());
        //设置产品周期的样式等信息
        String secondPart;
        // The period text ends either in 天 (days) or, otherwise, in the two-character 个月 (months).
        // For example, "30天" splits into "30" and "天", and "3个月" into "3" and "个月".
        String thirdPart;
        if (loan_period.endsWith("天")) {
            secondPart = loan_period.substring(0, loan_period.length() - 1);
            thirdPart = "天";
        } else {
            secondPart = loan_period.substring(0, loan_period.length() - 2);
            thirdPart = "个月";
        }
        SpannableString loan_period_string = new SpannableString(secondPart + thirdPart);
        Log.v(TAG, loan_period.length() + "===" + loan_period);
        Log.v(TAG, secondPart.length() + "");
        Log.v(TAG, loan_period_string.toString() + "");
        // The number gets the first text style and the unit the second. The rebuilt string has the
        // same length as loan_period, so loan_period.length() is a valid end for the span.
        int first = secondPart.length();
        loan_period_string.setSpan(new TextAppearanceSpan(this, R.style.loan_detail_period1), 0, first, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        loan_period_string.setSpan(new TextAppearanceSpan(this, R.style.loan_detail_period2), first, loan_period.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        loanDetailInfoLoanPeriod.setText(loan_period_string, TextView.BufferType.SPANNABLE);
        // CAN_INVEST shows the remaining amount and a partly filled circle; the other statuses
        // below show a full circle with a message instead.
        if ("CAN_INVEST".equals(loansBean.getStatus())) {
            loanDetailUnPreRelease.setVisibility(View.VISIBLE);
            loanDetailPreRelease.setVisibility(View.GONE);
            loanDetailInfoCircleProgressText1.setText("可投金额");
            String uninvest_amount = DisplayUtil.getAssetTotalAmount(loansBean.getUninvest_amount());
            // The formatted amount is split at its first decimal point: a value like 12345.67
            // shows "12345" in large red text and ".67元" in small text.
            loanDetailInfoCircleProgressText2.setText(uninvest_amount.substring(0, uninvest_amount.indexOf(".")));
            loanDetailInfoCircleProgressText3.setText(uninvest_amount.substring(uninvest_amount.indexOf(".")) + "元");
            loanDetailInfoCircleProgressText2.setTextColor(Color.rgb(0xFF, 0x4E, 0x4A));
            loanDetailInfoCircleProgressText3.setTextColor(Color.rgb(0xFF, 0x4E, 0x4A));
            loanDetailInfoCircleProgressText1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            loanDetailInfoCircleProgressText3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            loanDetailInfoCircleProgressText2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            loanDetailInfoCircleProgressText3.setVisibility(View.VISIBLE);
            // Invested share as a percentage, truncated at the decimal point of its string. For
            // example, amount 100000 with 25000 uninvested gives 75.0, so the circle is set to 75.
            String cicle_progress = String.valueOf(((loansBean.getAmount() - loansBean.getUninvest_amount()) / loansBean.getAmount()) * 100);
            circleProgress.setProgress(Integer.valueOf(cicle_progress.substring(0, cicle_progress.indexOf("."))));
        } else if ("REPAY".equals(loansBean.getStatus())) {
            // Full loans being repaid show grey status text, a suggestion to look at other
            // projects, and a full circle.
            loanDetailInfoCircleProgressText1.setText("已投满，还款中");
            loanDetailInfoCircleProgressText1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            loanDetailInfoCircleProgressText1.setTextColor(Color.rgb(0x88, 0x88, 0x88));
            loanDetailInfoCircleProgressText2.setText("请关注其他项目");
            loanDetailInfoCircleProgressText3.setVisibility(View.GONE);
            circleProgress.setProgress(100);
        } else if ("FINISH".equals(loansBean.getStatus())) {
            // Repaid loans get the same layout as REPAY, with the paid-off wording.
            loanDetailInfoCircleProgressText1.setText("已还本结息");
            loanDetailInfoCircleProgressText1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            loanDetailInfoCircleProgressText1.setTextColor(Color.rgb(0x88, 0x88, 0x88));
            loanDetailInfoCircleProgressText2.setText("请关注其他项目");
            loanDetailInfoCircleProgressText3.setVisibility(View.GONE);
            circleProgress.setProgress(100);
        } else if ("WAIT_INVEST_FINISH".equals(loansBean.getStatus())) {
            // When other investors still have to pay, the coloured count is built with
            // Html.fromHtml. The circle is full whether or not that count is zero.
            if (loansBean.getUnfinished_invest_count() != 0) {
                loanDetailInfoCircleProgressText1.setText(Html.fromHtml("<font color='#888888'>还有</font><font color='#FF675C'>" + loansBean.getUnfinished_invest_count() + "</font><font color='#888888'>人尚未完成付款</font>"));
                loanDetailInfoCircleProgressText1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                loanDetailInfoCircleProgressText2.setText("您可尝试刷新后抢购");
                loanDetailInfoCircleProgressText3.setVisibility(View.GONE);
            }
            circleProgress.setProgress(100);
        } else if ("PRE_RELEASE".equals(loansBean.getStatus())) {
            // Not yet released: the countdown replaces the amount block.
            loanDetailUnPreRelease.setVisibility(View.GONE);
            loanDetailPreRelease.setVisibility(View.VISIBLE);
            long invest_countdown_ms = loansBean.getInvest_countdown_ms();
            Log.v(TAG, DateUtil.MillisecondToTime(invest_countdown_ms));
            // The time string is read as hours:minutes:seconds with a two- or three-digit hour, so
            // "01:02:03" gives 1, 2, 3 and "100:02:03" gives 100, 2, 3. A string of any other
            // length leaves the timer unset, with hour 0.
            String time = DateUtil.MillisecondToTime(invest_countdown_ms);
            int hour = 0;
            if (time.length() == 8) {
                hour = Integer.parseInt(time.substring(0, 2));
                int minute = Integer.parseInt(time.substring(3, 5));
                int second = Integer.parseInt(time.substring(6));
                loanDetailLoanCountDownTime.setTime(hour, minute, second);
            }
            if (time.length() == 9) {
                int hour4 = Integer.parseInt(time.substring(0, 3));
                hour = hour4;
                int minute2 = Integer.parseInt(time.substring(4, 6));
                int second2 = Integer.parseInt(time.substring(7));
                loanDetailLoanCountDownTime.setTime(hour4, minute2, second2);
            }
            // The parsed hour is passed to start as well; it stays 0 when neither length matched.
            loanDetailLoanCountDownTime.start(hour);
            // When the countdown ends the loan is reloaded, so the screen moves on to the next
            // status and button.
            loanDetailLoanCountDownTime.setOnTimeOutClick(new RushBuyCountDownTimerView.ICoallBack() {
                @Override
                public void onTimeOut() {
                    getDetailOfLoan();
                }
            });
        }
        // An unpaid investment replaces the circle text for any status with the invested amount
        // and "not yet paid".
        if (has_unfinished_invest) {
            loanDetailInfoCircleProgressText1.setText("您已投资\n" + DisplayUtil.getAssetTotalAmount(unfinished_invest_amount) + "元");
            loanDetailInfoCircleProgressText2.setText("尚未付款");
            loanDetailInfoCircleProgressText2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            loanDetailInfoCircleProgressText2.setTextColor(Color.rgb(0xFF, 0x4E, 0x4A));
            loanDetailInfoCircleProgressText1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            loanDetailInfoCircleProgressText1.setTextColor(Color.rgb(0x88, 0x88, 0x88));
            loanDetailInfoCircleProgressText3.setVisibility(View.GONE);
        }
        loanDetailLoanProperty1.setText(loansBean.getGuarantee_category());
        loanDetailLoanProperty2.setText(loansBean.getPayment_type());
        DisplayUtil.ToDBC(loansBean.getTitle());
        loanDetailLoanName.setText(loansBean.getTitle());
        loanDetailPublishDate.setText(loansBean.getDate_of_value());
        // Loans with a dynamic term show the maturity as the range "first date 至 last date";
        // others show the single initial date.
        if (loansBean.is_dynamic_days()) {
            loanDetailRepayDate.setText(loansBean.getInit_date_of_maturity() + "至" + loansBean.getMax_date_of_maturity());
        } else {
            loanDetailRepayDate.setText(loansBean.getInit_date_of_maturity());
        }
    }

    /**
     * Rate in percent from the last load, used only in the share descriptions.
     */
    private double annulized_rate;
    /**
     * Last loaded loan; null until the first successful load, so the share and more-details
     * handlers check it first.
     */
    private LoansBean loansBean;
    private String token;
    private User user;
    /**
     * Status string of the last loaded loan; it drives the PRE_RELEASE reminder block and is
     * passed to the more-details screen.
     */
    private String status;
    private View loan_share_qq_qzone;

    @Inject
    SessionService sessionService;
    @Inject
    AuthService authService;
    private Button cancel_share;

    /**
     * ButterKnife click handler for views in the layout; the popup and dialog views are handled in
     * onClick instead.
     */
    @OnClick({R.id.back,R.id.loan_detail_click_for_more_details, R.id.loan_detail_activity_button, R.id.right_image_button, R.id.loan_frag_progress_layout})
    void click(View v) {
        switch (v.getId()) {
            case R.id.right_image_button:
                // Opens the share sheet from the bottom only if it is not already open, and dims
                // the screen behind it.
                if (!popupwindow.isShowing()) {
                    popupwindow.setAnimationStyle(R.style.popupAnimation);
                    popupwindow.setOutsideTouchable(false);
                    popupwindow.showAtLocation(cancel_share, Gravity.BOTTOM, 0, 0);
                    setBackgroundAlpha(true);
                }
                break;
            // The overlay doubles as a retry button after a failed load.
            case R.id.loan_frag_progress_layout:
                getDataByNetStatus();
                break;
            case R.id.back:
                finish();
                break;
            // Opens the more-details screen with the status, the reminder flag, the loan id and
            // the risk level, so it can show a matching state.
            case R.id.loan_detail_click_for_more_details:
                Intent intent = new Intent();
                intent.putExtra("LOAN_STATUS", status);
                intent.putExtra("HAS_ADD_NOTIFICATION", has_add_notification);
                intent.putExtra("id", loan_id);
                if (loansBean != null) {
                    if ("机构约标".equals(loansBean.getLoan_tag())) {
                        // IS_ORGANIZATION is set for organisation-tagged loans when the user's
                        // secure phone does not appear as a substring of special_user_id. This
                        // check uses the phone, unlike the id list used when loading.
                        if (user != null && loansBean.getSpecial_user_id() != null && user.getSecure_phone() != null && !loansBean.getSpecial_user_id().contains(user.getSecure_phone())) {
                            intent.putExtra("IS_ORGANIZATION", true);
                        }
                    }
                }
                // PAY_STATUS is sent only when the visible button currently reads "pay now".
                if ("立即付款".equals(loan_detail_activity_button.getText().toString())) {
                    if (loan_detail_activity_button.getVisibility() == View.VISIBLE) {
                        intent.putExtra("PAY_STATUS", true);
                    }
                }
                intent.putExtra("RISK_LEVEL", risk_level);
                intent.setClass(LoanDetailsActivity.this, NewLoanMoreDetailsActivity.class);
                startActivity(intent);

                break;
            // The token and user are read again, and the checks run in a fixed order. First a
            // missing questionnaire sends the user to assessment. Next, a loan above the user's
            // risk level opens the dialog. Only then does the button text choose between
            // investing, adding a reminder and cancelling one.
            case R.id.loan_detail_activity_button:
                token = sessionService.getToken();
                user = sessionService.getUser();
                intent = new Intent();
                // Logged in without a completed assessment: the questionnaire page opens whatever
                // the button says.
                if (!TextUtils.isEmpty(token) && !hasRisk) {
                    //进行风险测评：跳转到风险测评H5页面
                    intent.setClass(LoanDetailsActivity.this, CommonWebActivity.class);
                    intent.putExtra("REFER_URL", getResources().getString(R.string.site_url) + "/account-label/mobile-questionnaire-confirm");

                    startActivity(intent);
                } else if (!TextUtils.isEmpty(token) && hasRisk && risk_level > user.getRisk_level() && riskAssessmentDialog != null) {
                    //展示风险等级选项弹窗
                    String riskLevel = riskLevels.get(risk_level);
                    // risk_level picks the loan's required type from riskLevels. For example, a
                    // loan at level 3 against a user at level 2 names "平衡型" (balanced) as the
                    // minimum, next to the user's own type description.
                    riskAssessmentDialogContent.setText("您的投资人类型为\"" + user.getRisk_level_desc() + "\"，当前项目适合风险承受能力\"" + riskLevel + "\"及以上用户投资，已超过您的风险承受能力，您可以：");
                    riskAssessmentDialog.show();
                } else if ("立即投资".equals(loan_detail_activity_button.getText().toString()) ||"立即付款".equals(loan_detail_activity_button.getText().toString().trim())) {
                    //登录过或者没有登录过，登录的话，去投资页面
                    if (!TextUtils.isEmpty(token) && !need_login) {
                        // Logged in and the server does not demand a new login: open the invest
                        // screen for this loan. Otherwise open the login screen with its slide-in
                        // animation.
                        intent.setClass(LoanDetailsActivity.this, InvestActivity.class);
                        intent.putExtra("LOAN_ID", loan_id);
                        startActivity(intent);
                    } else {
                        //否则就跳转到登录页面
                        intent.setClass(LoanDetailsActivity.this, LoginActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.login_activity_in, R.anim.no_exit_anim);
                    }
                } else if ("添加发布提醒".equals(loan_detail_activity_button.getText().toString())) {
                    // Adding a reminder needs a login, and it also needs push delivery to be
                    // running in JPush, because the reminder arrives as a push notification.
                    if (TextUtils.isEmpty(token)) {
                        intent.setClass(LoanDetailsActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else if (JPushInterface.isPushStopped(this)) {
                        //如果推送停用了，就弹出对话框告诉用户先去设置界面打开推送
                        View view = LayoutInflater.from(this).inflate(R.layout.push_dialog, null);
                        // This dialog only explains that push is off; its button just dismisses
                        // it.
                        TextView open_push_button = (TextView) view.findViewById(R.id.open_push_button);
                        final Dialog open_push_dialog = DialogUtil.getDialog(this, view);
                        if (open_push_dialog != null) {
                            open_push_dialog.show();
                            open_push_button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    open_push_dialog.dismiss();
                                }
                            });
                        }
                    } else {
                        //添加提醒
                        progressDialog.show();
                        // Registers the reminder and, on success, turns the button into the white
                        // "cancel reminder" style without reloading the loan.
                        authService.registerLoanNotify("android",
                                token,
                                String.valueOf(loansBean.getId()),
                                OnResult.on(this, new OnResult.Success<BindAppNotifyResultBean>() {
                                            @Override
                                            public void success(BindAppNotifyResultBean result, Response response) {
                                                progressDialog.dismiss();
                                                // Success needs both a null error and a true success
                                                // flag; anything else is a failure.
                                                if (result.error == null && result.isSuccess()) {
//                                                            获取数据成功，并且返回结果成功
                                                    button_line.setVisibility(View.VISIBLE);
                                                    loan_detail_activity_button.setText("取消发布提醒");
                                                    loan_detail_activity_button.setBackgroundColor(0xFFFFFFFF);
                                                    loan_detail_activity_button.setTextColor(Color.rgb(253, 149, 95));
                                                    ToastUtil.addRemindTips(LoanDetailsActivity.this);
                                                    has_add_notification = true;

                                                } else {
//                                                            添加提醒失败
                                                    if (result.error != null && "SESSIONINVALID".equals(result.error.name)) {
                                                        // An invalid session clears the stored token and
                                                        // user, then opens login; other failures only show a
                                                        // toast.
                                                        sessionService.saveTokenAndUser("", null);
                                                        Intent intent = new Intent();
                                                        intent.setClass(LoanDetailsActivity.this, LoginActivity.class);
                                                        startActivity(intent);
                                                    } else {
                                                        ToastUtil.showToast(LoanDetailsActivity.this, "添加提醒失败", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                                    }
                                                    // The flag is set to false on every failure path so
                                                    // that it matches the "add" label still shown.
                                                    has_add_notification = false;
                                                }
                                            }
                                        },
                                        new OnResult.Failure() {
                                            @Override
                                            public void failure(Context context, RetrofitError error) {
                                                // Network failure: the button keeps its "add" label
                                                // and the flag is set to match.
                                                has_add_notification = false;
                                                progressDialog.dismiss();
                                                ToastUtil.showToast(context, "网络断开，请检查您的网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);

                                            }
                                        }
                                )
                        );
                    }
                } else if (loan_detail_activity_button.getText().equals("取消发布提醒")) {
                    // Cancelling a reminder first asks for confirmation; the negative button
                    // closes the dialog and the positive one sends the removal request.
                    View view = LayoutInflater.from(LoanDetailsActivity.this).inflate(R.layout.cancel_push_tips_dialog, null);
                    TextView cancel_push_tips_negative_button = (TextView) view.findViewById(R.id.cancel_push_tips_negative_button);
                    TextView cancel_push_tips_positive_button = (TextView) view.findViewById(R.id.cancel_push_tips_positive_button);
                    final Dialog cancel_push_dialog = DialogUtil.getDialog(this, view);
                    if (cancel_push_dialog != null) {
                        cancel_push_dialog.show();
                        cancel_push_tips_negative_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                cancel_push_dialog.dismiss();
                            }
                        });
                        cancel_push_tips_positive_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //删除提醒
                                progressDialog.show();
                                // The removal uses loan_id from the intent, while registration
                                // used the loaded loan's own id.
                                authService.removeSingleLoanNotify("android",
                                        token,
                                        String.valueOf(loan_id),
                                        OnResult.on(LoanDetailsActivity.this, new OnResult.Success<BindAppNotifyResultBean>() {
                                                    @Override
                                                    public void success(BindAppNotifyResultBean bindAppNotifyResultBean, Response response) {
                                                        progressDialog.dismiss();
                                                        if (bindAppNotifyResultBean.error == null && bindAppNotifyResultBean.isSuccess()) {
//                                                            获取数据成功，并且返回结果成功
                                                            button_line.setVisibility(View.GONE);
                                                            loan_detail_activity_button.setText("添加发布提醒");
                                                            // Restores the orange "add" look through the
                                                            // drawable background rather than a flat colour.
                                                            loan_detail_activity_button.setBackgroundResource(R.drawable.add_remind_button_bg);
                                                            loan_detail_activity_button.setTextColor(0xFFFFFFFF);
                                                            cancel_push_dialog.dismiss();
                                                            ToastUtil.showToast(LoanDetailsActivity.this, "取消添加提醒成功", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);

                                                            has_add_notification = false;

                                                        } else {
//                                                            取消提醒失败
                                                            if (bindAppNotifyResultBean.error != null && "SESSIONINVALID".equals(bindAppNotifyResultBean.error.name)) {
                                                                sessionService.saveTokenAndUser("", null);
                                                                Intent intent = new Intent();
                                                                intent.setClass(LoanDetailsActivity.this, LoginActivity.class);
                                                                startActivity(intent);
                                                            } else {
                                                                ToastUtil.showToast(LoanDetailsActivity.this, "取消提醒失败", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                                            }
                                                            // If removal fails, the reminder is treated as still
                                                            // present, matching the "cancel" label that stays on
                                                            // the button.
                                                            has_add_notification = true;
                                                        }
                                                    }
                                                },
                                                new OnResult.Failure() {
                                                    @Override
                                                    public void failure(Context context, RetrofitError error) {
                                                        has_add_notification = true;

                                                        progressDialog.dismiss();
                                                        //取消发布
                                                        ToastUtil.showToast(LoanDetailsActivity.this, "网络断开，请检查您的网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);

                                                    }
                                                }
                                        )
                                );
                            }
                        });
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Despite the name, this shows or hides the dim layer rather than changing any alpha value.
     */
    public void setBackgroundAlpha(boolean value) {
        if (value) {
            alpha_bg.setVisibility(View.VISIBLE);
        } else {
            alpha_bg.setVisibility(View.GONE);
        }
    }

    private Dialog progressDialog;
    /**
     * Mirrors the server's reminder state for this loan. Loading sets it, each reminder request
     * updates it, and it is passed to the more-details screen.
     */
    private boolean has_add_notification;

    private IWXAPI api;

    /**
     * Otto subscriber for ObjectEvent. The string picks the action: most events from login,
     * invest, assessment or detail screens reload the loan, while invest success, invest failure
     * and a pay-password change close this screen.
     */
    @Subscribe
    public void getEventBus(ObjectEvent objectEvent) {
        String event_str = objectEvent.getStr();
        Object obj = objectEvent.getObj();
        if ("INVEST_ACTIVITY_BACK".equals(event_str)) {
            //投资页面按后退按钮
            getDetailOfLoan();
        } else if ("CANCEL_INVEST_NO_COUNT_DOWN".equals(event_str)) {
            // Cancels the investment whose id arrives as the event object (cast to Long) using the
            // cached token; the result is only logged.
            investService.cancelInvest("android",
                    token,
                    (Long) obj,
                    OnResult.on(this, new OnResult.Success<CancelInvestResult>() {
                        @Override
                        public void success(CancelInvestResult result, Response r) {
                            if (result.error == null) {
                                Log.v(TAG, "CANCEL_INVEST_NO_COUNT_DOWN1");
                                if (result.getSuccess()) {
                                    Log.v(TAG, "CANCEL_INVEST_NO_COUNT_DOWN2");
                                }
                            }
                        }
                    }, new OnResult.Failure() {
                        @Override
                        public void failure(Context context, RetrofitError error) {
                            Log.v(TAG, "CANCEL_INVEST_NO_COUNT_DOWN===");
                        }
                    }));
        } else if ("BACK".equals(event_str)) {
            //登录或者注册页面
            getDetailOfLoan();
        } else if ("INVEST_ACTIVITY_INVEST_SUCCESS".equals(event_str)) {
            finish();
        } else if ("CHANGE_PAY_PASSWORD".equals(event_str)) {
            finish();
        } else if ("INVEST_ACTIVITY_INVEST_FAILURE".equals(event_str)) {
            finish();
        } else if ("LOGIN".equals(event_str)) {
            //投资页面登录回来后
            getDetailOfLoan();
        } else if ("COUNT_DOWN_TIME_FINISH".equals(event_str)) {
            //倒计时结束之后
            getDetailOfLoan();
        } else if ("registerSuccess".equals(event_str)) {
            getDetailOfLoan();
        } else if ("LOAN_MORE_DETAILS_BACK".equals(event_str)) {
            getDetailOfLoan();
        } else if ("COMPLETE_ASSESSMENT".equals(event_str)) {
            // hasRisk is set at once so that the next button tap passes the assessment check even
            // before the reload finishes.
            hasRisk = true;
            if (riskAssessmentDialog != null && riskAssessmentDialog.isShowing()) {
                riskAssessmentDialog.dismiss();
            }
            getDetailOfLoan();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports page start and resume to Umeng analytics; onPause ends them in the same pairing.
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
        // Dismisses the share popup before the activity goes away, so its window is not left
        // attached to a destroyed activity.
        if (popupwindow != null) {
            popupwindow.dismiss();
            popupwindow = null;
        }
        super.onDestroy();
    }


    /**
     * Handles the risk dialog buttons and the share popup buttons registered in initData.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the account-label page to redo the assessment; the risk dialog stays open
            // until COMPLETE_ASSESSMENT or "give up" closes it.
            case R.id.restart_assessment:
                Intent intent = new Intent(LoanDetailsActivity.this, CommonWebActivity.class);
                intent.putExtra("REFER_URL", getResources().getString(R.string.site_url) + "/mobile-account-label");
                startActivity(intent);
                break;
            case R.id.give_up_invest:
                if (riskAssessmentDialog != null && riskAssessmentDialog.isShowing()) {
                    riskAssessmentDialog.dismiss();
                }
                break;
            case R.id.loan_share_micro_msg:
                // A WeChat chat share needs the WeChat app and a loaded loan. The link is
                // WX_SHARE_URL plus the loan id, and the description joins the displayed period
                // text and annulized_rate, for example "…3个月到期，8.5%…".
                if (isWeixinAvilible(LoanDetailsActivity.this)) {
                    if (loansBean != null) {
                        shareWebToWx(getResources().getString(R.string.WX_SHARE_URL) + loansBean.getId(),
                                "安盈理财，安心享收益",
                                "安盈理财定期理财项目，" + loanDetailInfoLoanPeriod.getText().toString() + "到期，" + annulized_rate + "%预期年化收益率",
                                R.mipmap.ic_launcher,
                                SendMessageToWX.Req.WXSceneSession);
                        popupwindow.dismiss();
                        setBackgroundAlpha(false);
                    }
                } else {
                    ToastUtil.showToast(LoanDetailsActivity.this, "未安装微信客户端", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                }
                break;
            case R.id.loan_share_friend_circle:
                // Same message as the chat share, sent to the timeline scene instead.
                if (isWeixinAvilible(LoanDetailsActivity.this)) {
                    if (loansBean != null) {
                        shareWebToWx(getResources().getString(R.string.WX_SHARE_URL) + loansBean.getId(),
                                "安盈理财，安心享收益",
                                "安盈理财定期理财项目，" + loanDetailInfoLoanPeriod.getText().toString() + "到期，" + annulized_rate + "%预期年化收益率",
                                R.mipmap.ic_launcher,
                                SendMessageToWX.Req.WXSceneTimeline);
                        popupwindow.dismiss();
                        setBackgroundAlpha(false);
                    }
                } else {
                    ToastUtil.showToast(LoanDetailsActivity.this, "未安装微信客户端", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                }
                break;
            case R.id.loan_share_qq:
                // The QQ share has no installed-app check; it builds the Bundle of QQShare keys
                // with the same link, title and description as the WeChat share, plus a fixed icon
                // URL.
                if (loansBean != null) {
                    final Bundle params = new Bundle();
                    params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "https://m.anying-app.example/public/images/m/icon_64.png");
                    params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "安盈理财");
                    params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                    params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, getResources().getString(R.string.WX_SHARE_URL) + loansBean.getId());
                    params.putString(QQShare.SHARE_TO_QQ_TITLE, "安盈理财，安心享收益");
                    params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "安盈理财定期理财项目，" + loanDetailInfoLoanPeriod.getText().toString() + "到期，" + annulized_rate + "%预期年化收益率");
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
     * Receives QQ share results, both from shareToQQ and from onActivityResult; success and error
     * show a toast, and cancel does nothing.
     */
    private IUiListener iUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            ToastUtil.showToast(LoanDetailsActivity.this, "分享成功", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtil.showToast(LoanDetailsActivity.this, uiError.errorDetail, ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);

        }

        @Override
        public void onCancel() {
        }

    };


    /**
     * Wraps the URL in a WeChat web-page message with title, description and a thumbnail decoded
     * from the given drawable. The current time in milliseconds serves as the request's
     * transaction id, and scene picks chat or timeline.
     */
    private void shareWebToWx(String url, String title, String description, int scene_icon, int scene) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;
        WXMediaMessage wxMediaMessage = new WXMediaMessage(webpageObject);
        wxMediaMessage.title = title;
        wxMediaMessage.description = description;
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), scene_icon);
        wxMediaMessage.thumbData = WXUtil.bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wxMediaMessage;
        req.scene = scene;
        api.sendReq(req);
    }

    private void doShareToQQ(final Bundle params) {
        // The QQ share call is posted to the main thread handler, and it is skipped when no
        // Tencent instance exists.
        ThreadManager.getMainHandler().post(new Runnable() {

            @Override
            public void run() {
                if (null != mTencent) {
                    mTencent.shareToQQ(LoanDetailsActivity.this, params, iUiListener);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes activity results to the Tencent SDK so that iUiListener gets the outcome of a QQ
        // share.
        Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
    }

    /**
     * Scans every installed package for the WeChat package name; returns false when the list is
     * null or has no match.
     */
    public boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equals("com.tencent.mm"))
                    return true;
            }
        }
        return false;
    }

}
