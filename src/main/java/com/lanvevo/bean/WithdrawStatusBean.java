/*
 * Holds one withdrawal record: id, amount, fee, a status string, creation and finish times as
 * strings, the bank name and a masked card number. The class is Serializable with no declared
 * serialVersionUID.
 */
package com.lanvevo.bean;

import java.io.Serializable;

/**
 * 提现记录
 */
public class WithdrawStatusBean implements Serializable {
    private long id;
    private double amount;
    /**
     * The fee is a separate double, and nothing in this class adds it to amount or subtracts it
     * from amount.
     */
    private double fee;
    private String status;
    private String create_time;
    /**
     * Plain string that is null when never set. Nothing here checks it against create_time.
     */
    private String finish_time;
    private String bankname;
    /**
     * Stored exactly as given, and this class does no masking of its own.
     */
    private String mask_cardno;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getMask_cardno() {
        return mask_cardno;
    }

    public void setMask_cardno(String mask_cardno) {
        this.mask_cardno = mask_cardno;
    }
}
