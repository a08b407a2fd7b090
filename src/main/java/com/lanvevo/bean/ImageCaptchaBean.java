/*
 * Pairs a success flag with the result string; result is returned as stored, so turning it into an
 * image is the caller's job.
 */
package com.lanvevo.bean;

/**
 * 图形验证码 /get-captcha; result is the image in base64
 */
public class ImageCaptchaBean extends BaseResponseBean {
    private boolean success;
    private String result;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
