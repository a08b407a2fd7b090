package com.lanvevo.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Groups two lists for a loan's detail, LoanDetailTypeBean entries and LoanDetailPicBean pictures,
 * each null until its setter runs.
 */
public class LoanDetailResultBean implements Serializable{

    /**
     * 债券详情中的债券介绍
     */
    private ArrayList<LoanDetailTypeBean> loan_detail_json;

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this bean's
     * contents.
     */
    public ArrayList<LoanDetailTypeBean> getLoan_detail_json() {
        return loan_detail_json;
    }

    public void setLoan_detail_json(ArrayList<LoanDetailTypeBean> loan_detail_json) {
        this.loan_detail_json = loan_detail_json;
    }

    /**
     * 债券详情中的图片
     */
    private ArrayList<LoanDetailPicBean> loan_pics_json;

    public ArrayList<LoanDetailPicBean> getLoan_pics_json() {
        return loan_pics_json;
    }

    public void setLoan_pics_json(ArrayList<LoanDetailPicBean> loan_pics_json) {
        this.loan_pics_json = loan_pics_json;
    }
}
