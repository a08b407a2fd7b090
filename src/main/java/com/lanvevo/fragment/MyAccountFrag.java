/*
 * Shows the signed-in user's account summary: asset totals, a grid of shortcut items, and a
 * one-time pointer to the experience-fund item. getMyAccountData is the single loader. It runs on
 * creation, pull-to-refresh, when the fragment is shown again, after login returns a token, and on
 * certain bus events. Each successful load rebuilds dataList and the grid adapter, then decides
 * whether to show the tip. A missing token, an offline start with no token, or a SESSIONINVALID
 * error sends the user to LoginActivity for a result. That result comes back through
 * onActivityResult and triggers another load.
 */
package com.lanvevo.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseFragment;
import com.lanvevo.R;
import com.lanvevo.RuiApplication;
import com.lanvevo.adapter.MyAccountFragGridViewAdapter;
import com.lanvevo.app.App;
import com.lanvevo.bean.AccountSummaryResponseBean;
import com.lanvevo.bean.BankCardInfoBean;
import com.lanvevo.bean.MyAccountBean;
import com.lanvevo.bean.MyAccountFragItemBean;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.SessionService;
import com.lanvevo.ui.InvestmentRecordActivity;
import com.lanvevo.ui.InviteFriendWebActivity;
import com.lanvevo.ui.LoginActivity;
import com.lanvevo.ui.MyAccountActivity;
import com.lanvevo.ui.MyAwardActivity;
import com.lanvevo.ui.MyBankCardActivity;
import com.lanvevo.ui.MyExperienceFundActivity;
import com.lanvevo.ui.RechargeActivity;
import com.lanvevo.ui.TradeDetailsActivity;
import com.lanvevo.ui.WithdrawActivity;
import com.lanvevo.util.CustomGridVIew;
import com.lanvevo.util.DisplayUtil;
import com.lanvevo.util.NetWorkUtil;
import com.lanvevo.widgets.WaveView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Grid item clicks arrive here through onItemClick, and the fragment registers itself as that
 * listener in initData.
 */
public class MyAccountFrag extends BaseFragment implements AdapterView.OnItemClickListener {

	public static final String TAG = "MyAccountFrag";
	/**
	 * These ids are stored in each grid item and matched in onItemClick. DEFAULT marks the blank
	 * filler cells, which match no case and so do nothing when tapped.
	 */
	public static final int DEFAULT = 0;
	public static final int TRADE_DETAIL = 1;		// 交易明细
	public static final int INVEST_RECORD = 2; 	// 投资记录
	public static final int MY_BANK_CARD = 3;		// 我的银行卡
	public static final int MY_REWARD = 4;			// 我的奖励
	public static final int MY_EXPERIENCE_FUND = 5; // 我的体验金
	public static final int SHARE = 6; 			// 邀请好友
	public static final int VIP = 7; 				// VIP
	@BindView(R.id.my_account_layout)
	PullToRefreshScrollView my_account_layout;
	@BindView(R.id.wave_view)
	WaveView wave_view;
	@BindView(R.id.my_account_my_asset)
	TextView my_account_my_asset;
	@BindView(R.id.my_account_accumulate_interest)
	TextView my_account_accumulate_interest;
	@BindView(R.id.my_account_receivable_interest)
	TextView my_account_receivable_interest;
	@BindView(R.id.my_account_available_money)
	TextView my_account_available_money;
	@BindView(R.id.my_account_available_reward)
	TextView my_account_available_reward;
	@BindView(R.id.loading_data_progress)
	ImageView loading_data_progress;
	@BindView(R.id.loading_data_progress_text)
	ImageView loading_data_progress_text;
	@BindView(R.id.loading_data_progress_layout)
	View loading_data_progress_layout;
	@BindView(R.id.my_account_frag_experience_fund_tips)
	View my_account_frag_experience_fund_tips;
	@BindView(R.id.my_account_frag_gridview)
	CustomGridVIew my_account_frag_gridview;
	@BindView(R.id.my_account_fragment_layout)
	FrameLayout my_account_fragment_layout;
	@BindView(R.id.my_account_corner_red_tips_arrow_one)
	ImageView my_account_corner_red_tips_arrow_one;
	@BindView(R.id.my_account_corner_red_tips_arrow_two)
	ImageView my_account_corner_red_tips_arrow_two;
	@BindView(R.id.my_account_corner_red_tips_arrow_three)
	ImageView my_account_corner_red_tips_arrow_three;
	@BindView(R.id.tips_one)
	TextView tips_one;
	@BindView(R.id.my_account_remain_balance_interest)
	View my_account_remain_balance_interest;
	@Inject
	MyAccountService account;
	@Inject
	SessionService sessionService;
	/**
	 * Raw amounts cached from the last successful summary. They are overwritten only when the
	 * response carries an account object.
	 */
	private double available_money;
	private double frozen_money;
	private double available_reward;
	private double accumulate_interest;
	private double receivable_interest;
	private double receivable_principal;
	private double balance_total;
	/**
	 * Rebuilt from scratch on each successful load. It stays null until the first one, which is
	 * why onItemClick checks it before use.
	 */
	private ArrayList<MyAccountFragItemBean> dataList;
	/**
	 * This flag and isShowExperienceEnter come from the last response and feed the tip decision in
	 * isShowExperienceFundTips.
	 */
	private boolean experience_have_invested;
	private boolean isShowExperienceEnter;
	/**
	 * Private preferences holding the one-time tip flag ACCOUNT_IS_SHOW_EXPERIENCE_FUND_TIPS.
	 */
	private SharedPreferences sp;
	private MyAccountBean accountBean;
	private String token;

