/*
 * Carries one success flag, false unless set, beside the shared response fields.
 */
package com.lanvevo.bean;

/**
 * /account/setting/address/del
 */
public class DelAddressResponse extends BaseResponseBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
