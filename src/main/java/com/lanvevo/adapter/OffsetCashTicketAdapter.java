/*
 * Supplies one row per RewardBean ticket to a list widget, showing its amount, description,
 * percentage limit, validity period and a status-dependent look. getView reuses a recycled row's
 * holder from its tag, or inflates offset_cash_tickets_item and binds a new holder. Because rows
 * are recycled, each visibility, background and color that a status branch changes is set again on
 * every call. The holder keeps the layout's original limit colors so that a row grayed out for a
 * used or expired ticket can be restored.
 */
package com.lanvevo.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvevo.R;
import com.lanvevo.bean.RewardBean;
import com.lanvevo.util.DisplayUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

public class OffsetCashTicketAdapter extends BaseAdapter {
    /**
     * getCount, getItem and getView all index this list directly, so it must not be null and
     * positions must stay within its size.
     */
    private ArrayList<RewardBean> rewardList;
    private Context context;

    public OffsetCashTicketAdapter(ArrayList<RewardBean> list, Context context) {
        this.rewardList = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return rewardList.size();
    }

    @Override
    public Object getItem(int position) {
        return rewardList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        RewardBean ticket = rewardList.get(position);
        final ViewHolder holder;
        // A null convertView means there is no row to recycle; the new holder is stored as the
        // view's tag so later calls for this row skip the view lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.offset_cash_tickets_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Log.v("OffsetCashTicketAdapter", "ticket.getName()==" + ticket.getAmount() + "----position==" + position);
        holder.offset_cash_money.setText(DisplayUtil.numberFormater(ticket.getAmount()) + "元");
        // A null or empty description falls back to a fixed text, and a null limit below does the
        // same.
        if (ticket.getCategory_desc() != null && !"".equals(ticket.getCategory_desc())) {
            holder.offset_cash_comment.setText(ticket.getCategory_desc());
        } else {
            holder.offset_cash_comment.setText("无限制");
        }
        if (ticket.getPercentage_limit() == null) {
            holder.offset_cash_use_limit.setText("无限额");
        } else {
            // The fraction becomes a two-decimal percentage: 0.05 becomes new BigDecimal(0.05),
            // the double's exact value slightly above 0.05; times 100 gives about
            // 5.0000000000000003, and HALF_UP at scale 2 yields 5.00.
            holder.offset_cash_use_limit.setText("投资金额的" + new BigDecimal(ticket.getPercentage_limit().doubleValue()).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toString() + "%");
        }
        holder.offset_cash_use_time.setText(ticket.getBegin_date() + "至" + ticket.getEnd_date());
        // Defaults are reset first because a recycled row may still have the tag shown and the
        // time row hidden, and the used and expired branches do not touch these two views.
        holder.ticket_not_use_tag.setVisibility(View.GONE);
        holder.offset_cash_use_time_view.setVisibility(View.VISIBLE);
        // The constant is on the left of equals, so a null status falls through to the last branch
        // like any other unknown status.
        if ("USED".equals(ticket.getStatus())) {
            holder.ticket_has_out_or_used.setVisibility(View.VISIBLE);
            holder.ticket_has_out_or_used.setImageResource(R.mipmap.has_used_pic);
            holder.ticket_up_layout.setBackgroundResource(R.mipmap.has_been_used_bg);
            holder.offset_cash_use_limit.setTextColor(context.getResources().getColor(R.color.index_pro_type_income_text_color2));
            holder.offset_cash_use_limit_.setTextColor(context.getResources().getColor(R.color.index_pro_type_income_text_color2));
        } else if ("EXPIRED".equals(ticket.getStatus())) {
            holder.ticket_has_out_or_used.setVisibility(View.VISIBLE);
            holder.ticket_has_out_or_used.setImageResource(R.mipmap.has_out_date);
            holder.ticket_up_layout.setBackgroundResource(R.mipmap.has_been_used_bg);
            holder.offset_cash_use_limit.setTextColor(context.getResources().getColor(R.color.index_pro_type_income_text_color2));
            holder.offset_cash_use_limit_.setTextColor(context.getResources().getColor(R.color.index_pro_type_income_text_color2));
        } else {
            holder.ticket_has_out_or_used.setVisibility(View.GONE);
            // Restores the colors captured when the row was first inflated, undoing the gray left
            // by a used or expired ticket that earlier filled this row.
            holder.offset_cash_use_limit.setTextColor(holder.limitTextColors);
            holder.offset_cash_use_limit_.setTextColor(holder.limitTextColors_);
            // A ticket with neither date, or any CREATED ticket even if it has dates, is shown as
            // not yet in effect: tag visible, time row hidden and its own background.
            if ((ticket.getEnd_date() == null && ticket.getBegin_date() == null) || "CREATED".equals(ticket.getStatus())) {
                holder.ticket_not_use_tag.setVisibility(View.VISIBLE);
                holder.ticket_up_layout.setBackgroundResource(R.mipmap.not_take_effect);
                holder.offset_cash_use_time_view.setVisibility(View.GONE);
            } else {
                holder.ticket_up_layout.setBackgroundResource(R.mipmap.not_be_used);
                holder.ticket_not_use_tag.setVisibility(View.GONE);
                holder.offset_cash_use_time_view.setVisibility(View.VISIBLE);

            }
        }
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.offset_cash_money)
        TextView offset_cash_money;
        @BindView(R.id.offset_cash_comment)
        TextView offset_cash_comment;
        @BindView(R.id.offset_cash_use_limit)
        TextView offset_cash_use_limit;
        @BindView(R.id.offset_cash_use_time)
        TextView offset_cash_use_time;
        @BindView(R.id.ticket_not_use_tag)
        TextView ticket_not_use_tag;
        @BindView(R.id.offset_cash_use_time_view)
        View offset_cash_use_time_view;
        @BindView(R.id.offset_cash_use_limit_)
        TextView offset_cash_use_limit_;
        @BindView(R.id.ticket_has_out_or_used)
        ImageView ticket_has_out_or_used;
        @BindView(R.id.ticket_up_layout)
        View ticket_up_layout;
        ColorStateList limitTextColors;
        ColorStateList limitTextColors_;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Read after bind, because the fields are null before it; since holders are made only
            // for freshly inflated rows, these are the layout's own colors.
            limitTextColors = offset_cash_use_limit.getTextColors();
            limitTextColors_ = offset_cash_use_limit_.getTextColors();
        }
    }
}
