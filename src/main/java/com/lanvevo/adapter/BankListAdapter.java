/*
 * Shows banks with a logo, the name, a per-transaction and daily limit line, and a mark on the
 * selected entry. The constructor fills a name-to-logo table once; getView looks each bean's name
 * up in it, builds the limit line, toggles the mark, and reuses rows through a holder kept in each
 * row's tag.
 */
package com.lanvevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvevo.R;
import com.lanvevo.bean.BankCardLimitBean;

import java.util.ArrayList;
import java.util.HashMap;

public class BankListAdapter extends BaseAdapter {

    private ArrayList<BankCardLimitBean> bankList;
    private Context context;
    /**
     * Keyed by the exact bank name string from the bean; a name with no entry falls back to the
     * default logo in getView.
     */
    private HashMap<String, Integer> bankPicList;

    public BankListAdapter(ArrayList<BankCardLimitBean> bankList, Context context, boolean hasZg) {
        this.bankList = bankList;
        this.context = context;
        this.bankPicList = new HashMap<>();
        bankPicList.put("中国建设银行", R.mipmap.bank_pic_js);
        bankPicList.put("中国农业银行", R.mipmap.bank_pic_ny);
        bankPicList.put("中国工商银行", R.mipmap.bank_pic_gs);
        bankPicList.put("中国光大银行", R.mipmap.bank_pic_gd);
        bankPicList.put("中信银行", R.mipmap.bank_pic_zx);
        bankPicList.put("兴业银行", R.mipmap.bank_pic_xy);
        bankPicList.put("广东发展银行", R.mipmap.bank_pic_gf);
        bankPicList.put("中国邮政储蓄银行", R.mipmap.bank_pic_yz);
        bankPicList.put("平安银行", R.mipmap.bank_pic_pa);
        bankPicList.put("中国民生银行", R.mipmap.bank_pic_ms);
        // With hasZg false this name is left out of the table, so its rows show the default logo
        // like any unknown bank.
        if (hasZg) {
            bankPicList.put("中国银行", R.mipmap.bank_pic_zg);
        }
        bankPicList.put("招商银行", R.mipmap.bank_pic_zs);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        BankCardLimitBean banklistbean = bankList.get(position);

        // A new row gets its holder stored as the tag; recycled rows already carry theirs.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.bank_list_item, null);
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        Integer mInteger = bankPicList.get(banklistbean.getBankname());

        // Covers names absent from the table, including the one skipped when hasZg is false.
        if (mInteger == null) {
            mInteger = R.mipmap.bank_list_default_pic;
        }
        holder.bank_pic.setImageResource(mInteger);
        holder.bank_name.setText(banklistbean.getBankname());

        String temp;
        // A limit of exactly "0" means no limit; any other value is shown through its formatted
        // getter, so recharge "0" with a daily limit set gives 单笔无限额，单日限额 followed by the
        // formatted daily amount.
        if ("0".equals(banklistbean.getApp_daily_limit())) {
            temp = "单日无限额";
        } else {
            temp = "单日限额" + banklistbean.getApp_daily_limit_with_format();
        }
        String temp1;
        if ("0".equals(banklistbean.getApp_recharge_limit())) {
            temp1 = "单笔无限额";
        } else {
            temp1 = "单笔限额" + banklistbean.getApp_recharge_limit_with_format();
        }
        holder.amount_one_time.setText(temp1 + "，" + temp);

        // Set in both branches because a recycled row may still show the mark of the bank it held
        // before.
        if (banklistbean.isSelected()) {
            holder.bank_list_selected.setVisibility(View.VISIBLE);
        } else {
            holder.bank_list_selected.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.bank_pic)
        ImageView bank_pic;
        @BindView(R.id.bank_list_name)
        TextView bank_name;
        @BindView(R.id.bank_list_amount)
        TextView amount_one_time;
        @BindView(R.id.bank_list_selected)
        ImageView bank_list_selected;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
