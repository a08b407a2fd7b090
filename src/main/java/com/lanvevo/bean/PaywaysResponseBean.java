/*
 * Bundles the data for a payment-method response: the list of PaywayBean entries, the card base
 * info, the user and the account. It implements Serializable, and Java serialization of an
 * instance succeeds only if the object in every non-null field is serializable too; PaywayBean
 * meets that rule.
 */
package com.lanvevo.bean;

import com.lanvevo.domain.User;

import java.io.Serializable;
import java.util.ArrayList;

public class PaywaysResponseBean extends BaseResponseBean implements Serializable{
    /**
     * Typed as ArrayList rather than List, so the setter accepts only ArrayList instances, and the
     * getter returns that same list.
     */
    private ArrayList<PaywayBean> payways;

    public ArrayList<PaywayBean> getPayways() {
        return payways;
    }

    public void setPayways(ArrayList<PaywayBean> payways) {
        this.payways = payways;
    }

    private BankCardInfoBean cardBaseInfo;

    public BankCardInfoBean getCardBaseInfo() {
        return cardBaseInfo;
    }

    public void setCardBaseInfo(BankCardInfoBean cardBaseInfo) {
        this.cardBaseInfo = cardBaseInfo;
    }

    private User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    private MyAccountBean account;

    public MyAccountBean getAccount() {
        return account;
    }

    public void setAccount(MyAccountBean account) {
        this.account = account;
    }
}
