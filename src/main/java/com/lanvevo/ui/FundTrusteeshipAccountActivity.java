/*
 * Shows the user's bank depository account as read-only text. onCreate sets the layout, binds
 * views, injects dependencies and then fills two disabled EditTexts with the masked name and
 * masked ID number of the User passed in the "USER" extra. Tapping back finishes the screen, and
 * onResume and onPause report page start and end to the analytics agent.
 */
package com.lanvevo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.domain.User;

public class FundTrusteeshipAccountActivity extends BaseActivity {

    /**
     * 顶部导航
     */
    @BindView(R.id.back)
    LinearLayout allProjcetsBack;
    @BindView(R.id.current_activity_name)
    TextView currentActivityName;

    @BindView(R.id.fund_trusteeship_account_name)
    EditText fundTrusteeshipAccountName;
    @BindView(R.id.fund_trusteeship_account_id_card)
    EditText fundTrusteeshipAccountIdCard;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fund_trusteeship_account_activity);
        // Binding must follow setContentView, because the views are looked up in the content just
        // set.
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        initData();
    }

    private void initData(){
        currentActivityName.setText("银行存管账户");

        Intent intent = getIntent();
        // The launching Intent must carry a User under "USER"; its masked values are shown exactly
        // as given.
        User user = (User) intent.getSerializableExtra("USER");

        fundTrusteeshipAccountName.setText(user.getMask_idcard_name());
        fundTrusteeshipAccountIdCard.setText(user.getMask_idcard_number());

        // Disabled so the fields only display the values and cannot be edited.
        fundTrusteeshipAccountName.setEnabled(false);
        fundTrusteeshipAccountIdCard.setEnabled(false);
    }



    @OnClick({R.id.back})
    void click(View v) {
        switch (v.getId()) {
            case R.id.back: // 返回
                finish();
                break;

            default:
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page name must match the one in onPause so start and end pair up.
        MobclickAgent.onPageStart("FundTrusteeshipAccountActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FundTrusteeshipAccountActivity");
        MobclickAgent.onPause(this);
    }
}
