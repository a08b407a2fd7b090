/*
 * Turns a list of LoansBean projects into list rows showing period type, interest rate, minimum
 * investment, loan term and a status-dependent area. getView inflates or recycles a row and binds
 * its views through the nested ViewHolder and ButterKnife. It then resets the label and the three
 * status areas before filling in whichever one the bean's status selects. For pre-release projects
 * it starts a countdown timer whose timeout callback switches the row to its can-invest look. That
 * callback is guarded by the bean recorded in the holder, so a recycled row is not changed for a
 * project it no longer shows.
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
import com.lanvevo.bean.LoansBean;
import com.lanvevo.util.DateUtil;
import com.lanvevo.util.DisplayUtil;
import com.lanvevo.widgets.RushBuyCountDownTimerView;
import com.lanvevo.widgets.SpringProgressView;

import java.math.BigDecimal;
import java.util.ArrayList;

public class IndexAdapter extends BaseAdapter {

    private ArrayList<LoansBean> loans;
    private Context context;
    private static final String TAG = "IndexAdapter";

    public IndexAdapter(Context mContext, ArrayList<LoansBean> loans) {
        this.context = mContext;
        this.loans = loans;
    }

    @Override
    public int getCount() {
        return loans.size();
    }

    @Override
    public Object getItem(int position) {
        return loans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // The bean is final so the countdown callback can compare it against the holder's current
        // bean.
        final LoansBean bean = loans.get(position);
        final ViewHolder holder;
        if (convertView == null) {

            // Inflated without a parent, so the row root's own layout size attributes are not
            // applied. The holder is created once per inflated row and kept in its tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item, null);
            convertView.setTag(new ViewHolder(convertView));
        }

        holder = (ViewHolder) convertView.getTag();
        // Recorded on every bind. The timeout callback uses it to detect that this row has been
        // rebound to another project.
        holder.boundBean = bean;
        // Reset because a recycled row keeps the label visibility it had for its previous project.
        // Only some statuses show the label again.
        holder.lable.setVisibility(View.GONE);
        holder.date.setText(DisplayUtil.getLoanPriod(bean.getInit_days_of_loan(), bean.getMax_days_of_loan()));
        String loan_period = bean.getLoan_period();
        String loan_type = bean.getLoan_type();

        // A period value other than these three, including null, leaves whatever period image the
        // recycled row already had.
        if ("SHORT".equals(loan_period)) {
            holder.project_period.setImageResource(R.mipmap.project_type_short);
        } else if ("MIDDLE".equals(loan_period)) {
            holder.project_period.setImageResource(R.mipmap.project_type_middle);
        } else if ("LONG".equals(loan_period)) {
            holder.project_period.setImageResource(R.mipmap.project_type_long);
        }

        // Checked after the period, so a VIP project always shows the VIP image over its period
        // image.
        if ("VIP_PROJECT".equals(loan_type)) {
            holder.project_period.setImageResource(R.mipmap.project_type_vip);
        }

        // The bonus rate counts as zero after rounding to four decimals half-up: 0.00004 becomes
        // 0.0000 and hides the bonus, while 0.00005 becomes 0.0001 and shows it. At zero the row
        // shows only the base rate and a percent sign. Otherwise it shows the base rate, a plus
        // sign, and the bonus rate with its own percent sign.
        if (new BigDecimal(bean.getAnnualized_rate1()).setScale(4, BigDecimal.ROUND_HALF_UP)
                .compareTo(BigDecimal.ZERO) == 0) {

            holder.annualized_rate1.setVisibility(View.GONE);
            holder.add_percent_symbol.setText("%");
            holder.percent_num.setText(DisplayUtil.shortDisplayRate(Double.valueOf(bean.getAnnualized_rate0())));
        } else {

            holder.annualized_rate1.setVisibility(View.VISIBLE);
            holder.add_percent_symbol.setText("+");
            holder.annualized_rate1.setText(DisplayUtil.shortDisplayRate(Double.valueOf(bean.getAnnualized_rate1())) + "%");
            holder.percent_num.setText(DisplayUtil.shortDisplayRate(Double.valueOf(bean.getAnnualized_rate0())));
        }

        if ("VIP_PROJECT".equals(loan_type)) {
            // VIP projects use a different suffix after the formatted minimum amount than other
            // projects.
            holder.money.setText(DisplayUtil.numberFormater(bean.getMin_invest_amount()) + "起投");
        } else {
            holder.money.setText(DisplayUtil.numberFormater(bean.getMin_invest_amount()) + "元起投");
        }

        String status = bean.getStatus();
        Log.v(TAG, "project_status==" + status);
        // Hides all three status areas first, so each branch below only switches on the area it
        // needs, and an unmatched status shows none of them.
        hideView(holder);
        if ("PRE_RELEASE".equals(status)) {
            holder.publish_ahead_time.setVisibility(View.VISIBLE);
            // The countdown text is split by character position. Eight characters are read as
            // HH:MM:SS, so 01:02:03 gives 1 h 2 min 3 s. Nine characters are read as HHH:MM:SS, so
            // 100:05:09 gives 100 h 5 min 9 s. Any other length sets no time and leaves hour at 0
            // when start is called.
            String investCountDown = DateUtil.MillisecondToTime(bean.getInvest_countdown_ms());
            Log.v(TAG, investCountDown);
            int hour = 0;
            int minute = 0;
            int second = 0;
            if (investCountDown.length() == 8) {
                hour = Integer.parseInt(investCountDown.substring(0, 2));
                minute = Integer.parseInt(investCountDown.substring(3, 5));
                second = Integer.parseInt(investCountDown.substring(6));
                holder.project_count_down_timer.setTime(hour, minute, second);
            }
            if (investCountDown.length() == 9) {
                hour = Integer.parseInt(investCountDown.substring(0, 3));
                minute = Integer.parseInt(investCountDown.substring(4, 6));
                second = Integer.parseInt(investCountDown.substring(7));
                holder.project_count_down_timer.setTime(hour, minute, second);
            }
            holder.project_count_down_timer.start(hour);
            // The callback is replaced on each bind. On timeout it makes the row look like a
            // can-invest project at 0 progress.
            holder.project_count_down_timer.setOnTimeOutClick(new RushBuyCountDownTimerView.ICoallBack() {
                @Override
                public void onTimeOut() {
                    // If the holder has since been bound to another bean, this timeout belongs to
                    // a project the row no longer shows, so it changes nothing.
                    if (holder.boundBean != bean) {
                        return;
                    }
                    holder.is_invest_project.setVisibility(View.VISIBLE);
                    holder.pro_progress.setCurrentCount(0);
                    holder.pro_progress_now.setText("0%");
                    holder.publish_ahead_time.setVisibility(View.GONE);

                    holder.lable.setImageResource(R.mipmap.project_state_can_invest);
                }
            });

            holder.lable.setVisibility(View.VISIBLE);
            holder.lable.setImageResource(R.mipmap.project_state_pre_release);
        } else if ("CAN_INVEST".equals(status)) {

            holder.is_invest_project.setVisibility(View.VISIBLE);
            // The progress bar and its text both come from the finish percentage; for example, 45
            // sets the bar to 45 and the text to 45%.
            holder.pro_progress.setCurrentCount(bean.getFinish_percent());
            holder.pro_progress_now.setText(String.valueOf(bean.getFinish_percent()) + "%");

            holder.lable.setVisibility(View.VISIBLE);
            holder.lable.setImageResource(R.mipmap.project_state_can_invest);
        } else if ("REPAY".equals(status)) {

            // Repaying and finished projects show the done area with a status text and no label,
            // since the label was hidden above.
            holder.invest_done.setVisibility(View.VISIBLE);
            holder.project_status.setText("已投满，还款中");
        } else if ("FINISH".equals(status)) {

            holder.invest_done.setVisibility(View.VISIBLE);
            holder.project_status.setText("还款完成");
        } else if ("WAIT_INVEST_FINISH".equals(status)) {
            // Waiting projects show a full progress bar regardless of the bean's finish
            // percentage.
            holder.is_invest_project.setVisibility(View.VISIBLE);
            holder.pro_progress.setCurrentCount(100);
            holder.pro_progress_now.setText("100%");

            holder.lable.setVisibility(View.VISIBLE);
            holder.lable.setImageResource(R.mipmap.project_state_waitting);
        }

        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.project_period)
        ImageView project_period;
        @BindView(R.id.percent_num)
        TextView percent_num;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.annualized_rate1)
        TextView annualized_rate1;
        @BindView(R.id.add_percent_symbol)
        TextView add_percent_symbol;
        @BindView(R.id.right_lable)
        ImageView lable;
        @BindView(R.id.is_invest_project)
        View is_invest_project;
        @BindView(R.id.pro_progress)
        SpringProgressView pro_progress;
        @BindView(R.id.pro_progress_now)
        TextView pro_progress_now;
        @BindView(R.id.invest_done)
        View invest_done;
        @BindView(R.id.project_status)
        TextView project_status;
        @BindView(R.id.publish_ahead_time)
        View publish_ahead_time;
        @BindView(R.id.project_count_down_timer)
        RushBuyCountDownTimerView project_count_down_timer;
        /**
         * Set by getView, not by ButterKnife, and holds the project this row currently shows.
         */
        LoansBean boundBean;

        /**
         * ButterKnife.bind fills the annotated fields from the row view and fails if a required id
         * is missing.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Resets the three areas the status branches toggle. The label and the timer are not touched
     * here.
     */
    private void hideView(ViewHolder holder) {
        holder.is_invest_project.setVisibility(View.GONE);
        holder.invest_done.setVisibility(View.GONE);
        holder.publish_ahead_time.setVisibility(View.GONE);
    }
}
