/*
 * Adds one success flag for the address save call, and it stays false until the response sets it.
 */
package com.lanvevo.bean;

/**
 * /account/setting/address/save
 */
public class SaveAddressResponse extends BaseResponseBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
