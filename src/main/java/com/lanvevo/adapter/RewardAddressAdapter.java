/*
 * Binds a list of addresses to reward_address_item rows, one row per element in list order.
 * getView reuses a recycled row through the ViewHolder kept in its tag, fills the three text
 * fields and shows the mark label only when marked returns true. marked and markText are the two
 * hooks a subclass overrides to change which rows carry the label and what it says.
 */
package com.lanvevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanvevo.R;
import com.lanvevo.bean.AddressBean;

import java.util.ArrayList;

/**
 * 奖品邮寄地址列表：收件人、手机号、地址，默认地址带"默认地址"标记（选择地址时见RewardAddressSelectAdapter）。
 */
public class RewardAddressAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied, so edits to this list show once the adapter is told the data
     * changed; a null list makes getCount throw.
     */
    private ArrayList<AddressBean> addressBeans;
    private Context context;

    public RewardAddressAdapter(ArrayList<AddressBean> addressBeans, Context context) {
        this.addressBeans = addressBeans;
        this.context = context;
    }

    @Override
    public int getCount() {
        return addressBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return addressBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.reward_address_item, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        AddressBean bean = addressBeans.get(position);
        holder.name.setText(bean.getName());
        holder.phone.setText(bean.getMobile_phone());
        holder.address.setText(bean.getAddress());
        // Text and visibility are both set on every bind because a recycled row may still show the
        // label of the address it held before.
        holder.mark.setText(markText());
        holder.mark.setVisibility(marked(bean) ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /** 带标记的地址 */
    protected boolean marked(AddressBean bean) {
        return bean.is_default();
    }

    protected String markText() {
        return "默认地址";
    }

    static class ViewHolder {
        TextView name;
        TextView phone;
        TextView address;
        TextView mark;

        ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.reward_address_item_name);
            phone = (TextView) view.findViewById(R.id.reward_address_item_phone);
            address = (TextView) view.findViewById(R.id.reward_address_item_address);
            mark = (TextView) view.findViewById(R.id.reward_address_item_mark);
        }
    }
}
