/*
 * Wraps one password string that is set only by the constructor, since there is no setter.
 */
package com.lanvevo.bean;

public class PasswordEvent {
    private String password;

    public PasswordEvent(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }
}
