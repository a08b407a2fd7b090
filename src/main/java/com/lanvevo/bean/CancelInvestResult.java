/*
 * Its flag is read through getSuccess rather than isSuccess, and is false unless set.
 */
package com.lanvevo.bean;

/**
 * 取消投资 /invest/cancel
 */
public class CancelInvestResult extends BaseResponseBean {
    private boolean success;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
