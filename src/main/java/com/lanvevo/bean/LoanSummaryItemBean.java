/*
 * Serializable summary block with a title, an image string and a list of one-value rows; the list
 * is returned by reference and is null when never set, so callers should check before iterating.
 */
package com.lanvevo.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 项目简介
 */
public class LoanSummaryItemBean implements Serializable {
    private String title;
    private String image;
    private ArrayList<LoanSummaryValueBean> data;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public ArrayList<LoanSummaryValueBean> getData() {
        return data;
    }

    public void setData(ArrayList<LoanSummaryValueBean> data) {
        this.data = data;
    }
}
