/*
 * Help screen for the bank card page. It sets its title, opens LimitAmountActivity when the limit
 * entry is tapped, and closes itself on back. Its page name is tracked for analytics between
 * resume and pause.
 */
package com.lanvevo.ui;

import android.content.Intent;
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

/** 我的银行卡帮助（限额说明） */
public class MyBankCardHelpActivity extends BaseActivity {

    @BindView(R.id.current_activity_name)
    TextView current_activity_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_bank_card_help);

        ButterKnife.bind(this);
        // Injection runs even though this screen declares no injected fields of its own.
        App.cmpt(this).inject(this);

        initData();
    }

    private void initData() {
        // The title text means "Help".
        current_activity_name.setText("帮助");
    }

    /**
     * Both bound views share this handler, chosen by view id.
     */
    @OnClick({R.id.back, R.id.bank_limit})
    void click(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bank_limit: //银行卡限额说明
                intent = new Intent();
                intent.setClass(MyBankCardHelpActivity.this, LimitAmountActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracking here is paired with onPause under the same page name.
        MobclickAgent.onPageStart("MyBankCardHelpActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyBankCardHelpActivity");
        MobclickAgent.onPause(this);
    }
}
