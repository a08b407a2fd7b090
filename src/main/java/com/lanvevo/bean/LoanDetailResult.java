/*
 * Combines one LoansBean with several flags, a count and an amount on top of BaseResponseBean,
 * each declared beside its accessors and only stored and returned. Serializing an instance
 * succeeds only if LoansBean and the inherited state are serializable as well.
 */
package com.lanvevo.bean;

import java.io.Serializable;

public class LoanDetailResult extends BaseResponseBean implements Serializable {
    /**
     * Null until setLoan is called; the getter returns the stored reference, not a copy.
     */
    private LoansBean loan;
    /**
     * 是否有介绍信息
     */
      private boolean has_loan_indtroduction_info;
    public LoansBean getLoan() {
        return loan;
    }

    public void setLoan(LoansBean loan) {
        this.loan = loan;
    }

    public boolean isHas_loan_indtroduction_info() {
        return has_loan_indtroduction_info;
    }

    public void setHas_loan_indtroduction_info(boolean has_loan_indtroduction_info) {
        this.has_loan_indtroduction_info = has_loan_indtroduction_info;
    }

    /**
     * An int that reads 0 when unset; nothing here checks it against the boolean or the amount
     * that follow.
     */
    private int unfinished_invest_count;

    public int getUnfinished_invest_count() {
        return unfinished_invest_count;
    }

    public void setUnfinished_invest_count(int unfinished_invest_count) {
        this.unfinished_invest_count = unfinished_invest_count;
    }

    /**
     * 是否在投
     */
    private boolean user_has_unfinished_loan_invest;

    public boolean isUser_has_unfinished_loan_invest() {
        return user_has_unfinished_loan_invest;
    }

    public void setUser_has_unfinished_loan_invest(boolean user_has_unfinished_loan_invest) {
        this.user_has_unfinished_loan_invest = user_has_unfinished_loan_invest;
    }

    /**
     * 在投金额
     */
    private Double user_unfinished_invest_amount;

    /**
     * Returns the boxed Double as stored, which is null when never set, so unboxing it to a double
     * without a check throws NullPointerException.
     */
    public Double getUser_unfinished_invest_amount() {
        return user_unfinished_invest_amount;
    }

    public void setUser_unfinished_invest_amount(Double user_unfinished_invest_amount) {
        this.user_unfinished_invest_amount = user_unfinished_invest_amount;
    }

    /**
     * 是否需要登录
     */
    private boolean need_login;

    /**
     * need_login and hasRisk, like the other booleans here, read false until set.
     */
    public boolean isNeed_login() {
        return need_login;
    }

    public void setNeed_login(boolean need_login) {
        this.need_login = need_login;
    }

    /**
     * 是否有风险
     */
    private boolean hasRisk;

    public boolean isHasRisk() {
        return hasRisk;
    }

    public void setHasRisk(boolean hasRisk) {
        this.hasRisk = hasRisk;
    }



}
