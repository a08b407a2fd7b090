/*
 * Shows an already-verified phone number in a read-only field, taken from the launching Intent's
 * MASK_PHONE_NUM extra, and lets the back view close the screen. Views are bound and dependencies
 * injected before initData fills the field. onResume and onPause report the page to analytics in
 * pairs.
 */
package com.lanvevo.ui;

import android.content.Intent;
import android.os.Bundle;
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

/**
 * 已认证手机号
 */
public class CertificationPhoneActivity extends BaseActivity {
    @BindView(R.id.current_activity_name)
    TextView current_activity_name;             //当前Activity的名字

    @BindView(R.id.certification_phone_num)
    EditText certificationPhoneNum;             //认证手机号码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.certification_phone_activity);
        ButterKnife.bind(this);
        // Injection runs after binding and before initData.
        App.cmpt(this).inject(this);
        initData();
    }

    private void initData() {
        current_activity_name.setText("认证手机号");
        Intent intent = getIntent();
        // If the extra is absent, getStringExtra returns null and the field shows empty text.
        certificationPhoneNum.setText(intent.getStringExtra("MASK_PHONE_NUM"));
        // Disabled so the user can see the number but not edit it.
        certificationPhoneNum.setEnabled(false);
    }

    @OnClick({R.id.back})
    void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one used with onPageEnd in onPause.
        MobclickAgent.onPageStart("CertificationPhoneActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CertificationPhoneActivity");
        MobclickAgent.onPause(this);
    }
}
