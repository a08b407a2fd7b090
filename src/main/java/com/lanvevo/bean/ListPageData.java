/*
 * Adds a list of LoansBean and two boolean flags to what BaseResponseBean provides, each stored
 * and returned unchanged.
 */
package com.lanvevo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ListPageData extends BaseResponseBean implements Serializable{
    /**
     * Null until setData runs; the getter returns the same ArrayList reference, so changes a
     * caller makes show up in the bean.
     */
    private ArrayList<LoansBean> data;

    public ArrayList<LoansBean> getData() {
        return data;
    }

    public void setData(ArrayList<LoansBean> data) {
        this.data = data;
    }

    /**
     * avail and has_add_tag read false until set.
     */
    private boolean avail;

    public boolean isAvail() {
        return avail;
    }

    public void setAvail(boolean avail) {
        this.avail = avail;
    }

    private boolean has_add_tag;
    public boolean isHas_add_tag() {
        return has_add_tag;
    }

    public void setHas_add_tag(boolean has_add_tag) {
        this.has_add_tag = has_add_tag;
    }



}
