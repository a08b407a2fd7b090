/*
 * Response holding one MyAccountBean beside the inherited error field; account stays null until
 * set.
 */
package com.lanvevo.bean;

import java.io.Serializable;

public class AccountResponseBean extends BaseResponseBean implements Serializable{
    private MyAccountBean account;

    public MyAccountBean getAccount() {
        return account;
    }

    public void setAccount(MyAccountBean account) {
        this.account = account;
    }
}
