/*
 * Reports a single success flag on top of the shared response fields, false unless set.
 */
package com.lanvevo.bean;

/**
 * /account/setting/prize/new_binding
 */
public class BindingNewAddressResponse extends BaseResponseBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
