/*
 * Adds one success flag to the base response, and it stays false until set.
 */
package com.lanvevo.bean;

/**
 * /wechat/share/callback
 */
public class ShareCallBack extends BaseResponseBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
