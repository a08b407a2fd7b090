/*
 * Shows the extended details of one loan: a list of detail sections fetched from the loan service,
 * a looping picture banner in the list footer, and one action button whose label, chosen in
 * initData from intent extras, decides what a tap does. onCreate binds views, injects services,
 * builds the list and all dialogs in initData, starts the fetch through getDataByNet, then wires
 * listeners. getLoanDetails refills loanDetailTypeBeans and list, which the adapter and the banner
 * switch listener read. A tap can open invest or login screens, register or remove a release
 * notification for the loan, or continue a pending payment through investContinue, whose results
 * reach mHandler as message codes 1 and 4.
 */
package com.lanvevo.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.adapter.ImagePagerAdapter2;
import com.lanvevo.adapter.NewLoanMoreDetailAdapter;
import com.lanvevo.app.App;
import com.lanvevo.bean.BindAppNotifyResultBean;
import com.lanvevo.bean.LoanDetailPicBean;
import com.lanvevo.bean.LoanDetailResponseBean;
import com.lanvevo.bean.LoanDetailTypeBean;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.AuthService;
import com.lanvevo.service.ListPageService;
import com.lanvevo.service.PayService;
import com.lanvevo.service.SessionService;
import com.lanvevo.service.pay.AsyncForm;
import com.lanvevo.service.pay.FormError;
import com.lanvevo.util.DensityUtil;
import com.lanvevo.util.DialogUtil;
import com.lanvevo.util.DisplayUtil;
import com.lanvevo.util.NetWorkUtil;
import com.lanvevo.util.ToastUtil;
import com.lanvevo.widgets.CircleFlowIndicator;
import com.lanvevo.widgets.ViewFlow;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Implements View.OnClickListener so the risk dialog's two text views, which live outside the
 * ButterKnife-bound layout, can report taps to onClick.
 */
public class NewLoanMoreDetailsActivity extends BaseActivity implements View.OnClickListener{

    public static final long TIME_SPAN = 3000;
    private boolean isTauch;
    private RadioGroup rg;
    /**
     * Index into list advanced by moveNext; setView keeps it between 0 and list.size() - 1 by
     * wrapping at either end.
     */
    private int mCurrPos;
    private int currentPosition;
    private TextView invest_failure_reason;
    private NewLoanMoreDetailAdapter adapter;
    /**
     * Read from the "id" extra, with -1 when the extra is absent; sent to the detail fetch, the
     * InvestActivity intent and both notification calls.
     */
    private long loan_id;
    private Thread thread;
    private String from_where;
    /**
     * The same instance is handed to the adapter in initData, so getLoanDetails clears and refills
     * it in place; assigning a new list here would leave the adapter showing the old one.
     */
    private ArrayList<LoanDetailTypeBean> loanDetailTypeBeans;
    @BindView(R.id.loading_data_progress)
    ImageView loading_data_progress;
    @BindView(R.id.loading_data_progress_layout)
    View loading_data_progress_layout;
    @BindView(R.id.loan_detail_activity_content)
    View loan_detail_activity_content;
    @BindView(R.id.loading_data_progress_text)
    ImageView loading_data_progress_text;
    private Animation animation;
    @BindView(R.id.loan_more_detail_button)
    Button loan_more_detail_button;
    private Dialog progressDialog;
    @Inject
    AuthService authService;
    @Inject
    SessionService sessionService;
    @Inject
    ListPageService loanService;
    /**
     * Session token cached for the button branches and read by the anonymous SessionService built
     * in investContinue; click re-reads it on every tap because the user may have logged in
     * elsewhere since initData.
     */
    private String token;
    /**
     * Receives message codes from investContinue: 1 after a successful continue, 4 after a
     * failure; code 2 checks the first radio button inside the dealing dialog. Being created
     * during activity construction, it runs on the main thread, so the async callbacks can touch
     * views through it.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // asyncForm is assigned in the success callback before message 1 is sent, so
                    // the event carries the continued form to whoever listens for
                    // NEW_INVEST_WITHHOLD on the bus.
                    bus.post(new ObjectEvent("NEW_INVEST_WITHHOLD",asyncForm));
                    finish();
                    break;
                case 2:
                    RadioButton view = (RadioButton) rg.getChildAt(0);
                    view.setChecked(true);
                    break;
                case 4:
                    // The dialog may already be closed, so it is only dismissed while still
                    // showing.
                    if (dealingDialog.isShowing()) {
                        dealingDialog.dismiss();
                    }
                    if (formError != null) {
                        // An "operation-error" is shown in place, in the failure dialog with the
                        // server message; any other named error opens InvestResultFailureActivity
                        // and hands it the whole FormError as the "ERROR" extra.
                        if ("operation-error".equals(formError.getName())) {
                            dialog.show();
                            invest_failure_reason.setText(formError.getMsg());
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(NewLoanMoreDetailsActivity.this, InvestResultFailureActivity.class);
                            intent.putExtra("ERROR", formError);
                            startActivity(intent);
                        }
                    }
                    break;
            }
        }
    };
    /**
     * Created by initRollNotice and cancelled in onDestroy; each successful fetch with more than
     * one picture creates a new one.
     */
    private Timer timer;
    private int mPosition_view;
    private int mPosition_point;
    private int mPosition = 0;
    @BindView(R.id.current_activity_name)
    TextView current_activity_name;
    private boolean isNewForm;
    ImagePagerAdapter2 imagePagerAdapter2;

