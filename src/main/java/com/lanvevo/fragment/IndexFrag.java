/*
 * Builds the home screen of a loan-listing app: a rotating banner, a grid of loans, a new-user
 * loan card and a privilege loan card that uses one of two layouts. onCreateView binds the views,
 * injects the services, seeds state in initData and calls getDataByNet, which starts a loading
 * animation and calls getHomeData. getHomeData is also reached from pull-to-refresh, from
 * onHiddenChanged when the fragment is shown again, and from several bus events such as login. Its
 * success handler refills the shared loans and banners lists and picks card layouts by loan
 * status. While isFirstLoading is true it then calls getExperienceGuideInfo, which stores a
 * formatted amount in SharedPreferences for showNotification and may show a one-time guide overlay
 * that lives in the host activity's layout.
 */
package com.lanvevo.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.jpush.android.api.JPushInterface;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseFragment;
import com.lanvevo.R;
import com.lanvevo.RuiApplication;
import com.lanvevo.adapter.ImagePagerAdapter;
import com.lanvevo.adapter.IndexAdapter;
import com.lanvevo.app.App;
import com.lanvevo.bean.BannerBean;
import com.lanvevo.bean.HomeDataBean;
import com.lanvevo.bean.LoansBean;
import com.lanvevo.bean.MyExperienceFundResponseBean;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.domain.User;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.HomeService;
import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.SessionService;
import com.lanvevo.ui.IndexActivity;
import com.lanvevo.ui.LoanDetailsActivity;
import com.lanvevo.util.DateUtil;
import com.lanvevo.util.DisplayUtil;
import com.lanvevo.util.NetWorkUtil;
import com.lanvevo.widgets.CircleFlowIndicator;
import com.lanvevo.widgets.RushBuyCountDownTimerView;
import com.lanvevo.widgets.SpringProgressView;
import com.lanvevo.widgets.ViewFlow;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Views bound by ButterKnife come from index_frag, but the notification bar, guide overlay and
 * bottom radio button are looked up on the host activity, so those calls need the fragment to be
 * attached.
 */
public class IndexFrag extends BaseFragment {
    private static final int FIRST_ITEM_INDEX = 1;

    /**
     * Toggled opposite to index_frag_progress_layout: it is hidden while loading or after a server
     * error, and shown once home data (or the experience info that follows it) arrives.
     */
    @BindView(R.id.index_frag_content_layout)
    View index_frag_content_layout;
    @BindView(R.id.framelayout)
    View focusedView;
    /**
     * Pull-to-refresh wrapper; its refresh listener is attached only in the online branch of
     * getDataByNet, so pulling does nothing until a load has been started with the network on.
     */
    @BindView(R.id.index_scrollView)
    PullToRefreshScrollView scrollView;
    // 自动轮询的viewpage
    @BindView(R.id.viewflow)
    ViewFlow mViewFlow;
    // 轮询的小点
    @BindView(R.id.viewflowindic)
    CircleFlowIndicator mFlowIndicator;

    /**
     * Loading and error panel; it is also a click target in click(), where it reruns getDataByNet
     * as a retry.
     */
    @BindView(R.id.index_frag_progress_layout)
    View index_frag_progress_layout;
    @BindView(R.id.index_frag_progress)
    ImageView index_frag_progress;
    @BindView(R.id.index_frag_progress_text)
    ImageView index_frag_progress_text;
    @BindView(R.id.gridview)
    GridView gridView;
    // progress动画
    private Animation animation;
    /**
     * The same list object is passed to the banner adapter in initBanner; getHomeData clears and
     * refills it in place rather than replacing it.
     */
    private ArrayList<BannerBean> banners;
    private ArrayList<Integer> imageViews;
    private View imageviewParent;
    /**
     * The same instance backs IndexAdapter, so getHomeData clears and refills it and then notifies
     * the adapter; onItemClick relies on grid positions matching indexes in this list.
     */
    private ArrayList<LoansBean> loans;
    // ui
    private IndexAdapter indexAdapter;
    //用于控制viewpager的轮询
    private int mCurrPos;
    /**
     * Drives moveNext every 4000 ms; initRollNotice cancels any previous timer before creating a
     * new one, and onDestroyView cancels it and sets it to null.
     */
    private Timer timer2;
    @BindView(R.id.news_loan_layout)
    View news_loan_layout;
    @BindView(R.id.news_percent)
    TextView news_percent;
    @BindView(R.id.news_percent2)
    TextView news_percent2;
    @BindView(R.id.news_date)
    TextView news_date;
    @BindView(R.id.news_money)
    TextView news_money;
    @BindView(R.id.news_project_states_pre_release)
    View news_project_states_pre_release;
    @BindView(R.id.spring_progress_view)
    SpringProgressView spring_progress_view;
    @BindView(R.id.waitting_for_done_text)
    TextView waitting_for_done_text;
    @BindView(R.id.pro_progress_text)
    TextView pro_progress_text;
    @BindView(R.id.pro_progress_view)
    RushBuyCountDownTimerView pro_progress_view;
    @BindView(R.id.news_project_states_going)
    View news_project_states_going;
    @BindView(R.id.pro_progress_text_payback)
    TextView pro_progress_text_payback;
    @BindView(R.id.news_project_states_payback)
    View news_project_states_payback;
    @BindView(R.id.app_loan_layout)
    View app_loan_layout;
    @BindView(R.id.app_percent_layout)
    View app_percent_layout;
    @BindView(R.id.app_percent)
    TextView app_percent;
    @BindView(R.id.app_percent2)
    TextView app_percent2;
    @BindView(R.id.app_date)
    TextView app_date;
    @BindView(R.id.app_money)
    TextView app_money;
    @BindView(R.id.app_project_states_pre_release)
    View app_project_states_pre_release;
    @BindView(R.id.app_waitting_for_done_text)
    TextView app_waitting_for_done_text;
    @BindView(R.id.app_spring_progress_view)
    SpringProgressView app_spring_progress_view;
    @BindView(R.id.app_pro_progress_text)
    TextView app_pro_progress_text;
    @BindView(R.id.app_pro_progress_text_pre_release)
    TextView app_pro_progress_text_pre_release;
    @BindView(R.id.app_pro_progress_view)
    RushBuyCountDownTimerView app_pro_progress_view;
    @BindView(R.id.app_project_states_going)
    View app_project_states_going;
    @BindView(R.id.app_pro_progress_text_payback)
    TextView app_pro_progress_text_payback;
    @BindView(R.id.app_project_states_payback)
    View app_project_states_payback;

