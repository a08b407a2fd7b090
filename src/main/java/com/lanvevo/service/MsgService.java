/*
 * Declares Retrofit 1 endpoints for the message centre: the overview, per-category pages, and
 * deleting or marking messages read, either by type or by id. Each call posts form fields that
 * include device and token and reports through its Callback asynchronously.
 */
package com.lanvevo.service;

import com.lanvevo.bean.MsgListResultBean;
import com.lanvevo.bean.MsgResponseBean;
import com.lanvevo.bean.ReadMsgByTypeBean;
import com.lanvevo.bean.ReadUserMsgResponse;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * 消息中心相关的Interface。
 */
public interface MsgService {

    //消息中心概览
    @FormUrlEncoded
    @POST("/account/message/list")
    public void getMsgOverView(@Field("device") String device, @Field("token") String token,
            Callback<MsgResponseBean> msgListData);

    //具体分类消息数据
    @FormUrlEncoded
    @POST("/account/message/category")
    public void getMsgListInfo(@Field("device") String device, @Field("token") String token,
            @Field("page") int page, @Field("type") String type,
            Callback<MsgListResultBean> clickMsgListData);

    /**
     * All types go in one string field, so the caller must join several types beforehand. No
     * separator is set here.
     */
    @FormUrlEncoded
    @POST("/account/message/deleteUserMesssageByTypes")
    public void deleteMsgByType(@Field("device") String device, @Field("token") String token, @Field("types") String types,
            Callback<ReadMsgByTypeBean> deleteMsgByTypeResult);

    /**
     * ids is also a single string, so the caller joins multiple ids before the call.
     */
    @FormUrlEncoded
    @POST("/account/message/deleteUserMesssageByIds")
    public void deleteMsgByIds(@Field("device") String device, @Field("token") String token, @Field("ids") String ids,
            Callback<ReadMsgByTypeBean> deleteMsgByIdsResult);

    /**
     * Unlike the other three bulk calls, this one parses its reply into ReadUserMsgResponse
     * instead of ReadMsgByTypeBean.
     */
    @FormUrlEncoded
    @POST("/account/message/readUserMesssageByIds")
    public void readMsgByIds(@Field("device") String device, @Field("token") String token, @Field("ids") String ids,
            Callback<ReadUserMsgResponse> readMsgByIdsResult);

    @FormUrlEncoded
    @POST("/account/message/readUserMesssageByTypes")
    public void readMsgByType(@Field("device") String device, @Field("token") String token,
            @Field("types") String types,
            Callback<ReadMsgByTypeBean> readMsgByTypeResult);
}
