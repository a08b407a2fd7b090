package com.lanvevo.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPopupWindow;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.bean.BankCardInfoBean;
import com.lanvevo.bean.CityModel;
import com.lanvevo.bean.MobileAPIResponseBean;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.bean.ProvinceModel;
import com.lanvevo.bean.WithdrawResultBean;
import com.lanvevo.domain.User;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.InvestService;
import com.lanvevo.service.PayService;
import com.lanvevo.service.SessionService;
import com.lanvevo.service.pay.AsyncForm;
import com.lanvevo.util.DataFromXML;
import com.lanvevo.util.DialogUtil;
import com.lanvevo.util.DisplayUtil;
import com.lanvevo.util.ToastUtil;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 绑卡并提现确认（宝易互通未绑卡、京东支付已绑卡时，由WithdrawActivity打开，金额为"WITHDRAW_AMOUNT"，
 * 银行卡为"CARD"）：选开户行省市后获取验证码即申请绑卡提现表单（PayService.bindCardFastWithdraw），
 * 再用支付密码和验证码提交，结果经investService.mobileApi回传。成功时发出WITHDRAW_SUCCESS，
 * 打开提现状态页并关闭。
 */
public class WithdrawConfirmBindCardActivity extends BaseActivity {
    @Inject
    SessionService sessionService;
    @Inject
    InvestService investService;

    @BindView(R.id.current_activity_name)
    TextView current_activity_name;
    @BindView(R.id.withdraw_amount)
    TextView withdrawAmount;
    @BindView(R.id.withdraw_bank_card)
    TextView withdrawBankCard;
    @BindView(R.id.withdraw_select_province)
    TextView withdrawSelectProvince;
    @BindView(R.id.withdraw_select_city)
    TextView withdrawSelectCity;
    @BindView(R.id.withdraw_pay_password)
    EditText withdrawPayPassword;
    @BindView(R.id.withdraw_auth_code)
    EditText withdrawAuthCode;
    @BindView(R.id.withdraw_get_auth_code)
    TextView withdrawGetAuthCode;

