/*
 * Serializable section with a title and a list of LoanDetailContentBean groups, giving a
 * three-level tree of section, group and key/value row.
 */
package com.lanvevo.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 债券详情中的一类介绍
 */
public class LoanDetailTypeBean implements Serializable {
    private String title;
    private ArrayList<LoanDetailContentBean> data;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<LoanDetailContentBean> getData() {
        return data;
    }

    public void setData(ArrayList<LoanDetailContentBean> data) {
        this.data = data;
    }
}
