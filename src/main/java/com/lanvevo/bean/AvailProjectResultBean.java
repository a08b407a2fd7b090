/*
 * Response of seven availability flags, one per key listed in the comment above the fields, each
 * exposed through an is/set pair, plus the inherited error field.
 */
package com.lanvevo.bean;

import java.io.Serializable;

public class AvailProjectResultBean extends BaseResponseBean implements Serializable {

    /**
     * newuser_avail : true
     * short_avail : true
     * middle_avail : true
     * long_avail : true
     * vip_avail : true
     * recommend_avail : true
     * sat_avail : true
     */
    private boolean newuser_avail;
    /**
     * All seven flags are primitive booleans, so an unset flag reads false, never null; the sample
     * values in the comment show true for each.
     */
    private boolean short_avail;
    private boolean middle_avail;
    private boolean long_avail;
    private boolean vip_avail;
    private boolean recommend_avail;
    private boolean sat_avail;

    public boolean isNewuser_avail() {
        return newuser_avail;
    }

    public void setNewuser_avail(boolean newuser_avail) {
        this.newuser_avail = newuser_avail;
    }

    /**
     * Getters take the field name with an is prefix and keep the underscore, for example
     * isShort_avail for short_avail.
     */
    public boolean isShort_avail() {
        return short_avail;
    }

    public void setShort_avail(boolean short_avail) {
        this.short_avail = short_avail;
    }

    public boolean isMiddle_avail() {
        return middle_avail;
    }

    public void setMiddle_avail(boolean middle_avail) {
        this.middle_avail = middle_avail;
    }

    public boolean isLong_avail() {
        return long_avail;
    }

    public void setLong_avail(boolean long_avail) {
        this.long_avail = long_avail;
    }

    public boolean isVip_avail() {
        return vip_avail;
    }

    public void setVip_avail(boolean vip_avail) {
        this.vip_avail = vip_avail;
    }

    public boolean isRecommend_avail() {
        return recommend_avail;
    }

    public void setRecommend_avail(boolean recommend_avail) {
        this.recommend_avail = recommend_avail;
    }

    public boolean isSat_avail() {
        return sat_avail;
    }

    /**
     * Setters only assign, and no flag depends on another, so setting one leaves the other six
     * unchanged.
     */
    public void setSat_avail(boolean sat_avail) {
        this.sat_avail = sat_avail;
    }
}