    /**
     * Banner pictures from the latest successful response; stays null until then and is read by
     * setView and the banner switch listener.
     */
    private ArrayList<LoanDetailPicBean> list;
    private TextView agreement_current_page;
    private TextView agreement_current_name;
    private ViewFlow mViewFlow;
    CircleFlowIndicator mFlowIndicator;
    /**
     * Progress dialog shown for the length of investContinue; dismissed by its success path or by
     * message 4.
     */
    private Dialog dealingDialog;
    /**
     * Failure dialog whose invest_failure_reason text is filled by message 4 for "operation-error"
     * failures.
     */
    private Dialog dialog;
    /**
     * Only read from the "INVEST_ID" extra when "PAY_STATUS" is true, defaulting to 0; it is the
     * invest that investContinue resumes.
     */
    private long invest_id;
    private FormError formError;
    @BindView(R.id.news_loan_more_details_listview)
    PullToRefreshListView news_loan_more_details_listview;
    private Dialog riskAssessmentDialog;
    private TextView restartAssessment;
    private TextView giveUpInvest;
    View dialogView;
    private AsyncForm asyncForm;

    /**
     * Order matters: ButterKnife.bind must run before initData because initData changes bound
     * views, injection must run before it because it reads sessionService, and setOnListener comes
     * last because it attaches to views that initData inflates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_loan_more_details_activity);
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        initData();
        getDataByNet();
        setOnListener();
    }

    /**
     * Chooses the button's label, colors and visibility from intent extras, then builds the list,
     * its banner footer and every dialog once for reuse. For example, with IS_ORGANIZATION and
     * HAS_INVEST false, PAY_STATUS false, LOAN_STATUS "PRE_RELEASE" and HAS_ADD_NOTIFICATION true,
     * the button shows the cancel-reminder label in orange. A LOAN_STATUS outside the listed
     * values leaves the button as the layout defines it.
     */
    private void initData() {
        loanDetailTypeBeans = new ArrayList<>();
        loan_id = getIntent().getLongExtra("id", -1);
        boolean has_add_notification = getIntent().getBooleanExtra("HAS_ADD_NOTIFICATION", false);
        token = sessionService.getToken();
        Log.v("id", loan_id + "==========");
        String loan_time = getIntent().getStringExtra("LOAN_STATUS");
        boolean has_invest = getIntent().getBooleanExtra("HAS_INVEST", false);
        boolean isOrganization = getIntent().getBooleanExtra("IS_ORGANIZATION", false);
        boolean pay_status = getIntent().getBooleanExtra("PAY_STATUS",false);
        from_where = getIntent().getStringExtra("FROM_WHERE");
        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_content_view, null);
        progressDialog = DialogUtil.getLoginDialog(this,dialogView);
        // The button is offered only for a non-organization loan the user has not invested in;
        // otherwise it is hidden.
        if(!isOrganization && !has_invest){
            // A pending payment takes precedence over the loan status, so the pay label is chosen
            // before any LOAN_STATUS check.
            if(pay_status){
                invest_id = getIntent().getLongExtra("INVEST_ID",0l);
                loan_more_detail_button.setText("立即付款");
                loan_more_detail_button.setVisibility(View.VISIBLE);
                loan_more_detail_button.setTextColor(Color.WHITE);
            } else {
                if("CAN_INVEST".equals(loan_time)) {
                    loan_more_detail_button.setVisibility(View.VISIBLE);
                    // When opened from NewsFrag the invest case gets the return label, which click
                    // handles by posting BACK instead of opening an invest screen.
                    if ("NewsFrag".equals(from_where)) {
                        loan_more_detail_button.setText("返回投资");
                    } else {
                        loan_more_detail_button.setText("立即投资");
                    }
                    loan_more_detail_button.setTextColor(Color.WHITE);
                    loan_more_detail_button.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                } else if ("PRE_RELEASE".equals(loan_time)) {
                    if (has_add_notification) {
                        loan_more_detail_button.setVisibility(View.VISIBLE);
                        loan_more_detail_button.setText("取消发布提醒");
                        loan_more_detail_button.setBackgroundResource(R.drawable.add_remind_tips_bg);
                        loan_more_detail_button.setTextColor(Color.rgb(253, 149, 95));
                    } else {
                        loan_more_detail_button.setVisibility(View.VISIBLE);
                        loan_more_detail_button.setTextColor(Color.WHITE);
                        loan_more_detail_button.setText("添加发布提醒");
                        loan_more_detail_button.setBackgroundResource(R.drawable.news_invest_button_bg2);

                    }


                } else if ("WAIT_INVEST_FINISH".equals(loan_time)) {
                    loan_more_detail_button.setVisibility(View.VISIBLE);
                    loan_more_detail_button.setTextColor(Color.WHITE);
                    loan_more_detail_button.setText("等待完成中");
                    loan_more_detail_button.setBackgroundResource(R.drawable.news_invest_button_bg3);

                } else if ("REPAY".equals(loan_time) || "FINISH".equals(loan_time)) {
                    loan_more_detail_button.setVisibility(View.GONE);
                }
            }

        } else {
            loan_more_detail_button.setVisibility(View.GONE);
        }
        current_activity_name.setText("更多详情");
        // Pull-to-refresh is disabled and its indicator hidden, so the list behaves as a plain
        // list.
        news_loan_more_details_listview.setMode(PullToRefreshBase.Mode.DISABLED);
        news_loan_more_details_listview.setShowIndicator(false);
        // 10 dp between sections, converted to pixels for the current screen density.
        news_loan_more_details_listview.getRefreshableView().setDividerHeight(DensityUtil.dip2px(this, 10));
        LayoutInflater inflater = LayoutInflater.from(this);
        View viewPager = inflater.inflate(R.layout.scroll_pic_show, null);
        mViewFlow = (ViewFlow) viewPager.findViewById(R.id.viewflow);
        mFlowIndicator = (CircleFlowIndicator) viewPager.findViewById(R.id.viewflowindic);
        agreement_current_page = (TextView) viewPager.findViewById(R.id.agreement_current_page);
        agreement_current_name = (TextView) viewPager.findViewById(R.id.agreement_current_name);
        adapter = new NewLoanMoreDetailAdapter(loanDetailTypeBeans, this);
        // The footer is added before setAdapter because older ListView versions reject
        // addFooterView once an adapter is set.
        news_loan_more_details_listview.getRefreshableView().addFooterView(viewPager);
        news_loan_more_details_listview.setAdapter(adapter);
        View risk_dialog_view = inflater.inflate(R.layout.risk_assessment_dialog, null);
        TextView risk_assessment_dialog_content = (TextView) risk_dialog_view.findViewById(R.id.risk_assessment_dialog_content);
        restartAssessment = (TextView) risk_dialog_view.findViewById(R.id.restart_assessment);
        giveUpInvest = (TextView) risk_dialog_view.findViewById(R.id.give_up_invest);
        // All dialogs are built once here and only shown or dismissed later, so their views keep
        // the listeners set in setOnListener.
        riskAssessmentDialog = DialogUtil.getDialog(this, risk_dialog_view);
        View investDealingView = inflater.inflate(R.layout.dialog_content_view3,null);
        rg = (RadioGroup) (investDealingView.findViewById(R.id.dealing_dialog_rg));
        dealingDialog = DialogUtil.getResultDialog(this,investDealingView);
        View failure_view = inflater.inflate(R.layout.invest_failure_dialog, null);
        invest_failure_reason = (TextView) failure_view.findViewById(R.id.invest_failure_reason);
        TextView failure_dialog_button = (TextView) failure_view.findViewById(R.id.invest_failure_dialog_button);
        dialog = DialogUtil.getDialog(this, failure_view);

    }

    /**
     * Sets an endlessly looping adapter and starts at size * 1000 so the user can swipe far in
     * either direction; position modulo size gives the real picture. With 3 pictures the start is
     * 3000, and 3000 % 3 = 0 shows the first picture.
     */
    private void initBanner(ArrayList<LoanDetailPicBean> arrayList) {
        imagePagerAdapter2 = new ImagePagerAdapter2(this, arrayList).setInfiniteLoop(true);
        mViewFlow.setAdapter(imagePagerAdapter2);
        mViewFlow.setmSideBuffer(arrayList.size());
        mViewFlow.setFlowIndicator(mFlowIndicator);
        mViewFlow.setTimeSpan(4500L);
        mViewFlow.setSelection(arrayList.size() * 1000);

    }

    /**
     * Steps mCurrPos one place forward, wrapping to 0 past the end through setView.
     */
    private void moveNext() {
        setView(mCurrPos, mCurrPos + 1);
    }

    /**
     * Only mCurrPos changes; no view is updated here. With 3 pictures, going from 2 to 3 wraps to
     * 0 and going from 0 to -1 wraps to 2; equal positions leave the index as given. Requires list
     * to be non-null.
     */
    private void setView(int lastPosition, int nextPosition) {

        if (lastPosition < nextPosition) {
            if (nextPosition > list.size() - 1) {
                nextPosition = 0;
            }
        } else if (lastPosition > nextPosition) {
            if (nextPosition < 0) {
                nextPosition = list.size() - 1;
            }
        }
        mCurrPos = nextPosition;

    }

    /**
     * Starts the ViewFlow's own auto flow and a separate Timer that calls moveNext every 4000 ms
     * from the first tick. The TimerTask runs on a background thread, so the work is posted back
     * with runOnUiThread.
     */
    private void initRollNotice() {
        mViewFlow.startAutoFlowTimer();
        TimerTask mTimerTask = new TimerTask() {
            public void run() {
                NewLoanMoreDetailsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        moveNext();

                        Log.d("Task", "下一个");
                    }

                });
            }
        };
        timer = new Timer();
        // A delay of 0 makes the first step happen at once, then every 4000 ms until onDestroy
        // cancels the timer.
        timer.schedule(mTimerTask, 0, 4000L);

    }

    /**
     * With a network, spins the progress image and fetches the details; without one, shows the
     * failure images, whose text image click routes back here as a retry.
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
            getLoanDetails();
        } else {
            loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
            loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    /**
     * Handles the retry image, the action button and back; the action button's meaning comes
     * entirely from its current label.
     */
    @OnClick({R.id.loading_data_progress_text, R.id.loan_more_detail_button, R.id.back})
    void click(View view) {
        switch (view.getId()) {
            case R.id.loading_data_progress_text:
                getDataByNet();
                break;
            case R.id.loan_more_detail_button:
                Intent intent = new Intent();
                token = sessionService.getToken();
                // A fast repeat tap is dropped before any dialog or screen is opened.
                if(DisplayUtil.isFastDoubleClick()){
                    return;
                }
                // With a session token present and a loan riskier than the user's level, the tap
                // only opens the risk dialog, and the label branches below are not reached.
                if(!TextUtils.isEmpty(token)){
                    // The loan's RISK_LEVEL extra defaults to 0, so without it the dialog is never
                    // shown unless the user's level is below 0. With loan level 3 and user level 2
                    // the dialog opens. A non-empty token is assumed to come with a stored user.
                    if(riskAssessmentDialog != null && getIntent().getIntExtra("RISK_LEVEL", 0) > sessionService.getUser().getRisk_level()){
                        riskAssessmentDialog.show();
                        return;
                    }
                }
                // The label is the only state compared here, so any change to label strings in
                // initData or in the notification callbacks must be mirrored in these comparisons.
                if ("立即投资".equals(loan_more_detail_button.getText().toString().trim())) {
                    if (token != null && !"".equals(token)) {
                        // From NewsFrag the confirm screen opens in NORMAL mode with IS_NEW_FORM
                        // false; otherwise InvestActivity opens for this loan. Either way this
                        // screen finishes.
                        if ("NewsFrag".equals(from_where)) {
                            intent.setClass(this, InvestInfoConfirmActivity.class);
                            intent.putExtra("PAYMENT_MODE", "NORMAL");
                            intent.putExtra("IS_NEW_FORM", false);
                            startActivity(intent);
                        } else {
                            intent.setClass(this, InvestActivity.class);
                            intent.putExtra("LOAN_ID", loan_id);
                            startActivity(intent);
                            finish();
                        }
                        finish();

                    } else {
                        // Without a token the user is sent to login with its slide-in animation,
                        // and this screen stays open underneath.
                        intent.setClass(this, LoginActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.login_activity_in, R.anim.no_exit_anim);
                    }
                } else if ("返回投资".equals(loan_more_detail_button.getText().toString().trim())) {
                    bus.post(new ObjectEvent("BACK",null));
                    finish();
                }else if ("立即付款".equals(loan_more_detail_button.getText().toString().trim())) {
                    if (token != null && !"".equals(token)) {
                        // From NewsFrag the pending invest is resumed here; otherwise the user is
                        // sent to InvestActivity to start over for this loan.
                        if ("NewsFrag".equals(from_where)) {
                            investContinue();
                        } else {
                            intent.setClass(this, InvestActivity.class);
                            intent.putExtra("LOAN_ID", loan_id);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        intent.setClass(this, LoginActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.login_activity_in, R.anim.no_exit_anim);
                    }

                } else if (loan_more_detail_button.getText().equals("添加发布提醒")) {
                    token = sessionService.getToken();
                    if(TextUtils.isEmpty(token)){
                        intent.setClass(this,LoginActivity.class);
                        startActivity(intent);
                        return;
                    }
                    if(JPushInterface.isPushStopped(this)){
                        View dialog_view = LayoutInflater.from(this).inflate(R.layout.push_dialog, null);
                        TextView open_push_button = (TextView) dialog_view.findViewById(R.id.open_push_button);
                        final Dialog open_push_dialog = DialogUtil.getDialog(this,dialog_view);
                        if(open_push_dialog != null){
                            open_push_dialog.show();
                            open_push_button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    open_push_dialog.dismiss();
                                }
                            });
                        }
                    } else {
                        // progressDialog is shown before the call, and each callback dismisses it
                        // whatever the outcome.
                        progressDialog.show();
                        authService.registerLoanNotify("android", token, String.valueOf(loan_id), OnResult.on(this,
                                new OnResult.Success<BindAppNotifyResultBean>() {

                                    @Override
                                    public void success(BindAppNotifyResultBean bindAppNotifyResultBean, Response response) {
                                        progressDialog.dismiss();
                                    // On success the label switches to the cancel form, so the
                                    // next tap goes through the cancel branch below.
                                    if(bindAppNotifyResultBean.error == null && bindAppNotifyResultBean.isSuccess()) {
                                        loan_more_detail_button.setText("取消发布提醒");
                                        loan_more_detail_button.setBackgroundResource(R.drawable.add_remind_tips_bg);
                                        loan_more_detail_button.setTextColor(Color.rgb(253, 149, 95));
                                        ToastUtil.addRemindTips(NewLoanMoreDetailsActivity.this);
                                    } else if(bindAppNotifyResultBean.error != null && "SESSIONINVALID".equals(bindAppNotifyResultBean.error.name)){
                                        sessionService.saveTokenAndUser("",null);
                                        Intent i = new Intent();
                                        i.setClass(NewLoanMoreDetailsActivity.this,LoginActivity.class);
                                        startActivity(i);
                                    } else {
                                        ToastUtil.showToast(NewLoanMoreDetailsActivity.this,"添加提醒失败", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                    }
                                    }
                                },
                                new OnResult.Failure() {
                                    @Override
                                    public void failure(Context context, RetrofitError e) {
                                        progressDialog.dismiss();
                                        ToastUtil.showToast(context,"网络断开，请检查您的网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                    }
                                }));

                    }
                } else if(((Button)view).getText().equals("取消发布提醒")){
                    View dialog_view2 = LayoutInflater.from(this).inflate(R.layout.cancel_push_tips_dialog, null);
                    TextView cancel_push_tips_negative_button = (TextView) dialog_view2.findViewById(R.id.cancel_push_tips_negative_button);
                    TextView cancel_push_tips_positive_button = (TextView) dialog_view2.findViewById(R.id.cancel_push_tips_positive_button);
                    final Dialog cancel_push_dialog = DialogUtil.getDialog(this, dialog_view2);
                    if(cancel_push_dialog != null) {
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
                                // The token is re-read at confirm time, since the dialog may have
                                // stayed open across a session change.
                                token = sessionService.getToken();
                                if(TextUtils.isEmpty(token)){
                                    // Reuses the intent created at the start of click, which the
                                    // listener captures.
                                    intent.setClass(NewLoanMoreDetailsActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                } else {

                                    progressDialog.show();
                                    authService.removeSingleLoanNotify("android", token, String.valueOf(loan_id), OnResult.on(NewLoanMoreDetailsActivity.this,
                                            new OnResult.Success<BindAppNotifyResultBean>() {
                                                @Override
                                                public void success(BindAppNotifyResultBean bindAppNotifyResultBean, Response response) {
                                                    progressDialog.dismiss();
                                                    // On success the label returns to the add form so
                                                    // the add branch handles the next tap; the
                                                    // confirmation dialog is closed only in this case.
                                                    if(bindAppNotifyResultBean.error == null && bindAppNotifyResultBean.isSuccess()) {
                                                    loan_more_detail_button.setTextColor(Color.WHITE);
                                                    loan_more_detail_button.setText("添加发布提醒");
                                                    loan_more_detail_button.setBackgroundResource(R.drawable.add_remind_button_bg);
                                                    cancel_push_dialog.dismiss();
                                                    ToastUtil.showToast(NewLoanMoreDetailsActivity.this,"取消提醒成功", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                                } else if (bindAppNotifyResultBean.error != null && "SESSIONINVALID".equals(bindAppNotifyResultBean.error.name)) {
                                                    // Same invalid-session handling as the add branch:
                                                    // stored token and user are cleared, then login
                                                    // opens.
                                                    sessionService.saveTokenAndUser("", null);
                                                    Intent intent = new Intent();
                                                    intent.setClass(NewLoanMoreDetailsActivity.this, LoginActivity.class);
                                                    startActivity(intent);
                                                } else {
                                                    ToastUtil.showToast(NewLoanMoreDetailsActivity.this, "取消提醒失败", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                                }
                                                }
                                            },
                                            new OnResult.Failure() {
                                                @Override
                                                public void failure(Context context, RetrofitError e) {
                                                    progressDialog.dismiss();
                                                    ToastUtil.showToast(NewLoanMoreDetailsActivity.this,"网络断开，请检查网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                                }
                                            }));
                                }
                            }
                        });
                    }
                }
                break;
            case R.id.back:
                // Tells bus listeners the user left this screen through back before it closes.
                bus.post(new ObjectEvent("LOAN_MORE_DETAILS_BACK",null));
                finish();
                break;
        }
    }

    /**
     * Shows the dealing dialog and builds a PayService with two URLs from resources and a
     * SessionService subclass whose init does nothing and whose getToken returns this activity's
     * token. investContinue(invest_id) yields an AsyncForm; its success callback opens the confirm
     * screen and schedules message 1, its failure callback stores the error and sends message 4.
     */
    private void investContinue() {
        dealingDialog.show();
        PayService payService = new PayService(getResources().getString(R.string.UMBPAY_URL1), getResources().getString(R.string.UMBPAY_URL2), new SessionService(null) {
            @Override
            protected void init() {

            }

            @Override
            public String getToken() {
                return NewLoanMoreDetailsActivity.this.token;
            }
        });
        AsyncForm form = payService.investContinue(invest_id);
        form.then((asyncForm) -> {
            System.out.println("===="+asyncForm.toString());
            this.asyncForm = asyncForm;
            Gson gson = new Gson();
            String extra_data = gson.toJson(form.formResult.extra_data);
            Intent intent = new Intent();
            // The continued form is not a new one, and the confirm screen receives that as
            // IS_NEW_FORM false with NORMAL payment mode.
            isNewForm = false;
            intent.putExtra("PAYMENT_MODE", "NORMAL");
            intent.putExtra("IS_NEW_FORM", isNewForm);
            intent.setClass(this, InvestInfoConfirmActivity.class);
            if(dealingDialog.isShowing()){
                dealingDialog.dismiss();
            }
            startActivity(intent);
            Message msg = new Message();
            msg.what = 1;
            // Message 1 posts the form on the bus and finishes this activity 300 ms later, so the
            // confirm screen is started before this one closes.
            mHandler.sendMessageDelayed(msg,300);
        }, (formError) -> {
            this.formError = formError;
            Message msg = new Message();
            msg.what = 4;
            // The error is stored in a field first because message 4 reads formError when it runs,
            // not from the message.
            mHandler.sendMessage(msg);
        });


    }

    /**
     * The pull listener refetches the details; the banner listener turns a raw ViewFlow position
     * into a picture name and page. With 3 pictures, position 3004 gives index 1 and the text
     * "2/3". Both listeners read state that getLoanDetails fills.
     */
    private void setOnListener() {
        news_loan_more_details_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {

                getLoanDetails();
            }
        });

        mViewFlow.setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {

            @Override
            public void onSwitched(View view, int position) {
                agreement_current_name.setText(list.get(position % list.size()).getTag_name());
                agreement_current_page.setText(position % list.size() + 1 + "/" + list.size());
            }
        });
        restartAssessment.setOnClickListener(this);
        giveUpInvest.setOnClickListener(this);

    }

    /**
     * On a response without error, hides the progress layout, shows the content and rebuilds
     * loanDetailTypeBeans, skipping sections whose first data item has type "rating" or "html".
     * Each section must hold at least one data item because get(0) is read. The banner is then set
     * up from the picture list, and the adapter is told the data changed.
     */
    private void getLoanDetails() {
        loanService.getLoanDetailInfo("android", loan_id, OnResult.on(this,

                new OnResult.Success<LoanDetailResponseBean>() {


                    @Override
                    public void success(LoanDetailResponseBean loanDetailResponseBean, Response response) {
                        if (animation != null) {
                            animation.cancel();
                        }
                        if (loanDetailResponseBean.error == null) {
                            loading_data_progress_layout.setVisibility(View.GONE);
                            loan_detail_activity_content.setVisibility(View.VISIBLE);
                            ArrayList<LoanDetailTypeBean> arrayList = loanDetailResponseBean.getLoan_detail().getLoan_detail_json();
                            loanDetailTypeBeans.clear();
                            if (arrayList != null) {
                                for (int i = 0; i < arrayList.size(); i++) {
                                    // A section whose first item is "text", for example, is kept;
                                    // one whose first item is "rating" is dropped even if later
                                    // items have other types.
                                    if (!"rating".equals(arrayList.get(i).getData().get(0).getType()) && !"html".equals(arrayList.get(i).getData().get(0).getType())) {
                                        loanDetailTypeBeans.add(arrayList.get(i));
                                    }
                                }
                            }
                            list = loanDetailResponseBean.getLoan_detail().getLoan_pics_json();
                            if (list != null && list.size() != 0) {
                                initBanner(list);
                                // A single picture cannot loop, so auto flow stops, the indicator
                                // is hidden and scrolling is turned off; with two or more the
                                // indicator shows and initRollNotice starts the Timer.
                                if (list.size() == 1) {
                                    mViewFlow.stopAutoFlowTimer();
                                    mFlowIndicator.setVisibility(View.INVISIBLE);
                                    mViewFlow.setCanScroll(false);
                                } else {
                                    mFlowIndicator.setVisibility(View.VISIBLE);
                                    mViewFlow.setCanScroll(true);
                                    initRollNotice();
                                }
                            }
                            Log.v("adapter.getCount()", "-----" + adapter.getCount());
                            adapter.notifyDataSetChanged();
                        } else {
                            // An error reply still shows the content area, with the list left as
                            // it was before this fetch.
                            loading_data_progress_layout.setVisibility(View.GONE);
                            loan_detail_activity_content.setVisibility(View.VISIBLE);
                            loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                            loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                        }
                    }
                }, new OnResult.Failure() {
                    @Override
                    public void failure(Context context, RetrofitError e) {
                        loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                        loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                        loading_data_progress.clearAnimation();
                    }
                }));
    }

    /**
     * Starts analytics page tracking for this screen; onPause ends it, so the two calls must stay
     * paired.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("NewLoanMoreDetailsActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NewLoanMoreDetailsActivity");
        MobclickAgent.onPause(this);
    }

    /**
     * Stops the banner's auto flow and the Timer so no tick runs moveNext after destruction, and
     * drops any pending handler message, such as a delayed code 1 that would post an event and
     * call finish.
     */
    @Override
    protected void onDestroy() {
        if (mViewFlow != null) {
            mViewFlow.stopAutoFlowTimer();
        }
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Closes the risk dialog when give_up_invest is tapped and the dialog is showing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.give_up_invest:
                if(riskAssessmentDialog != null && riskAssessmentDialog.isShowing()){
                    riskAssessmentDialog.dismiss();
                }
                break;
        }
    }
}
