/*
 * Shows a pull-to-refresh list of "long" loan projects, loaded page by page from ListPageService.
 * A header button lets a logged-in user add or remove a push tag for that project type.
 * onCreateView binds views and injects services, then initData builds the dialogs, header and
 * adapter, setRreshListenter wires the pull gestures, and getDataByNet starts the first load.
 * Every load goes through getListPageData, whose callbacks read the shared page and flag fields to
 * decide whether the returned rows replace or extend loansList. An invalid-session reply to a load
 * or a tag change clears the stored token and user and opens LoginActivity.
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
import com.lanvevo.domain.User;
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
 * Implements the adapter's callback so the adapter can ask for page 1 to be reloaded through
 * callback().
 */
public class LongFragment extends Fragment implements ProjectsByTypeAdapter.UpdateDateCallBack {

    /**
     * Spinner area shown while loading and on failure; tapping it runs click(), which retries
     * getDataByNet.
     */
    @BindView(R.id.long_frag_progress_layout)
    View long_frag_progress_layout;

    @BindView(R.id.long_frag_progress)
    ImageView long_frag_progress;

    @BindView(R.id.long_frag_progress_text)
    ImageView long_frag_progress_text;

    @BindView(R.id.long_frag_content)
    View long_frag_content;

    @BindView(R.id.long_projects)
    PullToRefreshListView projects;

    /**
     * Serves both the project pages and the tag add/remove calls; it is null until the injection
     * in onCreateView has run.
     */
    @Inject
    ListPageService list;

    @Inject
    SessionService sessionService;

    @Inject
    AuthService authService;

    /**
     * Backing list handed to the adapter; it is changed in place, so rows only appear after
     * notifyDataSetChanged.
     */
    ArrayList<LoansBean> loansList;

    ProjectsByTypeAdapter adapter;

    /**
     * The response callbacks read this field when they run rather than when the request was sent,
     * and branch on it to replace (2) or append (1) rows.
     */
    private int flag = -1;//下拉刷新时为2，上拉加载时为1

    /**
     * One-based number of the last page requested; a pull-up raises it before the request, and a
     * failed pull-up lowers it again.
     */
    private int page  = 1;

    /**
     * Inner ListView of projects; headerView is its first row, so adapter positions are one higher
     * than loansList indexes.
     */
    private ListView listView;

    /**
     * Its current label decides on click whether a tag is added or removed, so label, text colour
     * and background are always switched together.
     */
    private TextView addRemindButton;

    private View headerView;

    private Animation animation;

    /**
     * Re-read from sessionService before each request so a login or logout since the last call is
     * picked up.
     */
    private String token;
    private User user;
    private String project_type;

    /**
     * Modal shown for the length of a tag add or remove; both the success and failure callbacks
     * dismiss it.
     */
    private Dialog progressDialog;
    View dialogView;

    /**
     * Shown instead of sending addTag when JPush reports that push is stopped.
     */
    Dialog open_push_dialog;
    View open_push_tips_dialog_view;
    TextView open_push_tips_button;

