/*
 * Adds the address list to the shared fields of BaseResponseBean; the list is returned as stored,
 * with no copy or null check.
 */
package com.lanvevo.bean;

import java.util.ArrayList;

/**
 * 收货地址列表 /account/setting/address/list
 */
public class AddressListResponse extends BaseResponseBean {
    private ArrayList<AddressBean> addresses;

    public ArrayList<AddressBean> getAddresses() {
        return addresses;
    }

    public void setAddresses(ArrayList<AddressBean> addresses) {
        this.addresses = addresses;
    }
}
