package com.lanvevo.bean;

/**
 * 保存手势密码 /user/create-gesture-password
 */
public class CreateGesturePwdResultBean extends BaseResponseBean {
}
