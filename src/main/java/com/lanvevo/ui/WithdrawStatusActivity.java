/*
 * Shows one withdrawal's details. onCreate takes the id from the intent, using 0 when it is
 * absent, and getWithdrawStatus asks myAccountService for that record with the session token. A
 * reply carrying an error object is handed to ErrorUtil.tokenOut. A reply with a record is
 * rendered by show(), and a reply with neither leaves the screen unfilled. A transport failure
 * shows a network toast, and statusText turns the server's status codes into labels.
 */
package com.lanvevo.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.bean.WithdrawStatusBean;
import com.lanvevo.bean.WithdrawStatusResultBean;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.SessionService;
import com.lanvevo.util.DisplayUtil;
import com.lanvevo.util.ErrorUtil;
import com.lanvevo.util.ToastUtil;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 提现状态：按"WITHDRAW_STATUS_ID"（提现确认页的journal_id或交易明细里提现的id）
 * 请求 /account/withdraw/status，显示金额、手续费、银行卡、申请和到账时间及状态。
 */
public class WithdrawStatusActivity extends BaseActivity {

    @Inject
    MyAccountService myAccountService;
    @Inject
    SessionService sessionService;

    @BindView(R.id.current_activity_name)
    TextView current_activity_name;
    @BindView(R.id.withdraw_status_text)
    TextView withdraw_status_text;
    @BindView(R.id.withdraw_status_amount)
    TextView withdraw_status_amount;
    @BindView(R.id.withdraw_status_fee)
    TextView withdraw_status_fee;
    @BindView(R.id.withdraw_status_bank_card)
    TextView withdraw_status_bank_card;
    @BindView(R.id.withdraw_status_create_time)
    TextView withdraw_status_create_time;
    @BindView(R.id.withdraw_status_finish_time)
    TextView withdraw_status_finish_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withdraw_status_activity);
        ButterKnife.bind(this);
        // Injection must come before the request below, which needs both services.
        App.cmpt(this).inject(this);
        current_activity_name.setText("提现详情");
        getWithdrawStatus(getIntent().getLongExtra("WITHDRAW_STATUS_ID", 0));
    }

    private void getWithdrawStatus(long id) {
        // The token is read from the session at request time.
        myAccountService.getWithdrawStatus("android", sessionService.getToken(), id, OnResult.on(this, new OnResult.Success<WithdrawStatusResultBean>() {
            @Override
            public void success(WithdrawStatusResultBean bean, Response response) {
                // An error takes precedence over any record in the same reply.
                if (bean.error != null) {
                    ErrorUtil.tokenOut(bean.error, WithdrawStatusActivity.this, sessionService);
                } else if (bean.getRecord() != null) {
                    show(bean.getRecord());
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {
                ToastUtil.showToast(WithdrawStatusActivity.this, "网络无法连接，请检查网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
            }
        }));
    }

    private void show(WithdrawStatusBean record) {
        withdraw_status_text.setText(statusText(record.getStatus()));
        // Amount and fee share the asset formatter and get a 元 suffix.
        withdraw_status_amount.setText(DisplayUtil.getAssetTotalAmount(record.getAmount()) + "元");
        withdraw_status_fee.setText(DisplayUtil.getAssetTotalAmount(record.getFee()) + "元");
        // The bank name gets a trailing space only when present: a null name with mask ****1234
        // shows just ****1234, and when both are null the text is empty.
        withdraw_status_bank_card.setText((record.getBankname() == null ? "" : record.getBankname() + " ")
                + (record.getMask_cardno() == null ? "" : record.getMask_cardno()));
        withdraw_status_create_time.setText(record.getCreate_time());
        // A null finish time shows -- instead.
        withdraw_status_finish_time.setText(record.getFinish_time() == null ? "--" : record.getFinish_time());
    }

    /**
     * 例如 PROCESSING 为"处理中"；不认识的状态原样显示
     */
    static String statusText(String status) {
        // Each comparison starts from the constant, so a null status skips every branch and is
        // returned as null.
        if ("SUCCESS".equals(status)) {
            return "提现成功";
        } else if ("PROCESSING".equals(status) || "CREATED".equals(status)) {
            return "处理中";
        } else if ("FAILED".equals(status) || "FAILURE".equals(status)) {
            return "提现失败";
        }
        return status;
    }

    @OnClick(R.id.back)
    void click(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page stats here use a fixed name rather than the class name.
        MobclickAgent.onPageStart("WithdrawStatusActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("WithdrawStatusActivity");
        MobclickAgent.onPause(this);
    }
}
