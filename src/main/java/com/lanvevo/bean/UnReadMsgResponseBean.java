/*
 * Wraps one UnReadMsgCountResultBean in its info field; getInfo returns null until setInfo is
 * called.
 */
package com.lanvevo.bean;

import java.io.Serializable;

public class UnReadMsgResponseBean extends BaseResponseBean implements Serializable{
    private UnReadMsgCountResultBean info;

    public UnReadMsgCountResultBean getInfo() {
        return info;
    }

    public void setInfo(UnReadMsgCountResultBean info) {
        this.info = info;
    }
}
