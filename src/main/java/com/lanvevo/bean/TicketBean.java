/*
 * Holds the display data for one investment ticket: its name, comment, usage limit and usage time
 * as strings, plus two flags. This class extends nothing and does not implement Serializable.
 */
package com.lanvevo.bean;

/**
 * 投资券
 * */
public class TicketBean {
    private String name;
    private String comment;
    /**
     * The usage limit and the usage time are free text and are not parsed here.
     */
    private String use_limite;
    private String use_time;
    /**
     * can_use_flag and has_used_flag are set separately with no rule between them, so both can be
     * true at once, and both read false until set.
     */
    private boolean can_use_flag;
    private boolean has_used_flag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getUse_limite() {
        return use_limite;
    }

    public void setUse_limite(String use_limite) {
        this.use_limite = use_limite;
    }

    public String getUse_time() {
        return use_time;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    public boolean isCan_use_flag() {
        return can_use_flag;
    }

    public void setCan_use_flag(boolean can_use_flag) {
        this.can_use_flag = can_use_flag;
    }

    public boolean isHas_used_flag() {
        return has_used_flag;
    }

    public void setHas_used_flag(boolean has_used_flag) {
        this.has_used_flag = has_used_flag;
    }
}
