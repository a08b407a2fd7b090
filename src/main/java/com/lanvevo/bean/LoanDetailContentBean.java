/*
 * Serializable group of key/value rows tagged with a type string; the type is kept as given, and
 * skipping rating or html groups happens in the code that shows them, not here.
 */
package com.lanvevo.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一类介绍的内容, type "rating" or "html" are not shown as rows
 */
public class LoanDetailContentBean implements Serializable {
    private String type;
    private ArrayList<LoanDetailItemBean> kv;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ArrayList<LoanDetailItemBean> getKv() {
        return kv;
    }

    public void setKv(ArrayList<LoanDetailItemBean> kv) {
        this.kv = kv;
    }
}
