/*
 * Shows the signed-in user's list of physical prizes from PrizeService, with a spinning loading
 * image while the request runs. onCreate binds the views and injects the services, then initData
 * sets up the list, the tips dialog and the add-address header, and calls getDataByNet. When a
 * network is present, getDataByNet starts the animation and calls getPrizeList. getPrizeList swaps
 * between the empty layout and the list, and adds the header and help button only when the
 * response has no default address. Address-change events passed to getEventBus rerun getPrizeList,
 * and a missing token or a session-invalid error opens LoginActivity.
 */
package com.lanvevo.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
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
import com.lanvevo.adapter.PrizeListAdapter;
import com.lanvevo.app.App;
import com.lanvevo.bean.AddressBean;
import com.lanvevo.bean.ObjectEvent;
import com.lanvevo.bean.PrizeBean;
import com.lanvevo.bean.PrizeListResponseBean;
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

public class RewardListActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.current_activity_name)
    TextView currentActivityName;
    @BindView(R.id.right_image_button)
    ImageView rightImageButton;
    /**
     * Backing list for the adapter; a single instance is kept and refilled with clear and addAll
     * on each successful load.
     */
    private ArrayList<PrizeBean> prizes;
    private PrizeListAdapter adapter;

    @BindView(R.id.reward_list)
    PullToRefreshListView rewardList;
    /**
     * Add-address header, inflated once in initData and then attached to or detached from the list
     * depending on whether a default address exists.
     */
    View headerView;

    @BindView(R.id.reward_list_no_reward_layout)
    LinearLayout rewardListNoRewardLayout;

    @BindView(R.id.loading_data_progress)
    ImageView loadingDataProgress;

    @BindView(R.id.loading_data_progress_text)
    ImageView loadingDataProgressText;

    @BindView(R.id.loading_data_progress_layout)
    LinearLayout loadingDataProgressLayout;

    private Animation animation;
    private String token;


    @Inject
    SessionService sessionService;
    @Inject
    PrizeService prizeService;
    /**
     * Default address from the last successful response; null means the user has none, which
     * decides whether the header and help button are shown.
     */
    private AddressBean defaultAddress;
    private Dialog tipsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reward_list_activity);
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        // initData runs last because it uses both the bound views and the injected sessionService,
        // which are null before the two calls above.
        initData();
    }

    private void initData() {
        currentActivityName.setText("实物奖励");
        // The help button starts hidden and is shown only when prizes exist but no default address
        // is set; its icon is set here so it is ready by then.
        rightImageButton.setVisibility(View.GONE);
        rightImageButton.setImageResource(R.mipmap.question_mark);
        token = sessionService.getToken();
        prizes = new ArrayList<PrizeBean>();
        animation = AnimationUtils.loadAnimation(this, R.anim.progress);
        // Converts a 10dp gap between list rows to pixels for the current screen density.
        rewardList.getRefreshableView().setDividerHeight(DensityUtil.dip2px(this, 10));
        // Hides the inner frame of the refresh view's first child, and below of its third child,
        // so the pull indicators' contents are not drawn.
        rewardList.getChildAt(0).findViewById(R.id.fl_inner).setVisibility(View.INVISIBLE);
        rewardList.setMode(PullToRefreshBase.Mode.BOTH);
        View pullUpLable = rewardList.getChildAt(2);
        // The third child may not exist, so it is checked for null before use.
        if (pullUpLable != null) {
            pullUpLable.findViewById(R.id.fl_inner).setVisibility(View.INVISIBLE);
        }
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View tipsLayout = layoutInflater.inflate(R.layout.common_dialog_with_one_button, null);
        TextView okButton = (TextView) tipsLayout.findViewById(R.id.dialog_button);
        okButton.setText("我知道了");
        ((TextView) tipsLayout.findViewById(R.id.dialog_title)).setText("提示");
        ((TextView) tipsLayout.findViewById(R.id.dialog_content)).setText("若活动结束后一周内您仍未填写联系地址，活动奖品将会过期，请您及时填写收货地址");
        // The dialog is built once and reused each time the help button is tapped; its OK button
        // is handled by this activity's onClick, which dismisses it.
        tipsDialog = DialogUtil.getDialog(RewardListActivity.this, tipsLayout);
        okButton.setOnClickListener(this);
        headerView = layoutInflater.inflate(R.layout.add_address_button_layout, null);
        TextView addAddressButton = (TextView) headerView.findViewById(R.id.add_address_button);
        // Tapping the header's button opens AddRewardAddressActivity and passes this activity's
        // name under the FROM_WHERE extra.
        addAddressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RewardListActivity.this, AddRewardAddressActivity.class);
                intent.putExtra("FROM_WHERE", "RewardListActivity");
                startActivity(intent);
            }
        });
        getDataByNet();
    }

    private void getDataByNet() {
        // With no network only a toast is shown: no request is made and the loading image is not
        // animated.
        if (NetWorkUtil.isNetOn(this)) {
            // A linear interpolator keeps the loading image spinning at a constant speed.
            LinearInterpolator lin = new LinearInterpolator();
            animation.setInterpolator(lin);
            loadingDataProgress.setImageResource(R.mipmap.loading);
            loadingDataProgressText.setImageResource(R.mipmap.loading_text);
            loadingDataProgress.setAnimation(animation);
            animation.startNow();
            getPrizeList();
        } else {
            ToastUtil.showToast(this, "网络断开，请检查网络连接", ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
        }
    }

    private void getPrizeList() {
        // The token is read again on every call because this method also runs from event
        // callbacks; a null token opens LoginActivity and no request is sent.
        token = sessionService.getToken();
        if (token != null) {
            prizeService.getPrizeList("android", token, OnResult.on(this, new OnResult.Success<PrizeListResponseBean>() {
                @Override
                public void success(PrizeListResponseBean prizeListResponseBean, Response response) {
                    // A response whose error field is set goes to the failure display even though
                    // the HTTP call itself succeeded.
                    if (prizeListResponseBean.error == null) {
                        defaultAddress = prizeListResponseBean.getAddress();
                        prizes.clear();
                        prizes.addAll(prizeListResponseBean.getPrizes());
                        if (prizes.size() == 0) {
                            rewardListNoRewardLayout.setVisibility(View.VISIBLE);
                            rewardList.setVisibility(View.GONE);
                            rightImageButton.setVisibility(View.GONE);
                        } else {
                            rewardList.setVisibility(View.VISIBLE);
                            rewardListNoRewardLayout.setVisibility(View.GONE);
                            if (defaultAddress == null) {
                                rightImageButton.setVisibility(View.VISIBLE);
                                // Removing the header before adding it keeps just one header: two
                                // loads in a row that both lack an address would otherwise stack
                                // two headers.
                                rewardList.getRefreshableView().removeHeaderView(headerView);
                                rewardList.getRefreshableView().addHeaderView(headerView);
                            } else {
                                rightImageButton.setVisibility(View.GONE);
                                rewardList.getRefreshableView().removeHeaderView(headerView);
                            }
                            // A new adapter is made on each load and gets the same address the
                            // header logic used.
                            adapter = new PrizeListAdapter(prizes, RewardListActivity.this, prizeListResponseBean.getAddress());
                            rewardList.setAdapter(adapter);
                        }
                        // The loading overlay is hidden only here; in both failure paths it stays
                        // visible and shows the failure images.
                        loadingDataProgress.clearAnimation();
                        loadingDataProgressLayout.setVisibility(View.GONE);
                    } else {
                        loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
                        loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
                        loadingDataProgress.clearAnimation();
                        animation.cancel();
                        // With the constant on the left, a null error name just fails the
                        // comparison; only this error name opens the login screen.
                        if ("SESSIONINVALID".equals(prizeListResponseBean.error.name)) {
                            Intent intent = new Intent();
                            intent.setClass(RewardListActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                    }
                }
            }, new OnResult.Failure() {
                @Override
                public void failure(Context context, RetrofitError error) {
                    loadingDataProgress.clearAnimation();
                    loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
                    loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);

                }
            }));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * Bound to the back and help views: back closes the activity and help shows the tips dialog
     * built in initData.
     */
    @OnClick({R.id.back, R.id.right_image_button})
    void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_image_button:
                tipsDialog.show();
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking for analytics; each start here is paired with the end call in onPause.
        MobclickAgent.onPageStart("RewardListActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RewardListActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View view) {
        // Only the tips dialog's OK button is routed to this listener.
        switch (view.getId()) {
            case R.id.dialog_button:
                tipsDialog.dismiss();
                break;
        }
    }

    @Subscribe
    public void getEventBus(ObjectEvent objectEvent) {
        String objectFlag = objectEvent.getStr();
        if ("ADD_ADDRESS_SUCCESS".equals(objectFlag)) {
            getPrizeList();
        } else if ("MODIFY_PRIZE_POST_ADDRESS_SUCCESS".equals(objectFlag)) {
            getPrizeList();
        } else if ("BIND_NEW_ADDRESS_SUCCESS".equals(objectFlag)) {
            getPrizeList();
        }
    }
}
