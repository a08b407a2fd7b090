/*
 * Response with one has_existed flag, read through getHas_existed and false until set.
 */
package com.lanvevo.bean;

public class CheckIdCardNum extends BaseResponseBean{
    private boolean has_existed;
    public boolean getHas_existed() {
        return has_existed;
    }
    public void setHas_existed(boolean has_existed) {
        this.has_existed = has_existed;
    }
}
