/*
 * Declares Retrofit 1 form-POST endpoints used around confirming an investment: rewards and
 * coupons for a loan, cancelling, confirmation data, the mobile API callback, result banners and
 * bank-card lookups. Each call is asynchronous and reports through its Callback. Numeric arguments
 * are written into the form body as decimal text, so loanID 1024 and page 2 become loan_id=1024
 * and page=2.
 */
package com.lanvevo.service;

import com.lanvevo.bean.BankInfoBean;
import com.lanvevo.bean.BannerResponseBean;
import com.lanvevo.bean.CancelInvestResult;
import com.lanvevo.bean.CheckDeductCardBean;
import com.lanvevo.bean.FirstInvestResultBanner;
import com.lanvevo.bean.InvestInfoResponseBean;
import com.lanvevo.bean.MobileAPIResponseBean;
import com.lanvevo.bean.UseCouponsResponse;
import com.lanvevo.bean.UseRewardResponse;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * 投资确认等相关的Interface。
 */
public interface InvestService {

    /**
     * The list is paged by the page argument for the loan given by loanID. getUserCoupons below
     * takes the same loan and page pair.
     */
    @FormUrlEncoded
    @POST("/invest/user/rewards")
    public void getUserReward(@Field("device") String device, @Field("token") String token,
            @Field("loan_id") long loanID, @Field("page") int page,
            Callback<UseRewardResponse> getUseRewardCallback);

    @FormUrlEncoded
    @POST("/invest/user/coupons")
    public void getUserCoupons(@Field("device") String device, @Field("token") String token,
            @Field("loan_id") long loanID, @Field("page") int page,
            Callback<UseCouponsResponse> UseCouponsResponseCallback);

    /**
     * The id is a long, so it can carry values beyond the int range.
     */
    @FormUrlEncoded
    @POST("/invest/cancel")
    public void cancelInvest(@Field("device") String device, @Field("token") String token, @Field("id") long id,
            Callback<CancelInvestResult> cancelInvestCallback);

    @FormUrlEncoded
    @POST("/invest/confirm")
    public void getInvestInfo(@Field("device") String device, @Field("token") String token,
            @Field("loan_id") long loanId,
            Callback<InvestInfoResponseBean> getInvestInfoCallback);

    /**
     * The xml and mac strings go out as given, with form encoding as the only change. Nothing here
     * builds or checks them, so the caller must supply both already formed.
     */
    @FormUrlEncoded
    @POST("/mobileapi/callback")
    public void mobileApi(@Field("device") String device, @Field("token") String token, @Field("xml") String xml,
            @Field("mac") String mac, Callback<MobileAPIResponseBean> getMobileApiCallback);

    //InvestFinish----获取投资成功Banner数据
    @FormUrlEncoded
    @POST("/banner/invest-finish")
    public void getInvestSuccessBanner(@Field("device") String device,
            Callback<BannerResponseBean> getSuccessBannerCallback);

    //InvestFinish----获取新人首次投资成功Banner数据
    @FormUrlEncoded
    @POST("/banner/new-user-invest-finish")
    public void getFirstInvestSuccessBanner(@Field("device") String device,
            Callback<FirstInvestResultBanner> getSuccessBannerCallback);

    /**
     * 根据银行卡卡号获取银行名称及图标地址
     */
    @FormUrlEncoded
    @POST("/bankinfo")
    public void getBankInfoByCardNum(@Field("device") String device, @Field("cardno") String cardNo,
            Callback<BankInfoBean> cardCallback);

    /**
     * 根据银行卡卡号获取是否为签约卡
     */
    @FormUrlEncoded
    @POST("/check-deduct-card")
    public void checkDeductCard(@Field("device") String device, @Field("card") String cardNo,
            Callback<CheckDeductCardBean> checkCardCallback);
}
