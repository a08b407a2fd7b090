/*
 * Shows reward tickets that can be applied to an investment, one row per RewardBean. Each row
 * shows the amount, category, percentage limit and validity dates. When a ticket is selected, the
 * row also shows the reward it would pay for the stored investment amount, capped at the ticket's
 * own amount. Rows are recycled through a ViewHolder tag, so each bind sets the highlight state in
 * both branches.
 */
package com.lanvevo.adapter;

import android.content.Context;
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
import java.math.RoundingMode;
import java.util.ArrayList;

public class UseRewardTicketAdapter extends BaseAdapter {

    private Context mContext;

    private ArrayList<RewardBean> rewardBeans;

    /**
     * Parsed with new BigDecimal when a capped reward is computed, so it must be a valid decimal
     * string for selected tickets that have a percentage limit.
     */
    private String investAmount;

    public UseRewardTicketAdapter(Context mContext, ArrayList<RewardBean> rewardBeans, String investAmount) {
        this.mContext = mContext;
        this.rewardBeans = rewardBeans;
        this.investAmount = investAmount;
    }

    @Override
    public int getCount() {
        return rewardBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return rewardBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, which ties ids to list order.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(mContext);

        RewardBean ticket = rewardBeans.get(position);
        // A new row is inflated and its holder attached only when no recycled view is passed in.
        if (view == null) {
            view = inflater.inflate(R.layout.offset_cash_tickets_item1, null);
            view.setTag(new ViewHolder(view));
        }

        Log.v("OffsetCashTicketAdapter", "ticket.getName()==" + ticket.getAmount() + "----position==" + position);
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        viewHolder.offset_cash_money.setText(ticket.getAmount() + "元");
        viewHolder.offset_cash_comment.setText(ticket.getCategory_desc());

        // A null limit means the reward is not tied to the investment amount, and the row shows
        // "无限制".
        if(ticket.getPercentage_limit() == null)
            viewHolder.offset_cash_use_limit.setText("无限制");
        else
            viewHolder.offset_cash_use_limit.setText("投资金额的" + new BigDecimal(ticket.getPercentage_limit().doubleValue()).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toString() + "%");
        viewHolder.offset_cash_use_time.setText(ticket.getBegin_date() + "至" + ticket.getEnd_date());
        viewHolder.ticket_has_out_or_used.setVisibility(View.GONE);
        // The not-yet-effective background is used only when both dates are null.
        if(ticket.getEnd_date() == null && ticket.getBegin_date() == null) {
            viewHolder.ticket_up_layout.setBackgroundResource(R.mipmap.not_take_effect);
        }else viewHolder.ticket_up_layout.setBackgroundResource(R.mipmap.not_be_used);
        if(ticket.isSelected()) {
            // Without a limit, the full ticket amount is the reward.
            if(ticket.getPercentage_limit() == null) {
                viewHolder.reward_amount.setText(DisplayUtil.getAssetTotalAmount(ticket.getAmount()));
            }else {
                // The reward is the invested share, capped at the ticket amount
                BigDecimal top = new BigDecimal(investAmount).multiply(new BigDecimal(ticket.getPercentage_limit().doubleValue()));
                // compareTo returns -1 only when top is less than bottom. For example, investing
                // "10000" at 0.01 gives 100; a ticket of 200 shows 100.00, while a ticket of 50
                // shows 50.
                BigDecimal bottom = new BigDecimal(ticket.getAmount());
                if(top.compareTo(bottom) == -1) {
                    viewHolder.reward_amount.setText(DisplayUtil.getAssetTotalAmount(top.setScale(2, RoundingMode.HALF_UP).doubleValue()));
                }else viewHolder.reward_amount.setText(DisplayUtil.getAssetTotalAmount(ticket.getAmount()));
            }
            // The highlight is set in both branches so a recycled row does not keep the state of
            // the previous ticket.
            viewHolder.selected_bg.setVisibility(View.VISIBLE);
        }else viewHolder.selected_bg.setVisibility(View.GONE);

        return view;
    }

    /**
     * Field names must match the generated binding's assignments, so renaming one here also
     * requires changing the binding class.
     */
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
        @BindView(R.id.selected_bg)
        View selected_bg;
        @BindView(R.id.reward_amount)
        TextView reward_amount;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
