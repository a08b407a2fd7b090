/*
 * Shows a pull-to-refresh list of loan projects of the "short" type, loaded page by page from
 * ListPageService, with a header row that lets a logged-in user add or remove a push reminder tag
 * for that type. onCreateView binds the views, injects the services and builds the dialogs, header
 * and adapter in initData. It then starts the first load and installs the refresh listener. Every
 * load goes through getListPageData, whose callbacks read the shared page and flag fields: flag 2
 * replaces loansList with page 1, and flag 1 appends the next page. The header button's own label
 * holds the reminder state, set from the server's has_add_tag answer or after a successful tag
 * call.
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

public class ShortFragment extends Fragment implements ProjectsByTypeAdapter.UpdateDateCallBack {

    /**
     * Supplies the token read before each request; clearing it through saveTokenAndUser sends the
     * user to login on their next action.
     */
    @Inject
    SessionService sessionService;

    @BindView(R.id.short_projects)
    PullToRefreshListView projects;
    /**
     * Shown instead of the addTag request when JPush reports that pushes are stopped; its only
     * button just dismisses it.
     */
    Dialog open_push_dialog;
    /**
     * Confirmation step before removeTag; its positive button performs the removal.
     */
    Dialog cancel_push_dialog;
    View open_push_tips_dialog_view;
    View cancel_push_tips_dialog_view;
    View dialogView;
    private View headerView;
    private TextView addRemindButton;
    private Animation animation;
    private Dialog progressDialog;
    private boolean has_add_tag;
    /**
     * Load mode read by the getListPageData callbacks: 2 replaces the rows with a first page, 1
     * appends. It stays -1 only until initData sets it to 2.
     */
    private int flag = -1;
    /**
     * 1-based page of the latest request; pull-up increments it before requesting, and a failed
     * append decrements it back.
     */
    private int page = 1;
    @BindView(R.id.short_frag_progress_layout)
    View short_frag_progress_layout;
    @BindView(R.id.short_frag_progress)
    ImageView short_frag_progress;
    @BindView(R.id.short_frag_progress_text)
    ImageView short_frag_progress_text;
    @BindView(R.id.short_frag_content)
    View short_frag_content;

    private NotifyDateChange notifyDateChange;
    private String project_type;
    private ListView listView;


    TextView open_push_tips_button;
    TextView cancel_push_tips_positive_button;
    TextView cancel_push_tips_negative_button;

    ProjectsByTypeAdapter adapter;
    @Inject
    ListPageService list;
    @Inject
    AuthService authService;

    private String token;
    /**
     * The same instance is handed to the adapter, so the callbacks mutate it in place and then
     * call notifyDataSetChanged; assigning a new list here would leave the adapter showing the old
     * one.
     */
    ArrayList<LoansBean> loansList;

    interface NotifyDateChange {
        public void dataChanged();
    }
    /**
     * Called by the adapter through UpdateDateCallBack; reloads page 1 in replace mode, so
     * pagination starts over.
     */
    @Override
    public void callback() {
        page = 1;
        flag = 2;
        getListPageData(1);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.project_short_frag,container,false);
        // Binding and injection must come before initData, which reads sessionService and
        // projects; getDataByNet in turn relies on listView and adapter prepared by initData.
        ButterKnife.bind(this, v);
        App.cmpt(getActivity()).inject(this);
        initData(inflater);
        getDataByNet();
        setRreshListenter();
        return v;
    }
    /**
     * Builds everything the fragment reuses: the two push dialogs, the progress dialog, the
     * reminder header with its click logic, and the list setup with its adapter. It issues no
     * network request itself.
     */
    private void initData(LayoutInflater inflater) {
        page = 1;
        flag = 2;

        token = sessionService.getToken();
        open_push_tips_dialog_view = inflater.inflate(R.layout.push_dialog,null);
        open_push_tips_button = (TextView) open_push_tips_dialog_view.findViewById(R.id.open_push_button);
        open_push_dialog = DialogUtil.getDialog(getActivity(),open_push_tips_dialog_view);
        cancel_push_tips_dialog_view = inflater.inflate(R.layout.cancel_push_tips_dialog,null);
        cancel_push_tips_negative_button = (TextView) cancel_push_tips_dialog_view.findViewById(R.id.cancel_push_tips_negative_button);
        cancel_push_tips_positive_button = (TextView) cancel_push_tips_dialog_view.findViewById(R.id.cancel_push_tips_positive_button);
        cancel_push_dialog = DialogUtil.getDialog(getActivity(), cancel_push_tips_dialog_view);
        dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_content_view, null);
        progressDialog = DialogUtil.getLoginDialog(getActivity(), dialogView);
        headerView = inflater.inflate(R.layout.project_remind_layout, null);
        addRemindButton = (TextView)headerView.findViewById(R.id.add_loan_type_remind);
        addRemindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否已登录
                token = sessionService.getToken();
                // A missing or empty token means nobody is logged in, so the login screen opens
                // instead of any tag request.
                if (token==null||"".equals(token)) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }else {
                    // The current label decides the action; a label containing neither reminder
                    // text makes the click do nothing.
                    if (addRemindButton.getText().toString().contains("添加提醒")) {
                        // Adding a tag is pointless while pushes are stopped, so the user is shown
                        // the push dialog and no request is made.
                        if (JPushInterface.isPushStopped(getActivity())) {
                            open_push_dialog.show();
                        }else {
                            progressDialog.show();
                            list.addTag("android",token, "short", OnResult.on(getActivity(), new OnResult.Success<TagsBean>() {
                                @Override

                                public void success(TagsBean tagesBean, Response response) {
                                    progressDialog.dismiss();
                                    // A null error means the tag was added; the button then
                                    // switches to the cancel label and orange style, which the
                                    // next click reads.
                                    if (tagesBean.error == null) {
                                        ToastUtil.showToast(getActivity(), "成功添加项目提醒", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                        addRemindButton.setText("取消提醒");
                                        addRemindButton.setTextColor(Color.rgb(253, 149, 95));
                                        addRemindButton.setBackgroundResource(R.drawable.add_remind_tips_bg);
                                    }else if("SESSIONINVALID".equals(tagesBean.error.name)){
                                        sessionService.saveTokenAndUser("",null);
                                        Intent intent = new Intent();
                                        intent.setClass(getActivity(), LoginActivity.class);
                                        startActivity(intent);
                                    }else {
                                        ToastUtil.showToast(getActivity(),"添加项目提醒失败", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                    }
                                }
                            }, new OnResult.Failure() {
                                @Override
                                public void failure(Context context, RetrofitError retrofitError) {
                                    progressDialog.dismiss();
                                    ToastUtil.showToast(getActivity(), "网络无法连接，请检查网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                }
                            }));
                        }
                    }else if (addRemindButton.getText().toString().contains("取消提醒")) {
                            cancel_push_dialog.show();
                    }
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

        cancel_push_tips_positive_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-read because the session may have changed since the header click that opened
                // this dialog.
                token = sessionService.getToken();
                if (!TextUtils.isEmpty(token)) {
                    progressDialog.show();
                    list.removeTag("android",token, "short", OnResult.on(getActivity(), new OnResult.Success<TagsBean>() {
                        @Override
                        public void success(TagsBean tagsBean, Response response) {
                            progressDialog.dismiss();
                            if (tagsBean.error == null) {
                                ToastUtil.showToast(getActivity(), "取消项目提醒成功", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                addRemindButton.setText("添加提醒");
                                addRemindButton.setTextColor(Color.WHITE);
                                addRemindButton.setBackgroundResource(R.drawable.add_remind_button_bg);
                            }else if ("SESSIONINVALID".equals(tagsBean.error.name)) {
                                sessionService.saveTokenAndUser("", null);
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), LoginActivity.class);
                                startActivity(intent);
                            } else {
                                ToastUtil.showToast(getActivity(), "取消项目提醒失败", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                            }
                        }
                    }, new OnResult.Failure() {
                        @Override
                        public void failure(Context context, RetrofitError retrofitError) {
                            progressDialog.dismiss();
                            ToastUtil.showToast(getActivity(), "网络无法连接，请检查网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);

                        }
                    }));
                }else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                // Runs in both branches; the dialog closes at once while any removeTag request
                // continues behind the progress dialog.
                cancel_push_dialog.dismiss();
            }
        });


        flag = 2;
        loansList = new ArrayList<>();
        // BOTH enables pull-down (reload page 1) and pull-up (load next page) gestures.
        projects.setMode(PullToRefreshBase.Mode.BOTH);
        listView = projects.getRefreshableView();
        listView.setVerticalScrollBarEnabled(false);
        listView.setDividerHeight(1);
        // Headers are added before setAdapter, which older ListView versions require.
        listView.addHeaderView(headerView);
      //使用loansList作为参数
        adapter = new ProjectsByTypeAdapter(sessionService,getActivity(), loansList, authService, this);


    }

    /**
     * Offline, it only swaps in the failure images and sends no request; tapping the progress
     * layout calls it again as a retry.
     */
    private void getDataByNet() {
        if (NetWorkUtil.isNetOn(getActivity())) {
            animation = AnimationUtils.loadAnimation(getActivity(), R.anim.progress);
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            animation.setInterpolator(linearInterpolator);
            short_frag_progress.setImageResource(R.mipmap.loading);
            short_frag_progress_text.setImageResource(R.mipmap.loading_text);
            short_frag_progress.setAnimation(animation);
            animation.startNow();
           //设置适配器
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick ( AdapterView < ? > parent, View view,int position, long id){
                    // A HeaderViewListAdapter reports id -1 for header rows, so taps on the
                    // reminder header are ignored.
                    if (id == -1) return;
                    Intent intent = new Intent();
                    // The position is shifted down by one before indexing loansList, matching the
                    // single header added in initData.
                    intent.putExtra("LOAN_ID", loansList.get(position - 1).getId());
                    intent.setClass(getActivity(), LoanDetailsActivity.class);
                    startActivity(intent);
                }
            });
            getListPageData(page);
        } else {
            short_frag_progress.setImageResource(R.mipmap.loading_failure_pic);
            short_frag_progress_text.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    private void setRreshListenter() {
        projects.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                flag = 2;
                getListPageData(page);
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Page advances before the request, e.g. from 2 to 3; the failure callback undoes
                // this for append mode.
                page++;
                flag = 1;
                getListPageData(page);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Requests one page for the current token and applies the result according to flag. Both
     * callbacks end any running refresh gesture, and both stop the loading animation.
     */
    private void getListPageData(int pageIndex) {
        Log.v("listPageData", "===============0000========");
        token = sessionService.getToken();
        list.getProjectListData("android","short", pageIndex,token,OnResult.on(getActivity(), new OnResult.Success<ListPageData>() {
            @Override
            public void success(ListPageData listPageData, Response response) {
                // The spinner stops on any server answer, whether or not it carries an error.
                if (animation!=null) {
                    animation.cancel();
                }
                Log.v("listPageData", "=======================");
                if (listPageData.error == null) {
                    ArrayList<LoansBean> loans = listPageData.getData();
                    // Only replace loads update the header: the empty-list notice and the reminder
                    // button state are refreshed from this response.
                    if (flag == 2) {
                        if (listPageData.isAvail()) {
                            headerView.findViewById(R.id.no_project_notification).setVisibility(View.GONE);
                        }else{
                            headerView.findViewById(R.id.no_project_notification).setVisibility(View.VISIBLE);
                            if (listPageData.isHas_add_tag()) {
                                addRemindButton.setText("取消提醒");
                                addRemindButton.setTextColor(Color.rgb(253,149,95));
                                addRemindButton.setBackgroundResource(R.drawable.add_remind_tips_bg);
                            }else {
                                addRemindButton.setText("添加提醒");
                                addRemindButton.setTextColor(Color.WHITE);
                                addRemindButton.setBackgroundResource(R.drawable.add_remind_button_bg);
                            }
                        }
                        // An empty or null first page leaves the existing rows in place rather
                        // than clearing them.
                        if (loans == null || loans.size() == 0) {
                        } else {
                            loansList.clear();
                            loansList.addAll(loans);
                        }
                    } else if (flag == 1) {
                        // Append mode adds the rows after the current ones, e.g. ten rows plus a
                        // page of ten gives twenty.
                        if (loans != null) {
                            loansList.addAll(loans);
                        }
                    }
                    // Reached for both modes, so the adapter redraws and the content replaces the
                    // loading layout.
                    adapter.notifyDataSetChanged();
                    short_frag_content.setVisibility(View.VISIBLE);
                    short_frag_progress_layout.setVisibility(View.GONE);
                }else {
                    // A server-side error hides the content and shows the failure images, which
                    // the user can tap to retry.
                    short_frag_progress.clearAnimation();
                    short_frag_content.setVisibility(View.GONE);
                    short_frag_progress_layout.setVisibility(View.VISIBLE);
                    short_frag_progress.setImageResource(R.mipmap.loading_failure_pic);
                    short_frag_progress_text.setImageResource(R.mipmap.loading_failure_text);
                }
                // onRefreshComplete is called only while a pull gesture is active, as a load
                // started by onCreateView or callback has none.
                if (projects.isRefreshing()) {
                    projects.onRefreshComplete();
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError retrofitError) {
                // Example: a pull-up to page 3 fails, page returns to 2, and the next pull-up asks
                // for page 3 again. A failed replace load keeps page at 1.
                if (flag == 1) {
                    page--;
                }
                short_frag_progress.clearAnimation();
                short_frag_progress.setImageResource(R.mipmap.loading_failure_pic);
                short_frag_progress_text.setImageResource(R.mipmap.loading_failure_text);
                if (projects.isRefreshing()) {
                    projects.onRefreshComplete();
                }
            }
        }));
    }
    /**
     * Tapping the loading or failure area retries the whole load path, including the network
     * check.
     */
    @OnClick(R.id.short_frag_progress_layout)
    void click(View v) {
        getDataByNet();
    }
    /**
     * Same as callback: page 1 in replace mode.
     */
    public void refreshList() {
        page = 1;
        flag = 2;
        getListPageData(1);
    }
}
