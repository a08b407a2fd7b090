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
 * 选择奖品邮寄地址：收件人、手机号、地址，奖品当前绑定的地址（isSelected）带选中标记。
 */
public class RewardAddressSelectAdapter extends BaseAdapter {

    private ArrayList<AddressBean> addressBeans;
    private Context context;

    public RewardAddressSelectAdapter(ArrayList<AddressBean> addressBeans, Context context) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.reward_address_select_item, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        AddressBean bean = addressBeans.get(position);
        holder.name.setText(bean.getName());
        holder.phone.setText(bean.getMobile_phone());
        holder.address.setText(bean.getAddress());
        holder.selected.setVisibility(bean.isSelected() ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    static class ViewHolder {
        TextView name;
        TextView phone;
        TextView address;
        TextView selected;

        ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.reward_address_select_item_name);
            phone = (TextView) view.findViewById(R.id.reward_address_select_item_phone);
            address = (TextView) view.findViewById(R.id.reward_address_select_item_address);
            selected = (TextView) view.findViewById(R.id.reward_address_select_item_selected);
        }
    }
}
