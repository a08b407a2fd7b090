/*
 * Serializable record of one bank card: a numeric id, the full and masked card number, the bank
 * name, per-order and per-day amount limits, and two boolean flags. It does not extend
 * BaseResponseBean, so it has no error field.
 */
package com.lanvevo.bean;

import java.io.Serializable;

public class BankCardBean implements Serializable {


    /**
     * id : 18
     * bankname : 招商银行
     * amount_limit_for_each_order : 50000.0
     * amount_limit_for_each_day : 50000.0
     * is_quick_payment_card : false
     * has_check_phone : false
     */
    private long id;
    private String cardno;
    private String bankname;
    /**
     * The limits are boxed Doubles and may be null; unboxing a null into a double, for example in
     * a comparison, throws NullPointerException.
     */
    private Double amount_limit_for_each_order;
    private Double amount_limit_for_each_day;
    private boolean is_quick_payment_card;
    private boolean has_check_phone;
    /**
     * Held beside cardno; nothing in this class derives one number from the other, so each must be
     * set on its own.
     */
    private String mask_cardno;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCardno() {
        return cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public Double getAmount_limit_for_each_order() {
        return amount_limit_for_each_order;
    }

    public void setAmount_limit_for_each_order(Double amount_limit_for_each_order) {
        this.amount_limit_for_each_order = amount_limit_for_each_order;
    }

    public Double getAmount_limit_for_each_day() {
        return amount_limit_for_each_day;
    }

    public void setAmount_limit_for_each_day(Double amount_limit_for_each_day) {
        this.amount_limit_for_each_day = amount_limit_for_each_day;
    }

    /**
     * The getter for is_quick_payment_card reuses the field name as it stands, while its setter is
     * setIs_quick_payment_card, so the two do not share one property prefix.
     */
    public boolean is_quick_payment_card() {
        return is_quick_payment_card;
    }

    public void setIs_quick_payment_card(boolean is_quick_payment_card) {
        this.is_quick_payment_card = is_quick_payment_card;
    }

    public boolean isHas_check_phone() {
        return has_check_phone;
    }

    public void setHas_check_phone(boolean has_check_phone) {
        this.has_check_phone = has_check_phone;
    }

    public String getMask_cardno() {
        return mask_cardno;
    }

    public void setMask_cardno(String mask_cardno) {
        this.mask_cardno = mask_cardno;
    }
}
