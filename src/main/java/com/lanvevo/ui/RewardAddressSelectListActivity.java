/*
 * Shows the user's saved addresses in a pull-to-refresh list and lets them choose which one a
 * prize is mailed to. On creation it reads the ADDRESS_ID and PRIZE_ID extras, builds two reusable
 * dialogs, wires the adapter and row-click listener, then loads the list, showing an animated
 * indicator until the list content replaces it. Tapping a different row sends a binding request;
 * on success the selected flag moves to that row, a MODIFY_PRIZE_POST_ADDRESS_SUCCESS event is
 * posted on the bus, a result dialog appears, and a delayed handler message closes the screen
 * three seconds later. The selectedId field is shared by the load path, which uses it to mark the
 * current row, and the click path, which compares against it and updates it. A
 * BIND_NEW_ADDRESS_SUCCESS bus event also closes the screen.
 */
package com.lanvevo.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.lanvevo.adapter.RewardAddressSelectAdapter;
import com.lanvevo.app.App;
import com.lanvevo.bean.AddressBean;
import com.lanvevo.bean.AddressListResponse;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.bean.PrizeBindingAddressResponse;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.PrizeService;
import com.lanvevo.service.SessionService;
import com.lanvevo.util.DialogUtil;
import com.lanvevo.util.NetWorkUtil;
import com.lanvevo.util.ToastUtil;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class RewardAddressSelectListActivity extends BaseActivity{
    public static final String TAG = "RewardAddressSelectListActivity";

    @BindView(R.id.reward_address_select_list_content)
    LinearLayout rewardAddressSelectListContent;
    @BindView(R.id.current_activity_name)
    TextView currentActivityName;

    @BindView(R.id.reward_address_select_list)
    PullToRefreshListView rewardAddressSelectList;
    @BindView(R.id.reward_address_select_list_create_new_address)
    TextView rewardAddressSelectListCreateNewAddress;

    @BindView(R.id.loading_data_progress)
    ImageView loadingDataProgress;
    @BindView(R.id.loading_data_progress_text)
    ImageView loadingDataProgressText;
    @BindView(R.id.loading_data_progress_layout)
    LinearLayout loadingDataProgressLayout;


    @Inject
    SessionService sessionService;
    @Inject
    PrizeService prizeService;

    /**
     * Backing list handed to the adapter; it is refilled in place so the adapter keeps seeing the
     * same list object.
     */
    private ArrayList<AddressBean> addressBeans;
    private RewardAddressSelectAdapter rewardAddressSelectAdapter;
    private Dialog dealResultDialog;
    private Animation animation;
    private String token;

    private Dialog progressDialog;
    View dialogView;
    private TextView dealResultText;
    /**
     * Id of the address currently bound to the prize, 0 when the extra is absent; it drives which
     * row is flagged selected.
     */
    private long selectedId;
    /**
     * Prize whose mailing address is changed; 0 when the extra is absent. It is sent with each
     * binding request and passed on to the new-address screen.
     */
    private long prizeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.reward_address_select_list_activity);
        ButterKnife.bind(this);
        // Both binding and injection must finish before initData, which uses the bound views and
        // sessionService.
        App.cmpt(this).inject(this);

        initData();

    }

    private void initData() {
        currentActivityName.setText("选择邮寄地址");
        // With the default of 0, no row is marked selected unless some address has id 0.
        selectedId = getIntent().getLongExtra("ADDRESS_ID",0);
        prizeId = getIntent().getLongExtra("PRIZE_ID",0) ;
        animation = AnimationUtils.loadAnimation(this,R.anim.progress);
        token = sessionService.getToken();
        addressBeans = new ArrayList<>();
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View dealResultView = layoutInflater.inflate(R.layout.deal_result_layout, null);
        // The result and progress dialogs are built once here and reused for every request.
        dealResultDialog = DialogUtil.getResultDialog(this, dealResultView);
        dealResultText = (TextView) dealResultView.findViewById(R.id.deal_result_text);
        dialogView = layoutInflater.inflate(R.layout.dialog_content_view,null);
        progressDialog = DialogUtil.getLoginDialog(this,dialogView);
        // Hide the pull-to-refresh header and footer labels
        View startLabels = rewardAddressSelectList.getChildAt(0).findViewById(R.id.fl_inner);
        startLabels.setVisibility(View.INVISIBLE);
        // BOTH enables pulling from the top and from the bottom of the list.
        rewardAddressSelectList.setMode(PullToRefreshBase.Mode.BOTH);
        // Child 2 is null-checked before its label is hidden, unlike child 0 above.
        View footerView = rewardAddressSelectList.getChildAt(2);
        if (footerView != null) {
            footerView.findViewById(R.id.fl_inner).setVisibility(View.INVISIBLE);
        }
        rewardAddressSelectAdapter = new RewardAddressSelectAdapter(addressBeans,this);
        rewardAddressSelectList.setAdapter(rewardAddressSelectAdapter);
        rewardAddressSelectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Tapping the address that is already bound sends no request.
                if(selectedId == addressBeans.get(position).getId()){
                    return;
                }
                if(NetWorkUtil.isNetOn(RewardAddressSelectListActivity.this)){
                    progressDialog.show();
                    // The token is read again before each request rather than reusing the value
                    // from initData.
                    token = sessionService.getToken();
                    prizeService.bindingAddress("android", token, prizeId, addressBeans.get(position).getId(), OnResult.on(RewardAddressSelectListActivity.this, new OnResult.Success<PrizeBindingAddressResponse>() {
                        @Override
                        public void success(PrizeBindingAddressResponse prizeBindingAddressResponse, Response response) {
                            if (prizeBindingAddressResponse.error == null) {
                                if(prizeBindingAddressResponse.isSuccess()){
                                    progressDialog.dismiss();
                                    // Clears the flag on every row whose id equals the old
                                    // selectedId before flagging the tapped row; e.g. old id 5,
                                    // tapped id 9: row 5 is cleared, selectedId becomes 9, row 9
                                    // is flagged.
                                    for(int i = 0; i< addressBeans.size(); i++){
                                        if(selectedId == addressBeans.get(i).getId()){
                                            addressBeans.get(i).setIsSelected(false);
                                        }
                                    }
                                    selectedId = addressBeans.get(position).getId();
                                    addressBeans.get(position).setIsSelected(true);
                                    rewardAddressSelectAdapter.notifyDataSetChanged();
                                    dealResultText.setText("修改成功");
                                    dealResultDialog.show();
                                    // Message code 1 is the only code the handler acts on; after
                                    // 3000 ms it dismisses the result dialog and finishes this
                                    // activity.
                                    Message message = new Message();
                                    message.what = 1;
                                    handler.sendMessageDelayed(message, 3000);
                                    // Tells bus subscribers that the prize's address changed.
                                    bus.post(new ObjectEvent("MODIFY_PRIZE_POST_ADDRESS_SUCCESS", null));
                                }else{
                                    progressDialog.dismiss();
                                    // An invalid session opens the login screen; any other
                                    // unsuccessful result shows a retry toast.
                                    if(prizeBindingAddressResponse.error != null && "SESSIONINVALID".equals(prizeBindingAddressResponse.error.name)){
                                        Intent intent = new Intent();
                                        intent.setClass(RewardAddressSelectListActivity.this, LoginActivity.class);
                                        startActivity(intent);
                                    }else{
                                        ToastUtil.showToast(RewardAddressSelectListActivity.this, "修改失败，请重试", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                                    }
                                }
                            } else {
                                progressDialog.dismiss();
                                // A response carrying an error shows the server's message as-is.
                                ToastUtil.showToast(RewardAddressSelectListActivity.this, prizeBindingAddressResponse.error.msg, ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                            }
                        }
                    }, new OnResult.Failure() {
                        @Override
                        public void failure(Context context, RetrofitError error) {
                            // Transport failures dismiss the progress dialog so the user can tap
                            // again.
                            progressDialog.dismiss();
                            ToastUtil.showToast(RewardAddressSelectListActivity.this, "网络连接异常，请检查网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                        }
                    }));

                }else{
                    // When offline no request is made and the selection stays unchanged.
                    ToastUtil.showToast(RewardAddressSelectListActivity.this, "网络断开，请检查网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                }
            }
        });
        getDataByNet();
    }
    /**
     * Handles the delayed close message sent after a successful binding; other message codes are
     * ignored.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                dealResultDialog.dismiss();
                finish();
            }
        }
    };

    /**
     * When online, starts the spinning indicator with a linear interpolator and requests the list;
     * when offline, only swaps in the failure images, so the loading layout stays visible and no
     * request is sent.
     */
    private void getDataByNet() {
        if (NetWorkUtil.isNetOn(RewardAddressSelectListActivity.this)) {
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            animation.setInterpolator(linearInterpolator);
            loadingDataProgress.setImageResource(R.mipmap.loading);
            loadingDataProgressText.setImageResource(R.mipmap.loading_text);
            loadingDataProgress.setAnimation(animation);
            animation.startNow();
            getAddressList();
        } else {
            loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
            loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
        }

    }



    /**
     * On success replaces the list contents, flags the row matching selectedId, stops the spinner
     * and swaps the loading layout for the list content; on error or failure the loading layout
     * remains.
     */
    private void getAddressList() {
        token = sessionService.getToken();
        prizeService.getAddressList("android", token, OnResult.on(this, new OnResult.Success<AddressListResponse>() {
            @Override
            public void success(AddressListResponse addressListResponse, Response response) {
                if (addressListResponse.error == null) {
                    // Cleared and refilled rather than reassigned, because the adapter holds a
                    // reference to this list.
                    addressBeans.clear();
                    addressBeans.addAll(addressListResponse.getAddresses());
                    // Re-applies the selected flag, since address objects from the server carry no
                    // knowledge of selectedId.
                    for(int i = 0; i< addressBeans.size(); i++){
                        if(addressBeans.get(i).getId() == selectedId){
                            addressBeans.get(i).setIsSelected(true);
                        }
                    }
                    rewardAddressSelectAdapter.notifyDataSetChanged();
                    loadingDataProgress.clearAnimation();
                    loadingDataProgressLayout.setVisibility(View.GONE);
                    rewardAddressSelectListContent.setVisibility(View.VISIBLE);
                } else {
                    // An invalid session opens the login screen; other server errors show their
                    // message in a toast.
                    if ("SESSIONINVALID".equals(addressListResponse.error.name)) {
                        Intent intent = new Intent();
                        intent.setClass(RewardAddressSelectListActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }else{
                        ToastUtil.showToast(RewardAddressSelectListActivity.this,addressListResponse.error.msg,ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                    }
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {
                // Stops the spinner and shows the failure images; the list content stays hidden.
                loadingDataProgress.clearAnimation();
                loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
                loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
            }
        }));

    }



    /**
     * Shared handler for the back button and the create-new-address button, dispatched by view id.
     */
    @OnClick(value = {R.id.back,R.id.reward_address_select_list_create_new_address})
    void click(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.back:
                finish();
                break;
            case R.id.reward_address_select_list_create_new_address:
                // Opens the add-address screen tagged as coming from address selection with the
                // current prize id; this screen stays open behind it.
                Intent intent = new Intent(this,AddRewardAddressActivity.class);
                intent.putExtra("FROM_WHERE","SELECT_ADDRESS");
                intent.putExtra("PRIZE_ID",prizeId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page tracking for this screen, paired with the end call in onPause.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Subscribe
    public void getEventBus(ObjectEvent objectEvent) {
        if("BIND_NEW_ADDRESS_SUCCESS".equals(objectEvent.getStr())){
            finish();
        }
    }
}
