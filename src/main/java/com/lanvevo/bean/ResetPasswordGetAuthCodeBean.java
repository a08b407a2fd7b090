/*
 * Carries two strings, mask_idcard_name and token, on top of the base response fields. Both stay
 * null until they are set, and neither is checked or formatted here.
 */
package com.lanvevo.bean;

public class ResetPasswordGetAuthCodeBean extends BaseResponseBean {
    private String mask_idcard_name;
    private String token;

    public String getMask_idcard_name() {
        return mask_idcard_name;
    }

    public void setMask_idcard_name(String mask_idcard_name) {
        this.mask_idcard_name = mask_idcard_name;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
