/*
 * Wraps one WithdrawStatusBean record on top of the base response fields; getRecord returns null
 * until setRecord is called.
 */
package com.lanvevo.bean;

import java.io.Serializable;

/**
 * 提现记录
 */
public class WithdrawStatusResultBean extends BaseResponseBean implements Serializable {

    private WithdrawStatusBean record;

    public WithdrawStatusBean getRecord() {
        return record;
    }

    public void setRecord(WithdrawStatusBean record) {
        this.record = record;
    }

}
