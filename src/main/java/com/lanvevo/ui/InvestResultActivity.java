/*
 * Shows the summary of a successful investment and, when online, a first-investment reward banner
 * fetched from the server. onCreate binds the views, injects investService, then calls initData.
 * initData reads the InvestSuccessResultBean passed in the launching Intent, fills the project
 * name, amount, expected interest and an optional voucher row, and then calls getDataByNet for the
 * banner. The confirm button opens the investment record screen and posts an event on the shared
 * bus, while back only closes this screen. onResume and onPause report page start and end to Umeng
 * analytics under one page name.
 */
package com.lanvevo.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.bean.FirstInvestResultBanner;
import com.lanvevo.bean.InvestSuccessResultBean;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.InvestService;
import com.lanvevo.util.DisplayUtil;
import com.lanvevo.util.NetWorkUtil;

import java.io.Serializable;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 投资结果
 */
public class InvestResultActivity extends BaseActivity {

    /**
     * Filled by App.cmpt(this).inject(this) in onCreate and stays null before that call, so
     * getDataByNet must not run earlier.
     */
    @Inject
    InvestService investService;
    @BindView(R.id.current_activity_name)
    TextView current_activity_name;

    @BindView(R.id.invest_result_project_name_text)
    TextView investResultProjectNameText;
    @BindView(R.id.invest_result_project_layout)
    RelativeLayout investResultProjectLayout;
    @BindView(R.id.invest_result_invest_money_text)
    TextView investResultInvestMoneyText;
    @BindView(R.id.invest_result_invest_money_layout)
    RelativeLayout investResultInvestMoneyLayout;
    @BindView(R.id.invest_result_earnings_text)
    TextView investResultEarningsText;
    @BindView(R.id.invest_result_earnings_layout)
    RelativeLayout investResultEarningsLayout;
    @BindView(R.id.invest_result_award_text)
    TextView investResultAwardText;
    @BindView(R.id.invest_result_award_layout)
    RelativeLayout investResultAwardLayout;

    @BindView(R.id.invest_result_project_name)
    TextView invest_result_project_name;
    @BindView(R.id.invest_result_invest_money)
    TextView invest_result_invest_money;
    @BindView(R.id.invest_result_earnings)
    TextView invest_result_earnings;
    @BindView(R.id.invest_result_award)
    TextView invest_result_award;
    @BindView(R.id.invest_result_earnings_line)
    View invest_result_earnings_line;
    private String invest_ticket;

    private String income_until_deadline;
    private String format_title;

    @BindView(R.id.first_invest_reward_pic)
    ImageView first_invest_reward_pic;
    @BindView(R.id.first_invest_reward_text)
    TextView first_invest_reward_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invest_result_activity);
        // Views are bound and the service injected before initData, because initData writes into
        // the bound TextViews and getDataByNet uses investService.
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        initData();
    }

    private void initData() {
        current_activity_name.setText("投资结果");

        Intent intent = getIntent();
        // Precondition: the launcher must put an InvestSuccessResultBean under the key "SUCCESS";
        // the cast and every getter below rely on it.
        Serializable success = intent.getSerializableExtra("SUCCESS");
        InvestSuccessResultBean investSuccess = (InvestSuccessResultBean) success;

        double last_invest_over_reward = investSuccess.getLast_invest_over_reward();
        // The voucher row and the divider line above it are shown or hidden together, so the
        // divider never appears without a row under it.
        if (investSuccess.getLast_invest_over_reward() != 0) {//无奖励时为0
            investResultAwardLayout.setVisibility(View.VISIBLE);
            invest_result_earnings_line.setVisibility(View.VISIBLE);
            // The label is the formatted reward followed by the yuan sign and the word for a
            // cash-deduction voucher.
            invest_result_award.setText(DisplayUtil.getAssetTotalAmount(last_invest_over_reward) + "元" + "抵现券");
        } else {
            investResultAwardLayout.setVisibility(View.GONE);
            invest_result_earnings_line.setVisibility(View.GONE);
        }
        String mask_loan_title = investSuccess.getMask_loan_title();//项目名称
        invest_result_project_name.setText(mask_loan_title);

        double amount = investSuccess.getAmount();//投资金额
        invest_result_invest_money.setText((DisplayUtil.getAssetTotalAmount(amount)) + "元");

        double interest = investSuccess.getInterest();//预期收益
        invest_result_earnings.setText(DisplayUtil.getAssetTotalAmount(interest) + "元 ");

        // The banner request is made only after the local summary is filled, so the summary shows
        // even if the request never answers.
        getDataByNet();
    }


    private void getDataByNet() {
        // When offline, no request is sent and the banner views keep whatever the layout gives
        // them.
        if (NetWorkUtil.isNetOn(this)) {
            investService.getFirstInvestSuccessBanner("android", OnResult.on(this, new OnResult.Success<FirstInvestResultBanner>() {
                @Override
                public void success(FirstInvestResultBanner firstInvestResultBanner, Response response) {

                    // The image is loaded only when the response carries no error object and has a
                    // banner; otherwise nothing on screen changes.
                    if (firstInvestResultBanner.error == null) {
                        if (firstInvestResultBanner.getBanner() != null) {
                            String url = getResources().getString(R.string.BASE_URL);
                            String image = firstInvestResultBanner.getBanner().getImage();
                            // The base URL and the image path are joined with no separator added,
                            // so a base ending in "/" and a path "img/a.png" give base +
                            // "img/a.png".
                            url = url + image;
                            // The same loading image is used as both placeholder and error image;
                            // fit() postpones the load until the ImageView has a size, and
                            // centerCrop fills that size.
                            Picasso.with(InvestResultActivity.this)
                                    .load(url)
                                    .placeholder(R.mipmap.invest_result_reward_loading)//设置占位图
                                    .error(R.mipmap.invest_result_reward_loading)
                                    .fit().centerCrop()
                                    .into(first_invest_reward_pic);

                            first_invest_reward_text.setText(firstInvestResultBanner.getBanner().getDescription());
                        }
                    }

                }
            }, new OnResult.Failure() {
                // A failed banner request is ignored, leaving the placeholder or layout defaults
                // in place.
                @Override
                public void failure(Context context, RetrofitError retrofitError) {
                }
            }));
        }
    }

    /**
     * Both the confirm button and back are routed here, and the branch is chosen by the id of the
     * clicked view.
     */
    @OnClick({R.id.news_invest_result_confirm_button, R.id.back})
    void backToLastActivity(View view) {
        switch (view.getId()) {
            case R.id.news_invest_result_confirm_button:

                Intent intent = new Intent();
                intent.setClass(this,InvestmentRecordActivity.class);
                startActivity(intent);
                // The event is posted after the record screen has been started and before this
                // screen finishes, so listeners on the bus learn of the switch while this activity
                // is still alive.
                bus.post(new ObjectEvent("INVEST_RESULT_ACTIVITY_TO_INVEST_RECORD",null));
                finish();
                break;

            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page name is used in onPause so that the start and end events pair up.
        MobclickAgent.onPageStart("InvestResultActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("InvestResultActivity");
        MobclickAgent.onPause(this);
    }
}
