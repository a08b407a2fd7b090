/*
 * Renders coupon rows: the bean's rate becomes a percentage headline, its minimum amount a usage
 * condition with the loan type text, its dates a validity line, and its status picks the stamp,
 * background and whether the tag or the validity line shows. getView inflates a row only when none
 * is recycled and keeps the holder in the view's tag.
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
import com.lanvevo.bean.CouponBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class CouponTicketAdapter extends BaseAdapter {

    /**
     * Must be non-null; getCount, getItem and getView all read it directly by position.
     */
    private ArrayList<CouponBean> couponList;
    private Context context;

    public CouponTicketAdapter(ArrayList<CouponBean> couponList,
                                  Context context) {
        this.couponList = couponList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return couponList.size();
    }

    @Override
    public Object getItem(int position) {
        return couponList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(context);
        CouponBean ticket = couponList.get(position);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.offset_cash_tickets_item,
                    null);
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        Log.v("OffsetCashTicketAdapter", "ticket.getName()=="
                + ticket.getAnnualized_rate() + "----position==" + position);

        ViewHolder holder = (ViewHolder) convertView.getTag();
        // rate as a percentage, two decimals, trailing zeros trimmed
        BigDecimal discount = new BigDecimal(ticket.getAnnualized_rate()).multiply(new BigDecimal(100));
        // E.g. a rate of 0.085 times 100 is 8.500, kept here as 8.50.
        discount = discount.setScale(2, RoundingMode.HALF_UP);

        String rateText;
        String newDiscount = discount.toString();
        // Whole percentages keep one decimal: "8.00" splits at the dot into "8" and becomes "8.0";
        // "8.50" ends in a single zero and strips to "8.5"; "8.25" stays as it is.
        if(newDiscount.endsWith("00")){
            rateText = newDiscount.toString().split("\\.")[0] + ".0";
        }else if(newDiscount.endsWith("0")){
            rateText = discount.stripTrailingZeros().toString();
        }else {
            rateText = discount.toString();
        }
        holder.offset_cash_money.setText(rateText + "%");


        // The second limit line is hidden on every row; only offset_cash_use_limit carries the
        // condition.
        holder.offset_cash_use_limit_.setVisibility(View.GONE);
        double minamount = ticket.getMinamount();
        double v = minamount / 10000;
        double v1 = minamount % 10000;
        if (minamount > 10000) {
            if(v1 > 2){
                String valueOf = String.valueOf(v1);
                valueOf = valueOf.substring(0,2);
                holder.offset_cash_use_limit.setText("满" + v +"."+ valueOf + "万元即享，" + ticket.getLoan_type_desc());
            }else if(v1 == 0){
                holder.offset_cash_use_limit.setText("满" + v + "万元即享，" + ticket.getLoan_type_desc());
            }else{
                holder.offset_cash_use_limit.setText("满" + v +""+ v1 + "万元即享，" + ticket.getLoan_type_desc());
            }

            // For amounts above 10000 the condition shows the raw double, e.g. 15000 gives
            // 满15000.0元即享 followed by the loan type text.
            holder.offset_cash_use_limit.setText("满" + minamount + "元即享，" + ticket.getLoan_type_desc());
        } else {
            // Amounts up to and including 10000 drop everything from the dot: 5000.0 prints as
            // "5000.0" and yields 满5000元即享, and a fraction such as 5000.5 is cut, not rounded.
            String minAmountText = String.valueOf(minamount);
            int dotIndex = minAmountText.indexOf(".");
            holder.offset_cash_use_limit.setText("满" + minAmountText.substring(0,dotIndex) + "元即享，" + ticket.getLoan_type_desc());
        }

        // Built as begin date, 至, end date; the status logic below decides whether this line is
        // visible.
        holder.offset_cash_use_time.setText(ticket.getBegin_date() + "至" +ticket.getEnd_date());

        // Every path below sets the stamp, tag, validity line and background, so a recycled row
        // keeps nothing from its previous ticket.
        if ("USED".equals(ticket.getStatus())) {
            holder.ticket_has_out_or_used.setVisibility(View.VISIBLE);
            holder.ticket_has_out_or_used.setImageResource(R.mipmap.has_used_pic);
            holder.ticket_not_use_tag.setVisibility(View.GONE);
            holder.offset_cash_use_time_view.setVisibility(View.VISIBLE);
            holder.ticket_up_layout.setBackgroundResource(R.mipmap.has_been_used_bg);
        } else if ("EXPIRED".equals(ticket.getStatus())) {
            holder.ticket_has_out_or_used.setVisibility(View.VISIBLE);
            holder.ticket_has_out_or_used.setImageResource(R.mipmap.has_out_date);
            holder.ticket_not_use_tag.setVisibility(View.GONE);
            holder.offset_cash_use_time_view.setVisibility(View.VISIBLE);
            holder.ticket_up_layout.setBackgroundResource(R.mipmap.has_been_used_bg);
        }else {
            holder.ticket_has_out_or_used.setVisibility(View.GONE);
            // A ticket with neither date, or with status CREATED, shows as not yet in effect with
            // the tag visible and the validity line hidden; any other status that is neither USED
            // nor EXPIRED gets the unused background with the validity line shown.
            if(ticket.getEnd_date() == null && ticket.getBegin_date() == null){
                holder.ticket_up_layout.setBackgroundResource(R.mipmap.not_take_effect);
                holder.ticket_not_use_tag.setVisibility(View.VISIBLE);
                holder.offset_cash_use_time_view.setVisibility(View.GONE);
            }else{
                if("CREATED".equals(ticket.getStatus())){
                    holder.ticket_up_layout.setBackgroundResource(R.mipmap.not_take_effect);
                    holder.ticket_not_use_tag.setVisibility(View.VISIBLE);
                    holder.offset_cash_use_time_view.setVisibility(View.GONE);
                }else{
                holder.ticket_up_layout.setBackgroundResource(R.mipmap.not_be_used);
                holder.ticket_not_use_tag.setVisibility(View.GONE);
                holder.ticket_not_use_tag.setVisibility(View.GONE);
                holder.offset_cash_use_time_view.setVisibility(View.VISIBLE);}
            }
        }

        return convertView;
    }

    /**
     * Filled by ButterKnife.bind through the matching _ViewBinding class, which assigns these
     * fields directly, so they cannot be private.
     */
    public class ViewHolder {
        @BindView(R.id.offset_cash_money)
        TextView offset_cash_money;
        @BindView(R.id.offset_cash_comment)
        TextView offset_cash_comment;
        @BindView(R.id.offset_cash_use_limit)
        TextView offset_cash_use_limit;
        @BindView(R.id.offset_cash_use_limit_)
        TextView offset_cash_use_limit_;
        @BindView(R.id.offset_cash_use_time)
        TextView offset_cash_use_time;
        @BindView(R.id.ticket_not_use_tag)
        TextView ticket_not_use_tag;
        @BindView(R.id.offset_cash_use_time_view)
        View offset_cash_use_time_view;

        @BindView(R.id.ticket_has_out_or_used)
        ImageView ticket_has_out_or_used;
        @BindView(R.id.ticket_up_layout)
        View ticket_up_layout;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
