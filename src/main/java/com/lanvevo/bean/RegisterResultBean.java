package com.lanvevo.bean;

/**
 * 注册 /register（字段同登录的LoginBean）
 */
public class RegisterResultBean extends LoginBean {
}
