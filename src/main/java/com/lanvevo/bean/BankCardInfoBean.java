/*
 * Serializable card summary with an int id, the full and masked number, the full and abbreviated
 * bank name, and a phone-check flag; it carries no error field.
 */
package com.lanvevo.bean;

import java.io.Serializable;

public class BankCardInfoBean implements Serializable {

    /**
     * id : 18
     * bank_name : 招商银行
     * bankname_abbr : 招商银行
     * has_check_phone : false
     */
    private int id;
    private String mask_cardno;
    private String card_no;
    private String bank_name;
    private String bankname_abbr;
    /**
     * has_check_phone is primitive, so an unset value reads false.
     */
    private boolean has_check_phone;

    /**
     * The id here is an int, while BankCardBean stores its card id as a long; casting a long id
     * above the int range into this field changes its value.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getMask_cardno() {
        return mask_cardno;
    }

    public void setMask_cardno(String mask_cardno) {
        this.mask_cardno = mask_cardno;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBankname_abbr() {
        return bankname_abbr;
    }

    public void setBankname_abbr(String bankname_abbr) {
        this.bankname_abbr = bankname_abbr;
    }

    public boolean isHas_check_phone() {
        return has_check_phone;
    }

    public void setHas_check_phone(boolean has_check_phone) {
        this.has_check_phone = has_check_phone;
    }
}
