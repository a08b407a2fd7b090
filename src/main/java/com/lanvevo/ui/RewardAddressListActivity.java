/*
 * Shows the user's reward mailing addresses in a pull-to-refresh list. A tap opens an address for
 * editing, a long press offers to delete it, and a button starts adding a new one. initData wires
 * the list, the adapter and three dialogs, then getDataByNet either starts the loading animation
 * and calls getAddressList or shows the failure images. A confirmed delete sends delAddress for
 * the index in mPosition and, on success, reloads the list with isDeleteAddress set, so the
 * reload's callback shows a result dialog instead of swapping out the loading view. A delayed
 * Handler message then closes that dialog and, if no address is left, clears the user's address
 * flag, posts an event and finishes; bus events from other screens either finish this screen or
 * reload the list.
 */
package com.lanvevo.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lanvevo.adapter.RewardAddressAdapter;
import com.lanvevo.app.App;
import com.lanvevo.bean.AddressBean;
import com.lanvevo.bean.AddressListResponse;
import com.lanvevo.bean.DelAddressResponse;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.domain.User;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.PrizeService;
import com.lanvevo.service.SessionService;
import com.lanvevo.util.DensityUtil;
import com.lanvevo.util.DialogUtil;
import com.lanvevo.util.NetWorkUtil;
import com.lanvevo.util.ToastUtil;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The activity itself is the click listener for both buttons of the delete dialog; the list items
 * and the back and new-address buttons use separate listeners.
 */
