/*
 * Holds the principal amount, repayment time and interest for an experience-fund investment in a
 * Serializable response. The amount and interest are doubles that default to 0.0, and repay_time
 * is kept as an unparsed string.
 */
package com.lanvevo.bean;

import java.io.Serializable;

/**
 * 体验金本金收益
 * */
public class MyExperienceInvestResponseBean extends BaseResponseBean implements Serializable{
    private double amount;
    private String repay_time;
    private double interest;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getRepay_time() {
        return repay_time;
    }

    public void setRepay_time(String repay_time) {
        this.repay_time = repay_time;
    }

    public double getInterest() {
        return interest;
    }

    public void setInterest(double interest) {
        this.interest = interest;
    }
}
