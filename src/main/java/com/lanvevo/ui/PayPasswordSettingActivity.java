/*
 * Shows a screen titled for setting a payment password, with only a back action. onCreate inflates
 * the layout, binds the views, injects dependencies and sets the title. onResume and onPause
 * report page visits to MobclickAgent under one shared page name.
 */
package com.lanvevo.ui;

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

public class PayPasswordSettingActivity extends BaseActivity {
    @BindView(R.id.current_activity_name)
    TextView current_activity_name;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_password_setting_activity);
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        current_activity_name.setText("设置支付密码");
    }

    /**
     * Every click routed here closes the screen, whatever view was tapped.
     */
    @OnClick(R.id.back) void click(View view){
        finish();
    }
    @Override protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PayPasswordSettingActivity");
        MobclickAgent.onResume(this);
    }
    @Override protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PayPasswordSettingActivity");
        MobclickAgent.onPause(this);
    }
}
