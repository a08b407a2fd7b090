/*
 * Reports logout through one success flag on the shared response fields, false unless set.
 */
package com.lanvevo.bean;

/**
 * 退出登录 /logout
 */
public class LogoutResultBean extends BaseResponseBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
