/*
 * Serializable message record: id, title, content and creation time as a string, plus read,
 * editable and selected flags that all start false. ChangeCardMessageBean and MsgListResultBean
 * carry it.
 */
package com.lanvevo.bean;

import java.io.Serializable;

/**
 * 消息
 */
public class Message implements Serializable {
    private long id;
    private String title;
    private String content;
    /**
     * Kept as the string given, not parsed into a date.
     */
    private String create_time;
    private boolean is_read;
    /**
     * Nothing here ties is_selected to can_be_edit, so a message can be selected while not
     * editable.
     */
    private boolean can_be_edit;
    private boolean is_selected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public boolean is_read() {
        return is_read;
    }

    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
    }

    public boolean isCan_be_edit() {
        return can_be_edit;
    }

    public void setCan_be_edit(boolean can_be_edit) {
        this.can_be_edit = can_be_edit;
    }

    public boolean is_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }
}
