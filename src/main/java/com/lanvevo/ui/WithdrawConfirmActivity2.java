/*
 * Confirms a withdrawal of the amount passed in the intent. Tapping get-code starts a 60-second
 * countdown and asks PayService for a withdrawal form. When that form arrives it is kept in
 * asyncForm, and the confirm button submits it with the pay password and code. The signed result
 * then goes to investService.mobileApi, whose reply reaches onResult or onFailure; these decide
 * whether the kept form may be reused. A subclass changes the screen and the request through
 * layout() and form(), and can override click() to add checks before delegating here.
 */
package com.lanvevo.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.bean.MobileAPIResponseBean;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.bean.WithdrawResultBean;
import com.lanvevo.domain.User;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.InvestService;
import com.lanvevo.service.PayService;
import com.lanvevo.service.SessionService;
import com.lanvevo.service.pay.AsyncForm;
import com.lanvevo.util.DialogUtil;
import com.lanvevo.util.DisplayUtil;
import com.lanvevo.util.ToastUtil;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 提现确认（平台未保存银行卡时，由WithdrawActivity打开，金额为"WITHDRAW_AMOUNT"）：
 * 获取验证码即申请提现表单（PayService.withdraw），再用支付密码和验证码提交，结果经
 * investService.mobileApi回传。成功时发出WITHDRAW_SUCCESS，打开提现状态页并关闭。
 * 绑卡并提现（WithdrawConfirmBindCardActivity）同此，只是布局和表单不同。
 */
public class WithdrawConfirmActivity2 extends BaseActivity {
    @Inject
    SessionService sessionService;
    @Inject
    InvestService investService;

    @BindView(R.id.current_activity_name)
    TextView current_activity_name;
    @BindView(R.id.withdraw_amount)
    TextView withdrawAmount;
    @BindView(R.id.withdraw_pay_password)
    EditText withdrawPayPassword;
    @BindView(R.id.withdraw_auth_code)
    EditText withdrawAuthCode;
    @BindView(R.id.withdraw_get_auth_code)
    TextView withdrawGetAuthCode;

