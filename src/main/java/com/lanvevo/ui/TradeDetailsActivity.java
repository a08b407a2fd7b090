/*
 * Shows the journal of trades for the session token as a paged pull-to-refresh list, filtered by a
 * server type code chosen from two tabs or from a popup menu of further types. Every request goes
 * through getTradesDetails, whose success callback replaces or extends both the adapter's shared
 * trades list and a per-type cache list, and records the page reached in loadedPages. Switching
 * filters first checks that type's cache: a non-empty cache is shown through refreshListView with
 * no request, otherwise page 1 is fetched. The first filter comes from the FROM_WHERE intent
 * extra, and the loading layout and the empty view both act as retry buttons.
 */
package com.lanvevo.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.adapter.TradeDetailsAdapter;
import com.lanvevo.app.App;
import com.lanvevo.bean.TradeBean;
import com.lanvevo.bean.TradeResultBean;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.SessionService;
import com.lanvevo.util.ErrorUtil;
import com.lanvevo.util.NetWorkUtil;
import com.lanvevo.util.PopupWindowUtil;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Description:All trade details in this page.
 * And now you can select all/dealing/other trades details,
 * then network request again ,network connection failed,
 * you can tap loading_data_progress_layout to network request again.
 */
public class TradeDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra FROM_WHERE, read in initData. getDataByNet matches it against fixed strings to
     * pick the filter opened first, and any other value, null included, falls back to ALL.
     */
    private String from_where;
    /**
     * Set to Mode.BOTH in initData, so pulling down reloads page 1 of the current type and pulling
     * up fetches the next page.
     */
    @BindView(R.id.trade_details_listview)
    PullToRefreshListView trade_details_listview;
    @BindView(R.id.trade_details_all)
    TextView trade_details_all;
    @BindView(R.id.trade_details_is_handling)
    TextView trade_details_is_handling;
    @BindView(R.id.trade_details_drop_line)
    View trade_details_drop_line;
    /**
     * Arrow on the third tab; it is switched to the up image while the popup is open and back to a
     * down image when the popup closes or another tab is chosen.
     */
    @BindView(R.id.trade_details_other_type_icon)
    ImageView other_type_icon;
    @BindView(R.id.trade_details_other_type)
    View trade_details_other_type;
    @BindView(R.id.trade_details_other_type_content)
    TextView other_type_content;
    /**
     * Dim overlay behind the popup, shown and hidden through setBackgroundAlpha.
     */
    @BindView(R.id.alpha_bg)
    View alpha_bg;
    @BindView(R.id.loading_data_progress_text)
    ImageView loading_data_progress_text;
    @BindView(R.id.loading_data_progress)
    ImageView loading_data_progress;
    /**
     * Holds the spinner and its caption image. Tapping it re-runs getDataByNet, and the error
     * branch of the success callback makes it visible again.
     */
    @BindView(R.id.loading_data_progress_layout)
    View loading_data_progress_layout;
    @BindView(R.id.current_activity_name)
    TextView current_activity_name;
    @BindView(R.id.has_no_trade_details)
    View has_no_trade_details;
    private TradeDetailsAdapter adapter;
    /**
     * The one list instance given to the adapter. It is always refilled with clear and addAll
     * instead of being reassigned, so the adapter keeps seeing the same object and
     * notifyDataSetChanged picks up the new rows.
     */
    private ArrayList<TradeBean> trades;
    /**
     * Page of currentType most recently requested. It starts at 1, pull-up increments it before
     * requesting, refreshListView restores it from loadedPages, and the failure callback can roll
     * it back by one.
     */
    private int page;
    private PopupWindow popupWindow;
    private View popupView;
    /**
     * Entries of the popup menu, looked up in popupView by initTextView; each has this activity as
     * click listener, so taps land in onClick.
     */
    private TextView recharge, withdraw, invest,
            getCapitalInterest, getCapital,
            activeReward, intoDemand
            , outDemand, accountInterest;
    private boolean isPopupWindowShown;
    /**
     * Per-type caches filled by the success callback, one for each type code the callback knows. A
     * non-empty cache lets a filter switch skip the network; a type whose first page came back
     * empty stays empty, so it is requested again on every switch to it.
     */
    private ArrayList<TradeBean> allTrades;
    private ArrayList<TradeBean> dealingTrades;
    private ArrayList<TradeBean> rechargeTrades;
    private ArrayList<TradeBean> withdrawTrades;
    private ArrayList<TradeBean> investTrades;
    private ArrayList<TradeBean> getInterestTrades;
    private ArrayList<TradeBean> getCapitalTrades;
    private ArrayList<TradeBean> activeRewardTrades;
    private ArrayList<TradeBean> intoDemandTrades;
    private ArrayList<TradeBean> outDemandTrades;
    private ArrayList<TradeBean> accountInterestTrades;
    /**
     * Server type code of the filter on screen, such as ALL, PROCESSING or RECHARGE; pull-down and
     * pull-up requests always use it.
     */
    private String currentType;
    private boolean isTop;
    /**
     * Read once in initData; getTradesDetails sends no request while it equals the empty string.
     */
    private String token;
    private Animation animation;
    /**
     * Type of the last request issued by getTradesDetails, used by the empty-view retry in
     * onClick.
     */
    private String current_page_flag;
    /**
     * Last page stored per type code. For example, after ALL has been paged to 3 and the user
     * switches to RECHARGE and back, refreshListView sets page to 3, so the next pull-up asks for
     * page 4.
     */
    private HashMap<String, Integer> loadedPages = new HashMap<>();

    /**
     * Both services are filled by App.cmpt(this).inject(this) in onCreate and stay null before
     * that call.
     */
    @Inject
    MyAccountService accountService;
    @Inject
    SessionService sessionService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trade_details_activity);
        // Binding must run before initData, which touches bound views, and injection must run
        // before it too, since initData reads the token from sessionService.
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);

        initData();
        getDataByNet();
        // setListener looks up the menu entries inside popupView, which initData inflates, so it
        // has to come after initData.
        setListener(popupView);
    }

    /**
     * This function will be called when onCreate() come true.
     */
    private void initData() {
        current_activity_name.setText("交易明细");
        token = sessionService.getToken();
        from_where = getIntent().getStringExtra("FROM_WHERE");
        trades = new ArrayList<>();
        allTrades = new ArrayList<>();
        dealingTrades = new ArrayList<>();
        rechargeTrades = new ArrayList<>();
        withdrawTrades = new ArrayList<>();
        investTrades = new ArrayList<>();
        getInterestTrades = new ArrayList<>();
        getCapitalTrades = new ArrayList<>();
        activeRewardTrades = new ArrayList<>();
        intoDemandTrades = new ArrayList<>();
        outDemandTrades = new ArrayList<>();
        accountInterestTrades = new ArrayList<>();

        /* for having pull-to-refresh ability */
        trade_details_listview.setMode(PullToRefreshBase.Mode.BOTH);
        // Inflated with no parent; the same view is later passed to setListener to find the menu
        // entries.
        popupView = LayoutInflater.from(this).inflate(R.layout.trade_details_more_type_view, null);
        popupWindow = PopupWindowUtil.showCamerPopupWindow(popupView);
        // Runs on every close, whether from an outside tap or a dismiss call in code, so each
        // close path restores the arrow and hides the dim overlay.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                other_type_icon.setImageResource(R.mipmap.trade_details_down_white);
                setBackgroundAlpha(false);
            }
        });
        // The adapter holds the trades instance for the whole life of the activity.
        adapter = new TradeDetailsAdapter(trades, this);
        trade_details_listview.setAdapter(adapter);
    }


    /**
     * This function is for network request by diffrent entry.
     */
    private void getDataByNet() {
        // Network state is checked once up front; when offline no request is made, the failure
        // images are shown, and retrying is left to tapping the loading layout.
        if (NetWorkUtil.isNetOn(this)){
            // The spinner animation uses a linear interpolator for a constant turning speed and is
            // kept in a field so the success callback can cancel it.
            animation = AnimationUtils.loadAnimation(this, R.anim.progress);
            LinearInterpolator lin = new LinearInterpolator();
            animation.setInterpolator(lin);
            loading_data_progress.setImageResource(R.mipmap.loading);
            loading_data_progress_text.setImageResource(R.mipmap.loading_text);
            loading_data_progress.setAnimation(animation);
            animation.startNow();
            // Each call restarts at page 1 of the filter picked by FROM_WHERE, not of whatever
            // filter is selected at the time, so a retry from the loading layout goes back to the
            // entry filter.
            page = 1;
            // The withdraw, recharge and balance-interest entries mark the third tab as selected
            // with the matching label and grey out the two fixed tabs; two different extras both
            // lead to WITHDRAW.
            if ("WithdrawActivity".equals(from_where)) {
                currentType = "WITHDRAW";
                getTradesDetails(page, currentType);
                trade_details_other_type.setBackgroundResource(R.drawable.trade_details_filter_true_bg);
                other_type_content.setTextColor(getResources().getColor(R.color.white));
                other_type_content.setText("提现");
                trade_details_all.setTextColor(Color.rgb(88, 88, 88));
                trade_details_is_handling.setTextColor(Color.rgb(88, 88, 88));
                trade_details_is_handling.setBackgroundResource(R.color.color_lucency);
                trade_details_all.setBackgroundResource(R.color.color_lucency);
                other_type_icon.setImageResource(R.mipmap.trade_details_down_white);
            } else if ("MSGLISTINFOACTIVITY_RECHARGE".equals(from_where)) {
                currentType = "RECHARGE";
                getTradesDetails(page, currentType);
                trade_details_other_type.setBackgroundResource(R.drawable.trade_details_filter_true_bg);
                other_type_content.setTextColor(getResources().getColor(R.color.white));
                other_type_content.setText("充值");
                trade_details_all.setTextColor(Color.rgb(88, 88, 88));
                trade_details_is_handling.setTextColor(Color.rgb(88, 88, 88));
                trade_details_is_handling.setBackgroundResource(R.color.color_lucency);
                trade_details_all.setBackgroundResource(R.color.color_lucency);
                other_type_icon.setImageResource(R.mipmap.trade_details_down_white);
            } else if ("MSGLISTINFOACTIVITY_WITHDRAW".equals(from_where)) {
                currentType = "WITHDRAW";
                getTradesDetails(page, currentType);
                trade_details_other_type.setBackgroundResource(R.drawable.trade_details_filter_true_bg);
                other_type_content.setTextColor(getResources().getColor(R.color.white));
                other_type_content.setText("提现");
                trade_details_all.setTextColor(Color.rgb(88, 88, 88));
                trade_details_is_handling.setTextColor(Color.rgb(88, 88, 88));
                trade_details_is_handling.setBackgroundResource(R.color.color_lucency);
                trade_details_all.setBackgroundResource(R.color.color_lucency);
                other_type_icon.setImageResource(R.mipmap.trade_details_down_white);
            } else if ("REMAIN_BALANCE_INTEREST".equals(from_where)) {
                currentType = "BALANCE";
                getTradesDetails(page, currentType);
                trade_details_other_type.setBackgroundResource(R.drawable.trade_details_filter_true_bg);
                other_type_content.setTextColor(getResources().getColor(R.color.white));
                other_type_content.setText("余额生息");
                trade_details_all.setTextColor(Color.rgb(88, 88, 88));
                trade_details_is_handling.setTextColor(Color.rgb(88, 88, 88));
                trade_details_is_handling.setBackgroundResource(R.color.color_lucency);
                trade_details_all.setBackgroundResource(R.color.color_lucency);
                other_type_icon.setImageResource(R.mipmap.trade_details_down_white);
            } else {
                // The default ALL entry leaves the tab styling as the layout defines it.
                currentType = "ALL";
                getTradesDetails(page, currentType);
            }
        } else {
            loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
            loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    /**
     * Handles the two fixed tabs, the third tab that opens the popup, and the loading layout used
     * as a retry button.
     */
    @OnClick({R.id.trade_details_all,
            R.id.trade_details_is_handling,
            R.id.trade_details_other_type,
            R.id.loading_data_progress_layout})
    void onClickTabNavigation(View view) {
        switch (view.getId()) {
            case R.id.loading_data_progress_layout:
                getDataByNet();
                break;
            // Restyles the ALL tab as selected and resets the third tab to its default label and
            // dark arrow before choosing the data source.
            case R.id.trade_details_all:
                trade_details_all.setBackgroundResource(R.drawable.trade_details_filter_true_bg);
                trade_details_is_handling.setTextColor(Color.rgb(88, 88, 88));
                other_type_content.setTextColor(Color.rgb(88, 88, 88));
                other_type_content.setText("分类");
                trade_details_is_handling.setBackgroundResource(R.color.color_lucency);
                trade_details_other_type.setBackgroundResource(R.color.color_lucency);
                trade_details_all.setTextColor(getResources().getColor(R.color.white));
                other_type_icon.setImageResource(R.mipmap.trade_details_down);
                isPopupWindowShown = false;
                currentType = "ALL";
                // Cache check: a non-empty list is shown at once by refreshListView, which also
                // restores the page; an empty one means page 1 is requested from the server.
                if (allTrades.size() == 0) {
                    page = 1;
                    getTradesDetails(page, currentType);
                } else {
                    refreshListView(allTrades);
                }
                break;
            // Same steps as the ALL tab, for the PROCESSING type and its dealingTrades cache.
            case R.id.trade_details_is_handling:
                trade_details_is_handling.setBackgroundResource(R.drawable.trade_details_filter_true_bg);
                trade_details_is_handling.setTextColor(getResources().getColor(R.color.white));
                trade_details_all.setTextColor(Color.rgb(88, 88, 88));
                other_type_content.setTextColor(Color.rgb(88, 88, 88));
                other_type_content.setText("分类");
                trade_details_all.setBackgroundResource(R.color.color_lucency);
                trade_details_other_type.setBackgroundResource(R.color.color_lucency);
                other_type_icon.setImageResource(R.mipmap.trade_details_down);
                isPopupWindowShown = false;
                currentType = "PROCESSING";
                if (dealingTrades.size() == 0) {
                    page = 1;
                    getTradesDetails(page, currentType);
                } else {
                    refreshListView(dealingTrades);
                }
                break;
            // The third tab highlights itself on every tap, whether the popup is opening or
            // closing.
            case R.id.trade_details_other_type:
                trade_details_other_type.setBackgroundResource(R.drawable.trade_details_filter_true_bg);
                other_type_content.setTextColor(getResources().getColor(R.color.white));
                trade_details_all.setTextColor(Color.rgb(88, 88, 88));
                trade_details_is_handling.setTextColor(Color.rgb(88, 88, 88));
                trade_details_is_handling.setBackgroundResource(R.color.color_lucency);
                trade_details_all.setBackgroundResource(R.color.color_lucency);
                // Opening drops the popup below the divider line, flips the arrow up and shows the
                // dim overlay; closing calls dismiss, whose listener undoes the arrow and overlay.
                if (!popupWindow.isShowing()) {
                    popupWindow.showAsDropDown(trade_details_drop_line);
                    other_type_icon.setImageResource(R.mipmap.trade_details_up);
                    isPopupWindowShown = true;
                    setBackgroundAlpha(true);
                } else {
                    popupWindow.dismiss();
                    isPopupWindowShown = false;
                }
                break;
        }
    }

    /**
     * back to last Activity
     *
     * @param view
     */
    @OnClick(R.id.back)
    void backToLastActivity(View view) {
        // Only the back view is bound here, and it simply finishes the activity.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Shows the given cached trades in the list, or the empty view if there are none.
     *
     * @param dealingTrades
     */
    private void refreshListView(ArrayList<TradeBean> dealingTrades) {
        // A null or empty list only shows the empty view; the shared list and the page number are
        // left as they were.
        if (dealingTrades == null || dealingTrades.size() == 0) {
            investment_record_no_project.setVisibility(View.VISIBLE);
        } else {
            investment_record_no_project.setVisibility(View.GONE);
            loading_data_progress_layout.setVisibility(View.GONE);
            trade_details_listview.setVisibility(View.VISIBLE);
            // Copies the cache into the shared adapter list instead of handing the cache itself to
            // the adapter, so later appends to the shown list and to the cache stay separate.
            trades.clear();
            trades.addAll(dealingTrades);
            adapter.notifyDataSetChanged();
            // Restores paging for the current type; a type never stored in loadedPages starts
            // again at page 1.
            Integer loaded = loadedPages.get(currentType);
            page = loaded == null ? 1 : loaded;
        }
    }

    /**
     * Empty placeholder, shown when the first page of a type comes back with no rows or when a
     * cached list passed to refreshListView is empty.
     */
    @BindView(R.id.investment_record_no_project)
    View investment_record_no_project;

    /**
     * Finds the nine popup entries inside the given view; setListener calls it first so none of
     * the fields is null when listeners are attached.
     */
    private void initTextView(View convertView) {
        recharge = (TextView) convertView.findViewById(R.id.popupwindow_recharge);
        withdraw = (TextView) convertView.findViewById(R.id.popupwindow_withdraw);
        invest = (TextView) convertView.findViewById(R.id.popupwindow_invest);
        getCapitalInterest = (TextView) convertView.findViewById(R.id.popupwindow_get_capital_interest);
        getCapital = (TextView) convertView.findViewById(R.id.popupwindow_get_capital);
        activeReward = (TextView) convertView.findViewById(R.id.popupwindow_active_reward);
        intoDemand = (TextView) convertView.findViewById(R.id.popupwindow_into_demand);
        outDemand = (TextView) convertView.findViewById(R.id.popupwindow_out_demand);
        accountInterest = (TextView) convertView.findViewById(R.id.popupwindow_account_interest);
    }

    /**
     * Sets the popup type listeners and the list's refresh and item click listeners.
     *
     * @param convertView
     */
    private void setListener(View convertView) {
        initTextView(convertView);
        recharge.setOnClickListener(this);
        withdraw.setOnClickListener(this);
        invest.setOnClickListener(this);
        getCapitalInterest.setOnClickListener(this);
        getCapital.setOnClickListener(this);
        activeReward.setOnClickListener(this);
        intoDemand.setOnClickListener(this);
        outDemand.setOnClickListener(this);
        accountInterest.setOnClickListener(this);
        // Pull-down sets page to 1 and reloads currentType, replacing both the shown list and its
        // cache; pull-up increments first, so from page 2 it requests page 3.
        trade_details_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getTradesDetails(page, currentType);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                ++page;
                getTradesDetails(page, currentType);
            }
        });
        // The row position indexes the shared trades list. Only rows whose table_name_desc equals
        // the same label text used for the withdraw filter open WithdrawStatusActivity, passing
        // the row id under WITHDRAW_STATUS_ID; other rows do nothing.
        trade_details_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if ("提现".equals(trades.get(position).getTable_name_desc())) {
                    Intent intent = new Intent();
                    intent.putExtra("WITHDRAW_STATUS_ID", trades.get(position).getId());
                    intent.setClass(TradeDetailsActivity.this,WithdrawStatusActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Toggles the visibility of the overlay view; the view's alpha itself is not changed here.
     */
    public void setBackgroundAlpha(boolean bShow) {
        if (bShow) {
            alpha_bg.setVisibility(View.VISIBLE);
        } else {
            alpha_bg.setVisibility(View.GONE);
        }
    }

    /**
     * The page and type parameters are final so the callbacks can capture them; page shadows the
     * field, so the callbacks reach the field through TradeDetailsActivity.this.page.
     */
    private void getTradesDetails(final int page, final String type) {
        if (!"".equals(token)) {
            // Recorded before sending so the empty-view retry repeats this same type.
            this.current_page_flag = type;

            // Sends the platform tag "android", the session token, the type code and the page
            // number; the success and failure callbacks are wrapped by OnResult.on with this
            // activity.
            accountService.getJournalsList("android", token, type, page,
                    OnResult.on(this, new OnResult.Success<TradeResultBean>() {
                @Override
                public void success(TradeResultBean data, Response response) {
                    // The animation is null when getDataByNet never reached its online branch,
                    // hence the check before cancelling.
                    if(null != animation){
                        animation.cancel();
                    }
                    // A null error field marks a usable response; otherwise the error branch below
                    // runs.
                    if(null == data.error){
                        trade_details_listview.setVisibility(View.VISIBLE);
                        loading_data_progress_layout.setVisibility(View.GONE);
                        final ArrayList<TradeBean> trades = data.getData();
                        // Page 1 replaces what is shown and cached for this type, while any later
                        // page appends to both.
                        if (page == 1) {
                            // An empty first page hides the list, shows the empty view and
                            // registers this activity as click listener of has_no_trade_details,
                            // whose tap goes to onClick; neither the shared list nor the cache is
                            // touched here.
                            if (trades == null || trades.size() == 0) {
                                trade_details_listview.setVisibility(View.GONE);
                                investment_record_no_project.setVisibility(View.VISIBLE);
                                has_no_trade_details.setOnClickListener(TradeDetailsActivity.this);
                            } else {
                                TradeDetailsActivity.this.trades.clear();
                                TradeDetailsActivity.this.trades.addAll(trades);
                                // Copies the rows into the cache for this type code; a code not in
                                // this chain still updates the shown list and loadedPages but gets
                                // no cache.
                                if ("ALL".equals(type)) {//所有
                                    allTrades.clear();
                                    allTrades.addAll(trades);
                                } else if ("RECHARGE".equals(type)) {//充值
                                    rechargeTrades.clear();
                                    rechargeTrades.addAll(trades);
                                } else if ("INVEST".equals(type)) {//投资
                                    investTrades.clear();
                                    investTrades.addAll(trades);
                                } else if ("WITHDRAW".equals(type)) {//提现
                                    withdrawTrades.clear();
                                    withdrawTrades.addAll(trades);
                                } else if ("PROCESSING".equals(type)) {//处理中
                                    dealingTrades.clear();
                                    dealingTrades.addAll(trades);
                                } else if ("RECEIVE".equals(type)) {//收回本息
                                    getInterestTrades.clear();
                                    getInterestTrades.addAll(trades);
                                } else if ("CREDIT".equals(type)) {//收回本金
                                    getCapitalTrades.clear();
                                    getCapitalTrades.addAll(trades);
                                } else if ("INVITE".equals(type)) {//活动奖励
                                    activeRewardTrades.clear();
                                    activeRewardTrades.addAll(trades);
                                } else if ("JOIN".equals(type)) {//转入到活期
                                    intoDemandTrades.clear();
                                    intoDemandTrades.addAll(trades);
                                } else if ("QUIT".equals(type)) {//转出到余额
                                    outDemandTrades.clear();
                                    outDemandTrades.addAll(trades);
                                } else if ("BALANCE".equals(type)) {//账户生息
                                    accountInterestTrades.clear();
                                    accountInterestTrades.addAll(trades);
                                }
                                // Stores the page reached so refreshListView can resume paging for
                                // this type later.
                                loadedPages.put(type, page);
                                adapter.notifyDataSetChanged();
                                trade_details_listview.setVisibility(View.VISIBLE);
                                investment_record_no_project.setVisibility(View.GONE);
                            }
                        } else {
                            // Appends to both the shown list and the cache; for example, page 2 of
                            // ALL adds its rows after page 1 and sets loadedPages for ALL to 2.
                            TradeDetailsActivity.this.trades.addAll(trades);
                            if ("ALL".equals(type)) {//所有
                                allTrades.addAll(trades);
                            } else if ("RECHARGE".equals(type)) {//充值
                                rechargeTrades.addAll(trades);
                            } else if ("INVEST".equals(type)) {//投资
                                investTrades.addAll(trades);
                            } else if ("WITHDRAW".equals(type)) {//提现
                                withdrawTrades.addAll(trades);
                            } else if ("PROCESSING".equals(type)) {//处理中
                                dealingTrades.addAll(trades);
                            } else if ("RECEIVE".equals(type)) {//收回本息
                                getInterestTrades.addAll(trades);
                            } else if ("CREDIT".equals(type)) {//收回本金
                                getCapitalTrades.addAll(trades);
                            } else if ("INVITE".equals(type)) {//活动奖励
                                activeRewardTrades.addAll(trades);
                            } else if ("JOIN".equals(type)) {//转入到活期
                                intoDemandTrades.addAll(trades);
                            } else if ("QUIT".equals(type)) {//转出到余额
                                outDemandTrades.addAll(trades);
                            } else if ("BALANCE".equals(type)) {//账户生息
                                accountInterestTrades.addAll(trades);
                            }
                            loadedPages.put(type, page);
                            adapter.notifyDataSetChanged();
                        }
                    }else{
                        // An invalid session is handed to ErrorUtil.tokenOut; every error then
                        // hides the list and shows the loading layout, which can be tapped to
                        // retry.
                        if("SESSIONINVALID".equals(data.error.name)){
                            ErrorUtil.tokenOut(data.error,TradeDetailsActivity.this,sessionService);
                        }
                        trade_details_listview.setVisibility(View.GONE);
                        loading_data_progress_layout.setVisibility(View.VISIBLE);

                    }
                    // Ends the pull gesture's refresh indicator after both the success and the
                    // error path.
                    if (trade_details_listview.isRefreshing()) {
                        trade_details_listview.onRefreshComplete();
                }
                }
                }, new OnResult.Failure() {
                @Override
                public void failure(Context context, RetrofitError error) {
                    // On a failed request the refresh indicator is ended, the spinner stopped, and
                    // the failure images shown in the loading layout.
                    if (trade_details_listview.isRefreshing()) {
                        trade_details_listview.onRefreshComplete();
                    }
                    loading_data_progress.clearAnimation();
                    loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                    loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                    // Rolls back a failed later page so the next pull-up asks for it again: at
                    // page 2, pull-up makes page 3, the request fails, and page returns to 2. The
                    // equality check skips the rollback if page changed meanwhile, such as being
                    // reset to 1 by a filter switch.
                    if (page > 1 && TradeDetailsActivity.this.page == page) {
                        TradeDetailsActivity.this.page = page - 1;
                    }
                }
            }));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page tracking under a fixed page name, paired with onPageEnd in onPause.
        MobclickAgent.onPageStart("TradeDetailsActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("TradeDetailsActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed before the activity goes away so no popup window stays attached
        // to it, and the field is cleared.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Every click handled here dismisses the popup first, including the empty-view retry; the
        // dismiss listener then resets the arrow and the overlay.
        popupWindow.dismiss();
        isPopupWindowShown = false;
        switch (view.getId()) {
            // The retry reloads page 1 of the type of the last request rather than currentType.
            case R.id.has_no_trade_details:
                page = 1;
                getTradesDetails(page, current_page_flag);
                break;
            // Each popup entry copies its own text into the third tab's label, sets its type code,
            // then shows the cache or requests page 1, just as the fixed tabs do.
            case R.id.popupwindow_recharge:
                other_type_content.setText(((TextView) view).getText());
                currentType = "RECHARGE";
                if (rechargeTrades.size() == 0) {
                    page = 1;
                    getTradesDetails(page, currentType);
                } else {
                    refreshListView(rechargeTrades);
                }
                break;
            // Same steps as the recharge entry, for WITHDRAW and its withdrawTrades cache.
            case R.id.popupwindow_withdraw:
                other_type_content.setText(((TextView) view).getText());
                currentType = "WITHDRAW";
                if (withdrawTrades.size() == 0) {
                    page = 1;
                    getTradesDetails(page, currentType);
                } else {
                    refreshListView(withdrawTrades);
                }
                break;
            case R.id.popupwindow_invest:
                other_type_content.setText(((TextView) view).getText());
                currentType = "INVEST";
                if (investTrades.size() == 0) {
                    page = 1;
                    getTradesDetails(page, currentType);
                } else {
                    refreshListView(investTrades);
                }
                break;
            // The capital-and-interest entry maps to the RECEIVE type and the getInterestTrades
            // cache.
            case R.id.popupwindow_get_capital_interest:
                other_type_content.setText(((TextView) view).getText());
                currentType = "RECEIVE";
                if (getInterestTrades.size() == 0) {
                    page = 1;
                    getTradesDetails(page, currentType);
                } else {
                    refreshListView(getInterestTrades);
                }
                break;
            // The capital entry maps to the CREDIT type and the getCapitalTrades cache.
            case R.id.popupwindow_get_capital:
                other_type_content.setText(((TextView) view).getText());
                currentType = "CREDIT";
                if (getCapitalTrades.size() == 0) {
                    page = 1;
                    getTradesDetails(page, currentType);
                } else {
                    refreshListView(getCapitalTrades);
                }
                break;
            // The reward entry maps to the INVITE type and the activeRewardTrades cache.
            case R.id.popupwindow_active_reward:
                other_type_content.setText(((TextView) view).getText());
                currentType = "INVITE";
                if (activeRewardTrades.size() == 0) {
                    page = 1;
                    getTradesDetails(page, currentType);
                } else {
                    refreshListView(activeRewardTrades);
                }
                break;
            // Entries for transfers in, transfers out and account interest map to the JOIN, QUIT
            // and BALANCE types, each with its own cache.
            case R.id.popupwindow_into_demand:
                other_type_content.setText(((TextView) view).getText());
                currentType = "JOIN";
                if (intoDemandTrades.size() == 0) {
                    page = 1;
                    getTradesDetails(page, currentType);
                } else {
                    refreshListView(intoDemandTrades);
                }
                break;
            case R.id.popupwindow_out_demand:
                other_type_content.setText(((TextView) view).getText());
                currentType = "QUIT";
                if (outDemandTrades.size() == 0) {
                    page = 1;
                    getTradesDetails(page, currentType);
                } else {
                    refreshListView(outDemandTrades);
                }
                break;
            case R.id.popupwindow_account_interest:
                other_type_content.setText(((TextView) view).getText());
                currentType = "BALANCE";
                if (accountInterestTrades.size() == 0) {
                    page = 1;
                    getTradesDetails(page, currentType);
                } else {
                    refreshListView(accountInterestTrades);
                }
                break;
        }
    }

}
