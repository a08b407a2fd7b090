/*
 * Response that bundles a bank card, a User and a MyAccountBean with two experience flags, on top
 * of the inherited error field.
 */
package com.lanvevo.bean;

import com.lanvevo.domain.User;

import java.io.Serializable;

public class AccountSummaryResponseBean extends BaseResponseBean implements Serializable {

    /**
     * Primitive booleans default to false, so a response that never sets these flags reads as
     * false rather than null.
     */
    private boolean experience_invest_entry;
    private boolean experience_have_invested;

    /**
     * Object fields stay null until set, so callers must check card, user and account before using
     * them.
     */
    private BankCardInfoBean card;
    private User user;
    private MyAccountBean account;

    public BankCardInfoBean getCard() {
        return card;
    }

    public void setCard(BankCardInfoBean card) {
        this.card = card;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public MyAccountBean getAccount() {
        return account;
    }

    public void setAccount(MyAccountBean account) {
        this.account = account;
    }

    public boolean isExperience_invest_entry() {
        return experience_invest_entry;
    }

    public void setExperience_invest_entry(boolean experience_invest_entry) {
        this.experience_invest_entry = experience_invest_entry;
    }

    public boolean isExperience_have_invested() {
        return experience_have_invested;
    }

    public void setExperience_have_invested(boolean experience_have_invested) {
        this.experience_have_invested = experience_have_invested;
    }
}
