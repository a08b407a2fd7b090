/*
 * Lists bank cards with their payment limits, one row per BankCardLimitBean: the bank name, the
 * per-transaction limit and the daily limit. The limit strings are shown exactly as the bean
 * already formats them. Rows are recycled through a holder kept in each view's tag.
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
import com.lanvevo.bean.BankCardLimitBean;

import java.util.ArrayList;

public class LimitAmountAdapter extends BaseAdapter {
    private ArrayList<BankCardLimitBean> limitAmountBeans;
    private Context mContext;

    /**
     * The list is kept by reference, so later changes to it appear once the owner calls
     * notifyDataSetChanged.
     */
    public LimitAmountAdapter(ArrayList<BankCardLimitBean> limitAmountBeans, Context context) {
        this.limitAmountBeans = limitAmountBeans;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return limitAmountBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return limitAmountBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an item that moves within the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        BankCardLimitBean bankCardLimitBean = limitAmountBeans.get(position);
        // Only a fresh view is inflated and tagged with a new holder. A recycled view already
        // carries its holder, which the next line reads in either case.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.limit_amount_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        holder = (ViewHolder) convertView.getTag();
        // All three texts are set on every call, so a recycled row never shows the previous bank's
        // values.
        holder.bank_name.setText(bankCardLimitBean.getBankname());
        holder.amount_one_time.setText(bankCardLimitBean.getApp_recharge_limit_with_format());
        holder.amount_per_day.setText(bankCardLimitBean.getApp_daily_limit_with_format());
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.bank_name)
        TextView bank_name;
        @BindView(R.id.amount_one_time)
        TextView amount_one_time;
        @BindView(R.id.amount_per_day)
        TextView amount_per_day;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
