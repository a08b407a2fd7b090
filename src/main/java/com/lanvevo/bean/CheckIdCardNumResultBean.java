/*
 * Response with one has_valid flag beside the inherited error; an unset flag reads false.
 */
package com.lanvevo.bean;

public class CheckIdCardNumResultBean extends BaseResponseBean {
    private boolean has_valid;

    public boolean isHas_valid() {
        return has_valid;
    }

    public void setHas_valid(boolean has_valid) {
        this.has_valid = has_valid;
    }
}
