/*
 * Wraps a list of Message items in the shared response fields, returned by reference without a
 * copy.
 */
package com.lanvevo.bean;

import java.util.ArrayList;

/**
 * 分类消息 /account/message/category
 */
public class MsgListResultBean extends BaseResponseBean {
    private ArrayList<Message> data;

    public ArrayList<Message> getData() {
        return data;
    }

    public void setData(ArrayList<Message> data) {
        this.data = data;
    }
}
