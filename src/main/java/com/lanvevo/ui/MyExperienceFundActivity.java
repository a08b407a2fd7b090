/*
 * Shows the signed-in user's experience-fund page, fetched from the account service, in one of two
 * pull-to-refresh layouts: one for a fund already invested, one for a fund not yet used or
 * expired. onCreate binds views and injects services, then initData builds the share popup, the
 * tip dialog and the loading dialog, and calls getDataByNet, which starts a spinner and calls
 * getMyExperienceFundInfo. That request's success callback copies amount, rate, days, reward and
 * the invested flag into fields. The click handlers, the share builders and the invest request
 * later read those fields. Bus events can reload the page or close it.
 */
package com.lanvevo.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ArrayAdapter;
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
import com.lanvevo.bean.MyExperienceFundResponseBean;
import com.lanvevo.bean.MyExperienceInvestResponseBean;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.bean.RewardBean;
import com.lanvevo.domain.User;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.SessionService;
import com.lanvevo.util.DensityUtil;
import com.lanvevo.util.DialogUtil;
import com.lanvevo.util.DisplayUtil;
import com.lanvevo.util.ErrorUtil;
import com.lanvevo.util.NetWorkUtil;
import com.lanvevo.util.PopupWindowUtil;
import com.lanvevo.util.ToastUtil;
import com.lanvevo.util.WXUtil;
import com.lanvevo.widgets.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Implements View.OnClickListener only so that the four share-popup views can pass `this`. Page
 * buttons bound through ButterKnife go to click instead.
 */
