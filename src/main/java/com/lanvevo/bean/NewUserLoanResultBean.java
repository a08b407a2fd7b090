/*
 * Collects the new-user loan state for one response: the loan itself, whether it is available,
 * whether the user has invested, counts of rewards and coupons, and any investment the user left
 * unfinished. Each field has a plain getter and setter, and nothing links the fields, so
 * user_has_unfinished_loan_invest can be true while unfinished_invest is null. Each field is
 * declared next to its accessors instead of at the top of the class.
 */
package com.lanvevo.bean;

import java.io.Serializable;

public class NewUserLoanResultBean extends BaseResponseBean implements Serializable{
    //标的信息
    private LoansBean newuser_loan;

    public LoansBean getNewuser_loan() {
        return newuser_loan;
    }

    public void setNewuser_loan(LoansBean newuser_loan) {
        this.newuser_loan = newuser_loan;
    }

    private boolean avail;

    public boolean isAvail() {
        return avail;
    }

    public void setAvail(boolean avail) {
        this.avail = avail;
    }

    private boolean has_invest;

    public boolean isHas_invest() {
        return has_invest;
    }

    public void setHas_invest(boolean has_invest) {
        this.has_invest = has_invest;
    }

    private double bank_interest;

    public double getBank_interest() {
        return bank_interest;
    }

    public void setBank_interest(double bank_interest) {
        this.bank_interest = bank_interest;
    }

    /**
     * The int counts default to 0, so a missing count and a count of zero look the same.
     */
    private int rewards_count;

    public int getRewards_count() {
        return rewards_count;
    }

    public void setRewards_count(int rewards_count) {
        this.rewards_count = rewards_count;
    }

    private int coupons_count;

    public int getCoupons_count() {
        return coupons_count;
    }

    public void setCoupons_count(int coupons_count) {
        this.coupons_count = coupons_count;
    }

    private boolean has_loan_indtroduction_info;

    public boolean isHas_loan_indtroduction_info() {
        return has_loan_indtroduction_info;
    }

    public void setHas_loan_indtroduction_info(boolean has_loan_indtroduction_info) {
        this.has_loan_indtroduction_info = has_loan_indtroduction_info;
    }

    private InvestSuccessResultBean unfinished_invest;

    public InvestSuccessResultBean getUnfinished_invest() {
        return unfinished_invest;
    }

    public void setUnfinished_invest(InvestSuccessResultBean unfinished_invest) {
        this.unfinished_invest = unfinished_invest;
    }

    /**
     * A boxed Long, unlike the int counts, so it reads null when never set; unboxing it into a
     * long while it is null throws NullPointerException.
     */
    private Long unfinished_invest_count;

    public Long getUnfinished_invest_count() {
        return unfinished_invest_count;
    }

    public void setUnfinished_invest_count(Long unfinished_invest_count) {
        this.unfinished_invest_count = unfinished_invest_count;
    }

    private boolean user_has_unfinished_loan_invest;// 表示用户是否有未完成的投资
    public boolean isUser_has_unfinished_loan_invest() {
        return user_has_unfinished_loan_invest;
    }

    public void setUser_has_unfinished_loan_invest(boolean user_has_unfinished_loan_invest) {
        this.user_has_unfinished_loan_invest = user_has_unfinished_loan_invest;
    }
    private boolean hasRisk;


    public boolean isHasRisk() {
        return hasRisk;
    }

    public void setHasRisk(boolean hasRisk) {
        this.hasRisk = hasRisk;
    }
    /**
     * Reads false when never set, in the same way as avail, has_invest and hasRisk.
     */
    private boolean need_login;


    public boolean isNeed_login() {
        return need_login;
    }

    public void setNeed_login(boolean need_login) {
        this.need_login = need_login;
    }
}
