/*
 * Holds one message-center entry: an unread count, a type code with its text, the newest Message
 * and two flags, each copied in and out by plain accessors with no checks.
 */
package com.lanvevo.bean;

import java.io.Serializable;

/**
 * @描述  msg_center数据适配js
 */
public class MsgCenterBean implements Serializable {
    private int new_message_count;
    private String type;
    private String type_desc;
    /**
     * Java serialization of this bean also writes newest_message, so Message must be Serializable
     * or writing throws NotSerializableException; it is null until set.
     */
    private Message newest_message;
    private boolean can_be_edit;
    private boolean is_selected;
    public MsgCenterBean() {

    }

    public int getNew_message_count() {
        return new_message_count;
    }

    public void setNew_message_count(int new_message_count) {
        this.new_message_count = new_message_count;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_desc() {
        return type_desc;
    }

    public void setType_desc(String type_desc) {
        this.type_desc = type_desc;
    }

    public Message getNewest_message() {
        return newest_message;
    }

    public void setNewest_message(Message newest_message) {
        this.newest_message = newest_message;
    }

    public boolean isCan_be_edit() {
        return can_be_edit;
    }

    public void setCan_be_edit(boolean can_be_edit) {
        this.can_be_edit = can_be_edit;
    }

    /**
     * Named like the field rather than isIs_selected, so JavaBeans-style tools see the setter
     * without a paired getter.
     */
    public boolean is_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }
}