    /**
     * Session token read once in onCreate, after injection, and reused for every mobileApi call
     * from this screen.
     */
    private String token;
    /**
     * Amount string sent to the pay form; it is taken from the formatted label, so it carries the
     * label's precision.
     */
    String withdraw_amount;
    /**
     * Form returned by the last successful code request. It is null until then, and a failed
     * submit sets it back to null so the user must request a new code.
     */
    private AsyncForm asyncForm;
    private Dialog progressDialog;
    /**
     * True from the moment a code is requested until the countdown ends or the request fails;
     * while set, further code requests are ignored.
     */
    private boolean counting;
    /**
     * Counts down 60 s in 1 s ticks; for example, 42300 ms left shows 重新获取(42) because the integer
     * division truncates.
     */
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
        // layout() is virtual, so a subclass's layout is set here before binding, and every view
        // the binding needs must exist in it.
        setContentView(layout());
        // Binding must follow setContentView, and injection must come before the token read below.
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        token = sessionService.getToken();
        current_activity_name.setText("提现确认");
        // A missing extra gives 0, which is formatted and submitted like any other amount.
        withdrawAmount.setText(DisplayUtil.getAssetTotalAmount(getIntent().getDoubleExtra("WITHDRAW_AMOUNT", 0)));
        // "1,234.50" 提交为 "1234.50"
        withdraw_amount = withdrawAmount.getText().toString().replace(",", "");
        progressDialog = DialogUtil.getLoginDialog(this, LayoutInflater.from(this).inflate(R.layout.dialog_content_view, null));
    }

    /**
     * Overridden by the bind-card subclass to supply its own layout.
     */
    int layout() {
        return R.layout.withdraw_confirm_activity2;
    }

    /** 申请提现表单，成功即发出验证码 */
    AsyncForm form(PayService payService) {
        return payService.withdraw(withdraw_amount);
    }

    @OnClick({R.id.back, R.id.withdraw_get_auth_code, R.id.withdraw_confirm_button})
    void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.withdraw_get_auth_code:
                // Ignores taps while a countdown is running or when
                // DisplayUtil.isFastDoubleClick() reports a repeat tap.
                if (counting || DisplayUtil.isFastDoubleClick()) {
                    return;
                }
                // The flag and timer are set before the request, so a second tap while the request
                // is pending is already ignored.
                counting = true;
                timer.start();
                // A new PayService is built for each request from the two configured URLs and the
                // session.
                PayService payService = new PayService(getString(R.string.UMBPAY_URL1), getString(R.string.UMBPAY_URL2), sessionService);
                // Both callbacks post to the UI thread before touching fields or views; on success
                // the form is stored for the confirm button.
                form(payService).then(form -> runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        asyncForm = form;
                        User user = sessionService.getUser();
                        // With no user in the session, the message ends with an empty phone.
                        toast("验证码已经发送到手机 " + (user == null ? "" : user.getMask_secure_phone()));
                    }
                }), formError -> runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // cancel() stops the ticks, and onFinish() is called by hand to clear
                        // counting and restore the label at once, so the user can retry
                        // immediately.
                        timer.cancel();
                        timer.onFinish();
                        toast(formError.getMsg());
                    }
                }));
                break;
            case R.id.withdraw_confirm_button:
                // Checks run in order: password, code, a stored form, then the double-tap filter.
                // Only the first failing check shows a toast.
                String payPassword = withdrawPayPassword.getText().toString().trim();
                String authCode = withdrawAuthCode.getText().toString().trim();
                if (TextUtils.isEmpty(payPassword)) {
                    toast("请输入密码");
                } else if (TextUtils.isEmpty(authCode)) {
                    toast("请输入验证码");
                } else if (asyncForm == null) {
                    toast("请重新获取验证码");
                } else if (!DisplayUtil.isFastDoubleClick()) {
                    // The dialog stays up until onResult, onFailure or the submit error handler
                    // dismisses it.
                    progressDialog.show();
                    // Submitting the form yields signed XML and a MAC, which are posted with the
                    // token; mobileApi replies to onResult or onFailure.
                    asyncForm.submit(payPassword, authCode).then(result ->
                            investService.mobileApi("android", token, result.xml, result.mac, OnResult.on(this, this::onResult, this::onFailure)),
                            submitError -> runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                    toast("提现申请失败");
                                }
                            }));
                }
                break;
        }
    }

    private void onResult(MobileAPIResponseBean bean, Response response) {
        progressDialog.dismiss();
        if (bean.getAccepted()) {
            Gson gson = new Gson();
            // bean.getData() is serialized back to JSON and parsed as WithdrawResultBean, turning
            // the generic data into typed fields; a null result gives status id 0.
            WithdrawResultBean result = gson.fromJson(gson.toJson(bean.getData()), WithdrawResultBean.class);
            toast("提现申请成功");
            // On success the order is: notify bus, open WithdrawStatusActivity with the journal
            // id, then finish, so back does not return to this screen.
            bus.post(new ObjectEvent("WITHDRAW_SUCCESS", null));
            Intent intent = new Intent(this, WithdrawStatusActivity.class);
            intent.putExtra("WITHDRAW_STATUS_ID", result == null ? 0 : result.getJournal_id());
            startActivity(intent);
            finish();
        } else if ("EME0000022".equals(bean.getRet_code()) || "ECF1000004".equals(bean.getRet_code())) {
            // 密码错误：同一个验证码可以再试
            toast("密码错误");
        } else {
            // Any other refusal discards the form, so the next confirm asks for a new code.
            // bean.error may be null, which gives a bare failure message.
            asyncForm = null;
            toast("提现申请失败:" + (bean.error == null ? "" : bean.error.msg));
        }
    }

    private void onFailure(Context context, RetrofitError error) {
        progressDialog.dismiss();
        // A transport failure also discards the form, so confirming again requires a fresh code.
        asyncForm = null;
        toast("提现申请失败");
    }

    /**
     * All messages use the single-line, long-duration toast layout.
     */
    void toast(String msg) {
        ToastUtil.showToast(this, msg, ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no tick updates withdrawGetAuthCode after the activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page stats use the runtime class name, so the bind-card subclass is reported under its
        // own name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }
}
