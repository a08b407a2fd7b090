/*
 * Lets the user pick an interest-raising coupon for an investment in one loan. The arguments give
 * the loan id, amount, period, any earlier chosen ticket, and whether the loan allows coupons; if
 * it does not, a no-record message is shown and nothing is fetched. Otherwise pages are fetched by
 * loan id and token: pull-down reloads page 1, pull-up fetches the next, and a failure steps the
 * shared page counter back. couponBeans shows every loaded coupon, while couponBeansAfterFilter
 * keeps only those whose minimum the amount meets. Only those can be selected and passed to
 * UseInvestTicketActivity.
 */
package com.lanvevo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseFragment;
import com.lanvevo.R;
import com.lanvevo.adapter.UseCouponTicketAdapter;
import com.lanvevo.app.App;
import com.lanvevo.bean.CouponBean;
import com.lanvevo.bean.UseCouponsResponse;
import com.lanvevo.ext.retrofit.OnResult;
import com.lanvevo.service.InvestService;
import com.lanvevo.service.SessionService;
import com.lanvevo.ui.UseInvestTicketActivity;
import com.lanvevo.util.DisplayUtil;
import com.lanvevo.util.ErrorUtil;
import com.lanvevo.util.NetWorkUtil;
import com.lanvevo.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class UseCouponTicketFrag extends BaseFragment {


    @BindView(R.id.loading_data_progress)
    ImageView loading_data_progress;
    @BindView(R.id.loading_data_progress_text)
    ImageView loading_data_progress_text;
    @BindView(R.id.loading_data_progress_layout)
    View loading_data_progress_layout;

    @BindView(R.id.use_coupons_list)
    PullToRefreshListView pullToRefreshListView;

    @BindView(R.id.no_record_layout)
    View no_record_layout;//无记录界面

    @BindView(R.id.no_record_content)
    View no_record_content;

    @BindView(R.id.no_record_image)
    ImageView no_record_image;

    @BindView(R.id.no_record_text)
    TextView no_record_text;

    private Animation animation;
    /**
     * A 1-based page number for getUserCouponsData; the refresh listeners set or advance it before
     * each request and the failure callback steps it back.
     */
    private int page;

    @Inject InvestService investService;
    @Inject SessionService sessionService;

    private ArrayList<CouponBean> couponBeans;
    /**
     * The subset of loaded coupons usable at investAmount, built up across pages; it is null when
     * investAmount is missing, and a tap can select a coupon only if it is in this list.
     */
    private ArrayList<CouponBean> couponBeansAfterFilter;
    private UseCouponTicketAdapter adapter;
    private long loan_id;
    private String investAmount;
    /**
     * Used only to tick a matching coupon when ticket_type is "COUPON"; it is -1 when the
     * arguments carry no id.
     */
    private long ticket_id;
    private String ticket_type;
    private String token;
    private boolean allow_coupon;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.use_coupon_frag, container, false);
        ButterKnife.bind(this, view);

        // Injection must precede initData, which reads the token from sessionService.
        App.cmpt(getActivity()).inject(this);

        initData();

        if(!allow_coupon){//判断是否支持加息券
             no_record_layout.setVisibility(View.VISIBLE);
             pullToRefreshListView.setVisibility(View.GONE);
             loading_data_progress_layout.setVisibility(View.GONE);
             no_record_image.setImageResource(R.mipmap.has_no_add_interest);
             no_record_text.setText("该项目暂不支持使用加息券");
        }else {
            getDataByNet();
        }

        setListener();
        return view;
    }

    private void initData(){
        token = sessionService.getToken();
        // A null Bundle throws NullPointerException here, so the fragment must be created with
        // arguments carrying these keys.
        Bundle bundle = getArguments();
        loan_id = bundle.getLong("LOAN_ID");
        investAmount = bundle.getString("INVEST_AMOUNT");
        String investPeriod = bundle.getString("INVEST_PERIOD");//期限
        ticket_type = bundle.getString("TICKET_TYPE");//已选券的类型
        ticket_id = bundle.getLong("TICKET_ID",-1);//已选券的id，缺省为-1
        allow_coupon = bundle.getBoolean("ALLOW_COUPON",false);//是否可以使用加息券
        page = 1;
        couponBeans = new ArrayList<>();
        adapter = new UseCouponTicketAdapter(couponBeans,getActivity(), investAmount, investPeriod);
        // Mode.BOTH enables both pull gestures handled in setListener: pull-down reloads page 1
        // and pull-up fetches the next page.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshListView.setAdapter(adapter);
    }

    private void getDataByNet() {
        // When offline, no request is made and the failure images stay until the loading layout is
        // tapped.
        if (NetWorkUtil.isNetOn(getActivity())) {
            animation = AnimationUtils.loadAnimation(getActivity(), R.anim.progress);
            LinearInterpolator lirInterpolator = new LinearInterpolator();
            animation.setInterpolator(lirInterpolator);
            loading_data_progress.setImageResource(R.mipmap.loading);
            loading_data_progress_text.setImageResource(R.mipmap.loading_text);
            loading_data_progress.setAnimation(animation);
            animation.startNow();

            getUserCouponsData();
        } else {
            loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
            loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
        }
    }

    private void getUserCouponsData(){
        // The token is read again before every request, so each page uses the session's current
        // token.
        token = sessionService.getToken();
        investService.getUserCoupons("android", token, loan_id, page, OnResult.on(getActivity(), new OnResult.Success<UseCouponsResponse>() {
            @Override
            public void success(UseCouponsResponse responseBean, Response response) {
              // The spinner is cancelled on every successful callback, whatever the body holds.
              if(animation!=null){
                  animation.cancel();
              }
                  if (responseBean.error == null) {
                      loading_data_progress_layout.setVisibility(View.GONE);
                      // A non-empty page makes the list visible, an empty page 1 switches to the
                      // no-record view, and an empty later page leaves the list as it is.
                      if (responseBean.getData() != null && responseBean.getData().size() != 0) {
                          pullToRefreshListView.setVisibility(View.VISIBLE);
                          // Page 1 replaces the rows, which covers a pull-down reload after
                          // several pages have been loaded.
                          if (page == 1) {
                              couponBeans.clear();
                          }
                          // For example, with investAmount "5000", coupons with minamount "3000"
                          // and "5000" pass (compareTo gives 1 and 0), and one with "8000" is
                          // dropped (-1).
                          ArrayList<CouponBean> filtered = couponFilter(responseBean.getData());
                          // 翻页时保留前几页已过滤的加息券
                          if (page == 1 || couponBeansAfterFilter == null || filtered == null) {
                              // A null result (no investAmount) resets the set to null, so no
                              // coupon from any page is selectable.
                              couponBeansAfterFilter = filtered;
                          } else {
                              couponBeansAfterFilter.addAll(filtered);
                          }
                          //恢复已选中的加息券
                          if("COUPON".equals(ticket_type)){
                              // Only this page's beans are checked against ticket_id, before they
                              // are appended, so an earlier chosen coupon shows ticked once its
                              // page loads.
                              setCouponSelected(responseBean.getData(),ticket_id);
                          }
                          if (responseBean.getData() != null)
                              couponBeans.addAll(responseBean.getData());
                          adapter.notifyDataSetChanged();
                      } else {
                          if (page == 1) {
                              no_record_layout.setVisibility(View.VISIBLE);
                              pullToRefreshListView.setVisibility(View.GONE);
                              no_record_image.setImageResource(R.mipmap.has_no_add_interest);
                              no_record_text.setText("暂时没有加息券");
                          }
                      }
                  } else {
                      // An expired session goes to ErrorUtil.tokenOut instead of showing the retry
                      // images.
                      if("SESSIONINVALID".equals(responseBean.error.name)){
                          ErrorUtil.tokenOut(responseBean.error,getActivity(), sessionService);
                      }else {
                          loading_data_progress_layout.setVisibility(View.VISIBLE);
                          pullToRefreshListView.setVisibility(View.GONE);
                          loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                          loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                      }
                  }
                // Ends the pull gesture after both success and error bodies so the header or
                // footer stops spinning.
                if (pullToRefreshListView.isRefreshing()) {
                    pullToRefreshListView.onRefreshComplete();
                }
            }
        }, new OnResult.Failure() {
            @Override
            public void failure(Context context, RetrofitError error) {
                if (pullToRefreshListView.isRefreshing()) {
                    pullToRefreshListView.onRefreshComplete();
                }
                // Undoes the pull-up advance so the next pull-up asks for the same page again: if
                // page 3 fails it drops to 2, and the next pull-up requests 3. Page 1 is never
                // decremented.
                if (page > 1) {
                    page--;
                }
                loading_data_progress.setImageResource(R.mipmap.loading_failure_pic);
                loading_data_progress_text.setImageResource(R.mipmap.loading_failure_text);
                loading_data_progress.clearAnimation();
            }
        }));
    }

    private void setListener(){
        pullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is shifted by one against couponBeans, hence position-1, as the
                // PullToRefreshListView puts its loading header at position 0.
                final CouponBean couponBean = couponBeans.get(position-1);
                // All coupons are unticked first, so at most one stays selected, and even a
                // rejected tap clears the earlier choice.
                setCouponUnSelected(couponBeans);
                // Both lists hold the same bean instances, since the filtered beans and the
                // appended beans come from the same response data, so contains finds a tapped
                // usable coupon.
                if(couponBeansAfterFilter == null || !couponBeansAfterFilter.contains(couponBean)){
                    // The minimum amount is formatted for display, and its commas are removed
                    // before it is shown in the toast.
                    String amount = DisplayUtil.getAssetTotalAmount(couponBean.getMinamount()).replace(",","");
                    String text = "该加息券使用限额"+amount+"元";
                    ToastUtil.showToast(getActivity(),text, ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
                }else {
                    // The choice is reported to the host as the bean plus the type "coupon"; the
                    // casts require the fragment to be hosted by UseInvestTicketActivity.
                    couponBean.setIsSelected(true);
                    adapter.notifyDataSetChanged();
                    ((UseInvestTicketActivity)getActivity()).setObj(couponBean);
                    ((UseInvestTicketActivity)getActivity()).setType("coupon");
                }
            }
        });


        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-down restarts from the first page, and the success handler then replaces
                // the rows.
                page = 1;
                getUserCouponsData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page advances before the request, and the failure callback steps it back.
                page+=1;
                getUserCouponsData();
            }
        });
    }

    /**
     *
     * @param couponBeans 改变勾选的状态为未被勾选
     */
    private void setCouponUnSelected(ArrayList<CouponBean> couponBeans){
        // A null list is ignored.
        if(couponBeans!=null){
            for (int i = 0; i < couponBeans.size(); i++) {
                couponBeans.get(i).setIsSelected(false);
            }
        }
    }

    /**
     * Ticks every bean whose id equals ticketId; with the default of -1, nothing matches unless a
     * coupon's id is -1.
     */
    private void setCouponSelected(ArrayList<CouponBean> couponBeans,long ticketId){
          if(couponBeans!=null){
              for (int i = 0; i < couponBeans.size(); i++) {
                  if(couponBeans.get(i).getId() == ticketId){
                      couponBeans.get(i).setIsSelected(true);
                  }
              }
          }
    }


    /**
     *
     * @param couponBeans  对加息券进行过滤，只保留投资金额不低于最低使用金额的加息券
     * @return 过滤后的列表，投资金额为空时返回null
     */
    private ArrayList<CouponBean> couponFilter(ArrayList<CouponBean> couponBeans){
        // Returns null rather than an empty list when investAmount is null or empty, and the
        // caller then treats no coupon as usable.
        ArrayList<CouponBean> result = new ArrayList<>();
        if(investAmount == null || "".equals(investAmount)){
            return null;
        }
        // compareTo ignores scale, so an amount of "5000.00" counts as meeting a minimum of
        // "5000".
        BigDecimal bigDecimal1 = new BigDecimal(investAmount);
        for (int i = 0; i < couponBeans.size(); i++) {
            BigDecimal bigDecimal2 = new BigDecimal(couponBeans.get(i).getMinamount());
            int compare = bigDecimal1.compareTo(bigDecimal2);
            if(compare == 1 || compare == 0){
                result.add(couponBeans.get(i));
            }
        }

        return result;
    }


    /**
     * Tapping the loading layout retries the load, including its network check.
     */
    @OnClick(R.id.loading_data_progress_layout)
    void click(View v){
        getDataByNet();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("UseCouponTicketFrag");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("UseCouponTicketFrag");
    }
}
