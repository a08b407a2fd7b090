/*
 * Shows the user's tickets one page at a time in a pull-to-refresh list, as either reward tickets
 * or coupons. onCreateView picks the ticket kind and adapter, then getDataByNet shows the loading
 * image and calls load, which asks MyAccountService for the current page. The success callback
 * passes the result to show; the shared failure handler takes transport errors. The pull listeners
 * and the retry click set page and isPullToLoadMore before each load, and the callbacks read them
 * again to choose append or replace and to roll the page back.
 */
package com.lanvevo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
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
import com.lanvevo.adapter.CouponTicketAdapter;
import com.lanvevo.adapter.OffsetCashTicketAdapter;
import com.lanvevo.app.App;
import com.lanvevo.bean.BaseResponseBean;
import com.lanvevo.bean.CouponBean;
import com.lanvevo.bean.CouponResultBean;
import com.lanvevo.bean.RewardBean;
import com.lanvevo.bean.RewardResultBean;
import com.lanvevo.ext.retrofit.OnResult.Failure;
import com.lanvevo.ext.retrofit.OnResult.Success;
import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.SessionService;
import com.lanvevo.util.ErrorUtil;
import com.lanvevo.util.NetWorkUtil;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

import static com.lanvevo.ext.retrofit.OnResult.on;

/**
 * 已使用的券：TICKET_TYPE参数为1时是抵现券，2时是加息券。下拉重新加载第1页，上拉加载下一页。
 * 已过期的券（RepresentCashOutDataFrag）同此，只是状态不同。
 */
public class RepresentCashUsedFrag extends Fragment {

    /** 列出的券的状态，及空页面上它的说法 */
    String status = "USED";
    /**
     * Package-private so RepresentCashOutDataFrag's constructor can replace both before the first
     * load. statusText is spliced into the empty-page message.
     */
    String statusText = "已使用";

    @BindView(R.id.offset_cash_ticket)
    PullToRefreshListView pullToRefreshListView;
    @BindView(R.id.loading_data_progress)
    ImageView loading_data_progress;
    @BindView(R.id.loading_data_progress_text)
    ImageView loading_data_progress_text;
    @BindView(R.id.loading_data_progress_layout)
    View loading_data_progress_layout;
    @BindView(R.id.has_no_offset_layout)
    View has_no_offset_layout;
    @BindView(R.id.has_no_offset_text)
    TextView has_no_offset_text;

    @Inject
    SessionService sessionService;
    @Inject
    MyAccountService account;

