/*
 * Describes one payment method: its name and abbreviation, closed and stopped states, whether a
 * card is bound and supported, the card number and bank, and its single, daily and monthly limits.
 * Each getter and setter touches only its own field, so no status is derived here, and all four
 * boolean flags default to false.
 */
package com.lanvevo.bean;

import java.io.Serializable;

public class PaywayBean implements Serializable{
    private String name;// 支付方式名称

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    private String abbr;

    public String getAbbr() {
        return abbr;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }


    /**
     * Closed and stopped are two flags with no rule tying them together, so a method can be
     * stopped without being closed.
     */
    private boolean is_closed;// 是否关闭此支付方式
    private boolean is_stopped;// 是否停用此支付方式
    public boolean isIs_closed() {
        return is_closed;
    }

    public void setIs_closed(boolean is_closed) {
        this.is_closed = is_closed;
    }

    public boolean isIs_stopped() {
        return is_stopped;
    }

    public void setIs_stopped(boolean is_stopped) {
        this.is_stopped = is_stopped;
    }

    private boolean is_card_bind;
    public boolean isIs_card_bind() {
        return is_card_bind;
    }

    public void setIs_card_bind(boolean is_card_bind) {
        this.is_card_bind = is_card_bind;
    }

    private boolean is_card_support;// 银行卡是否支持

    public boolean isIs_card_support() {
        return is_card_support;
    }

    public void setIs_card_support(boolean is_card_support) {
        this.is_card_support = is_card_support;
    }

    /**
     * Stored and returned exactly as given; this class does no formatting of it.
     */
    private String card_no;
    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    /**
     * The limits are ints, so they hold whole numbers only, default to 0 when unset and are not
     * checked against each other; a daily_limit of 500 with a single_limit of 1000 is stored as
     * given.
     */
    private int single_limit;// 单笔限额
    private int daily_limit;
    private int monthly_limit;

    public int getSingle_limit() {
        return single_limit;
    }

    public void setSingle_limit(int single_limit) {
        this.single_limit = single_limit;
    }

    public int getDaily_limit() {
        return daily_limit;
    }

    public void setDaily_limit(int daily_limit) {
        this.daily_limit = daily_limit;
    }

    public int getMonthly_limit() {
        return monthly_limit;
    }

    public void setMonthly_limit(int monthly_limit) {
        this.monthly_limit = monthly_limit;
    }


    private String bank_name;
    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }
}
