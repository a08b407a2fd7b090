/*
 * Wraps one BannerBean in the shared response fields; banner stays null until set.
 */
package com.lanvevo.bean;

/**
 * 一张banner: /login, /banner/login, /banner/invest-finish
 */
public class BannerResponseBean extends BaseResponseBean {
    private BannerBean banner;

    public BannerBean getBanner() {
        return banner;
    }

    public void setBanner(BannerBean banner) {
        this.banner = banner;
    }
}