    private String token;
    private String withdraw_amount;
    private AsyncForm asyncForm;
    private Dialog progressDialog;
    private BankCardInfoBean card;
    private ArrayList<ProvinceModel> provinceModels;
    private OptionsPopupWindow optionsPopupWindow;
    private boolean counting;
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            withdrawGetAuthCode.setText("重新获取(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            counting = false;
            withdrawGetAuthCode.setText("获取验证码");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withdraw_confirm_bind_card_activity);
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        token = sessionService.getToken();
        current_activity_name.setText("提现确认");
        withdrawAmount.setText(DisplayUtil.getAssetTotalAmount(getIntent().getDoubleExtra("WITHDRAW_AMOUNT", 0)));
        // "1,234.50" 提交为 "1234.50"
        withdraw_amount = withdrawAmount.getText().toString().replace(",", "");
        card = (BankCardInfoBean) getIntent().getSerializableExtra("CARD");
        if (card != null) {
            withdrawBankCard.setText(card.getBank_name() + " " + card.getMask_cardno());
        }
        provinceModels = DataFromXML.getProvinces(this);
        optionsPopupWindow = new OptionsPopupWindow(this);
        progressDialog = DialogUtil.getLoginDialog(this, LayoutInflater.from(this).inflate(R.layout.dialog_content_view, null));
    }

    @OnClick({R.id.back, R.id.withdraw_select_province, R.id.withdraw_select_city, R.id.withdraw_get_auth_code, R.id.withdraw_confirm_button})
    void click(View view) {
        String province = withdrawSelectProvince.getText().toString().trim();
        String city = withdrawSelectCity.getText().toString().trim();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.withdraw_select_province:
                pick(DataFromXML.getProvinceName(provinceModels), withdrawSelectProvince);
                break;
            case R.id.withdraw_select_city:
                if ("".equals(province)) {
                    toast("请先选择开户行省份");
                } else {
                    pick(DataFromXML.getCityName(DataFromXML.getCities(provinceModels, province)), withdrawSelectCity);
                }
                break;
            case R.id.withdraw_get_auth_code:
                if (counting || DisplayUtil.isFastDoubleClick() || card == null) {
                    return;
                }
                if ("".equals(province) || "".equals(city)) {
                    toast("请选择开户行省市");
                    return;
                }
                counting = true;
                timer.start();
                PayService payService = new PayService(getString(R.string.UMBPAY_URL1), getString(R.string.UMBPAY_URL2), sessionService);
                payService.bindCardFastWithdraw(withdraw_amount, card.getCard_no(), province, city).then(form -> runOnUiThread(() -> {
                    asyncForm = form;
                    User user = sessionService.getUser();
                    toast("验证码已经发送到手机 " + (user == null ? "" : user.getMask_secure_phone()));
                }), formError -> runOnUiThread(() -> {
                    timer.cancel();
                    timer.onFinish();
                    toast(formError.getMsg());
                }));
                break;
            case R.id.withdraw_confirm_button:
                String payPassword = withdrawPayPassword.getText().toString().trim();
                String authCode = withdrawAuthCode.getText().toString().trim();
                if (TextUtils.isEmpty(payPassword)) {
                    toast("请输入密码");
                } else if (TextUtils.isEmpty(authCode)) {
                    toast("请输入验证码");
                } else if (asyncForm == null) {
                    toast("请重新获取验证码");
                } else if (!DisplayUtil.isFastDoubleClick()) {
                    progressDialog.show();
                    asyncForm.submit(payPassword, authCode).then(result ->
                            investService.mobileApi("android", token, result.xml, result.mac, OnResult.on(this, this::onResult, this::onFailure)));
                }
                break;
        }
    }

    private void onResult(MobileAPIResponseBean bean, Response response) {
        progressDialog.dismiss();
        if (bean.getAccepted()) {
            Gson gson = new Gson();
            WithdrawResultBean result = gson.fromJson(gson.toJson(bean.getData()), WithdrawResultBean.class);
            toast("提现申请成功");
            bus.post(new ObjectEvent("WITHDRAW_SUCCESS", null));
            Intent intent = new Intent(this, WithdrawStatusActivity.class);
            intent.putExtra("WITHDRAW_STATUS_ID", result == null ? 0 : result.getJournal_id());
            startActivity(intent);
            finish();
        } else if ("EME0000022".equals(bean.getRet_code()) || "ECF1000004".equals(bean.getRet_code())) {
            // 密码错误：同一个验证码可以再试
            toast("密码错误");
        } else {
            asyncForm = null;
            toast("提现申请失败:" + (bean.error == null ? "" : bean.error.msg));
        }
    }

    private void onFailure(Context context, RetrofitError error) {
        progressDialog.dismiss();
        asyncForm = null;
        toast("提现申请失败");
    }

    /**
     * 在底部弹出选择框，选中项填入target；选省后城市改为该省第一个城市
     */
    private void pick(ArrayList<String> names, TextView target) {
        optionsPopupWindow.setPicker(names);
        optionsPopupWindow.setSelectOptions(Math.max(0, names.indexOf(target.getText().toString().trim())));
        optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                target.setText(names.get(options1));
                if (target == withdrawSelectProvince) {
                    ArrayList<CityModel> cities = DataFromXML.getCities(provinceModels, names.get(options1));
                    withdrawSelectCity.setText(cities == null || cities.isEmpty() ? "" : cities.get(0).getName());
                }
            }
        });
        optionsPopupWindow.showAtLocation(withdrawAmount, Gravity.BOTTOM, 0, 0);
    }

    private void toast(String msg) {
        ToastUtil.showToast(this, msg, ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("WithdrawConfirmBindCardActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("WithdrawConfirmBindCardActivity");
        MobclickAgent.onPause(this);
    }
}
