/*
 * Adds one LoanDetailResultBean, under the name loan_detail, to what BaseResponseBean provides; it
 * stays null until setLoan_detail is called.
 */
package com.lanvevo.bean;

import java.io.Serializable;

public class LoanDetailResponseBean extends BaseResponseBean implements Serializable{
    private LoanDetailResultBean loan_detail;

    public LoanDetailResultBean getLoan_detail() {
        return loan_detail;
    }

    public void setLoan_detail(LoanDetailResultBean loan_detail) {
        this.loan_detail = loan_detail;
    }
}
