/*
 * Adds one success flag to the base response for the message endpoints named above, and it stays
 * false until set.
 */
package com.lanvevo.bean;

/**
 * /account/message/readUserMesssageByTypes, deleteUserMesssageByTypes, deleteUserMesssageByIds
 */
public class ReadMsgByTypeBean extends BaseResponseBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
