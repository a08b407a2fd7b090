/*
 * Holds the three parts of a bank card response, namely the card, the user and the account. Each
 * part is stored by its setter and returned unchanged, and any part that was never set stays null.
 */
package com.lanvevo.bean;

import com.lanvevo.domain.User;

/**
 * 银行卡详细信息 /trusteeship/deduct/user-card
 */
public class MyBankCardResultBean extends BaseResponseBean {
    private BankCardBean card;
    private User user;
    private MyAccountBean account;

    public BankCardBean getCard() {
        return card;
    }

    public void setCard(BankCardBean card) {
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
}
