/*
 * Adds one list of LoanSummaryItemBean to what BaseResponseBean provides; the list is null until
 * set, and the getter returns the stored reference rather than a copy.
 */
package com.lanvevo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class LoanSummaryResultBean extends BaseResponseBean implements Serializable{

   private ArrayList<LoanSummaryItemBean> loan_summary_json;

    public ArrayList<LoanSummaryItemBean> getLoan_summary_json() {
        return loan_summary_json;
    }

    public void setLoan_summary_json(ArrayList<LoanSummaryItemBean> loan_summary_json) {
        this.loan_summary_json = loan_summary_json;
    }
}
