/*
 * Wraps the journal list under data. The list is returned by reference and is null when never set.
 */
package com.lanvevo.bean;

import java.util.ArrayList;

/**
 * 账户流水 /account/journals
 */
public class TradeResultBean extends BaseResponseBean {
    private ArrayList<TradeBean> data;

    public ArrayList<TradeBean> getData() {
        return data;
    }

    public void setData(ArrayList<TradeBean> data) {
        this.data = data;
    }
}