    @BindView(R.id.app2_loan_layout)
    View app2_loan_layout;
    @BindView(R.id.app2_percent_layout)
    View app2_percent_layout;
    @BindView(R.id.app2_percent)
    TextView app2_percent;
    @BindView(R.id.app2_percent2)
    TextView app2_percent2;
    @BindView(R.id.app2_date)
    TextView app2_date;
    @BindView(R.id.app2_money)
    TextView app2_money;
    @BindView(R.id.app2_project_states_pre_release)
    View app2_project_states_pre_release;
    @BindView(R.id.app2_waitting_for_done_text)
    TextView app2_waitting_for_done_text;
    @BindView(R.id.app2_spring_progress_view)
    SpringProgressView app2_spring_progress_view;
    @BindView(R.id.app2_pro_progress_text)
    TextView app2_pro_progress_text;
    @BindView(R.id.app2_pro_progress_text_pre_release)
    TextView app2_pro_progress_text_pre_release;
    @BindView(R.id.app2_pro_progress_view)
    RushBuyCountDownTimerView app2_pro_progress_view;
    @BindView(R.id.app2_project_states_going)
    View app2_project_states_going;
    @BindView(R.id.app2_pro_progress_text_payback)
    TextView app2_pro_progress_text_payback;
    @BindView(R.id.app2_project_states_payback)
    View app2_project_states_payback;

    @BindView(R.id.app_user_project_layout)
    View app_user_project_layout;
    @BindView(R.id.app2_user_project_layout)
    View app2_user_project_layout;


    @BindView(R.id.app_project)
    View app_project;
    @BindView(R.id.app2_project)
    View app2_project;

    /**
     * Starts true and is set false by onHiddenChanged(false) or the REGISTER_SUCCESS_FUND_OPEN
     * event; while it stays true, every successful getHomeData goes on to getExperienceGuideInfo
     * instead of revealing the content directly.
     */
    private boolean isFirstLoading = true;
    private static final String TAG = "IndexFrag===";

    @Inject
    HomeService home;

    @Inject
    SessionService sessionService;

    // 是否有新手标的
    private boolean isShowNewLoan;
    /**
     * Set by the host through setRefreshMsgCountCallBack; it is only invoked on pull-to-refresh
     * and may be null, which the listener checks.
     */
    private RefreshMsgCountCallBack refreshMsgCountCallBack;

    /**
     * Opened in initData; it holds EXPERIENCE_AMOUNT, IS_SHOW_NOTIFICATION and the two one-shot
     * guide flags INDEX_IS_SHOW_EXPERIENCE_FUND_FIRST_TIPS and
     * INDEX_IS_SHOW_EXPERIENCE_FUND_SECOND_TIPS.
     */
    private SharedPreferences sp;
    @Inject
    MyAccountService myAccountService;

    /**
     * Reread from sessionService before each fetch and on visibility changes; an empty or null
     * value is treated as logged out by the TextUtils.isEmpty checks.
     */
    private String token;
    private User user;

    /**
     * The order matters: ButterKnife must bind before initData touches scrollView, and injection
     * must happen before initData reads sessionService; getDataByNet then uses indexAdapter, which
     * initData creates.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.index_frag, container, false);
        ButterKnife.bind(this, view);
        App.cmpt(getActivity()).inject(this);
        ((RuiApplication)getActivity().getApplication()).setIsShowAccountOrSetting(false);
        // Creates the lists and adapter and reads the token; getDataByNet below depends on all of
        // them.
        initData();
        getDataByNet();
        return view;
    }

    //网络获取数据
    private void getDataByNet() {
        // With the network on, the spinner image is rotated by a linear-interpolated animation
        // that the success and failure callbacks later cancel or clear.
        if (NetWorkUtil.isNetOn(getActivity())) {
            animation = AnimationUtils.loadAnimation(getActivity(), R.anim.progress);
            LinearInterpolator lin = new LinearInterpolator();
            animation.setInterpolator(lin);
            index_frag_progress_text.setImageResource(R.mipmap.loading_text);
            index_frag_progress.setImageResource(R.mipmap.loading);
            index_frag_progress.setAnimation(animation);
            animation.startNow();
            // Reattaching the adapter each time keeps the grid bound to the same loans list that
            // getHomeData fills.
            gridView.setAdapter(indexAdapter);
            getHomeData();
            // Setting the listener again on a retry replaces the earlier one, so repeated calls do
            // not stack refresh handlers.
            setOnRefreshListener(scrollView);
        } else {
            // Without a network the request is never sent; the spinner stops and the failure
            // images show, and tapping the panel calls this method again.
            if (animation != null) {
                animation.cancel();
            }
            index_frag_progress.setImageResource(R.mipmap.loading_failure_pic);
            index_frag_progress_text.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    /**
     * Runs once per view creation, before any network call, so every field that the callbacks use
     * is non-null by then.
     */
    private void initData() {
        // Asks the inner ScrollView to treat focusedView as the focused child inside the content
        // layout.
        scrollView.getRefreshableView().requestChildFocus(index_frag_content_layout, focusedView);

        loans = new ArrayList<>();
        banners = new ArrayList<>();
        // Three default BannerBean entries fill the list until a response with banners replaces
        // them.
        banners.add(new BannerBean());
        banners.add(new BannerBean());
        banners.add(new BannerBean());

        Log.v(TAG, "registrationId=" + JPushInterface.getRegistrationID(getActivity()));
        sp = getActivity().getSharedPreferences("lanvevo", Context.MODE_PRIVATE);
        // The adapter keeps the loans list created just above; later updates mutate that list
        // rather than assigning a new one.
        indexAdapter = new IndexAdapter(getActivity(), loans);
        token = sessionService.getToken();
    }

    //更新viewFlow的banner
    private void initBanner(ArrayList<BannerBean> banners) {
        Log.v("IndexFragment", "======");

        // A new ImagePagerAdapter is built on every refresh with infinite looping on; the side
        // buffer equals the banner count and the auto-flow interval is 4500 ms.
        mViewFlow.setAdapter(new ImagePagerAdapter(getActivity(), banners,sessionService).setInfiniteLoop(true));
        mViewFlow.setmSideBuffer(banners.size());
        mViewFlow.setFlowIndicator(mFlowIndicator);
        mViewFlow.setTimeSpan(4500);
        // The start position is a multiple of the count, for example 3 banners give 3000, which
        // leaves room to scroll far in both directions on a looping adapter.
        mViewFlow.setSelection(banners.size() * 1000);
    }

