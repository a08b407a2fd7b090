package com.lanvevo.bean;

/**
 * 忘记密码，验证验证码 /user/verify-reset-pwd-auth-code
 */
public class ResetPasswordVerifyAuthCodeBean extends BaseResponseBean {
}
