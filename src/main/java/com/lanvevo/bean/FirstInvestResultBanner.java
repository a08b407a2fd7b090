/*
 * Same shape as BannerResponseBean, one BannerBean on the shared response fields, kept as a
 * separate type.
 */
package com.lanvevo.bean;

/**
 * 新人首次投资成功banner /banner/new-user-invest-finish
 */
public class FirstInvestResultBanner extends BaseResponseBean {
    private BannerBean banner;

    public BannerBean getBanner() {
        return banner;
    }

    public void setBanner(BannerBean banner) {
        this.banner = banner;
    }
}
