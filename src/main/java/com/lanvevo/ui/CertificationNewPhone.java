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

/**
 * 认证新手机号
 */
public class CertificationNewPhone extends BaseActivity {
    @BindView(R.id.current_activity_name)
    TextView current_activity_name;             //当前Activity的名字

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.certification_new_phone);
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        current_activity_name.setText("认证新手机号");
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
        MobclickAgent.onPageStart("CertificationNewPhone");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CertificationNewPhone");
        MobclickAgent.onPause(this);
    }
}
