/*
 * Adds one success flag for the set-default-address call, and it stays false until the response
 * sets it.
 */
package com.lanvevo.bean;

/**
 * /account/setting/address/setdefault
 */
public class SetDefaultAddressResponse extends BaseResponseBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
