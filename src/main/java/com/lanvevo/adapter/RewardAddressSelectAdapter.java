/*
 * Reuses the parent's row layout and binding, swapping only the two hooks so the label follows
 * each bean's isSelected flag instead of its default flag.
 */
package com.lanvevo.adapter;

import android.content.Context;

import com.lanvevo.bean.AddressBean;

import java.util.ArrayList;

/**
 * 选择奖品邮寄地址：收件人、手机号、地址，奖品当前绑定的地址（isSelected）带"已选择"标记。
 */
public class RewardAddressSelectAdapter extends RewardAddressAdapter {

    public RewardAddressSelectAdapter(ArrayList<AddressBean> addressBeans, Context context) {
        super(addressBeans, context);
    }

    @Override
    protected boolean marked(AddressBean bean) {
        return bean.isSelected();
    }

    @Override
    protected String markText() {
        return "已选择";
    }
}
