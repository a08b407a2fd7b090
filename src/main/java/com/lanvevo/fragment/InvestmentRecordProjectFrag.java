/*
 * Loads the user's held investments into a paged list and switches between the list, a loading or
 * failure indicator and an empty view. onCreateView must bind and inject before initData and the
 * first load run. Every request goes through getListPageData, whose callbacks read the shared
 * fields page and isPullUp, both set just before the call. Those two fields decide whether rows
 * are replaced or appended and whether page is stepped back.
 */
package com.lanvevo.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.lanvevo.adapter.InvestmentRecordAdapter;
import com.lanvevo.app.App;
import com.lanvevo.bean.InvestListResultBean;
import com.lanvevo.bean.InvestRecordBean;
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
 * 投资记录里的持有项目（repay_type 0，未还完的投资）。下拉刷新第1页，上拉加载下一页；
 * 没有token时先去登录，登录页返回后再加载。点击一项打开投资详情。
 */
public class InvestmentRecordProjectFrag extends Fragment {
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
    @BindView(R.id.no_project_textview)
    TextView no_project_textview;

    //从login界面取回token的任务编码
    public static final int REQUEST_CODE = 103;

    /**
     * Backing list shared with the adapter. It is cleared and refilled in place and never
     * replaced, so the adapter always sees the same list.
     */
    private ArrayList<InvestRecordBean> investRecord;
    private InvestmentRecordAdapter adapter;
    /**
     * Read in initData and again in onActivityResult only. Every request sends this cached copy.
     */
    private String token;
    //页码数，从1开始
    private int page;
    /**
     * True while the current request is a pull up, so its rows are appended and a failure rolls
     * page back by one.
     */
    private boolean isPullUp;
    private Animation animation;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.investment_record_project_frag, container, false);
        ButterKnife.bind(this, view);
        // Injection must come before initData, which reads the token from sessionService. Binding
        // comes first because initData configures the list view.
        App.cmpt(getActivity()).inject(this);
        initData();
        getDataByNet();
        return view;
    }

    private void initData() {
        token = sessionService.getToken();
        investRecord = new ArrayList<>();
        page = 1;
        adapter = new InvestmentRecordAdapter(investRecord, getActivity());
        has_invesed_projects.setMode(PullToRefreshBase.Mode.BOTH);
        has_invesed_projects.setAdapter(adapter);
        has_invesed_projects.getRefreshableView().setDividerHeight(DensityUtil.dip2px(getActivity(), 15));
        has_invesed_projects.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                //列表有一个头部，位置要减一
                Intent i = new Intent(getActivity(), InvestRecordProjectDetailsActivity.class);
                // For example, the first data row arrives as position 1 and maps to
                // investRecord.get(0).
                i.putExtra("INVEST_DETAIL_INFO", investRecord.get(position - 1));
                startActivity(i);
            }
        });
        has_invesed_projects.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull down resets to page 1 and marks a replace, so the success callback clears
                // old rows before adding new ones.
                page = 1;
                isPullUp = false;
                getListPageData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // page is advanced before the request, and the callbacks decrement it on failure
                // so the next pull up asks for the same page again. For example, at page 2 a
                // failed pull up asks for page 3, then drops back to 2.
                page++;
                isPullUp = true;
                getListPageData(page);
            }
        });
    }

    /**
     * Starts a fresh first-page load behind the spinning indicator, or shows the failure images at
     * once when there is no network.
     */
    private void getDataByNet() {
        if (NetWorkUtil.isNetOn(getActivity())) {
            page = 1;
            isPullUp = false;
            animation = AnimationUtils.loadAnimation(getActivity(), R.anim.progress);
            animation.setInterpolator(new LinearInterpolator());
            loading_data_progress.setImageResource(R.mipmap.loading);
            loading_data_progress_text.setImageResource(R.mipmap.loading_text);
            loading_data_progress.setAnimation(animation);
            animation.startNow();
            // A null or empty token sends the user to login first. Loading then continues in
            // onActivityResult under REQUEST_CODE.
            if (token == null || "".equals(token)) {
                startActivityForResult(new Intent(getActivity(), LoginActivity.class), REQUEST_CODE);
            } else {
                getListPageData(page);
            }
        } else {
            showFailure();
        }
    }

    /**
     * Serves as retry for both the indicator layout and the empty view. It shows the indicator,
     * hides the empty view and restarts the first-page load.
     */
    @OnClick({R.id.loading_data_progress_layout, R.id.investment_record_no_project})
    void click(View view) {
        loading_data_progress_layout.setVisibility(View.VISIBLE);
        investment_record_no_project.setVisibility(View.GONE);
        getDataByNet();
    }

    /**
     * Requests one page, passing 0 as the third argument. With no token it returns at once and no
     * callback runs.
     */
    private void getListPageData(int page) {
        if (token == null || "".equals(token))
            return;
        account.getInvestList("android", token, 0, page, OnResult.on(getActivity(), new OnResult.Success<InvestListResultBean>() {
            @Override
            public void success(InvestListResultBean bean, Response response) {
                if (animation != null) {
                    animation.cancel();
                }
                // With no error, the indicator is hidden and rows are replaced on a first load or
                // pull down, or appended on a pull up. A null data list adds nothing.
                if (bean.error == null) {
                    loading_data_progress_layout.setVisibility(View.GONE);
                    if (!isPullUp) {
                        investRecord.clear();
                    }
                    if (bean.getData() != null) {
                        investRecord.addAll(bean.getData());
                    }
                    adapter.notifyDataSetChanged();
                    // An empty list after merging, such as a first load with no investments, hides
                    // the list and shows the empty view with its message.
                    if (investRecord.isEmpty()) {
                        has_invesed_projects.setVisibility(View.GONE);
                        investment_record_no_project.setVisibility(View.VISIBLE);
                        no_project_textview.setText("暂时没有持有项目");
                    } else {
                        investment_record_no_project.setVisibility(View.GONE);
                        has_invesed_projects.setVisibility(View.VISIBLE);
                    }
                } else if ("SESSIONINVALID".equals(bean.error.name)) {
                    ErrorUtil.tokenOut(bean.error, getActivity(), sessionService);
                } else {
                    has_invesed_projects.setVisibility(View.GONE);
                    loading_data_progress_layout.setVisibility(View.VISIBLE);
                    showFailure();
                }
                // Any server error on a pull up undoes the page++ made before the request, keeping
                // page at the last page that loaded.
                if (bean.error != null && isPullUp) {
                    InvestmentRecordProjectFrag.this.page--;
                }
                // The refresh header or footer is closed on every outcome, otherwise the list
                // would stay in its refreshing state.
                if (has_invesed_projects.isRefreshing()) {
                    has_invesed_projects.onRefreshComplete();
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {
                // A failure reported by Retrofit gets the same page rollback as a server error,
                // then the failure images.
                if (isPullUp) {
                    InvestmentRecordProjectFrag.this.page--;
                }
                if (has_invesed_projects.isRefreshing()) {
                    has_invesed_projects.onRefreshComplete();
                }
                showFailure();
            }
        }));
    }

    /**
     * Stops the spinner and swaps both images for the failure pictures, after which a tap on the
     * indicator layout retries through click.
     */
    private void showFailure() {
        loading_data_progress.clearAnimation();
        loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
        loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any result code, including a cancelled login. If no token was stored,
        // getListPageData simply does nothing.
        if (requestCode == REQUEST_CODE) {
            token = sessionService.getToken();
            page = 1;
            isPullUp = false;
            getListPageData(page);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported to Umeng analytics under the same name, so onResume and
        // onPause must stay paired.
        MobclickAgent.onPageStart("InvestmentRecordProjectFrag");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("InvestmentRecordProjectFrag");
    }
}
