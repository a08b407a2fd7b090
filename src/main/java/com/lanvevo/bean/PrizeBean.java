/*
 * Holds one prize entry as plain fields, each with a getter and a setter. It implements
 * Serializable but declares no serialVersionUID, so the runtime derives one from the class shape,
 * and adding, removing or retyping a field changes that value.
 */
package com.lanvevo.bean;

import java.io.Serializable;

/**
 * 奖品
 */
public class PrizeBean implements Serializable {
    /**
     * Primitive long and boolean fields default to 0 and false until set, so an unset id or
     * address_id cannot be told apart from a real value of 0.
     */
    private long id;
    private String title;
    private String image;
    /**
     * Kept as a ready-made string and never parsed in this class.
     */
    private String format_create_time;
    private String activity_title;
    private boolean is_expired;
    private boolean with_address;
    private long address_id;
    private String contact;
    private String contact_phone;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getFormat_create_time() {
        return format_create_time;
    }

    public void setFormat_create_time(String format_create_time) {
        this.format_create_time = format_create_time;
    }

    public String getActivity_title() {
        return activity_title;
    }

    public void setActivity_title(String activity_title) {
        this.activity_title = activity_title;
    }

    /**
     * The getter keeps the field's is_ prefix, so JavaBeans introspection reports the property as
     * is_expired rather than expired.
     */
    public boolean isIs_expired() {
        return is_expired;
    }

    public void setIs_expired(boolean is_expired) {
        this.is_expired = is_expired;
    }

    public boolean isWith_address() {
        return with_address;
    }

    public void setWith_address(boolean with_address) {
        this.with_address = with_address;
    }

    public long getAddress_id() {
        return address_id;
    }

    public void setAddress_id(long address_id) {
        this.address_id = address_id;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }
}
