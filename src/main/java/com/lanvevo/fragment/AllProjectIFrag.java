/*
 * Hosts a tab pager of four child fragments (ShortFragment, MiddleFragment, LongFragment,
 * VipFragment) plus an optional fifth NewsFrag, and chooses which tab to open. onCreateView
 * injects services, then initData builds parallel title and fragment lists for the adapter and tab
 * strip. The IS_SHOW_NEW_LOAN argument decides whether the fifth tab exists; onHiddenChanged
 * re-reads it on each show and adds or removes that tab in place. The open tab comes from server
 * availability in getAvailProject or from login state in showLoanByStatus.
 */
package com.lanvevo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.lanvevo.R;
import com.lanvevo.RuiApplication;
import com.lanvevo.adapter.AllProjectPagerAdapter;
import com.lanvevo.app.App;
import com.lanvevo.bean.AvailProjectResultBean;
import com.lanvevo.domain.User;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.ListPageService;
import com.lanvevo.service.SessionService;
import com.lanvevo.util.NetWorkUtil;
import com.lanvevo.widgets.CategoryTabStrip;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class  AllProjectIFrag extends Fragment {

    /**
     * Copied from the IS_SHOW_NEW_LOAN argument, which reads as false when absent; true means a
     * fifth tab at index 4.
     */
    private boolean isShowNewLoan;
    private String token;
    private User user;
    private Bundle bundle;


    @BindView(R.id.projects_container)
    ViewPager projects_container;
    @BindView(R.id.category_strip)
    CategoryTabStrip strip;

    /**
     * These lists are parallel: the title at index i labels the fragment at index i, so both must
     * change together and in the same order.
     */
    ArrayList<String> strips;
    ArrayList<Fragment> frags;

    /**
     * Non-null only while the fifth tab is wanted; it is cleared on removal so that the next show
     * creates a fresh instance.
     */
    NewsFrag newsFrag;

    @Inject
    ListPageService list;
    @Inject
    SessionService sessionService;


    private AllProjectPagerAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.all_projects, container, false);
        ButterKnife.bind(this, rootView);
        // Injection must come before initData, which reads sessionService; in the other order that
        // call throws NullPointerException.
        App.cmpt(getActivity()).inject(this);
        RuiApplication app = (RuiApplication) getActivity().getApplication();
        app.setIsShowAccountOrSetting(false);
        initData();
        if (!isShowNewLoan) {
            getAvailProject();
        } else {
            showLoanByStatus();
        }
        return rootView;
    }

    private void initData() {
        bundle = getArguments();
        // Requires arguments to be set; a fragment created without a Bundle fails here with
        // NullPointerException.
        isShowNewLoan = this.bundle.getBoolean("IS_SHOW_NEW_LOAN");
        Log.d("TAG", "initData: " + isShowNewLoan);

        token = sessionService.getToken();
        user = sessionService.getUser();
        frags = new ArrayList<Fragment>();

        ShortFragment shortFragment = new ShortFragment();
        MiddleFragment middleFragment = new MiddleFragment();
        LongFragment longFragment = new LongFragment();
        VipFragment vipFragment = new VipFragment();
        if (isShowNewLoan) {
            if (newsFrag == null)
                newsFrag = new NewsFrag();
        } else {
            if (newsFrag != null)
                newsFrag = null;
        }
        frags.add(shortFragment);
        frags.add(middleFragment);
        frags.add(longFragment);
        frags.add(vipFragment);

        if (isShowNewLoan) {
            if (!frags.contains(newsFrag))
                frags.add(newsFrag);
        } else {
            if (frags.contains(newsFrag))
                frags.remove(newsFrag);
        }

        strips = new ArrayList<>();
        strips.add("短期");
        strips.add("中期");
        strips.add("长期");
        strips.add("VIP");

        // Added after the four fixed titles, so the fifth title sits at index 4, matching newsFrag
        // in frags.
        if (isShowNewLoan) {
            if (!strips.contains("新手"))
                strips.add("新手");
        } else {
            if (strips.contains("新手"))
                strips.remove("新手");
        }

        adapter = new AllProjectPagerAdapter(getChildFragmentManager(), strips, frags);
        projects_container.setAdapter(adapter);
        strip.setViewPager(projects_container, getActivity());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        RuiApplication app = (RuiApplication) getActivity().getApplication();
        app.setIsShowAccountOrSetting(false);
        if (!hidden) {
            bundle = getArguments();
            isShowNewLoan = this.bundle.getBoolean("IS_SHOW_NEW_LOAN");

            // This add branch does not notify the adapter itself; showLoanByStatus calls
            // notifyDataSetChanged whenever isShowNewLoan is true, which covers it.
            if (isShowNewLoan) {
                if (newsFrag == null) {
                    newsFrag = new NewsFrag();
                }
                if (!frags.contains(newsFrag)) {
                    frags.add(newsFrag);
                }
                if (!strips.contains("新手"))
                    strips.add("新手");
            } else {
                if (strips.contains("新手"))
                    strips.remove("新手");
                if (frags.contains(newsFrag))
                    frags.remove(newsFrag);
                if (newsFrag != null)
                    newsFrag = null;
                adapter.notifyDataSetChanged();
            }
            showLoanByStatus();
        }
    }

    // 根据登录的状态是否显示新手马上出借，否则直接跳转到可用的那个标的详情页面
    private void showLoanByStatus() {
        // Re-reads token and user so that a login or logout made while the fragment was hidden is
        // picked up. An empty or null token, or a null user, counts as logged out. For example, a
        // logged-in user with is_newuser false triggers getAvailProject only when the network is
        // on, while a logged-out user gets tab 0 and then the request.
        token = sessionService.getToken();
        user = sessionService.getUser();
        if (!isShowNewLoan) {
            //非新手到可用的那个标的页面
            if (!"".equals(token) && token != null && user != null && !user.is_newuser()) {
                if (NetWorkUtil.isNetOn(getActivity())) {
                    getAvailProject();
                }
            } else if (!"".equals(token) && token != null && user != null && user.is_newuser()) {
                projects_container.setCurrentItem(4);
            } else {
                projects_container.setCurrentItem(0);
                getAvailProject();
            }
        } else {
            // Notifies first so the pager refreshes its page count before it is asked for index 4.
            adapter.notifyDataSetChanged();
            projects_container.setCurrentItem(4);
        }
    }


    void getAvailProject() {
        // Opens the first category whose flag is set, checked in the order short, middle, long,
        // VIP. For example, short and middle false with long true selects index 2, and no flag set
        // falls back to 0. Passing a Failure handler keeps errors from reaching defaultFailure,
        // which would rethrow them.
        list.getAvailProject(OnResult.on(getActivity(), new OnResult.Success<AvailProjectResultBean>() {
            @Override
            public void success(AvailProjectResultBean resultBean, retrofit.client.Response response) {
                if (resultBean.isShort_avail()) {
                    projects_container.setCurrentItem(0);
                } else if (resultBean.isMiddle_avail()) {
                    projects_container.setCurrentItem(1);
                } else if (resultBean.isLong_avail()) {
                    projects_container.setCurrentItem(2);
                } else if (resultBean.isVip_avail()) {
                    projects_container.setCurrentItem(3);
                } else {
                    projects_container.setCurrentItem(0);
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context ctx, RetrofitError error) {
                // errors are ignored here
            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // This page name must match the one passed to onPageEnd in onPause so that the analytics
        // agent pairs the two calls.
        MobclickAgent.onPageStart("AllProjectFrag");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AllProjectFrag");
    }
}
