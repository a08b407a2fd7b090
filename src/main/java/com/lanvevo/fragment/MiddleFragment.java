/*
 * Shows a paged, pull-to-refresh list of "middle" type loan projects fetched through
 * ListPageService, with a header button that adds or removes a push reminder tag for that type.
 * onCreateView binds the views, injects the services, then initData builds the dialogs, header and
 * adapter before getDataByNet starts the loading animation and asks for page 1. Every fetch goes
 * through getListPageData, whose callbacks read the shared page and flag fields to decide whether
 * to replace or append loansList and whether to roll a failed page back. The reminder button's
 * label serves as its state: tag replies set it, and so do page-1 replies that report no available
 * projects.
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
 * Implements the adapter's UpdateDateCallBack; initData passes this fragment to the adapter, which
 * gives the adapter a way to trigger a reload from page 1 through callback.
 */
public class MiddleFragment extends Fragment implements ProjectsByTypeAdapter.UpdateDateCallBack{

    /**
     * Filled in when onCreateView calls inject; list sends the project, addTag and removeTag
     * requests, sessionService supplies the token, and in this class authService is only handed to
     * the adapter.
     */
    @Inject
    ListPageService list;
    @Inject
    AuthService authService;
    @Inject
    SessionService sessionService;

    //刷新下拉列表
    @BindView(R.id.middle_projects)
    PullToRefreshListView projects;
    //加载动画的view
    @BindView(R.id.middle_frag_progress)
    ImageView middle_frag_progress;
    /**
     * Caption image under the spinning icon; both images are switched together between the loading
     * and failure pictures.
     */
    @BindView(R.id.middle_frag_progress_text)
    ImageView middle_frag_progress_text;
    //加载时候的View
    @BindView(R.id.middle_frag_progress_layout)
    View middle_frag_progress_layout;
    /**
     * Made visible, with the progress layout hidden, once a page reply has no error; an error
     * reply reverses this.
     */
    @BindView(R.id.middle_frag_content)
    View middle_frag_content;

    /**
     * Added as the ListView's header row, so item positions in the click listener are shifted by
     * one; it holds the reminder button and the no-project notice.
     */
    private View headerView;

    //列表控件
    private ListView listView;

    /**
     * Built over the same loansList object, so any change to loansList must be followed by
     * notifyDataSetChanged.
     */
    ProjectsByTypeAdapter adapter;

    /**
     * Besides choosing replace or append on success, this decides on failure whether page is
     * rolled back.
     */
    private int flag=-1;//用于表示下拉刷新还是上拉加载的标志，1表示上拉，2表示下拉
    /**
     * Worked example: on page 3 a pull-up sets it to 4 before requesting; if that request fails it
     * goes back to 3, so the next pull-up asks for page 4 again.
     */
    private int page=1;//需要从哪一页加载数据,默认从第一页开始

    /**
     * Created once per initData and afterwards only cleared, refilled or appended in place, so the
     * adapter keeps seeing the same list.
     */
    ArrayList<LoansBean> loansList;

    /**
     * Re-read from sessionService before each request and button click, so a login or a cleared
     * session takes effect without recreating the fragment.
     */
    private String token;
    private User user;
    private String project_type;

    /**
     * Shared by the add and remove tag requests: shown before each request and dismissed in both
     * its success and failure callbacks.
     */
    private Dialog progressDialog;
    View dialogView;//加载展示view

    /**
     * Its label carries the reminder state: the click handler checks the text to choose between
     * adding a tag and confirming removal.
     */
    private TextView addRemindButton;

    TextView open_push_tips_button;
    View open_push_tips_dialog_view;
    Dialog open_push_dialog;
    View cancel_push_tips_dialog_view;
    TextView  cancel_push_tips_negative_button;
    TextView  cancel_push_tips_positive_button;
    Dialog cancel_push_dialog;

    /**
     * Stays null if getDataByNet found no network, which is why the success callback checks it
     * before cancelling.
     */
    private Animation animation;

