/*
 * Wraps the list of coupons usable for an investment under data. The list is returned by reference
 * and may be null.
 */
package com.lanvevo.bean;

import java.util.ArrayList;

/**
 * 投资可用加息券 /invest/user/coupons
 */
public class UseCouponsResponse extends BaseResponseBean {
    private ArrayList<CouponBean> data;

    public ArrayList<CouponBean> getData() {
        return data;
    }

    public void setData(ArrayList<CouponBean> data) {
        this.data = data;
    }
}
