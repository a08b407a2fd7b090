/*
 * Serializable wrapper around one string, used as a row inside LoanSummaryItemBean.
 */
package com.lanvevo.bean;

import java.io.Serializable;

/**
 * 项目简介的一行
 */
public class LoanSummaryValueBean implements Serializable {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
