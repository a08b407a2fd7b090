/*
 * Carries three values about one investment: payment mode, loan type and invest id. The
 * constructor needs all three together, because declaring it removes Java's default no-argument
 * constructor. The setters can still change each value afterwards, and the class is Serializable.
 */
package com.lanvevo.bean;

import java.io.Serializable;

public class NewsInvestEvent implements Serializable{

    private  String payment_mode;
    private String loan_type;
    private long invest_id;

    public NewsInvestEvent(String payment_mode, String loan_type, long invest_id) {
        this.payment_mode = payment_mode;
        this.loan_type = loan_type;
        this.invest_id = invest_id;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    public String getLoan_type() {
        return loan_type;
    }

    public void setLoan_type(String loan_type) {
        this.loan_type = loan_type;
    }

    public long getInvest_id() {
        return invest_id;
    }

    public void setInvest_id(long invest_id) {
        this.invest_id = invest_id;
    }
}
