/*
 * Shows one page-by-page list of tickets of a kind picked by the TICKET_TYPE argument: reward
 * tickets through OffsetCashTicketAdapter when it is 1, coupons through CouponTicketAdapter when
 * it is 2. onCreateView binds views, injects the services, then runs initData, the first fetch and
 * the pull listeners, in that order. Pull-down asks again for page 1 and replaces the list,
 * pull-up asks for the next page and appends. page and isPullToLoadMore are shared between the
 * pull listeners and the response handlers, which use the flag to decide between replacing and
 * appending and whether a failed request steps page back.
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
import com.lanvevo.bean.CouponBean;
import com.lanvevo.bean.CouponResultBean;
import com.lanvevo.bean.RewardBean;
import com.lanvevo.bean.RewardResultBean;
import com.lanvevo.bean.TicketBean;
import com.lanvevo.ext.retrofit.OnResult.Failure;
import com.lanvevo.ext.retrofit.OnResult.Success;
import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.SessionService;
import com.lanvevo.util.NetWorkUtil;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

import static com.lanvevo.ext.retrofit.OnResult.on;

public class RepresentCashFrag extends Fragment {

    private static final String TAG = RepresentCashFrag.class.getName();
    /**
     * These fields are filled by ButterKnife.bind in onCreateView; nothing that touches them may
     * run before that call.
     */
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
    @BindView(R.id.has_no_offset_pic)
    ImageView has_no_offset_pic;
    @BindView(R.id.has_no_offset_text)
    TextView has_no_offset_text;
    /**
     * Passed to OffsetCashTicketAdapter when ticket_type is 1; the success handler changes this
     * list in place and then calls notifyDataSetChanged.
     */
    private ArrayList<RewardBean> rewardList;
    private OffsetCashTicketAdapter rewardAdapter;
    private ArrayList<CouponBean> couponList;
    private CouponTicketAdapter couponTicketAdapter;
    /**
     * 1 selects reward tickets, 2 selects coupons; -1 when the argument is missing, in which case
     * no adapter is set and no request is ever sent.
     */
    private int ticket_type;
    /**
     * The 1-based page number of the most recent request; pull-down resets it to 1 and pull-up
     * raises it before asking.
     */
    private int page;
    private String type;
    /**
     * True when the latest request came from pull-up: success then appends to the list, and
     * failure steps page back by one.
     */
    private boolean isPullToLoadMore;
    private ArrayList<TicketBean> tickets;
    /**
     * Read once in initData; an empty or null token stops every request from getDataByNet.
     */
    private String token;

    @Inject
    SessionService sessionService;
    @Inject
    MyAccountService account;
    /**
     * Only created when the network is on in getDataByNet, which is why the success handlers check
     * it for null.
     */
    private Animation animation;

    /**
     * ButterKnife.bind must come before initData, which uses pullToRefreshListView, and inject
     * must come before it too, since initData reads sessionService.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.represent_cash_ticket_frag, container, false);
        ButterKnife.bind(this, view);
        App.cmpt(getActivity()).inject(this);
        initData();
        getDataByNet();
        setListener();
        return view;
    }

    /**
     * Needs the fragment to have been given arguments; getArguments() returning null would throw
     * here.
     */
    private void initData() {
        isPullToLoadMore = false;//设置不是通过上拉加载更多
        token = sessionService.getToken();
        ticket_type = getArguments().getInt("TICKET_TYPE",-1);//1,代表抵现券,2,代表加息券
        page = 1;
        Log.v(TAG, "" + ticket_type);
        type = getArguments().getString("TYPE");
        rewardList = new ArrayList<>();
        couponList = new ArrayList<>();
        // Mode.BOTH turns on both pull-down (refresh) and pull-up (load more).
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        if (ticket_type == 1) {
            rewardAdapter = new OffsetCashTicketAdapter(rewardList, getActivity());
            pullToRefreshListView.setAdapter(rewardAdapter);
        } else if (ticket_type == 2) {
            couponTicketAdapter = new CouponTicketAdapter(couponList, getActivity());
            pullToRefreshListView.setAdapter(couponTicketAdapter);
        }
    }

    /**
     * Starts the spinning loading image and fetches the current page; with no network it only
     * swaps in the failure images and sends nothing.
     */
    private void getDataByNet() {
        if (NetWorkUtil.isNetOn(getActivity())) {
            animation = AnimationUtils.loadAnimation(getActivity(), R.anim.progress);
            LinearInterpolator lin = new LinearInterpolator();
            animation.setInterpolator(lin);
            loading_data_progress.setImageResource(R.mipmap.loading);
            loading_data_progress_text.setImageResource(R.mipmap.loading_text);
            loading_data_progress.setAnimation(animation);
            animation.startNow();
            // With no token the animation has already started and the method returns without a
            // request, so no handler ever stops it.
            if (token == null || "".equals(token)) {
                return;
            }
            // Uses the field page as it stands, so a retry after several pull-ups asks again for
            // the last page, not page 1.
            if (ticket_type == 1) {
               getRewardTicket(page);
            } else if (ticket_type == 2) {
                getCouponTicket(page);
            }
        } else {
            loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
            loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    private void setListener() {
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: after pulls up to page 3, a pull-down sets page to 1, and the flag set
                // to false below makes the success handler clear the list before adding page 1.
                page = 1;
                if (ticket_type == 1) {
                    getRewardTicket(page);
                } else if (ticket_type == 2) {
                    getCouponTicket(page);
                }
                isPullToLoadMore = false;
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: from page 1 this asks for page 2; with the flag set true, success adds
                // those rows after the existing ones.
                page++;
                if (ticket_type == 1) {
                    getRewardTicket(page);
                } else if (ticket_type == 2) {
                    getCouponTicket(page);
                }
                isPullToLoadMore = true;
            }
        });
    }

    /**
     * 获取抵现券
     * @param page
     */
    void getRewardTicket(int page) {
        // The page parameter shadows the field, so the handlers below reach the field through
        // RepresentCashFrag.this.page.
        account.getReward("android", token, type, page, on(getActivity(), new Success<RewardResultBean>() {

            @Override
            public void success(RewardResultBean rewardResultBean, Response response) {
                if (animation!=null)
                {
                    animation.cancel();
                }
                // An error field of null marks a good reply; any other value takes the
                // failure-image branch and leaves the list contents as they were.
                if (rewardResultBean.error == null) {
                    loading_data_progress_layout.setVisibility(View.GONE);
                    pullToRefreshListView.setVisibility(View.VISIBLE);
                    has_no_offset_layout.setVisibility(View.GONE);

                    // A refresh replaces the old rows, a load-more keeps them; a reply with null
                    // data just adds nothing.
                    if (!isPullToLoadMore) {
                        rewardList.clear();
                    }

                    if (rewardResultBean.getData()!=null)
                    {
                        rewardList.addAll(rewardResultBean.getData());
                    }
                    rewardAdapter.notifyDataSetChanged();

                    // Only shows the empty message when the whole list is empty, so a load-more
                    // page with no rows leaves the earlier rows in view.
                    if (rewardList == null || rewardList.size() == 0) {
                        pullToRefreshListView.setVisibility(View.GONE);
                        has_no_offset_layout.setVisibility(View.VISIBLE);
                        has_no_offset_pic.setImageResource(R.mipmap.has_no_offset_cash);
                        has_no_offset_text.setText("暂时没有抵现券");
                    }
                }else {
                    loading_data_progress_layout.setVisibility(View.VISIBLE);
                    pullToRefreshListView.setVisibility(View.GONE);
                    loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                    loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                    loading_data_progress.clearAnimation();
                }
                // Ends the pull indicator for both pull directions; the first load from
                // onCreateView is not a pull, so the check skips it.
                if (pullToRefreshListView.isRefreshing()) {
                    pullToRefreshListView.onRefreshComplete();
                }
            }
        }, new Failure() {
            @Override
            public void failure(Context context, RetrofitError e) {
                // A network failure keeps the list's current contents and visibility and swaps
                // the loading images. A failed load-more also steps the page back.
                if (isPullToLoadMore) {
                    // Example: a pull-up asking for page 3 that fails sets page back to 2, so the
                    // next pull-up asks for page 3 again.
                    RepresentCashFrag.this.page--;
                }
                loading_data_progress.clearAnimation();
                loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                if (pullToRefreshListView.isRefreshing()) {
                    pullToRefreshListView.onRefreshComplete();
                }
            }
        }));
    }

    /**
     * 获取加息券
     * @param page
     */
    private void getCouponTicket(int page) {
        // Same flow as getRewardTicket, but for coupons, with its own empty-state image and text.
        account.getCoupon("android", token, type, page, on(getActivity(), new Success<CouponResultBean>() {
            @Override
            public void success(CouponResultBean couponResultBean, Response response) {
                if (animation!=null)
                {
                    animation.cancel();
                }
                // Unlike getRewardTicket, this shows the list before checking the error. A reply
                // with an error then hides it again and shows the failure images.
                loading_data_progress_layout.setVisibility(View.GONE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                has_no_offset_layout.setVisibility(View.GONE);
                if (couponResultBean.error == null) {
                    if (!isPullToLoadMore) {
                        couponList.clear();
                    }
                    if (couponResultBean.getData()!=null)
                    {
                        couponList.addAll(couponResultBean.getData());
                    }
                    couponTicketAdapter.notifyDataSetChanged();
                    //如果加载数据为null
                    if (couponList == null || couponList.size() == 0) {
                        pullToRefreshListView.setVisibility(View.GONE);
                        has_no_offset_layout.setVisibility(View.VISIBLE);
                        has_no_offset_pic.setImageResource(R.mipmap.has_no_add_interest);
                        has_no_offset_text.setText("暂时没有加息券");
                    }
                } else {
                    loading_data_progress_layout.setVisibility(View.VISIBLE);
                    pullToRefreshListView.setVisibility(View.GONE);
                    loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                    loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                    loading_data_progress.clearAnimation();
                }
                if (pullToRefreshListView.isRefreshing()) {
                    pullToRefreshListView.onRefreshComplete();
                }
            }
        }, new Failure() {
            @Override
            public void failure(Context context, RetrofitError e) {
                // Steps page back on a failed load-more, the same as in the reward failure
                // handler.
                if (isPullToLoadMore) {
                    RepresentCashFrag.this.page--;
                }
                loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                loading_data_progress.clearAnimation();
                loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                if (pullToRefreshListView.isRefreshing()) {
                    pullToRefreshListView.onRefreshComplete();
                }
            }
        }));
    }

    /**
     * Tapping the empty-state layout retries the current page with the current isPullToLoadMore
     * value; the empty layout stays shown until a reply hides it.
     */
    @OnClick(R.id.has_no_offset_layout)
    void click(View v) {
            getDataByNet();
    }

    /**
     * Paired with onPageEnd in onPause under the same page name, so the analytics tool sees when
     * this screen is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RepresentCashFrag");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RepresentCashFrag");
    }
}