    /**
     * Only the list matching ticket_type is ever filled. show changes it in place and then
     * notifies the adapter built around it.
     */
    private ArrayList<RewardBean> rewardList = new ArrayList<>();
    private ArrayList<CouponBean> couponList = new ArrayList<>();
    private BaseAdapter adapter;
    private int ticket_type;
    /**
     * One-based page number sent to the server. Pull-up raises it before the request, and the
     * failure handler may lower it again.
     */
    private int page = 1;
    /**
     * True only after a pull-up. It makes show append instead of replace, and it lets a failed
     * request undo the page increment.
     */
    private boolean isPullToLoadMore;
    private String token;
    private Animation animation;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.represent_cash_used_frag, container, false);
        ButterKnife.bind(this, view);
        // Injection must come before the next line reads sessionService. Binding already ran, so
        // the views are set.
        App.cmpt(getActivity()).inject(this);
        token = sessionService.getToken();
        // No arguments or no TICKET_TYPE key gives 1. Any value except 2, such as 3, also selects
        // the reward list and OffsetCashTicketAdapter.
        ticket_type = getArguments() == null ? 1 : getArguments().getInt("TICKET_TYPE", 1);
        adapter = ticket_type == 2 ? new CouponTicketAdapter(couponList, getActivity())
                : new OffsetCashTicketAdapter(rewardList, getActivity());
        // BOTH enables pull-down (reload page 1) and pull-up (next page) on the same list.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshListView.setAdapter(adapter);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                isPullToLoadMore = false;
                load();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: with pages 1 and 2 shown, pull-up sends page 3; if that request fails,
                // the handler sets page back to 2.
                page++;
                isPullToLoadMore = true;
                load();
            }
        });
        getDataByNet();
        return view;
    }

    /**
     * Hides the empty layout and shows the loading layout first. When offline it shows the failure
     * images without sending a request, and page and list stay as they were.
     */
    private void getDataByNet() {
        has_no_offset_layout.setVisibility(View.GONE);
        loading_data_progress_layout.setVisibility(View.VISIBLE);
        if (NetWorkUtil.isNetOn(getActivity())) {
            animation = AnimationUtils.loadAnimation(getActivity(), R.anim.progress);
            animation.setInterpolator(new LinearInterpolator());
            loading_data_progress.setImageResource(R.mipmap.loading);
            loading_data_progress_text.setImageResource(R.mipmap.loading_text);
            loading_data_progress.setAnimation(animation);
            animation.startNow();
            load();
        } else {
            showFailure();
        }
    }

    private void load() {
        // With a null or empty token nothing is sent and neither callback runs.
        if (token == null || "".equals(token)) {
            return;
        }
        // Type 2 queries coupons and every other type queries rewards. Both send the platform
        // string, token, status and current page, and share the failure handler.
        if (ticket_type == 2) {
            account.getCoupon("android", token, status, page, on(getActivity(), new Success<CouponResultBean>() {
                @Override
                public void success(CouponResultBean bean, Response response) {
                    show(bean.error, bean.getData(), couponList, "暂时没有" + statusText + "的加息券");
                }
            }, failure));
        } else {
            account.getReward("android", token, status, page, on(getActivity(), new Success<RewardResultBean>() {
                @Override
                public void success(RewardResultBean bean, Response response) {
                    show(bean.error, bean.getData(), rewardList, "暂时没有" + statusText + "的抵现券");
                }
            }, failure));
        }
    }

    /**
     * 下拉（或首次加载）替换列表，上拉追加；列表为空时显示空页面
     */
    private <T> void show(BaseResponseBean.Error error, ArrayList<T> data, ArrayList<T> list, String emptyText) {
        if (animation != null) {
            animation.cancel();
        }
        if (error == null) {
            loading_data_progress_layout.setVisibility(View.GONE);
            // Pull-down, the first load and retry clear the old rows, while pull-up keeps them and
            // appends.
            if (!isPullToLoadMore) {
                list.clear();
            }
            if (data != null) {
                list.addAll(data);
            }
            adapter.notifyDataSetChanged();
            // Emptiness is judged after merging, so a pull-up that returns no rows keeps earlier
            // rows visible; for example, 20 shown plus 0 new stays 20 and the list stays visible.
            boolean empty = list.isEmpty();
            pullToRefreshListView.setVisibility(empty ? View.GONE : View.VISIBLE);
            has_no_offset_layout.setVisibility(empty ? View.VISIBLE : View.GONE);
            has_no_offset_text.setText(emptyText);
        } else {
            // For an error in the response body, ErrorUtil.tokenOut gets the error and session,
            // then the failure images are shown.
            ErrorUtil.tokenOut(error, getActivity(), sessionService);
            showFailure();
        }
        if (pullToRefreshListView.isRefreshing()) {
            pullToRefreshListView.onRefreshComplete();
        }
    }

    private final Failure failure = new Failure() {
        @Override
        public void failure(Context context, RetrofitError e) {
            // Only a pull-up beyond page 1 is undone: if a pull-up from 1 to 2 fails, page goes
            // back to 1, and a failed pull-down leaves page at 1.
            if (isPullToLoadMore && page > 1) {
                page--;
            }
            showFailure();
            if (pullToRefreshListView.isRefreshing()) {
                pullToRefreshListView.onRefreshComplete();
            }
        }
    };

    private void showFailure() {
        // clearAnimation stops the spin started in getDataByNet before the failure images replace
        // the loading ones. The layout stays clickable for a retry.
        loading_data_progress.clearAnimation();
        loading_data_progress_layout.setVisibility(View.VISIBLE);
        loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
        loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
    }

    /**
     * 加载失败或空页面时点击重试
     */
    @OnClick({R.id.loading_data_progress_layout, R.id.has_no_offset_layout})
    void click(View v) {
        // Retry always restarts from page 1 in replace mode, whichever layout was tapped.
        page = 1;
        isPullToLoadMore = false;
        getDataByNet();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is the runtime class's simple name, so the expired subclass is reported
        // under its own name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
