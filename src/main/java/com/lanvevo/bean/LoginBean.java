/*
 * Carries the session token and the logged-in User on top of the shared response fields.
 */
package com.lanvevo.bean;

import com.lanvevo.domain.User;

/**
 * 登录 /login, /login-with-gesture
 */
public class LoginBean extends BaseResponseBean {
    private String token;
    private User user;
    /**
     * Boxed Long rather than long, so it is null when never set and unboxing it without a check
     * throws NullPointerException.
     */
    private Long reward_remain_days;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Long getReward_remain_days() {
        return reward_remain_days;
    }

    public void setReward_remain_days(Long reward_remain_days) {
        this.reward_remain_days = reward_remain_days;
    }
}
