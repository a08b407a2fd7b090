/*
 * Per-bank limit entry: bank id, bank number and name, recharge and daily limits as display text,
 * and a selection flag. Unlike the other card beans it neither implements Serializable nor extends
 * BaseResponseBean.
 */
package com.lanvevo.bean;

public class BankCardLimitBean {


    /**
     * id : 1
     * bankno : 102
     * bankname : 工商银行
     * app_recharge_limit : 5万/笔
     * app_daily_limit : 100万/天
     * app_recharge_limit_with_format : <font face="verdana">1 </font><font face="simhei">万</font>/<font face="verdana">5</font><font face="simhei">万</font>/<font face="verdana">100</font><font face="simhei">万/天</font>
     * app_daily_limit_with_format : <font face="verdana">1 </font><font face="simhei">万</font>/<font face="verdana">5</font><font face="simhei">万</font>/<font face="verdana">100</font><font face="simhei">万/天</font>
     */
    private long id;
    private String bankno;
    private String bankname;
    /**
     * The limits are strings like those in the sample, not numbers, so they cannot be compared or
     * summed without parsing.
     */
    private String app_recharge_limit;
    private String app_daily_limit;
    /**
     * The _with_format variants hold HTML font tags around each figure, as the sample shows; shown
     * in a plain-text view those tags appear literally instead of styling the text.
     */
    private String app_recharge_limit_with_format;
    private String app_daily_limit_with_format;
    /**
     * isSelected is not among the sample keys; it defaults to false and is read through
     * isSelected() and written through setIsSelected().
     */
    private boolean isSelected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBankno() {
        return bankno;
    }

    public void setBankno(String bankno) {
        this.bankno = bankno;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getApp_recharge_limit() {
        return app_recharge_limit;
    }

    public void setApp_recharge_limit(String app_recharge_limit) {
        this.app_recharge_limit = app_recharge_limit;
    }

    public String getApp_daily_limit() {
        return app_daily_limit;
    }

    public void setApp_daily_limit(String app_daily_limit) {
        this.app_daily_limit = app_daily_limit;
    }

    public String getApp_recharge_limit_with_format() {
        return app_recharge_limit_with_format;
    }

    public void setApp_recharge_limit_with_format(String app_recharge_limit_with_format) {
        this.app_recharge_limit_with_format = app_recharge_limit_with_format;
    }

    public String getApp_daily_limit_with_format() {
        return app_daily_limit_with_format;
    }

    public void setApp_daily_limit_with_format(String app_daily_limit_with_format) {
        this.app_daily_limit_with_format = app_daily_limit_with_format;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
