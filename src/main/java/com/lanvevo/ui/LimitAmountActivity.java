/*
 * Shows the bank card limit screen. onCreate binds the views, injects dependencies, then runs
 * initData, which sets the title, gives the ViewPager a two-page adapter and hooks the
 * CategoryTabStrip to the pager. The back view closes the activity, and page visits and
 * resume/pause are reported to Umeng analytics under the page name LimitAmountActivity.
 */
package com.lanvevo.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.fragment.JDRechargeLimitFrag;
import com.lanvevo.fragment.UmbpayRechargeLimitFrag;
import com.lanvevo.widgets.CategoryTabStrip;

/**
 * 银行卡限额说明：两个标签页，京东支付（JDRechargeLimitFrag）和宝易互通（UmbpayRechargeLimitFrag）。
 * 从添加宝易互通银行卡页面（FROM_WHERE为AddByhtPayCardActivity）打开时先显示宝易互通。
 */
public class LimitAmountActivity extends BaseActivity {

    @BindView(R.id.current_activity_name)
    TextView current_activity_name;
    @BindView(R.id.limit_amount_strip)
    CategoryTabStrip strip;
    @BindView(R.id.limit_amount_container)
    ViewPager limit_amount_container;

    /**
     * The adapter position indexes this array, and its length fixes the page count at two; getItem
     * returns UmbpayRechargeLimitFrag for every position except 0, so a third title would get that
     * fragment too.
     */
    private static final String[] TITLES = {"京东支付", "宝易互通"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.limit_amount_activity);
        // Binding must come before initData, because initData uses current_activity_name, strip
        // and limit_amount_container, which stay null until ButterKnife assigns them.
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        initData();
    }

    private void initData() {
        current_activity_name.setText("银行卡限额");
        limit_amount_container.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter keeps fragments it has already created in the fragment
                // manager and calls getItem only for a page that has none yet.
                return position == 0 ? new JDRechargeLimitFrag() : new UmbpayRechargeLimitFrag();
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        strip.setViewPager(limit_amount_container, this);
        // Calling equals on the literal means a missing extra (null from getStringExtra) does not
        // throw; any other value leaves page 0 selected.
        if ("AddByhtPayCardActivity".equals(getIntent().getStringExtra("FROM_WHERE"))) {
            limit_amount_container.setCurrentItem(1);
        }
    }

    @OnClick(R.id.back)
    void click(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng pairs onPageStart with onPageEnd by name, so the string here must match the one in
        // onPause.
        MobclickAgent.onPageStart("LimitAmountActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LimitAmountActivity");
        MobclickAgent.onPause(this);
    }
}
