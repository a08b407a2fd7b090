/*
 * Carries the values that describe one investment and its payment, as private fields behind
 * getters and setters that only store and return them. Fields declared as wrapper types (Long,
 * Double) can be null to mean "not set", while the primitive ones always hold a value and default
 * to 0 or false, so callers must handle both styles. No field is derived from another: the amount,
 * fee, reward, payment and paid values are independent, and the done and cancelled flags are not
 * kept in step with their times. Serialization works because every field is a primitive, a String
 * or a boxed number.
 */
package com.lanvevo.bean;

import java.io.Serializable;

public class InvestSuccessResultBean implements Serializable{
    /**
     * id is a nullable Long, unlike loan_id, user_id and invest_id, which are primitive longs that
     * read 0 when unset; assigning a null getId() result to a long throws NullPointerException.
     */
    private Long id;
    private String create_time;
    private long loan_id;
    private long user_id;
    /**
     * The done and cancelled flags and their time Strings are set separately, so a bean can hold
     * done true with a null done_time, or both flags true; nothing here rules that out.
     */
    private boolean done;
    private String done_time;
    private String cancelled_time;
    private boolean cancelled;
    private boolean invest_done;
    private long invest_id;

    /**
     * Held as a raw String; this class never parses it, so any structure inside is left to the
     * code that reads it.
     */
    private String reward_ids_json;
    /**
     * credit_id and recharge_id are nullable Longs, so null and 0 are distinct states that a
     * caller can test.
     */
    private Long credit_id;
    /**
     * fee is not subtracted from amount and reward is not added to payment here, and double
     * rounding (0.1 + 0.2 = 0.30000000000000004) applies to any sum a caller builds from these
     * values.
     */
    private double amount;
    private double fee;
    private String payment;

    private double amount_reward;
    private double amount_payment;
    private Long recharge_id;
    /**
     * A nullable Long; unboxing it into a long while it is unset throws NullPointerException, so
     * check for null first.
     */
    private Long invest_time_remain_for_pay;
    /**
     * Read with isok() and written with setIsok; it defaults to false.
     */
    private boolean isok;

    /**
     * interest and interest1 are two independent doubles, each with its own accessors, and both
     * read 0.0 until set.
     */
    private double interest;
    private double interest1;
    private double amount_paid;
    private double last_invest_over_reward;
    /**
     * Time and date values are stored as Strings with no parsing, so their format is whatever was
     * set.
     */
    private String payment_due_time;
    private String loan_title;

    private String loan_date_of_value;
    private String payment_type;
    private String type;

    private String user_nickname;
    private String user_maskname;
    /**
     * The three annualized rates are nullable Doubles, so any of them may be absent while the
     * others are set, and arithmetic on a null one throws NullPointerException on unboxing.
     */
    private Double annualized_rate;
    private Double annualized_rate0;
    private Double annualized_rate1;
    private String mask_loan_title;

    /**
     * A nullable Double, unlike the primitive amount fields above, so 0.0 and "not supplied" stay
     * distinguishable.
     */
    private Double loan_uninvest_amount;

    /**
     * payment_mode, payment_type and payment are three separate Strings, and nothing here maps one
     * to another.
     */
    private String payment_mode;



    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public Long getCredit_id() {
        return credit_id;
    }

    public void setCredit_id(Long credit_id) {
        this.credit_id = credit_id;
    }

    public String getDone_time() {
        return done_time;
    }

    public void setDone_time(String done_time) {
        this.done_time = done_time;
    }

    public boolean isInvest_done() {
        return invest_done;
    }

    public void setInvest_done(boolean invest_done) {
        this.invest_done = invest_done;
    }

    public long getInvest_id() {
        return invest_id;
    }

    public void setInvest_id(long invest_id) {
        this.invest_id = invest_id;
    }

    public String getReward_ids_json() {
        return reward_ids_json;
    }

    public void setReward_ids_json(String reward_ids_json) {
        this.reward_ids_json = reward_ids_json;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public double getAmount_payment() {
        return amount_payment;
    }

    public void setAmount_payment(double amount_payment) {
        this.amount_payment = amount_payment;
    }

    public boolean isok() {
        return isok;
    }

    public void setIsok(boolean isok) {
        this.isok = isok;
    }

    public double getAmount_reward() {
        return amount_reward;
    }

    public void setAmount_reward(double amount_reward) {
        this.amount_reward = amount_reward;
    }

    public Long getRecharge_id() {
        return recharge_id;
    }

    public void setRecharge_id(Long recharge_id) {
        this.recharge_id = recharge_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public long getLoan_id() {
        return loan_id;
    }

    public void setLoan_id(long loan_id) {
        this.loan_id = loan_id;
    }

    public String getCancelled_time() {
        return cancelled_time;
    }

    public void setCancelled_time(String cancelled_time) {
        this.cancelled_time = cancelled_time;
    }

    public String getPayment_due_time() {
        return payment_due_time;
    }

    public void setPayment_due_time(String payment_due_time) {
        this.payment_due_time = payment_due_time;
    }

    public String getLoan_title() {
        return loan_title;
    }

    public void setLoan_title(String loan_title) {
        this.loan_title = loan_title;
    }

    public double getAmount_paid() {
        return amount_paid;
    }

    public void setAmount_paid(double amount_paid) {
        this.amount_paid = amount_paid;
    }

    public double getLast_invest_over_reward() {
        return last_invest_over_reward;
    }

    public void setLast_invest_over_reward(double last_invest_over_reward) {
        this.last_invest_over_reward = last_invest_over_reward;
    }

    public double getInterest() {
        return interest;
    }

    public void setInterest(double interest) {
        this.interest = interest;
    }

    public Long getInvest_time_remain_for_pay() {
        return invest_time_remain_for_pay;
    }

    public void setInvest_time_remain_for_pay(Long invest_time_remain_for_pay) {
        this.invest_time_remain_for_pay = invest_time_remain_for_pay;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLoan_date_of_value() {
        return loan_date_of_value;
    }

    public void setLoan_date_of_value(String loan_date_of_value) {
        this.loan_date_of_value = loan_date_of_value;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_maskname() {
        return user_maskname;
    }

    public void setUser_maskname(String user_maskname) {
        this.user_maskname = user_maskname;
    }

    public Double getAnnualized_rate() {
        return annualized_rate;
    }

    public void setAnnualized_rate(Double annualized_rate) {
        this.annualized_rate = annualized_rate;
    }

    public Double getAnnualized_rate0() {
        return annualized_rate0;
    }

    public void setAnnualized_rate0(Double annualized_rate0) {
        this.annualized_rate0 = annualized_rate0;
    }

    public Double getAnnualized_rate1() {
        return annualized_rate1;
    }

    public void setAnnualized_rate1(Double annualized_rate1) {
        this.annualized_rate1 = annualized_rate1;
    }

    public String getMask_loan_title() {
        return mask_loan_title;
    }

    public void setMask_loan_title(String mask_loan_title) {
        this.mask_loan_title = mask_loan_title;
    }

    public Double getLoan_uninvest_amount() {
        return loan_uninvest_amount;
    }

    public void setLoan_uninvest_amount(Double loan_uninvest_amount) {
        this.loan_uninvest_amount = loan_uninvest_amount;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    public double getInterest1() {
        return interest1;
    }

    public void setInterest1(double interest1) {
        this.interest1 = interest1;
    }
}
