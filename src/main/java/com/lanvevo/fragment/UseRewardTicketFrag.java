/*
 * Lists the user's reward tickets for one investment, fetched from InvestService one page at a
 * time. onCreateView binds views, injects services and reads the arguments in initData. It then
 * either shows a no-record notice, when the arguments do not allow rewards, or loads page 1
 * through getDataByNet. Each response updates rewardBeans, the list the adapter also holds, and
 * toggles between the list, the loading layout and the no-record layout. Pull gestures move page
 * and fetch again. Tapping a row marks it as the only selected ticket and passes it to the hosting
 * UseInvestTicketActivity.
 */
package com.lanvevo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.lanvevo.R;
import com.lanvevo.adapter.UseRewardTicketAdapter;
import com.lanvevo.app.App;
import com.lanvevo.bean.RewardBean;
import com.lanvevo.bean.UseRewardResponse;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.InvestService;
import com.lanvevo.service.SessionService;
import com.lanvevo.ui.UseInvestTicketActivity;
import com.lanvevo.util.ErrorUtil;
import com.lanvevo.util.NetWorkUtil;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class UseRewardTicketFrag extends Fragment {
    public static final int RESULT_CODE = 0x7D1;

    public static final String TAG = "UseRewardTicketFrag";

    @BindView(R.id.use_invest_ticket_list)
    PullToRefreshListView pullToRefreshListView;

    @BindView(R.id.loading_data_progress_layout)
    View loading_data_progress_layout;
    @BindView(R.id.loading_data_progress)
    ImageView loading_data_progress;
    @BindView(R.id.loading_data_progress_text)
    ImageView loading_data_progress_text;

    @BindView(R.id.no_record_layout)
    View no_record_layout;
    @BindView(R.id.no_record_content)
    View no_record_content;
    @BindView(R.id.no_record_image)
    ImageView no_record_image;
    @BindView(R.id.no_record_text)
    TextView no_record_text;

    @Inject
    SessionService sessionService;

    @Inject
    InvestService investService;

    private String token;
    private UseRewardTicketAdapter adapter;
    private Animation animation;
    /**
     * The adapter is built on this same list, so changing it and then calling notifyDataSetChanged
     * is how rows change.
     */
    private ArrayList<RewardBean> rewardBeans;
    private String investAmount;
    /**
     * One-based page number sent with each request. It is reset by initData and pull-down, raised
     * by pull-up and lowered again by the failure callback.
     */
    private int page;
    private long loan_id;
    /**
     * Defaults to false when the argument is absent, which leads to the no-record branch.
     */
    private boolean allow_reward;
    /**
     * Defaults to -1 when no TICKET_ID argument is given.
     */
    private long ticket_id;
    private String ticket_type;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.use_reward_frag,container, false);
        // Binding must come before initData, which configures pullToRefreshListView. Injection
        // must come before it too, because initData reads the token from sessionService.
        ButterKnife.bind(this, view);
        App.cmpt(getActivity()).inject(this);
        initData();
        // When rewards are not allowed, no request is made and only the no-record layout stays
        // visible.
        if (!allow_reward) {
            no_record_layout.setVisibility(View.VISIBLE);
            loading_data_progress_layout.setVisibility(View.GONE);
            pullToRefreshListView.setVisibility(View.GONE);
            no_record_image.setImageResource(R.mipmap.has_no_offset_cash);
            no_record_text.setText("该项目暂不支持使用抵现券");
        } else {
            getDataByNet();
        }
        setListener();
        return view;
    }

    private void initData() {
        token = sessionService.getToken();
        Bundle bundle = getArguments();
        // With no arguments, loan_id stays 0, the strings stay null and allow_reward stays false.
        if (bundle != null) {
            loan_id = bundle.getLong("LOAN_ID");
            investAmount = bundle.getString("INVEST_AMOUNT");
            ticket_type = bundle.getString("TICKET_TYPE");
            ticket_id = bundle.getLong("TICKET_ID", -1l);
            allow_reward = bundle.getBoolean("ALLOW_REWARD", false);
        }
        page = 1;
        rewardBeans = new ArrayList<>();
        adapter = new UseRewardTicketAdapter(getActivity(), rewardBeans, investAmount);
        // BOTH enables the pull-down and pull-up callbacks registered in setListener.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshListView.setAdapter(adapter);
    }

    private void getDataByNet() {
        // When offline, only the failure images are shown. The loading layout is clickable, so a
        // tap runs this method again.
        if (NetWorkUtil.isNetOn(getActivity())) {
            animation = AnimationUtils.loadAnimation(getActivity(), R.anim.progress);
            LinearInterpolator lin = new LinearInterpolator();
            animation.setInterpolator(lin);
            loading_data_progress.setImageResource(R.mipmap.loading);
            loading_data_progress_text.setImageResource(R.mipmap.loading_text);
            loading_data_progress.setAnimation(animation);
            animation.startNow();
            getUserRewardsData();
        } else {
            loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
            loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    private void getUserRewardsData() {
        Log.v(TAG, loan_id + "");
        token = sessionService.getToken();
        // OnResult.on wraps the success and failure callbacks below for the asynchronous request.
        investService.getUserReward("android",token, loan_id, page, OnResult.on(getActivity(), new OnResult.Success<UseRewardResponse>() {
            @Override
            public void success(UseRewardResponse useRewardResponse, Response response) {
                // animation is only assigned in getDataByNet, so it is null if that method never
                // started one.
                if (animation != null) {
                    animation.cancel();
                }
                if (useRewardResponse.error == null) {
                    loading_data_progress_layout.setVisibility(View.GONE);
                    // An empty page 1 shows the no-record notice. An empty later page leaves the
                    // rows already shown as they are.
                    if (useRewardResponse.getData() == null || useRewardResponse.getData().size() == 0) {
                        if (page == 1) {
                            no_record_layout.setVisibility(View.VISIBLE);
                            pullToRefreshListView.setVisibility(View.GONE);
                            no_record_image.setImageResource(R.mipmap.has_no_offset_cash);
                            no_record_text.setText("暂时没有抵现券");
                        }
                    } else {
                        pullToRefreshListView.setVisibility(View.VISIBLE);
                        if (page == 1) {
                            // Page 1 replaces the rows and later pages append. For example, 10
                            // rows from page 1 and then 5 from page 2 give 15 rows.
                            rewardBeans.clear();
                        }
                        // When a reward ticket was chosen earlier, its matching bean is marked
                        // selected before it is shown.
                        if ("REWARD".equals(ticket_type)) {
                            setRewardSelected(useRewardResponse.getData(), ticket_id);
                        }
                        rewardBeans.addAll(useRewardResponse.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else if ("SESSIONINVALID".equals(useRewardResponse.error.name)) {
                    // An expired session goes to ErrorUtil.tokenOut, and the visible layouts are
                    // left unchanged.
                    ErrorUtil.tokenOut(useRewardResponse.error, getActivity(),sessionService);
                }else {
                    // Any other server error hides the list and shows the failure images on the
                    // loading layout, which retries when tapped.
                    loading_data_progress_layout.setVisibility(View.VISIBLE);
                    pullToRefreshListView.setVisibility(View.GONE);
                    loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                    loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                }
                // This runs after every branch, so a pull indicator started by a gesture is always
                // reset.
                if (pullToRefreshListView.isRefreshing()) {
                    pullToRefreshListView.onRefreshComplete();
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {
                if (pullToRefreshListView.isRefreshing()) {
                    pullToRefreshListView.onRefreshComplete();
                }
                // Shows the failure images and stops the spinner. page steps back so that a retry
                // asks for the same page again.
                if (page > 1) {
                    page--;
                }
                loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                loading_data_progress.clearAnimation();
            }
        }));
    }

    private void setListener() {
        pullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is one ahead of the list index: position 1 maps to
                // rewardBeans index 0.
                RewardBean bean = rewardBeans.get(position-1);
                // All beans are cleared before one is set, so at most one row ends up selected.
                // This relies on getActivity being a UseInvestTicketActivity.
                setRewardUnSelected(rewardBeans);
                bean.setIsSelected(true);
                adapter.notifyDataSetChanged();
                ((UseInvestTicketActivity)getActivity()).setType("reward");
                ((UseInvestTicketActivity)getActivity()).setObj(bean);
            }
        });

        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Returning to page 1 makes the success callback clear the old rows before adding
                // the new ones.
                page = 1;
                getUserRewardsData();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Moves on to the next page. The failure callback steps page back if the request
                // fails.
                page++;
                getUserRewardsData();
            }
        });
    }

    private void setRewardUnSelected(ArrayList<RewardBean> rewardBeans) {
        for (int i = 0; i < rewardBeans.size(); i++) {
            rewardBeans.get(i).setIsSelected(false);
        }
    }

    /**
     * Only sets the flag on every bean whose id equals id and never clears it on the others. A
     * list with no match is left unchanged.
     */
    private void setRewardSelected(ArrayList<RewardBean> rewardBeans,long id) {
        for (int i = 0; i < rewardBeans.size(); i++) {
            if (rewardBeans.get(i).getId() == id) {
                rewardBeans.get(i).setIsSelected(true);
            }
        }
    }

    @OnClick(R.id.loading_data_progress_layout)
    void click(View v) {
        // The id check means only the loading layout triggers a reload.
        if(v.getId() == R.id.loading_data_progress_layout) {
            getDataByNet();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent page start here and page end in onPause bracket the time this fragment is
        // visible, keyed by TAG.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
