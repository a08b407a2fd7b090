/*
 * Wraps the reward list under data. The list is returned by reference and is null when never set.
 */
package com.lanvevo.bean;

import java.util.ArrayList;

/**
 * 我的抵现券 /account/reward
 */
public class RewardResultBean extends BaseResponseBean {
    private ArrayList<RewardBean> data;

    public ArrayList<RewardBean> getData() {
        return data;
    }

    public void setData(ArrayList<RewardBean> data) {
        this.data = data;
    }
}
