/*
 * Response carrying two counts, rewards_count and coupons_count, beside the inherited error field.
 * Both are primitive ints, so a count never set reads as 0, not null.
 */
package com.lanvevo.bean;

import java.io.Serializable;

public class CouponCountResponseBean extends BaseResponseBean implements Serializable {
    private int rewards_count;
    private int coupons_count;

    public int getRewards_count() {
        return rewards_count;
    }

    public void setRewards_count(int rewards_count) {
        this.rewards_count = rewards_count;
    }

    public int getCoupons_count() {
        return coupons_count;
    }

    public void setCoupons_count(int coupons_count) {
        this.coupons_count = coupons_count;
    }
}
