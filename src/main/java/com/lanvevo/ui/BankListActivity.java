/*
 * Lets the user pick a bank from a list fetched over the network, pre-selecting the bank named in
 * the launching Intent and returning the chosen name to the caller. onCreate binds the views and
 * injects myAccountService, then initData builds the adapter over bankList and starts
 * getDataByNet; the adapter is attached only after that. getDataByNet either shows a spinning
 * loading image and requests data, or shows a failure image when offline. The loading layout also
 * acts as a retry button. The success callback refills bankList in place, so the adapter and the
 * selection code keep working on the same list object.
 */
package com.lanvevo.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.adapter.BankListAdapter;
import com.lanvevo.app.App;
import com.lanvevo.bean.BankCardLimitBean;
import com.lanvevo.bean.BankCardLimitResponseBean;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.MyAccountService;
import com.lanvevo.util.NetWorkUtil;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 所属银行列表
 */
public class BankListActivity extends BaseActivity {
    @BindView(R.id.current_activity_name)
    TextView current_activity_name;         //当前Activity名字

    @BindView(R.id.bank_list)
    ListView bank_list;                     //银行列表

    @BindView(R.id.app_title)
    View app_title; //标题普通

    @BindView(R.id.loading_data_progress)
    ImageView loadingDataProgress;//加载进度

    @BindView(R.id.loading_data_progress_text)
    ImageView loadingDataProgressText;//加载进度文本

    @BindView(R.id.loading_data_progress_layout)
    LinearLayout loadingDataProgressLayout; //显示加载进度布局

    @BindView(R.id.bank_list_layout)
    View bank_list_layout; //银行列表布局

    /**
     * Read from the BANK_NAME extra and used to pre-select the matching bank once data arrives.
     */
    private String bank_name; //当前银行名字
    /**
     * Kept so the launching Intent itself is returned as result data, with BANK_NAME overwritten
     * by the chosen bank.
     */
    private Intent intent;
    public static final int RESULT_CODE = 101; //返回值

    /**
     * The same instance is handed to the adapter, so it must be changed with clear and addAll
     * rather than reassigned.
     */
    private ArrayList<BankCardLimitBean> bankList;     //银行列表源数据

    private BankListAdapter adapter;
    private Animation animation; //动画效果
    private LinearInterpolator lin; //加载动画插值器

