/*
 * Carries one flag, has_valid, on top of the base response fields; it reads false when never set.
 */
package com.lanvevo.bean;

public class ResetPasswordVerifyIDCardBean extends BaseResponseBean {
    private boolean has_valid;

    public boolean isHas_valid() {
        return has_valid;
    }

    public void setHas_valid(boolean has_valid) {
        this.has_valid = has_valid;
    }
}