	public static final int REQUEST_CODE = 1000;
	public static final int RESULT_CODE = 1001;
	/**
	 * Set only by getDataByNet when the network is on. A successful load cancels it, and a failure
	 * clears it from the image.
	 */
	private Animation animation;

	public MyAccountFrag() {

	}

	@Override
	public @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Binding must come before initData, which touches the bound views. Injection must come
		// before it too, because initData reads sessionService.
		View view = inflater.inflate(R.layout.my_account_frag, container, false);
		ButterKnife.bind(this, view);
		App.cmpt(getActivity()).inject(this);
		((RuiApplication) getActivity().getApplication()).setIsShowAccountOrSetting(true);
		// Setup runs before the first fetch so the refresh listener and grid click listener are
		// already attached when results arrive.
		initData();
		getDataByNet();
		Log.v(TAG, "onCreateView==token==" + token);
		return view;
	}

	private void initData() {

		token = sessionService.getToken();
		// Offline, login is started here (online, getMyAccountData starts it), but setup still
		// continues so the views and listeners exist when the login result returns.
		if((token == null || "".equals(token)) && !NetWorkUtil.isNetOn(getActivity())){
			gotoLoginActivity();
		}

		// Child 0 is the pull-to-refresh header. It is painted in the account colour and its text
		// layout is hidden.
		my_account_layout.getChildAt(0).setBackgroundColor(Color.rgb(238, 81, 78));
		my_account_layout.getChildAt(0).findViewById(R.id.pull_to_refresh_text_layout).setVisibility(View.GONE);
		wave_view.setProgress(100);
		// A pull gesture reloads directly, without the loading animation. The refresh spinner is
		// stopped in both the success and failure callbacks.
		my_account_layout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				getMyAccountData();
			}
		});

		// On each pre-draw pass this re-sends a focus-gained signal to the wave view. Returning
		// true lets the frame draw normally.
		wave_view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				wave_view.onWindowFocusChanged(true);
				return true;
			}
		});

		// Does the same for the inner wave view returned by getmWave.
		wave_view.getmWave().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				wave_view.getmWave().onWindowFocusChanged(true);
				return true;
			}
		});
		sp = getActivity().getSharedPreferences("lanvevo", Context.MODE_PRIVATE);
		tips_one.setText("点击这里，可以查看您的体验金哦！");

		my_account_frag_gridview.setOnItemClickListener(this);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * The tip shows only when the stored flag is still true, an experience entry exists, and the
	 * user has not invested with it. Once shown, the flag is cleared so it appears at most once.
	 */
	private void isShowExperienceFundTips() {
		boolean tips = sp.getBoolean("ACCOUNT_IS_SHOW_EXPERIENCE_FUND_TIPS", true);
		sp.getBoolean("IS_HAS_INSTALLED", false);
		if(tips && isShowExperienceEnter && !experience_have_invested){  // 显示引导
			Log.v(TAG,"dataList.size()====="+dataList.size());
			my_account_frag_experience_fund_tips.setVisibility(View.VISIBLE);
			// Indices 3 to 5 are safe because the padding in getMyAccountData always leaves at
			// least 6 entries. The experience item lands at index 3 without a bank card, or at
			// index 4 with one.
			if(dataList.get(3).getAccountListId() == MY_EXPERIENCE_FUND){
				my_account_corner_red_tips_arrow_one.setVisibility(View.VISIBLE);
			}else if(dataList.get(4).getAccountListId() == MY_EXPERIENCE_FUND){
				my_account_corner_red_tips_arrow_two.setVisibility(View.VISIBLE);
			}else if(dataList.get(5).getAccountListId() == MY_EXPERIENCE_FUND){
				my_account_corner_red_tips_arrow_two.setVisibility(View.VISIBLE);
			}else{
				// If no checked slot holds the experience item, the tip is hidden, yet the flag
				// below is still cleared.
				my_account_frag_experience_fund_tips.setVisibility(View.GONE);
			}
			sp.edit().putBoolean("ACCOUNT_IS_SHOW_EXPERIENCE_FUND_TIPS", false).commit();
		}else{
			my_account_frag_experience_fund_tips.setVisibility(View.GONE);
		}
	}

	/**
	 * Online, it starts the spinning loader and fetches. Offline, it only swaps in the failure
	 * images. Tapping that layout calls this method again as a retry.
	 */
	private void getDataByNet() {

		if (NetWorkUtil.isNetOn(getActivity())) {
			animation = AnimationUtils.loadAnimation(getActivity(), R.anim.progress);
			LinearInterpolator lin = new LinearInterpolator();
			animation.setInterpolator(lin);
			loading_data_progress.setImageResource(R.mipmap.loading);
			loading_data_progress_text.setImageResource(R.mipmap.loading_text);
			loading_data_progress.setAnimation(animation);
			animation.startNow();
			getMyAccountData();
		} else {
			// No request is made in this branch, so the screen stays on the failure images until a
			// retry or refresh.
			loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
			loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		((RuiApplication) getActivity().getApplication()).setIsShowAccountOrSetting(true);
		token = sessionService.getToken();
		Log.v(TAG, "onHiddenChanged==token==" + token);
		if (!hidden) {
			my_account_frag_experience_fund_tips.setVisibility(View.GONE);
			wave_view.onWindowFocusChanged(true);
			wave_view.getmWave().onWindowFocusChanged(true);
			if(token != null && !"".equals(token)){
				getMyAccountData();
			}else{
				gotoLoginActivity();
			}
		}
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		((RuiApplication) getActivity().getApplication()).setIsShowAccountOrSetting(true);
		// Every login result carries the new token in the "TOKEN" extra: RESULT_CODE, 40012 on a
		// first login, 4014 after registering. An empty token leaves the screen without reloading.
		if(requestCode == REQUEST_CODE){
			// The extra only decides whether to reload. getMyAccountData then re-reads the token
			// from sessionService rather than using this value.
			if(data != null){
				token = data.getStringExtra("TOKEN");
				Log.v(TAG,"token ==== --- "+token);
				if(token != null && !"".equals(token)){
					getMyAccountData();
				}
			}
		}
	}

	@OnClick({R.id.my_account_my_asset_layout, R.id.my_account_withdraw_button,
			R.id.my_account_recharge_button, R.id.loading_data_progress_layout,
			R.id.close_tips, R.id.my_account_remain_balance_interest})
	void onClick(View view) {
		// The token is re-read on every click, and any bound view tapped without a token opens
		// login instead, including the retry layout and the close button.
		int id = view.getId();
		Intent intent = new Intent();
		token = sessionService.getToken();
		if(TextUtils.isEmpty(token)){
			gotoLoginActivity();
		}else{
			switch (id) {
				case R.id.loading_data_progress_layout:
					getDataByNet();
					break;
				case R.id.close_tips:
					// Closing the tip clears the same flag that showing it clears, so the tip will
					// not return.
					sp.edit().putBoolean("ACCOUNT_IS_SHOW_EXPERIENCE_FUND_TIPS", false).commit();
					my_account_frag_experience_fund_tips.setVisibility(View.GONE);
					break;
				case R.id.my_account_my_asset_layout: // 我的资产
					// Opens the detail screen only after a load has set accountBean and filled the
					// asset text. Before that, the tap does nothing.
					String myAsset = my_account_my_asset.getText().toString();
					if(accountBean != null && !TextUtils.isEmpty(myAsset)){
						intent.putExtra("MyAccountBean", accountBean);
						intent.putExtra("MY_ASSET",myAsset);
						intent.setClass(getActivity(), MyAccountActivity.class);
						startActivity(intent);
					}
					break;

				case R.id.my_account_remain_balance_interest: // 账户余额及利息明细
					intent.setClass(getActivity(), TradeDetailsActivity.class);
					intent.putExtra("FROM_WHERE", "REMAIN_BALANCE_INTEREST");
					startActivity(intent);
					break;
				case R.id.my_account_withdraw_button: // 提现
					intent.setClass(getActivity(), WithdrawActivity.class);
					startActivity(intent);
					break;
				case R.id.my_account_recharge_button: // 充值
					intent.setClass(getActivity(), RechargeActivity.class);
					startActivity(intent);
					break;
			}
		}
	}

	/**
	 * Tags the login request with this fragment's TAG and REQUEST_CODE so onActivityResult can
	 * recognise the reply.
	 */
	private void gotoLoginActivity() {
		Intent intent = new Intent();
		intent.setClass(getActivity(), LoginActivity.class);
		intent.putExtra("FROM_WHERE",TAG);
		startActivityForResult(intent, REQUEST_CODE);
	}

	/**
	 * Without a token no request is sent and login opens instead. Otherwise the summary is
	 * requested with the platform string "android".
	 */
	private void getMyAccountData(){
		token = sessionService.getToken();
		if(!TextUtils.isEmpty(token)){
			account.accountSummary("android", token, OnResult.on(getActivity(), new OnResult.Success<AccountSummaryResponseBean>() {

				@Override
				public void success(AccountSummaryResponseBean responseBean, Response response) {
					// A null error means success. Any other error does nothing beyond the session
					// check below and stopping the refresh.
					if (responseBean.error == null) {
						BankCardInfoBean bankCardInfoBean = responseBean.getCard();
						accountBean = responseBean.getAccount();
						dataList = new ArrayList<MyAccountFragItemBean>();
						experience_have_invested = responseBean.isExperience_have_invested();
						if (accountBean != null) {
							balance_total = accountBean.getBalance_total();
							receivable_interest = accountBean.getReceivable_interest();
							receivable_principal = accountBean.getReceivable_principal();
							accumulate_interest = accountBean.getAccumulate_interest();
							available_reward = accountBean.getAvailable_reward();
							available_money = accountBean.getAvailable_money();
							frozen_money = accountBean.getFrozen_money_invest();
							Log.v(TAG, "" + available_money + "==");
							// BigDecimal sums the two doubles and rounds half-up to 2 places. For
							// example, 100.125 plus 0 becomes 100.13 before formatting.
							BigDecimal b1 = new BigDecimal(balance_total);
							BigDecimal b2 = new BigDecimal(accountBean.getInvite_user_amount());
							my_account_my_asset.setText(DisplayUtil.getAssetTotalAmount(b1.add(b2).setScale(2, RoundingMode.HALF_UP).doubleValue()));
							my_account_accumulate_interest.setText(DisplayUtil.getAssetTotalAmount(accumulate_interest));
							my_account_receivable_interest.setText(DisplayUtil.getAssetTotalAmount(receivable_interest));
							BigDecimal b3 = new BigDecimal(available_money);
							BigDecimal b4 = new BigDecimal(frozen_money);
							// The 4 here is BigDecimal's legacy ROUND_HALF_UP constant. Available
							// money is shown as available plus frozen-for-investment, for example
							// 10.25 + 0.5 = 10.75.
							my_account_available_money.setText(DisplayUtil.getAssetTotalAmount(b3.add(b4).setScale(2, 4).doubleValue()));
							my_account_available_reward.setText(DisplayUtil.getAssetTotalAmount(available_reward));
						}

						MyAccountFragItemBean investmentRecord = new MyAccountFragItemBean(R.mipmap.investment_record, "投资记录", INVEST_RECORD, false);
						MyAccountFragItemBean tradeDetail = new MyAccountFragItemBean(R.mipmap.deal_particulars, "交易明细", TRADE_DETAIL, false);
						MyAccountFragItemBean myBankCard = new MyAccountFragItemBean(R.mipmap.my_bank_card, "我的银行卡", MY_BANK_CARD, false);
						MyAccountFragItemBean myAward = new MyAccountFragItemBean(R.mipmap.my_award, "我的奖励", MY_REWARD, false);
						MyAccountFragItemBean myExperienceFund = new MyAccountFragItemBean(R.mipmap.my_experience_fund, "我的体验金", MY_EXPERIENCE_FUND, false);
						MyAccountFragItemBean inviteFriend = new MyAccountFragItemBean(R.mipmap.invite_friend, "邀请好友", SHARE, false);
						MyAccountFragItemBean vip = new MyAccountFragItemBean(R.mipmap.vip_icon, "VIP专区", VIP, true);
						MyAccountFragItemBean def = new MyAccountFragItemBean(DEFAULT,"",DEFAULT, false);

						// Order matters: investment record, then trade detail, optional bank card,
						// reward, optional experience fund, invite, and optional VIP. The tip code
						// relies on the experience item's index.
						dataList.add(investmentRecord);
						dataList.add(tradeDetail);
						if (bankCardInfoBean != null) {
							dataList.add(myBankCard);
						}
						dataList.add(myAward);
							// This is stored before the item is added so isShowExperienceFundTips
							// knows whether an entry exists.
							isShowExperienceEnter = responseBean.isExperience_invest_entry();
							if(responseBean.isExperience_invest_entry()){
								dataList.add(myExperienceFund);
							}

							dataList.add(inviteFriend);
							if(sessionService.getUser().isIs_vip()){
								dataList.add(vip);
							}


						// 用空白项补齐网格
						int dataListSize = dataList.size();
						// The list holds 4 to 7 real items. Seven are padded to 9 with blank
						// cells, and four or five are padded to 6. For example, 4 items gain 2
						// blanks, while exactly 6 gain none.
						if(dataListSize > 6){
							for (int i = 0; i < 9 - dataListSize ; i++) {
								dataList.add(def);
							}
						}else if(dataListSize < 6){
							for (int i = 0; i < 6 - dataListSize ; i++) {
								dataList.add(def);
							}
						}

						MyAccountFragGridViewAdapter adapter = new MyAccountFragGridViewAdapter(getActivity(), dataList);
						my_account_frag_gridview.setAdapter(adapter);
						// Runs after the new list is in place because it indexes dataList
						// directly.
						isShowExperienceFundTips();
						if (animation != null) {
							animation.cancel();
						}
						loading_data_progress_layout.setVisibility(View.GONE);
						my_account_layout.setVisibility(View.VISIBLE);
					} else {
						// An expired session goes to login. The login result then triggers a
						// reload through onActivityResult.
						if ("SESSIONINVALID".equals(responseBean.error.name)) {
							gotoLoginActivity();
						}
					}
					// Runs for both success and error responses so a pull-to-refresh never stays
					// spinning.
					if (my_account_layout.isRefreshing()) {
						my_account_layout.onRefreshComplete();
					}

				}
			}, new OnResult.Failure() {

				@Override
				public void failure(Context context, RetrofitError error) {
					// On transport failure the last loaded values stay on screen, and only the
					// loader images switch to failure.
					if (my_account_layout.isRefreshing()) {
						my_account_layout.onRefreshComplete();
					}
					loading_data_progress.clearAnimation();
					loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
					loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
				}
			}));
		}else{
			gotoLoginActivity();
		}

	}

	@Subscribe
	public void getEventBus(ObjectEvent event) {
		String tag = event.getStr();
		event.getObj();
		((RuiApplication) getActivity().getApplication()).setIsShowAccountOrSetting(true);
		if ("INVEST_RESULT_ACTIVITY_TO_INVEST_RECORD".equals(tag)) {
			getMyAccountData();
		}else if("RECHARGE_SUCCESS".equals(tag) || "WITHDRAW_SUCCESS".equals(tag)){
			getMyAccountData();
		}else if("RECHARGE_BY_JDPAY_SUCCESS".equals(tag)){
			Log.v(TAG,"RECHARGE_BY_JDPAY_SUCCESS-====");
			getMyAccountData();
		}else if("UMBPAY_OPEN_SUCCESS".equals(tag)){
			// 联动优势开户成功
			getMyAccountData();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page start and end reporting are paired across onResume and onPause under this
		// fragment's TAG.
		MobclickAgent.onPageStart(TAG);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		// Hiding the tip on pause matches onHiddenChanged, so it never stays up when the user
		// returns.
		my_account_frag_experience_fund_tips.setVisibility(View.GONE);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Taps before the first load are ignored. Dispatch uses the item's id rather than its
		// position, so blank filler cells fall through to default.
		if (dataList != null && dataList.size() != 0) {
			// This uses the token field as last stored rather than reading the session again.
			if(!TextUtils.isEmpty(token)){
				MyAccountFragItemBean item = dataList.get(position);
				Intent intent = new Intent();
				switch (item.getAccountListId()) {
					case TRADE_DETAIL:
						intent.setClass(getActivity(), TradeDetailsActivity.class);
						startActivity(intent);
						break;
					case INVEST_RECORD:
						intent.setClass(getActivity(), InvestmentRecordActivity.class);
						startActivity(intent);
						break;
					case MY_BANK_CARD:
						intent.setClass(getActivity(), MyBankCardActivity.class);
						startActivity(intent);
						break;
					case MY_REWARD:
						intent.setClass(getActivity(), MyAwardActivity.class);
						startActivity(intent);
						break;
					case MY_EXPERIENCE_FUND:
						intent.setClass(getActivity(), MyExperienceFundActivity.class);
						startActivity(intent);
						break;
					case SHARE:
						intent.setClass(getActivity(), InviteFriendWebActivity.class);
						startActivity(intent);
						break;
					// VIP opens a fixed web address in an external viewer through ACTION_VIEW.
					case VIP:
						Uri uri = Uri.parse("https://m.finance-portal.example/");
						intent = new Intent(Intent.ACTION_VIEW,uri);
						startActivity(intent);
						break;
					default:
						break;
				}
			}else{
				gotoLoginActivity();
			}
		}
	}
}
