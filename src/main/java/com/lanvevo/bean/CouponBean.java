/*
 * Serializable record of one coupon: its id, annualized and daily rates, the minimum amount it
 * needs, the loan type it applies to, its validity dates and status text, plus an isSelected flag.
 * Dates and status are plain strings, so comparing or parsing them is left to callers.
 */
package com.lanvevo.bean;

import java.io.Serializable;

/**
 * 加息券
 */
public class CouponBean implements Serializable {
    private long id;
    /**
     * The two rates are independent doubles; neither is derived from the other here.
     */
    private double annualized_rate;
    private double daily_rate;
    private double minamount;
    private String loan_type_desc;
    private String begin_date;
    private String end_date;
    private String status;
    /**
     * Plain boolean, false unless set; nothing here clears it on other coupons, so keeping a
     * single selection is up to the caller.
     */
    private boolean isSelected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getAnnualized_rate() {
        return annualized_rate;
    }

    public void setAnnualized_rate(double annualized_rate) {
        this.annualized_rate = annualized_rate;
    }

    public double getDaily_rate() {
        return daily_rate;
    }

    public void setDaily_rate(double daily_rate) {
        this.daily_rate = daily_rate;
    }

    public double getMinamount() {
        return minamount;
    }

    public void setMinamount(double minamount) {
        this.minamount = minamount;
    }

    public String getLoan_type_desc() {
        return loan_type_desc;
    }

    public void setLoan_type_desc(String loan_type_desc) {
        this.loan_type_desc = loan_type_desc;
    }

    public String getBegin_date() {
        return begin_date;
    }

    public void setBegin_date(String begin_date) {
        this.begin_date = begin_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
