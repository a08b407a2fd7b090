/*
 * Response holding a list of LoansBean entries, a list of BannerBean entries and two single
 * LoansBean slots, newuser_loan and privilege_loan, beside the inherited error field.
 */
package com.lanvevo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeDataBean extends BaseResponseBean implements Serializable {
    /**
     * The lists and loan slots all default to null, so each list must be null-checked before
     * iterating and each slot before use.
     */
    private ArrayList<LoansBean> loans;
    private ArrayList<BannerBean> banners;
    private LoansBean newuser_loan;
    private LoansBean privilege_loan;

    public ArrayList<LoansBean> getLoans() {
        return loans;
    }

    public void setLoans(ArrayList<LoansBean> loans) {
        this.loans = loans;
    }

    public ArrayList<BannerBean> getBanners() {
        return banners;
    }

    public void setBanners(ArrayList<BannerBean> banners) {
        this.banners = banners;
    }

    public LoansBean getNewuser_loan() {
        return newuser_loan;
    }

    public void setNewuser_loan(LoansBean newuser_loan) {
        this.newuser_loan = newuser_loan;
    }

    public LoansBean getPrivilege_loan() {
        return privilege_loan;
    }

    public void setPrivilege_loan(LoansBean privilege_loan) {
        this.privilege_loan = privilege_loan;
    }
}