    /**
     * Confirmation step before removeTag; only its positive button sends the request.
     */
    Dialog cancel_push_dialog;
    View cancel_push_tips_dialog_view;
    TextView cancel_push_tips_positive_button;
    TextView cancel_push_tips_negative_button;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        View view = inflater.inflate(R.layout.project_long_frag, container, false);
        // Binding and injection must both finish before initData, which uses projects and
        // sessionService.
        ButterKnife.bind(this, view);
        App.cmpt(getActivity()).inject(this);
        initData(inflater);
        setRreshListenter();
        // Runs after initData because it installs the item listener on listView, which initData
        // sets.
        getDataByNet();
        return view;
    }

    private void initData(LayoutInflater inflater) {

        // Starts in replace mode on page 1, matching the first load.
        this.page = 1;
        this.flag = 2;

        token = sessionService.getToken();

        open_push_tips_dialog_view = inflater.inflate(R.layout.push_dialog, null);
        open_push_tips_button = (TextView) open_push_tips_dialog_view.findViewById(R.id.open_push_button);
        // Each dialog is built once here and reused on every show.
        open_push_dialog = DialogUtil.getDialog(getActivity(), open_push_tips_dialog_view);

        cancel_push_tips_dialog_view = inflater.inflate(R.layout.cancel_push_tips_dialog, null);
        cancel_push_tips_negative_button = (TextView) cancel_push_tips_dialog_view.findViewById(R.id.cancel_push_tips_negative_button);
        cancel_push_tips_positive_button = (TextView) cancel_push_tips_dialog_view.findViewById(R.id.cancel_push_tips_positive_button);
        cancel_push_dialog = DialogUtil.getDialog(getActivity(), cancel_push_tips_dialog_view);

        // Inflated with no parent because it is added to the list as a header further down.
        headerView = inflater.inflate(R.layout.project_remind_layout, null);
        addRemindButton = (TextView) headerView.findViewById(R.id.add_loan_type_remind);

        //初始化带进度条的对话框
        dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_content_view, null);
        progressDialog = DialogUtil.getLoginDialog(getActivity(), dialogView);

        // With no token this opens login; otherwise the label picks the add path or the cancel
        // confirmation.
        addRemindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                token = sessionService.getToken();
                user = sessionService.getUser();
                // A null or empty token both count as logged out.
                if (token == null || "".equals(token)){
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    if (addRemindButton.getText().toString().contains("添加提醒")){
                        // When push is stopped no request is sent; the user only sees the tips
                        // dialog.
                        if (JPushInterface.isPushStopped(getActivity())) {
                            open_push_dialog.show();
                        } else {
                            progressDialog.show();
                            // Platform "android" and type "long" identify the tag; OnResult routes
                            // the reply to the callbacks below.
                            list.addTag("android",
                                    token,
                                    "long",
                                    OnResult.on(getActivity(),
                                            new OnResult.Success<TagsBean>() {
                                                @Override
                                                public void success(TagsBean tagsBean, Response response) {
                                                    progressDialog.dismiss();
                                                    // A null error means the tag was added, so the
                                                    // button switches to its cancel-reminder styling.
                                                    if (tagsBean.error == null) {
                                                        ToastUtil.showToast(getActivity(), "成功添加项目提醒", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                                        addRemindButton.setText("取消提醒");
                                                        addRemindButton.setTextColor(Color.rgb(253, 149, 95));
                                                        addRemindButton.setBackgroundResource(R.drawable.add_remind_tips_bg);
                                                    } else if ("SESSIONINVALID".equals(tagsBean.error.name)){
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
                    } else if (addRemindButton.getText().toString().contains("取消提醒")){
                        cancel_push_dialog.show();
                    }

                }
            }
        });

        // The only action here is closing the tips dialog; it does not change push settings.
        open_push_tips_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open_push_dialog.dismiss();
            }
        });

        cancel_push_tips_negative_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel_push_dialog.dismiss();
            }
        });

        // Re-reads the token because the session may have changed while the confirmation dialog
        // was open.
        cancel_push_tips_positive_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                token = sessionService.getToken();
                // TextUtils.isEmpty treats null and "" alike, the same test the add path makes by
                // hand.
                if (!TextUtils.isEmpty(token)){
                    progressDialog.show();
                    user = sessionService.getUser();
                    list.removeTag("android",
                            token,
                            "long",
                            OnResult.on(getActivity(),
                                    new OnResult.Success<TagsBean>() {
                                        @Override
                                        public void success(TagsBean tagsBean, Response response) {
                                            progressDialog.dismiss();
                                            // On success the button returns to the add-reminder
                                            // styling, the same look the list load gives when
                                            // has_add_tag is false.
                                            if (tagsBean.error == null){
                                                ToastUtil.showToast(getActivity(), "取消项目提醒成功", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                                addRemindButton.setText("添加提醒");
                                                addRemindButton.setTextColor(Color.WHITE);
                                                addRemindButton.setBackgroundResource(R.drawable.add_remind_button_bg);
                                            } else if ("SESSIONINVALID".equals(tagsBean.error.name)){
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
                                    }
                            ));

                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }

                // The dialog closes whichever branch ran; the removal result, if any, arrives
                // later through the callbacks.
                cancel_push_dialog.dismiss();
            }
        });

        loansList = new ArrayList<>();
        // BOTH enables pull-down and pull-up, which reach the two handlers in setRreshListenter.
        projects.setMode(PullToRefreshBase.Mode.BOTH);
        listView = projects.getRefreshableView();
        listView.setVerticalScrollBarEnabled(false);
        listView.setDividerHeight(1);
        // The header is added before setAdapter because older platform versions reject
        // addHeaderView after an adapter is set.
        listView.addHeaderView(headerView);
        // Passing this lets the adapter trigger callback() to reload page 1.
        adapter = new ProjectsByTypeAdapter(sessionService, getActivity(), loansList, authService, this);
        listView.setAdapter(adapter);
    }

    /**
     * With a network it starts the spinner, installs the row click handler and loads page 1 in
     * replace mode. Without one it only shows the failure images, and a tap on the progress layout
     * runs this again.
     */
    private void getDataByNet() {
        if (NetWorkUtil.isNetOn(getActivity())) {
            // Kept in a field so the success callback can cancel it; a new animation is built on
            // every call.
            animation = AnimationUtils.loadAnimation(getActivity(), R.anim.progress);
            LinearInterpolator lin = new LinearInterpolator();
            animation.setInterpolator(lin);
            long_frag_progress.setImageResource(R.mipmap.loading);
            long_frag_progress_text.setImageResource(R.mipmap.loading_text);
            long_frag_progress.setAnimation(animation);
            animation.startNow();
            // Replaced on every call, so repeated retries never stack listeners.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // the header row has id -1
                    if (l == -1){
                        return;
                    }
                    Intent intent = new Intent();
                    // Position i counts the header row, so i - 1 indexes loansList; the first loan
                    // at position 1 reads index 0.
                    intent.putExtra("LOAN_ID", loansList.get(i - 1).getId());
                    intent.setClass(getActivity(), LoanDetailsActivity.class);
                    startActivity(intent);
                }
            });

            // This restarts from page 1 in replace mode.
            page = 1;
            flag = 2;
            getListPageData(page);

        } else {
            // No request is sent in this branch.
            long_frag_progress.setImageResource(R.mipmap.loading_failure_pic);
            long_frag_progress_text.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    private void setRreshListenter(){
        projects.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                flag = 2;
                getListPageData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page moves forward before the request; the failure callback moves it back
                // when flag is 1.
                page ++;
                flag = 1;
                getListPageData(page);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The page parameter shadows the field and is what the request sends; the failure callback
     * adjusts the field through LongFragment.this.
     */
    private void getListPageData(int page){
        this.token = sessionService.getToken();
        list.getProjectListData("android",
                "long",
                page,
                token,
                OnResult.on(getActivity(),
                        new OnResult.Success<ListPageData>() {
                            @Override
                            public void success(ListPageData listPageData, Response response) {
                                // The spinner stops on any reply body, whether or not it carries
                                // an error.
                                if (animation != null) {
                                    animation.cancel();
                                }

                                if (listPageData.error == null) {
                                    long_frag_content.setVisibility(View.VISIBLE);
                                    long_frag_progress_layout.setVisibility(View.GONE);
                                    // This local list shadows the injected ListPageService field
                                    // inside the callback.
                                    ArrayList<LoansBean> list = listPageData.getData();
                                    // Only a replace load refreshes the header: the no-project
                                    // notice shows when isAvail is false, and only then is the
                                    // button styled from has_add_tag.
                                    if (flag == 2) {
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
                                        // A null or empty first page leaves the existing rows
                                        // untouched; otherwise it replaces them all.
                                        if (list != null && list.size() != 0) {
                                            loansList.clear();
                                            loansList.addAll(list);
                                        }
                                    } else if (flag == 1) {
                                        // An append with a null page adds nothing and leaves page
                                        // at its raised value.
                                        if (list != null) {
                                            loansList.addAll(list);
                                        }
                                    }

                                    // The refresh indicator is cleared only when a pull started
                                    // it; the first load and retries are not pulls.
                                    if (projects.isRefreshing()) {
                                        projects.onRefreshComplete();
                                    }
                                    // Must follow the change to loansList, which the adapter
                                    // shares.
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // A reply that carries an error hides the list and shows the
                                    // failure images in the tappable progress layout.
                                    long_frag_content.setVisibility(View.GONE);
                                    long_frag_progress_layout.setVisibility(View.VISIBLE);
                                    long_frag_progress.setImageResource(R.mipmap.loading_failure_pic);
                                    long_frag_progress_text.setImageResource(R.mipmap.loading_failure_text);
                                }
                            }
                        },
                        new OnResult.Failure() {
                            @Override
                            public void failure(Context context, RetrofitError error) {
                                // Undoes the pull-up increment so the next pull asks for the same
                                // page; page 3 becomes 4 for the request, then goes back to 3 on
                                // failure.
                                if (flag == 1) {
                                    LongFragment.this.page--;
                                }
                                // Stops the spinner; the visibility of the content and progress
                                // layouts stays as it was.
                                long_frag_progress.clearAnimation();
                                long_frag_progress.setImageResource(R.mipmap.loading_failure_pic);
                                long_frag_progress_text.setImageResource(R.mipmap.loading_failure_text);
                                if (projects.isRefreshing()) {
                                    projects.onRefreshComplete();
                                }
                            }
                        })
        );
    }

    /**
     * Wired by the generated view binding with a debounced click listener on the progress layout.
     */
    @OnClick(R.id.long_frag_progress_layout)
    void click(View view){
        getDataByNet();
    }

    /**
     * Reloads page 1 as a replacing load, resetting page and flag.
     */
    public void refreshList(){
        page = 1;
        flag = 2;
        getListPageData(1);
    }

    /**
     * The adapter calls this so page 1 is reloaded the same way as refreshList.
     */
    @Override
    public void callback() {
        page = 1;
        flag = 2;
        getListPageData(1);
    }
}
