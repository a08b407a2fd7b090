/*
 * Shows the user's tickets of one kind, chosen by the "CLICK_ID" intent extra, in three swipeable
 * tabs, and opens the matching instructions page from the title bar's right button. onCreate binds
 * views before running setup, because initData writes into the bound title views. initData reads
 * the ticket type first, so that frag() can stamp it into every tab's argument bundle before the
 * pager adapter receives the list. Analytics page timing starts in onResume and ends in onPause.
 */
package com.lanvevo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.adapter.RepresentCashPagerAdapter;
import com.lanvevo.app.App;
import com.lanvevo.fragment.RepresentCashFrag;
import com.lanvevo.fragment.RepresentCashOutDataFrag;
import com.lanvevo.fragment.RepresentCashUsedFrag;
import com.lanvevo.widgets.CategoryTabStrip;

import java.util.ArrayList;

/**
 * 我的抵现券/加息券：CLICK_ID为1时是抵现券，2时是加息券（即各Frag的TICKET_TYPE）。
 * 三个标签页：未使用（RepresentCashFrag）、已使用、已过期。右上角"使用说明"打开对应的说明页。
 */
public class RepresentCashActivity extends BaseActivity {

    @BindView(R.id.current_activity_name)
    TextView current_activity_name;
    @BindView(R.id.right_text_button)
    TextView right_text_button;
    @BindView(R.id.represent_cash_strip)
    CategoryTabStrip strip;
    @BindView(R.id.represent_cash_container)
    ViewPager represent_cash_container;

    /**
     * Read once in initData from the intent. Any value other than 2, including the default 1 used
     * when the extra is missing, selects the cash-offset title and instructions page. The raw
     * value still goes to the fragments, so an extra of 3 shows 抵现券 but passes TICKET_TYPE 3.
     */
    private int ticketType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.represent_cash_activity);
        // setContentView must come first so the ids exist, and binding must precede initData,
        // which dereferences the bound fields.
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        initData();
    }

    private void initData() {
        ticketType = getIntent().getIntExtra("CLICK_ID", 1);
        current_activity_name.setText(ticketType == 2 ? "加息券" : "抵现券");
        right_text_button.setText("使用说明");
        right_text_button.setVisibility(View.VISIBLE);

        ArrayList<Fragment> frags = new ArrayList<>();
        // frag() always installs a fresh Bundle, so getArguments() is non-null here. TYPE must be
        // added after frag(), because frag replaces the arguments, and only the unused tab
        // receives it.
        Fragment unused = frag(new RepresentCashFrag());
        unused.getArguments().putString("TYPE", "UNUSED");
        frags.add(unused);
        frags.add(frag(new RepresentCashUsedFrag()));
        frags.add(frag(new RepresentCashOutDataFrag()));
        // Titles are matched to fragments by position, so this order must track the frags list:
        // index 0 unused, 1 used, 2 expired.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("未使用");
        titles.add("已使用");
        titles.add("已过期");
        represent_cash_container.setAdapter(new RepresentCashPagerAdapter(getSupportFragmentManager(), titles, frags));
        strip.setViewPager(represent_cash_container, this);
    }

    /**
     * TICKET_TYPE：1抵现券，2加息券（RepresentCashFrag另有TYPE：请求券列表时的状态）
     */
    private Fragment frag(Fragment fragment) {
        Bundle bundle = new Bundle();
        // Relies on ticketType already being set, so frag() is only meaningful after the CLICK_ID
        // read in initData.
        bundle.putInt("TICKET_TYPE", ticketType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.back, R.id.right_text_button})
    void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_text_button:
                // Mirrors the title choice: 2 opens the coupon instructions, and every other value
                // opens the cash-offset instructions.
                startActivity(new Intent(this, ticketType == 2 ? CouponTicketInstructActivity.class : OffsetCashInstructActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page name is passed to onPageEnd in onPause, so the two calls pair into one
        // page session.
        MobclickAgent.onPageStart("RepresentCashActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RepresentCashActivity");
        MobclickAgent.onPause(this);
    }
}
