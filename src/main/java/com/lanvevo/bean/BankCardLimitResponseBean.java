/*
 * Response wrapping the list of BankCardLimitBean entries beside the inherited error field; the
 * list stays null until set, which is different from an empty list.
 */
package com.lanvevo.bean;

import java.util.ArrayList;

public class BankCardLimitResponseBean extends BaseResponseBean{

    private ArrayList<BankCardLimitBean> bankIntroduceList;

    public ArrayList<BankCardLimitBean> getBankIntroduceList() {
        return bankIntroduceList;
    }

    public void setBankIntroduceList(ArrayList<BankCardLimitBean> bankIntroduceList) {
        this.bankIntroduceList = bankIntroduceList;
    }

}
