/*
 * Keeps the token from the code request so it can be sent with the later register call.
 */
package com.lanvevo.bean;

/**
 * 注册短信验证码 /register-send-phone-code; token goes with /register
 */
public class AuthCodeResponseBean extends BaseResponseBean {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
