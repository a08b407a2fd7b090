/*
 * Wraps at most one Message in the shared response fields; callers must check for null before
 * reading it.
 */
package com.lanvevo.bean;

/**
 * 换卡消息 /account/message/getUserChangeCardMessage; message is null when there is none
 */
public class ChangeCardMessageBean extends BaseResponseBean {
    private Message message;

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }
}
