/*
 * Wraps the coupon list in the shared response fields, returning it by reference without a copy.
 */
package com.lanvevo.bean;

import java.util.ArrayList;

/**
 * 我的加息券 /account/coupon
 */
public class CouponResultBean extends BaseResponseBean {
    private ArrayList<CouponBean> data;

    public ArrayList<CouponBean> getData() {
        return data;
    }

    public void setData(ArrayList<CouponBean> data) {
        this.data = data;
    }
}
