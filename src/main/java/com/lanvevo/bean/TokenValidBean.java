/*
 * Carries one flag, token_valid, on top of the base response fields; it reads false when never
 * set, so a missing value looks like an invalid token.
 */
package com.lanvevo.bean;

public class TokenValidBean extends BaseResponseBean {
    private boolean token_valid;

    public boolean isToken_valid() {
        return token_valid;
    }

    public void setToken_valid(boolean token_valid) {
        this.token_valid = token_valid;
    }
}