    /**
     * Android re-creates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public MiddleFragment(){
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.project_middle_frag,container,false);
        // Must run before initData, which configures the bound projects view.
        ButterKnife.bind(this, view);
        // Must also precede initData, which reads the token from sessionService.
        App.cmpt(getActivity()).inject(this);

        // Creates listView and adapter, which getDataByNet and the refresh listener depend on, so
        // it has to come first.
        initData(inflater);
        setRreshListenter();
        //根据网络状态加载数据
        getDataByNet();
        return view;
    }

    //初始化数据
    private void initData(LayoutInflater inflater){
        page=1;//初始化页数
        flag=2;//下拉还是上拉
        //获取token
        token = sessionService.getToken();
        //初始化打开推送dialog
        open_push_tips_dialog_view = inflater.inflate(R.layout.push_dialog, null);
        open_push_tips_button=(TextView)open_push_tips_dialog_view.findViewById(R.id.open_push_button);
        // The dialogs are built once here; later code only shows or dismisses them.
        open_push_dialog= DialogUtil.getDialog(getActivity(),open_push_tips_dialog_view);

        //取消推送的dialog
        cancel_push_tips_dialog_view= inflater.inflate(R.layout.cancel_push_tips_dialog,null);
        cancel_push_tips_negative_button=(TextView)cancel_push_tips_dialog_view.findViewById(R.id.cancel_push_tips_negative_button);
        cancel_push_tips_positive_button=(TextView)cancel_push_tips_dialog_view.findViewById(R.id.cancel_push_tips_positive_button);
        cancel_push_dialog=DialogUtil.getDialog(getActivity(),cancel_push_tips_dialog_view);

        //初始化加载时显示dialog(共用)
        dialogView= LayoutInflater.from(getActivity()).inflate(R.layout.dialog_content_view,null);
        progressDialog=DialogUtil.getLoginDialog(getActivity(),dialogView);

        //初始化添加提醒button的点击事件
        headerView = inflater.inflate(R.layout.project_remind_layout,null);
        addRemindButton = (TextView)headerView.findViewById(R.id.add_loan_type_remind);
        addRemindButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Read at click time because the user may have logged in or out since the fragment
                // was created.
                token = sessionService.getToken();
                user=sessionService.getUser();
                // Without a token the click only opens the login screen; no request is sent.
                if(token==null||"".equals(token)){
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }else{
                    // The label decides the action: "添加提醒" adds a tag, while a label containing
                    // "取消提醒" opens the cancel confirmation instead.
                    if(addRemindButton.getText().toString().contains("添加提醒")){
                        //检测是否已经打开推送
                        if(JPushInterface.isPushStopped(getActivity())){
                            // When push is stopped on the device, the user is asked to enable it
                            // and no tag request is sent.
                            open_push_dialog.show();
                        }else{
                            progressDialog.show();
                            // Registers the "middle" tag for platform "android"; a reply with a
                            // null error counts as success and flips the label to its cancel
                            // state.
                            list.addTag("android", token, "middle", OnResult.<TagsBean>on(getActivity(), new OnResult.Success<TagsBean>() {
                                @Override
                                public void success(TagsBean tagsBean, Response response) {
                                    progressDialog.dismiss();
                                    if(tagsBean.error==null){
                                        ToastUtil.showToast(getActivity(), "成功添加项目提醒", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG );
                                        addRemindButton.setText("取消提醒");
                                        addRemindButton.setTextColor(Color.rgb(253,149,95));
                                        addRemindButton.setBackgroundResource(R.drawable.add_remind_tips_bg);
                                    }else{
                                        // A SESSIONINVALID error clears the stored token and user
                                        // before opening login, so the next click takes the
                                        // no-token branch.
                                        if("SESSIONINVALID".equals(tagsBean.error.name)){
                                            sessionService.saveTokenAndUser("",null);
                                            Intent intent = new Intent();
                                            intent.setClass(getActivity(), LoginActivity.class);
                                            startActivity(intent);
                                        }else{
                                            ToastUtil.showToast(getActivity(), "添加项目提醒失败", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                        }

                                    }
                                }
                            }, new OnResult.Failure() {
                                @Override
                                public void failure(Context context, RetrofitError error) {
                                    progressDialog.dismiss();
                                    // A failed request only shows a toast; the label and therefore
                                    // the reminder state are left unchanged.
                                    ToastUtil.showToast( getActivity(),"网络无法连接，请检查网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG );
                                }
                            }));
                        }

                    }else{
                        // A label matching neither text makes the click do nothing.
                        if(addRemindButton.getText().toString().contains("取消提醒")){
                            cancel_push_dialog.show();
                        }
                    }

                }
            }
        });

        //关闭打开推送的提示框
        open_push_tips_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open_push_dialog.dismiss();
            }
        });
        //点击取消后dialog消失
        cancel_push_tips_negative_button.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                cancel_push_dialog.dismiss();
            }
        });
        //点击确定按钮之后做响应的业务逻辑处理
        cancel_push_tips_positive_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isLogin;
                token=sessionService.getToken();
                //如果token为空,则表示没有登录
                if(TextUtils.isEmpty(token)){
                    isLogin=false;
                }else{
                    isLogin=true;
                }
                // Not logged in: the login screen opens and no removeTag request is made.
                if (!isLogin) {
                    Intent intent=new Intent();
                    intent.setClass(getActivity(),LoginActivity.class);
                    startActivity(intent);

                } else {
                    progressDialog.show();
                    user=sessionService.getUser();
                    // Mirrors the addTag call above; success restores the white "添加提醒" label, so
                    // the next click adds the tag again.
                    list.removeTag("android", token, "middle", OnResult.<TagsBean>on(getActivity(), new OnResult.Success<TagsBean>() {
                        @Override
                        public void success(TagsBean tagsBean, Response response) {
                            progressDialog.dismiss();
                            if(tagsBean.error==null){
                                ToastUtil.showToast(getActivity(), "取消项目提醒成功", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                addRemindButton.setText("添加提醒");
                                addRemindButton.setTextColor(Color.WHITE);
                                addRemindButton.setBackgroundResource(R.drawable.add_remind_button_bg);
                            }else{
                                if("SESSIONINVALID".equals(tagsBean.error.name)){
                                    sessionService.saveTokenAndUser("",null);
                                    Intent intent = new Intent();
                                    intent.setClass(getActivity(), LoginActivity.class);
                                    startActivity(intent);
                                }else{
                                    ToastUtil.showToast(getActivity(), "取消项目提醒失败", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                }
                            }
                        }
                    }, new OnResult.Failure() {
                        @Override
                        public void failure(Context context, RetrofitError error) {
                            progressDialog.dismiss();
                            ToastUtil.showToast(getActivity(), "网络无法连接，请检查网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                        }
                    }));
                }
                // Runs on both branches, so the confirmation closes right away and the progress
                // dialog covers the in-flight request.
                cancel_push_dialog.dismiss();
            }
        });
        loansList = new ArrayList<LoansBean>();

        //为projects设置刷新模式
        projects.setMode(PullToRefreshBase.Mode.BOTH);

        // The inner ListView receives the header, adapter and item click listener; the wrapper
        // only handles the pull gestures.
        listView = projects.getRefreshableView();
        //去掉listview的纵向滚动条
        listView .setVerticalScrollBarEnabled(false);
        //设置Divider的高度
        listView.setDividerHeight(1);
        //设置listview的标题栏
        listView.addHeaderView(headerView);

        // Given the fragment itself as the UpdateDateCallBack, which ends up in callback below.
        adapter = new ProjectsByTypeAdapter(sessionService,getActivity(),loansList,authService,this);
    }


    /**
     * @Description 根据网络请求展示相应的界面
     */
    private void getDataByNet(){
        //判断网络是否可用
        if (NetWorkUtil.isNetOn(getActivity())) {
            //显示加载的动画
            animation= AnimationUtils.loadAnimation(getActivity(), R.anim.progress);
            LinearInterpolator interpolator = new LinearInterpolator();
            animation.setInterpolator(interpolator);
            middle_frag_progress.setImageResource(R.mipmap.loading);
            middle_frag_progress_text.setImageResource(R.mipmap.loading_text);
            // The animation is attached to the icon and started immediately; a success reply
            // cancels it and a failure clears it from the view.
            middle_frag_progress.setAnimation(animation);
            animation.startNow();

            //设置适配器
            listView.setAdapter(adapter);
            //设置点击事件
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Log.v("TAG", "" + position);
                    // Header rows report id -1 through the ListView's header-wrapping adapter, so
                    // a tap on the header opens nothing.
                    if (id == -1) {
                        return;
                    }
                    // position counts the header row, so the extra below subtracts one: position 1
                    // reads loansList.get(0).
                    Intent intent = new Intent();
                    //传递id给详情页，详情页凭借loanId获取数据
                    intent.putExtra("LOAN_ID", loansList.get(position - 1).getId());
                    intent.setClass(getActivity(), LoanDetailsActivity.class);
                    startActivity(intent);
                }
            });
            //默认从第一页开始获取数据
            page=1;
            // Reset on every call, including a retry, so a reload always replaces the list instead
            // of appending.
            flag=2;
            getListPageData(page);
        }else{
            //未联网的情况
            middle_frag_progress.setImageResource(R.mipmap.loading_failure_pic);
            // No request is made offline; the failure pictures stay until the user taps the
            // progress layout to retry.
            middle_frag_progress_text.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //下拉刷新与上拉加载更多的监听事件
    private void setRreshListenter(){
        projects.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down always restarts from page 1 in replace mode, discarding any later
                // pages already shown.
                page=1;
                flag=2;//2表示下拉
                //加载第一页数据
                getListPageData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Incremented before the request; the failure callback undoes this if the page
                // cannot be loaded.
                page++;
                flag=1;
                //查询第page页数据
                getListPageData(page);
            }
        });

    }

    /**
     * 获取分页列表的数据(基于网络)
     */
    private void getListPageData(int page) {
        //获取token
        token = sessionService.getToken();
        // The page parameter shadows the field. Both callbacks read flag when the reply arrives,
        // not when the request was sent.
        list.getProjectListData("android", "middle",page,token, OnResult.<ListPageData>on(getActivity(), new OnResult.Success<ListPageData>() {
            @Override
            public void success(ListPageData listPageData, Response response) {
                if(animation!=null){
                    animation.cancel();
                }

                // A reply with a non-null error counts as a failed load even though the network
                // call succeeded.
                if(listPageData.error==null){

                    middle_frag_content.setVisibility(View.VISIBLE);
                    middle_frag_progress_layout.setVisibility(View.GONE);

                    ArrayList<LoansBean> loans = listPageData.getData();
                    //加载最新的数据
                    if(flag==2){
                        //如果listPageData.isAvail()为false,则表示没有新的项目，如果listPageData.isHas_add_tag()为true,则表示已经添加提醒
                        //如果listPageData.isHas_add_tag()为false,则表示没有添加提醒
                        if(!listPageData.isAvail()){
                            // Only page-1 replies with avail false show the notice and restore the
                            // button label from has_add_tag.
                            headerView.findViewById(R.id.no_project_notification).setVisibility(View.VISIBLE);
                            if(listPageData.isHas_add_tag()){
                                addRemindButton.setText("取消提醒");
                                addRemindButton.setTextColor(Color.rgb(253,149,95));
                                addRemindButton.setBackgroundResource(R.drawable.add_remind_tips_bg);
                            }else{
                                addRemindButton.setText("添加提醒");
                                addRemindButton.setTextColor(Color.WHITE);
                                addRemindButton.setBackgroundResource(R.drawable.add_remind_button_bg);
                            }

                        }else{
                            headerView.findViewById(R.id.no_project_notification).setVisibility(View.GONE);
                        }
                        // A null or empty page-1 result leaves the items already shown in place
                        // instead of clearing them.
                        if(loans!=null&&loans.size()!=0){
                            loansList.clear();
                            loansList.addAll(loans);
                            adapter.notifyDataSetChanged();
                        }
                    }else if(flag==1&&loans!=null&&loans.size()!=0){
                        // Pull-up results are appended after the existing items, keeping earlier
                        // pages visible.
                        loansList.addAll(loans);
                        adapter.notifyDataSetChanged();
                    }

                    // Only a pull gesture puts the view in the refreshing state; the first load
                    // and a retry finish without it.
                    if(projects.isRefreshing()){
                        projects.onRefreshComplete();//刷新完成
                    }
                }else{
                    // Hides the list and shows the failure pictures; the progress layout then acts
                    // as the retry target through click.
                    middle_frag_content.setVisibility(View.GONE);
                    middle_frag_progress_layout.setVisibility(View.VISIBLE);
                    middle_frag_progress.setImageResource(R.mipmap.loading_failure_pic);
                    middle_frag_progress_text.setImageResource(R.mipmap.loading_failure_text);
                }
            }
        }, new OnResult.Failure() {
            //这个是网络请求失败的回调
            @Override
            public void failure(Context context, RetrofitError error) {
                // Reached on network or conversion failure, as opposed to a reply that carries an
                // error object.
                ToastUtil.showToast(getActivity(), "网络不佳，请稍后重试", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                //上拉加载失败时回退页数，以便再次加载该页
                if(flag==1&&MiddleFragment.this.page>1){
                    // Uses the field through MiddleFragment.this because the method parameter
                    // named page shadows it; page 1 is never decremented.
                    MiddleFragment.this.page--;
                }
                //清除动画效果
                 middle_frag_progress.clearAnimation();
                middle_frag_progress.setImageResource(R.mipmap.loading_failure_pic);
                middle_frag_progress_text.setImageResource(R.mipmap.loading_failure_text);
                //停止刷新动作
                if(projects.isRefreshing()){
                    // Without this, a failed pull would leave the header or footer spinner
                    // running.
                    projects.onRefreshComplete();
                }
            }
        }));
    }

    /**
     * Reached through ViewBinding's debounced listener on the progress layout.
     */
    @OnClick({R.id.middle_frag_progress_layout})
    void click(View v){
        switch (v.getId()){
            // A retry reruns getDataByNet, which reloads the animation, resets the adapter and
            // listener, and asks for page 1.
            case R.id.middle_frag_progress_layout:
                //重新加载界面数据
                getDataByNet();
                break;
        }
    }

    /**
     * @Description 用于启动刷新方法
     */
    public void refreshList(){
        // Public entry for reloading page 1 in replace mode, the same as a pull-down without the
        // gesture.
        page=1;
        flag=2;
        getListPageData(1);
    }

    @Override
    public void callback() {
        // Same reset as refreshList; this is the method the adapter reaches through the
        // UpdateDateCallBack it was given.
        page=1;
        flag=2;
        getListPageData(1);
    }
}
