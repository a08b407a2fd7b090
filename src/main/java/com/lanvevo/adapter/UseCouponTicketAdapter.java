/*
 * Shows a list of interest-rate coupons that can be applied to an investment. Each row is filled
 * from one CouponBean in getView. The rate is shown as a percentage, with the minimum amount, loan
 * type and validity dates. A selected coupon also shows the extra interest for the stored
 * investment amount and day count. Rows are recycled through a ViewHolder kept in the view's tag,
 * so every bind must reset each visibility it touches.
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
import com.lanvevo.util.DisplayUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Backed directly by the caller's list, so changes to that list show up after the adapter is
 * notified.
 */
public class UseCouponTicketAdapter extends BaseAdapter {

    private Context mContext;

    private ArrayList<CouponBean> couponBeans;

    /**
     * Kept as a string and passed on unparsed to DisplayUtil when a selected row computes its
     * extra interest.
     */
    private String investAmount;

    private String investDay;
    public UseCouponTicketAdapter(ArrayList<CouponBean> couponBeans, Context mContext, String investAmount, String investDay) {

        this.couponBeans = couponBeans;
        this.mContext = mContext;
        this.investAmount = investAmount;
        this.investDay = investDay;
    }

    @Override
    public int getCount() {
        return couponBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return couponBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The list position doubles as the id, so ids are stable only while the list is not
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        LayoutInflater inflater = LayoutInflater.from(mContext);

        CouponBean ticket = couponBeans.get(position);
        // A recycled row already carries its ViewHolder tag, so inflation and view lookup happen
        // only for new rows.
        if (view == null) {
            view = inflater.inflate(R.layout.offset_cash_tickets_item, null);
            view.setTag(new ViewHolder(view));
        }

        Log.v("OffsetCashTicketAdapter", "ticket.getName()==" + ticket.getAnnualized_rate() + "----position==" + position);
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        // The stored rate is a fraction; for example, 0.035 becomes 3.500, then rounds half-up to
        // 3.50 and shows as "3.50%".
        viewHolder.offset_cash_money.setText(new BigDecimal(ticket.getAnnualized_rate()).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toString() + "%");
        viewHolder.offset_cash_comment.setText("预期年化收益率");
        // This limit field stays hidden for coupons, and it is hidden on every bind because a
        // recycled row may have changed it.
        viewHolder.offset_cash_use_limit_.setVisibility(View.GONE);
        String loanType = ticket.getLoan_type_desc();
        // A null or empty loan type shows as "未限制" in the limit line.
        if(loanType == null || "".equals(loanType)) loanType = "未限制";

        double minamount = ticket.getMinamount();
        // Only amounts above 10000 take this branch, so 10000 itself is shown through the
        // plain-yuan format below.
        if(minamount > 10000) {
            double wan = minamount / 10000;
            double yuan = minamount % 10000;
            if(yuan > 2) {
                String yuanStr = String.valueOf(yuan).substring(0, 2);
                viewHolder.offset_cash_use_limit.setText("满" + wan + "." + yuanStr + "万元即享，" + loanType);
            }else if(yuan == 0) {
                viewHolder.offset_cash_use_limit.setText("满" + wan + "万元即享，" + loanType);
            }else {
                viewHolder.offset_cash_use_limit.setText("满" + wan + yuan + "万元即享，" + loanType);
            }
            // The full amount in yuan replaces the text set above
            viewHolder.offset_cash_use_limit.setText("满" + minamount + "元即享，" + loanType);
        }else {
            // The part of the double's text before the decimal point is kept; for example, 500.0
            // gives "500", which yields "满500元即享，" plus the loan type.
            viewHolder.offset_cash_use_limit.setText("满" + String.valueOf(minamount).substring(0, String.valueOf(minamount).indexOf(".")) + "元即享，" + loanType);
        }
        // A null date prints as the text "null" on either side of "至".
        viewHolder.offset_cash_use_time.setText(ticket.getBegin_date() + "至" + ticket.getEnd_date());
        viewHolder.ticket_has_out_or_used.setVisibility(View.GONE);
        // The not-yet-effective background is chosen only when both dates are null; any single
        // date selects the unused background.
        if(ticket.getEnd_date() == null && ticket.getBegin_date() == null) {
            viewHolder.ticket_up_layout.setBackgroundResource(R.mipmap.not_take_effect);
        }else viewHolder.ticket_up_layout.setBackgroundResource(R.mipmap.not_be_used);
        // Both branches set selected_bg, so a recycled row never keeps the highlight of the coupon
        // it showed before.
        if(ticket.isSelected()) {
            viewHolder.selected_bg.setVisibility(View.VISIBLE);
            // The coupon's daily rate is turned into a string and combined with the stored amount
            // and day count to produce the extra-interest text.
            viewHolder.extend_interest.setText(DisplayUtil.getExtendInterest(investAmount, investDay, String.valueOf(ticket.getDaily_rate())));
        }else viewHolder.selected_bg.setVisibility(View.GONE);

        return view;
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
        @BindView(R.id.selected_bg)
        View selected_bg;
        @BindView(R.id.extend_interest)
        TextView extend_interest;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