public class MyExperienceFundActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * 体验金状态：尚未开通银行存管参与投资页面、已开通银行存管参与投资页面、已使用体验金(投资普通标的)页面
	 **/
	// 标题栏标题
	@BindView(R.id.current_activity_name)
	TextView currentActivityName;
	// 尚未开通银行存管再次参与投资页面
	@BindView(R.id.my_experience_fund_has_not_used_layout)
	RelativeLayout myExperienceFundHasNotUsedLayout;
	// 已使用体验金参与投资页面
	@BindView(R.id.my_experience_fund_has_used_layout)
	LinearLayout myExperienceFundHasUsedLayout;
	// 以下为尚未使用体验金参与投资页面
	@BindView(R.id.my_experience_fund_has_not_used_tips)
	LinearLayout myExperienceFundHasNotUsedTips;
	/**
	 * Tapping this hides the tip strip and sets the MY_EXPERIENCE_IS_SHOW_TIPS preference to
	 * false, so later loads keep the strip hidden.
	 */
	@BindView(R.id.close_tips)
	ImageView closeTips;
	@BindView(R.id.tips_one)
	TextView tipsOne;
	@BindView(R.id.tips_two)
	TextView tipsTwo;
	@BindView(R.id.my_experience_fund_has_not_used_popup_button)
	ImageView myExperienceFundHasNotUsedPopupButton;
	@BindView(R.id.my_experience_fund_has_not_used_fund)
	TextView myExperienceFundHasNotUsedFund;
	@BindView(R.id.my_experience_fund_has_not_used_expect_income)
	TextView myExperienceFundHasNotUsedExpectIncome;
	@BindView(R.id.my_experience_fund_has_not_used_yield)
	TextView myExperienceFundHasNotUsedYield;
	@BindView(R.id.my_experience_fund_has_not_used_period)
	TextView myExperienceFundHasNotUsedPeriod;
	@BindView(R.id.my_experience_fund_has_not_used_remain_validity_days)
	TextView myExperienceFundHasNotUsedRemainValidityDays;
	@BindView(R.id.my_experience_fund_has_not_used_usage_rule_one)
	TextView myExperienceFundHasNotUsedUsageRuleOne;
	@BindView(R.id.my_experience_fund_has_not_used_usage_rule_two)
	TextView myExperienceFundHasNotUsedUsageRuleTwo;
	@BindView(R.id.my_experience_fund_has_not_used_usage_rule_three)
	TextView myExperienceFundHasNotUsedUsageRuleThree;
	@BindView(R.id.my_experience_fund_has_not_used_usage_instrument_title)
	TextView myExperienceFundHasNotUsedUsageInstrumentTitle;
	@BindView(R.id.my_experience_fund_has_not_used_usage_instrument_content)
	ListViewForScrollView myExperienceFundHasNotUsedUsageInstrumentContent;
	@BindView(R.id.my_experience_fund_has_not_used_bottom_button)
	Button myExperienceFundHasNotUsedBottomButton;
	/**
	 * Divider above the bottom button. The expired-fund branch hides it together with the button,
	 * and the active branch shows it again.
	 */
	@BindView(R.id.my_experience_fund_has_not_used_bottom_button_above_line)
	View my_experience_fund_has_not_used_bottom_button_above_line;
	// 以下为已使用体验金参与投资页面
	@BindView(R.id.my_experience_fund_has_used_income_title)
	TextView myExperienceFundHasUsedIncomeTitle;
	@BindView(R.id.my_experience_fund_has_used_income)
	TextView myExperienceFundHasUsedIncome;
	@BindView(R.id.my_experience_fund_has_used_income_layout)
	LinearLayout myExperienceFundHasUsedIncomeLayout;
	@BindView(R.id.my_experience_fund_has_used_income_state)
	TextView myExperienceFundHasUsedIncomeState;
	@BindView(R.id.my_experience_fund_has_used_income_right_arrow)
	ImageView myExperienceFundHasUsedIncomeRightArrow;
	@BindView(R.id.my_experience_fund_has_used_popup_button)
	ImageView myExperienceFundHasUsedPopupButton;
	@BindView(R.id.my_experience_fund_has_used_validity_deadline_title)
	TextView myExperienceFundHasUsedValidityDeadlineTitle;
	@BindView(R.id.my_experience_fund_has_used_validity_deadline)
	TextView myExperienceFundHasUsedValidityDeadline;
	/**
	 * Holds the deadline row. The USED branch and the final catch-all branch set it to GONE.
	 */
	@BindView(R.id.my_experience_fund_has_used_deadline_layou)
	View myExperienceFundHasUsedDeadlineLayout;
	@BindView(R.id.my_experience_fund_has_used_use_limit_title)
	TextView myExperienceFundHasUsedUseLimitTitle;
	@BindView(R.id.my_experience_fund_has_used_use_limit)
	TextView myExperienceFundHasUsedUseLimit;
	@BindView(R.id.my_experience_fund_has_used_min_invest_amount)
	TextView myExperienceFundHasUsedMinInvestAmount;
	@BindView(R.id.my_experience_fund_has_used_invest_period)
	TextView myExperienceFundHasUsedInvestPeriod;
	@BindView(R.id.my_experience_fund_has_used_yield)
	TextView myExperienceFundHasUsedYield;
	@BindView(R.id.my_experience_fund_has_used_bottom_button)
	TextView myExperienceFundHasUsedBottomButton;

	//标题栏右上角分享按钮
	@BindView(R.id.right_image_button)
	ImageView shareButton;

	//已使用体验金，已开通银行存管，出借页面、未使用体验金出借页面
	@BindView(R.id.my_experience_fund_has_not_used_scrollview)
	PullToRefreshScrollView myExperienceFundHasNotUsedScrollview;
	/**
	 * Only one of the two scroll views is visible at a time. Both share one refresh listener body
	 * and one completion check.
	 */
	@BindView(R.id.my_experience_fund_has_used_scrollview)
	PullToRefreshScrollView myExperienceFundHasUsedScrollview;

	//以下为加载数据进度条，图片加载成功之前出现
	@BindView(R.id.loading_data_progress_layout)
	LinearLayout loadingDataProgressLayout;//图层总布局
	@BindView(R.id.loading_data_progress)
	ImageView loadingDataProgress;//图片
	@BindView(R.id.loading_data_progress_text)
	ImageView loadingDataProgressText;//文字
	/**
	 * Loaded from R.anim.progress in initData. getDataByNet attaches it to the spinner image, and
	 * the success path cancels it.
	 */
	private Animation animation;
	/**
	 * Set as the animation's interpolator before each start so the spinner turns at a constant
	 * speed.
	 */
	private LinearInterpolator lin;

	//根据是否已使用体验金显示相关数据，我的
	private double offer_experience_amount,annualized_rate;
	/**
	 * has_invest_experience_loan comes from the last successful response and chooses between the
	 * used and unused layouts. Both the bottom button and the income row check it before acting.
	 * has_pay_back is set to false for CREATED and true for ACTIVE.
	 */
	private boolean has_invest_experience_loan,has_pay_back;
	/**
	 * Assigned only when the user has invested. The income-row click tests
	 * has_invest_experience_loan first, so reward is not read while it may still be null.
	 */
	private RewardBean reward;
	/**
	 * Read again from sessionService before every request, so a token renewed after a re-login is
	 * used on the next call.
	 */
	private String token;
	private int days_of_loan;
	/**
	 * Captured once in initData. Later reloads and the bottom button reuse this reference without
	 * asking sessionService again.
	 */
	private User user;

	//key-value
	SharedPreferences sp;

	/**
	 * Filled by App.cmpt(this).inject(this) in onCreate, so neither service may be used before
	 * that call.
	 */
	@Inject
	MyAccountService myAccountService;
	@Inject
	SessionService sessionService;
	//体验金说明内容列表
	private ArrayAdapter<String> adapter;
	/**
	 * Backing list for the instruction ListView. Each load clears it, copies the first loan-detail
	 * entry's lines into it, then appends three empty strings.
	 */
	private ArrayList<String> introductionContentDatas;

	//加载等待正在体验金参与投资的弹框
	private Dialog loadingDialog;
	/**
	 * Looked up inside the loading dialog. The invest click sets it to the waiting message before
	 * showing the dialog.
	 */
	private TextView loadingText;

	//提示用户
	private Dialog tips_dialog;
	/**
	 * One dialog serves both question-mark buttons. Each click overwrites tips_title and
	 * tips_content before calling show, so the last click decides the text.
	 */
	private TextView tips_content,tips_title;

	//标的分享二级浮动菜单
	private PopupWindow popupwindow;
	/**
	 * Also used as the anchor view when the popup is shown at the bottom of the window.
	 */
	private Button cancel_share;
	private View loan_share_qq_qzone;
	/**
	 * Dimming overlay. setBackgroundAlpha toggles its visibility instead of changing the window's
	 * alpha.
	 */
	@BindView(R.id.alpha_bg)
	View alpha_bg;// 半透明背景

	//从哪里到体验金来
	private String from_where;

	//我的体验金页面接口实体类
	private  MyExperienceFundResponseBean myExperienceFundResponseBean;

	//QQ分享
	public  Tencent mTencent;
	/**
	 * Passed to shareToQQ and to Tencent.onActivityResultData, so a share result that comes back
	 * through onActivityResult reaches these callbacks.
	 */
	private IUiListener iUiListener = new IUiListener() {
		@Override
		public void onComplete(Object response) {
			ToastUtil.showToast(MyExperienceFundActivity.this, "分享成功", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
		}

		@Override
		public void onError(UiError uiError) {
			// Shows the SDK's errorDetail string as is, in the same long toast used for success.
			ToastUtil.showToast(MyExperienceFundActivity.this, uiError.errorDetail,ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
		}

		// A cancelled share is ignored and no toast appears.
		@Override
		public void onCancel() {
		}
	};

	//微信分享
	public static final int THUMB_SIZE = 20;
	/**
	 * Created in regToWx. shareWebToWx sends every WeChat request through it, so regToWx must run
	 * before any share.
	 */
	private IWXAPI api;
	private String wx_app_id;
	/**
	 * Needs wx_app_id to be set already. initData assigns it just before calling this method.
	 */
	private void regToWx() {
		api = WXAPIFactory.createWXAPI(this, wx_app_id, true);
		api.registerApp(wx_app_id);
	}

	/**
	 * The order matters. The layout must be set before ButterKnife binds, and both binding and
	 * injection must finish before initData uses views and services.
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_experience_fund_activity);
		ButterKnife.bind(this);
		App.cmpt(this).inject(this);
		initData();
	}

	/**
	 * Builds every reusable UI piece (popup, dialogs, refresh listeners) once, then starts the
	 * first load. The same objects are reused on every later refresh.
	 */
	private void initData() {
		currentActivityName.setText("我的体验金");

		introductionContentDatas = new ArrayList<>();

		//加载等待进度条
		//上下文  , 动画资源id
		animation = AnimationUtils.loadAnimation(this,R.anim.progress);
		//与LinearInterpolator是为了使动画连续无停顿的关键性代码
		lin = new LinearInterpolator();
		// Private preferences file. It holds MY_EXPERIENCE_IS_SHOW_TIPS and EXPERIENCE_AMOUNT,
		// which the unused-fund branch reads.
		sp = getSharedPreferences("lanvevo",MODE_PRIVATE);
		user = sessionService.getUser();
		Intent intent = getIntent();
		//从哪里进入体验金页面
		from_where = intent.getStringExtra("FROM_WHERE");

		// QQ share client, created with the app id string resource. doShareToQQ checks it for null
		// before use.
		mTencent = Tencent.createInstance(getResources().getString(R.string.tencent_app_id), this);
		wx_app_id = getResources().getString(R.string.wx_app_id);
		regToWx();
		//分享对话框
		View view_share = LayoutInflater.from(MyExperienceFundActivity.this).inflate(R.layout.loan_share_layout, null);
		View loan_share_micro_msg = view_share.findViewById(R.id.loan_share_micro_msg);
		View loan_share_friend_circle = view_share.findViewById(R.id.loan_share_friend_circle);
		View loan_share_qq = view_share.findViewById(R.id.loan_share_qq);
		cancel_share = (Button)view_share.findViewById(R.id.cancel_share);
		// The popup is only created here. The share button shows it later, and isShowing guards
		// against showing it twice.
		popupwindow = PopupWindowUtil.showCamerPopupWindow(view_share);

		// Runs however the popup closes, so the overlay is removed even when the popup is
		// dismissed without a share-item tap.
		popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// popupWindow隐藏时恢复屏幕正常透明度
				setBackgroundAlpha(false);
			}
		});
		// All four popup items route to onClick below and are told apart there by view id.
		loan_share_micro_msg.setOnClickListener(this);
		loan_share_friend_circle.setOnClickListener(this);
		loan_share_qq.setOnClickListener(this);
		cancel_share.setOnClickListener(this);

		//提示用户弹框信息
		LayoutInflater failureLayout = LayoutInflater.from(MyExperienceFundActivity.this);
		View failureDialogView = failureLayout.inflate(R.layout.invest_failure_dialog, null);
		tips_content = (TextView)failureDialogView.findViewById(R.id.invest_failure_reason);
		tips_title = (TextView)failureDialogView.findViewById(R.id.dialog_failure_title);
		tips_title.setText("温馨提示");
		TextView tips_button = (TextView)failureDialogView.findViewById(R.id.invest_failure_dialog_button);
		tips_button.setText("我知道了");
		// The button text is set to RGB 255,107,103 (a red tone).
		tips_button.setTextColor(Color.rgb(255,107,103));
		// Built once and reused. The button's listener below only dismisses it.
		tips_dialog = DialogUtil.getDialog(MyExperienceFundActivity.this, failureDialogView);
		tips_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tips_dialog.dismiss();
			}
		});

		//参与投资等待进度对话框
		LayoutInflater inflater = LayoutInflater.from(MyExperienceFundActivity.this);
		View loadingView = inflater.inflate(R.layout.loading_layout, null);
		loadingDialog = DialogUtil.getResultDialog(this, loadingView);
		// Looked up on the dialog rather than on loadingView, so it works only if DialogUtil put
		// loadingView into that dialog.
		loadingText = (TextView) loadingDialog.findViewById(R.id.loading_text);

		//下拉刷新设置
		myExperienceFundHasNotUsedScrollview.getChildAt(0).setBackgroundColor(Color.rgb(238,81,78));
		myExperienceFundHasNotUsedScrollview.getChildAt(0).findViewById(R.id.pull_to_refresh_text_layout).setVisibility(View.GONE);
		// Pulling down calls getMyExperienceFundInfo directly. This skips getDataByNet's network
		// check and spinner, and a failed pull only ends the refresh and shows the failure images.
		// Pulling up does nothing.
		myExperienceFundHasNotUsedScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				//下拉刷新
				getMyExperienceFundInfo();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
			}
		});
		// Same setup for the invested-layout scroll view, so a pull on either page triggers the
		// same reload.
		myExperienceFundHasUsedScrollview.getChildAt(0).setBackgroundColor(Color.rgb(238,81,78));
		myExperienceFundHasUsedScrollview.getChildAt(0).findViewById(R.id.pull_to_refresh_text_layout).setVisibility(View.GONE);
		myExperienceFundHasUsedScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				//下拉刷新
				getMyExperienceFundInfo();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
			}
		});

		// The first load runs at the end, after every view the callbacks touch has been prepared.
		getDataByNet();

	}

	/**
	 * With a connection, shows the spinning loading images and fires the request. Without one,
	 * shows the failure images and sends nothing. A pull-down or a REFRESH_MY_EXPERIENCE event can
	 * retry later.
	 */
	private void getDataByNet() {
		if(NetWorkUtil.isNetOn(MyExperienceFundActivity.this)){
			//第一次渲染页面需要有等待进度条，其他时期尤其是加载失败时都没有
			animation.setInterpolator(lin);
			//图片加载成功之前需要进度条，设置图片资源
			loadingDataProgress.setImageResource(R.mipmap.loading);
			loadingDataProgressText.setImageResource(R.mipmap.loading_text);

			// The interpolator is set before the animation is attached and started, so the first
			// frame already uses linear timing.
			loadingDataProgress.setAnimation(animation);
			animation.startNow();
			//加载我的体验金页面数据
			getMyExperienceFundInfo();
		}else{
			// The loading layout stays visible with the failure images, and no animation is
			// attached here.
			loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
			loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
		}
	}

	/** 设置添加屏幕的背景透明度
	 * @param show true显示，false隐藏
	 */
	public void setBackgroundAlpha(boolean show) {
		// true makes the overlay VISIBLE and false makes it GONE. Calling it twice with the same
		// value has no further effect.
		if (show) {
			alpha_bg.setVisibility(View.VISIBLE);
		} else {
			alpha_bg.setVisibility(View.GONE);
		}
	}

	/**
	 * Requests the page data with platform "android" and the current token. Success fills fields
	 * and views or handles an error body. Transport failure only swaps in the failure images. Both
	 * paths finish any pull refresh in progress.
	 */
	private void getMyExperienceFundInfo() {
		token = sessionService.getToken();
		myAccountService.experienceIntroduction("android", token, OnResult.on(this, new OnResult.Success<MyExperienceFundResponseBean>() {
			@Override
			public void success(MyExperienceFundResponseBean result, Response response) {
				// Saved before the error check, so even an error response makes the field
				// non-null. The share handlers use that non-null test as their gate.
				myExperienceFundResponseBean = result;
				// A null error object means a usable body. Otherwise the else branch treats it as
				// a session timeout or a general failure.
				if(myExperienceFundResponseBean.error == null){
					offer_experience_amount = myExperienceFundResponseBean.getOffer_experience_amount();
					MyExperienceFundResponseBean.UserExperienceFundInfoBean userExperienceFundInfo = myExperienceFundResponseBean.getUser_experience_fund_info();
					// days_of_loan and annualized_rate are read from getLoan() on the successful
					// path without a null check. They feed the rule texts and the share texts.
					days_of_loan = myExperienceFundResponseBean.getLoan().getDays_of_loan();
					annualized_rate = myExperienceFundResponseBean.getLoan().getAnnualized_rate();
					// When user_experience_fund_info is null, neither layout's visibility is
					// changed and the loading layout is not hidden, because that hiding sits
					// inside this block.
					if(userExperienceFundInfo != null){
						has_invest_experience_loan = userExperienceFundInfo.isHas_invest_experience_loan();
						//已使用体验金参与投资页面
						if(has_invest_experience_loan){
                            // Invested branch. The used layout is shown, the unused one hidden,
                            // and the reward status decides how the income block reads.
                            myExperienceFundHasUsedLayout.setVisibility(View.VISIBLE);
                            //尚未使用体验金，尚未开通银行存管自动参与投资页面
                            myExperienceFundHasNotUsedLayout.setVisibility(View.GONE);
                            reward = userExperienceFundInfo.getReward();
                            // The constant is written first in the comparison, so a null status
                            // does not throw. It simply falls through to the final else branch.
                            if("CREATED".equals(reward.getStatus())){//被锁定状态待返还利息，预期收益
                                // CREATED shows the interest not yet repaid, the repayment date,
                                // and the days left. For example, 3 remaining days displays as
                                // "3天".
                                myExperienceFundHasUsedIncome.setText(DisplayUtil.getAssetTotalAmount(userExperienceFundInfo.getUnrepaid_interest_amount()));
                                myExperienceFundHasUsedIncomeRightArrow.setVisibility(View.VISIBLE);
                                myExperienceFundHasUsedIncomeTitle.setText("预期收益(元)");
                                myExperienceFundHasUsedUseLimitTitle.setText("还款日");
                                myExperienceFundHasUsedUseLimit.setText(userExperienceFundInfo.getReward_active_date());
                                myExperienceFundHasUsedValidityDeadlineTitle.setText("距还款还剩");
                                myExperienceFundHasUsedValidityDeadline.setText(userExperienceFundInfo.getReward_active_remain_days()+"天");
                                has_pay_back = false;//还未到账，未返还利息
                                myExperienceFundHasUsedIncomeState.setVisibility(View.INVISIBLE);
                            }else if("ACTIVE".equals(reward.getStatus())) {//已出借，已收收益，解除了锁定
                                // ACTIVE shows the repaid interest, the reward category text and
                                // the reward end date. The income row stays tappable, as the arrow
                                // shows.
                                myExperienceFundHasUsedIncome.setText(DisplayUtil.getAssetTotalAmount(userExperienceFundInfo.getRepaid_interest_amount()));
                                myExperienceFundHasUsedIncomeRightArrow.setVisibility(View.VISIBLE);
                                myExperienceFundHasUsedIncomeTitle.setText("已收收益(元)");
                                myExperienceFundHasUsedUseLimitTitle.setText("使用限制");
                                myExperienceFundHasUsedUseLimit.setText(reward.getCategory_desc());
                                myExperienceFundHasUsedValidityDeadlineTitle.setText("有效期至");
                                myExperienceFundHasUsedValidityDeadline.setText(reward.getEnd_date());
                                has_pay_back = true;//已返还利息
                                myExperienceFundHasUsedIncomeState.setVisibility(View.INVISIBLE);
                            }else if ("USED".equals(reward.getStatus())){//已使用，显示已使用
                                myExperienceFundHasUsedIncome.setText(DisplayUtil.getAssetTotalAmount(reward.getAmount()));
                                myExperienceFundHasUsedIncomeRightArrow.setVisibility(View.GONE);
                                myExperienceFundHasUsedIncomeTitle.setText("已收收益(元)");
                                myExperienceFundHasUsedIncomeState.setVisibility(View.VISIBLE);
                                myExperienceFundHasUsedIncomeState.setText("（已使用）");
                                myExperienceFundHasUsedDeadlineLayout.setVisibility(View.GONE);
                             }else {//已过期
                                myExperienceFundHasUsedIncome.setText(DisplayUtil.getAssetTotalAmount(reward.getAmount()));
                                myExperienceFundHasUsedIncomeRightArrow.setVisibility(View.GONE);
                                myExperienceFundHasUsedIncomeTitle.setText("已收收益(元)");
                                myExperienceFundHasUsedIncomeState.setVisibility(View.VISIBLE);
                                myExperienceFundHasUsedIncomeState.setText("（已过期）");
								myExperienceFundHasUsedDeadlineLayout.setVisibility(View.GONE);
                            }

                            /** 普通标的出借信息 */
                            myExperienceFundHasUsedMinInvestAmount.setText(DisplayUtil.numberFormater(myExperienceFundResponseBean.getNormal_loan_info().getMin_invest_amount())+"元");
                            myExperienceFundHasUsedInvestPeriod.setText(myExperienceFundResponseBean.getNormal_loan_info().getMin_invest_day()+"-"+myExperienceFundResponseBean.getNormal_loan_info().getMax_invest_day()+"天");
                            myExperienceFundHasUsedYield.setText(DisplayUtil.shortDisplayRate(myExperienceFundResponseBean.getNormal_loan_info().getMin_loan_rate())+"-"+DisplayUtil.shortDisplayRate(myExperienceFundResponseBean.getNormal_loan_info().getMax_loan_rate())+"%");
                        }else {
							//未使用体验金参与投资页面
							if(userExperienceFundInfo.getExpired_experience_fund_amount() !=0){//体验金已失效
								myExperienceFundHasNotUsedLayout.setVisibility(View.VISIBLE);
								myExperienceFundHasUsedLayout.setVisibility(View.GONE);
								// With the bottom button, the tip strip and the divider all
								// hidden, the expired page offers no action apart from refresh,
								// share and the info popup.
								myExperienceFundHasNotUsedBottomButton.setVisibility(View.GONE);
								myExperienceFundHasNotUsedTips.setVisibility(View.GONE);
								my_experience_fund_has_not_used_bottom_button_above_line.setVisibility(View.GONE);
								myExperienceFundHasNotUsedFund.setText(DisplayUtil.getAssetTotalAmount(offer_experience_amount));
								myExperienceFundHasNotUsedFund.setTextColor(Color.rgb(243,132,131));
								myExperienceFundHasNotUsedExpectIncome.setText("（已失效）");
								myExperienceFundHasNotUsedYield.setText(DisplayUtil.shortDisplayRate(annualized_rate)+"%");
								myExperienceFundHasNotUsedPeriod.setText(days_of_loan+"天");
								myExperienceFundHasNotUsedRemainValidityDays.setText("已失效");
								myExperienceFundHasNotUsedUsageRuleOne.setText("第一步：开通银行存管账户，领取"+DisplayUtil.numberFormater(offer_experience_amount)+"元体验金。");
								myExperienceFundHasNotUsedUsageRuleTwo.setText("第二步：使用体验金，年化收益"+DisplayUtil.shortDisplayRate(annualized_rate)+"%，投资当天开始计息。");
								myExperienceFundHasNotUsedUsageRuleThree.setText("第三步：投资"+days_of_loan+"天后获得收益："+DisplayUtil.numberFormater(myExperienceFundResponseBean.getInterest())+"元抵现券（可用于投资）。");
								// Uses get(0), so at least one loan-detail entry is expected. Only
								// the first entry's title and lines are displayed.
								myExperienceFundHasNotUsedUsageInstrumentTitle.setText(myExperienceFundResponseBean.getLoan().getLoan_detail_json().get(0).getTitle());
								introductionContentDatas.clear();
								introductionContentDatas.addAll(myExperienceFundResponseBean.getLoan().getLoan_detail_json().get(0).getData());
								introductionContentDatas.add("");
								introductionContentDatas.add("");
								introductionContentDatas.add("");
								// A new adapter is built on every load over the same reused list,
								// so the ListView always shows the freshly filled contents.
								adapter = new ArrayAdapter<>(MyExperienceFundActivity.this,R.layout.my_experience_fund_list_view_item,introductionContentDatas);
								myExperienceFundHasNotUsedUsageInstrumentContent.setAdapter(adapter);
							}else {
								// Fund not expired. The bottom button and divider are shown, and
								// the button's text depends on the custodian flag.
								myExperienceFundHasNotUsedLayout.setVisibility(View.VISIBLE);
								myExperienceFundHasUsedLayout.setVisibility(View.GONE);
								myExperienceFundHasNotUsedBottomButton.setVisibility(View.VISIBLE);
								my_experience_fund_has_not_used_bottom_button_above_line.setVisibility(View.VISIBLE);
								//判断是否已开通存管
								if(user!=null && user.isHas_umbpay()){
									myExperienceFundHasNotUsedBottomButton.setText("立即使用体验金投资");
									//已登陆、已开通银行存管自动参与投资页面
									myExperienceFundHasNotUsedRemainValidityDays.setText(userExperienceFundInfo.getExperience_funds_remain_days()+"天");
								}else {
									//未登陆、未开通银行存管自动参与投资页面
									myExperienceFundHasNotUsedBottomButton.setText("开通银行存管账户");
									myExperienceFundHasNotUsedRemainValidityDays.setText(myExperienceFundResponseBean.getExperience_fund_effective_days()+"天");
								}
								myExperienceFundHasNotUsedFund.setText(DisplayUtil.getAssetTotalAmount(offer_experience_amount));
								//判断用户存管账户是否已开通，偏好设置中存储了是否显示桌面提示
								if(user!=null && user.isHas_umbpay()){
									myExperienceFundHasNotUsedFund.setTextColor(Color.WHITE);
									myExperienceFundHasNotUsedExpectIncome.setText("预期收益："+DisplayUtil.getAssetTotalAmount(myExperienceFundResponseBean.getInterest())+"元");
									myExperienceFundHasNotUsedTips.setVisibility(View.GONE);
								}else {
									//在偏好设置中获取对应键值对只针对未开通银行存管页面是否显示开通银行存管提示，记录标志位
									if(sp.getBoolean("MY_EXPERIENCE_IS_SHOW_TIPS", true)){
										myExperienceFundHasNotUsedTips.setVisibility(View.VISIBLE);
										// 120 dp is converted to pixels through DensityUtil, so
										// the strip's height scales with screen density.
										myExperienceFundHasNotUsedTips.getLayoutParams().height = DensityUtil.dip2px(MyExperienceFundActivity.this,120);
										//数据填充动态更改
										tipsOne.setText(Html.fromHtml("开通银行存管账户，领取<font color='#FFED08'>¥"
												+ sp.getString("EXPERIENCE_AMOUNT", "0")+ "</font>体验金"));
										tipsTwo.setText("零门槛使用，收益全归你");
										//已使用过设置该键值对,此后不再提示
										sp.edit().putBoolean("MY_EXPERIENCE_IS_SHOW_TIPS", false).commit();
									}else {
										myExperienceFundHasNotUsedTips.setVisibility(View.GONE);
									}
									myExperienceFundHasNotUsedFund.setTextColor(Color.rgb(243,132,131));
									myExperienceFundHasNotUsedExpectIncome.setText("（未生效：开通银行存管账户立即生效）");
								}
								myExperienceFundHasNotUsedYield.setText(DisplayUtil.shortDisplayRate(annualized_rate)+"%");
								myExperienceFundHasNotUsedPeriod.setText(days_of_loan+"天");
								myExperienceFundHasNotUsedUsageRuleOne.setText("第一步：开通银行存管账户，领取"+DisplayUtil.numberFormater(offer_experience_amount)+"元体验金。");
								myExperienceFundHasNotUsedUsageRuleTwo.setText("第二步：使用体验金，年化收益"+DisplayUtil.shortDisplayRate(annualized_rate)+"%，投资当天开始计息。");
								myExperienceFundHasNotUsedUsageRuleThree.setText("第三步：投资"+days_of_loan+"天后获得收益："+DisplayUtil.numberFormater(myExperienceFundResponseBean.getInterest())+"元抵现券（可用于投资）。");
								myExperienceFundHasNotUsedUsageInstrumentTitle.setText(myExperienceFundResponseBean.getLoan().getLoan_detail_json().get(0).getTitle());
								introductionContentDatas.clear();
								introductionContentDatas.addAll(myExperienceFundResponseBean.getLoan().getLoan_detail_json().get(0).getData());
								introductionContentDatas.add("");
								introductionContentDatas.add("");
								introductionContentDatas.add("");
								adapter = new ArrayAdapter<>(MyExperienceFundActivity.this,R.layout.my_experience_fund_list_view_item,introductionContentDatas);
								myExperienceFundHasNotUsedUsageInstrumentContent.setAdapter(adapter);
							}
						}
						//进度条停止或消失
						loadingDataProgressLayout.setVisibility(View.GONE);
						if (animation!= null){
							animation.cancel();
						}
					}
				}else{
					// Error body. The spinner stops and the failure images appear, but the loading
					// layout stays in front.
					loadingDataProgress.clearAnimation();
					loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
					loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
					// SESSIONINVALID is passed to ErrorUtil.tokenOut along with sessionService.
					// Any other error name gets the generic retry toast.
					if("SESSIONINVALID".equals(myExperienceFundResponseBean.error.name)){//登陆超时
						ErrorUtil.tokenOut(myExperienceFundResponseBean.error,MyExperienceFundActivity.this,sessionService);
					}else{
						ToastUtil.showToast(MyExperienceFundActivity.this,"网络异常，请稍后重试", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
					}
				}

				// Only a view that is actually refreshing gets onRefreshComplete, so the first
				// load, which starts without a pull, skips both calls.
				if(myExperienceFundHasNotUsedScrollview.isRefreshing()){
					myExperienceFundHasNotUsedScrollview.onRefreshComplete();
				}else if(myExperienceFundHasUsedScrollview.isRefreshing()){
					myExperienceFundHasUsedScrollview.onRefreshComplete();
				}
			}

		},new OnResult.Failure() {
			@Override
			public void failure(Context context, RetrofitError e) {

				// A transport failure shows no toast. The user sees only the failure images, and a
				// pull refresh, if one is running, is ended.
				loadingDataProgress.clearAnimation();
				loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
				loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
				if(myExperienceFundHasNotUsedScrollview.isRefreshing()){
					myExperienceFundHasNotUsedScrollview.onRefreshComplete();
				}else if(myExperienceFundHasUsedScrollview.isRefreshing()){
					myExperienceFundHasUsedScrollview.onRefreshComplete();
				}
			}
		}));
	}

	/**
	 * Handles every ButterKnife-bound button on both layouts and the title bar, chosen by view id.
	 */
	@OnClick({R.id.back, R.id.my_experience_fund_has_not_used_popup_button, R.id.close_tips, R.id.my_experience_fund_has_not_used_bottom_button,
			R.id.my_experience_fund_has_used_income_layout, R.id.my_experience_fund_has_used_popup_button, R.id.my_experience_fund_has_used_bottom_button,R.id.right_image_button})
	void click(View view){
		// One Intent per click, shared by the branches. The invest success callback captures it to
		// open the result page.
		Intent intent = new Intent();
		switch (view.getId()){
			//右上角【分享】
			case R.id.right_image_button:
				//先判断popupwindow是否已经显示，再进行显示与隐藏状态变迁，否则会导致显示问题
				if(!popupwindow.isShowing()){
					popupwindow.setAnimationStyle(R.style.popupAnimation);
					popupwindow.setOutsideTouchable(false);
					// 设置popupWindow显示在主窗口底部
					popupwindow.showAtLocation(cancel_share, Gravity.BOTTOM, 0, 0);
					// 设置背景颜色半透明,变灰
					setBackgroundAlpha(true);
				}
				break;
			//返回键
			case R.id.back:
				//来自极光推送
				if("JPush".equals(from_where)){
					intent.setClass(MyExperienceFundActivity.this,LaunchPageActivity.class);
					startActivity(intent);
				}
				finish();
				break;
			//未使用，出借页面关闭按钮
			case R.id.close_tips://体验金页面的提示
				// Hides the strip now and stores false, so the initial-load check keeps it hidden
				// on later loads.
				myExperienceFundHasNotUsedTips.setVisibility(View.GONE);
				sp.edit().putBoolean("MY_EXPERIENCE_IS_SHOW_TIPS", false).commit();
				break;
			//未使用，出借页面，popup提示
			case R.id.my_experience_fund_has_not_used_popup_button:
				tips_title.setText("什么是体验金");
				// Inserts offer_experience_amount, which stays 0 until a successful load has set
				// it.
				tips_content.setText("体验金是星辰理财为新用户准备的体验型理财产品，开通银行存管账户即可激活"+DisplayUtil.numberFormater(offer_experience_amount)+"元体验金，体验金不可提现，不可用于投资其他理财产品");
				tips_dialog.show();
				break;
			//未使用，出借页面
			case R.id.my_experience_fund_has_not_used_bottom_button:
				//未参与出借
				if(!has_invest_experience_loan){
					//判断用户是否已开通银行存管，去开通
					if(user!= null && user.isHas_umbpay()){
						//判断网络联通性
						if(NetWorkUtil.isNetOn(MyExperienceFundActivity.this)){
							//显示初始化数据等待进度框
							loadingText.setText("投资中，请稍后");
							// Shown before the request and dismissed in both callbacks, whatever
							// the result.
							loadingDialog.show();
							token = sessionService.getToken();
							//体验金投资
							myAccountService.experienceInvest("android", token, OnResult.on(this, new OnResult.Success<MyExperienceInvestResponseBean>() {
								@Override
								public void success(MyExperienceInvestResponseBean experienceInvest, Response response) {
									if(loadingDialog != null){
										//不管成功或失败都得将进度对话框隐藏
										loadingDialog.dismiss();
									}
									// Success opens the result page and passes days_of_loan and
									// the whole response as extras. This page stays open until a
									// bus event closes it.
									if(experienceInvest.error == null){//跳转体验标的投资成功页面
										intent.setClass(MyExperienceFundActivity.this,MyExperienceInvestSuccessActivity.class);
										intent.putExtra("DAYS_OF_LOAN",days_of_loan);
										intent.putExtra("EXPERIENCE_INVEST_RESULT",experienceInvest);
										startActivity(intent);
									}else if("SESSIONINVALID".equals(experienceInvest.error.name)){//登陆超时
										ErrorUtil.tokenOut(experienceInvest.error,MyExperienceFundActivity.this,sessionService);
									}else{//所有异常
										ToastUtil.showToast(MyExperienceFundActivity.this,"网络异常，请稍后重试", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
									}
								}
							}, new OnResult.Failure() {
								@Override
								public void failure(Context context, RetrofitError e) {
									// This branch also checks isShowing, so a dialog that is
									// already closed is not dismissed again.
									if(loadingDialog != null && loadingDialog.isShowing()){
										loadingDialog.dismiss();
									}
									ToastUtil.showToast(MyExperienceFundActivity.this, "网络连接异常，请检查网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
								}
							}));
						}else {
							ToastUtil.showToast(MyExperienceFundActivity.this, "网络断开，请检查网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
						}
					}else{
						//跳转到开通银行存管页面
						intent.setClass(MyExperienceFundActivity.this, FundTrusAccountOpen.class);
						startActivity(intent);
						//已点击开通过银行存管账户按钮，隐藏提示
						myExperienceFundHasNotUsedTips.setVisibility(View.GONE);
					}
				}
				break;
			//已使用，收益页面
			case R.id.my_experience_fund_has_used_popup_button:
				tips_title.setText("体验金收益");
				// Takes the reward-effect days from the last loaded response.
				tips_content.setText("体验金收益将以抵现券形式发放到您的个人账户（我的账户－我的奖励－抵现券），项目到期后即生效，有效期自发放之日起"+myExperienceFundResponseBean.getReward_effect_days()+"天");
				tips_dialog.show();
				break;
			//已使用，收益页面，点击进入【抵现券】查看详情
			case R.id.my_experience_fund_has_used_income_layout:
				// Navigates only for an invested fund whose reward is ACTIVE or CREATED. These are
				// the two statuses that show the arrow. USED and expired rewards are not
				// clickable.
				if(has_invest_experience_loan && ("ACTIVE".equals(reward.getStatus()) || "CREATED".equals(reward.getStatus()))){
					intent.putExtra("CLICK_ID",1);
					intent.setClass(MyExperienceFundActivity.this, RepresentCashActivity.class);
					startActivity(intent);
				}
				break;
			//已使用，收益页面
			case R.id.my_experience_fund_has_used_bottom_button:
				// Posts EXPERIENCE_FUND_OTHER_LOAN to the bus and then closes this page.
				bus.post(new ObjectEvent("EXPERIENCE_FUND_OTHER_LOAN",null));
				finish();
				break;
		}
	}

	/**
	 * 自定义监听返回键，如果是从通知栏跳转的，则跳转到一级首页
	 * */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//来自极光推送
		if(keyCode == KeyEvent.KEYCODE_BACK && "JPush".equals(from_where)){
			// The launch page is started only for the back key when the page came from a "JPush"
			// source. super still handles the key, so the normal back behaviour follows.
			Intent intent = new Intent();
			intent.setClass(MyExperienceFundActivity.this,LaunchPageActivity.class);
			startActivity(intent);
		}
		return super.onKeyDown(keyCode, event);
	}

	//eventBus接收消息
	@Subscribe
	public void getEventBus(ObjectEvent event) {
		// Events are told apart by the string they carry. Unknown strings are ignored.
		String className =event.getStr();
		// Goes through getDataByNet rather than straight to the request, so the network check and
		// the spinner apply.
		if("REFRESH_MY_EXPERIENCE".equals(className)) {
			//我的体验金页面需要刷新
			getDataByNet();
		}else if("EXPERIENCE_INVEST_SUCCESS_OTHER_LOAN".equals(className)){
			//体验金投资成功后选择普通标的投资，关闭本页面
			finish();
		}else if("UMBPAY_OPEN_SUCCESS".equals(className)){
			//开通存管账户成功，关闭本页面
			finish();
		}
	}

	@Override
	protected void onResume() {
		// Page tracking starts after super.onResume. onPause ends it under the same page name.
		super.onResume();
		//友盟统计，加载页面开始统计
		MobclickAgent.onPageStart("MyExperienceFundActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		//友盟统计，加载页面结束统计
		MobclickAgent.onPageEnd("MyExperienceFundActivity");
		// The analytics session is paused when the page leaves the foreground, matching onResume.
		MobclickAgent.onPause(this);
	}

	//二级标的分享页面的点击
	@Override
	public void onClick(View v) {
		// Share-popup items. The WeChat items and the QQ item do nothing until a response exists,
		// and in that case the popup stays open.
		switch (v.getId()){
			case R.id.loan_share_micro_msg://朋友
				// WeChat shares first check that the WeChat package is installed. If it is not, a
				// toast is shown and the popup stays open.
				if (isWeixinAvilible(MyExperienceFundActivity.this)) {
					if(myExperienceFundResponseBean != null){
						// The same link, title and description are built for both WeChat scenes.
						// Only the scene constant passed below differs.
						String web_content_msg_url = getResources().getString(R.string.site_url)+"/app-experience-guide";
						String web_content_title = "星辰理财注册就送"+ DisplayUtil.numberFormater(offer_experience_amount) + "元体验金，零门槛使用，收益全归你！";
						String web_content_description = "体验金投资周期"+ days_of_loan + "天，年化收益" +DisplayUtil.shortDisplayRate(annualized_rate)+"%，投资当日立即计息！";
						// WXSceneSession sends to a single chat. The friend-circle case below uses
						// WXSceneTimeline instead.
						shareWebToWx(web_content_msg_url,web_content_title,web_content_description,R.mipmap.ic_launcher,SendMessageToWX.Req.WXSceneSession);
						popupwindow.dismiss();
						// 设置背景颜色变亮
						setBackgroundAlpha(false);
					}
				}else{
					ToastUtil.showToast(MyExperienceFundActivity.this, "未安装微信客户端", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
				}
				break;
			case R.id.loan_share_friend_circle://朋友圈
				if (isWeixinAvilible(MyExperienceFundActivity.this)) {
					if(myExperienceFundResponseBean != null){
						String web_content_msg_url = getResources().getString(R.string.site_url)+"/app-experience-guide";
						String web_content_title = "星辰理财注册就送"+ DisplayUtil.numberFormater(offer_experience_amount) + "元体验金，零门槛使用，收益全归你！";
						String web_content_description = "体验金投资周期"+ days_of_loan + "天，年化收益" +DisplayUtil.shortDisplayRate(annualized_rate)+"%，投资当日立即计息！";
						shareWebToWx(web_content_msg_url,web_content_title,web_content_description,R.mipmap.ic_launcher,SendMessageToWX.Req.WXSceneTimeline);
						popupwindow.dismiss();
						// 设置背景颜色变亮
						setBackgroundAlpha(false);
					}
				}else{
					ToastUtil.showToast(MyExperienceFundActivity.this, "未安装微信客户端", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
				}
				break;
			case R.id.loan_share_qq://QQ
				// QQ sharing has no install check. The same title and summary texts go into the
				// QQShare bundle keys with the default share type.
				if(myExperienceFundResponseBean!=null){
					Bundle qq_bundel = new Bundle();
					qq_bundel.putString(QQShare.SHARE_TO_QQ_IMAGE_URL,
							"https://static.example/public/images/m/icon_64.png");
					// 应用名称
					qq_bundel.putString(QQShare.SHARE_TO_QQ_APP_NAME, "星辰理财");
					// 默认图文分享类型
					qq_bundel.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE,
							QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
					qq_bundel.putString(QQShare.SHARE_TO_QQ_TARGET_URL, getResources().getString(R.string.site_url)+"/app-experience-guide");
					qq_bundel.putString(QQShare.SHARE_TO_QQ_TITLE, "星辰理财注册就送"+ DisplayUtil.numberFormater(offer_experience_amount) + "元体验金，零门槛使用，收益全归你！");
					//分享的描述
					qq_bundel.putString(QQShare.SHARE_TO_QQ_SUMMARY, "体验金投资周期"+ days_of_loan + "天，年化收益" + DisplayUtil.shortDisplayRate(annualized_rate) + "%，投资当日立即计息！");
					// Handed to doShareToQQ, which posts the call to the main thread. The result
					// comes back through iUiListener.
					doShareToQQ(qq_bundel);
					popupwindow.dismiss();
					// 设置背景颜色变亮
					setBackgroundAlpha(false);
				}
				break;
			// Cancel closes the popup and clears the overlay.
			case R.id.cancel_share:
				popupwindow.dismiss();
				// 设置背景颜色变亮
				setBackgroundAlpha(false);
				break;
		}
	}

	// 微信分享网页 shareLink = 网页链接， 分享的链接标题；分享的链接详细描述；title，description用于微信API，即微信好友分享给朋友后显示的标题跟描述，
	private void shareWebToWx(String shareLink, String shareTitle, String shareDesc, int shareImgID, int wxSceneType) {
		// Wraps the link in a webpage object, adds the title, description and a thumbnail made
		// from a drawable resource, then sends the request to the chosen scene through api.
		WXWebpageObject webpage = new WXWebpageObject();
		// 设置分享的网址
		webpage.webpageUrl = shareLink;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		// 设置分享的标题
		msg.title = shareTitle;
		// 设置分享的描述信息
		msg.description = shareDesc;
		Bitmap thumb = BitmapFactory.decodeResource(getResources(), shareImgID);
		msg.thumbData = WXUtil.bmpToByteArray(thumb, true);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current time in milliseconds serves as the transaction string, so requests sent at
		// different moments get different ids.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		// 设置分享到微信的哪个标签去
		req.scene = wxSceneType;
		api.sendReq(req);
	}

	// qq分享
	private void doShareToQQ(final Bundle params) {
		// QQ分享要在主线程做
		ThreadManager.getMainHandler().post(new Runnable() {
			@Override
			public void run() {
				// Skipped when mTencent is null.
				if (null != mTencent) {
					mTencent.shareToQQ(MyExperienceFundActivity.this, params, iUiListener);
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Passes every activity result to the QQ SDK with iUiListener so the QQ share result
		// reaches its callbacks.
		Tencent.onActivityResultData(requestCode,resultCode,data,iUiListener);
	}

	//微信是否已安装
	public boolean isWeixinAvilible(Context context) {
		//  检查微信是否安装办法
		final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				String pn = pinfo.get(i).packageName;
				if (pn.equals("com.tencent.mm")) {
					return true;
				}
			}
		}
		return false;
	}

}
