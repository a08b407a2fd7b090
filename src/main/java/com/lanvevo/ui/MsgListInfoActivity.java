/*
 * Shows one category of messages as a paged list, marks the unread messages of each loaded page as
 * read on the server, and offers an edit mode with a select-all popup. onCreate binds views and
 * injects services before initData reads the intent extras and wires up the list, adapter and
 * popup; getDataByNet then starts the first load. getMsgList serves the first load and both pull
 * gestures, using the shared page and type. The flag field tells its callbacks whether to replace
 * or append, and whether to roll the page back after a failed pull-up.
 */
package com.lanvevo.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.adapter.MsgListAdapter;
import com.lanvevo.app.App;
import com.lanvevo.bean.Message;
import com.lanvevo.bean.MsgListResultBean;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.bean.ReadUserMsgResponse;
import com.lanvevo.domain.User;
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
 * 消息中心的每条消息
 */
public class MsgListInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Used as the FROM_WHERE extra for screens opened from here and as the page name in analytics.
     */
    public static final String TAG = "MsgListInfoActivity";
    @BindView(R.id.current_activity_name)
    TextView current_activity_name;
    /**
     * The header's right button; its text, 编辑 or 取消, is the only record of whether edit mode is
     * on.
     */
    @BindView(R.id.right_text_button)
    TextView ticket_instruction;
    @BindView(R.id.msg_list_info_listview)
    PullToRefreshListView msg_list_info_listview;
    /**
     * Backing list of the adapter; each page is appended to it, and a pull-down clears it first.
     */
    private ArrayList<Message> messages;
    private MsgListAdapter adapter;
    @BindView(R.id.loading_data_progress_layout)
    View loading_data_progress_layout;
    @BindView(R.id.loading_data_progress)
    ImageView loading_data_progress;
    @BindView(R.id.loading_data_progress_text)
    ImageView loading_data_progress_text;
    private Animation animation;
    /**
     * Page requested next; set to 1 in initData, raised by pull-up and lowered again when that
     * request fails.
     */
    private int page;
    /**
     * Which gesture started the current request: -1 for the first load, 1 for pull-down, 2 for
     * pull-up. Because the first load leaves it at -1, that load appends into the still empty
     * list.
     */
    private int flag = -1;
    private String token;
    /**
     * Message category from the TYPE extra, sent with every list request.
     */
    private String type;


    //popupwindow
    private TextView select_all, delete;
    private PopupWindow popupWindow;
    /**
     * The same list instance is handed to the adapter, so filling it in onClick changes the list
     * the adapter holds.
     */
    private ArrayList<Message> deleteResultList;
    /**
     * FROM_WHERE extra; the value JPush makes back navigation open LaunchPageActivity first.
     */
    private String from_where;
    @Inject
    MsgService msgService;
    @Inject
    SessionService sessionService;
    private User user;
    /**
     * Set as the result in onCreate, so the caller receives 5001 whenever this screen finishes.
     */
    public static final int RESULT_CODE = 5001;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_second_activity);
        // Views must be bound and services injected before initData, which reads both.
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        initData();
        getDataByNet();
        // Set before any finish call, so every later way of closing, including the event-driven
        // ones, carries this code.
        setResult(RESULT_CODE);
    }

    /**
     * @Description 初始化数据
     */
    private void initData() {
        String title = getIntent().getStringExtra("MSG_TYPE");
        type = getIntent().getStringExtra("TYPE");
        from_where = getIntent().getStringExtra("FROM_WHERE");

        current_activity_name.setText(title);
        ticket_instruction.setText("编辑");
        ticket_instruction.setVisibility(View.VISIBLE);

        // The token is read once here, then reused by every request and given to the adapter.
        token = sessionService.getToken();
        user = sessionService.getUser();
        deleteResultList = new ArrayList<>();
        page = 1;
        View view = LayoutInflater.from(this).inflate(R.layout.msg_edit_popupwindow, null);
        //全选
        select_all = (TextView) view.findViewById(R.id.select_all);
        TextView set_has_read_status = (TextView) view.findViewById(R.id.set_has_read_status);
        // The mark-as-read option of the shared popup layout is hidden on this screen, leaving
        // select-all and delete.
        set_has_read_status.setVisibility(View.INVISIBLE);
        delete = (TextView) view.findViewById(R.id.delete);
        // The popup is built once here; later code only shows it, dismisses it or sets its
        // options.
        popupWindow = PopupWindowUtil.showCamerPopupWindow(view);
        msg_list_info_listview.getRefreshableView().setDividerHeight(DensityUtil.dip2px(this, 10));
        messages = new ArrayList<>();
        adapter = new MsgListAdapter(messages, MsgListInfoActivity.this, delete, deleteResultList, token, msgService);
        // Only pulling from the end is enabled, so the user loads further pages by pulling up.
        msg_list_info_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        msg_list_info_listview.getRefreshableView().setAdapter(adapter);
        msg_list_info_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        msg_list_info_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                flag = 1;
                getMsgList(page, type);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is raised before the request; the failure callback lowers it again, so
                // the next pull retries the same page, e.g. 2 becomes 3 and falls back to 2.
                page++;
                flag = 2;
                getMsgList(page, type);
            }
        });
        setClickOnPopupWindow();
    }

    /**
     * 发动网络请求之前，进行网络判断
     */
    private void getDataByNet() {
        // With a network, the list is hidden behind a spinning loading image until the first
        // response. Without one, the reload pictures are shown, and tapping the loading layout
        // calls this method again.
        if (NetWorkUtil.isNetOn(this)) {
            animation = AnimationUtils.loadAnimation(this, R.anim.progress);
            LinearInterpolator interpolator = new LinearInterpolator(); // 匀速
            animation.setInterpolator(interpolator);
            msg_list_info_listview.setVisibility(View.GONE);
            loading_data_progress.setImageResource(R.mipmap.loading);
            loading_data_progress_text.setImageResource(R.mipmap.loading_text);
            loading_data_progress.setAnimation(animation);
            animation.startNow();
            getMsgList(page, type);
        } else {
            loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);//换为重新加载
            loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
        }
    }


    /**
     * 获取信息
     *
     * @param page
     */
    private void getMsgList(int page, String type) {
        // Both callbacks are wrapped by OnResult.on with this activity as context.
        msgService.getMsgListInfo("android", token, page, type, OnResult.on(this, new OnResult.Success<MsgListResultBean>() {
            @Override
            public void success(MsgListResultBean msgListResultBean, Response response) {
                // Stops the spinner for any response, even an error.
                if (animation != null) {
                    animation.cancel();
                }
                if (msgListResultBean.error == null) {
                    loading_data_progress_layout.setVisibility(View.GONE);
                    msg_list_info_listview.setVisibility(View.VISIBLE);
                    // An empty or missing page leaves the list untouched and sends no read
                    // request.
                    if (msgListResultBean.getData() != null && msgListResultBean.getData().size() != 0) {
                        // Only a pull-down replaces the list; the first load and pull-up append.
                        if (flag == 1) {
                            messages.clear();
                        }
                        messages.addAll(msgListResultBean.getData());
                        adapter.notifyDataSetChanged();
                        if (msgListResultBean.getData() != null && msgListResultBean.getData().size() != 0) {
                            // Only this page's unread ids are sent, so each page is marked read as
                            // it arrives.
                            readMsgByIds(getIds(msgListResultBean.getData()));
                        }
                    }
                } else if ("SESSIONINVALID".equals(msgListResultBean.error.name)) {// session失效
                    ErrorUtil.tokenOut(msgListResultBean.error, MsgListInfoActivity.this, sessionService);
                } else {
                    loading_data_progress_layout.setVisibility(View.GONE);
                    msg_list_info_listview.setVisibility(View.VISIBLE);
                }
                // Ends the pull indicator whatever the result, so the list can be pulled again.
                if (msg_list_info_listview.isRefreshing()) {
                    msg_list_info_listview.onRefreshComplete();
                    loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);//换为重新加载
                    loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {
                loading_data_progress.clearAnimation();
                if (msg_list_info_listview.isRefreshing()) {
                    // Only a failed pull-up rolls the page back. The field is named with
                    // MsgListInfoActivity.this because the parameter page hides it.
                    if (flag == 2) {
                        MsgListInfoActivity.this.page--;
                    }
                    msg_list_info_listview.onRefreshComplete();
                }
                // The loading layout now shows the reload pictures, and tapping it runs
                // getDataByNet again.
                loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);//换为重新加载
                loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
            }
        }));
    }

    /**
     * 根据不同的消息类型进入不同的二级页面
     *
     * @param type
     */
    private void gotoNextPage(String type) {
        // Types that no branch names start nothing.
        Intent intent = new Intent();
        // The user is read again so that the account checks below use the current session.
        user = sessionService.getUser();
        if ("REGISTER".equals(type)) {
            if (user != null && user.isHas_umbpay()) {//只要开过户 就进入资金托管
                intent.setClass(this, FundTrusteeshipAccountActivity.class);
                intent.putExtra("FROM_WHERE", TAG);
                intent.putExtra("USER", user);
            } else {
                intent.putExtra("IS_FROM_INVEST", false);
                intent.putExtra("FROM_WHERE", TAG);
                intent.setClass(this, FundTrusAccountOpen.class);
            }
            startActivity(intent);
        } else if ("MODIFY_TRUSTEESHIP_PHONE".equals(type)) {
            intent.setClass(this, CertificationPhoneActivity.class);
            intent.putExtra("MASK_PHONE_NUM", user.getMask_secure_phone());
            startActivity(intent);
        } else if ("OPEN_FUND_DEPOSIT_ACCOUNT".equals(type)) {
            // This type starts no screen here: it posts OPEN_FUND_DEPOSIT_ACCOUNT on the bus for a
            // subscriber and closes this screen.
            bus.post(new ObjectEvent("OPEN_FUND_DEPOSIT_ACCOUNT", null));
            finish();
        } else if ("MODIFY_TRADERS_PASSWORD".equals(type)) {
            intent.setClass(this, FundTrusteeshipAccountActivity.class);
            intent.putExtra("USER", user);
            startActivity(intent);
        } else if ("BINDING_WITHDRAW_BANK_CARD".equals(type) || "RECHARGE_BINDCARD".equals(type)) {
            intent.setClass(this, WithdrawActivity.class);
            intent.putExtra("FROM_WHERE", TAG);
            startActivity(intent);
        } else if ("INVEST".equals(type) || "AUTO_INVEST".equals(type) || "".equals(type)) {
            // INVEST and AUTO_INVEST share one record screen, told apart from LOAN_REPAY by the
            // FROM_WHERE value.
            intent.putExtra("FROM_WHERE", "MSGLISTINFOACTIVITY");
            intent.setClass(this, InvestmentRecordActivity.class);
            startActivity(intent);
        } else if ("LOAN_REPAY".equals(type) || "".equals(type)) {
            intent.putExtra("FROM_WHERE", "MSGLISTINFOACTIVITY_AUTO");
            intent.setClass(this, InvestmentRecordActivity.class);
            startActivity(intent);
        } else if ("RECHARGE".equals(type)) {
            intent.putExtra("FROM_WHERE", "MSGLISTINFOACTIVITY_RECHARGE");
            intent.setClass(this, TradeDetailsActivity.class);
            startActivity(intent);
        } else if ("WITHDRAW".equals(type)) {
            intent.putExtra("FROM_WHERE", "MSGLISTINFOACTIVITY_WITHDRAW");
            intent.setClass(this, TradeDetailsActivity.class);
            startActivity(intent);
        }
    }

    //读取信息
    private void readMsgByIds(String ids) {
        // Nothing is done on success, because the list already shows the loaded messages.
        msgService.readMsgByIds("android", token, ids, OnResult.on(this, new OnResult.Success<ReadUserMsgResponse>() {
            @Override
            public void success(ReadUserMsgResponse readUserMsgResponse, Response response) {
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {
                Toast.makeText(MsgListInfoActivity.this, "网络连接异常，删除失败", Toast.LENGTH_LONG).show();
            }
        }));
    }

    /**
     * Joins the ids of unread messages with commas and cuts the trailing comma, e.g. ids 3 unread,
     * 5 read and 7 unread give 3,7, and then 3,7. With no unread message the result is empty, and
     * readMsgByIds is still called with it.
     */
    private String getIds(ArrayList<Message> list) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).is_read()) {
                builder.append(list.get(i).getId());
                builder.append(",");
            }
        }
        if (!"".equals(builder.toString())) {
            builder = new StringBuilder(builder.substring(0, builder.length() - 1));
        }
        Log.v(TAG, "ids" + builder);
        return builder.toString();
    }


    @OnClick({R.id.loading_data_progress_layout, R.id.back, R.id.right_text_button})
    void click(View view) {
        switch (view.getId()) {
            case R.id.loading_data_progress_layout:
                getDataByNet();
                break;
            case R.id.back:
                if ("JPush".equals(from_where)) {//极光推送跳转而来的需要先跳转到启动页，然后再关闭
                    Intent intent = new Intent();
                    intent.setClass(this, LaunchPageActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.right_text_button:
                // The button's text is the mode: 编辑 enters edit mode and 取消 leaves it.
                if ("编辑".equals(ticket_instruction.getText())) {
                    ticket_instruction.setText("取消");
                    for (Message msg : messages) {
                        msg.setCan_be_edit(true);
                        // Entering edit mode also sets every loaded message as read locally.
                        msg.setIs_read(true);
                    }
                    adapter.notifyDataSetChanged();
                    changeDelButtonColor(messages);//刷新popupwindow删除按钮颜色
                    if (!popupWindow.isShowing()) {
                        // The popup is made non-focusable, so touches still reach the list behind
                        // it.
                        popupWindow.setFocusable(false);
                        popupWindow.showAtLocation(msg_list_info_listview, Gravity.BOTTOM, 0, 0);
                        popupWindow.setAnimationStyle(R.style.popupAnimation);
                        popupWindow.setOutsideTouchable(false); //不设置点击外部取消
                        popupWindow.update();
                    }
                } else if ("取消".equals(ticket_instruction.getText())) {
                    ticket_instruction.setText("编辑");
                    for (Message msg : messages) {
                        msg.setCan_be_edit(false);
                        // Leaving edit mode also clears the selection flags, so the next 编辑 starts
                        // with nothing selected.
                        msg.setIs_selected(false);
                    }
                    adapter.notifyDataSetChanged();
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
                break;
        }
    }

    /**
     * 捕获返回事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key on a screen opened from a push starts the launch page first; super then
        // handles the key as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && "JPush".equals(from_where)) {
            Intent intent = new Intent();
            intent.setClass(this, LaunchPageActivity.class);
            startActivity(intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the popup from staying attached once the activity is gone.
        popupWindow.dismiss();
    }


    //popupWindow点击事件设置
    private void setClickOnPopupWindow() {
        // Only select_all gets a listener here; the delete view is handed to the adapter instead.
        select_all.setOnClickListener(this);
    }

    /**
     * Marks every message selected in place and returns the same list.
     */
    private ArrayList<Message> selectAll(ArrayList<Message> messages) {
        for (Message m : messages) {
            m.setIs_selected(true);
        }
        return messages;
    }

    //选择全选后删除按钮变蓝色
    private void changeDelButtonColor(ArrayList<Message> messages) {
        // Turns the delete label blue if any message is selected; otherwise the color stays as it
        // was.
        for (Message m : messages) {
            if (m.is_selected()) {
                delete.setTextColor(Color.rgb(74, 144, 226));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_all:
                selectAll(messages);
                // The list is cleared before it is refilled, so pressing select-all twice does not
                // list a message twice.
                deleteResultList.clear();
                deleteResultList.addAll(messages);
                adapter.notifyDataSetChanged();
                changeDelButtonColor(messages);//刷新popupwindow删除按钮颜色
                break;
        }
    }

    @Subscribe
    public void getEventBus(ObjectEvent event) {
        String str = event.getStr();
        event.getObj();
        if ("MSG_CENTER_FUND_OPEN_ACCOUNT".equals(str)) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 友盟统计（页面统计）
        MobclickAgent.onPageStart(TAG);
        // Page start and end are reported in onResume and onPause with the same TAG, so they pair
        // up.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 友盟统计（页面统计）
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

}
