/*
 * Holds one reward entry with its amount, percentage limit, category text, date range and status,
 * plus a selection flag kept beside that data. Dates and status are plain strings, and the class
 * is Serializable with no declared serialVersionUID.
 */
package com.lanvevo.bean;

import java.io.Serializable;

/**
 * 抵现券
 */
public class RewardBean implements Serializable {
    private long id;
    private double amount;
    /**
     * This is a boxed Double, unlike amount, so a missing limit stays null instead of 0.0.
     * Unboxing it without a null check throws NullPointerException.
     */
    private Double percentage_limit;
    private String category_desc;
    private String begin_date;
    private String end_date;
    private String status;
    /**
     * The getter is isSelected but the setter is setIsSelected. JavaBeans introspection therefore
     * sees a read-only property named selected and a separate write-only property named
     * isSelected.
     */
    private boolean isSelected;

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

    public Double getPercentage_limit() {
        return percentage_limit;
    }

    public void setPercentage_limit(Double percentage_limit) {
        this.percentage_limit = percentage_limit;
    }

    public String getCategory_desc() {
        return category_desc;
    }

    public void setCategory_desc(String category_desc) {
        this.category_desc = category_desc;
    }

    public String getBegin_date() {
        return begin_date;
    }

    public void setBegin_date(String begin_date) {
        this.begin_date = begin_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
