/*
 * Shows why an investment failed and offers a dialog for calling customer service. onCreate binds
 * views, injects, runs initData and then setListener. initData reads the "ERROR" extra, which is
 * either a server error whose message is shown as is or a FormError whose name picks one of two
 * layouts and a failureReason code, and it builds the call dialog. setListener wires that dialog's
 * two buttons, and click uses failureReason to decide which bus event, if any, to post before
 * finishing.
 */
package com.lanvevo.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.bean.BaseResponseBean;
import com.lanvevo.bean.ErrorBean;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.service.pay.FormError;
import com.lanvevo.util.DialogUtil;

import java.io.Serializable;

/**
 * 投资失败
 */
public class InvestResultFailureActivity extends BaseActivity {

    @BindView(R.id.current_activity_name)
    TextView current_activity_name;
    @BindView(R.id.invest_failure_reason)
    TextView invest_failure_reason;
    @BindView(R.id.invest_failure_reason1)
    TextView invest_failure_reason1;
    @BindView(R.id.invest_failure_reason2)
    TextView invest_failure_reason2;
    @BindView(R.id.invest_failure_reason3)
    TextView invest_failure_reason3;
    @BindView(R.id.invest_failure__activity_pic)
    ImageView invest_failure__activity_pic;
    @BindView(R.id.service_phone_num)
    TextView service_phone_num;

    private String investAmount;
    /**
     * failureReason stays 0 when the extra is missing, is a server error, or is a FormError with
     * an unknown name, and in those cases back posts no event.
     */
    private int failureReason;

    /**
     * These codes are compared only in click, where they select the bus event for the back button.
     */
    private static final int FAILURE_REASON_NONE_LOANS = 1;//没有抢到
    private static final int FAILURE_REASON_UNINVEST_AMOUNT_NOT_ENOUGH = 2;//可投金额不足

    private BaseResponseBean.Error error;
    private ErrorBean errorBean;
    /**
     * Built in initData and used by the call listeners, click and onDestroy, all of which assume
     * it is non-null.
     */
    private Dialog dialog;
    private TextView cancel_a_call;
    private TextView make_a_call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invest_result_failure);
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        // initData must run before setListener, because cancel_a_call and make_a_call are assigned
        // only inside initData.
        initData();
        setListener();
    }

    private void initData() {
        current_activity_name.setText("投资结果");
        Intent intent = getIntent();
        // With no "ERROR" extra, only the dialog is prepared and the reason views keep their
        // layout defaults.
        Serializable error = intent.getSerializableExtra("ERROR");
        if (error != null) {
            if (error instanceof BaseResponseBean.Error) {
                BaseResponseBean.Error error1 = (BaseResponseBean.Error) error;
                // A server error only replaces the text of the first reason line; visibility and
                // the picture are left as the layout sets them.
                invest_failure_reason1.setText(error1.msg);
            } else if (error instanceof FormError) {
                FormError formError = (FormError) error;
                String name = formError.getName();
                // A sold-out project shows the header and one line, hides the other two lines and
                // switches the picture.
                if ("loan_amount_is_zero".equals(name)) {//已经抢光
                    failureReason = FAILURE_REASON_NONE_LOANS;
                    invest_failure_reason.setVisibility(View.VISIBLE);
                    invest_failure_reason1.setText("项目太抢手了，已经抢光");
                    invest_failure_reason1.setVisibility(View.VISIBLE);
                    invest_failure_reason2.setVisibility(View.GONE);
                    invest_failure_reason3.setVisibility(View.GONE);

                    invest_failure__activity_pic.setImageResource(R.mipmap.invest_result_failure_2);
                } else if ("loan_amount_not_enough".equals(name)) {
                    failureReason = FAILURE_REASON_UNINVEST_AMOUNT_NOT_ENOUGH;

                    // For this error the message carries the amount still open, so a message of
                    // "500" renders "项目当前可投金额" followed by "500元" in orange.
                    String investAmount = formError.getMsg();
                    String string = "项目当前可投金额" + "<font color='#FF8200'>" + investAmount + "元" + "</font>";
                    invest_failure_reason1.setText(Html.fromHtml(string));

                    invest_failure_reason2.setText(Html.fromHtml("小于您的投资金额"));

                    invest_failure_reason1.setVisibility(View.VISIBLE);
                    invest_failure_reason2.setVisibility(View.VISIBLE);
                    invest_failure_reason3.setVisibility(View.GONE);

                    invest_failure__activity_pic.setImageResource(R.mipmap.invest_result_failure_2);
                } else {
                    // Concatenating with "" turns a null message into the text "null" instead of
                    // failing.
                    Toast.makeText(this, "" + formError.getMsg(), Toast.LENGTH_LONG).show();
                }
            }
        }

        // The dialog layout is inflated with no parent, and its two buttons are looked up in that
        // inflated view rather than in the activity.
        View view = LayoutInflater.from(this).inflate(R.layout.make_service_call_layout, null);
        dialog = DialogUtil.getDialog(this, view);
        cancel_a_call = (TextView) view.findViewById(R.id.cancel_a_call);
        make_a_call = (TextView) view.findViewById(R.id.make_a_call);

        // make_a_phone_pic is already bound here because ButterKnife.bind runs before initData.
        make_a_phone_pic.setImageResource(R.mipmap.invest_failure_phone_pic);

    }

    private void setListener() {
        cancel_a_call.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 dialog.dismiss();
                                             }
                                         }
        );

        make_a_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in, and needs no call
                // permission.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-000-0000"));//拨号：
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    @BindView(R.id.right_image_button)
    ImageView make_a_phone_pic;

    /**
     * The phone number text and the right header icon both open the same call dialog.
     */
    @OnClick({R.id.invest_failure_activity_confirm_button, R.id.service_phone_num, R.id.back,R.id.right_image_button})
    void click(View view) {
        switch (view.getId()) {
            case R.id.service_phone_num:
                dialog.show();
                break;

            case R.id.right_image_button:
                dialog.show();
                break;

            case R.id.back:
                // Back posts "BACK" when the available amount was too small,
                // "INVEST_ACTIVITY_INVEST_FAILURE" when the project sold out, and nothing for any
                // other reason.
                if (failureReason == FAILURE_REASON_UNINVEST_AMOUNT_NOT_ENOUGH) {//可投金额不足
                    bus.post(new ObjectEvent("BACK", null));
                } else if (failureReason == FAILURE_REASON_NONE_LOANS) {//已经抢光
                    bus.post(new ObjectEvent("INVEST_ACTIVITY_INVEST_FAILURE", null));
                }
                finish();
                break;

            case R.id.invest_failure_activity_confirm_button:
                // The confirm button posts the failure event whatever the reason, unlike back.
                bus.post(new ObjectEvent("INVEST_ACTIVITY_INVEST_FAILURE", null));
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("InvestResultFailureActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("InvestResultFailureActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed first.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
