/*
 * Displays a fixed instruction page. Once the layout is inflated and its TextViews are bound,
 * onCreate sets the title and two rule lines built from HTML, so that one phrase in each line
 * shows in black. The back button only finishes the activity, and onResume/onPause send matching
 * page-start and page-end MobclickAgent events under the same page name.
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

/**
 * 加息券使用说明
 */

public class CouponTicketInstructActivity extends BaseActivity  {


    @BindView(R.id.coupon_ticket_instruct_2) TextView offset_cash_instruct_2;//加息券使用说明2 使用规则
    @BindView(R.id.coupon_ticket_instruct_3) TextView offset_cash_instruct_3;//加息券使用说明3
    @BindView(R.id.current_activity_name) TextView current_activity_name;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_ticket_instruct_activity);
        // Binding has to follow setContentView, because the annotated fields are looked up in the
        // inflated layout; setting text before this would hit null fields.
        ButterKnife.bind(this);

        App.cmpt(this)
                .inject(this);

        current_activity_name.setText("使用说明");

        // Html.fromHtml turns the &nbsp entities into leading spaces for indentation and applies
        // the font colour to the middle phrase; numbering starts at 2 because only items 2 and 3
        // are set from code.
        offset_cash_instruct_2.setText(Html.fromHtml("&nbsp&nbsp&nbsp&nbsp&nbsp;2.每次<font color='black' >只限使用一张</font>加息券"));
        offset_cash_instruct_3.setText(Html.fromHtml("&nbsp&nbsp&nbsp&nbsp&nbsp;3.每张<font color='black' >加息券有单独使用规则</font>，请按加息券的使用规则进行使用"));

    }

    @OnClick(R.id.back)
    void backToLastActivity(View view){
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause so that the analytics
        // start and end events pair up.
        MobclickAgent.onPageStart("CouponTicketInstructActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CouponTicketInstructActivity");
        MobclickAgent.onPause(this);
    }
}
