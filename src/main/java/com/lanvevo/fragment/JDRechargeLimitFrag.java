/*
 * Shows the bank-card limits for one payment channel, fetched through the injected account service
 * and shown by a list adapter. onCreateView first binds the views and injects the service. It then
 * builds the empty list and adapter before the first fetch, so the request callback has a list to
 * fill. While a request runs, the loading layout shows an animated spinner. An error-free reply
 * hides that layout and refills the shared list in place, while a service error or network failure
 * swaps in failure images that can be tapped to retry.
 */
package com.lanvevo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseFragment;
import com.lanvevo.R;
import com.lanvevo.adapter.LimitAmountAdapter;
import com.lanvevo.app.App;
import com.lanvevo.bean.BankCardLimitBean;
import com.lanvevo.bean.BankCardLimitResponseBean;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.MyAccountService;
import com.lanvevo.util.NetWorkUtil;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class JDRechargeLimitFrag extends BaseFragment {

    @BindView(R.id.jd_recharge_limit_list)
    ListView jdRechargeLimitList;
    @BindView(R.id.loading_data_progress)
    ImageView loadingDataProgress;
    @BindView(R.id.loading_data_progress_text)
    ImageView loadingDataProgressText;
    @BindView(R.id.loading_data_progress_layout)
    LinearLayout loadingDataProgressLayout;
    /**
     * Null until the first fetch made with the network on, which is why each callback checks it
     * before cancelling.
     */
    private Animation animation;
    /**
     * The same list object the adapter holds, so it is cleared and refilled, never replaced, for
     * notifyDataSetChanged to show the new rows.
     */
    private ArrayList<BankCardLimitBean> limitAmountbeans;
    private LimitAmountAdapter adapter;
    @Inject
    MyAccountService myAccountService;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.jd_recharge_limit_layout, container, false);
        ButterKnife.bind(this, v);
        // Must run before getDataByNet, because getData calls myAccountService.
        App.cmpt(getActivity()).inject(this);
        // Must run before getDataByNet, so limitAmountbeans and adapter exist when the success
        // callback fills them.
        initData();
        getDataByNet();
        return v;
    }

    private void initData() {
        limitAmountbeans = new ArrayList<>();
        adapter = new LimitAmountAdapter(limitAmountbeans, getActivity());
        jdRechargeLimitList.setDividerHeight(1);
        jdRechargeLimitList.setDivider(getResources().getDrawable(R.drawable.limit_amount_list_divider));
        jdRechargeLimitList.setAdapter(adapter);
    }

    /**
     * 通过网络获取数据
     */
    private void getDataByNet() {
        // With no network no request is sent and the failure images show at once; the loading
        // layout stays visible, so a tap can retry.
        if (NetWorkUtil.isNetOn(getActivity())) {
            // Loaded again on every networked attempt; the linear interpolator keeps the animation
            // at a steady speed.
            animation=AnimationUtils.loadAnimation(getActivity(),R.anim.progress);
            LinearInterpolator lir = new LinearInterpolator();
            animation.setInterpolator(lir);
            loadingDataProgress.setImageResource(R.mipmap.loading);
            loadingDataProgressText.setImageResource(R.mipmap.loading_text);
            loadingDataProgress.setAnimation(animation);
            animation.startNow();
            getData();
        }else{
            loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
            loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    private void getData() {
        // Success and failure callbacks are wrapped by OnResult.on together with the current
        // activity and passed as one callback to the service.
        myAccountService.getBankCardLimit("JDPAY", OnResult.on(getActivity(), new OnResult.Success<BankCardLimitResponseBean>() {


            @Override
            public void success(BankCardLimitResponseBean bankCardLimitResponseBean, Response response) {
                // Only an error-free response hides the loading layout and shows the list;
                // otherwise the failure images replace the spinner.
                if (bankCardLimitResponseBean.error == null) {
                    jdRechargeLimitList.setVisibility(View.VISIBLE);
                    loadingDataProgressLayout.setVisibility(View.GONE);
                    if (animation != null) {
                        animation.cancel();
                    }
                    // A missing or empty list returns early, leaving any earlier rows in place,
                    // with the list already shown and the loader hidden.
                    if (bankCardLimitResponseBean.getBankIntroduceList()==null||bankCardLimitResponseBean.getBankIntroduceList().size()==0){
                        return;
                    }
                    limitAmountbeans.clear();
                    limitAmountbeans.addAll(bankCardLimitResponseBean.getBankIntroduceList());
                    adapter.notifyDataSetChanged();
                } else {
                    if (animation != null) {
                        animation.cancel();
                    }
                    loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
                    loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
                }
            }
        },new OnResult.Failure() {
            // Transport failures leave the loading layout visible with failure images, so tapping
            // it starts a new attempt.
            @Override
            public void failure(Context c, RetrofitError e) {
                if (animation != null) {
                    animation.cancel();
                }
                loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
                loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
            }
        }));
    }

    /**
     * Retry entry point; after a successful load the layout is gone, so it can no longer be
     * tapped.
     */
    @OnClick(R.id.loading_data_progress_layout)
    void click(View v){
        getDataByNet();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This page name must match the one in onPause, so the analytics agent can pair the start
        // and end of the page view.
        MobclickAgent.onPageStart("JDRechargeLimitFrag");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("JDRechargeLimitFrag");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
