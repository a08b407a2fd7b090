/*
 * Shows a dialog-styled activity whose text comes from the launching intent. Both buttons close
 * it, and only confirm first posts an ObjectEvent on the bus it inherits. Page visits are reported
 * to Umeng under the name LoanPublishTipsDialog.
 */
package com.lanvevo.ui;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.bean.ObjectEvent;

/**
 * 发标提醒对话框：首页在前台时收到loan_publish推送，由JPushReceiver打开，显示推送内容
 * （"LOAN_PUBLISH_CONTENT"）。确定时发出refresh_index让首页重新加载项目，然后关闭。
 */
public class LoanPublishTipsDialog extends BaseActivity {

    @BindView(R.id.loan_publish_tips_content)
    TextView loan_publish_tips_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature to be called before any content is added, so it
        // must stay ahead of setContentView, or it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.loan_publish_tips_dialog);
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        // A missing extra yields null, which TextView displays as no text.
        loan_publish_tips_content.setText(getIntent().getStringExtra("LOAN_PUBLISH_CONTENT"));
    }

    @OnClick({R.id.loan_publish_tips_cancel, R.id.loan_publish_tips_confirm})
    void click(View view) {
        // Cancel skips the post and goes straight to finish.
        if (view.getId() == R.id.loan_publish_tips_confirm) {
            bus.post(new ObjectEvent("refresh_index", null));
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("LoanPublishTipsDialog");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LoanPublishTipsDialog");
        MobclickAgent.onPause(this);
    }
}
