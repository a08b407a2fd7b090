/*
 * Simpler add-card screen whose buttons only navigate. Back finishes, next opens
 * PayPasswordSettingActivity, and the bank field opens BankListActivity with no extras and no
 * result expected. Apart from the title text it reads no input and sends no request, and onResume
 * and onPause report the page and its time to MobclickAgent.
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

public class AddBankCardActivity extends BaseActivity {
  @BindView(R.id.current_activity_name)
  TextView current_activity_name;
  @BindView(R.id.own_which_bank)
  View own_which_bank;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.add_bank_card);
    ButterKnife.bind(this);
    App.cmpt(this).inject(this);
    current_activity_name.setText("添加银行卡");

    // The bank field is made clickable so that its taps reach the click handler.
    own_which_bank.setClickable(true);
  }

  @OnClick({ R.id.back, R.id.add_bank_card_next, R.id.own_which_bank }) void click(View v) {
    // A fresh intent is made for each click; ids outside the three cases start nothing.
    Intent intent = new Intent();
    switch (v.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.add_bank_card_next:
        intent.setClass(this, PayPasswordSettingActivity.class);
        startActivity(intent);
        break;
      case R.id.own_which_bank:
        intent.setClass(this, BankListActivity.class);
        startActivity(intent);
        break;
    }
  }

  @Override protected void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("AddBankCardActivity"); //统计页面
    MobclickAgent.onResume(this);          //统计时长
  }

  protected void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("AddBankCardActivity");
    MobclickAgent.onPause(this);
  }
}
