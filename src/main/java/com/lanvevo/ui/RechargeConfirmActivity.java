/*
 * Drives the screen that binds a bank card through a quick-pay channel. The card number and masked
 * details arrive as Intent extras; the user picks a province and city, types a phone number and
 * requests an SMS code, then enters the code and a pay password to confirm. Requesting the code
 * checks the card with investService.checkDeductCard, then PayService.fastBindCard yields an
 * AsyncForm kept in a field. Confirming later calls bindCardErrorInfo, submits that form with the
 * password and code, and sends the returned xml and mac to investService.mobileApi. Background
 * results reach the UI through one Handler keyed by message.what, and the confirm button is gated
 * by canClick, which onTextChanged recomputes.
 */
package com.lanvevo.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bigkoo.pickerview.OptionsPopupWindow;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.bean.BaseResponseBean;
import com.lanvevo.bean.CheckDeductCardBean;
import com.lanvevo.bean.CityModel;
import com.lanvevo.bean.MobileAPIResponseBean;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.bean.ProvinceModel;
import com.lanvevo.domain.User;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.InvestService;
import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.PayService;
import com.lanvevo.service.SessionService;
import com.lanvevo.service.pay.AsyncForm;
import com.lanvevo.service.pay.FormError;
import com.lanvevo.util.DataFromXML;
import com.lanvevo.util.DialogUtil;
import com.lanvevo.util.DisplayUtil;
import com.lanvevo.util.NetWorkUtil;
import com.lanvevo.util.ToastUtil;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class RechargeConfirmActivity extends BaseActivity implements View.OnFocusChangeListener {

	@BindView(R.id.app_title)
	View app_title;
	@BindView(R.id.current_activity_name)
	TextView current_activity_name;

	@BindView(R.id.byht_recharge_bind_card_username)
	TextView byhtRechargeBindCardUsername;
	@BindView(R.id.byht_recharge_bind_card_id_card)
	TextView byhtRechargeBindCardIdCard;
	@BindView(R.id.byht_recharge_bind_card_bank_name)
	TextView byhtRechargeBindCardBankName;
	@BindView(R.id.byht_recharge_bind_card_bank_card)
	TextView byhtRechargeBindCardBankCard;
	@BindView(R.id.byht_recharge_bind_card_phone_num)
	EditText byhtRechargeBindCardPhoneNum;
	@BindView(R.id.byht_recharge_bind_card_get_auth_code)
	TextView byhtRechargeBindCardGetAuthCode;
	@BindView(R.id.byht_recharge_bind_card_auth_code)
	EditText byhtRechargeBindCardAuthCode;
	@BindView(R.id.byht_recharge_bind_card_password)
	EditText byhtRechargeBindCardPassword;
	@BindView(R.id.byht_recharge_bind_card_clear_phone_num)
	ImageView byhtRechargeBindCardClearPhoneNum;
	@BindView(R.id.byht_recharge_bind_card_show_password)
	ImageView byhtRechargeBindCardShowPassword;
	@BindView(R.id.byht_recharge_bind_card_clear_password)
	ImageView byhtRechargeBindCardClearPassword;
	@BindView(R.id.byht_recharge_bind_card_confirm)
	Button byhtRechargeBindCardConfirm;
	@BindView(R.id.byht_recharge_bind_card_clear_auth_code)
	ImageView byhtRechargeBindCardClearAuthCode;
	@BindView(R.id.recharge_confirm_1_inner)
	View recharge_confirm_1_inner;
	@BindView(R.id.recharge_confirm_1_scrollview)
	ScrollView recharge_confirm_1_scrollview;

	@BindView(R.id.recharge_confirm_1_select_province)
	EditText recharge_confirm_1_select_province;
	@BindView(R.id.recharge_confirm_1_select_city)
	EditText recharge_confirm_1_select_city;
	@BindView(R.id.recharge_confirm_1_content)
	View rechargeConfirm1Content;
	
	/**
	 * cardno comes from the BANK_NUM extra. province, city and phone are captured when the code is
	 * requested and reused at confirm time, so later edits to those fields do not change what
	 * bindCardErrorInfo sends.
	 */
	private String cardno, province, city, phone, token;
	/**
	 * True while the password field masks its text; the show-password button flips it.
	 */
	private boolean isHidden = true;
	/**
	 * Written only by onTextChanged; while false, a tap on the confirm button does nothing.
	 */
	private boolean canClick;
	/**
	 * Read when confirm is tapped and used later by the notice dialog's positive button when
	 * asyncForm is submitted.
	 */
	private String payPassword, authCode;
	
	/**
	 * One picker serves both province and city; each click replaces its items and its select
	 * listener before showing it.
	 */
	private OptionsPopupWindow optionsPopupWindow;
	/****PopupWindow需要用到******/
	private ArrayList<String> provinceNames;
	/**
	 * Parsed once in initData; each city list is derived from these by the selected province name.
	 */
	private ArrayList<ProvinceModel> provinceModels;
	private ArrayList<CityModel> cityModels;
	private ArrayList<String> cityNames;
	
	

	/**
	 * dialog is the notice shown before binding, and its positive button starts the bind; dialog1
	 * shows the server's error message from bindCardErrorInfo.
	 */
	private Dialog dialog;
	private Dialog dialog1;
	private TextView dialog_negative_button;
    private TextView dialog_positive_button;
	private TextView dialog_positive_button1;


	/**
	 * dealingDialog covers the submission, and its showing state also ends the animation thread's
	 * loop.
	 */
	private Dialog dealingDialog;
	private Dialog failureDialog;
	private Dialog successDialog;
	private TextView dialog_result_success_text;
	private TextView dialog_result_failure_text;
	/**
	 * Radio buttons inside the dealing dialog; one is checked per animation frame.
	 */
	private RadioGroup rg;

	private TextView recharge_add_bank_card_failure_dialog_text;

	/**
	 * Covers the auth-code request; closed by handler messages 4 and 5 or by the check callbacks.
	 */
	private Dialog progressDialog;

	@Inject
	SessionService sessionService;
	@Inject
	MyAccountService myAccountService;
    @Inject
    InvestService investService;
	/**
	 * Set when fastBindCard succeeds; null means there is no usable code request, so confirming
	 * asks for a new code. formError keeps the last fastBindCard error for message 4 to show.
	 */
	private AsyncForm asyncForm;
	private FormError formError;
	 @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.byht_recharge_confirm);
		// Views must exist before ButterKnife binds them, so setContentView comes first.
		ButterKnife.bind(this);
		// Injection precedes initData because initData reads sessionService.
		App.cmpt(this).inject(this);

		// initData creates the dialog buttons that setListener wires, so it has to run first.
		initData();

		setListener();
	}

	private void initData() {
		current_activity_name.setText("添加银行卡");
		app_title.setBackgroundColor(Color.rgb(0x1b, 0x22, 0x32));
		// Read once; the token used by every later request comes from this field.
		token = sessionService.getToken();

		User user = sessionService.getUser();
		Intent intent = getIntent();
		cardno = intent.getStringExtra("BANK_NUM");
		String bankName = intent.getStringExtra("BANK_NAME");
		String bankNumMask = intent.getStringExtra("BANK_MASK_NUM");
		// With no user, the name and ID labels keep their layout defaults.
		if (user != null) {
			byhtRechargeBindCardUsername.setText(user.getMask_idcard_name());
			byhtRechargeBindCardIdCard.setText(user.getMask_idcard_number());
		}
		if (!TextUtils.isEmpty(bankName)) {
			byhtRechargeBindCardBankName.setText(bankName);
		}
		if (!TextUtils.isEmpty(bankNumMask)) {
			byhtRechargeBindCardBankCard.setText(bankNumMask);
		}

		LayoutInflater inflater = LayoutInflater.from(this);
		// Each dialog's content is inflated once and reused; the TextViews kept in fields let
		// later callbacks change its text.
		View contentView_positive_negative = inflater.inflate(R.layout.recharge_add_bank_card_dialog, null);
        TextView rechargeAddBankCardDialogText = (TextView) contentView_positive_negative.findViewById(R.id.tips_dialog_result_text);
        String textSource = "在手机端添加银行卡，需先<font color='#FF8200'>充值5元</font>到您的第三方支付渠道（宝易互通）进行银行卡认证, <font color='#FF8200'>认证成功后5元可提现或用于投资</font>";
        rechargeAddBankCardDialogText.setText(Html.fromHtml(textSource));
        dialog_positive_button = (TextView) contentView_positive_negative.findViewById(R.id.confirm_add_bank_card_button);
        dialog_negative_button = (TextView) contentView_positive_negative.findViewById(R.id.cancel_add_bank_card_button);
        dialog = DialogUtil.getDialog(this, contentView_positive_negative);

		View contentView_positive1 = inflater.inflate(R.layout.recharge_add_bank_card_failure_dialog, null);
		recharge_add_bank_card_failure_dialog_text = (TextView) contentView_positive1.findViewById(R.id.recharge_add_bank_card_failure_dialog_text);
		dialog_positive_button1 = (TextView) contentView_positive1.findViewById(R.id.recharge_add_bank_card_failure_dialog_positive_button);
		dialog1 = DialogUtil.getDialog(this, contentView_positive1);
		
		View contentView_result_success = inflater.inflate(R.layout.dialog_content_view1, null);
		successDialog = DialogUtil.getResultDialog(this, contentView_result_success);
		dialog_result_success_text = (TextView) contentView_result_success.findViewById(R.id.dialog_result_success_text);

		View contentView_result_failure = inflater.inflate(R.layout.dialog_content_view2, null);
		failureDialog = DialogUtil.getResultDialog(this, contentView_result_failure);
		dialog_result_failure_text = (TextView) contentView_result_failure.findViewById(R.id.dialog_result_failure_text);

		View contentView_result_dealing = inflater.inflate(R.layout.dialog_content_view3, null);
		rg = (RadioGroup) contentView_result_dealing.findViewById(R.id.dealing_dialog_rg);
		dealingDialog = DialogUtil.getResultDialog(this, contentView_result_dealing);

		View contentView_login = inflater.inflate(R.layout.dialog_content_view,null);
		progressDialog = DialogUtil.getLoginDialog(this,contentView_login);

		optionsPopupWindow = new OptionsPopupWindow(this);
		provinceModels = DataFromXML.getProvinces(this);
		// provinceNames follows the order of provinceModels, so a picker position maps straight to
		// a province name.
		provinceNames = DataFromXML.getProvinceName(provinceModels);
	}

	void setListener() {
        dialog_positive_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	if (DisplayUtil.isFastDoubleClick()) {
					return;
				}
            	// The network check runs before any dialog changes, so offline the notice stays
            	// open with only a toast.
            	if (NetWorkUtil.isNetOn(RechargeConfirmActivity.this)) {
            		dialog.dismiss();
				// The dealing dialog is shown before the animation starts because the thread loops
				// only while it is showing; started earlier, the loop would exit at once.
				dealingDialog.show();

				setDealingDialogAnimation();
				// Sends the province, city and phone captured at code-request time; only a
				// response with no error goes on to submit the form.
				myAccountService.bindCardErrorInfo("android", token, cardno, province, city, phone,
						OnResult.on(RechargeConfirmActivity.this, new OnResult.Success<BaseResponseBean>() {

							@Override
							public void success(BaseResponseBean baseResponseBean, Response response) {
								if (baseResponseBean.error == null) {
									if (asyncForm != null) {
										// The form is filled with the password and code read at
										// confirm time; its result carries the xml and mac that
										// mobileApi needs.
										asyncForm.submit(payPassword, authCode).then(result -> {
											System.out.println("@@@@@!!!!!!");
											investService.mobileApi("android", token, result.xml, result.mac,
													OnResult.on(RechargeConfirmActivity.this,
															new OnResult.Success<MobileAPIResponseBean>() {
																@Override
																public void success(MobileAPIResponseBean mobileAPIResponseBean, Response response) {
																	if (dealingDialog.isShowing()) {
																		dealingDialog.dismiss();
																	}
																	// Success needs both isok and isDone; any other
																	// combination takes the failure branch.
																	if (mobileAPIResponseBean.isok()&&mobileAPIResponseBean.isDone()) {
																		Gson gson = new Gson();
																		dialog_result_success_text.setText("添加成功");
																		successDialog.show();
																		Message message = new Message();
																		message.what = 3;
																		// Message 3 arrives three seconds later, posts
																		// AddBankCardSuccess on the bus and closes the
																		// screen.
																		handler.sendMessageDelayed(message, 3000);
																	} else {
																		// These two return codes are shown as a password
																		// error and leave asyncForm in place, so the user
																		// can correct the password and confirm again without
																		// a new code; every other failure clears asyncForm.
																		if (("EME0000022").equals(mobileAPIResponseBean.getRet_code())||("ECF1000004").equals(mobileAPIResponseBean.getRet_code())) {
																			dialog_result_failure_text.setText("密码错误");

																		} else {
																			asyncForm=null;
																			dialog_result_failure_text.setText(mobileAPIResponseBean.error != null ? "添加失败:"+mobileAPIResponseBean.error.msg : "添加失败");
																		}
																		failureDialog.show();
																		Message message = new Message();
																		message.what = 4;
																		// Message 4 closes the failure dialog after three
																		// seconds and also toasts formError's message if a
																		// failed code request stored one.
																		handler.sendMessageDelayed(message, 3000);
																	}
																}
															}, new OnResult.Failure() {
																@Override
																public void failure(Context activity, RetrofitError retrofitError) {
																	if (dealingDialog.isShowing()) {
																		dealingDialog.dismiss();
																	}
																	// A network failure here also clears the form, so
																	// the next confirm asks for a new code.
																	asyncForm=null;
																	ToastUtil.showToast(RechargeConfirmActivity.this, "网络无法连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
																}
															}));
										}, e -> handler.post(() -> {
											// The processing dialog is closed on the main thread and the error shown.
											if (dealingDialog.isShowing()) {
												dealingDialog.dismiss();
											}
											ToastUtil.showToast(RechargeConfirmActivity.this, e.getMsg(), ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
										}));
 									}else {
										// Reached when the code request never succeeded or an
										// earlier failure cleared the form.
										if (dealingDialog.isShowing()) {
											dealingDialog.dismiss();
										}
										ToastUtil.showToast(RechargeConfirmActivity.this, "请重新获取验证码", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);

									}

								} else {
									if (dealingDialog.isShowing()) {
										dealingDialog.dismiss();
									}
									// The server's rejection is shown in dialog1; asyncForm is
									// kept.
									recharge_add_bank_card_failure_dialog_text.setText(baseResponseBean.error.msg);
									dialog1.show();
								}
							}
						}, new OnResult.Failure() {
							@Override
							public void failure(Context activity, RetrofitError retrofitError) {
								if (dealingDialog.isShowing()) {
									dealingDialog.dismiss();
								}
								ToastUtil.showToast(RechargeConfirmActivity.this, "网络无法连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
							}
						}));
				} else {
					ToastUtil.showToast(RechargeConfirmActivity.this, "网络无法连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
				}
            }
        });

        dialog_negative_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
		
		dialog_positive_button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog1.dismiss();
			}
		});
		
	}
	
	private int mCurrentPosition = 0;
	/**
	 * Cycles the checked radio button every 500 ms while the dealing dialog is visible.
	 */
	private void setDealingDialogAnimation() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Checked once per 500 ms step, so the thread stops within about one step after
				// the dialog closes.
				while(dealingDialog.isShowing()) {
					try {
						Thread.sleep(500);
						// The frame index wraps over 0, 1, 2: after 2 it becomes 3 and is reset to
						// 0.
						mCurrentPosition ++;
						if(mCurrentPosition == 3) {
							mCurrentPosition = 0;	
						} 
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					
					Message message = new Message();
					message.what = 2;
					// The frame change goes through the handler because the radio buttons may only
					// be changed on the main thread.
					handler.sendMessage(message);
					
				}
			}
		}).start();
	}
	
	 /**
	  * Created during field initialisation on the main thread, so it uses the main looper;
	  * messages from the animation thread and the PayService callbacks are handled on the UI
	  * thread.
	  */
	 Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 2) {
				((RadioButton) rg.getChildAt(mCurrentPosition)).setChecked(true);
			}else if (msg.what == 3) {
				// Other screens can react to this bus event before this one finishes.
				bus.post(new ObjectEvent("AddBankCardSuccess", null));
				successDialog.dismiss();
				finish();
			}else if (msg.what == 4) {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				// formError is whatever the last failed fastBindCard stored.
				if (formError!=null) {
					ToastUtil.showToast(RechargeConfirmActivity.this, formError.getMsg(), ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC,
							ToastUtil.Duration.LONG);
				}
				failureDialog.dismiss();
			}else if (msg.what == 5) {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				// Message 5 means fastBindCard succeeded and asyncForm is now set.
				ToastUtil.showToast(RechargeConfirmActivity.this, "验证码已发送到手机，十分钟内有效", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC,
						ToastUtil.Duration.LONG);
			}
		}
		 
	 };

	@OnClick({R.id.byht_recharge_bind_card_password,
		R.id.recharge_confirm_1_select_province, R.id.recharge_confirm_1_select_city,
		R.id.byht_recharge_bind_card_get_auth_code, R.id.byht_recharge_bind_card_clear_phone_num,
		R.id.byht_recharge_bind_card_show_password, R.id.byht_recharge_bind_card_clear_password,
		R.id.byht_recharge_bind_card_confirm, R.id.byht_recharge_bind_card_clear_auth_code, R.id.back})