    /**
     * Filled by App.cmpt(this).inject(this) in onCreate and still null before that call.
     */
    @Inject
    MyAccountService myAccountService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bank_list);
        ButterKnife.bind(this);
        // Must run before initData, because initData can reach getData, which calls
        // myAccountService.
        App.cmpt(this).inject(this);
        initData();
        // The list may still be empty here; it is filled later by the network callback.
        bank_list.setAdapter(adapter);
    }

    private void initData() {
        bankList = new ArrayList<>();
        current_activity_name.setText("所属银行");
        app_title.setBackgroundColor(Color.rgb(27, 34, 50)); //设置标题栏背景色
        intent = getIntent();
        bank_name = intent.getStringExtra("BANK_NAME");
        // Passed to the adapter unchanged; false when the caller did not set it.
        boolean flag = intent.getBooleanExtra("FLAG", false);
        adapter = new BankListAdapter(bankList, this, flag);

        //加载进度动画效果
        animation = AnimationUtils.loadAnimation(this, R.anim.progress);
        lin = new LinearInterpolator();

        //连接网络，加载数据
        getDataByNet();
    }

    private void getDataByNet() {
        // A network check decides between starting the request and showing the offline failure
        // state right away.
        if (NetWorkUtil.isNetOn(this)) {
            //网络数据加载动画
            animation.setInterpolator(lin);
            loadingDataProgressLayout.setVisibility(View.VISIBLE);
            loadingDataProgress.setImageResource(R.mipmap.loading);
            loadingDataProgressText.setImageResource(R.mipmap.loading_text);
            loadingDataProgress.setAnimation(animation);
            animation.startNow();
            getData();
        } else {
            //关闭动画效果
            if (animation != null) {
                animation.cancel();
            }
            //显示布局
            loadingDataProgressLayout.setVisibility(View.VISIBLE);

            // The list is hidden so that only the failure image and text are visible.
            bank_list_layout.setVisibility(View.GONE);

            loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
            loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    @OnClick({R.id.back, R.id.loading_data_progress_layout})
    void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            // Retry: tapping the layout reruns getDataByNet at any time, including while a request
            // is still loading.
            case R.id.loading_data_progress_layout:
                getDataByNet();
                break;
        }
    }

    /**
     * 所属银行项点击事件 （单项选择）
     */
    @OnItemClick(R.id.bank_list)
    void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Single choice: every flag is cleared before the tapped item is marked.
        setUnSelected(); //置为未选中
        bankList.get(position).setIsSelected(true);
        adapter.notifyDataSetChanged();
        intent.putExtra("BANK_NAME", bankList.get(position).getBankname());
        // The caller receives result code 4012 and an Intent that still carries the original
        // extras, such as FLAG, next to the new BANK_NAME.
        setResult(4012, intent);
        finish();
    }

    private void setUnSelected() {
        for (BankCardLimitBean bean : bankList) {
            bean.setIsSelected(false);
        }
    }

    private void getData() {
        // The request is asynchronous. The success callback handles both a server-reported error
        // and a normal result, while the failure callback handles RetrofitError.
        myAccountService.getBankCardLimit(
                "UMBPAY",
                OnResult.on(this, new OnResult.Success<BankCardLimitResponseBean>() {
                    @Override
                    public void success(BankCardLimitResponseBean bankLimitResponseBean, Response response) {
                        if (bankLimitResponseBean.error == null) {
                            // With no error but a null or empty list, nothing in this branch runs
                            // and the views keep their current state.
                            if (bankLimitResponseBean.getBankIntroduceList() != null && bankLimitResponseBean.getBankIntroduceList().size() != 0) {
                                //关闭动画效果
                                if (animation != null) {
                                    animation.cancel();
                                }
                                //隐藏加载进度
                                loadingDataProgressLayout.setVisibility(View.GONE);
                                bank_list_layout.setVisibility(View.VISIBLE);

                                // Clearing and adding in place keeps the adapter bound to this
                                // same list.
                                bankList.clear();
                                bankList.addAll(bankLimitResponseBean.getBankIntroduceList());
                                // Selection is set before the refresh so the first redraw already
                                // shows the current bank as checked.
                                setCurrentBankSelected(bankList, bank_name); //选中当前银行
                                adapter.notifyDataSetChanged();  //刷新数据适配器
                            }
                        } else {
                            //关闭动画效果
                            if (animation != null) {
                                animation.cancel();
                            }
                            //显示加载失败
                            loadingDataProgressLayout.setVisibility(View.VISIBLE);
                            bank_list_layout.setVisibility(View.GONE);

                            loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
                            loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
                        }
                    }
                }, new OnResult.Failure() {
                    @Override
                    public void failure(Context context, RetrofitError error) {
                        // Transport failure shows the same failure state as the offline and
                        // server-error paths.
                        bank_list_layout.setVisibility(View.GONE);
                        //关闭动画效果
                        if (animation != null) {
                            animation.cancel();
                        }
                        //显示加载失败
                        loadingDataProgressLayout.setVisibility(View.VISIBLE);
                        loadingDataProgress.setImageResource(R.mipmap.loading_failure_pic);
                        loadingDataProgressText.setImageResource(R.mipmap.loading_failure_text);
                    }
                })
        );
    }

    //设置当前银行选中
    private ArrayList<BankCardLimitBean> setCurrentBankSelected(ArrayList<BankCardLimitBean> list, String bankName) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getBankname().equals(bankName)) {
                list.get(i).setIsSelected(true);
                break;
            }
        }
        return list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("BankListActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BankListActivity");
        MobclickAgent.onPause(this);
    }
}
