/*
 * Fills a list of paid investment records, one row per record. Each row shows the invested amount,
 * the amount paid back, the loan title and a stage label. getView reuses recycled rows through a
 * holder stored in the view tag. Money is formatted with double2MoneyType. The loan title is split
 * into title and stage when DisplayUtil returns parts for it.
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

import java.text.DecimalFormat;
import java.util.ArrayList;

public class InvestmentRecordPaidAdapter extends BaseAdapter {
    private ArrayList<InvestRecordBean> investRecord;
    private Context mContext;

    public InvestmentRecordPaidAdapter(ArrayList<InvestRecordBean> investRecord, Context context) {
        this.investRecord = investRecord;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return investRecord.size();
    }

    @Override
    public Object getItem(int position) {
        return investRecord.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        InvestRecordBean invest_record = investRecord.get(position);
        // A row is inflated and given a new holder only when the list offers no recycled view. A
        // recycled view already carries its holder, which is why the holder is read back from the
        // tag in both cases.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.investment_record_paid_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.invest_amount.setText(double2MoneyType(invest_record.getAmount()));
        viewHolder.has_payback.setText(double2MoneyType(invest_record.getInvest_received_amount()));
        String name[] = DisplayUtil.displayName(invest_record.getLoan_title());
        // When displayName gives no array, the whole loan title is shown and the stage is blanked,
        // so a recycled row does not keep the previous record's stage text.
        if (name == null) {
            viewHolder.title.setText(invest_record.getLoan_title());
            viewHolder.stage.setText("");
        } else {
            viewHolder.title.setText("" + name[0]);
            // displayName is called a second time here. The title comes from element 0 of its
            // result and the stage from element 1.
            viewHolder.stage.setText("" + DisplayUtil.displayName(invest_record.getLoan_title())[1]);
        }
        return convertView;
    }

    /**
     * Formats an amount with thousands separators and two decimals; for example 1234567.891
     * becomes 1,234,567.89 and 5 becomes 5.00. Zero returns 0.00 directly without building a
     * formatter.
     */
    String double2MoneyType(double amount) {
        if (amount == 0) {
            return "0.00";
        }
        DecimalFormat df = new DecimalFormat("#,##0.00");
        return df.format(amount);
    }

    public class ViewHolder {
        @BindView(R.id.investment_record_paid_invest_amount)
        TextView invest_amount;
        @BindView(R.id.investment_record_paid_has_payback)
        TextView has_payback;
        @BindView(R.id.investment_record_paid_title)
        TextView title;
        @BindView(R.id.investment_record_paid_stage)
        TextView stage;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
