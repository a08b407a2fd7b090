/*
 * Carries a share link and its image link as two strings on top of the base response. Either
 * string stays null when never set.
 */
package com.lanvevo.bean;

/**
 * 分享信息 /user/share
 */
public class ShareBean extends BaseResponseBean {
    private String url;
    private String image_url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