public class RewardAddressListActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "RewardAddressListActivity";
    @Inject
    SessionService sessionService;
    @Inject
    PrizeService prizeService;
    @BindView(R.id.reward_address_list_content)
    LinearLayout rewardAddressListContent;
    @BindView(R.id.current_activity_name)
    TextView currentActivityName;
    @BindView(R.id.reward_address_list)
    PullToRefreshListView rewardAddressList;
    @BindView(R.id.reward_address_list_create_new_address)
    TextView rewardAddressListCreateNewAddress;
    @BindView(R.id.loading_data_progress)
    ImageView loadingDataProgress;
    @BindView(R.id.loading_data_progress_text)
    ImageView loadingDataProgressText;
    @BindView(R.id.loading_data_progress_layout)
    LinearLayout loadingDataProgressLayout;

    /**
     * Loaded once in initData and reused by getDataByNet, which sets a linear interpolator before
     * starting it.
     */
    private Animation animation;
    private String token;
    private User user;
    /**
     * Shared with the adapter by reference, so it is only ever cleared and refilled in place,
     * never replaced.
     */
    private ArrayList<AddressBean> addressBeans;
    private RewardAddressAdapter adapter;
    private Dialog deleteAddressDialog;
    /**
     * Index into addressBeans of the row picked by the last long press, with header rows already
     * subtracted; it is read when the delete is confirmed.
     */
    private int mPosition;
    private Dialog progressDialog;
    /**
     * True from a successful delete until the reload's success callback, which resets it and takes
     * the after-delete branch.
     */
    private boolean isDeleteAddress;
    private Dialog dealResultDialog;
    private TextView dealResultText;
    View progressDialogView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reward_address_list_activity);
        // Injection and binding must both run before initData, which reads sessionService and the
        // bound views.
        App.cmpt(this).inject(this);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        currentActivityName.setText("奖品邮寄地址");
        animation = AnimationUtils.loadAnimation(RewardAddressListActivity.this, R.anim.progress);
        this.token = sessionService.getToken();
        this.user = sessionService.getUser();
        this.addressBeans = new ArrayList<AddressBean>();
        this.adapter = new RewardAddressAdapter(this.addressBeans, this);

        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.common_dialog_with_two_button, null);
        TextView dialogLeftButton = (TextView) view.findViewById(R.id.dialog_left_button);
        TextView dialogRightButton = (TextView) view.findViewById(R.id.dialog_right_button);
        TextView dialogTitle = (TextView) view.findViewById(R.id.dialog_title);
        dialogTitle.setText("提示");
        TextView dialogContentText = (TextView) view.findViewById(R.id.dialog_content);
        // These lookups return the same views as dialogLeftButton and dialogRightButton, so these
        // labels land on the buttons that get the listeners below.
        TextView dialogLeftButtonText = (TextView) view.findViewById(R.id.dialog_left_button);
        TextView dialogRightButtonText = (TextView) view.findViewById(R.id.dialog_right_button);
        dialogLeftButtonText.setText("确定");
        dialogRightButtonText.setText("取消");
        this.deleteAddressDialog = DialogUtil.getDialog(this, view);
        dialogContentText.setText("您确定要删除此地址吗？");

        progressDialogView = inflater.inflate(R.layout.dialog_content_view, null);
        progressDialog = DialogUtil.getLoginDialog(this, progressDialogView);

        View dealResultView = inflater.inflate(R.layout.deal_result_layout, null);
        dealResultDialog = DialogUtil.getResultDialog(this, dealResultView);
        dealResultText = (TextView) dealResultView.findViewById(R.id.deal_result_text);

        // In onClick the left button confirms the delete and the right one only dismisses the
        // dialog.
        dialogLeftButton.setOnClickListener(this);
        dialogRightButton.setOnClickListener(this);

        // The 10dp gap between rows is converted to pixels for the current screen density.
        rewardAddressList.getRefreshableView().setDividerHeight(DensityUtil.dip2px(this, 10));

        // Hide the inner content of the pull-to-refresh header and footer loading layouts
        View startLabels = rewardAddressList.getChildAt(0);
        View innerView = startLabels.findViewById(R.id.fl_inner);
        innerView.setVisibility(View.INVISIBLE);

        // setMode runs before child 2 is looked up, and that child may be absent, so it is checked
        // for null.
        rewardAddressList.setMode(PullToRefreshBase.Mode.BOTH);
        View refreshView = rewardAddressList.getChildAt(2);
        if (refreshView != null) {
            View refreshViewInner = refreshView.findViewById(R.id.fl_inner);
            refreshViewInner.setVisibility(View.INVISIBLE);
        }
        rewardAddressList.setAdapter(adapter);

        rewardAddressList.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                deleteAddressDialog.show();
                // Long-click positions count the list's header rows, so subtracting
                // getHeaderViewsCount gives the addressBeans index; with one header row, position
                // 3 maps to index 2.
                mPosition = position - rewardAddressList.getRefreshableView().getHeaderViewsCount();
                Log.v(TAG, "onItemLongClick_mPosition" + mPosition);
                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });

        rewardAddressList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(RewardAddressListActivity.this, ManageRewardAddressActivity.class);
                // The click position less the header views is used as the index into addressBeans.
                // The bean is passed as a Serializable extra.
                intent.putExtra("ADDRESS", addressBeans.get(position - rewardAddressList.getRefreshableView().getHeaderViewsCount()));
                startActivity(intent);
            }
        });

        // The only call of getDataByNet; later reloads come from the bus event or from a
        // successful delete.
        getDataByNet();

    }

    /**
     * Adding an address opens another screen, and the ADD_ADDRESS_SUCCESS event it later triggers
     * finishes this one.
     */
    @OnClick({R.id.back, R.id.reward_address_list_create_new_address})
    void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.reward_address_list_create_new_address:
                startActivity(new Intent(RewardAddressListActivity.this, AddRewardAddressActivity.class));
                break;
        }
    }

    private void getDataByNet() {
        // Without a network no request is sent and the animation is not started; the loading
        // layout stays on screen with the failure images.
        if (NetWorkUtil.isNetOn(this)) {
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            animation.setInterpolator(linearInterpolator);
            loadingDataProgress.setImageResource(R.mipmap.loading);
            loadingDataProgressText.setImageResource(R.mipmap.loading_text);
            loadingDataProgress.setAnimation(animation);
            // The animation keeps running until clearAnimation is called in either callback of
            // getAddressList.
            animation.startNow();
            getAddressList();
        } else {
            loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
            loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    private void getAddressList() {
        // The token is read again on every call rather than taken from the copy cached in
        // initData.
        this.token = sessionService.getToken();
        prizeService.getAddressList("android", this.token, OnResult.on(this, new OnResult.Success<AddressListResponse>() {
            @Override
            public void success(AddressListResponse addressListResponse, Response response) {
                // A null error means the list arrived; isDeleteAddress then chooses between the
                // first-load branch and the after-delete branch.
                if (null == addressListResponse.error) {
                    if (!isDeleteAddress) {
                        // The same list the adapter holds is refilled, so notifyDataSetChanged is
                        // enough to redraw it.
                        addressBeans.clear();
                        addressBeans.addAll(addressListResponse.getAddresses());
                        adapter.notifyDataSetChanged();
                        loadingDataProgress.clearAnimation();
                        loadingDataProgressLayout.setVisibility(View.GONE);
                        rewardAddressListContent.setVisibility(View.VISIBLE);
                    } else {
                        isDeleteAddress = false;
                        progressDialog.dismiss();
                        addressBeans.clear();
                        addressBeans.addAll(addressListResponse.getAddresses());
                        adapter.notifyDataSetChanged();
                        dealResultText.setText("地址已删除");
                        dealResultDialog.show();
                        Message message = new Message();
                        message.what = 1;
                        // After 3000 ms, message 1 reaches the handler below, which closes the
                        // result dialog and may finish the screen.
                        handler.sendMessageDelayed(message, 3000);
                    }
                } else {
                    // SESSIONINVALID opens the login screen while this screen stays open behind
                    // it; any other error shows the server's message.
                    if ("SESSIONINVALID".equals(addressListResponse.error.name)) {
                        Intent intent = new Intent();
                        intent.setClass(RewardAddressListActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(RewardAddressListActivity.this, addressListResponse.error.msg, ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    }
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {
                ToastUtil.showToast(RewardAddressListActivity.this, "网络连接异常，请检查网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                // On a transport failure the animation stops and the failure images replace the
                // loading ones.
                loadingDataProgress.clearAnimation();
                loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
                loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
            }
        }));
    }

    @Subscribe
    public void getEventBus(ObjectEvent objectEvent) {
        String sString = objectEvent.getStr();
        if ("ADD_ADDRESS_SUCCESS".equals(sString)) {
            finish();
        } else if ("MODIFY_ADDRESS_SUCCESS".equals(sString)) {
            getAddressList();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking under TAG starts here and ends in onPause, so the two calls stay paired.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_left_button:
                // A request is sent only from the confirm button with the network on; otherwise a
                // toast is shown and the delete dialog stays open.
                if (NetWorkUtil.isNetOn(RewardAddressListActivity.this)) {
                    deleteAddressDialog.dismiss();
                    progressDialog.show();
                    token = sessionService.getToken();
                    // The id is read from addressBeans at mPosition at the moment confirm is
                    // pressed.
                    prizeService.delAddress("android", token, addressBeans.get(mPosition).getId(), OnResult.on(this, new OnResult.Success<DelAddressResponse>() {
                        @Override
                        public void success(DelAddressResponse delAddressResponse, Response response) {
                            if (null == delAddressResponse.error) {
                                progressDialog.dismiss();
                                if (delAddressResponse.isSuccess()) {
                                    getAddressList();
                                    // The flag is set after the reload starts, but the reload's
                                    // callback runs later and so still sees true.
                                    isDeleteAddress = true;
                                } else {
                                    ToastUtil.showToast(RewardAddressListActivity.this, "删除失败，请重试", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                }
                            } else {
                                // The progress dialog is dismissed on every outcome, including the
                                // failure callback below.
                                progressDialog.dismiss();
                                if ("SESSIONINVALID".equals(delAddressResponse.error.name)) {
                                    Intent intent = new Intent();
                                    intent.setClass(RewardAddressListActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                } else {
                                    ToastUtil.showToast(RewardAddressListActivity.this, delAddressResponse.error.msg, ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                }
                            }
                        }
                    }, new OnResult.Failure() {
                        @Override
                        public void failure(Context context, RetrofitError error) {
                            progressDialog.dismiss();
                            ToastUtil.showToast(RewardAddressListActivity.this, "网络连接异常，请检查您的网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                        }
                    }));
                } else {
                    ToastUtil.showToast(this, "网络断开，请检查您的网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                }

                break;
            case R.id.dialog_right_button:
                deleteAddressDialog.dismiss();
                break;
        }
    }

    // Message 1: close the delete result dialog; leave the screen once the last address is gone
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    dealResultDialog.dismiss();
                    // With the last address gone, the cached user is marked as having no address
                    // and saved, other screens are told through DELETE_LAST_ADDRESS_SUCCESS, and
                    // this screen closes; otherwise it stays open.
                    if (addressBeans.size() == 0) {
                        user = sessionService.getUser();
                        // getUser may return null, and in that case only the event and finish
                        // still happen.
                        if (null != user) {
                            user.setHas_address(false);
                            sessionService.saveUser(user);
                        }
                        bus.post(new ObjectEvent("DELETE_LAST_ADDRESS_SUCCESS", null));
                        RewardAddressListActivity.this.finish();
                    }
                    break;
            }
        }
    };
}
