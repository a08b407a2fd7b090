/*
 * Lets the user pick an investment ticket from two tabs, a reward list and a coupon list. Both
 * fragments receive the same argument bundle, copied from this activity's intent. The current pick
 * is held in type and obj through the public setters. The confirm button returns that pick with
 * result code 4002, or else echoes back a ticket the caller passed in, or else asks the user to
 * choose. The back button just finishes with no result.
 */
package com.lanvevo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.lanvevo.adapter.UseInvestTicketPagerAdapter;
import com.lanvevo.app.App;
import com.lanvevo.bean.CouponBean;
import com.lanvevo.bean.RewardBean;
import com.lanvevo.fragment.UseCouponTicketFrag;
import com.lanvevo.fragment.UseRewardTicketFrag;
import com.lanvevo.util.ToastUtil;
import com.lanvevo.widgets.CategoryTabStrip;

import java.util.ArrayList;

public class UseInvestTicketActivity extends BaseActivity{
    /**
     * Holds the current pick, "reward" or "coupon", together with the matching bean in obj; both
     * must be set for confirm to treat it as a new pick.
     */
    private String type;
    private Object obj;
    /**
     * The ticket the caller already had, tagged "REWARD" or "COUPON" in upper case; kept so that
     * confirming without a new pick returns it unchanged.
     */
    private String ticket_type;
    private RewardBean reward;
    private CouponBean coupon;

    @BindView(R.id.current_activity_name) TextView current_activity_name;
    @BindView(R.id.right_text_button) TextView ticket_instruction;
    @BindView(R.id.represent_cash_ticket_container) ViewPager ticket_container;
    @BindView(R.id.represent_cash_ticket_strip) CategoryTabStrip strip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.use_invest_ticket);

        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        initData();
    }

    @OnClick({R.id.back, R.id.use_ticket_button})
    void backToLastActivity(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.use_ticket_button:
                // A new pick takes priority over the ticket passed in. If type and obj disagree,
                // for example "coupon" with a RewardBean, neither block adds extras and an empty
                // result is still returned.
                if(null != type && !"".equals(type) && null != obj){//代表使用了
                    Intent intent = new Intent();
                    if("coupon".equals(type) && (obj instanceof CouponBean)){//使用加息劵
                        intent.putExtra("TICKET_TYPE", "coupon");
                        intent.putExtra("COUPON", (CouponBean)obj);
                    }
                    if("reward".equals(type) && (obj instanceof RewardBean)) {//使用抵现劵
                        intent.putExtra("TICKET_TYPE", "reward");
                        intent.putExtra("REWARD", (RewardBean) obj);
                    }
                    setResult(4002, intent);
                    finish();
                }else if(null != ticket_type && !"".equals(ticket_type)){//代表已经使用过
                    Intent intent = new Intent();
                    if("REWARD".equals(ticket_type)){//再次保留的抵现劵
                        intent.putExtra("TICKET_TYPE", "reward");
                        intent.putExtra("REWARD", reward);
                    }
                    if("COUPON".equals(ticket_type)){//再次保留的加息劵
                        intent.putExtra("TICKET_TYPE", "coupon");
                        intent.putExtra("COUPON", coupon);
                    }
                    setResult(4002, intent);
                    finish();
                }else {
                    ToastUtil.showToast(this,"请选择优惠券",ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                }
                break;
            default:
                break;
        }
    }

    void initData(){

        current_activity_name.setText("使用投资券");

        ArrayList<Fragment> fragments = new ArrayList<>();

        Intent intent = getIntent();
        // Missing ids default to -1 and missing permission flags to false before they are
        // forwarded.
        long loanID = intent.getLongExtra("LOAN_ID",-1);
        String loanTag = intent.getStringExtra("ACTIVITY_LOAN_TAG");
        String myInvestFund = intent.getStringExtra("INVEST_AMOUNT");
        String myInvestPeriod = intent.getStringExtra("INVEST_PERIOD");
        //前一个页面传过来的信息
        ticket_type = intent.getStringExtra("TICKET_TYPE");
        boolean allowReward = intent.getBooleanExtra("ALLOW_REWARD", false);
        boolean allowCoupon = intent.getBooleanExtra("ALLOW_COUPON", false);

        // Any other ticket_type leaves both reward and coupon null.
        if("REWARD".equals(ticket_type)){
            reward = (RewardBean) intent.getSerializableExtra("TICKET");
        }else if("COUPON".equals(ticket_type)){
            coupon = (CouponBean) intent.getSerializableExtra("TICKET");
        }
        long ticket_id = intent.getLongExtra("TICKET_ID", -1);

        Bundle bundle = new Bundle();
        bundle.putLong("LOAN_ID", loanID);
        bundle.putString("INVEST_AMOUNT", myInvestFund);
        bundle.putString("INVEST_PERIOD", myInvestPeriod);
        bundle.putString("TICKET_TYPE", ticket_type);
        bundle.putLong("TICKET_ID", ticket_id);
        bundle.putString("ACTIVITY_LOAN_TAG", loanTag);
        bundle.putBoolean("ALLOW_REWARD", allowReward);
        bundle.putBoolean("ALLOW_COUPON", allowCoupon);

        ArrayList<String> titles = new ArrayList<>();
        UseRewardTicketFrag useRewardTicket = new UseRewardTicketFrag();
        UseCouponTicketFrag useCouponTicketFrag = new UseCouponTicketFrag();

        // Both fragments share this one Bundle instance.
        useCouponTicketFrag.setArguments(bundle);
        useRewardTicket.setArguments(bundle);

        // List order fixes tab order: index 0 is the reward tab and index 1 the coupon tab,
        // matching the titles below.
        fragments.add(useRewardTicket);
        fragments.add(useCouponTicketFrag);

        titles.add("使用抵现券");
        titles.add("使用加息券");

        UseInvestTicketPagerAdapter adapter = new UseInvestTicketPagerAdapter(getSupportFragmentManager(), titles, fragments);

        ticket_container.setAdapter(adapter);

        // The tabs are built by this call, so the width loop below must come after it.
        strip.setViewPager(ticket_container, this);
        // Expects the strip's first child to be a LinearLayout of LinearLayout tabs, or the casts
        // fail. Each tab gets width 0 and weight 1, so two tabs split the width evenly.
        LinearLayout mTabStrip = (LinearLayout) strip.getChildAt(0);
        int tabCount = mTabStrip.getChildCount();

        for (int i = 0; i < tabCount; i++) {
            LinearLayout child = (LinearLayout) mTabStrip.getChildAt(i);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            child.setLayoutParams(lp);
        }

    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
