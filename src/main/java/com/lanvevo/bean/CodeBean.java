/*
 * Adds a single code string to the shared response fields, null until set.
 */
package com.lanvevo.bean;

/**
 * 注册前的验证码 /register-get-phone-code-auth-code
 */
public class CodeBean extends BaseResponseBean {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
