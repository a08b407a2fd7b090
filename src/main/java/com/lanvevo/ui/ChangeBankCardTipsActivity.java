/*
 * Static tips screen for changing a bank card. It sets its title in initData, closes when the back
 * view is tapped, and reports page start and end to analytics in onResume and onPause.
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

/**
 * 更换银行卡温馨提示
 */
public class ChangeBankCardTipsActivity extends BaseActivity {
    @BindView(R.id.current_activity_name)
    TextView current_activity_name;         //当前Activity名字

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_bank_card_tips_activity);
        // Binding comes before initData, which writes to the bound title view.
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        initData();
    }

    private void initData() {
        // Only the title is set here; the rest of the screen comes from the layout.
        current_activity_name.setText("温馨提示");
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
        // Paired with onPageEnd in onPause under the same page name so analytics can time the
        // visit.
        MobclickAgent.onPageStart("ChangeBankCardTipsActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ChangeBankCardTipsActivity");
        MobclickAgent.onPause(this);
    }
}
