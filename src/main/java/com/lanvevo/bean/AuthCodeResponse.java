/*
 * A single success flag serves both calls; when never set it stays false.
 */
package com.lanvevo.bean;

/**
 * 修改密码验证码 /account/change-pwd-auth-code, 修改密码 /account/change-password
 */
public class AuthCodeResponse extends BaseResponseBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
