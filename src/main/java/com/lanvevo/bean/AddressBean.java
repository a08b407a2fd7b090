/*
 * Data holder for one postal address with plain getters and setters; it is Serializable so it can
 * be put in an Intent or Bundle, and the address adapters read name, mobile_phone, address and the
 * two flags to fill a row.
 */
package com.lanvevo.bean;

import java.io.Serializable;

/**
 * 收货地址
 */
public class AddressBean implements Serializable {
    private long id;
    private String name;
    private String sex;
    private String mobile_phone;
    private String address;
    /**
     * RewardAddressAdapter shows its label on rows where this is true.
     */
    private boolean is_default;
    /**
     * Drives the label in RewardAddressSelectAdapter; nothing here keeps it exclusive, so more
     * than one address can be flagged at once.
     */
    private boolean isSelected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean is_default() {
        return is_default;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
