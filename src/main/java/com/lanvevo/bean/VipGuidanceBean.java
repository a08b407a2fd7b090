/*
 * Adds one should_notify flag to the base response, and it reads false unless the response sets it
 * true.
 */
package com.lanvevo.bean;

/**
 * /user/goto_vip_should_notify
 */
public class VipGuidanceBean extends BaseResponseBean {
    private boolean should_notify;

    public boolean isShould_notify() {
        return should_notify;
    }

    public void setShould_notify(boolean should_notify) {
        this.should_notify = should_notify;
    }
}
