/*
 * Shows the message center: a pull-to-refresh list of message overviews fetched from msgService,
 * with a loading or failure placeholder and an empty-list layout. onCreate binds the views,
 * injects the services, runs initData, and only then runs getDataByNet, because the request needs
 * the token and the adapter that initData sets up. The right text button's label, "编辑" or "取消",
 * also serves as the edit-mode flag, and both click and the list's item handler read it.
 * msgCenterBeans is shared with the adapter and refilled in place on each successful load.
 */
package com.lanvevo.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.adapter.MsgCenterAdapter;
import com.lanvevo.app.App;
import com.lanvevo.bean.MsgCenterBean;
import com.lanvevo.bean.MsgResponseBean;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.MsgService;
import com.lanvevo.service.SessionService;
import com.lanvevo.util.DensityUtil;
import com.lanvevo.util.ErrorUtil;
import com.lanvevo.util.NetWorkUtil;
import com.lanvevo.util.PopupWindowUtil;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 消息中心Activity
 */
public class MsgCenterActivity extends BaseActivity {
    /**
     * Created only in getDataByNet when the network is on, so it can still be null when a response
     * arrives.
     */
    private Animation animation;

    @BindView(R.id.current_activity_name)
    TextView current_activity_name;
    /**
     * Its text is the screen's edit-mode state: "编辑" means browsing and "取消" means selecting.
     */
    @BindView(R.id.right_text_button)
    TextView ticket_instruction;
    private Context context;
    private String token;
    /**
     * Passed when opening MsgListInfoActivity and checked in onActivityResult to decide whether to
     * reload.
     */
    public static final int REQUEST_CODE = 5000;


    private PopupWindow popupWindow;//编辑Popupwindow
    private TextView set_has_read_status;//Popupwindow 批量已读
    private TextView select_all;//Popupwindow 全选
    private TextView delete;//Popupwindow 删除

    @BindView(R.id.msg_center_listview)
    PullToRefreshListView msg_center_listview;
    @BindView(R.id.msg_center_has_no_msg_layout)
    View msg_center_has_no_msg_layout;
    @BindView(R.id.loading_data_progress_layout)
    View loading_data_progress_layout;
    @BindView(R.id.loading_data_progress)
    ImageView loading_data_progress;
    @BindView(R.id.loading_data_progress_text)
    ImageView loading_data_progress_text;

