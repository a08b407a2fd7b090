/*
 * Serializable detail record for one investment: id, amount, amount paid, interest, recharge
 * amount, unfinished count, reward, the loan's uninvested amount, time remaining for payment and
 * payment mode. It does not extend BaseResponseBean, so it has no error field.
 */
package com.lanvevo.bean;

import java.io.Serializable;

public class InvestExtraInfoBean implements Serializable {

    /**
     * id : 2
     * amount : 15000.0
     * unfinish_invest_count : 1
     * amount_paid : 15000.0
     * last_invest_over_reward : 0
     * loan_uninvest_amount : 9201224.0
     * invest_time_remain_for_pay ： 12312312321
     */
    private Long id;
    /**
     * Every numeric field is boxed as Long or Double, so each can be null; unboxing a null, for
     * instance in arithmetic, throws NullPointerException.
     */
    private Double amount;
    private Long unfinish_invest_count;
    private Double amount_paid;
    /**
     * Amounts are Doubles, so arithmetic on them follows binary floating point: 0.1 + 0.2 yields
     * 0.30000000000000004, not 0.3.
     */
    private Double last_invest_over_reward;
    private Double loan_uninvest_amount;
    /**
     * The sample comment shows a large integer here, but the code gives no unit; the value is only
     * stored and returned.
     */
    private Long invest_time_remain_for_pay;
    /**
     * payment_mode, interest and recharge_amount do not appear in the sample comment; they are
     * handled like the other fields and stay null until set.
     */
    private String payment_mode;
    private Double interest;
    private Double recharge_amount;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Long getUnfinish_invest_count() {
        return unfinish_invest_count;
    }

    public void setUnfinish_invest_count(Long unfinish_invest_count) {
        this.unfinish_invest_count = unfinish_invest_count;
    }

    public Double getAmount_paid() {
        return amount_paid;
    }

    public void setAmount_paid(Double amount_paid) {
        this.amount_paid = amount_paid;
    }

    public Double getLast_invest_over_reward() {
        return last_invest_over_reward;
    }

    public void setLast_invest_over_reward(Double last_invest_over_reward) {
        this.last_invest_over_reward = last_invest_over_reward;
    }

    public Double getLoan_uninvest_amount() {
        return loan_uninvest_amount;
    }

    public void setLoan_uninvest_amount(Double loan_uninvest_amount) {
        this.loan_uninvest_amount = loan_uninvest_amount;
    }

    public Long getInvest_time_remain_for_pay() {
        return invest_time_remain_for_pay;
    }

    public void setInvest_time_remain_for_pay(Long invest_time_remain_for_pay) {
        this.invest_time_remain_for_pay = invest_time_remain_for_pay;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    public Double getInterest() {
        return interest;
    }

    public void setInterest(Double interest) {
        this.interest = interest;
    }

    public Double getRecharge_amount() {
        return recharge_amount;
    }

    public void setRecharge_amount(Double recharge_amount) {
        this.recharge_amount = recharge_amount;
    }
}
