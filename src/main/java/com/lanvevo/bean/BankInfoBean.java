/*
 * Adds the bank name and an icon URL to the shared response fields; both stay null until set.
 */
package com.lanvevo.bean;

/**
 * 卡号对应的银行名称及图标 /bankinfo
 */
public class BankInfoBean extends BaseResponseBean {
    private String bank_name;
    private String icon_url;

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }
}
