package com.lanvevo.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.bean.BankCardInfoBean;
import com.lanvevo.bean.CheckCardSupportJdpayBean;
import com.lanvevo.bean.JDPayResultBean;
import com.lanvevo.domain.User;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.SessionService;
import com.lanvevo.util.DialogUtil;
import com.lanvevo.util.ErrorUtil;
import com.lanvevo.util.NetWorkUtil;
import com.lanvevo.util.ToastUtil;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 添加京东支付银行卡：输入借记卡号，/v1/pay/auditcard 校验是否支持京东支付（payment "JDPAY"），
 * 支持时按 "RECHARGE_AMOUNT" 请求京东支付表单（/v1/pay/jdpay），
 * 打开 JDPayWebViewActivity（extra "JDPAY_FORM"）并关闭本页。
 * 传入 "CARD"（已绑定的银行卡）时须填写该卡。
 */
public class AddJDPayCardActivity extends BaseActivity {
    @Inject
    SessionService sessionService;
    @Inject
    MyAccountService myAccountService;
    @BindView(R.id.current_activity_name)
    TextView currentActivityName;
    @BindView(R.id.add_jd_pay_username)
    TextView addJdPayUsername;
    @BindView(R.id.add_jd_pay_card_num)
    EditText addJdPayCardNum;
    @BindView(R.id.add_jd_pay_card_tips)
    TextView addJdPayCardTips;

    private String recharge_amount;
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_jd_pay_card_activity);
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        initData();
    }

    private void initData() {
        currentActivityName.setText("添加京东支付银行卡");
        User user = sessionService.getUser();
        if (user != null) {
            addJdPayUsername.setText(user.getMask_idcard_name());
        }
        recharge_amount = getIntent().getStringExtra("RECHARGE_AMOUNT");
        BankCardInfoBean card = (BankCardInfoBean) getIntent().getSerializableExtra("CARD");
        if (card == null) {
            addJdPayCardTips.setVisibility(View.GONE);
            addJdPayCardNum.setHint("请输入借记卡卡号");
        } else {
            // The JD pay card must be the card already bound on the other channel.
            addJdPayCardTips.setVisibility(View.VISIBLE);
            addJdPayCardTips.setText("请填写已绑定的" + card.getBank_name() + card.getMask_cardno());
            addJdPayCardNum.setHint("已绑定的银行卡卡号");
        }
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_content_view, null);
        progressDialog = DialogUtil.getLoginDialog(this, dialogView);
    }

    @OnClick({R.id.back, R.id.add_jd_pay_next})
    void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_jd_pay_next:
                String cardNo = addJdPayCardNum.getText().toString().trim();
                if (!NetWorkUtil.isNetOn(this)) {
                    ToastUtil.showToast(this, "网络无法连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                } else if (TextUtils.isEmpty(cardNo)) {
                    ToastUtil.showToast(this, "请输入银行卡号", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                } else {
                    checkCard(cardNo);
                }
                break;
        }
    }

    private void checkCard(String cardNo) {
        progressDialog.show();
        final String token = sessionService.getToken();
        myAccountService.checkJdpayCardSupport("android", token, cardNo, "JDPAY",
                OnResult.on(this, new OnResult.Success<CheckCardSupportJdpayBean>() {
                    @Override
                    public void success(CheckCardSupportJdpayBean bean, Response response) {
                        if (bean != null && bean.error == null && bean.isSuccess()) {
                            jdpay(token);
                            return;
                        }
                        dismissProgress();
                        if (bean != null && bean.error != null) {
                            ErrorUtil.tokenOut(bean.error, AddJDPayCardActivity.this, sessionService);
                        } else if (bean != null) {
                            // The server's message says why the card was refused.
                            ToastUtil.showToast(AddJDPayCardActivity.this, bean.getMessage(), ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                        }
                    }
                }, failure));
    }

    private void jdpay(String token) {
        myAccountService.jdpay("android", token, recharge_amount, OnResult.on(this, new OnResult.Success<JDPayResultBean>() {
            @Override
            public void success(JDPayResultBean bean, Response response) {
                dismissProgress();
                if (bean != null && bean.getJdPayFormBean() != null) {
                    Intent intent = new Intent();
                    intent.setClass(AddJDPayCardActivity.this, JDPayWebViewActivity.class);
                    intent.putExtra("JDPAY_FORM", bean.getJdPayFormBean());
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.showToast(AddJDPayCardActivity.this, "请求数据失败", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                }
            }
        }, failure));
    }

    private final OnResult.Failure failure = new OnResult.Failure() {
        @Override
        public void failure(Context context, RetrofitError error) {
            dismissProgress();
            ToastUtil.showToast(AddJDPayCardActivity.this, "网络无法连接，请检查网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
        }
    };

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("AddJDPayCardActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AddJDPayCardActivity");
        MobclickAgent.onPause(this);
    }
}
