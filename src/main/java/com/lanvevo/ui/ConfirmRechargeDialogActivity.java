/*
 * Shows a dialog-style screen that asks for a password to confirm a recharge of the amount passed
 * in INVEST_AMOUNT. It reports the result on the event bus: RECHARGE_CANCEL on cancel, and
 * RECHARGE_PASSWORD with the password on a valid confirm, each followed by finish. The
 * forgot-password link opens SafetyVerifyActivity and leaves this dialog open. Focus and the
 * keyboard follow the same 500 ms delayed pop-up as the investment confirmation dialog.
 */
package com.lanvevo.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.service.InvestService;
import com.lanvevo.util.DisplayUtil;
import com.lanvevo.util.NetWorkUtil;
import com.lanvevo.util.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class ConfirmRechargeDialogActivity extends BaseActivity{
    @BindView(R.id.invest_amount_to_show)
    TextView invest_amount_to_show;

    @BindView(R.id.recharge_password)
    EditText recharge_password;
    private InputMethodManager imm;

    @Inject
    InvestService investService;

    /**
     * Inline hint, made visible when the password is empty and set back to INVISIBLE once a valid
     * password is accepted.
     */
    @BindView(R.id.recharge_password_tips)
    TextView recharge_password_tips;


    /**
     * The no-title request must come before setContentView, and binding and injection must come
     * before initData uses the views.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.confirm_recharge_dialog);
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        initData();
    }

    private void initData() {
        Intent start = getIntent();
        String rechargeAmount = start.getStringExtra("INVEST_AMOUNT");
        // A null or empty extra leaves the layout's default text unchanged.
        if (rechargeAmount != null && !"".equals(rechargeAmount)) {
            invest_amount_to_show.setText(rechargeAmount);
        }

        recharge_password.requestFocus();
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                imm.showSoftInput(recharge_password, 0);
            }
        }, 500);
    }

    @OnClick({R.id.cancel_invest_button, R.id.confirm_invest_button, R.id.recharge_password_dialog_forget_password})
    void click(View view) {
        ObjectEvent objectEvent;
        switch (view.getId()) {
            // Cancel posts RECHARGE_CANCEL with no payload and closes at once, without the
            // double-click check used by confirm.
            case R.id.cancel_invest_button:
                objectEvent = new ObjectEvent("RECHARGE_CANCEL", null);
                bus.post(objectEvent);
                finish();
                break;
            case R.id.confirm_invest_button:
                if (DisplayUtil.isFastDoubleClick()) { // 防止用户频繁点击
                    return;
                }
                // 判断网络是否连接
                if (!NetWorkUtil.isNetOn(this)) {
                    ToastUtil.showToast(this, "网络无法连接",
                            ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC,
                            ToastUtil.Duration.LONG);
                    return ;
                }

                String password = recharge_password.getText().toString().trim();

                // An empty password shows the inline tip rather than a toast. A length outside
                // 6..16 gets a toast instead, so a 17-character password is refused with the
                // dialog kept open.
                if (TextUtils.isEmpty(password)) {
                    recharge_password_tips.setVisibility(View.VISIBLE);
                    return;
                }

                if (password.length() < 6 || password.length() > 16) {
                    ToastUtil.showToast(this, "请输入正确的密码",
                            ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC,
                            ToastUtil.Duration.LONG);
                    return;
                }
                recharge_password_tips.setVisibility(View.INVISIBLE);

                // The password leaves through the bus payload; this screen makes no recharge
                // request itself.
                objectEvent = new ObjectEvent("RECHARGE_PASSWORD", password);
                bus.post(objectEvent);
                finish();
                break;
            // Password recovery opens on top, and this dialog stays underneath.
            case R.id.recharge_password_dialog_forget_password:
                Intent intent = new Intent();
                intent.setClass(this, SafetyVerifyActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ConfirmRechargeDialogActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ConfirmRechargeDialogActivity");
        MobclickAgent.onPause(this);
    }
}
