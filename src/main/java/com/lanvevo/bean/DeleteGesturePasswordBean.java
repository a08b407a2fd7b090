/*
 * Adds a lone success flag to the shared response fields; it reads false until set.
 */
package com.lanvevo.bean;

/**
 * 删除手势密码 /user/delete-gesture-password
 */
public class DeleteGesturePasswordBean extends BaseResponseBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
