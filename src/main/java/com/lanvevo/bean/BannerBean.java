/*
 * Serializable holder for one banner's image, link, page title, description, a gotovip_only flag
 * and three share texts, all returned exactly as set with no defaults except false for the flag.
 * Instances arrive inside BannerResponseBean and FirstInvestResultBanner, and being Serializable
 * they can be passed between screens in a Bundle.
 */
package com.lanvevo.bean;

import java.io.Serializable;

/**
 * banner
 */
public class BannerBean implements Serializable {
    private String image;
    private String refer_url;
    private String nav_title;
    private String description;
    private boolean gotovip_only;
    /**
     * The three share fields travel together and are returned as stored; none is checked against
     * or filled from the others.
     */
    private String share_title;
    private String share_content;
    private String share_url;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRefer_url() {
        return refer_url;
    }

    public void setRefer_url(String refer_url) {
        this.refer_url = refer_url;
    }

    public String getNav_title() {
        return nav_title;
    }

    public void setNav_title(String nav_title) {
        this.nav_title = nav_title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isGotovip_only() {
        return gotovip_only;
    }

    public void setGotovip_only(boolean gotovip_only) {
        this.gotovip_only = gotovip_only;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}
