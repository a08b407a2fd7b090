/*
 * Pairs a label string with a payload object of any type. Both are fixed in the constructor,
 * because the class has no setters.
 */
package com.lanvevo.bean;

/**
 * Otto bus event: str names what happened, obj carries its data (may be null).
 */
public class ObjectEvent {
    private String str;
    private Object obj;

    public ObjectEvent(String str, Object obj) {
        this.str = str;
        this.obj = obj;
    }

    public String getStr() {
        return str;
    }

    public Object getObj() {
        return obj;
    }
}