    /**
     * Only advances the index mCurrPos; no view is touched here, and the ViewFlow's own auto-flow
     * timer does the visible scrolling.
     */
    private void moveNext() {
        setView(mCurrPos, mCurrPos + 1);
    }

    /**
     * Wraps the index into the banners range: with 3 banners and mCurrPos 2, moving forward gives
     * newPos 3, which is more than 2, so it becomes 0; moving backward from 0 gives -1, which
     * becomes 2.
     */
    private void setView(int d, int newPos) {
        if (d < newPos && newPos > banners.size() - 1)
            newPos = 0;
        else if (d > newPos && newPos < 0)
            newPos = banners.size() - 1;

        mCurrPos = newPos;
    }

    /**
     * Started only when the banner count is not 1; it starts the ViewFlow auto timer and also
     * schedules a Timer task with no initial delay.
     */
    private void initRollNotice() {
        mViewFlow.startAutoFlowTimer();
        TimerTask task2 = new TimerTask() {
            @Override
            public void run() {
                // The task runs on a Timer thread, so it hops to the UI thread and skips the tick
                // once the fragment has no activity.
                if (getActivity() != null)
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            moveNext();
                            Log.d("Task", "下一个");
                        }
                    });
            }
        };
        // Cancelling first means each refresh leaves only one ticking timer.
        if (timer2 != null) {
            timer2.cancel();
        }
        timer2 = new Timer();
        // Runs immediately and then every 4000 ms until it is cancelled here on the next call or
        // in onDestroyView.
        timer2.schedule(task2, 0, 4000);
    }



    /**
     * Stored callback used only in the pull-to-refresh listener.
     */
    public void setRefreshMsgCountCallBack(RefreshMsgCountCallBack refreshMsgCountCallBack) {
        this.refreshMsgCountCallBack = refreshMsgCountCallBack;
    }

    /**
     * Called when the hosting activity shows or hides this fragment; the token is refreshed in
     * both cases, so a login or logout done on another tab is seen.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.token = sessionService.getToken();
        ((RuiApplication)getActivity().getApplication()).setIsShowAccountOrSetting(false);
        Log.v("IndexFrag===", "hidden=" + hidden);
        // Becoming visible updates the notification bar, rebinds the adapter, clears
        // isFirstLoading so the experience guide is not fetched again, and reloads the data.
        if (!hidden) {
            showNotification();
            gridView.setAdapter(indexAdapter);
            isFirstLoading = false;
            getHomeData();
        } else {
            // The notification bar and guide overlay belong to the activity, so they would stay on
            // top of other tabs unless they are hidden here.
            getActivity().findViewById(R.id.new_user_notification).setVisibility(View.GONE);
            getActivity().findViewById(R.id.index_first_start_guide_layout1).setVisibility(View.GONE);
        }
    }

    /**
     * Opens the loan details screen for the tapped grid cell, passing that loan's id as LOAN_ID;
     * the position indexes the shared loans list.
     */
    @OnItemClick(R.id.gridview)
    void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra("LOAN_ID", loans.get(position).getId());
        intent.setClass(getActivity(), LoanDetailsActivity.class);
        startActivity(intent);
    }

    /**
     * Pull-to-refresh reloads the home data and asks the host to refresh its message count; the
     * refresh spinner is stopped in getHomeData's callbacks.
     */
    private void setOnRefreshListener(final PullToRefreshScrollView view) {
        view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                getHomeData();
                if (refreshMsgCountCallBack != null) {
                    refreshMsgCountCallBack.refreshMsgCount();
                }
            }

        });
    }

    /**
     * Otto subscriber for ObjectEvent posts; only the string is inspected, and the object payload
     * is read but not used.
     */
    @Subscribe
    public void getEventBus(ObjectEvent event) {
        String str = event.getStr();
        event.getObj();
        // Investment success and failure, an explicit refresh request and OFFLINE all just reload,
        // which rereads the token and user inside getHomeData.
        if ("INVEST_ACTIVITY_INVEST_SUCCESS".equals(str)) {
            getHomeData();
        } else if ("INVEST_ACTIVITY_INVEST_FAILURE".equals(str)) {
            getHomeData();
        } else if ("refresh_index".equals(str)) {
            getHomeData();
        } else if ("NEWS_GUIDE_USER_LOGIN".equals(str)) {

            // After a login event the token and user are read at once as well as again inside
            // getHomeData.
            this.token = sessionService.getToken();
            this.user = sessionService.getUser();
            getHomeData();
        } else if ("OFFLINE".equals(str)) {
            getHomeData();
        } else if ("REGISTER_SUCCESS_FUND_OPEN".equals(str)) {
            // Only clears the flag, so the next load skips the experience guide; no reload is
            // triggered.
            isFirstLoading = false;
        }
    }

    /**
     * One handler for four views, switched on view id; the Intent is built up front but only used
     * by the two privilege-loan cases.
     */
    @OnClick({R.id.news_user_project_layout,R.id.app_user_project_layout, R.id.app2_user_project_layout,R.id.index_frag_progress_layout})
    void click(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.news_user_project_layout:
                // Switches the host's bottom bar to its all-loans tab; the tag is set to true
                // before checking so the host can tell this switch came from here.
                RadioButton indexRadioBtn = (RadioButton)getActivity().findViewById(R.id.bottom_bar_all);
                indexRadioBtn.setTag(true);
                indexRadioBtn.setChecked(true);
                break;
            case R.id.app_user_project_layout:
                // Both privilege layouts open the same loan; if no response has set privilege_loan
                // yet, the tap does nothing.
                if (privilege_loan != null) {
                    intent.putExtra("LOAN_ID", privilege_loan.getId());
                    intent.setClass(getActivity(), LoanDetailsActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.app2_user_project_layout:
                if(privilege_loan != null){
                    intent.putExtra("LOAN_ID", privilege_loan.getId());
                    intent.setClass(getActivity(),LoanDetailsActivity.class);
                    startActivity(intent);
                }
                break;
            // Retry path from the failure panel.
            case R.id.index_frag_progress_layout:
                getDataByNet();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    //显示通知信息
    private void showNotification() {
        // 每次都要判断登录状态
        boolean isShowNotification = sp.getBoolean("IS_SHOW_NOTIFICATION", true);
        // EXPERIENCE_AMOUNT is written by getExperienceGuideInfo, so before that call has
        // succeeded once this is empty and the bar stays hidden.
        String experienceAmount = sp.getString("EXPERIENCE_AMOUNT", "");
        token = sessionService.getToken();

        // The bar is shown only to logged-out users while an amount is known and
        // IS_SHOW_NOTIFICATION (default true) is set; the first-start case and the later case show
        // the same text.
        if (TextUtils.isEmpty(token) && !TextUtils.isEmpty(experienceAmount)) {
            if (RuiApplication.getInstance().isFirstStart() && isShowNotification) { // 第一次进入时,
                getActivity().findViewById(R.id.new_user_notification).setVisibility(View.VISIBLE);
                ((TextView) getActivity().findViewById(R.id.notification_bar_text)).setText(Html.fromHtml("注册即可领取<font color='#F56431'>\u00A5" + experienceAmount + "</font>体验金"));
            } else if (isShowNotification) {
                getActivity().findViewById(R.id.new_user_notification).setVisibility(View.VISIBLE);
                ((TextView) getActivity().findViewById(R.id.notification_bar_text)).setText(Html.fromHtml("注册即可领取<font color='#F56431'>\u00A5" + experienceAmount + "</font>体验金"));
            } else {
                getActivity().findViewById(R.id.new_user_notification).setVisibility(View.GONE);
            }
        } else {
            getActivity().findViewById(R.id.new_user_notification).setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Filled from the experience-fund response in getExperienceGuideInfo; only
     * offerExperienceAmount and the remaining-days value drive the UI here.
     */
    private double experienceInterest;
    private double offerExperienceAmount;
    private MyExperienceFundResponseBean.UserExperienceFundInfoBean userExperienceFundInfo;
    private MyExperienceFundResponseBean.LoanBean experienceLoan;

    /**
     * Requests experience-fund info with the current token; success picks at most one guide
     * variant, then always reveals the content and updates the notification bar; failure only
     * reveals the content.
     */
    void getExperienceGuideInfo() {
        myAccountService.experienceIntroduction("device", token, OnResult.on(getActivity(), new OnResult.Success<MyExperienceFundResponseBean>() {

            @Override
            public void success(MyExperienceFundResponseBean myExperienceFundResponseBean, Response response) {
                // A response carrying an error skips every guide and only hides the overlay before
                // the content is shown.
                if (myExperienceFundResponseBean.error == null) {
                    experienceLoan = myExperienceFundResponseBean.getLoan();
                    experienceInterest = myExperienceFundResponseBean.getInterest();
                    userExperienceFundInfo = myExperienceFundResponseBean.getUser_experience_fund_info();
                    offerExperienceAmount = myExperienceFundResponseBean.getOffer_experience_amount();
                    String formatAmount = DisplayUtil.numberFormater(offerExperienceAmount);
                    // The formatted amount is persisted so showNotification can build its text
                    // without another request.
                    sp.edit().putString("EXPERIENCE_AMOUNT", formatAmount).commit();
                    // Stays 0 when the response has no user fund info, so the already-opened case
                    // below treats that as expired and hides the guide.
                    int experience_funds_remain_days = 0;
                    if (userExperienceFundInfo != null) {
                        experience_funds_remain_days = userExperienceFundInfo.getExperience_funds_remain_days();
                    }

                    // Both the first-start and later branches run the same three cases: logged
                    // out, logged in without the opened account flag, and logged in with it.
                    if (RuiApplication.getInstance().isFirstStart()) { // 第一次启动
                        if (offerExperienceAmount != 0) { // 有体验金
                            // The logged-out gift-pack guide shows at most once because its flag
                            // is cleared right after it is displayed.
                            if (TextUtils.isEmpty(token) && sp.getBoolean("INDEX_IS_SHOW_EXPERIENCE_FUND_FIRST_TIPS", true)) {
                                getActivity().findViewById(R.id.index_first_start_guide_layout1).setVisibility(View.VISIBLE);
                                getActivity().findViewById(R.id.index_first_start_guide_layout1).setBackgroundResource(R.color.black_half_transparent);
                                getActivity().findViewById(R.id.index_first_start_experience_and_reward_guide).setVisibility(View.VISIBLE);
                                ((TextView) getActivity().findViewById(R.id.index_experience_fund_tips_title)).setText("新人大礼包");
                                ((TextView) getActivity().findViewById(R.id.index_experience_fund_tips_content)).setText(Html.fromHtml("安禾理财送您<br/><font color='#FFED08'>￥" + DisplayUtil.getLimitAmount(offerExperienceAmount) + "</font>体验金+<font color='#FFED08'>￥50</font>红包<br/>零门槛使用，收益全归你"));
                                ((TextView) getActivity().findViewById(R.id.index_experience_fund_tips_button)).setText("马上注册");
                                getActivity().findViewById(R.id.index_experience_fund_tips_goto_login).setVisibility(View.VISIBLE);
                                getActivity().findViewById(R.id.index_experience_fund_tips_button_bottom_view).setVisibility(View.GONE);

                                sp.edit().putBoolean("INDEX_IS_SHOW_EXPERIENCE_FUND_FIRST_TIPS", false).commit();

                            } else if (user != null && !user.isHas_umbpay() && sp.getBoolean("INDEX_IS_SHOW_EXPERIENCE_FUND_SECOND_TIPS", true)) {
                                // Logged in and isHas_umbpay false: the guide prompts the user to
                                // open a bank depository account to claim the experience fund.
                                getActivity().findViewById(R.id.index_first_start_guide_layout1).setVisibility(View.VISIBLE);
                                getActivity().findViewById(R.id.index_first_start_guide_layout1).setBackgroundResource(R.color.black_half_transparent);
                                getActivity().findViewById(R.id.index_first_start_experience_and_reward_guide).setVisibility(View.VISIBLE);
                                ((TextView) getActivity().findViewById(R.id.index_experience_fund_tips_title)).setText(DisplayUtil.getLimitAmount(offerExperienceAmount) + "元体验金");
                                ((TextView) getActivity().findViewById(R.id.index_experience_fund_tips_content)).setText(Html.fromHtml("开通银行存管账户<br/>领取<font color='#FFED08'>￥" + DisplayUtil.getLimitAmount(offerExperienceAmount) + "</font>体验金<br/>开启您的投资之旅"));
                                getActivity().findViewById(R.id.index_experience_fund_tips_button_bottom_view).setVisibility(View.VISIBLE);
                                ((TextView) getActivity().findViewById(R.id.index_experience_fund_tips_button)).setText("立即开通");
                                getActivity().findViewById(R.id.index_experience_fund_tips_goto_login).setVisibility(View.GONE);

                                // This flag is shared with the opened-account case, so a user sees
                                // only one of those two guides, whichever is shown first.
                                sp.edit().putBoolean("INDEX_IS_SHOW_EXPERIENCE_FUND_SECOND_TIPS", false).commit();

                            } else if (user != null && user.isHas_umbpay() && sp.getBoolean("INDEX_IS_SHOW_EXPERIENCE_FUND_SECOND_TIPS", true)) {
                                // For a user with the opened-account flag, the guide shows the
                                // days left, for example 5 gives a text saying five days until
                                // expiry; a value of 0 hides it without clearing the flag.
                                if (experience_funds_remain_days != 0) {
                                    getActivity().findViewById(R.id.index_first_start_guide_layout1).setVisibility(View.VISIBLE);
                                    getActivity().findViewById(R.id.index_first_start_guide_layout1).setBackgroundResource(R.color.black_half_transparent);
                                    getActivity().findViewById(R.id.index_first_start_experience_and_reward_guide).setVisibility(View.VISIBLE);
                                    ((TextView) getActivity().findViewById(R.id.index_experience_fund_tips_title)).setText(DisplayUtil.getLimitAmount(offerExperienceAmount) + "元体验金");
                                    ((TextView) getActivity().findViewById(R.id.index_experience_fund_tips_content)).setText(Html.fromHtml("您的<font color='#FFED08'>￥" + DisplayUtil.getLimitAmount(offerExperienceAmount) + "</font>体验金<br/>还有" + experience_funds_remain_days + "天过期<br/>零门槛使用，收益全归你"));
                                    ((TextView) getActivity().findViewById(R.id.index_experience_fund_tips_button)).setText("查看我的体验金");
                                    getActivity().findViewById(R.id.index_experience_fund_tips_button_bottom_view).setVisibility(View.VISIBLE);
                                    getActivity().findViewById(R.id.index_experience_fund_tips_goto_login).setVisibility(View.GONE);

                                    sp.edit().putBoolean("INDEX_IS_SHOW_EXPERIENCE_FUND_SECOND_TIPS", false).commit();

                                } else { // 已过期谁都看不到
                                    getActivity().findViewById(R.id.index_first_start_guide_layout1).setVisibility(View.GONE);
                                }

                            } else {
                                getActivity().findViewById(R.id.index_first_start_guide_layout1).setVisibility(View.GONE);
                            }
                        } else {
                            getActivity().findViewById(R.id.index_first_start_guide_layout1).setVisibility(View.GONE);
                        }

                    } else {
                        // The non-first-start path; zero offered experience funds hide the guide
                        // in either path.
                        if (offerExperienceAmount != 0) {
                            if (TextUtils.isEmpty(token) && sp.getBoolean("INDEX_IS_SHOW_EXPERIENCE_FUND_FIRST_TIPS", true)) { // 未登录并且非第一次启动
                                getActivity().findViewById(R.id.index_first_start_guide_layout1).setVisibility(View.VISIBLE);
                                getActivity().findViewById(R.id.index_first_start_guide_layout1).setBackgroundResource(R.color.black_half_transparent);
                                getActivity().findViewById(R.id.index_first_start_experience_and_reward_guide).setVisibility(View.VISIBLE);
                                ((TextView) getActivity().findViewById(R.id.index_experience_fund_tips_title)).setText("新人大礼包");
                                ((TextView) getActivity().findViewById(R.id.index_experience_fund_tips_content)).setText(Html.fromHtml("安禾理财送您<br/><font color='#FFED08'>￥" + DisplayUtil.getLimitAmount(offerExperienceAmount) + "</font>体验金+<font color='#FFED08'>￥50</font>红包<br/>零门槛使用，收益全归你"));
                                ((TextView) getActivity().findViewById(R.id.index_experience_fund_tips_button)).setText("马上注册");
                                getActivity().findViewById(R.id.index_experience_fund_tips_goto_login).setVisibility(View.VISIBLE);
                                getActivity().findViewById(R.id.index_experience_fund_tips_button_bottom_view).setVisibility(View.GONE);

                                sp.edit().putBoolean("INDEX_IS_SHOW_EXPERIENCE_FUND_FIRST_TIPS", false).commit();

                            } else if (user != null && !user.isHas_umbpay() && sp.getBoolean("INDEX_IS_SHOW_EXPERIENCE_FUND_SECOND_TIPS", true)) {
                                getActivity().findViewById(R.id.index_first_start_guide_layout1).setVisibility(View.VISIBLE);
                                getActivity().findViewById(R.id.index_first_start_guide_layout1).setBackgroundResource(R.color.black_half_transparent);
                                getActivity().findViewById(R.id.index_first_start_experience_and_reward_guide).setVisibility(View.VISIBLE);
                                ((TextView) getActivity().findViewById(R.id.index_experience_fund_tips_title)).setText(DisplayUtil.getLimitAmount(offerExperienceAmount) + "元体验金");
                                ((TextView) getActivity().findViewById(R.id.index_experience_fund_tips_content)).setText(Html.fromHtml("开通银行存管账户<br/>领取<font color='#FFED08'>￥" + DisplayUtil.getLimitAmount(offerExperienceAmount) + "</font>体验金<br/>开启您的投资之旅"));
                                ((TextView) getActivity().findViewById(R.id.index_experience_fund_tips_button)).setText("立即开通");
                                getActivity().findViewById(R.id.index_experience_fund_tips_goto_login).setVisibility(View.GONE);
                                getActivity().findViewById(R.id.index_experience_fund_tips_button_bottom_view).setVisibility(View.VISIBLE);

                                sp.edit().putBoolean("INDEX_IS_SHOW_EXPERIENCE_FUND_SECOND_TIPS", false).commit();

                            } else if (user != null && user.isHas_umbpay() && sp.getBoolean("INDEX_IS_SHOW_EXPERIENCE_FUND_SECOND_TIPS", true)) {
                                if (experience_funds_remain_days != 0) {
                                    getActivity().findViewById(R.id.index_first_start_guide_layout1).setVisibility(View.VISIBLE);
                                    getActivity().findViewById(R.id.index_first_start_guide_layout1).setBackgroundResource(R.color.black_half_transparent);
                                    getActivity().findViewById(R.id.index_first_start_experience_and_reward_guide).setVisibility(View.VISIBLE);

                                    ((TextView) getActivity().findViewById(R.id.index_experience_fund_tips_title)).setText(DisplayUtil.getLimitAmount(offerExperienceAmount) + "元体验金");
                                    ((TextView) getActivity().findViewById(R.id.index_experience_fund_tips_content)).setText(Html.fromHtml("您的<font color='#FFED08'>￥" + DisplayUtil.getLimitAmount(offerExperienceAmount) + "</font>体验金<br/>还有" + experience_funds_remain_days + "天过期<br/>零门槛使用，收益全归你"));
                                    ((TextView) getActivity().findViewById(R.id.index_experience_fund_tips_button)).setText("查看我的体验金");
                                    getActivity().findViewById(R.id.index_experience_fund_tips_goto_login).setVisibility(View.GONE);
                                    getActivity().findViewById(R.id.index_experience_fund_tips_button_bottom_view).setVisibility(View.VISIBLE);

                                    sp.edit().putBoolean("INDEX_IS_SHOW_EXPERIENCE_FUND_SECOND_TIPS", false).commit();

                                } else { // 已过期谁都看不到
                                    getActivity().findViewById(R.id.index_first_start_guide_layout1).setVisibility(View.GONE);
                                }

                            } else {
                                getActivity().findViewById(R.id.index_first_start_guide_layout1).setVisibility(View.GONE);
                            }
                        } else {
                            getActivity().findViewById(R.id.index_first_start_guide_layout1).setVisibility(View.GONE);
                        }

                    }
                } else {
                    getActivity().findViewById(R.id.index_first_start_guide_layout1).setVisibility(View.GONE);
                }
                // Runs after whichever guide branch was taken, so the content becomes visible even
                // when no guide is shown.
                index_frag_progress_layout.setVisibility(View.GONE);
                index_frag_content_layout.setVisibility(View.VISIBLE);
                showNotification();
            }
        }, new OnResult.Failure() {

            @Override
            public void failure(Context context, RetrofitError e) {
                // On a network failure the guide is left as it was and only the content is
                // revealed.
                index_frag_progress_layout.setVisibility(View.GONE);
                index_frag_content_layout.setVisibility(View.VISIBLE);
            }
        }));
    }

    /**
     * Set from each successful home response and read by click() to open its details; it may be
     * null when the server sends no privilege loan.
     */
    private LoansBean privilege_loan;

    /**
     * Reads the token and user fresh, fetches the home payload and updates every card; the
     * callbacks also end a pull-to-refresh in progress.
     */
    void getHomeData() {
        token = sessionService.getToken();
        user = sessionService.getUser();
        home.getHomeData("android", token, OnResult.on(getActivity(), new OnResult.Success<HomeDataBean>() {

            @Override
            public void success(HomeDataBean homeDataBean, Response response) {

                // Any response stops the spinner rotation started in getDataByNet.
                if (animation != null) {
                    animation.cancel();
                }
                // A server error logs the user out locally by saving an empty token and a null
                // user, then shows the failure panel in place of the content.
                if (homeDataBean.error != null) {
                    token = "";
                    sessionService.saveTokenAndUser("", null);
                    index_frag_content_layout.setVisibility(View.GONE);
                    index_frag_progress_layout.setVisibility(View.VISIBLE);
                    index_frag_progress.clearAnimation();
                    index_frag_progress.setImageResource(R.mipmap.loading_failure_pic);
                    index_frag_progress_text.setImageResource(R.mipmap.loading_failure_text);
                } else {
                    final ArrayList<LoansBean> loansBeans = homeDataBean.getLoans();
                    final LoansBean newuser_loan = homeDataBean.getNewuser_loan();
                    privilege_loan = homeDataBean.getPrivilege_loan();

                    // An empty or null loan list leaves the grid and banners as they were; banners
                    // are refreshed only inside this branch.
                    if (loansBeans != null && loansBeans.size() != 0) {
                        loans.clear();

                        loans.addAll(loansBeans);
                        indexAdapter.notifyDataSetChanged();
                        //首页轮播
                        if (homeDataBean.getBanners().size() != 0) {
                            // The incoming banner list is filtered in place by filterBanners, and
                            // the result is copied into the shared list.
                            banners.clear();
                            // VIP filtering needs a non-empty token, a user and the VIP flag;
                            // everyone else gets the EXCEPT_VIP view.
                            if (!TextUtils.isEmpty(token) && user != null && user.isIs_vip()) {
                                banners.addAll(filterBanners(homeDataBean.getBanners(), "VIP"));
                            } else {
                                banners.addAll(filterBanners(homeDataBean.getBanners(), "EXCEPT_VIP"));
                            }

                            initBanner(banners);

                            // Any count other than 1, including 0 after filtering, enables
                            // scrolling, the indicator and the rolling timers.
                            if (banners.size() != 1) {
                                mFlowIndicator.setVisibility(View.VISIBLE);
                                mViewFlow.setCanScroll(true);
                                initRollNotice();
                            } else {
                                // A single banner stops auto-flow and scrolling, and hides the
                                // dots without removing their space.
                                mViewFlow.stopAutoFlowTimer();
                                mFlowIndicator.setVisibility(View.INVISIBLE);
                                mViewFlow.setCanScroll(false);
                            }
                        }

                    }
                    // New-user card: its visibility and status view follow the loan state, and
                    // afterwards the state is posted on the bus and reported to IndexActivity.
                    if (newuser_loan != null) {

                        news_loan_layout.setVisibility(View.VISIBLE);
                        // getFormatRate returns two parts: index 0 fills the first rate view and
                        // index 1 the second, with a percent sign added.
                        String[] rate = DisplayUtil.getFormatRate(newuser_loan.getAnnualized_rate0(), newuser_loan.getAnnualized_rate1());
                        news_percent.setText(rate[0]);
                        news_percent2.setText(rate[1] + "%");
                        news_date.setText(DisplayUtil.getLoanPriod(newuser_loan.getInit_days_of_loan(), newuser_loan.getMax_days_of_loan()));
                        news_money.setText(DisplayUtil.numberFormater(newuser_loan.getMin_invest_amount()) + "元");
                        String state = newuser_loan.getStatus();
                        if ("PRE_RELEASE".equals(state)) {
                            news_project_states_pre_release.setVisibility(View.VISIBLE);
                            news_project_states_going.setVisibility(View.GONE);
                            news_project_states_payback.setVisibility(View.GONE);
                            // The countdown is parsed from the formatted string by fixed
                            // positions.
                            String counttime = DateUtil.MillisecondToTime(newuser_loan.getInvest_countdown_ms());
                            Log.v(TAG, counttime);
                            int hours = 0;
                            int minutes;
                            int second;
                            // An 8-character string such as 05:30:12 gives 5 hours, 30 minutes and
                            // 12 seconds; a 9-character string such as 100:05:09 gives 100 hours,
                            // 5 minutes and 9 seconds.
                            if (counttime.length() == 8) {
                                hours = Integer.parseInt(counttime.substring(0, 2));
                                minutes = Integer.parseInt(counttime.substring(3, 5));
                                second = Integer.parseInt(counttime.substring(6));
                                pro_progress_view.setTime(hours, minutes, second);
                            }

                            if (counttime.length() == 9) {
                                hours = Integer.parseInt(counttime.substring(0, 3));
                                minutes = Integer.parseInt(counttime.substring(4, 6));
                                second = Integer.parseInt(counttime.substring(7));
                                pro_progress_view.setTime(hours, minutes, second);
                            }
                            // For any other length hours stays 0 and setTime is not called, yet
                            // start still runs with 0.
                            pro_progress_view.start(hours);
                            // When the countdown ends, the card switches to the investing view at
                            // 0 percent without refetching.
                            pro_progress_view.setOnTimeOutClick(new RushBuyCountDownTimerView.ICoallBack() {
                                @Override
                                public void onTimeOut() {
                                    news_project_states_going.setVisibility(View.VISIBLE);
                                    news_project_states_payback.setVisibility(View.GONE);
                                    news_project_states_pre_release.setVisibility(View.GONE);
                                    spring_progress_view.setCurrentCount(0);
                                    pro_progress_text.setText("0%");
                                }
                            });

                        } else if ("CAN_INVEST".equals(state) || "WAIT_INVEST_FINISH".equals(state)) {
                            // CAN_INVEST and WAIT_INVEST_FINISH share the progress view; only
                            // WAIT_INVEST_FINISH also shows the waiting text.
                            news_project_states_going.setVisibility(View.VISIBLE);
                            news_project_states_payback.setVisibility(View.GONE);
                            news_project_states_pre_release.setVisibility(View.GONE);

                            spring_progress_view.setCurrentCount(newuser_loan.getFinish_percent());
                            pro_progress_text.setText(newuser_loan.getFinish_percent() + "%");
                            if ("WAIT_INVEST_FINISH".equals(state)) {
                                waitting_for_done_text.setVisibility(View.VISIBLE);
                            } else {
                                waitting_for_done_text.setVisibility(View.GONE);
                            }

                        } else if ("REPAY".equals(state) || "FINISH".equals(state)) {
                            news_project_states_payback.setVisibility(View.VISIBLE);
                            news_project_states_going.setVisibility(View.GONE);
                            news_project_states_pre_release.setVisibility(View.GONE);

                            if ("ALL".equals(newuser_loan.getLoan_repay_status())) {
                                pro_progress_text_payback.setText("还款完成");
                            } else {
                                pro_progress_text_payback.setText("已投满\n还款中");
                            }
                        }
                        // Tells other screens whether a guide for an investable new-user loan
                        // should show; every state other than CAN_INVEST posts false.
                        if ("CAN_INVEST".equals(state)) {
                            bus.post(new ObjectEvent("NEW_LOAN_CAN_INVEST_SHOW_GUIDE", "true"));
                        } else {
                            bus.post(new ObjectEvent("NEW_LOAN_CAN_INVEST_SHOW_GUIDE", "false"));
                        }
                        isShowNewLoan = true;
                    } else {
                        isShowNewLoan = false;
                        news_loan_layout.setVisibility(View.GONE);
                    }
                    ((IndexActivity)getActivity()).setShowNewLoan(isShowNewLoan);
                    // A repaying or finished privilege loan uses the app2 layout with only the
                    // repayment view; any other status uses the app layout.
                    if (privilege_loan != null && ("REPAY".equals(privilege_loan.getStatus()) || "FINISH".equals(privilege_loan.getStatus()))) {// 标有可能会结束
                        app2_loan_layout.setVisibility(View.VISIBLE);
                        app_loan_layout.setVisibility(View.GONE);

                        String[] rate = DisplayUtil.getFormatRate(privilege_loan.getAnnualized_rate0(), privilege_loan.getAnnualized_rate1());
                        app2_percent.setText(rate[0]);
                        app2_percent2.setText(rate[1] + "%");
                        app2_date.setText(DisplayUtil.getLoanPriod(privilege_loan.getInit_days_of_loan(), privilege_loan.getMax_days_of_loan()));
                        app2_money.setText(DisplayUtil.numberFormater(privilege_loan.getMin_invest_amount()) + "元");
                        String state = privilege_loan.getStatus();
                        if ("REPAY".equals(state) || "FINISH".equals(state)) {
                            app2_project_states_payback.setVisibility(View.VISIBLE);
                            app2_project_states_going.setVisibility(View.GONE);
                            app2_project_states_pre_release.setVisibility(View.GONE);
                            if ("ALL".equals(privilege_loan.getLoan_repay_status())) {
                                app2_pro_progress_text_payback.setText("还款完成");
                            } else {
                                app2_pro_progress_text_payback.setText("已投满\n还款中");
                            }
                        }
                    } else if (privilege_loan != null) {
                        // Statuses other than PRE_RELEASE, CAN_INVEST and WAIT_INVEST_FINISH fill
                        // only the rate, period and amount here and leave the status views
                        // unchanged.
                        app2_loan_layout.setVisibility(View.GONE);
                        app_loan_layout.setVisibility(View.VISIBLE);

                        String[] rate = DisplayUtil.getFormatRate(privilege_loan.getAnnualized_rate0(), privilege_loan.getAnnualized_rate1());
                        app_percent.setText(rate[0]);
                        app_percent2.setText(rate[1] + "%");
                        app_date.setText(DisplayUtil.getLoanPriod(privilege_loan.getInit_days_of_loan(), privilege_loan.getMax_days_of_loan()));
                        app_money.setText(DisplayUtil.numberFormater(privilege_loan.getMin_invest_amount()) + "元");
                        String state = privilege_loan.getStatus();
                        if ("PRE_RELEASE".equals(state)) {
                            app_project_states_pre_release.setVisibility(View.VISIBLE);
                            app_project_states_going.setVisibility(View.GONE);
                            app_project_states_payback.setVisibility(View.GONE);
                            String counttime = DateUtil.MillisecondToTime(privilege_loan.getInvest_countdown_ms());
                            Log.v(TAG, counttime);
                            int hours = 0;
                            int minutes;
                            int second;
                            if (counttime.length() == 8) {
                                hours = Integer.parseInt(counttime.substring(0, 2));
                                minutes = Integer.parseInt(counttime.substring(3, 5));
                                second = Integer.parseInt(counttime.substring(6));
                                app_pro_progress_view.setTime(hours, minutes, second);
                            }

                            if (counttime.length() == 9) {
                                hours = Integer.parseInt(counttime.substring(0, 3));
                                minutes = Integer.parseInt(counttime.substring(4, 6));
                                second = Integer.parseInt(counttime.substring(7));
                                app_pro_progress_view.setTime(hours, minutes, second);
                            }
                            app_pro_progress_view.start(hours);
                            app_pro_progress_view.setOnTimeOutClick(new RushBuyCountDownTimerView.ICoallBack() {
                                @Override
                                public void onTimeOut() {
                                    app_project_states_going.setVisibility(View.VISIBLE);
                                    app_project_states_payback.setVisibility(View.GONE);
                                    app_project_states_pre_release.setVisibility(View.GONE);
                                    app_spring_progress_view.setCurrentCount(0);
                                    app_pro_progress_text.setText("0%");
                                }
                            });
                        } else if ("CAN_INVEST".equals(state) || "WAIT_INVEST_FINISH".equals(state)) {
                            app_project_states_going.setVisibility(View.VISIBLE);
                            app_project_states_payback.setVisibility(View.GONE);
                            app_project_states_pre_release.setVisibility(View.GONE);

                            app_spring_progress_view.setCurrentCount(privilege_loan.getFinish_percent());
                            app_pro_progress_text.setText(privilege_loan.getFinish_percent() + "%");
                            if ("WAIT_INVEST_FINISH".equals(state)) {
                                app_waitting_for_done_text.setVisibility(View.VISIBLE);
                            } else {
                                app_waitting_for_done_text.setVisibility(View.GONE);
                            }
                        }

                    } else {
                        // With no privilege loan only the app layout is hidden; clicks on either
                        // layout are ignored because privilege_loan is null.
                        app_loan_layout.setVisibility(View.GONE);
                    }

                    // On the first load the content stays hidden until getExperienceGuideInfo's
                    // callback reveals it.
                    if (isFirstLoading) { // 仅首次加载时判断体验金
                        getExperienceGuideInfo();
                    } else {
                        index_frag_progress_layout.setVisibility(View.GONE);
                        index_frag_content_layout.setVisibility(View.VISIBLE);
                    }
                }

                // Ends a pull-to-refresh started by the listener and hides the library's progress
                // view in the scroll view's first child.
                if (scrollView.isRefreshing()) {// 下拉刷新结束
                    scrollView.onRefreshComplete();
                    scrollView.getChildAt(0).findViewById(R.id.pull_to_refresh_progress).setVisibility(View.INVISIBLE);
                }
            }
        }, new OnResult.Failure() {

            @Override
            public void failure(Context context, RetrofitError e) {

                if (scrollView.isRefreshing()) {// 下拉刷新结束
                    scrollView.onRefreshComplete();
                    scrollView.getChildAt(0).findViewById(R.id.pull_to_refresh_progress).setVisibility(View.INVISIBLE);
                }
                // A network failure leaves the content as it was and swaps the spinner for the
                // failure images, which are shown only while the progress panel is visible.
                index_frag_progress.clearAnimation();
                index_frag_progress.setImageResource(R.mipmap.loading_failure_pic);
                index_frag_progress_text.setImageResource(R.mipmap.loading_failure_text);
                // Hides any guide overlay on failure, since its data could not be refreshed.
                getActivity().findViewById(R.id.index_first_start_guide_layout1).setVisibility(View.GONE);
            }
        }));
    }

    private ArrayList<String> images = new ArrayList<String>();

    /**
     * 过滤Banner
     *
     * @param banners banners 集合
     * @return 返回banner集合
     */
    private ArrayList<BannerBean> filterBanners(ArrayList<BannerBean> banners, String userType) {
        // The list passed in is modified in place and returned, so getHomeData's own banner list
        // loses the removed entries; when no banner is VIP-only, all banners are returned
        // unchanged.
        if (TextUtils.isEmpty(userType) || !isContainVIPBanner(banners)) { // 如果在客户端标志位为空 ,或者 banners 没有Vip 标志位 则所见皆所得
            return banners;
        } else {
            if ("VIP".equals(userType)) {
                // Stepping i back after each remove keeps the next element from being skipped:
                // with [vip, plain, vip] and EXCEPT_VIP, both vip entries go and [plain] remains.
                for (int i = 0; i < banners.size(); i++) {
                    if (!banners.get(i).isGotovip_only()) { // 如果是VIP 显示VIP 信息
                        banners.remove(i);
                        i--;
                    }
                }
                return banners;
            } else if ("EXCEPT_VIP".equals(userType)) { // 非VIP
                for (int i = 0; i < banners.size(); i++) {
                    if (banners.get(i).isGotovip_only()) { // 如果是VIP 显除VIP 信息
                        banners.remove(i);
                        i--;
                    }
                }
                return banners;
            }
        }
        return banners;
    }

    ArrayList<String> imageUrls = new ArrayList<String>();

    /**
     * True as soon as one banner has isGotovip_only set; an empty list gives false.
     */
    private boolean isContainVIPBanner(ArrayList<BannerBean> banners) {
        for (int i = 0; i < banners.size(); i++) {
            if (banners.get(i).isGotovip_only()) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Umeng page tracking; onPageStart here is paired with onPageEnd in onPause under the same
     * page name.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("IndexFrag");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("IndexFrag");
    }

    /**
     * Stops the rolling timer so its task no longer fires after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer2 != null) {
            timer2.cancel();
            timer2 = null;
        }
    }

    /**
     * Implemented by the host to refresh its message count when the user pulls to refresh.
     */
    public interface RefreshMsgCountCallBack {
        void refreshMsgCount();
    }
}
