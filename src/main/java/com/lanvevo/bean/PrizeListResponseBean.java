/*
 * Holds a list of prizes and one address for a Serializable response. Both are references that
 * stay null until set, and getPrizes returns the very list that was set.
 */
package com.lanvevo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PrizeListResponseBean extends BaseResponseBean implements Serializable{
    private ArrayList<PrizeBean> prizes;

    public ArrayList<PrizeBean> getPrizes() {
        return prizes;
    }

    public void setPrizes(ArrayList<PrizeBean> prizes) {
        this.prizes = prizes;
    }

    private AddressBean address;

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }
}
