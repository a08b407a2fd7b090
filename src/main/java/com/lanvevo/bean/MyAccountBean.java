/*
 * Holds one user's account figures as a flat serializable value: balances, frozen amounts,
 * receivables and running totals, each stored and returned as given by plain accessors. No method
 * computes one figure from the others, so totals such as balance_total are not updated when their
 * parts change. Unset numbers read 0, which cannot be told apart from a real zero balance.
 */
package com.lanvevo.bean;

import java.io.Serializable;

/**
 * @描述  我的账户数据适配模型
 */
public class MyAccountBean implements Serializable {
    /**
     * user_id is an int, so ids above 2,147,483,647 do not fit; LoansBean uses a long for its id.
     */
    private int user_id;
    /**
     * Amounts are doubles and carry binary rounding in sums, for example 0.1 + 0.2 gives
     * 0.30000000000000004, so round to the currency's scale before display or equality checks.
     */
    private double available_money;
    private double available_reward;
    /**
     * The frozen_* fields are independent stored values; the bean does not add them into any
     * available or total figure, and the setters accept negative values unchanged.
     */
    private double frozen_money_invest;
    private double frozen_reward_amount;
    private double frozen_money_repay;
    /**
     * frozen_money_withdraw and frozen_reward_pay read 0 when never set, which looks the same as
     * nothing frozen.
     */
    private double frozen_money_withdraw;
    private double frozen_reward_pay;
    private double used_reward;
    /**
     * receivable_principal and receivable_interest are kept apart; any combined receivable must be
     * summed by the caller.
     */
    private double receivable_principal;
    private double receivable_interest;
    private double accumulate_recharge;
    /**
     * Counts like accumulate_recharge_count are ints stored next to their double amounts; the bean
     * does not tie a count to its amount, so one can change without the other.
     */
    private int accumulate_recharge_count;
    private double accumulate_principal;
    private double accumulate_money_invest;
    private double accumulate_auto_invest_interest;
    private double accumulate_auto_invest_principal;
    /**
     * Unlike the neighbouring accumulate_auto_invest_* fields, this amount is an int, so a
     * fractional value assigned through a cast loses its fraction, e.g. 12.75 becomes 12.
     */
    private int accumulate_auto_invest_amount;
    private double accumulate_interest;
    private int accumulate_invest_count;
    private int accumulate_auto_invest_count;
    private double accumulate_free_withdraw;
    private int accumulate_withdraw_count;
    /**
     * balance_available and balance_total are stored as given rather than derived from
     * available_money or the frozen fields, so they can disagree with those if set from different
     * sources.
     */
    private double balance_available;
    private double balance_total;
    /**
     * curproduct_amount is separate from curproduct_amount_join; setting one leaves the other
     * unchanged.
     */
    private double curproduct_amount;
    private double curproduct_amount_join;//活期宝加入资金
    private double invite_user_amount;//邀请好友奖励
    /**
     * withdrawable_delta_today is a plain double with no sign or range check in its setter.
     */
    private double withdrawable_delta_today;

