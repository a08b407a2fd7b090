/*
 * Runs the screen where a user tops up their account. It loads the payment ways, the bound card
 * and the balance from the server, lets the user pick one of two ways and type an amount, and
 * routes the confirm tap to opening an account, binding a card, checking the phone or an actual
 * recharge. The amount field's watcher posts delayed messages to the shared handler, which decides
 * whether confirm is enabled from the selected payway and its single-order limit. The UMBPAY path
 * has two steps: recharge() stores an AsyncForm, and a later RECHARGE_PASSWORD bus event submits
 * it, so that event must follow a successful recharge(). The JDPAY path requests a form and opens
 * it in a web view.
 */
package com.lanvevo.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.bean.BankCardInfoBean;
import com.lanvevo.bean.BaseResponseBean;
import com.lanvevo.bean.JDPayResultBean;
import com.lanvevo.bean.MobileAPIResponseBean;
import com.lanvevo.bean.MyAccountBean;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.bean.PaywayBean;
import com.lanvevo.bean.PaywaysResponseBean;
import com.lanvevo.domain.User;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.InvestService;
import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.PayService;
import com.lanvevo.service.SessionService;
import com.lanvevo.service.pay.AsyncForm;
import com.lanvevo.service.pay.FormError;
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

/**
 * 充值
 */
public class RechargeActivity extends BaseActivity implements View.OnClickListener {

	public final static String TAG = "RechargeActivity";

	/**
	 * Maximum digits kept after the decimal point by lengthfilter; with 2, the filter accepts
	 * "12.3" plus one more digit but nothing after "12.34".
	 */
	private static final int DECIMAL_DIGITS = 2;// 小数的位数
	private Dialog dialog;
	private Dialog dealingDialog;
	private Dialog successDialog;
	private Dialog failureDialog;
	private TextView dialog_result_success_text;
	private TextView dialog_result_failure_text;
	private Dialog progressDialog;
	private Dialog recharge_failure_dialog;
	private TextView recharge_failure_dialog_text;
	private TextView recharge_failure_dialog_button;

	/**
	 * Gate for the confirm tap: set by the handler's amount check and by the pay-way taps, and
	 * read only in the confirm case of click().
	 */
	private boolean canClick;
	/**
	 * Session token read in initData and read again in rechargeByJd; recharge() hands it to its
	 * own SessionService, and the pay-ways and mobile-API requests send it.
	 */
	private String token;
	@Inject
	SessionService sessionService;
	@Inject
	InvestService investService;
	private BaseResponseBean.Error error;
	@Inject
	MyAccountService myAccountService;
	private InputMethodManager imm;
	private Animation animation;

	@BindView(R.id.loading_data_progress_layout)
	View loading_data_progress_layout;

    @BindView(R.id.loading_data_progress_text)
	ImageView loading_data_progress_text;

    @BindView(R.id.loading_data_progress)
	ImageView loading_data_progress;

    @BindView(R.id.recharge_activity_input_layout)
	View recharge_activity_input_layout;

    @BindView(R.id.recharge_activity_bank_card_layout)
	View recharge_activity_bank_card_layout;

    @BindView(R.id.recharge_activity_content)
	LinearLayout rechargeActivityContent;

    @BindView(R.id.right_text_button)
	TextView ticket_instruction;

    @BindView(R.id.recharge_activity_confirm)
	Button recharge_activity_confirm;

    @BindView(R.id.recharge_activity_select_pay_way)
	LinearLayout rechargeActivitySelectPayWay;

    @BindView(R.id.recharge_pay_way_no_way_tips_layout)
	View rechargePayWayNoWayTipsLayout;

    @BindView(R.id.recharge_pay_way_no_way_tips_text)
	TextView rechargePayWayNoWayTipsText;

    @BindView(R.id.recharge_activity_view2_bank_card_tips1)
	TextView recharge_activity_view2_bank_card_tips1;

    @BindView(R.id.recharge_activity_view2_bank_card_tips1_layout)
	View recharge_activity_view2_bank_card_tips1_layout;

    @BindView(R.id.recharge_activity_not_fast_tips)
	TextView recharge_activity_not_fast_tips;

    @BindView(R.id.recharge_activity_bank_card_fast_pay)
	ImageView recharge_activity_bank_card_fast_pay;

	/**
	 * Whether each of the two displayed ways can take a recharge; when both are false the handler
	 * keeps confirm disabled whatever amount is typed.
	 */
	private boolean isFirstWaySupport = true;
	private boolean isSecondWaySupport = true;
	private RadioGroup rg;

    @BindView(R.id.recharge_pay_way_first)
	TextView rechargePayWayFirst;

    @BindView(R.id.radiobutton_payway_one)
	ImageView radiobuttonPaywayOne;

    @BindView(R.id.recharge_pay_way_first_limit)
	TextView rechargePayWayFirstLimit;

    @BindView(R.id.recharge_pay_way_line)
	View rechargePayWayLine;

    @BindView(R.id.recharge_pay_way_second)
	TextView rechargePayWaySecond;

    @BindView(R.id.radiobutton_payway_two)
	ImageView radiobuttonPaywayTwo;

    @BindView(R.id.recharge_pay_way_second_limit)
	TextView rechargePayWaySecondLimit;

    @BindView(R.id.recharge_activity_bank_card_change_card)
	TextView recharge_activity_bank_card_change_card;

    @BindView(R.id.recharge_activity_bank_card_pic)
	ImageView recharge_activity_bank_card_pic;

    @BindView(R.id.recharge_activity_bank_card_name)
	TextView recharge_activity_bank_card_name;

    @BindView(R.id.recharge_activity_bank_card_info)
	TextView recharge_activity_bank_card_info;

    @BindView(R.id.recharge_activity_tips)
	TextView recharge_activity_tips;

    @BindView(R.id.current_activity_name)
	TextView current_activity_name;

    @BindView(R.id.recharge_activity_amount)
    EditText rechargeActivityAmount;//充值金额

    @BindView(R.id.recharge_pay_way_no_bank_card_tips)
    TextView rechargePayWayNoBankCardTips;//没有绑定银行卡提示

    @BindView(R.id.recharge_activity_clear_amount)
    ImageView rechargeActivityClearAmount;//充值金额后面的X清空按钮

    @BindView(R.id.account_amount)
    TextView account_amount;//账户金额

	private String invest_amount;
	private BigDecimal input_recharge_amount;
	/**
	 * The constant 5.00 at scale 2, compared with the typed amount when a card-bind success event
	 * arrives.
	 */
	private BigDecimal fiveBigDecimal;
	/**
	 * Single-order limit of the way last passed to getLimitAmount, where 0 means no single cap;
	 * the handler compares the amount with limit_for_each_order_bigdecimal only when this is
	 * non-zero.
	 */
	private int limit_for_each_order;
	/**
	 * Decimal form of the selected way's single limit, compared with the typed amount; set from
	 * getSingle_limit while the ways are laid out, and from limit_for_each_order on a way tap.
	 */
	private BigDecimal limit_for_each_order_bigdecimal;

