/*
 * Shows a paged, pull-to-refresh list of "vip" loans, with a header button that adds or removes
 * the user's push-reminder tag for that type. onCreateView binds views, injects services, and runs
 * initData to build the dialogs, header and adapter. It then runs setRreshListenter to wire the
 * pull gestures and getDataByNet to start the first load; each later step uses what an earlier one
 * created. Every list load goes through getListPageData, whose reply handler reads the shared page
 * and flag fields: flag 2 replaces the rows from page 1, and flag 1 appends the page just
 * requested. Reminder actions without a token, and tag replies reporting SESSIONINVALID, open
 * LoginActivity.
 */
package com.lanvevo.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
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

import cn.jpush.android.api.JPushInterface;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanvevo.R;
import com.lanvevo.adapter.ProjectsByTypeAdapter;
import com.lanvevo.app.App;
import com.lanvevo.bean.ListPageData;
import com.lanvevo.bean.LoansBean;
import com.lanvevo.bean.TagsBean;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.AuthService;
import com.lanvevo.service.ListPageService;
import com.lanvevo.service.SessionService;
import com.lanvevo.ui.LoanDetailsActivity;
import com.lanvevo.ui.LoginActivity;
import com.lanvevo.util.DialogUtil;
import com.lanvevo.util.NetWorkUtil;
import com.lanvevo.util.ToastUtil;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Implements the adapter's UpdateDateCallBack, and the adapter receives this fragment in its
 * constructor, so adapter-side changes can trigger a full page-1 reload through callback().
 */
public class VipFragment extends Fragment implements ProjectsByTypeAdapter.UpdateDateCallBack {

    /**
     * Serves both the project list request and the add/remove calls for the "vip" reminder tag; it
     * is null until the inject call in onCreateView.
     */
    @Inject
    ListPageService list;
    @Inject
    AuthService authService;
    /**
     * Holds the spinner and its text image, which switch to the failure images on a failed load;
     * tapping it runs click, which retries.
     */
    @BindView(R.id.vip_frag_progress_layout)
    View vip_frag_progress_layout;
    @BindView(R.id.vip_frag_progress)
    ImageView vip_frag_progress;
    @BindView(R.id.vip_frag_progress_text)
    ImageView vip_frag_progress_text;
    @BindView(R.id.vip_frag_content)
    View vip_frag_content;

    @BindView(R.id.vip_projects)
    PullToRefreshListView projects;
    /**
     * Stays -1 until initData runs; 2 marks a replacing page-1 load and 1 an appending load. The
     * reply handler reads the value current when the reply arrives, not when the request was sent.
     */
    private int flag = -1;

    @Inject
    SessionService sessionService;
    /**
     * Re-read from sessionService before each list request and each reminder action, so a login or
     * logout elsewhere is seen by the next call.
     */
    private String token;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View vipFrag = inflater.inflate(R.layout.project_vip_frag, container, false);
        // Binding comes first so projects and the progress views exist when initData and
        // getDataByNet touch them.
        ButterKnife.bind(this, vipFrag);
        // Injection must precede initData, which reads sessionService right away.
        App.cmpt(getActivity()).inject(VipFragment.this);

        initData(inflater);
        setRreshListenter();

        // Relies on listView and adapter, both created by initData just above.
        getDataByNet();