    /**
     * The explicit no-arg constructor stays available even if another constructor is added, which
     * code that creates instances reflectively through a no-arg constructor needs.
     */
    public MyAccountBean() {

    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public double getAvailable_money() {
        return available_money;
    }

    public void setAvailable_money(double available_money) {
        this.available_money = available_money;
    }

    public double getAvailable_reward() {
        return available_reward;
    }

    public void setAvailable_reward(double available_reward) {
        this.available_reward = available_reward;
    }

    public double getFrozen_money_invest() {
        return frozen_money_invest;
    }

    public void setFrozen_money_invest(double frozen_money_invest) {
        this.frozen_money_invest = frozen_money_invest;
    }

    public double getFrozen_reward_amount() {
        return frozen_reward_amount;
    }

    public void setFrozen_reward_amount(double frozen_reward_amount) {
        this.frozen_reward_amount = frozen_reward_amount;
    }

    public double getFrozen_money_repay() {
        return frozen_money_repay;
    }

    public void setFrozen_money_repay(double frozen_money_repay) {
        this.frozen_money_repay = frozen_money_repay;
    }

    public double getFrozen_money_withdraw() {
        return frozen_money_withdraw;
    }

    public void setFrozen_money_withdraw(double frozen_money_withdraw) {
        this.frozen_money_withdraw = frozen_money_withdraw;
    }

    public double getFrozen_reward_pay() {
        return frozen_reward_pay;
    }

    public void setFrozen_reward_pay(double frozen_reward_pay) {
        this.frozen_reward_pay = frozen_reward_pay;
    }

    public double getUsed_reward() {
        return used_reward;
    }

    public void setUsed_reward(double used_reward) {
        this.used_reward = used_reward;
    }

    public double getReceivable_principal() {
        return receivable_principal;
    }

    public void setReceivable_principal(double receivable_principal) {
        this.receivable_principal = receivable_principal;
    }

    public double getReceivable_interest() {
        return receivable_interest;
    }

    public void setReceivable_interest(double receivable_interest) {
        this.receivable_interest = receivable_interest;
    }

    public double getAccumulate_recharge() {
        return accumulate_recharge;
    }

    public void setAccumulate_recharge(double accumulate_recharge) {
        this.accumulate_recharge = accumulate_recharge;
    }

    public int getAccumulate_recharge_count() {
        return accumulate_recharge_count;
    }

    public void setAccumulate_recharge_count(int accumulate_recharge_count) {
        this.accumulate_recharge_count = accumulate_recharge_count;
    }

    public double getAccumulate_principal() {
        return accumulate_principal;
    }

    public void setAccumulate_principal(double accumulate_principal) {
        this.accumulate_principal = accumulate_principal;
    }

    public double getAccumulate_money_invest() {
        return accumulate_money_invest;
    }

    public void setAccumulate_money_invest(double accumulate_money_invest) {
        this.accumulate_money_invest = accumulate_money_invest;
    }

    public double getAccumulate_auto_invest_interest() {
        return accumulate_auto_invest_interest;
    }

    public void setAccumulate_auto_invest_interest(double accumulate_auto_invest_interest) {
        this.accumulate_auto_invest_interest = accumulate_auto_invest_interest;
    }

    public double getAccumulate_auto_invest_principal() {
        return accumulate_auto_invest_principal;
    }

    public void setAccumulate_auto_invest_principal(double accumulate_auto_invest_principal) {
        this.accumulate_auto_invest_principal = accumulate_auto_invest_principal;
    }

    public int getAccumulate_auto_invest_amount() {
        return accumulate_auto_invest_amount;
    }

    public void setAccumulate_auto_invest_amount(int accumulate_auto_invest_amount) {
        this.accumulate_auto_invest_amount = accumulate_auto_invest_amount;
    }

    public double getAccumulate_interest() {
        return accumulate_interest;
    }

    public void setAccumulate_interest(double accumulate_interest) {
        this.accumulate_interest = accumulate_interest;
    }

    public int getAccumulate_invest_count() {
        return accumulate_invest_count;
    }

    public void setAccumulate_invest_count(int accumulate_invest_count) {
        this.accumulate_invest_count = accumulate_invest_count;
    }

    public int getAccumulate_auto_invest_count() {
        return accumulate_auto_invest_count;
    }

    public void setAccumulate_auto_invest_count(int accumulate_auto_invest_count) {
        this.accumulate_auto_invest_count = accumulate_auto_invest_count;
    }

    public double getAccumulate_free_withdraw() {
        return accumulate_free_withdraw;
    }

    public void setAccumulate_free_withdraw(double accumulate_free_withdraw) {
        this.accumulate_free_withdraw = accumulate_free_withdraw;
    }

    public int getAccumulate_withdraw_count() {
        return accumulate_withdraw_count;
    }

    public void setAccumulate_withdraw_count(int accumulate_withdraw_count) {
        this.accumulate_withdraw_count = accumulate_withdraw_count;
    }

    /**
     * Getters return the stored field directly with no rounding, so display formatting is the
     * caller's job.
     */
    public double getBalance_available() {
        return balance_available;
    }

    public void setBalance_available(double balance_available) {
        this.balance_available = balance_available;
    }

    public double getBalance_total() {
        return balance_total;
    }

    public void setBalance_total(double balance_total) {
        this.balance_total = balance_total;
    }

    public double getCurproduct_amount() {
        return curproduct_amount;
    }

    public void setCurproduct_amount(double curproduct_amount) {
        this.curproduct_amount = curproduct_amount;
    }

    public double getCurproduct_amount_join() {
        return curproduct_amount_join;
    }

    public void setCurproduct_amount_join(double curproduct_amount_join) {
        this.curproduct_amount_join = curproduct_amount_join;
    }

    public double getInvite_user_amount() {
        return invite_user_amount;
    }

    public void setInvite_user_amount(double invite_user_amount) {
        this.invite_user_amount = invite_user_amount;
    }

    /**
     * Returns the stored value; no method here updates it, so it changes only through its setter.
     */
    public double getWithdrawable_delta_today() {
        return withdrawable_delta_today;
    }

    public void setWithdrawable_delta_today(double withdrawable_delta_today) {
        this.withdrawable_delta_today = withdrawable_delta_today;
    }
}
