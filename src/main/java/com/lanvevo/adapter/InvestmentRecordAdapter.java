/*
 * Shows one row per InvestRecordBean in a list of investment records: repayment days, invested,
 * received and outstanding amounts, and a title split into name and stage. getView inflates each
 * row once, keeps a ButterKnife-bound ViewHolder in its tag, and refills the six text views on
 * every bind.
 */
package com.lanvevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvevo.R;
import com.lanvevo.bean.InvestRecordBean;
import com.lanvevo.util.DisplayUtil;

import java.util.ArrayList;

public class InvestmentRecordAdapter extends BaseAdapter {

    private ArrayList<InvestRecordBean> investRecord;
    private Context mContext;

    public InvestmentRecordAdapter(ArrayList<InvestRecordBean> investRecord, Context mContext) {
        this.investRecord = investRecord;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return investRecord.size();
    }

    @Override
    public Object getItem(int i) {
        return investRecord.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A LayoutInflater is obtained on every call, though it is only used when no recycled row
        // is passed in.
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        InvestRecordBean bean = investRecord.get(i);
        ViewHolder holder = null;
        if (view == null) {
            view = mInflater.inflate(R.layout.investment_record_project_item, null);
            view.setTag(new ViewHolder(view));
        }
        holder = (ViewHolder) view.getTag();
        // Equal bounds show one number, so 30 and 30 give 30. Otherwise the row shows a range, so
        // 30 and 60 give 30-60. The int casts drop any fraction before display.
        if (bean.getInvest_repay_day0() == bean.getInvest_repay_day1()) {

            holder.days.setText("" + (int) bean.getInvest_repay_day0());
        } else {
            holder.days.setText((int) bean.getInvest_repay_day0() + "-" + (int) bean.getInvest_repay_day1());
        }
        // All three amounts go through the same DisplayUtil formatter.
        holder.invest_amount.setText(DisplayUtil.getAssetTotalAmount(bean.getAmount()));
        holder.has_payback.setText(DisplayUtil.getAssetTotalAmount(bean.getInvest_received_amount()));
        holder.will_payback.setText(DisplayUtil.getAssetTotalAmount(bean.getInvest_unreceived_amount()));

        // When displayName yields null, the whole title goes into the title field and the stage is
        // cleared. Otherwise element 0 is the title and element 1 is the stage. Both fields are
        // set in each branch, so a recycled row keeps no stale text.
        if (DisplayUtil.displayName(bean.getLoan_title()) == null) {
            holder.title.setText(bean.getLoan_title());
            holder.stage.setText("");
        } else {
            holder.title.setText(DisplayUtil.displayName(bean.getLoan_title())[0] + "");
            holder.stage.setText(DisplayUtil.displayName(bean.getLoan_title())[1] + "");
        }

        return view;
    }

    public class ViewHolder {
        @BindView(R.id.investment_record_project_days)
        TextView days;
        @BindView(R.id.investment_record_invest_amount)
        TextView invest_amount;
        @BindView(R.id.investment_record_has_payback)
        TextView has_payback;
        @BindView(R.id.investment_record_will_payback)
        TextView will_payback;
        @BindView(R.id.investment_record_project_title)
        TextView title;
        @BindView(R.id.investment_record_project_stage)
        TextView stage;

        /**
         * Binds the six TextViews from the row through ButterKnife; a missing id fails here.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
