/*
 * Reports the exchange outcome as one success flag that is false unless set.
 */
package com.lanvevo.bean;

/**
 * 兑换码 /exchange-code
 */
public class ExchangeCodeBean extends BaseResponseBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
