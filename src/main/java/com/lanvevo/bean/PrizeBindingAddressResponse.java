/*
 * Adds one success flag to the base response, and it reads false until something sets it.
 */
package com.lanvevo.bean;

/**
 * /account/setting/prize/binding
 */
public class PrizeBindingAddressResponse extends BaseResponseBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
