package com.lanvevo.service;

import com.lanvevo.bean.AccountResponseBean;
import com.lanvevo.bean.AccountSummaryResponseBean;
import com.lanvevo.bean.BankCardLimitResponseBean;
import com.lanvevo.bean.BaseResponseBean;
import com.lanvevo.bean.ChangeCardMessageBean;
import com.lanvevo.bean.CheckCardSupportJdpayBean;
import com.lanvevo.bean.CheckCardSupportUmbPayBean;
import com.lanvevo.bean.CouponResultBean;
import com.lanvevo.bean.InvestListResultBean;
import com.lanvevo.bean.JDPayResultBean;
import com.lanvevo.bean.MyBankCardResultBean;
import com.lanvevo.bean.MyExperienceFundResponseBean;
import com.lanvevo.bean.MyExperienceInvestResponseBean;
import com.lanvevo.bean.PaywaysResponseBean;
import com.lanvevo.bean.RewardResultBean;
import com.lanvevo.bean.ShareBean;
import com.lanvevo.bean.TradeResultBean;
import com.lanvevo.bean.WithdrawStatusResultBean;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * 我的账户相关的Interface。
 */
public interface MyAccountService {

    //账户概要
    @FormUrlEncoded
    @POST("/account/summary")
    public void accountSummary(@Field("device") String device, @Field("token") String token,
            Callback<AccountSummaryResponseBean> accountSummaryCallback);

    //银行卡详细信息
    @FormUrlEncoded
    @POST("/trusteeship/deduct/user-card")
    public void getBankCardInfo(@Field("device") String device, @Field("token") String token,
            Callback<MyBankCardResultBean> myBankCardResultCallback);

    //修改银行卡错误信息
    @FormUrlEncoded
    @POST("/mobileapi/bindcard-error-info")
    public void bindCardErrorInfo(@Field("device") String device, @Field("token") String token,
            @Field("cardno") String cardno,
            @Field("province") String province,
            @Field("city") String city,
            @Field("phone") String phone,
            Callback<BaseResponseBean> setBankErrorCallback);

    //获取我的优惠券
    @FormUrlEncoded
    @POST("/account/coupon")
    public void getCoupon(@Field("device") String device, @Field("token") String token,
            @Field("type") String status, @Field("page") int page,
            Callback<CouponResultBean> couponResultCallback);

    //在投明细
    @FormUrlEncoded
    @POST("/account/investlist")
    public void getInvestList(@Field("device") String device, @Field("token") String token,
            @Field("repay_type") int repayType, @Field("page") int page,
            Callback<InvestListResultBean> investListResultCallback);

    //账户总览
    @FormUrlEncoded
    @POST("/account/overview")
    public void getAccountData(@Field("device") String device, @Field("token") String token,
            Callback<AccountResponseBean> accountDataCallback);

    //账户总览--流水
    @FormUrlEncoded
    @POST("/account/journals")
    public void getJournalsList(@Field("device") String device, @Field("token") String token,
            @Field("type") String type, @Field("page") int page,
            Callback<TradeResultBean> journalsResultCallback);

    //银行卡限额信息
    @FormUrlEncoded
    @POST("/trusteeship/deduct/bank_introduce")
    public void getBankCardLimit(
            @Field("payment") String payment,
            Callback<BankCardLimitResponseBean> bankCardLimitResponseCallback);

    //校验绑卡手机号错误信息
    @FormUrlEncoded
    @POST("/mobileapi/check-bindcard-phone-error-info")
    public void bindCardErrorInfo(@Field("device") String device, @Field("token") String token,
            @Field("phone") String phone,
            Callback<BaseResponseBean> changeCardPhoneCallback);

    //奖励金
    @FormUrlEncoded
    @POST("/account/reward")
    public void getReward(@Field("device") String device, @Field("token") String token,
            @Field("type") String status, @Field("page") int page,
            Callback<RewardResultBean> rewardResultCallback);

    //获取体验标投资信息
    @FormUrlEncoded
    @POST("/experience-invest/introduction")
    public void experienceIntroduction(@Field("device") String device, @Field("token") String token,
            Callback<MyExperienceFundResponseBean> myExperienceInfoCallback);

    //获取体验标投资
    @FormUrlEncoded
    @POST("/experience-invest/invest")
    public void experienceInvest(@Field("device") String device, @Field("token") String token,
            Callback<MyExperienceInvestResponseBean> myExperienceInvestCallback);

    //获取支持的充值方式
    @FormUrlEncoded
    @POST("/v1/pay/payways")
    public void getPayWays(@Field("device") String device, @Field("token") String token,
            Callback<PaywaysResponseBean> getPayWaysCallback);

    //判断银行卡是否支持京东支付
    @FormUrlEncoded
    @POST("/v1/pay/auditcard")
    public void checkJdpayCardSupport(@Field("device") String device, @Field("token") String token,
            @Field("cardno") String cardno, @Field("payment") String payment,
            Callback<CheckCardSupportJdpayBean> JdpayCardSupportCallback);

    //判断银行卡是否支持Umbpay
    @FormUrlEncoded
    @POST("/v1/pay/supportDeduct")
    public void checkUmbpayCardSupport(@Field("device") String device, @Field("token") String token,
            @Field("cardno") String cardno, @Field("payment") String payment,
            Callback<CheckCardSupportUmbPayBean> umbpayCardSupportCallback);

    //京东支付
    @FormUrlEncoded
    @POST("/v1/pay/jdpay")
    public void jdpay(@Field("device") String device, @Field("token") String token, @Field("amount") String amount,
            Callback<JDPayResultBean> jdpayCallback);

    //获取用户换卡信息
    @FormUrlEncoded
    @POST("/account/message/getUserChangeCardMessage")
    public void getUserChangeCardMessage(@Field("device") String device, @Field("token") String token,
            Callback<ChangeCardMessageBean> changeCardMessageCallback);

    //获取分享信息
    @FormUrlEncoded
    @POST("/user/share")
    public void getShareInfo(@Field("device") String device, @Field("token") String token,
            Callback<ShareBean> shareInfoCallback);

    //获取提现状态
    @FormUrlEncoded
    @POST("/account/withdraw/status")
    public void getWithdrawStatus(@Field("device") String device, @Field("token") String token,
            @Field("id") long withdrawID,
            Callback<WithdrawStatusResultBean> callback);
}