    /**
     * The same list instance is handed to the adapter, so it must be modified in place, never
     * replaced.
     */
    private ArrayList<MsgCenterBean> msgCenterBeans;
    private MsgCenterAdapter adapter;
    @Inject
    SessionService sessionService;
    @Inject
    MsgService msgService;
    private String msg_type;
    private int newMsgCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_center_activity);
        ButterKnife.bind(this);
        // Injection has to come before initData, which reads the token from sessionService.
        App.cmpt(this).inject(this);
        initData();
        getDataByNet();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        context = MsgCenterActivity.this;
        current_activity_name.setText("消息中心");
        ticket_instruction.setText("编辑");
        ticket_instruction.setVisibility(View.VISIBLE);
        //设置listView分割线高度
        msg_center_listview.getRefreshableView().setDividerHeight(DensityUtil.dip2px(this, 10));
        msg_center_listview.getRefreshableView().setVerticalScrollBarEnabled(false);
        // The token is read once here, and every later overview request reuses this value.
        token = sessionService.getToken();

        //编辑Popupwindow
        View pop_view = LayoutInflater.from(MsgCenterActivity.this).inflate(R.layout.msg_edit_popupwindow, null);
        //创建 PopupWindow对象
        popupWindow = PopupWindowUtil.showCamerPopupWindow(pop_view);
        // Only the delete label is looked up; changeDelButtonColor recolors it.
        delete = (TextView) pop_view.findViewById(R.id.delete);

        msgCenterBeans = new ArrayList<>();
        // The adapter gets the same button, popup and empty layout instances that this activity
        // shows and hides.
        adapter = new MsgCenterAdapter(msgCenterBeans, this, token, msgService,
                ticket_instruction, popupWindow,msg_center_has_no_msg_layout);
        msg_center_listview.setAdapter(adapter);
        // A pull to refresh refetches directly, without the loading animation that getDataByNet
        // starts.
        msg_center_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                getMsgOverviewInfo();
            }
        });

    }

    private void getDataByNet() {
        // When offline, no request is made: the failure images stay up, and tapping the layout
        // calls getDataByNet again.
        if (NetWorkUtil.isNetOn(MsgCenterActivity.this)) {
            animation = AnimationUtils.loadAnimation(MsgCenterActivity.this, R.anim.progress);
            LinearInterpolator interpolator = new LinearInterpolator();
            animation.setInterpolator(interpolator);
            // The list stays hidden until a successful response makes it visible.
            msg_center_listview.setVisibility(View.GONE);
            loading_data_progress.setImageResource(R.mipmap.loading);
            loading_data_progress_text.setImageResource(R.mipmap.loading_text);
            loading_data_progress.setAnimation(animation);
            animation.startNow();
            getMsgOverviewInfo();//请求消息中心数据
        } else {
            loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
            loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    @OnClick({R.id.loading_data_progress_layout, R.id.back, R.id.right_text_button})
    void click(View view) {
        switch (view.getId()) {
            case R.id.loading_data_progress_layout://加载失败后点击刷新
                getDataByNet();
                break;

            case R.id.right_text_button://编辑
                if ("编辑".equals(ticket_instruction.getText())) {
                    ticket_instruction.setText("取消");
                    // Entering edit mode: every item becomes editable, the list redraws, the
                    // delete color is updated, and the bottom popup opens if it is not already
                    // showing.
                    for(MsgCenterBean item : msgCenterBeans){
                        item.setCan_be_edit(true);
                    }

                    adapter.notifyDataSetChanged();
                    changeDelButtonColor(msgCenterBeans);

                    if (!popupWindow.isShowing()) {
                        // Not focusable and not outside-touchable, so key events and touches
                        // outside the popup still go to the activity's window.
                        popupWindow.setFocusable(false);
                        popupWindow.showAtLocation(msg_center_listview, Gravity.BOTTOM, 0, 0);
                        popupWindow.setAnimationStyle(R.style.popupAnimation);
                        popupWindow.setOutsideTouchable(false);
                        // update() applies the animation style and touch settings that were
                        // changed after showAtLocation.
                        popupWindow.update();
                    }

                } else if ("取消".equals(ticket_instruction.getText())) {
                    ticket_instruction.setText("编辑");
                    // Leaving edit mode also clears every selection, so the next edit session
                    // starts with nothing selected.
                    for(MsgCenterBean item : msgCenterBeans){
                        item.setCan_be_edit(false);
                        item.setIs_selected(false);
                    }
                    adapter.notifyDataSetChanged();
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }


                }
                break;
            case R.id.back://返回
                //返回状态
                setResult(1001);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the popup so it does not outlive the window it was shown over.
        popupWindow.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下的如果是BACK
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1001);
        }
        // Returning super's result keeps the normal back handling, so the activity still finishes.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取消息中心-消息概览列表 接口
     */
    private void getMsgOverviewInfo() {
        // Sends the platform string and the saved token; OnResult routes the outcome to one of the
        // two callbacks below.
        msgService.getMsgOverView("android", token, OnResult.on(this, new OnResult.Success<MsgResponseBean>() {
            @Override
            public void success(MsgResponseBean msgResponseBean, Response response) {
                // Stops the spinner on any server reply, whether it is a success or an error.
                if (null != animation) {
                    animation.cancel();
                }
                // A null error means success; an empty or null message list then shows the empty
                // layout and hides the edit button.
                if (msgResponseBean.error == null) {
                    loading_data_progress_layout.setVisibility(View.GONE);
                    msg_center_listview.setVisibility(View.VISIBLE);
                    if (null != msgResponseBean.getMessages() && msgResponseBean.getMessages().size() != 0) {
                        msg_center_has_no_msg_layout.setVisibility(View.GONE);
                        msg_center_listview.setVisibility(View.VISIBLE);
                        ticket_instruction.setVisibility(View.VISIBLE);
                        // Clearing and refilling, instead of assigning a new list, keeps the
                        // adapter reading the same instance.
                        msgCenterBeans.clear();
                        msgCenterBeans.addAll(msgResponseBean.getMessages());
                        adapter.notifyDataSetChanged();
                        changeDelButtonColor(msgCenterBeans);

                        // A new listener is installed on each non-empty load and replaces the
                        // previous one.
                        msg_center_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if ("编辑".equals(ticket_instruction.getText())) {
                                    //非选择状态中,点击进入到消息列表
                                    msg_type = msgCenterBeans.get(position - 1).getType_desc();
                                    Intent intent = new Intent();
                                    intent.putExtra("MSG_TYPE", msg_type);
                                    intent.putExtra("TYPE", msgCenterBeans.get(position - 1).getType());
                                    intent.setClass(context, MsgListInfoActivity.class);
                                    startActivityForResult(intent, REQUEST_CODE);
                                } else if ("取消".equals(ticket_instruction.getText())) {
                                    // In edit mode, tapping an unselected item selects it and
                                    // returns at once.
                                    if (!msgCenterBeans.get(position - 1).is_selected()) {
                                        //选择状态中,点击进入的是勾选当前的条目
                                        msgCenterBeans.get(position - 1).setIs_selected(true);
                                        adapter.notifyDataSetChanged();
                                        // Without this return, the block below would see the item
                                        // as selected and unselect it again in the same tap.
                                        return;
                                    }
                                }

                                // Reached by a tap on an item that was already selected in edit
                                // mode, and it unselects that item.
                                if ("取消".equals(ticket_instruction.getText())) {
                                    if (msgCenterBeans.get(position - 1).is_selected()) {
                                        //选择状态中,点击进入的是取消勾选当前的条目
                                        msgCenterBeans.get(position - 1).setIs_selected(false);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }

                        });
                    } else {
                        msg_center_has_no_msg_layout.setVisibility(View.VISIBLE);
                        msg_center_listview.setVisibility(View.GONE);
                        ticket_instruction.setVisibility(View.GONE);
                    }

                } else {
                    // An invalid session is handed to ErrorUtil.tokenOut; any other error shows
                    // the failure placeholder, which can be tapped to retry.
                    if ("SESSIONINVALID".equals(msgResponseBean.error.name)) {
                        ErrorUtil.tokenOut(msgResponseBean.error, MsgCenterActivity.this, sessionService);
                    } else {
                        loading_data_progress_layout.setVisibility(View.VISIBLE);
                        msg_center_listview.setVisibility(View.GONE);
                        loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                        loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                    }
                }
                // Ends the pull-to-refresh indicator on every success path, as the failure
                // callback also does.
                if (msg_center_listview.isRefreshing()) {
                    msg_center_listview.onRefreshComplete();
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {
                // Clears the spinning animation from the view, since no reply object arrived.
                loading_data_progress.clearAnimation();
                loading_data_progress_layout.setVisibility(View.VISIBLE);
                msg_center_listview.setVisibility(View.GONE);
                loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                if (msg_center_listview.isRefreshing()) {
                    msg_center_listview.onRefreshComplete();
                }
            }
        }));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only MsgListInfoActivity's RESULT_CODE triggers a reload.
        if (requestCode == REQUEST_CODE && resultCode == MsgListInfoActivity.RESULT_CODE) {
            getMsgOverviewInfo();
        }
    }

    /**
     * 把消息列表中的新消息个数置为0，让其变成已读状态
     */
    private ArrayList<MsgCenterBean> signReadStatus(ArrayList<MsgCenterBean> msgOverViewList) {
        // Zeroes new_message_count on each item in place and returns the same list it was given.
        for (MsgCenterBean msgOverViewItem : msgOverViewList) {
            msgOverViewItem.setNew_message_count(0);
        }
        return msgOverViewList;
    }

    /**
     * 有已经选中的情况下改变删除按钮的颜色
     */
    private void changeDelButtonColor(ArrayList<MsgCenterBean> msgOverViewList) {
        // Turns the delete label blue, rgb(74, 144, 226), if at least one item is selected; if
        // none is selected, the color is not changed.
        for (MsgCenterBean item : msgOverViewList) {
            if (item.is_selected()) {
                //如果有被选中的，则删除按钮变蓝
                delete.setTextColor(Color.rgb(74, 144, 226));
            }
        }
    }

    @Subscribe
    public void getEventBus(ObjectEvent objectEvent) {
        // Only the action string decides what happens; both actions listed below close the screen,
        // and any other action is ignored.
        String action = objectEvent.getStr();
        objectEvent.getObj();

        //开通资金存管账号成功后关闭当前界面
        if ("MSG_CENTER_FUND_OPEN_ACCOUNT".equals(action)) {
            finish();
        } else if ("OPEN_FUND_DEPOSIT_ACCOUNT".equals(action)) {
            finish();
        }
    }

    //友盟统计
    @Override
    protected void onResume() {
        super.onResume();

        // MobclickAgent page timing starts here and ends in onPause, so the two calls must stay
        // paired.
        MobclickAgent.onPageStart("MsgCenterActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("MsgCenterActivity");
        MobclickAgent.onPause(this);
    }
}