	private MyAccountBean account;
	private BankCardInfoBean cardBaseInfo;//用户银行卡信息
	private ArrayList<PaywayBean> payways;//支付方式
	private User user;
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	/**
	 * Bind state recorded for each way from the pay-ways response; on confirm, a card bound
	 * through one way is forwarded as the CARD extra when the user starts on the other way.
	 */
	private boolean isBindCardByUmbpay,isBindCardByJDpay;//是否绑定银行卡

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recharge_activity);
		ButterKnife.bind(this);
		// Views are bound and dependencies injected before initData, which reads sessionService
		// and the bound views.
		App.cmpt(this).inject(this);
		initData();
		setListener();
	}

	/**
	 * Builds every dialog once from its own inflated layout and keeps its text views, so later
	 * code only sets text and shows the dialogs. It then attaches the amount filter and watcher
	 * and starts the first load.
	 */
	private void initData() {
		token = sessionService.getToken();
		current_activity_name.setText("充值");
		ticket_instruction.setText("限额说明");
		ticket_instruction.setVisibility(View.VISIBLE);
		fiveBigDecimal = new BigDecimal(5).setScale(2,RoundingMode.HALF_UP);
		LayoutInflater inflater = LayoutInflater.from(this);
		View content = inflater.inflate(R.layout.dialog_content_view1,null);
			successDialog = DialogUtil.getResultDialog(this,content);
		dialog_result_success_text = (TextView) content.findViewById(R.id.dialog_result_success_text);
		View content2 = inflater.inflate(R.layout.dialog_content_view2,null);
			failureDialog = DialogUtil.getResultDialog(this,content2);
		dialog_result_failure_text = (TextView) content2.findViewById(R.id.dialog_result_failure_text);
		View content3 = inflater.inflate(R.layout.dialog_content_view3,null);
		// The radio group in the processing dialog whose buttons the animation thread checks in
		// turn.
		rg = (RadioGroup) content3.findViewById(R.id.dealing_dialog_rg);
		dealingDialog = DialogUtil.getResultDialog(this, content3);

		View inflate2 = LayoutInflater.from(this).inflate(R.layout.recharge_failure_dialog, null);
		recharge_failure_dialog_text = (TextView) inflate2.findViewById(R.id.recharge_failure_dialog_text);
		recharge_failure_dialog_button = (TextView) inflate2.findViewById(R.id.recharge_failure_dialog_button);
		recharge_failure_dialog = DialogUtil.getDialog(this,inflate2);

		// progressDialog is shown while recharge() and rechargeByJd wait for their requests.
		progressDialog = DialogUtil.getLoginDialog(this, inflater.inflate(R.layout.dialog_content_view, null));
		View view2 = LayoutInflater.from(this).inflate(R.layout.make_service_call_layout,null);
		dialog = DialogUtil.getDialog(this,view2);
		TextView cancel_a_call = (TextView) view2.findViewById(R.id.cancel_a_call);
		TextView make_a_call = (TextView) view2.findViewById(R.id.make_a_call);
		// This activity's own onClick handles the call dialog's two buttons.
		cancel_a_call.setOnClickListener(this);
		make_a_call.setOnClickListener(this);

		moneyType = rechargeActivityAmount.getInputType();
		//限制小数位数
		rechargeActivityAmount.setFilters(new InputFilter[]{lengthfilter});
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Shows the clear button whenever the field has text, wipes input that starts with a dot,
		// and otherwise queues a what==1 message 200 ms later so the handler re-checks the amount.
		// Every edit queues its own message, so one check runs per edit.
		rechargeActivityAmount.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				if(s.length()>0){
					rechargeActivityClearAmount.setVisibility(View.VISIBLE);
				}else{
					rechargeActivityClearAmount.setVisibility(View.INVISIBLE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Input such as ".5" is wiped entirely rather than becoming "0.5".
				if(s.toString().startsWith(".")){
					s.clear();
				}else {
					Message message = new Message();
					message.what = 1;
					handler.sendMessageDelayed(message, 200);
				}
			}
		});
		getDataByNet();
	}

	/**
	 * On Enter, hides the keyboard and completes a trailing decimal point, so "12." becomes
	 * "12.0", then puts the cursor back at the end. Both the down and up events of the key pass
	 * through here; after the first one the text no longer ends with a dot, so only one zero is
	 * added. The event still goes on to the default dispatch.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent ev) {
		if(ev.getKeyCode()== KeyEvent.KEYCODE_ENTER){
			InputMethodManager mInputMethodManager= (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			if(mInputMethodManager!=null&&mInputMethodManager.isActive()){
				mInputMethodManager.hideSoftInputFromWindow( rechargeActivityAmount.getWindowToken(), 0);
			}
			String recharge_amount = rechargeActivityAmount.getText().toString().trim();
			if(recharge_amount.endsWith(".")){
				recharge_amount +="0";
				rechargeActivityAmount.setText(recharge_amount);
				CharSequence charSequence = rechargeActivityAmount.getText();
				if (charSequence != null) {
					Spannable spanText = (Spannable) charSequence;
					Selection.setSelection(spanText, charSequence.length());
				}
			}
		}
		return super.dispatchKeyEvent(ev);
	}

	/**
	 * Starts the spinning loading image and requests the pay ways when a network is reported, and
	 * shows the failure images otherwise; a tap on loading_data_progress_layout calls this again
	 * as a retry.
	 */
	private void getDataByNet() {
		if(NetWorkUtil.isNetOn(this)){
			animation =  AnimationUtils.loadAnimation(this,R.anim.progress);
			//添加匀速转动效果
			LinearInterpolator lin = new LinearInterpolator();
			animation.setInterpolator(lin);
			loading_data_progress.setImageResource(R.mipmap.loading);
			loading_data_progress_text.setImageResource(R.mipmap.loading_text);
			loading_data_progress.setAnimation(animation);
			animation.startNow();
			getUserCardInfo();
		}else{
			loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
			loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
		}
	}

	/**
	 * Fetches the pay ways, bound card, user and account in one request and lays out the pay-way
	 * selector from them. The layout expects the list to hold at least two entries and treats each
	 * entry whose abbreviation is not "UMBPAY" as the JDPAY way. It also picks the first selected
	 * payway and, when a card is bound, the single-order limit the handler checks against. It runs
	 * again after a card bind with a small amount and after a cancelled recharge, so it also
	 * restores views that an earlier run hid.
	 */
	private void getUserCardInfo() {
		myAccountService.getPayWays("android", token, OnResult.on(this, new OnResult.Success<PaywaysResponseBean>() {
			@Override
			public void success(PaywaysResponseBean bean, Response response) {
				if(bean.error==null) {
					cardBaseInfo = bean.getCardBaseInfo();
					user = bean.getUser();
					account = bean.getAccount();
					payways = bean.getPayways();
					rechargePayWayFirst.setText(payways.get(0).getName());
					rechargePayWaySecond.setText(payways.get(1).getName());
					// Only the UMBPAY entry decides the fast-pay badge, which shows when that
					// way's card is both bound and supported. Any other abbreviation sets
					// isBindCardByJDpay, and the last such entry wins.
					for(int i=0;i<payways.size();i++){
						//记录各支付方式的绑卡状态
						if(payways.get(i).getAbbr().equals("UMBPAY")){
							isBindCardByUmbpay = payways.get(i).isIs_card_bind();
							if(payways.get(i).isIs_card_bind()&&payways.get(i).isIs_card_support()){
								recharge_activity_bank_card_fast_pay.setVisibility(View.VISIBLE);
							}else {
								recharge_activity_bank_card_fast_pay.setVisibility(View.GONE);
							}
						}else {
							isBindCardByJDpay = payways.get(i).isIs_card_bind();
						}
					}
					// No bound card: the limit labels are hidden and the selector shows only the
					// open ways; a way that is stopped or cannot take the card gets the
					// unsupported icon and is not clickable.
					if (cardBaseInfo == null) {//没有绑定银行卡
						rechargePayWayNoBankCardTips.setVisibility(View.VISIBLE);
						recharge_activity_bank_card_layout.setVisibility(View.GONE);
						recharge_activity_view2_bank_card_tips1_layout.setVisibility(View.GONE);

						rechargePayWayFirstLimit.setVisibility(View.GONE);
						rechargePayWaySecondLimit.setVisibility(View.GONE);
						// Both ways closed: the supported flags go false so the handler never
						// enables confirm, and a message to recharge from a computer replaces the
						// selector.
						if (payways.get(0).isIs_closed() && payways.get(1).isIs_closed()) {
							isFirstWaySupport = false;
							isSecondWaySupport = false;
							rechargeActivitySelectPayWay.setVisibility(View.GONE);
							rechargePayWayNoWayTipsLayout.setVisibility(View.VISIBLE);
							rechargePayWayNoWayTipsText.setText(Html.fromHtml("请用电脑登录<font color='#4A8FE2'>www.recharge-site.example</font>进行充值"));
						} else if (!payways.get(0).isIs_closed() && payways.get(1).isIs_closed()) {
							rechargeActivitySelectPayWay.setVisibility(View.VISIBLE);
							rechargePayWayNoWayTipsLayout.setVisibility(View.GONE);
							if (payways.get(0).getAbbr().equals("JDPAY")) {
								rechargePayWayFirst.setVisibility(View.VISIBLE);
								radiobuttonPaywayOne.setVisibility(View.VISIBLE);

								rechargePayWayLine.setVisibility(View.VISIBLE);
								rechargePayWaySecond.setVisibility(View.VISIBLE);
								radiobuttonPaywayTwo.setVisibility(View.VISIBLE);
								if (payways.get(0).isIs_stopped() || !payways.get(0).isIs_card_support()) {
									radiobuttonPaywayOne.setImageResource(R.mipmap.radiobutton_unsupport);
									radiobuttonPaywayOne.setClickable(false);
								} else {
									payway = payways.get(0);
									radiobuttonPaywayOne.setImageResource(R.mipmap.radiobutton_selected);
									radiobuttonPaywayOne.setClickable(true);
								}
								radiobuttonPaywayTwo.setImageResource(R.mipmap.radiobutton_unsupport);
								radiobuttonPaywayTwo.setClickable(false);

							} else if (payways.get(1).getAbbr().equals("JDPAY")) {
								rechargePayWayFirst.setVisibility(View.VISIBLE);
								radiobuttonPaywayOne.setVisibility(View.VISIBLE);
								rechargePayWayLine.setVisibility(View.GONE);
								rechargePayWaySecond.setVisibility(View.GONE);
								radiobuttonPaywayTwo.setVisibility(View.GONE);
								if (payways.get(0).isIs_stopped() || !payways.get(0).isIs_card_support()) {
									radiobuttonPaywayOne.setImageResource(R.mipmap.radiobutton_unsupport);
									radiobuttonPaywayOne.setClickable(false);
								} else {
									payway = payways.get(0);
									radiobuttonPaywayOne.setImageResource(R.mipmap.radiobutton_selected);
									radiobuttonPaywayOne.setClickable(true);
								}
							}
						} else if (!payways.get(1).isIs_closed() && payways.get(0).isIs_closed()) {
							rechargeActivitySelectPayWay.setVisibility(View.VISIBLE);
							rechargePayWayNoWayTipsLayout.setVisibility(View.GONE);
							if (payways.get(0).getAbbr().equals("JDPAY")) {
								rechargePayWayFirst.setVisibility(View.GONE);
								radiobuttonPaywayOne.setVisibility(View.GONE);

								rechargePayWayLine.setVisibility(View.GONE);
								rechargePayWaySecond.setVisibility(View.VISIBLE);
								radiobuttonPaywayTwo.setVisibility(View.VISIBLE);
								if (payways.get(1).isIs_stopped() || !payways.get(1).isIs_card_support()) {
									radiobuttonPaywayTwo.setImageResource(R.mipmap.radiobutton_unsupport);
									radiobuttonPaywayTwo.setClickable(false);
								} else {
									payway = payways.get(1);
									radiobuttonPaywayTwo.setImageResource(R.mipmap.radiobutton_selected);
									radiobuttonPaywayTwo.setClickable(true);
								}
							} else if (payways.get(1).getAbbr().equals("JDPAY")) {
								rechargePayWayFirst.setVisibility(View.VISIBLE);
								radiobuttonPaywayOne.setVisibility(View.VISIBLE);
								rechargePayWayLine.setVisibility(View.VISIBLE);
								rechargePayWaySecond.setVisibility(View.VISIBLE);
								radiobuttonPaywayTwo.setVisibility(View.VISIBLE);
								if (payways.get(1).isIs_stopped() || !payways.get(1).isIs_card_support()) {
									radiobuttonPaywayTwo.setImageResource(R.mipmap.radiobutton_unsupport);
									radiobuttonPaywayTwo.setClickable(false);
								} else {
									payway = payways.get(1);
									radiobuttonPaywayTwo.setImageResource(R.mipmap.radiobutton_selected);
									radiobuttonPaywayTwo.setClickable(true);
								}

								radiobuttonPaywayOne.setImageResource(R.mipmap.radiobutton_unsupport);
								radiobuttonPaywayOne.setClickable(false);

							}
						} else {
							rechargePayWayLine.setVisibility(View.VISIBLE);

							rechargePayWaySecond.setVisibility(View.VISIBLE);
							radiobuttonPaywayTwo.setVisibility(View.VISIBLE);

							rechargePayWayFirst.setVisibility(View.VISIBLE);
							radiobuttonPaywayOne.setVisibility(View.VISIBLE);
							if (payways.get(0).isIs_stopped() || !payways.get(0).isIs_card_support()) {
								radiobuttonPaywayOne.setImageResource(R.mipmap.radiobutton_unsupport);
								radiobuttonPaywayOne.setClickable(false);
							} else {
								payway = payways.get(0);
								radiobuttonPaywayOne.setImageResource(R.mipmap.radiobutton_selected);
								radiobuttonPaywayOne.setClickable(true);
							}
							if (payways.get(1).isIs_stopped() || !payways.get(1).isIs_card_support()) {
								radiobuttonPaywayTwo.setImageResource(R.mipmap.radiobutton_unsupport);
								radiobuttonPaywayTwo.setClickable(false);
							} else {
								// Keeps a single selected icon: the second way shows as unselected
								// whenever the first one was preselected just above.
								if (!payways.get(0).isIs_stopped() && payways.get(0).isIs_card_support()) {
									radiobuttonPaywayTwo.setImageResource(R.mipmap.radiobutton_unselected);
								} else {
									radiobuttonPaywayTwo.setImageResource(R.mipmap.radiobutton_selected);
									payway = payways.get(1);
								}
								radiobuttonPaywayTwo.setClickable(true);
							}
						}
					} else {//绑定了银行卡
						recharge_activity_bank_card_layout.setVisibility(View.VISIBLE);

						rechargePayWayNoBankCardTips.setVisibility(View.GONE);

						int ic_logo = DisplayUtil.getBankPic(cardBaseInfo.getBank_name());
						recharge_activity_bank_card_pic.setImageResource(ic_logo);
						recharge_activity_bank_card_name.setText(cardBaseInfo.getBank_name());

						// The card row shows the digits after the last asterisk of the masked
						// number, e.g. "6222****1234" gives "尾号1234"; with no asterisk lastIndexOf
						// returns -1 and the whole number is shown.
						String mask_cardno = cardBaseInfo.getMask_cardno();
						int index = mask_cardno.lastIndexOf("*");
						String bank_card_info = "尾号" + mask_cardno.substring(index + 1);
						recharge_activity_bank_card_info.setText(bank_card_info + "    储蓄卡");

						rechargePayWayFirstLimit.setVisibility(View.VISIBLE);
						rechargePayWaySecondLimit.setVisibility(View.VISIBLE);
						rechargeActivitySelectPayWay.setVisibility(View.VISIBLE);
						rechargePayWayNoWayTipsLayout.setVisibility(View.GONE);
						// The JDPAY way is laid out first and the UMBPAY way after it, each in
						// whichever slot it holds. A closed JDPAY way is hidden, while a closed
						// UMBPAY way is shown as unsupported with a message naming the bank.
						if (payways.get(0).getAbbr().equals("JDPAY")) {
							if (payways.get(0).isIs_closed()) {
								rechargePayWayLine.setVisibility(View.GONE);
								rechargePayWayFirst.setVisibility(View.GONE);
								radiobuttonPaywayOne.setVisibility(View.GONE);
								rechargePayWayFirstLimit.setVisibility(View.GONE);
								isFirstWaySupport = false;
							} else if (payways.get(0).isIs_stopped() || !payways.get(0).isIs_card_support()) {
								rechargePayWayLine.setVisibility(View.VISIBLE);
								rechargePayWayFirst.setVisibility(View.VISIBLE);
								radiobuttonPaywayOne.setVisibility(View.VISIBLE);
								rechargePayWayFirstLimit.setVisibility(View.VISIBLE);
								radiobuttonPaywayOne.setImageResource(R.mipmap.radiobutton_unsupport);
								radiobuttonPaywayOne.setClickable(false);

								rechargePayWayFirstLimit.setText("暂不支持[" + cardBaseInfo.getBank_name() + "]充值");
								isFirstWaySupport = false;
							} else {
								payway = payways.get(0);
								radiobuttonPaywayOne.setImageResource(R.mipmap.radiobutton_selected);
								radiobuttonPaywayOne.setClickable(true);

								rechargePayWayFirstLimit.setText(getLimitAmount(payways.get(0)));
								rechargePayWayFirstLimit.setVisibility(View.VISIBLE);
								isFirstWaySupport = true;
								limit_for_each_order_bigdecimal = new BigDecimal(payway.getSingle_limit());
							}
						} else if (payways.get(1).getAbbr().equals("JDPAY")) {
							if (payways.get(1).isIs_closed()) {
								rechargePayWayLine.setVisibility(View.GONE);
								rechargePayWaySecond.setVisibility(View.GONE);
								radiobuttonPaywayTwo.setVisibility(View.GONE);
								rechargePayWaySecondLimit.setVisibility(View.GONE);
								isSecondWaySupport = false;
							} else if (payways.get(1).isIs_stopped() || !payways.get(1).isIs_card_support()) {
								rechargePayWayLine.setVisibility(View.VISIBLE);
								rechargePayWaySecond.setVisibility(View.VISIBLE);
								radiobuttonPaywayTwo.setVisibility(View.VISIBLE);
								rechargePayWaySecondLimit.setVisibility(View.VISIBLE);
								radiobuttonPaywayTwo.setImageResource(R.mipmap.radiobutton_unsupport);
								radiobuttonPaywayTwo.setClickable(false);

								rechargePayWaySecondLimit.setText("暂不支持[" + cardBaseInfo.getBank_name() + "]充值");
								rechargePayWaySecondLimit.setVisibility(View.VISIBLE);
								isSecondWaySupport = false;

							} else {
								// The second slot is preselected, and its limit taken for the
								// amount check, only when the first way is stopped or cannot take
								// the card; otherwise it is shown unselected.
								if (!payways.get(0).isIs_stopped() && payways.get(0).isIs_card_support()) {
									radiobuttonPaywayTwo.setImageResource(R.mipmap.radiobutton_unselected);
								} else {
									radiobuttonPaywayTwo.setImageResource(R.mipmap.radiobutton_selected);
									limit_for_each_order_bigdecimal = new BigDecimal(payways.get(1).getSingle_limit());
									payway = payways.get(1);
								}

								radiobuttonPaywayTwo.setClickable(true);

								rechargePayWaySecondLimit.setText(getLimitAmount(payways.get(1)));
								rechargePayWaySecondLimit.setVisibility(View.VISIBLE);
								isSecondWaySupport = true;
							}
						}

						if (payways.get(0).getAbbr().equals("UMBPAY")) {
							if (payways.get(0).isIs_closed() || payways.get(0).isIs_stopped() || !payways.get(0).isIs_card_support()) {
								rechargePayWayLine.setVisibility(View.VISIBLE);
								rechargePayWayFirst.setVisibility(View.VISIBLE);
								radiobuttonPaywayOne.setVisibility(View.VISIBLE);
								rechargePayWayFirstLimit.setVisibility(View.VISIBLE);
								radiobuttonPaywayOne.setImageResource(R.mipmap.radiobutton_unsupport);
								radiobuttonPaywayOne.setClickable(false);

								rechargePayWayFirstLimit.setText("暂不支持[" + cardBaseInfo.getBank_name() + "]充值");
								isFirstWaySupport = false;
							} else {
								// A usable UMBPAY way in the first slot becomes the selected way,
								// and its getSingle_limit becomes the checked limit.
								radiobuttonPaywayOne.setImageResource(R.mipmap.radiobutton_selected);
								limit_for_each_order_bigdecimal =
										new BigDecimal(payways.get(0).getSingle_limit());
								radiobuttonPaywayOne.setClickable(true);
								payway = payways.get(0);

								rechargePayWayFirstLimit.setText(getLimitAmount(payways.get(0)));
								rechargePayWayFirstLimit.setVisibility(View.VISIBLE);
								isFirstWaySupport = true;
							}
						} else if (payways.get(1).getAbbr().equals("UMBPAY")) {
							if (payways.get(1).isIs_closed() || payways.get(1).isIs_stopped() || !payways.get(1).isIs_card_support()) {
								rechargePayWayLine.setVisibility(View.VISIBLE);
								rechargePayWaySecond.setVisibility(View.VISIBLE);
								radiobuttonPaywayTwo.setVisibility(View.VISIBLE);
								rechargePayWaySecondLimit.setVisibility(View.VISIBLE);
								radiobuttonPaywayTwo.setImageResource(R.mipmap.radiobutton_unsupport);
								radiobuttonPaywayTwo.setClickable(false);

								rechargePayWaySecondLimit.setText("暂不支持[" + cardBaseInfo.getBank_name() + "]充值");
								rechargePayWaySecondLimit.setVisibility(View.VISIBLE);
								isSecondWaySupport = false;

							} else {
								// Same preselection rule as for a JDPAY way in the second slot.
								if (!payways.get(0).isIs_stopped() && payways.get(0).isIs_card_support()) {
									radiobuttonPaywayTwo.setImageResource(R.mipmap.radiobutton_unselected);
								} else {
									radiobuttonPaywayTwo.setImageResource(R.mipmap.radiobutton_selected);
									payway = payways.get(1);
									limit_for_each_order_bigdecimal = new BigDecimal(payways.get(1).getSingle_limit());
								}

								radiobuttonPaywayTwo.setClickable(true);

								rechargePayWaySecondLimit.setText(getLimitAmount(payways.get(1)));
								// The label above set limit_for_each_order to the second way's limit;
								// it goes back to the selected way's.
								getLimitAmount(payway);
								rechargePayWaySecondLimit.setVisibility(View.VISIBLE);
								isSecondWaySupport = true;
							}
						}

						// Runs after both slots are decided, so the divider shows only when both
						// way rows ended up visible.
						if (rechargePayWayFirst.getVisibility() == View.VISIBLE && rechargePayWaySecond.getVisibility() == View.VISIBLE) {
							rechargePayWayLine.setVisibility(View.VISIBLE);
						} else {
							rechargePayWayLine.setVisibility(View.GONE);
						}


						//当银行卡为非快捷支付时
						if (!payways.get(0).isIs_card_support() && !payways.get(1).isIs_card_support()) {
							recharge_activity_view2_bank_card_tips1_layout.setVisibility(View.VISIBLE);
							recharge_activity_bank_card_change_card.setVisibility(View.VISIBLE);
							recharge_activity_confirm.setVisibility(View.GONE);
							recharge_activity_view2_bank_card_tips1.setText(Html.fromHtml("<font color='#FF8200'>此银行卡非</font><font color='#4A90E2'>快捷支付银行卡</font><font color='#FF8200'>,只支持提现，不支持移动端充值,若您在移动端充值，需要更换银行卡。</font>"));
							rechargeActivitySelectPayWay.setVisibility(View.GONE);
							rechargePayWayNoWayTipsLayout.setVisibility(View.GONE);
							recharge_activity_input_layout.setVisibility(View.GONE);
							recharge_activity_not_fast_tips.setVisibility(View.VISIBLE);
						} else {
							recharge_activity_view2_bank_card_tips1_layout.setVisibility(View.GONE);
							recharge_activity_bank_card_change_card.setVisibility(View.INVISIBLE);
							recharge_activity_confirm.setVisibility(View.VISIBLE);
							rechargeActivitySelectPayWay.setVisibility(View.VISIBLE);
							rechargePayWayNoWayTipsLayout.setVisibility(View.GONE);
							recharge_activity_input_layout.setVisibility(View.VISIBLE);
							recharge_activity_not_fast_tips.setVisibility(View.GONE);
						}
					}
					// Shows the total built from the available and investment-frozen money, then
					// stops the spinner and swaps the loading layout for the content.
					account_amount.setText(DisplayUtil.getAssetTotalAmount(account.getAvailable_money() + account.getFrozen_money_invest()));
					Log.v(TAG, "isFirstWaySupport====" + isFirstWaySupport);
					Log.v(TAG, "isSecondWaySupport====" + isSecondWaySupport);

					animation.cancel();
					loading_data_progress_layout.setVisibility(View.GONE);
					rechargeActivityContent.setVisibility(View.VISIBLE);
				}else{//账户信息获取错误
					// An expired session sends the user to sign in again; in every error case the
					// loading layout stays visible, so a tap can retry.
					if("SESSIONINVALID".equals(bean.error.name)){
						//会话失效,重新登录
						ErrorUtil.tokenOut(bean.error,RechargeActivity.this,sessionService);
					}
					rechargeActivityContent.setVisibility(View.GONE);
					loading_data_progress_layout.setVisibility(View.VISIBLE);
				}
			}
		}, new OnResult.Failure() {
			@Override
			public void failure(Context context, RetrofitError error) {
				// Transport failure: stops the spinner and shows the failure images, leaving the
				// layout tappable for a retry.
				loading_data_progress.clearAnimation();
				loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
				loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
			}
		}));
	}

	/**
	 * Runs on the main thread and handles four message codes. Code 1 re-checks the typed amount
	 * and sets canClick and the confirm button's look. Code 2 checks the processing dialog's radio
	 * button at mCurrentPosition. Code 3 closes the success dialog, which finishes the screen, and
	 * the progress dialog. Code 4 closes the progress dialog, reopens the password screen after a
	 * shown failure dialog, and shows any stored form error.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message message) {
			super.handleMessage(message);
			if(message.what==1) {
				String money = rechargeActivityAmount.getText().toString().trim();

					// With a bound card, an amount enables confirm only when it is above zero and,
					// if limit_for_each_order is non-zero, not above
					// limit_for_each_order_bigdecimal. With a 50000 limit, "60000" gives compare1
					// 1 and compare2 1, so confirm is disabled and the over-limit tip is shown,
					// while "50000" gives compare2 0 and enables it. With a limit of 0, any
					// positive amount enables it.
					if(cardBaseInfo!=null){
						Log.v(TAG, "isFirstWaySupport====" + isFirstWaySupport);
						Log.v(TAG, "isSecondWaySupport====" + isSecondWaySupport);
						if(TextUtils.isEmpty(money) || (!isFirstWaySupport&&!isSecondWaySupport)){
							canClick = false;
							recharge_activity_confirm.setBackgroundColor(Color.rgb(228, 228, 228));
						}else {
							input_recharge_amount = new BigDecimal(money);
							//输入金额
							//判断充值金额是否合理
							int compare1 = input_recharge_amount.compareTo(BigDecimal.ZERO);
							// Zero is disabled here, and each later enabling branch also requires
							// compare1 to be 1, so "0.00" stays disabled.
							if (compare1 == 0) {//金额为0
								canClick = false;
								recharge_activity_confirm.setBackgroundResource(R.drawable.un_clickable_button_bg);
								recharge_activity_confirm.setTextColor(Color.rgb(153, 153, 153));
							}

							Log.v(TAG, "limit_for_each_order" + limit_for_each_order);
							if (limit_for_each_order != 0) {
								int compare2 = input_recharge_amount.compareTo(limit_for_each_order_bigdecimal);
								Log.v(TAG, "limit_for_each_order" + limit_for_each_order);
								if (compare1 == 1 && (compare2 == -1 || compare2 == 0)) {
									Log.v(TAG, "" + String.valueOf(input_recharge_amount));
									recharge_activity_confirm.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
									recharge_activity_confirm.setTextColor(Color.rgb(255, 255, 255));
									canClick = true;
								} else {//不符合条件
									canClick = false;
									recharge_activity_confirm.setBackgroundResource(R.drawable.un_clickable_button_bg);
									recharge_activity_confirm.setTextColor(Color.rgb(153, 153, 153));
								}
								if (compare2 == 1) {//大于限额,提示
									recharge_activity_tips.setVisibility(View.VISIBLE);
								} else {//不超过限额,隐藏提示
									recharge_activity_tips.setVisibility(View.GONE);
								}
							} else if (compare1 == 1) {
								Log.v(TAG, "" + String.valueOf(input_recharge_amount));
								recharge_activity_confirm.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
								recharge_activity_confirm.setTextColor(Color.rgb(255, 255, 255));
								canClick = true;
							} else {//不符合条件
								canClick = false;
								recharge_activity_confirm.setBackgroundResource(R.drawable.un_clickable_button_bg);
								recharge_activity_confirm.setTextColor(Color.rgb(153, 153, 153));
							}
						}
					}else{
						// Without a card no amount check is made: any text enables confirm as long
						// as a way is supported, because the confirm routing sends such users to
						// open an account or add a card first.
						if(TextUtils.isEmpty(money) || (!isFirstWaySupport&&!isSecondWaySupport)){
							canClick = false;
							recharge_activity_confirm.setBackgroundColor(Color.rgb(228, 228, 228));
						}else {
							canClick = true;
							recharge_activity_confirm.setBackgroundColor(Color.rgb(255, 108, 104));
							recharge_activity_confirm.setTextColor(Color.rgb(255, 255, 255));
						}
					}

			}else if(message.what==2){
				((RadioButton)rg.getChildAt(mCurrentPosition)).setChecked(true);

			}else if(message.what ==3){
				// Message 3 is sent right after recharge() gets a form, when only the progress
				// dialog is up, and 3 seconds after a successful submit, when the success dialog
				// is up and the screen finishes.
				if(successDialog.isShowing()){
					successDialog.dismiss();
					finish();
				}
				if(progressDialog.isShowing()){
					progressDialog.dismiss();
				}


			}else if(message.what==4){

				// Message 4 arrives 3 seconds after a password error, when the failure dialog is
				// up and the password screen opens again with the same amount, or after a failed
				// form request in recharge(), which leaves formError set for the toast.
				if(progressDialog.isShowing()){
					progressDialog.dismiss();
				}
				if(failureDialog.isShowing()){

					failureDialog.dismiss();

					Intent intent = new Intent();
					intent.setClass(RechargeActivity.this, ConfirmRechargeDialogActivity.class);
					intent.putExtra("INVEST_AMOUNT", invest_amount);
					startActivity(intent);
				}

				if(formError!=null) {
					ToastUtil.showToast(RechargeActivity.this, formError.getMsg(), ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
				}
			}
		}
	};

	/**
	 * Index of the radio button checked in the processing dialog, cycling 0, 1, 2.
	 */
	private int mCurrentPosition = 0;
	/**
	 * Animates the processing dialog from a background thread: every 500 ms it advances
	 * mCurrentPosition and posts message 2, so the radio buttons are checked on the main thread.
	 * The loop ends once the dialog stops showing, which happens when the mobile-API callbacks
	 * dismiss it.
	 */
	private void setDealingDialogAnimation(){
		new Thread(new Runnable() {
			@Override
			public void run() {
				while (dealingDialog.isShowing()){

					try {
						Thread.sleep(500);
						mCurrentPosition ++;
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
	 * The recharge failure dialog's only button just closes it.
	 */
	void setListener() {
		recharge_failure_dialog_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				recharge_failure_dialog.dismiss();
			}
		});
	}

	/**
	 * Dropping queued messages stops the delayed 3-second messages 3 and 4 from finishing the
	 * screen or starting activities after it is destroyed.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(handler !=null){
			handler.removeCallbacksAndMessages(null);
		}
	}

	/**
	 * Handles taps on the bound views; one Intent is built up front, and only the cases that open
	 * another screen give it a target.
	 */
	@OnClick({R.id.loading_data_progress_layout,R.id.recharge_activity_view2_bank_card_tips1  ,R.id.recharge_activity_bank_card_change_card,R.id.recharge_activity_clear_amount,
			R.id.radiobutton_payway_one,R.id.recharge_activity_select_pay_way_one,R.id.recharge_activity_confirm,R.id.recharge_activity_service_phone,
			R.id.back,R.id.radiobutton_payway_two,R.id.recharge_activity_select_pay_way_two ,R.id.right_text_button
	})
	void click(View view){
		Intent intent = new Intent();
		switch (view.getId()){
			case R.id.loading_data_progress_layout:
				getDataByNet();
				break;
			case R.id.recharge_activity_view2_bank_card_tips1:
				intent.setClass(this,MyBankCardHelpActivity.class);
				startActivity(intent);
				break;
			case R.id.recharge_activity_bank_card_change_card:
				intent.setClass(this,ChangeBankCardTipsActivity.class);
				startActivity(intent);
				break;
			case R.id.recharge_activity_clear_amount: {
				rechargeActivityAmount.setText("");
				rechargeActivityClearAmount.setVisibility(View.INVISIBLE);
				recharge_activity_tips.setVisibility(View.GONE);
			}
			break;
			case R.id.radiobutton_payway_one:
			case R.id.recharge_activity_select_pay_way_one:{
				// A way row or its radio icon selects the way only if the layout code left it
				// clickable. The limit is then recomputed from the new way, and an amount over a
				// positive limit, e.g. 30000 against 20000, shows the tip and disables confirm,
				// while a limit of 0 never blocks. input_recharge_amount is the amount the handler
				// parsed last.
				if(radiobuttonPaywayOne.isClickable()) {
					radiobuttonPaywayOne.setImageResource(R.mipmap.radiobutton_selected);
					if (radiobuttonPaywayTwo.isClickable()) {
						radiobuttonPaywayTwo.setImageResource(R.mipmap.radiobutton_unselected);
					}
					payway = payways.get(0);
					getLimitAmount(payway);
					limit_for_each_order_bigdecimal = new BigDecimal(limit_for_each_order);
					String money = rechargeActivityAmount.getText().toString().trim();
					if (!TextUtils.isEmpty(money) && cardBaseInfo != null) {
						if (input_recharge_amount.compareTo(limit_for_each_order_bigdecimal)==1&&limit_for_each_order_bigdecimal.compareTo(BigDecimal.ZERO)==1) {//超过限额
							recharge_activity_tips.setVisibility(View.VISIBLE);//显示超过限额提示
							canClick = false;
							recharge_activity_confirm.setBackgroundResource(R.drawable.un_clickable_button_bg);
							recharge_activity_confirm.setTextColor(Color.rgb(153, 153, 153));
						} else {
							recharge_activity_tips.setVisibility(View.GONE);
							canClick = true;
							recharge_activity_confirm.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
							recharge_activity_confirm.setTextColor(Color.rgb(255, 255, 255));
						}
					}
				}
			}
			break;
			case R.id.radiobutton_payway_two:
			case R.id.recharge_activity_select_pay_way_two:
			{
				// Same selection rule, applied to the second way.
				if(radiobuttonPaywayTwo.isClickable()) {
					radiobuttonPaywayTwo.setImageResource(R.mipmap.radiobutton_selected);
					if (radiobuttonPaywayOne.isClickable()) {
						radiobuttonPaywayOne.setImageResource(R.mipmap.radiobutton_unselected);
					}
					payway = payways.get(1);
					getLimitAmount(payway);
					limit_for_each_order_bigdecimal = new BigDecimal(limit_for_each_order);
					String money = rechargeActivityAmount.getText().toString().trim();
					if (!TextUtils.isEmpty(money) && cardBaseInfo != null) {
						if (input_recharge_amount.compareTo(limit_for_each_order_bigdecimal)==1&&limit_for_each_order_bigdecimal.compareTo(BigDecimal.ZERO)==1) {//超过限额
							recharge_activity_tips.setVisibility(View.VISIBLE);//显示超过限额提示
							canClick = false;
							recharge_activity_confirm.setBackgroundResource(R.drawable.un_clickable_button_bg);
							recharge_activity_confirm.setTextColor(Color.rgb(153, 153, 153));
						} else {
							recharge_activity_tips.setVisibility(View.GONE);
							canClick = true;
							recharge_activity_confirm.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
							recharge_activity_confirm.setTextColor(Color.rgb(255, 255, 255));
						}
					}
				}
			}
			break;
			case R.id.recharge_activity_confirm: {
				if (inputMethodManager.isActive()) {
					inputMethodManager.hideSoftInputFromWindow(rechargeActivityAmount.getWindowToken(), 0);
				}
				// The tap does nothing unless the last amount check enabled it, and a second tap
				// in quick succession is ignored.
				if (canClick) {//马上充值
					if(DisplayUtil.isFastDoubleClick()){ return; }

					invest_amount = rechargeActivityAmount.getText().toString().trim();
					if (!TextUtils.isEmpty(invest_amount)) {//输入金额
						// The user is read from the session here rather than taken from the
						// pay-ways response.
						user = sessionService.getUser();
						// For UMBPAY the checks run in order: no account leads to opening one, a
						// missing or unbound card leads to adding one, an unchecked phone leads to
						// the phone check screen, and only a fully set-up user gets the progress
						// dialog and recharge().
						if(payway!=null&&payway.getAbbr().equals("UMBPAY")){//UMBPAY充值
							intent.putExtra("FROM_WHERE","RechargeActivity_UMBPAY");
							if (user != null && !user.isHas_umbpay()) {//未托管
								intent.setClass(this, FundTrusAccountOpen.class);
								if(isBindCardByJDpay){//已通过京东绑卡
									intent.putExtra("CARD",cardBaseInfo);
								}
								startActivity(intent);
							} else if (user != null && user.isHas_umbpay() && (cardBaseInfo == null || cardBaseInfo != null && !payway.isIs_card_bind())) {//托管用户但没绑定银行卡
								intent.setClass(this, AddByhtPayCardActivity.class);
								intent.putExtra("FROM_WHERE", "RECHARGE");
								if(isBindCardByJDpay){//已通过京东绑卡
									intent.putExtra("CARD",cardBaseInfo);
								}
								startActivity(intent);
							} else if (user != null && user.isHas_umbpay() && cardBaseInfo != null && !cardBaseInfo.isHas_check_phone()) {//未验证手机号
								intent.putExtra("CARD", cardBaseInfo);
								intent.setClass(this, RechargeConfirmActivity2.class);
								startActivity(intent);
							} else if (user != null && user.isHas_umbpay() && cardBaseInfo != null && cardBaseInfo.isHas_check_phone()) {//已经绑定银行卡并且验证手机号
								if (NetWorkUtil.isNetOn(this)) {//网络正常
									progressDialog.show();
									recharge();
								} else {
									ToastUtil.showToast(this, "网络无法连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
								}
							}
						}else if(payway!=null&&payway.getAbbr().endsWith("JDPAY")){//京东充值
							intent.putExtra("FROM_WHERE","RechargeActivity_JDPAY");
							if (user != null && !user.isHas_umbpay()) {//未托管
								intent.setClass(this, FundTrusAccountOpen.class);
								if(isBindCardByUmbpay){//已通过UMBPAY绑卡
									intent.putExtra("CARD",cardBaseInfo);
								}
								intent.putExtra("RECHARGE_AMOUNT",invest_amount);

								startActivity(intent);
							} else if (user != null && user.isHas_umbpay() && (cardBaseInfo == null || cardBaseInfo != null && !payway.isIs_card_bind())) {//托管用户但没绑定银行卡
								if(isBindCardByUmbpay){//已通过UMBPAY绑卡
									intent.putExtra("CARD",cardBaseInfo);
								}
								intent.putExtra("RECHARGE_AMOUNT",invest_amount);
								intent.setClass(this,AddJDPayCardActivity.class);
								startActivity(intent);
							}else if(user != null && user.isHas_umbpay() && cardBaseInfo != null){
								rechargeByJd(invest_amount);
							}
						}
					} else {
						ToastUtil.showToast(this, "请输入充值金额", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
					}
				}
			}
			break;
			case R.id.recharge_activity_service_phone:
				dialog.show();
				break;
			case R.id.back:
				if (inputMethodManager.isActive()) {
					inputMethodManager.hideSoftInputFromWindow(rechargeActivityAmount.getWindowToken(), 0);
				}
				finish();
				break;
			case R.id.right_text_button:
				intent.setClass(this,LimitAmountActivity.class);
				startActivity(intent);
				break;
			default:
				break;
		}
	}

	/**
	 * Builds the three-part limit label and, as a side effect, stores the way's single limit in
	 * limit_for_each_order, which is why some callers ignore the returned label. A zero limit
	 * reads as unlimited: with a single limit of 50000, daily 0 and monthly 0, the single-limit
	 * text is followed by ",单日无限额,单月无限额". A null way gives an empty label and leaves the field
	 * unchanged.
	 */
	private String getLimitAmount(PaywayBean payway){
		int in_day_limit,single_limit,in_month_limit;
		if(payway!=null) {
			in_day_limit = payway.getDaily_limit();
			limit_for_each_order = payway.getSingle_limit();
			single_limit = limit_for_each_order;
			in_month_limit = payway.getMonthly_limit();
			String in_day_content = "",single_content = "",in_month_content = "";

			if(single_limit ==0){
				single_content = "单笔无限额";
			}else{
				single_content = "单笔限额" + DisplayUtil.getLimitAmount(single_limit) + "元";
			}
			if(in_day_limit ==0){
				in_day_content = ",单日无限额";
			}else{
				in_day_content = ",单日限额" + DisplayUtil.getLimitAmount(in_day_limit) + "元";
			}
			if(in_month_limit ==0){
				in_month_content = ",单月无限额";
			}else{
				in_month_content = ",单月限额" + DisplayUtil.getLimitAmount(in_month_limit) + "元";
			}
			return single_content+in_day_content+in_month_content;
		}
		return  "";
	}

	private AsyncForm asyncForm;
	private FormError formError;
	int moneyType;
	private InputMethodManager inputMethodManager;

	/**
	 * Asks the pay service for a recharge form for invest_amount, giving it the two configured
	 * addresses and a session whose token is this screen's. On success the form is kept in
	 * asyncForm, message 3 closes the progress dialog and the password screen opens; on failure
	 * the error is kept and message 4 reports it. The password screen's later RECHARGE_PASSWORD
	 * event submits the stored form.
	 */
	private void recharge(){
		// Declared final so the success lambda can use it.
		final Intent intent = new Intent();
		PayService payService = new PayService(getResources().getString(R.string.UMBPAY_URL1),
				getResources().getString(R.string.UMBPAY_URL2), new SessionService(null) {
			@Override
			protected void init() {

			}
			@Override
			public String getToken() {
				return token;
			}
		});
		payService.recharge(invest_amount)
				.then(asyncForm -> {
					System.out.println("====" + asyncForm.toString());
					Message message = new Message();
					message.what = 3;
					handler.sendMessage(message);
					this.asyncForm = asyncForm;
					intent.setClass(this, ConfirmRechargeDialogActivity.class);
					intent.putExtra("INVEST_AMOUNT", invest_amount);
					startActivity(intent);
				}, formError -> {
					this.formError = formError;
					Message message = new Message();
					message.what = 4;
					handler.sendMessage(message);
				});
	}

	/**
	 * Requests a JDPAY form for the amount with a freshly read token and opens it in the web view
	 * screen; a response without a form shows a request-failed toast. The progress dialog is
	 * closed on both outcomes.
	 */
	private void rechargeByJd(String invest_amount) {
		if(NetWorkUtil.isNetOn(this)) {
			progressDialog.show();
			token = sessionService.getToken();
			myAccountService.jdpay("android", token, invest_amount, OnResult.on(this, new OnResult.Success<JDPayResultBean>() {
				@Override
				public void success(JDPayResultBean bean, Response response) {
					if(progressDialog!=null&&progressDialog.isShowing()){
						progressDialog.dismiss();
					}
					if(bean!=null&&bean.getJdPayFormBean()!=null){
						Intent intent = new Intent();
						intent.setClass(RechargeActivity.this,JDPayWebViewActivity.class);
						intent.putExtra("JDPAY_FORM",bean.getJdPayFormBean());
						startActivity(intent);
					}else{
						ToastUtil.showToast(RechargeActivity.this,"请求数据失败",ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC,ToastUtil.Duration.LONG);
					}
				}
			}, new OnResult.Failure() {
				@Override
				public void failure(Context context, RetrofitError error) {
					if(progressDialog!=null&&progressDialog.isShowing()){
						progressDialog.dismiss();
					}
					ToastUtil.showToast(RechargeActivity.this, "网络无法连接，请检查网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
				}
			}));
		}else {
			ToastUtil.showToast(RechargeActivity.this, "网络断开，请检查网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
		}
	}

	private boolean isFirstShowTips;
	private PaywayBean payway;

	/**
	 * Bus subscriber that continues flows started elsewhere, switching on the event's string.
	 */
	@Subscribe
	public void dealRechargeResult(ObjectEvent event) {
		String EventType = event.getStr();
		Object obj = event.getObj();
		if ("AddBankCardSuccess".equals(EventType)) {//绑定银行卡成功后充值或者读取银行卡信息
			// Uses the amount from the last confirm tap. Above 5.00, e.g. "100", the amount
			// becomes "95" and is recharged at once; 5.00 or less, e.g. "5", which compares equal,
			// only reloads the card info.
			int price_compare = new BigDecimal(invest_amount).setScale(2,RoundingMode.HALF_UP).compareTo(fiveBigDecimal);

			if (price_compare==1) {//输入的金额大于5元时充值
				invest_amount = new BigDecimal(invest_amount).subtract(new BigDecimal(5)).toString();//扣除5元后充值
					if (NetWorkUtil.isNetOn(this)) {
						recharge();
					} else {
						ToastUtil.showToast(this, "网络无法连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
					}

			} else {//绑定银行卡成功后，重新获取一下银行卡信息
				if (NetWorkUtil.isNetOn(this)) {
					getUserCardInfo();
				} else {
					ToastUtil.showToast(this, "网络无法连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
				}
			}
		}else if("RECHARGE_PASSWORD".equals(EventType)) {//提交支付密码充值
			// Shows the processing dialog with its animation, submits the stored form with the
			// event's object as text, and sends the resulting xml and mac to the mobile API.
			// Success shows the success dialog, schedules message 3 and posts RECHARGE_SUCCESS.
			// The two return codes answered with the password-error text show the failure dialog
			// and schedule message 4; other errors show the error text, or nothing, in the
			// recharge failure dialog.
			if(NetWorkUtil.isNetOn(this)){

				dealingDialog.show();
				setDealingDialogAnimation();
				asyncForm.submit(obj.toString()).then((result) ->{
					System.out.println("@@@@@!!!!!!");

					investService.mobileApi("android", token, result.xml, result.mac, OnResult.on(this, new OnResult.Success<MobileAPIResponseBean>() {
						@Override
						public void success(MobileAPIResponseBean bean, Response response) {
							if (dealingDialog.isShowing()){
								dealingDialog.dismiss();
							}

							Gson gson = new Gson();
							Message message;
							if (bean.isDone()&&bean.isok()) {

								successDialog.show();
								dialog_result_success_text.setText("充值成功");
								message = new Message();
								message.what = 3;
								handler.sendMessageDelayed(message,3000);
								bus.post(new ObjectEvent("RECHARGE_SUCCESS", null));
							}else {

								error = bean.error;

								String content;
								if ("EME0000022".equals(bean.getRet_code())||"ECF1000004".equals(bean.getRet_code())) {
									dialog_result_failure_text.setText("密码错误");
									failureDialog.show();
									message = new Message();
									message.what = 4;
									handler.sendMessageDelayed(message,3000);
								} else {
									content = bean.error != null ? bean.error.msg : "";
									recharge_failure_dialog_text.setText(content);
									recharge_failure_dialog.show();
								}
							}
						}
					},new OnResult.Failure() {
						@Override
						public void failure(Context context, RetrofitError error) {
							if (dealingDialog.isShowing()){
								dealingDialog.dismiss();
							}
							ToastUtil.showToast(RechargeActivity.this, "网络无法连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
						}
					}));
				}, submitError -> handler.post(() -> {
					if (dealingDialog.isShowing()){
						dealingDialog.dismiss();
					}
					ToastUtil.showToast(RechargeActivity.this, "请求数据失败", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
				}));
			}else{
				ToastUtil.showToast(this, "网络无法连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
			}
		}else if("RECHARGE_BY_JDPAY_SUCCESS".equals(EventType)){//京东充值成功
			// A JDPAY success closes the screen, while a cancel reloads the way and card state.
			finish();
		}else if("RECHARGE_CANCEL".equals(EventType)){//充值取消
			getUserCardInfo();// 重新获取一下银行卡信息
		}
	}

	@Override
	protected void onResume() {
		// The page start and end analytics calls are paired with resume and pause under the TAG
		// name.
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

	//小数点限制
	InputFilter lengthfilter = new InputFilter() {
		// Limits the amount to DECIMAL_DIGITS decimals by looking only at the existing text. With
		// "12.3" the split gives a one-digit fraction, diff is 1+1-2=0 and the typed digit is
		// accepted; with "12.34" diff is 1, so one character is cut from the end of the insertion
		// and a single keystroke becomes nothing. "12." splits into one part, because split drops
		// the trailing empty string, so the first decimal is allowed. The check ignores the cursor
		// position, so once two decimals exist, digits typed before the dot are refused too;
		// deletions have an empty source and pass unchanged.
		@Override
		public CharSequence filter(CharSequence source, int start, int end,
								   Spanned dest, int dstart, int dend) {
			//删除等特殊字符，直接返回
			if ("".equals(source.toString())) {
				return null;
			}
			String dValue = dest.toString();
			String[] splitArray = dValue.split("\\.");
			if (splitArray.length > 1) {
				String dotValue = splitArray[1];
				int diff = dotValue.length() + 1 - DECIMAL_DIGITS;
				if (diff > 0) {
					return source.subSequence(start, end - diff);
				}
			}
			return null;
		}
	};

	/**
	 * Handles the two buttons of the service-call dialog built in initData.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.cancel_a_call:
				dialog.dismiss();
				break;
			case R.id.make_a_call://拨打客服电话
				// ACTION_DIAL opens the dialer with the number filled in, and needs no call permission.
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000")));
				dialog.dismiss();
				break;
		}
	}
}