void click(View v) {
		switch (v.getId()) {
		case R.id.recharge_confirm_1_select_province:
			// The picker opens on the province already chosen; empty text selects the first entry.
			String selectProvice = recharge_confirm_1_select_province.getText().toString().trim();
			optionsPopupWindow.setPicker(provinceNames);
			if ("".equals(selectProvice)) {
				optionsPopupWindow.setSelectOptions(0);
			} else {
				optionsPopupWindow.setSelectOptions(provinceNames.indexOf(selectProvice));
			}
			
			optionsPopupWindow.showAtLocation(rechargeConfirm1Content, Gravity.BOTTOM, 0, 0);
			optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {

				@Override
				public void onOptionsSelect(int options1, int option2, int options3) {
					// Picking a province also sets the city to that province's first city, so the
					// city shown always belongs to the chosen province.
					String selectedProvice = provinceNames.get(options1);
					recharge_confirm_1_select_province.setText(selectedProvice);
					cityModels = DataFromXML.getCities(provinceModels, selectedProvice);
					if (cityModels != null && cityModels.get(0) != null) {
						recharge_confirm_1_select_city.setText(cityModels.get(0).getName());
					}
				}
			});
			break;
		case R.id.recharge_confirm_1_select_city:
			String selectedProvince= recharge_confirm_1_select_province.getText().toString().trim();
			// Cities depend on the province, so the city picker refuses to open without one.
			if ("".equals(selectedProvince)) {
				ToastUtil.showToast(RechargeConfirmActivity.this, "请先选择开户行省份",
						ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
				break;
			}

			// The city list is rebuilt from the current province text on every open.
			cityModels = DataFromXML.getCities(provinceModels, selectedProvince);
			cityNames = DataFromXML.getCityName(cityModels);
			optionsPopupWindow.setPicker(cityNames);
			optionsPopupWindow.showAtLocation(rechargeConfirm1Content, Gravity.BOTTOM, 0, 0);
			optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {

				@Override
				public void onOptionsSelect(int options1, int option2, int options3) {
					String cityName = cityNames.get(options1);
					recharge_confirm_1_select_city.setText(cityName);
				}
			});
			break;
		case R.id.byht_recharge_bind_card_clear_phone_num:
			byhtRechargeBindCardPhoneNum.setText("");
			byhtRechargeBindCardClearPhoneNum.setVisibility(View.INVISIBLE);
			break;
		case R.id.byht_recharge_bind_card_clear_auth_code:
			byhtRechargeBindCardAuthCode.setText("");
			byhtRechargeBindCardClearAuthCode.setVisibility(View.INVISIBLE);
			break;
		case R.id.byht_recharge_bind_card_get_auth_code:

			// While the countdown runs the label contains 重新, so taps are ignored until onFinish
			// restores the label.
			if (!byhtRechargeBindCardGetAuthCode.getText().toString().trim().contains("重新")) {
				if (DisplayUtil.isFastDoubleClick()) {
					return;
				}
				province = recharge_confirm_1_select_province.getText().toString().trim();
				city=recharge_confirm_1_select_city.getText().toString().trim();
				phone = byhtRechargeBindCardPhoneNum.getText().toString().trim();
				// Checks run in the order province, city, phone, and the first missing value gets
				// its own toast.
				if (province != null && !("".equals(province))) {
					if (city != null && !("".equals(city))) {
						if (phone != null && !("".equals(phone))) {
							// Only a length under 11 characters is rejected; longer input passes
							// this check.
							if (phone.length() < 11) {
								ToastUtil.showToast(RechargeConfirmActivity.this, "请输入正确的手机号",
										ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
								break;
							}
							if (NetWorkUtil.isNetOn(RechargeConfirmActivity.this)) {
								progressDialog.show();
								// The card is checked first; the code is requested only when
								// isDeduct_card is true.
								investService.checkDeductCard("android", cardno, OnResult.on(RechargeConfirmActivity.this, new OnResult.Success<CheckDeductCardBean>() {
											@Override
											public void success(CheckDeductCardBean checkDeductCardBean, Response response) {
												if (checkDeductCardBean.error==null) {
													if (checkDeductCardBean.isDeduct_card()) {
														// A PayService is built per request from two URL
														// resources and a SessionService whose getToken
														// returns this activity's token and whose init does
														// nothing.
														PayService service = new PayService(getResources().getString(R.string.UMBPAY_URL1),getResources().getString(R.string.UMBPAY_URL2),new SessionService(null) {
														    @Override
														    public String getToken() {
														        return token; 
														    }

														    @Override
														    protected void init() {

														    }
														}); 
														// The countdown starts before fastBindCard answers,
														// so it runs even if that request fails.
														timer.start();
														byhtRechargeBindCardGetAuthCode.setBackgroundColor(Color.rgb(205,205,205));
														System.out.println("===="+"province"+province);
														System.out.println("===="+"city"+city);
														// Success stores the form and sends message 5;
														// failure stores formError and sends message 4, so
														// the UI work runs on the main thread.
														service.fastBindCard(cardno, province,city, phone).then(form -> {
															System.out.println("===="+form.toString());
															asyncForm=form;
															Message message = new Message();
															message.what = 5;
															handler.sendMessage(message);

														}, e -> {
															// 处理失败
															formError=e;
															Message message = new Message();
															message.what = 4;
															handler.sendMessage(message);
														});
													}else {
														if (progressDialog.isShowing()) {
															progressDialog.dismiss();
														}
														ToastUtil.showToast(RechargeConfirmActivity.this, "此银行卡不支持快捷支付，请您更换银行卡",
																ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
													}
												}
											}
										},
										new OnResult.Failure() {
											@Override
											public void failure(Context activity, RetrofitError retrofitError) {
												if (progressDialog.isShowing()) {
													progressDialog.dismiss();
												}
												ToastUtil.showToast(RechargeConfirmActivity.this, "网络无法连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
											}
										}
								));
							} else {
								ToastUtil.showToast(RechargeConfirmActivity.this, "网络无法连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
							}
						} else {
							ToastUtil.showToast(RechargeConfirmActivity.this, "请输入手机号",
									ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
						}
					} else {
						ToastUtil.showToast(RechargeConfirmActivity.this, "请选择开户行市",
								ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
					}
				}else {
					ToastUtil.showToast(RechargeConfirmActivity.this, "请选择开户行省",
							ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
				}
			}
			break;
		case R.id.byht_recharge_bind_card_clear_password:
			byhtRechargeBindCardPassword.setText("");
			byhtRechargeBindCardClearPassword.setVisibility(View.INVISIBLE);
			break;
		case R.id.byht_recharge_bind_card_show_password:
			// The icon shown switches with the state, and isHidden is flipped after each press.
			if (isHidden) {
                //设置EditText文本为可见的
            	byhtRechargeBindCardPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            	byhtRechargeBindCardShowPassword.setImageResource(R.mipmap.close_show_password);
            } else {
                //设置密码为隐藏的
            	byhtRechargeBindCardPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            	byhtRechargeBindCardShowPassword.setImageResource(R.mipmap.show_password);
            }
            //取反
            isHidden = !isHidden;
            byhtRechargeBindCardPassword.postInvalidate();
            //切换后将EditText光标置于末尾
            CharSequence charSequence = byhtRechargeBindCardPassword.getText();
            if (charSequence != null) {
                // EditText.getText returns an Editable, which is Spannable, so this cast holds.
                Spannable spanText = (Spannable) charSequence;
                Selection.setSelection(spanText, charSequence.length());
            }
			break;
		case R.id.byht_recharge_bind_card_confirm:
			// canClick stays false until all five inputs hold text.
			if (!canClick) {
				break;
			}
			if (DisplayUtil.isFastDoubleClick()) {
				return;
			}
            payPassword = byhtRechargeBindCardPassword.getText().toString().trim();
            authCode = byhtRechargeBindCardAuthCode.getText().toString().trim();
            
            // The password is checked before the code; with both present the notice dialog opens,
            // and the actual bind starts from its positive button.
            if (payPassword != null && !("".equals(payPassword))) {
				if (authCode != null && !("".equals(authCode))) {
					dialog.show();
				} else {
					ToastUtil.showToast(RechargeConfirmActivity.this, "请输入手机验证码",
							ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
				}
			} else {
				ToastUtil.showToast(RechargeConfirmActivity.this, "请输入支付密码",
						ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
			}

			break;
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

    @OnTextChanged({R.id.byht_recharge_bind_card_phone_num, R.id.byht_recharge_bind_card_auth_code,
            R.id.byht_recharge_bind_card_password})
    void onTextChanged(CharSequence s, int start, int before, int count) {
        // Emptying any of the three fields disables the button, whichever field it is.
        if (s.length() > 0) {
            // The focused field is the one being edited and has text, so the button is enabled
            // only if the other four fields are non-empty.
            if (byhtRechargeBindCardPhoneNum.hasFocus()) {
                if (!TextUtils.isEmpty(byhtRechargeBindCardAuthCode.getText().toString().trim()) &&
                        !TextUtils.isEmpty(byhtRechargeBindCardPassword.getText().toString().trim()) &&
                        !TextUtils.isEmpty(recharge_confirm_1_select_province.getText().toString().trim()) &&
                        !TextUtils.isEmpty(recharge_confirm_1_select_city.getText().toString().trim())) {
                    byhtRechargeBindCardConfirm.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                    canClick = true;
                }
            } else if (byhtRechargeBindCardAuthCode.hasFocus()) {
                if (!TextUtils.isEmpty(byhtRechargeBindCardPhoneNum.getText().toString().trim()) &&
                        !TextUtils.isEmpty(byhtRechargeBindCardPassword.getText().toString().trim()) &&
                        !TextUtils.isEmpty(recharge_confirm_1_select_province.getText().toString().trim()) &&
                        !TextUtils.isEmpty(recharge_confirm_1_select_city.getText().toString().trim())) {
                    byhtRechargeBindCardConfirm.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                    canClick = true;
                }
                byhtRechargeBindCardClearAuthCode.setVisibility(View.VISIBLE);
            } else if (byhtRechargeBindCardPassword.hasFocus()) {
                if (!TextUtils.isEmpty(byhtRechargeBindCardPhoneNum.getText().toString().trim()) &&
                        !TextUtils.isEmpty(byhtRechargeBindCardAuthCode.getText().toString().trim()) &&
                        !TextUtils.isEmpty(recharge_confirm_1_select_province.getText().toString().trim()) &&
                        !TextUtils.isEmpty(recharge_confirm_1_select_city.getText().toString().trim())) {
                    byhtRechargeBindCardConfirm.setBackgroundResource(R.drawable.red_bg_with_circle_corner_bg);
                    canClick = true;
                }
                byhtRechargeBindCardClearPassword.setVisibility(View.VISIBLE);
            }
        } else {
            if (byhtRechargeBindCardAuthCode.hasFocus()) {
                byhtRechargeBindCardClearAuthCode.setVisibility(View.INVISIBLE);
            } else if (byhtRechargeBindCardPassword.hasFocus()) {
                byhtRechargeBindCardClearPassword.setVisibility(View.INVISIBLE);
            }
            byhtRechargeBindCardConfirm.setBackgroundResource(R.drawable.un_clickable_button_bg);
            canClick = false;
        }
    }

    /**
     * Counts 46 seconds in one-second ticks; with 30400 ms left the label reads 重新获取(30).
     */
    private CountDownTimer timer = new CountDownTimer(46000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            byhtRechargeBindCardGetAuthCode.setText("重新获取(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            // Restoring a label without 重新 makes the get-code button respond again.
            byhtRechargeBindCardGetAuthCode.setText("获取验证码");
            byhtRechargeBindCardGetAuthCode.setBackgroundColor(Color.rgb(253, 149, 95));
        }
    };

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

	}
	@Override
	protected void onResume() {
		super.onResume();
		// Page start and resume are reported to the analytics SDK in pairs with onPause.
		MobclickAgent.onPageStart("RechargeConfirmActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();

		MobclickAgent.onPageEnd("RechargeConfirmActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (handler != null) {
			// Removes pending messages such as the three-second messages 3 and 4, so they do not
			// touch views or finish after destruction.
			handler.removeCallbacksAndMessages(null);
		}
	}
}
