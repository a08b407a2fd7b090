/*
 * Declares Retrofit 1 endpoints for the home screen, share reporting, install checks, the VIP
 * prompt and the unread-message count. Each method posts a form-encoded body, returns nothing, and
 * hands the parsed reply to the supplied Callback asynchronously.
 */
package com.lanvevo.service;

import com.lanvevo.bean.HomeDataBean;
import com.lanvevo.bean.IsAppInstalledBean;
import com.lanvevo.bean.ShareCallBack;
import com.lanvevo.bean.UnReadMsgResponseBean;
import com.lanvevo.bean.VipGuidanceBean;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * 首页数据相关Interface。
 */
public interface HomeService {

    @FormUrlEncoded
    @POST("/home")
    public void getHomeData(@Field("device") String device, @Field("token") String token,
            Callback<HomeDataBean> getHomeDataCallback);

    /**
     * Sends no device field. The sharetype argument goes out as "type" and share_type as a
     * separate "share_type" field, so swapping the two arguments changes what the server receives.
     */
    @FormUrlEncoded
    @POST("/wechat/share/callback")
    public void shareCallBack(@Field("token") String token, @Field("type") String sharetype,
            @Field("share_type") String share_type,
            Callback<ShareCallBack> shareCallBackcallback);

    @FormUrlEncoded
    @POST("/check-device-install")
    public void isAppInstalled(@Field("device") String device, @Field("uuid") String uuid,
            Callback<IsAppInstalledBean> appInstalledCallback);

    /**
     * The argument named token is sent under the "uuid" key. The reply is typed as plain Object,
     * so callers get no typed fields from it.
     */
    @FormUrlEncoded
    @POST("/statistics/app-list")
    public void getApplicationList(@Field("uuid") String token, @Field("app_list") String app_list,
            @Field("user_id") String user_id, @Field("device_name") String device_name,
            Callback<Object> appListCallback);

    @FormUrlEncoded
    @POST("/user/goto_vip_should_notify")
    public void isShowVipDialog(@Field("token") String token,
            Callback<VipGuidanceBean> isShowVipDialogCallback);

    /**
     * Only the token is sent, and the reply is untyped Object, the same as setToday below.
     */
    @FormUrlEncoded
    @POST("/user/goto_vip_set_hidden")
    public void setHidden(@Field("token") String token,
            Callback<Object> hiddenCallback);

    @FormUrlEncoded
    @POST("/user/goto_vip_set_today")
    public void setToday(@Field("token") String token,
            Callback<Object> todayCallback);

    @FormUrlEncoded
    @POST("/account/message/info")
    public void getUnreadMsgCount(@Field("device") String device, @Field("token") String token,
            Callback<UnReadMsgResponseBean> getUnreadMsgCountCallback);
}
