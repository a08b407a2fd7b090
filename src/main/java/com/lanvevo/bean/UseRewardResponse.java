/*
 * Wraps the usable rewards under data and reuses RewardBean, so every entry also carries that
 * class's selection flag.
 */
package com.lanvevo.bean;

import java.util.ArrayList;

/**
 * 投资可用抵现券 /invest/user/rewards
 */
public class UseRewardResponse extends BaseResponseBean {
    private ArrayList<RewardBean> data;

    public ArrayList<RewardBean> getData() {
        return data;
    }

    public void setData(ArrayList<RewardBean> data) {
        this.data = data;
    }
}
