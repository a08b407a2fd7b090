/*
 * Shows the signed-in user's repaid investment records in a pull-to-refresh list, loaded page by
 * page from MyAccountService. onCreateView binds the views, injects the services, builds the list
 * and adapter, starts the first load and sets the listeners. Every load goes through
 * getListPageData, whose success callback follows refresh_mode: pull-down replaces the list and
 * pull-up appends to it. The listeners, the network callbacks and onActivityResult share page,
 * refresh_mode, token and investRecord. When there is no token, the fragment opens LoginActivity
 * for a result and reloads page 1 once it returns.
 */
package com.lanvevo.fragment;

import android.content.Context;
import android.content.Intent;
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
import com.lanvevo.adapter.InvestmentRecordPaidAdapter;
import com.lanvevo.app.App;
import com.lanvevo.bean.InvestListResultBean;
import com.lanvevo.bean.InvestRecordBean;
import com.lanvevo.bean.LoansBean;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.SessionService;
import com.lanvevo.ui.InvestRecordProjectDetailsActivity;
import com.lanvevo.ui.LoginActivity;
import com.lanvevo.util.DensityUtil;
import com.lanvevo.util.ErrorUtil;
import com.lanvevo.util.NetWorkUtil;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 主界面里的投资记录的界面
 */

public class InvestmentRecordPaidFrag extends Fragment {
    /**
     * Both services are filled in by the inject call in onCreateView, so they are null before that
     * call.
     */
    @Inject
    SessionService sessionService;
    @Inject
    MyAccountService account;

    @BindView(R.id.has_invesed_projects)
    PullToRefreshListView has_invesed_projects;
    @BindView(R.id.loading_data_progress)
    ImageView loading_data_progress;
    @BindView(R.id.loading_data_progress_text)
    ImageView loading_data_progress_text;
    @BindView(R.id.loading_data_progress_layout)
    View loading_data_progress_layout;

    @BindView(R.id.investment_record_no_project)
    View investment_record_no_project;

    //加载数据的模式是刷新还是加载更多，一个标志
    private int refresh_mode;
    //加载动画
    private Animation animation;
    //刷新数据的标志常量
    public static final int REFRESH_MODE_PULL_DOWN = 100;
    /**
     * Pull-down replaces the list with the returned page, and pull-up appends the page to it. The
     * mode is set before each request and read in that request's success callback.
     */
    public static final int REFRESH_MODE_PULL_UP = 101;
    //从login界面取回token的任务编码
    public static final int REQUEST_CODE = 102;

