package com.lanvevo.bean;

/**
 * 忘记密码，重设密码 /user/reset-password
 */
public class ResetPasswordSetPasswordBean extends BaseResponseBean {
}
