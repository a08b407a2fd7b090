/*
 * Shows a fixed help page about offset-cash coupons. onCreate inflates the layout, binds the
 * views, injects dependencies, sets the title, and then fills three paragraphs with HTML-styled
 * rules rendered through Html.fromHtml. Tapping the back view closes the page. onResume and
 * onPause bracket the visible period with MobclickAgent page tracking.
 */
package com.lanvevo.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;

public class OffsetCashInstructActivity extends BaseActivity {
    @BindView(R.id.offset_cash_instruct_) TextView offset_cash_instruct_;
    @BindView(R.id.offset_cash_instruct_2) TextView offset_cash_instruct_2;
    @BindView(R.id.offset_cash_instruct_4) TextView offset_cash_instruct_4;
    @BindView(R.id.current_activity_name) TextView current_activity_name;
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offset_cash_instruct_activity);
        // Binding must come after setContentView, because the views it looks up exist only once
        // the layout has been inflated.
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        current_activity_name.setText("使用说明");
        String content = "&nbsp&nbsp&nbsp&nbsp&nbsp;2.抵现券和加息券<font color='black' >不可同时使用，每次限使用一张抵现券</font>";
        offset_cash_instruct_2.setText(Html.fromHtml(content));
        // This paragraph works an example: a 50-yuan coupon capped at 0.5% of the investment, used
        // on a 5000-yuan investment, gives 5000*0.5% = 25, so only 25 yuan takes effect.
        content = "&nbsp&nbsp&nbsp&nbsp&nbsp;如果您有一张面值50元，" +
                "<font color='black' >单次使用限额为投资金额0.5%的抵现券</font>，您投资5000元，" +
                "单次使用限额为5000*0.5%=25，生效金额为25元。";
        offset_cash_instruct_.setText(Html.fromHtml(content));
        content = "&nbsp&nbsp&nbsp&nbsp&nbsp;4.每张抵现券<font color='black' >仅可使用一次</font>，若单次投资内，抵现金额未全部使用，" +
                "<font color='black' >剩余金额无法返还</font>再次使用";
        offset_cash_instruct_4.setText(Html.fromHtml(content));
    }
    @OnClick(R.id.back)
    void backToLastActivity(View view){
        finish();
    }
    @Override protected void onResume() {
        super.onResume();
        // This page name must be the same string that onPause passes to onPageEnd, so that both
        // calls refer to one page.
        MobclickAgent.onPageStart("OffsetCashInstructActivity");
        MobclickAgent.onResume(this);
    }
    @Override protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OffsetCashInstructActivity");
        MobclickAgent.onPause(this);
    }
}
