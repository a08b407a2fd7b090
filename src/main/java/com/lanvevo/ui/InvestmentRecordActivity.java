/*
 * Shows the investment record screen as a two-page ViewPager with a CategoryTabStrip above it,
 * both filled in by initData after the views are bound. initData builds the page titles, hands
 * them to InvestmentRecordPagerAdapter, links the strip to the pager, stretches the tabs to equal
 * widths and picks a starting page from the FROM_WHERE extra. Only the back button is handled, and
 * the lifecycle callbacks report resume and pause to analytics.
 */
package com.lanvevo.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.adapter.InvestmentRecordPagerAdapter;
import com.lanvevo.app.App;
import com.lanvevo.widgets.CategoryTabStrip;

import java.util.ArrayList;

public class InvestmentRecordActivity extends BaseActivity {

    @BindView(R.id.current_activity_name)
    TextView current_activity_name;

    @BindView(R.id.investment_record_project_container)
    ViewPager investment_record_project_container;

    @BindView(R.id.investment_record_category_strip)
    CategoryTabStrip strip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.investment_record_activity);
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        initData();
    }

    void initData() {
        current_activity_name.setText("投资记录");
        String from_where = getIntent().getStringExtra("FROM_WHERE");
        ArrayList<String> PagerTitles = new ArrayList<>();
        String fix = "      ";
        PagerTitles.add(fix + "持有项目" + fix);
        PagerTitles.add(fix + "已还款项目" + fix);
        InvestmentRecordPagerAdapter investmentRecordPagerAdapter = new InvestmentRecordPagerAdapter(getSupportFragmentManager(), PagerTitles);
        investment_record_project_container.setAdapter(investmentRecordPagerAdapter);
        strip.setViewPager(investment_record_project_container, this);
        //设置tab项 Layout，各项等分宽度
        LinearLayout viewGruop = (LinearLayout) strip.getChildAt(0);
        int tabCount = viewGruop.getChildCount();
        for(int i = 0; i < tabCount; i++) {
            LinearLayout view = (LinearLayout) viewGruop.getChildAt(i);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            view.setLayoutParams(lp);
        }
        // MSGLISTINFOACTIVITY selects the first page and MSGLISTINFOACTIVITY_AUTO the second. A
        // null or any other value makes no call, so the pager stays on the page it already shows.
        if("MSGLISTINFOACTIVITY".equals(from_where)) {
            investment_record_project_container.setCurrentItem(0);
        } else if("MSGLISTINFOACTIVITY_AUTO".equals(from_where)) {
            investment_record_project_container.setCurrentItem(1);
        }
    }

    @OnClick(R.id.back)
    void backToLastActivity(View view) {
        // Only the back view is bound to this method, so the default branch does nothing.
        int id = view.getId();
        switch (id) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
