/*
 * Declares Retrofit 1 endpoints for the investment list, loan details, the agreement preview, the
 * loan summary, the new-user loan check and user tags. Most calls post form fields and deliver the
 * parsed reply to the Callback asynchronously. The list and status reads use GET, with device in
 * the query string or with no parameters at all. The two getProjectListData overloads differ in
 * endpoint and verb, so the argument list chosen decides which request is sent.
 */
package com.lanvevo.service;

import com.lanvevo.bean.AgreementBeanResponse;
import com.lanvevo.bean.AvailProjectResultBean;
import com.lanvevo.bean.ListPageData;
import com.lanvevo.bean.LoanDetailResponseBean;
import com.lanvevo.bean.LoanDetailResult;
import com.lanvevo.bean.LoanSummaryResultBean;
import com.lanvevo.bean.NewUserLoanResultBean;
import com.lanvevo.bean.TagsBean;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * 投资列表详情相关的Interface。
 */
public interface ListPageService {

    /**
     * 获取投资列表数据（无需token）,获取今日标
     */
    @GET("/listpage")
    public void getProjectListData(@Query("device") String device,
            Callback<ListPageData> projectListDataCallback);

    /**
     * 获取投资列表数据,满标后查看分页列表
     */
    @FormUrlEncoded
    @POST("/listpage/more")
    public void getProjectListData(@Field("device") String device, @Field("type") String type, @Field("page") int page,
            @Field("token") String token, Callback<ListPageData> projectListDataCallback);

    /**
     * 获取在投项目概览数据（无需token）
     */
    @GET("/listpage/status")
    public void getAvailProject(Callback<AvailProjectResultBean> projectListDataCallback);

    /**
     * 获取投资详情页数据
     */
    @FormUrlEncoded
    @POST("/loan/detail")
    public void getLoanDetail(@Field("device") String device, @Field("token") String token, @Field("id") long id,
            Callback<LoanDetailResult> projectDetailDataCallback);

    /**
     * 获取投资详情-专场的html页面数据
     */
    @FormUrlEncoded
    @POST("/loan/detail-more")
    public void getLoanDetailInfo(@Field("device") String device, @Field("id") long id,
            Callback<LoanDetailResponseBean> callback);

    /**
     * 投资协议书数据
     */
    @FormUrlEncoded
    @POST("/invest/agreement/preview")
    public void getAgreement(@Field("device") String device, @Field("id") long id, @Field("token") String token,
            Callback<AgreementBeanResponse> bankCardLimitResponseCallback);

    /**
     * 获取Loan简介数据
     */
    @FormUrlEncoded
    @POST("/loan/detail/introduction")
    public void getLoanSummary(@Field("device") String device, @Field("id") long loanID,
            Callback<LoanSummaryResultBean> LoanSummaryResultCallback);

    /**
     * 新人专属标检查接口
     */
    @FormUrlEncoded
    @POST("/loan/detail/newuser")
    public void getNewUserLoan(@Field("device") String device, @Field("token") String token,
            Callback<NewUserLoanResultBean> newUserResultCallback);

    /**
     * Adds one tag string per call. addTag, removeTag and getTags all reply with TagsBean, so one
     * callback type can serve all three.
     */
    @FormUrlEncoded
    @POST("/user/tags/add")
    public void addTag(@Field("device") String device, @Field("token") String token, @Field("tag") String tag,
            Callback<TagsBean> tagsBeanCallback);

    /**
     * Mirrors addTag on the remove path and sends the same three fields: device, token and a
     * single tag string.
     */
    @FormUrlEncoded
    @POST("/user/tags/remove")
    public void removeTag(@Field("device") String device, @Field("token") String token, @Field("tag") String tag,
            Callback<TagsBean> tagsBeanCallback);

    /**
     * Takes no tag argument and sends only device and token. The reply is parsed into TagsBean.
     */
    @FormUrlEncoded
    @POST("/user/binding-tags")
    public void getTags(@Field("device") String device, @Field("token") String token,
            Callback<TagsBean> tagsBeanCallback);
}
