/*
 * Shows the outcome of a completed investment. The result bean passed in the launching intent
 * fills the loan title, the amount, the interest and an optional voucher-reward row. When the
 * network is up, a banner image is then fetched through the injected InvestService. onCreate must
 * bind the views and inject the service before initData and getDataByNet run, because both read
 * those fields. Clicks on the back button, the banner and the record link all go through click,
 * and the lifecycle callbacks pair page-start and page-end analytics under one page name.
 */
package com.lanvevo.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;
import com.lanvevo.bean.BannerBean;
import com.lanvevo.bean.BannerResponseBean;
import com.lanvevo.bean.InvestSuccessResultBean;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.InvestService;
import com.lanvevo.util.DisplayUtil;
import com.lanvevo.util.NetWorkUtil;
import com.lanvevo.util.ToastUtil;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class InvestResultSuccessActivity extends BaseActivity{

    @BindView(R.id.current_activity_name)
    TextView current_activity_mame;

    @BindView(R.id.last_invest_reward_view)
    View lastInvestRewardView;

    @BindView(R.id.last_invest_reward_textview)
    TextView lastInvestRewardTextview;

    @BindView(R.id.last_invest_reward_content)
    LinearLayout lastInvestRewardContent;

    @BindView(R.id.invest_success_loan_title)
    TextView investSuccessLoanTitle;

    @BindView(R.id.invest_success_invest_amount)
    TextView investSuccessInvestAmount;

    @BindView(R.id.invest_success_interest)
    TextView investSuccessInterest;

    @BindView(R.id.invest_success_banner)
    ImageView invest_success_banner;

    @Inject
    InvestService investService;

    private String loan_name;

    /**
     * Holds the banner from the last error-free response; it stays null until then, or when the
     * server returns no banner.
     */
    private BannerBean bannerBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invest_result_success);
        ButterKnife.bind(this);
        // Injection comes after binding and before getDataByNet, which calls investService;
        // reversing these steps would leave that field null when it is used.
        App.cmpt(this).inject(this);
        initData();
        getDataByNet();
    }

    private void initData() {
        String string = "投资结果";
        current_activity_mame.setText(string);
        // The launching intent must carry an InvestSuccessResultBean under the key SUCCESS, since
        // every value shown below is read from it.
        InvestSuccessResultBean resultBean = (InvestSuccessResultBean)getIntent().getSerializableExtra("SUCCESS");
        //抵现券奖励，0时不显示
        double last_invest_over_reward = resultBean.getLast_invest_over_reward();
        // Any nonzero value, negative included, shows the reward row. Only exactly 0 hides the row
        // and its companion view, and GONE collapses them instead of leaving blank space.
        if(resultBean.getLast_invest_over_reward() != 0){
            lastInvestRewardContent.setVisibility(View.VISIBLE);
            lastInvestRewardView.setVisibility(View.VISIBLE);
            lastInvestRewardTextview.setText(DisplayUtil.getAssetTotalAmount(last_invest_over_reward)+"元抵现券");
        }else{
            lastInvestRewardContent.setVisibility(View.GONE);
            lastInvestRewardView.setVisibility(View.GONE);
        }
        investSuccessLoanTitle.setText(resultBean.getMask_loan_title());
        double amount = resultBean.getAmount();
        investSuccessInvestAmount.setText(DisplayUtil.getAssetTotalAmount(amount)+"元");
        double interest = resultBean.getInterest();
        investSuccessInterest.setText(DisplayUtil.getAssetTotalAmount(interest)+"元 ");
    }

    private void getDataByNet() {
        //获取网络图片
        if(NetWorkUtil.isNetOn(this)) {
            investService.getInvestSuccessBanner("android", OnResult.on(this, new OnResult.Success<BannerResponseBean>() {
                @Override
                public void success(BannerResponseBean bean, Response response) {
                    // A response that carries an error leaves the banner as it is; only an
                    // error-free response with a null banner hides it.
                    if (bean.error == null) {
                        bannerBean = bean.getBanner();
                        if (bannerBean != null) {
                            String baseUrl = getResources().getString(R.string.BASE_URL);
                            // The image path from the response is appended directly to the
                            // BASE_URL string resource, so it must be relative to that base.
                            String dataBaseUrl = baseUrl + bannerBean.getImage();
                            // The same default picture serves as the placeholder while loading and
                            // as the fallback on load failure, so a failed load still shows that
                            // picture.
                            Picasso.with(InvestResultSuccessActivity.this).load(dataBaseUrl).placeholder(R.mipmap.banner_default_pic).error(R.mipmap.banner_default_pic).into(invest_success_banner);
                            invest_success_banner.setVisibility(View.VISIBLE);
                        } else {
                            invest_success_banner.setVisibility(View.GONE);
                        }
                    }
                }
            }, new OnResult.Failure() {
                @Override
                public void failure(Context context, RetrofitError error) {
                    // Every request failure shows the same long no-connection toast, whatever kind
                    // of RetrofitError arrived.
                    ToastUtil.showToast(InvestResultSuccessActivity.this, "网络无法连接，请检查网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);

                }
            }));
        }
    }

    @OnClick({R.id.back, R.id.invest_success_banner, R.id.invest_success_goto_invest_record})
    void click(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            // Tapping the banner opens InviteFriendWebActivity no matter which banner was loaded;
            // bannerBean is not consulted here.
            case R.id.invest_success_banner:
                Intent intent = new Intent();
                intent.setClass(this, InviteFriendWebActivity.class);
                startActivity(intent);
                break;
            // The record screen is started without a FROM_WHERE extra, so its initData does not
            // move its pager. The event is posted before this screen finishes.
            case R.id.invest_success_goto_invest_record:
                Intent intent2 = new Intent();
                intent2.setClass(this, InvestmentRecordActivity.class);
                startActivity(intent2);
                bus.post(new ObjectEvent("INVEST_RESULT_ACTIVITY_TO_INVEST_RECORD", null));
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name here must match the one passed to onPageEnd in onPause so the analytics
        // can pair the two calls.
        MobclickAgent.onPageStart("InvestResultSuccessActivity"); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("InvestResultSuccessActivity");
        MobclickAgent.onPause(this);
    }
}
