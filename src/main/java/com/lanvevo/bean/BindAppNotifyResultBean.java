/*
 * One success flag on the shared response fields, reused by the three notification calls; it is
 * false unless set.
 */
package com.lanvevo.bean;

/**
 * /user/bind-app-notify, /user/loan-notify/add, /user/loan-notify/remove
 */
public class BindAppNotifyResultBean extends BaseResponseBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