    //listview的数据
    private ArrayList<InvestRecordBean> investRecord;
    //listview的adapter
    private InvestmentRecordPaidAdapter adapter;
    //登录凭证
    private String token;
    //预留的一个标志
    private boolean isPullToLoadMore;
    //页码数，从1开始
    private int page;
    //跳转登录界面的intent
    private Intent intent;
    private ArrayList<LoansBean> loans;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.person_has_paid_project_frag, container, false);
        // Binding must come before initData, which configures the bound list view.
        ButterKnife.bind(this, view);
        // Injection must come before initData, which reads the token from sessionService.
        App.cmpt(getActivity()).inject(this);
        initData();
        //获得服务器的数据
        getDataByNet();
        setListener();
        return view;
    }

    private void initData() {
        // The token is read once here and refreshed only in onActivityResult.
        token = sessionService.getToken();
        investRecord = new ArrayList<>();
        page = 1;
        intent = new Intent();
        // The adapter holds this same investRecord list, so the callbacks change the list in place
        // and call notifyDataSetChanged instead of building a new adapter.
        adapter = new InvestmentRecordPaidAdapter(investRecord, getActivity());
        // BOTH enables pull-down, which reloads page 1, and pull-up, which requests the next page.
        has_invesed_projects.setMode(PullToRefreshBase.Mode.BOTH);
        has_invesed_projects.setAdapter(adapter);
        // Sets the divider height to 15 dp, converted to pixels for the screen's density.
        has_invesed_projects.getRefreshableView().setDividerHeight(DensityUtil.dip2px(getActivity(), 15));
    }

    private void getDataByNet() {
        //判断网络是否连接
        if (NetWorkUtil.isNetOn(getActivity())) {
            // Pull-down mode makes the response replace the list instead of being appended to it.
            refresh_mode = REFRESH_MODE_PULL_DOWN;
            // The spinning image runs until a response arrives. The success callback cancels the
            // animation, and the failure callback clears it from the view.
            animation = AnimationUtils.loadAnimation(getActivity(), R.anim.progress);
            LinearInterpolator lir = new LinearInterpolator();
            animation.setInterpolator(lir);
            loading_data_progress.setImageResource(R.mipmap.loading);
            loading_data_progress_text.setImageResource(R.mipmap.loading_text);
            loading_data_progress.setAnimation(animation);
            animation.startNow();
            //没有token时先去登录
            if (token == null || "".equals(token)) {
                // Without a token no request is sent. Loading resumes in onActivityResult after
                // LoginActivity returns.
                gotoLoginActivity();
            } else {
                //获得服务器数据
                getListPageData(page);
            }
        } else {
            // When offline, the loading layout shows the failure images. Tapping that layout calls
            // this method again.
            loading_data_progress.clearAnimation();
            // animation is null here if no load has started yet, for example when the fragment is
            // first opened offline.
            if (animation != null) {
                animation.cancel();
            }
            loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
            loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    private void setListener() {
        //给listview设定点击事件
        has_invesed_projects.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int positon, long id) {
                Intent i = new Intent();
                //传值
                //列表有一个头部，位置要减一
                i.putExtra("INVEST_DETAIL_INFO",
                        investRecord.get(positon - 1));
                // Opens the detail screen, passing the selected record under the
                // INVEST_DETAIL_INFO key.
                i.setClass(getActivity(), InvestRecordProjectDetailsActivity.class);
                startActivity(i);
            }
        });
        //为listview添加刷新加载监听
        has_invesed_projects.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts at page 1, and the response replaces the list.
                page = 1;
                refresh_mode = REFRESH_MODE_PULL_DOWN;
                getListPageData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // page is incremented before the request, and the failure callback sets it back.
                // For example, page 3 becomes 4, the request fails and page returns to 3, so the
                // next pull asks for page 4 again.
                page++;
                refresh_mode = REFRESH_MODE_PULL_UP;
                getListPageData(page);
            }
        });
    }

    /**
     * 不用设置时长，因为设定了onclick的DebouncingOnClickListener类，它自己会忽略连续两次点击中的第二次点击
     */
    @OnClick({R.id.loading_data_progress_layout, R.id.has_no_investment_details})
    void click(View view) {
        // A retry from the loading layout repeats the full flow, including the network and token
        // checks. The empty-list view instead reloads page 1 directly.
        switch (view.getId()) {
            case R.id.loading_data_progress_layout:
                getDataByNet();
                break;
            case R.id.has_no_investment_details:
                page = 1;
                getListPageData(page);
                break;
        }
    }


    /**
     * The page parameter shadows the field. The callbacks read this captured value and write the
     * field through InvestmentRecordPaidFrag.this.page.
     */
    private void getListPageData(final int page) {
        Log.v("listPageData", "===============0000========");
        // With no token this returns without sending a request.
        if (token == null || "".equals(token))
            return;
        // OnResult.on wraps the two callbacks below. success receives the parsed bean, including
        // beans that carry a server error, and failure receives the RetrofitError.
        account.getInvestList("android", token, 1, page, OnResult.on(getActivity(), new OnResult.Success<InvestListResultBean>() {
            @Override
            public void success(InvestListResultBean arg0, Response arg1) {
                if (animation != null) {
                    animation.cancel();
                }
                // A null error means the page loaded. The progress layout is hidden and the list
                // is shown before the code decides what goes into it.
                if (arg0.error == null) {
                    loading_data_progress_layout.setVisibility(View.GONE);
                    //设定是否加载更多
                    isPullToLoadMore = arg0.getTotalpage() > arg0.getPage();
                    has_invesed_projects.setVisibility(View.VISIBLE);
                    investment_record_no_project.setVisibility(View.GONE);
                    if (refresh_mode == REFRESH_MODE_PULL_DOWN) {
                        // On pull-down with a page count of zero, the empty view replaces the list
                        // and investRecord is left as it was.
                        if (arg0.getPagecount() == 0) {
                            loading_data_progress_layout.setVisibility(View.GONE);
                            has_invesed_projects.setVisibility(View.GONE);
                            investment_record_no_project.setVisibility(View.VISIBLE);
                            TextView tv = (TextView) investment_record_no_project
                                    .findViewById(R.id.no_project_textview);
                            tv.setText("暂时没有已还款项目");
                        } else {
                            investRecord.clear();
                            investRecord.addAll(arg0.getData());
                            adapter.notifyDataSetChanged();
                        }
                    } else if (refresh_mode == REFRESH_MODE_PULL_UP) {
                        // On pull-up, a null or empty page adds nothing, so reaching the end
                        // leaves the list unchanged.
                        if (arg0.getData() != null && arg0.getData().size() != 0) {
                            investRecord.addAll(arg0.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    //登录信息失效，需要重新登录
                    if ("SESSIONINVALID".equals(arg0.error.name)) {
                        ErrorUtil.tokenOut(arg0.error, getActivity(), sessionService);
                    } else {
                        has_invesed_projects.setVisibility(View.GONE);
                        loading_data_progress.clearAnimation();
                        loading_data_progress_layout.setVisibility(View.VISIBLE);
                        loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                        loading_data_progress_text
                                .setImageResource(R.mipmap.loading_failure_text);
                    }
                }
                // Ends the pull indicator for every outcome of the success callback, on both
                // pull-down and pull-up.
                if (has_invesed_projects.isRefreshing()) {
                    has_invesed_projects.onRefreshComplete();
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError arg0) {
                // Only pull-up rolls the field back, using the captured page so that it returns to
                // the page before this request.
                if (refresh_mode == REFRESH_MODE_PULL_UP) {
                    InvestmentRecordPaidFrag.this.page = page - 1;
                }
                if (has_invesed_projects.isRefreshing()) {
                    has_invesed_projects.onRefreshComplete();
                }
                // The failure images are set, but the loading layout's visibility is not changed
                // here.
                loading_data_progress.clearAnimation();
                loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
            }
        }));
    }

    private void gotoLoginActivity() {
        // The same intent object is reused for every login redirect.
        intent.setClass(getActivity(), LoginActivity.class);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads page 1 in replace mode whenever the login activity returns, whatever the result
        // code. If no token was saved, getListPageData returns without sending a request.
        if (requestCode == REQUEST_CODE) {
            token = sessionService.getToken();
            page = 1;
            refresh_mode = REFRESH_MODE_PULL_DOWN;
            getListPageData(page);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The start and end calls are paired with onResume and onPause, so the analytics agent
        // times this fragment as its own page.
        MobclickAgent.onPageStart("InvestmentRecordPaidFrag"); // 统计页面(仅有Activity的应用中SDK自动调用，不需要单独写)
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("InvestmentRecordPaidFrag");
    }
}