        return vipFrag;
    }

    View open_push_tips_dialog_view;
    View cancel_push_tips_dialog_view;

    TextView open_push_tips_button;
    TextView cancel_push_tips_negative_button;
    TextView cancel_push_tips_positive_button;

    /**
     * Shown instead of sending a tag request when JPush reports pushes stopped; its only button
     * just dismisses it.
     */
    Dialog open_push_dialog;
    /**
     * Confirmation step before removing the tag; its positive button sends removeTag and its
     * negative button only closes it.
     */
    Dialog cancel_push_dialog;
    private Dialog progressDialog;
    View dialogView;
    /**
     * The 1-based page last requested: reset to 1 for every replacing load, incremented by
     * pull-up, and stepped back by the failure handler when an append fails.
     */
    private int page = 1;
    private TextView addRemindButton;
    private String project_type;
    private ListView listView;
    ProjectsByTypeAdapter adapter;
    /**
     * Backing list handed to the adapter; it is only cleared and refilled in place, never
     * reassigned, so the adapter keeps seeing the same object.
     */
    ArrayList<LoansBean> loansList;
    private Animation animation;

    /**
     * Builds, once per created view, the dialogs, the list header with the reminder button, and
     * the adapter; it does not attach the adapter, which getDataByNet does.
     */
    private void initData(final LayoutInflater inflater) {
        page = 1;
        flag = 2;
        token = sessionService.getToken();
        open_push_tips_dialog_view = inflater.inflate(R.layout.push_dialog, null);
        open_push_tips_button = (TextView) open_push_tips_dialog_view.findViewById(R.id.open_push_button);
        open_push_dialog = DialogUtil.getDialog(getActivity(), open_push_tips_dialog_view);
        cancel_push_tips_dialog_view = inflater.inflate(R.layout.cancel_push_tips_dialog, null);
        cancel_push_tips_negative_button = (TextView) cancel_push_tips_dialog_view
                .findViewById(R.id.cancel_push_tips_negative_button);
        cancel_push_tips_positive_button = (TextView) cancel_push_tips_dialog_view
                .findViewById(R.id.cancel_push_tips_positive_button);
        cancel_push_dialog = DialogUtil.getDialog(getActivity(), cancel_push_tips_dialog_view);
        dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_content_view, null);
        progressDialog = DialogUtil.getLoginDialog(getActivity(), dialogView);


        //项目提醒头部
        headerView = inflater.inflate(R.layout.project_remind_layout, null);
        addRemindButton = (TextView) headerView.findViewById(R.id.add_loan_type_remind);

        // The button's current label picks the action: the add label sends addTag, the cancel
        // label opens the confirmation. Labels are set only by the tag replies and by replacing
        // list loads, so those texts must match the contains checks here.
        addRemindButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                token = sessionService.getToken();
                // A null or empty token means no login: the user is sent to LoginActivity and
                // nothing else happens.
                if (token == null || "".equals(token)) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                if (addRemindButton.getText().toString().contains("添加提醒")) {
                    // When JPush reports pushes stopped, only the open-push dialog is shown and no
                    // tag request is sent.
                    if (JPushInterface.isPushStopped(getActivity())) {
                        open_push_dialog.show();
                    } else {
                        //进入加载数据的Dialog
                        progressDialog.show();
                        // Adds the "vip" tag for this platform and token; both the success and
                        // failure handlers dismiss the progress dialog first.
                        list.addTag("android",
                                token,
                                "vip",
                                OnResult.on(getActivity(),
                                        new OnResult.Success<TagsBean>() {
                                            @Override
                                            public void success(TagsBean listPageData, Response response) {
                                                progressDialog.dismiss();
                                                // A null error means the tag was added: the button
                                                // switches to the cancel label with orange text and
                                                // the tips background, which the next click reads.
                                                if (listPageData.error == null) {
                                                    ToastUtil.showToast(getActivity(), "成功添加项目提醒", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                                    addRemindButton.setText("取消提醒");
                                                    addRemindButton.setTextColor(Color.rgb(253, 149, 95));
                                                    addRemindButton.setBackgroundResource(R.drawable.add_remind_tips_bg);
                                                } else if ("SESSIONINVALID".equals(listPageData.error.name)) {
                                                    // Clears the stored token and user so later getToken
                                                    // calls see no login, then opens LoginActivity.
                                                    sessionService.saveTokenAndUser("", null);
                                                    Intent intent = new Intent();
                                                    intent.setClass(getActivity(), LoginActivity.class);
                                                    startActivity(intent);
                                                } else {
                                                    ToastUtil.showToast(getActivity(), "添加项目提醒失败", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                                }
                                            }
                                        },
                                        new OnResult.Failure() {
                                            @Override
                                            public void failure(Context context, RetrofitError error) {
                                                progressDialog.dismiss();
                                                ToastUtil.showToast(getActivity(), "网络无法连接，请检查网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                            }
                                        }));
                    }
                } else if (addRemindButton.getText().toString().contains("取消提醒")) {
                    cancel_push_dialog.show();
                }
            }
        });

        open_push_tips_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open_push_dialog.dismiss();
            }
        });
        cancel_push_tips_negative_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel_push_dialog.dismiss();
            }
        });

        // Confirmed removal, with the same login check and reply handling as adding, but the
        // success path restores the add label, white text and the button background.
        cancel_push_tips_positive_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                token = sessionService.getToken();
                if (TextUtils.isEmpty(token)) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    //进入加载数据的Dialog
                    progressDialog.show();
                    list.removeTag("android",
                            token,
                            "vip",
                            OnResult.on(getActivity(),
                                    new OnResult.Success<TagsBean>() {
                                        @Override
                                        public void success(TagsBean listPageData, Response response) {
                                            progressDialog.dismiss();
                                            if (listPageData.error == null) {
                                                ToastUtil.showToast(getActivity(), "取消项目提醒成功", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                                addRemindButton.setText("添加提醒");
                                                addRemindButton.setTextColor(Color.WHITE);
                                                addRemindButton.setBackgroundResource(R.drawable.add_remind_button_bg);
                                            } else if ("SESSIONINVALID".equals(listPageData.error.name)) {
                                                sessionService.saveTokenAndUser("", null);
                                                Intent intent = new Intent();
                                                intent.setClass(getActivity(), LoginActivity.class);
                                                startActivity(intent);
                                            } else {
                                                ToastUtil.showToast(getActivity(), "取消项目提醒失败", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                            }
                                        }
                                    },
                                    new OnResult.Failure() {
                                        @Override
                                        public void failure(Context context, RetrofitError error) {
                                            progressDialog.dismiss();
                                            ToastUtil.showToast(getActivity(), "网络无法连接，请检查网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                        }
                                    }));
                }
                // Runs straight after the request is sent or the login screen is started, so the
                // confirmation closes while the progress dialog covers the wait.
                cancel_push_dialog.dismiss();
            }
        });

        loansList = new ArrayList<>();
        // BOTH enables pull-down, which reloads page 1, and pull-up, which fetches the next page,
        // as handled in setRreshListenter.
        projects.setMode(PullToRefreshBase.Mode.BOTH);
        listView = projects.getRefreshableView();
        listView.setVerticalScrollBarEnabled(false);
        listView.setDividerHeight(1);
        // The header is added here, before getDataByNet calls setAdapter; older ListView
        // implementations reject headers added after an adapter is set.
        listView.addHeaderView(headerView);

        // Gets this fragment as its UpdateDateCallBack, so the adapter can ask for a reload
        // through callback().
        adapter = new ProjectsByTypeAdapter(sessionService, getActivity(), loansList, authService, this);

    }

    /**
     * Without a network only the failure images are shown and no request is made; tapping the
     * progress layout calls this again. With a network it starts the spinner, attaches the adapter
     * and loads page 1 as a replacing load.
     */
    private void getDataByNet() {
        if (NetWorkUtil.isNetOn(getActivity())) {
            animation = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.progress);
            // A linear interpolator keeps the spinner turning at a constant speed instead of
            // easing in and out.
            LinearInterpolator lir = new LinearInterpolator();
            animation.setInterpolator(lir);
            vip_frag_progress.setImageResource(R.mipmap.loading);
            vip_frag_progress_text.setImageResource(R.mipmap.loading_text);
            vip_frag_progress.setAnimation(animation);
            animation.startNow();

            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View itemView, int position,
                                        long id) {

                    // 头部视图的 id 为 -1
                    if (id == -1) return;
                    Intent intent = new Intent();
                    // Position counts the header as 0, so tapping the first loan gives position 1
                    // and reads loansList index 0.
                    intent.putExtra("LOAN_ID", loansList.get(position - 1).getId());
                    intent.setClass(getActivity(), LoanDetailsActivity.class);
                    startActivity(intent);
                }
            });
            // The first load is a replacing page-1 load, the same as a pull-down.
            page = 1;
            flag = 2;
            getListPageData(page);

        } else {
            // Only the images change; the adapter and item listener stay unattached until a later
            // tap finds a network.
            vip_frag_progress.setImageResource(R.mipmap.loading_failure_pic);
            vip_frag_progress_text.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    //设置刷新的监听器
    private void setRreshListenter() {
        // Pull-down resets to page 1 and replaces; pull-up requests the next page and appends. For
        // example, after pages 1 and 2 have loaded, a pull-up sets page to 3 and flag to 1.
        projects.setOnRefreshListener(
                new PullToRefreshBase.OnRefreshListener2<ListView>() {

                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        page = 1;
                        flag = 2;
                        getListPageData(page);
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // Incremented before the request; the failure handler undoes it so the
                        // same page is asked for again on the next pull.
                        page++;
                        flag = 1;
                        getListPageData(page);
                    }
                });
    }

    private View headerView;

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Sends one "vip" list request for pageNumber with a freshly read token. The reply is applied
     * according to flag at reply time, and both handlers end any pull in progress.
     */
    private void getListPageData(int pageNumber) {
        Log.v("listPageData", "===============0000========");
        token = sessionService.getToken();
        list.getProjectListData("android",
                "vip",
                pageNumber,
                token,
                OnResult.on(getActivity(),
                        new OnResult.Success<ListPageData>() {

                            @Override
                            public void success(ListPageData listPageData, Response response) {
                                // Stops the spinner; animation stays null until getDataByNet has
                                // run with a network, hence the check.
                                if (animation != null) animation.cancel();
                                Log.v("listPageData", "=======================");
                                if (listPageData.error == null) {
                                    ArrayList<LoansBean> loans = listPageData.getData();
                                    if (flag == 2) {
                                        // Only replacing loads touch the header: isAvail false
                                        // shows the no-project notice and sets the reminder button
                                        // from isHas_add_tag, and true hides the notice.
                                        if (!listPageData.isAvail()) {
                                            headerView.findViewById(R.id.no_project_notification).setVisibility(View.VISIBLE);
                                            if (listPageData.isHas_add_tag()) {
                                                addRemindButton.setText("取消提醒");
                                                addRemindButton.setTextColor(Color.rgb(253, 149, 95));
                                                addRemindButton.setBackgroundResource(R.drawable.add_remind_tips_bg);
                                            } else {
                                                addRemindButton.setText("添加提醒");
                                                addRemindButton.setTextColor(Color.WHITE);
                                                addRemindButton.setBackgroundResource(R.drawable.add_remind_button_bg);
                                            }
                                        } else {
                                            headerView.findViewById(R.id.no_project_notification).setVisibility(View.GONE);
                                        }
                                        if (loans == null || loans.size() == 0) {
                                            //空数据时保留原列表
                                        } else {
                                            loansList.clear();
                                            loansList.addAll(loans);
                                        }
                                    } else if (flag == 1 && loans != null) {
                                        loansList.addAll(loans);
                                    }
                                    // Ends the pull indicator for either direction; without it the
                                    // refresh header keeps showing.
                                    if (projects.isRefreshing()) {
                                        projects.onRefreshComplete();
                                    }
                                    adapter.notifyDataSetChanged();
                                    // The list becomes visible and the progress layout hides only
                                    // on a reply without an error.
                                    vip_frag_content.setVisibility(View.VISIBLE);
                                    vip_frag_progress_layout.setVisibility(View.GONE);
                                } else {
                                    // A server-reported error hides the list and shows the failure
                                    // images; tapping them calls getDataByNet, which reloads page
                                    // 1.
                                    vip_frag_content.setVisibility(View.GONE);
                                    vip_frag_progress_layout.setVisibility(View.VISIBLE);
                                    vip_frag_progress.setImageResource(R.mipmap.loading_failure_pic);
                                    vip_frag_progress_text.setImageResource(R.mipmap.loading_failure_text);
                                }
                            }
                        },
                        new OnResult.Failure() {

                            @Override
                            public void failure(Context context, RetrofitError error) {
                                // For example, a pull-up from page 2 sets page to 3; if that
                                // request fails, page returns to 2, so the next pull-up asks for 3
                                // again. Replacing loads are always page 1, so they need no undo.
                                if (flag == 1) {
                                    page--;
                                }
                                // Unlike the error reply, a failure leaves the list and progress
                                // layout visibility as they were and only swaps the images and
                                // stops the spinner.
                                vip_frag_progress.clearAnimation();
                                vip_frag_progress.setImageResource(R.mipmap.loading_failure_pic);
                                vip_frag_progress_text.setImageResource(R.mipmap.loading_failure_text);
                                if (projects.isRefreshing()) {
                                    projects.onRefreshComplete();
                                }
                            }
                        }));
    }

    /**
     * Bound to the progress layout, so tapping the failure images repeats the whole first load,
     * network check included.
     */
    @OnClick(R.id.vip_frag_progress_layout)
    void click(View view) {
        getDataByNet();
    }

    /**
     * Reloads page 1 as a replacing load, resetting page and flag.
     */
    public void refreshList() {
        // Public entry point for callers outside the fragment; its effect is the same as
        // callback().
        page = 1;
        flag = 2;
        getListPageData(1);
    }

    /**
     * Invoked by ProjectsByTypeAdapter through UpdateDateCallBack; it resets page and flag and
     * reloads page 1, replacing the rows.
     */
    @Override
    public void callback() {
        page = 1;
        flag = 2;
        getListPageData(1);
    }
}
