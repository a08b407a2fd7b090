/*
 * Shows the result of an investment described by the launching Intent: onCreate binds the layout's
 * views, runs injection and fills the views from the Intent's extras. The back button and the main
 * button each post an ObjectEvent with its own key and then close the screen. onResume and onPause
 * report page timing to Umeng analytics.
 */
package com.lanvevo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.bean.MyExperienceInvestResponseBean;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.util.DisplayUtil;

public class MyExperienceInvestSuccessActivity extends BaseActivity {

    @BindView(R.id.current_activity_name)
    TextView currentActivityName;
    @BindView(R.id.back)
    LinearLayout allProjcetsBack;
    @BindView(R.id.experience_invest_success_button)
    Button experienceInvestSuccessButton;
    @BindView(R.id.experience_invest_success_invest_period)
    TextView experienceInvestSuccessInvestPeriod;
    @BindView(R.id.experience_invest_success_invest_amount)
    TextView experienceInvestSuccessInvestAmount;
    @BindView(R.id.experience_invest_success_invest_yield)
    TextView experienceInvestSuccessInvestYield;
    @BindView(R.id.experience_invest_success_invest_pay_back)
    TextView experienceInvestSuccessInvestPayBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it, and
        // initData runs last because it writes into the bound views.
        setContentView(R.layout.experience_invest_success);
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        initData();
    }

    /**
     * Fills the title and the four result fields. Every comma is stripped from the formatted
     * amount before the unit is appended, while the expected interest keeps the formatter's output
     * as it is.
     */
    private void initData() {
        currentActivityName.setText("投资结果");
        Intent intent = getIntent();
        // A missing DAYS_OF_LOAN extra falls back to 0, so the period then shows 0 days; a value
        // of 30 shows as 30 days.
        int days_of_loan = intent.getIntExtra("DAYS_OF_LOAN", 0);
        // The caller must put a MyExperienceInvestResponseBean under EXPERIENCE_INVEST_RESULT,
        // because its amount, interest and repay time are read from it directly below.
        MyExperienceInvestResponseBean myExperienceInvestResponseBean = (MyExperienceInvestResponseBean) intent.getSerializableExtra("EXPERIENCE_INVEST_RESULT");

        //投资期限
        experienceInvestSuccessInvestPeriod.setText(days_of_loan + "天");
        //投资金额
        experienceInvestSuccessInvestAmount.setText(DisplayUtil.getAssetTotalAmount(myExperienceInvestResponseBean.getAmount()).replace(",", "") + "元");
        //预期收益
        experienceInvestSuccessInvestYield.setText(DisplayUtil.getAssetTotalAmount(myExperienceInvestResponseBean.getInterest()) + "元");
        //到账时间
        experienceInvestSuccessInvestPayBack.setText(myExperienceInvestResponseBean.getRepay_time());
    }

    @OnClick({R.id.back, R.id.experience_invest_success_button})
    void click(View v) {
        // Both buttons finish the screen. They differ only in the event key posted on the base
        // class's bus: REFRESH_MY_EXPERIENCE for back and EXPERIENCE_INVEST_SUCCESS_OTHER_LOAN for
        // the main button.
        switch (v.getId()) {
            case R.id.back:
                bus.post(new ObjectEvent("REFRESH_MY_EXPERIENCE", null));
                finish();
                break;
            case R.id.experience_invest_success_button:
                bus.post(new ObjectEvent("EXPERIENCE_INVEST_SUCCESS_OTHER_LOAN", null));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name passed here must match the one in onPause so that Umeng can pair the start
        // and the end of each page view.
        MobclickAgent.onPageStart("MyExperienceInvestSuccessActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyExperienceInvestSuccessActivity");
        MobclickAgent.onPause(this);
    }
}
