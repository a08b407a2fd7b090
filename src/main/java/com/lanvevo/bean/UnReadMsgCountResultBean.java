/*
 * Holds three message counts: unread messages, total messages and unread fund messages. They are
 * separate ints with no check between them, so the unread count can exceed the total, and each
 * reads 0 when never set. UnReadMsgResponseBean uses this class as the type of its info field.
 */
package com.lanvevo.bean;

import java.io.Serializable;

public class UnReadMsgCountResultBean extends BaseResponseBean implements Serializable {
    private int unread_message_count;
    private int total_message_count;

    public int getUnread_message_count() {
        return unread_message_count;
    }

    public void setUnread_message_count(int unread_message_count) {
        this.unread_message_count = unread_message_count;
    }

    public int getTotal_message_count() {
        return total_message_count;
    }

    public void setTotal_message_count(int total_message_count) {
        this.total_message_count = total_message_count;
    }

    private int unread_fund_message_count;

    public int getUnread_fund_message_count() {
        return unread_fund_message_count;
    }

    public void setUnread_fund_message_count(int unread_fund_message_count) {
        this.unread_fund_message_count = unread_fund_message_count;
    }
}
