/*
 * Confirms a successful registration and offers to continue to account opening. initData hides the
 * register link, sets the title, and reads the experience-fund amount from the private "lanvevo"
 * preferences under EXPERIENCE_AMOUNT. It shows that amount in red via Html.fromHtml. A single
 * click handler serves the cancel view, which only closes the page, and the result button, which
 * starts FundTrusAccountOpen with a FROM_WHERE extra and then closes. onDestroy sets an exit
 * animation.
 */
package com.lanvevo.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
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

public class OpenFundAccountActivity extends BaseActivity {

    @BindView(R.id.login_page_register)TextView login_page_register;
    @BindView(R.id.login_page_title)TextView current_activit_name;
    @BindView(R.id.register_success_content)LinearLayout registerSuccessContent;
    @BindView(R.id.register_result_activity_button)Button register_result_activity_button;
    @BindView(R.id.register_success_experience_fund)TextView register_success_experience_fund;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open_fund_trusteeship_account);
        ButterKnife.bind(this);
        // initData runs after bind and inject, so the bound views it writes to are already set.
        App.cmpt(this).inject(this);
        initData();
    }

    private void initData() {
        login_page_register.setVisibility(View.GONE);
        current_activit_name.setText("注册成功");
        String experienceAccount;
        SharedPreferences sp = getSharedPreferences("lanvevo", Context.MODE_PRIVATE);
        // If the key was never stored, the empty default is concatenated, so no amount appears in
        // the sentence.
        experienceAccount = sp.getString("EXPERIENCE_AMOUNT", "");
        String testGold = "即得<font color = '#FF6C68'>"+experienceAccount+"元</font>体验金，" +
                "收益全归你";
        register_success_experience_fund.setText(Html.fromHtml(testGold));
    }

    @OnClick({R.id.login_page_cancel,R.id.register_result_activity_button})
    void click(View view){
        switch (view.getId()){
            case R.id.login_page_cancel:
                finish();
                break;
            case R.id.register_result_activity_button:
                Intent intent = new Intent();
                intent.setClass(this,FundTrusAccountOpen.class);
                intent.putExtra("FROM_WHERE","RegisterSuccess");
                startActivity(intent);
                // Calling finish after startActivity removes this page from the back stack, so
                // pressing back on the next screen does not return here.
                finish();
                break;
        }
    }
    @Override protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; it requests no enter animation and login_activity_out as the
        // exit animation.
        overridePendingTransition(0,R.anim.login_activity_out);
    }
    @Override protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("OpenFundAccountActivity");
        MobclickAgent.onResume(this);
    }
    @Override protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OpenFundAccountActivity");
        MobclickAgent.onPause(this);
    }
}
