/*
 * Shows the per-bank recharge limits for the "UMBPAY" channel in a list. onCreateView binds the
 * views, injects the service, attaches an empty list to the adapter and then starts a network
 * load. getDataByNet either spins a loading image and calls getData, or shows failure images when
 * the network is off. getData refills the shared limitAmountbeans list on success, or swaps in
 * failure images on an error body or a transport failure. Tapping the loading layout reruns the
 * same load, and onResume and onPause report page start and end to Umeng analytics.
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

public class UmbpayRechargeLimitFrag extends BaseFragment{


    @BindView(R.id.umbpay_recharge_limit_list)
    ListView umbpayRechargeLimitList;
    @BindView(R.id.loading_data_progress)
    ImageView loadingDataProgress;
    @BindView(R.id.loading_data_progress_text)
    ImageView loadingDataProgressText;
    @BindView(R.id.loading_data_progress_layout)
    LinearLayout loadingDataProgressLayout;

    /**
     * Holds the animation from the latest load attempt so the success callback can cancel it; it
     * stays null until the first attempt made with the network on.
     */
    private Animation animation;

    @Inject MyAccountService myAccountService;

    /**
     * Owned by this fragment and shared with the adapter, so it is cleared and refilled in place
     * rather than replaced, letting the adapter keep the same instance.
     */
    private ArrayList<BankCardLimitBean> limitAmountbeans;
    private LimitAmountAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.umbpay_recharge_limit_layout, container, false);
        // Binding must come before initData, which touches umbpayRechargeLimitList, and injection
        // before getDataByNet reaches getData, which calls myAccountService.
        ButterKnife.bind(this, view);
        App.cmpt(getActivity()).inject(this);
        initData();
        getDataByNet();
        return view;
    }

    private void initData() {
        limitAmountbeans = new ArrayList<>();
        adapter = new LimitAmountAdapter(limitAmountbeans, getActivity());
        umbpayRechargeLimitList.setDividerHeight(1);
        umbpayRechargeLimitList.setDivider(getResources().getDrawable(R.drawable.limit_amount_list_divider));
        umbpayRechargeLimitList.setAdapter(adapter);
    }

    private void getDataByNet() {
        // When offline, no request is sent and the failure images remain until the user taps the
        // loading layout, which calls back into this method.
        if (NetWorkUtil.isNetOn(getActivity())) {
            // A fresh animation is loaded on each attempt and replaces any earlier one in the
            // field; the linear interpolator keeps the spin at a constant speed.
            animation = AnimationUtils.loadAnimation(getActivity(), R.anim.progress);
            LinearInterpolator lirInterpolator = new LinearInterpolator();
            animation.setInterpolator(lirInterpolator);
            loadingDataProgress.setImageResource(R.mipmap.loading);
            loadingDataProgressText.setImageResource(R.mipmap.loading_text);
            loadingDataProgress.setAnimation(animation);
            animation.startNow();
            getData();
        } else {
            loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
            loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    private void getData() {
        // OnResult.on wraps the success and failure handlers together with the activity for the
        // "UMBPAY" limit request.
        myAccountService.getBankCardLimit("UMBPAY", OnResult.on(getActivity(), new OnResult.Success<BankCardLimitResponseBean>() {
            @Override
            public void success(BankCardLimitResponseBean responesBean, Response response) {
                // A parsed body with a non-null error counts as a failure, so the list is shown
                // and the loading layout hidden only when error is null.
                if (responesBean.error == null) {
                    umbpayRechargeLimitList.setVisibility(View.VISIBLE);
                    loadingDataProgressLayout.setVisibility(View.GONE);
                    if (animation != null) {
                        animation.cancel();
                    }
                  // A null or empty list in the response leaves the previous rows in place, so a
                  // reload that returns nothing does not wipe what is already shown.
                  if(responesBean.getBankIntroduceList()!=null && responesBean.getBankIntroduceList().size()!=0){
                      limitAmountbeans.clear();
                      limitAmountbeans.addAll(responesBean.getBankIntroduceList());
                      adapter.notifyDataSetChanged();
                  }
                } else {
                    // clearAnimation detaches the spin so the failure picture is drawn still, and
                    // the loading layout stays visible and tappable for a retry.
                    loadingDataProgress.clearAnimation();
                    loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
                    loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
                }
            }
        }, new OnResult.Failure() {
                    @Override
                    public void failure(Context context, RetrofitError error) {
                             // A transport or HTTP failure gets the same failure images as an
                             // error body.
                             loadingDataProgress.clearAnimation();
                            loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
                            loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
                        }
                }));
    }


    /**
     * The whole loading layout is the retry target; because a successful load hides it, retries
     * are possible only while it is shown.
     */
    @OnClick(R.id.loading_data_progress_layout)
    void click(View v){
        getDataByNet();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd so that the two calls pair up.
        MobclickAgent.onPageStart("UmbpayRechargeLimitFrag");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("UmbpayRechargeLimitFrag");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
