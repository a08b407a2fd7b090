/*
 * Lists banks for a help screen, one row per bean showing only its bank name. Rows are reused: a
 * holder made for a freshly inflated row is kept in its tag and read back for every later use of
 * that row.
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

public class BankCardHelpListAdapter extends BaseAdapter {

    /**
     * Must be non-null; its size is the row count and getItem and getView index into it directly.
     */
    private ArrayList<BankCardLimitBean> bankList;
    private Context mContext;
    
    public BankCardHelpListAdapter(ArrayList<BankCardLimitBean> bankList, Context context) {
        this.bankList = bankList;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return bankList.size();
    }

    @Override
    public Object getItem(int position) {
        return bankList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not stay with a bank if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        BankCardLimitBean banklistbean = bankList.get(position);

        // Only a new row gets a holder; a recycled convertView already carries one, so the tag
        // lookup below serves both cases.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.bank_list_help_item, null);
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.bank_name.setText(banklistbean.getBankname());

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.bank_list_name)
        TextView bank_name;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
