/*
 * Response combining reward and coupon counts, a LoansBean, a MyAccountBean and an unfinished
 * investment of type InvestSuccessResultBean, beside the inherited error field.
 */
package com.lanvevo.bean;

import java.io.Serializable;

public class InvestInfoResponseBean extends BaseResponseBean implements Serializable {

    /**
     * The counts are primitive ints that default to 0, while the three object fields default to
     * null.
     */
    private int rewards_count;
    private int coupons_count;
    private LoansBean loan;
    private MyAccountBean account;
    /**
     * unfinished_invest stays null until set, so callers must check it before reading its fields.
     */
    private InvestSuccessResultBean unfinished_invest;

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

    public LoansBean getLoan() {
        return loan;
    }

    public void setLoan(LoansBean loan) {
        this.loan = loan;
    }

    public MyAccountBean getAccount() {
        return account;
    }

    public void setAccount(MyAccountBean account) {
        this.account = account;
    }

    public InvestSuccessResultBean getUnfinished_invest() {
        return unfinished_invest;
    }

    public void setUnfinished_invest(InvestSuccessResultBean unfinished_invest) {
        this.unfinished_invest = unfinished_invest;
    }
}
