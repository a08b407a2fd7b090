/*
 * Adds a list of MsgCenterBean entries to the fields inherited from BaseResponseBean; the list is
 * null until setMessages is called.
 */
package com.lanvevo.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @描述  msg_center数据返回模型
 */
public class MsgResponseBean extends BaseResponseBean implements Serializable {
    private ArrayList<MsgCenterBean> messages;
    public MsgResponseBean() {

    }

    public ArrayList<MsgCenterBean> getMessages() {
        return messages;
    }

    public void setMessages(ArrayList<MsgCenterBean> messages) {
        this.messages = messages;
    }
}
