/*
 * Adds a success flag and a masked user name to the base response. Success stays false and the
 * name stays null until set.
 */
package com.lanvevo.bean;

/**
 * 校验验证码 /account/verify-pwd-auth-code
 */
public class VerifyAuthCodeResponse extends BaseResponseBean {
    private boolean success;
    private String mask_user_name;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMask_user_name() {
        return mask_user_name;
    }

    public void setMask_user_name(String mask_user_name) {
        this.mask_user_name = mask_user_name;
    }
}
