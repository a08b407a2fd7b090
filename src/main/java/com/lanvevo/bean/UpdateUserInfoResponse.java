/*
 * Carries the updated User on top of the base response, and the field stays null until set.
 */
package com.lanvevo.bean;

import com.lanvevo.domain.User;

/**
 * 更新个人信息 /status
 */
public class UpdateUserInfoResponse extends BaseResponseBean {
    private User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
