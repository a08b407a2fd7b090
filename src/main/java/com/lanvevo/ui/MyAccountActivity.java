/*
 * Shows an account's asset breakdown from a MyAccountBean passed in the launching intent, with no
 * network call of its own. onCreate binds views and injects dependencies, then initData builds
 * three explanation dialogs once, fills each amount label, and wires the pull-to-refresh and the
 * dialog buttons. Several labels show the sum of two bean values, added as BigDecimal and rounded
 * half-up to two decimals before display. Clicks on the registered views all land in
 * backToLastActivity, which finishes, opens the recharge or withdraw screen, or shows one of the
 * prepared dialogs.
 */
package com.lanvevo.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.bean.MyAccountBean;
import com.lanvevo.util.DialogUtil;
import com.lanvevo.util.DisplayUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MyAccountActivity extends BaseActivity {

    @BindView(R.id.current_activity_name)
    TextView current_activity_name;
    @BindView(R.id.my_account_details_available_money)
    TextView my_account_details_available_money;
    @BindView(R.id.my_account_details_available_reward)
    TextView my_account_details_available_reward;
    @BindView(R.id.my_account_details_balance_total)
    TextView my_account_details_balance_total;
    @BindView(R.id.my_account_details_frozen_money_withdraw)
    TextView my_account_details_frozen_money_withdraw;
    @BindView(R.id.my_account_details_receivable_interest)
    TextView my_account_details_receivable_interest;
    @BindView(R.id.my_account_details_receivable_principal)
    TextView my_account_details_receivable_principal;
    @BindView(R.id.my_properties_charge)
    View my_properties_charge; // 充值
    @BindView(R.id.my_properties_withdraw)
    View my_properties_withdraw; // 提现
    @BindView(R.id.my_account_details_demand_money)
    TextView my_account_details_demand_money;
    @BindView(R.id.my_account_details_invite_money)
    TextView my_account_details_invite_money;
    @BindView(R.id.my_properties)
    PullToRefreshScrollView my_properties;


    /**
     * The three dialogs are built once in initData and reused on every tap instead of being
     * created per click.
     */
    private Dialog frozenFundDialog; // 冻结资金弹窗
    private Dialog inviteFriendDialog; //邀请好友弹窗
    private Dialog availableMoneyDialog; //可用余额弹窗

    private float receivable_principal; //待收本金
    private float balance_total; //资产总额
    private float receivable_interest; //待收收益
    private float available_money; //可用余额
    private float available_reward; //可用奖励
    private float frozen_money_withdraw; //提现冻结资金


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_account_activity);
        // Must follow setContentView so the bound views exist, and must come before initData,
        // which writes to them.
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        initData();
    }

    private void initData() {
        current_activity_name.setText("我的资产");
        // The launcher must put a MyAccountBean under this key; getSerializableExtra returns null
        // when it is absent, and the first getter call below would then throw
        // NullPointerException.
        MyAccountBean myAccountBean = (MyAccountBean) getIntent().getSerializableExtra("MyAccountBean");
        LayoutInflater inflater = LayoutInflater.from(this);
        // A null parent is enough here because each inflated view becomes a dialog's content
        // rather than part of this screen's layout.
        View frozenFundView = inflater.inflate(R.layout.frozen_fund_dialog, null);//冻结资金弹窗
        // The frozen-fund layout's button uses the confirm_invest_button id; its text is replaced
        // so it reads as a plain acknowledgement.
        TextView frozenFundConfirmButton = (TextView) frozenFundView.findViewById(R.id.confirm_invest_button);
        frozenFundConfirmButton.setText("我知道了");
        frozenFundDialog = DialogUtil.getDialog(this, frozenFundView);

        View inviteFriendView = inflater.inflate(R.layout.invite_friend_dialog, null);// 邀请好友弹窗
        TextView inviteConfirmButton = (TextView) inviteFriendView.findViewById(R.id.invite_confirm_button);
        inviteConfirmButton.setText("我知道了");
        inviteFriendDialog = DialogUtil.getDialog(this, inviteFriendView);

        View availableMoneyView = inflater.inflate(R.layout.common_dialog_with_one_button, null);//可用余额弹窗
        TextView dialogTitle = (TextView) availableMoneyView.findViewById(R.id.dialog_title);
        TextView dialogButton = (TextView) availableMoneyView.findViewById(R.id.dialog_button);
        // Only this dialog's button gets a fixed RGB text color; the other two keep the colors
        // from their layouts.
        dialogButton.setTextColor(Color.rgb(0xFE,0x6C,0x68));
        TextView dialogContent = (TextView) availableMoneyView.findViewById(R.id.dialog_content);
        dialogTitle.setText("可用余额 ");
        dialogButton.setText("我知道了");
        dialogContent.setText("账户可用余额在徽商银行资金存管账户中每日生息，每日利息计入用户可用余额。");
        availableMoneyDialog = DialogUtil.getDialog(this, availableMoneyView);

        //待收本金 = 可用本金 + 冻结金额
        BigDecimal available_money = new BigDecimal(myAccountBean.getAvailable_money());
        BigDecimal frozen_money_invest = new BigDecimal(myAccountBean.getFrozen_money_invest());
        // Adds in BigDecimal, then rounds half-up to two places: for example 10.125 + 5 gives
        // 15.125, shown as 15.13. These locals shadow the float fields of the same name, which
        // stay unchanged.
        double receivable_principal = available_money.add(frozen_money_invest).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        my_account_details_receivable_principal.setText(DisplayUtil.getAssetTotalAmount(receivable_principal) + "元");

        //资产总额
        BigDecimal balance_total = new BigDecimal(myAccountBean.getBalance_total());
        BigDecimal invite_user_amount = new BigDecimal(myAccountBean.getInvite_user_amount());
        double assetTotalAmount = balance_total.add(invite_user_amount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // The asset total includes the invite amount; unlike most labels on this screen, no 元
        // suffix is appended.
        my_account_details_balance_total.setText(DisplayUtil.getAssetTotalAmount(assetTotalAmount));
        //可用余额
        my_account_details_available_money.setText(DisplayUtil.getAssetTotalAmount(myAccountBean.getReceivable_principal()) + "元");
        //可用奖励
        my_account_details_available_reward.setText(DisplayUtil.getAssetTotalAmount(myAccountBean.getAvailable_reward()) + "元");
        //提现冻结资金
        my_account_details_frozen_money_withdraw.setText(DisplayUtil.getAssetTotalAmount(myAccountBean.getFrozen_money_withdraw()) + "元");
        //待收利息
        my_account_details_receivable_interest.setText(DisplayUtil.getAssetTotalAmount(myAccountBean.getReceivable_interest()) + "元");
        //活期
        BigDecimal curproductAmount = new BigDecimal(myAccountBean.getCurproduct_amount());
        BigDecimal curproductAmountJoin = new BigDecimal(myAccountBean.getCurproduct_amount_join());
        // compareTo ignores scale, so 0, 0.0 and 0.00 all count as zero; when both parts are zero
        // the label gets a literal string and DisplayUtil is not called.
        if (curproductAmount.compareTo(new BigDecimal(0)) == 0 && curproductAmountJoin.compareTo(new BigDecimal(0)) == 0) {
            my_account_details_demand_money.setText("0.00元");
        } else {
            // Otherwise the two demand amounts are summed and rounded like the principal: 3.5 +
            // 0.125 = 3.625, shown as 3.63.
            double curproductAmountTotal = curproductAmount.add(curproductAmountJoin).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            my_account_details_demand_money.setText(DisplayUtil.getAssetTotalAmount(curproductAmountTotal) + "元");
        }

        // This invite amount is also added into the asset total above and, like that label, gets
        // no 元 suffix.
        my_account_details_invite_money.setText(DisplayUtil.getAssetTotalAmount(myAccountBean.getInvite_user_amount()));

        my_properties.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A pull does not reload the bean; the listener only ends the refreshing state so
                // the indicator closes, and the amounts stay as first set.
                if (my_properties.isRefreshing()) {
                    my_properties.onRefreshComplete();
                }
            }
        });

        // Each dialog's single button dismisses only its own dialog, read from the field at click
        // time.
        frozenFundConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frozenFundDialog.dismiss();
            }
        });
        inviteConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inviteFriendDialog.dismiss();
            }
        });
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                availableMoneyDialog.dismiss();
            }
        });
    }

    /**
     * ButterKnife routes clicks from all six ids to this method, and the switch dispatches on the
     * clicked view's id.
     */
    @OnClick({R.id.back, R.id.my_properties_charge, R.id.my_properties_withdraw, R.id.frozen_money, R.id.invite_money_pic, R.id.my_account_detail_available_money_tips})
    void backToLastActivity(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.my_properties_charge: //充值
                Intent intent9 = new Intent();
                intent9.setClass(MyAccountActivity.this, RechargeActivity.class);
                // Forwards the MY_ASSET string this screen was started with; if that extra is
                // absent, getStringExtra yields null and null is forwarded.
                intent9.putExtra("MY_ASSET", getIntent().getStringExtra("MY_ASSET"));
                startActivity(intent9);
                break;
            case R.id.my_properties_withdraw: //提现
                Intent intent10 = new Intent();
                intent10.setClass(MyAccountActivity.this, WithdrawActivity.class);
                intent10.putExtra("MY_ASSET", getIntent().getStringExtra("MY_ASSET"));
                startActivity(intent10);
                break;
            case R.id.frozen_money: //冻结资金弹窗
                // Shows the dialog prepared in initData; no new dialog is built per tap.
                frozenFundDialog.show();
                break;
            case R.id.invite_money_pic: //邀请好友弹窗
                inviteFriendDialog.show();
                break;
            case R.id.my_account_detail_available_money_tips: //可用余额弹窗
                availableMoneyDialog.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a showing dialog from outliving its window; the
        // null checks cover a destroy that happens before initData assigned the dialogs.
        if (frozenFundDialog != null) {
            frozenFundDialog.dismiss();
        }
        if (inviteFriendDialog != null) {
            inviteFriendDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause so the analytics library
        // can pair the two calls into one page visit.
        MobclickAgent.onPageStart("MyAccountActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyAccountActivity");
        MobclickAgent.onPause(this);
    }
}
