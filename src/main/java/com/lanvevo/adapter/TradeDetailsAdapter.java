/*
 * Binds a list of trades to trade_details_item rows in list order, inflating a row only when none
 * is recycled and caching its three text views in a ViewHolder stored as the view's tag. Each bind
 * copies the description and creation time unchanged and passes the amount through
 * DisplayUtil.getAssetTotalAmount for display.
 */
package com.lanvevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanvevo.R;
import com.lanvevo.bean.TradeBean;
import com.lanvevo.util.DisplayUtil;

import java.util.ArrayList;

/**
 * 交易明细：交易类型、时间和金额（千分位、两位小数）。
 */
public class TradeDetailsAdapter extends BaseAdapter {

    /**
     * Held by reference and read on every call, so callers change this list and then notify the
     * adapter.
     */
    private ArrayList<TradeBean> trades;
    private Context context;

    public TradeDetailsAdapter(ArrayList<TradeBean> trades, Context context) {
        this.trades = trades;
        this.context = context;
    }

    @Override
    public int getCount() {
        return trades.size();
    }

    @Override
    public Object getItem(int position) {
        return trades.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is one this adapter inflated earlier, which is why its tag can be cast to
        // ViewHolder below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.trade_details_item, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        TradeBean trade = trades.get(position);
        holder.desc.setText(trade.getTable_name_desc());
        holder.time.setText(trade.getCreate_time());
        holder.amount.setText(DisplayUtil.getAssetTotalAmount(trade.getAmount()));
        return convertView;
    }

    static class ViewHolder {
        TextView desc;
        TextView time;
        TextView amount;

        ViewHolder(View view) {
            desc = (TextView) view.findViewById(R.id.trade_details_item_desc);
            time = (TextView) view.findViewById(R.id.trade_details_item_time);
            amount = (TextView) view.findViewById(R.id.trade_details_item_amount);
        }
    }
}
