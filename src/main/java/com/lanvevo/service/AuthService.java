package com.lanvevo.service;

import com.lanvevo.bean.AuthCodeResponse;
import com.lanvevo.bean.AuthCodeResponseBean;
import com.lanvevo.bean.BannerResponseBean;
import com.lanvevo.bean.BindAppNotifyResultBean;
import com.lanvevo.bean.CheckIdCardNum;
import com.lanvevo.bean.CheckIdCardNumResultBean;
import com.lanvevo.bean.CodeBean;
import com.lanvevo.bean.CreateGesturePwdResultBean;
import com.lanvevo.bean.DeleteGesturePasswordBean;
import com.lanvevo.bean.ExchangeCodeBean;
import com.lanvevo.bean.ImageCaptchaBean;
import com.lanvevo.bean.LoginBean;
import com.lanvevo.bean.LogoutResultBean;
import com.lanvevo.bean.RegisterResultBean;
import com.lanvevo.bean.ResetPasswordGetAuthCodeBean;
import com.lanvevo.bean.ResetPasswordSetPasswordBean;
import com.lanvevo.bean.ResetPasswordVerifyAuthCodeBean;
import com.lanvevo.bean.ResetPasswordVerifyIDCardBean;
import com.lanvevo.bean.RiskLevel;
import com.lanvevo.bean.TokenValidBean;
import com.lanvevo.bean.UpdateUserInfoResponse;
import com.lanvevo.bean.VerifyAuthCodeResponse;
import com.lanvevo.bean.VersionUpdateBean;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * 用户认证相关的Interface。
 */
public interface AuthService {

    //注册
    @FormUrlEncoded
    @POST("/register")
    public void register(@Field("device") String device, @Field("phone") String telPhoneNo,
            @Field("token") String token, @Field("code") String authCode, @Field("password") String pwd,
            @Field("refer_phone") String referPhone, @Field("channel") String fromChannel,
            Callback<RegisterResultBean> registerCallback);

    //登录
    @FormUrlEncoded
    @POST("/login")
    public void login(@Field("device") String device, @Field("name") String phone, @Field("password") String pwd, @Field("device_id") String deviceId,
            @Field("device_name") String deviceName,
            Callback<LoginBean> loginCallback);

    //获取注册前的验证码
    @FormUrlEncoded
    @POST("/register-get-phone-code-auth-code")
    public void getCodeBeforeAuthCode(@Field("device") String device, @Field("phone") String telPhoneNo,
            Callback<CodeBean> GetCodeBeforeAuthCodeCallback);

    //获取注册验证码
    @FormUrlEncoded
    @POST("/register-send-phone-code")
    public void getAuthCode(@Field("device") String device, @Field("phone") String telPhoneNo,
            @Field("token") String token, @Field("code") String code,
            Callback<AuthCodeResponseBean> getAuthCodeCallback);

    //校验验证码
    @FormUrlEncoded
    @POST("/account/verify-pwd-auth-code")
    public void verifyAuthCode(@Field("device") String device, @Field("token") String token, @Field("code") String code,
            Callback<VerifyAuthCodeResponse> getverifyAuthCodeCallback);

    //完成修改密码
    @FormUrlEncoded
    @POST("/account/change-password")
    public void settingNewPassword(@Field("device") String device, @Field("token") String token,
            @Field("password") String newPassword, Callback<AuthCodeResponse> settingNewPasswordCallback);

    //检测token的合法性
    @FormUrlEncoded
    @POST("/valid-token")
    public void validToken(@Field("device") String device, @Field("token") String token,
            Callback<TokenValidBean> validTokenCallback);

    //退出登录
    @FormUrlEncoded
    @POST("/logout")
    public void logout(@Field("device") String device, @Field("token") String token,
            Callback<LogoutResultBean> logoutCallback);

    //绑定设备号
    @FormUrlEncoded
    @POST("/user/bind-app-notify")
    public void bindAppNotify(@Field("device") String device, @Field("token") String token,
            @Field("register_id") String deviceInfo, Callback<BindAppNotifyResultBean> bindAppNotifyCallback);

    //风险评估等级
    @FormUrlEncoded
    @POST("/user/risk-level")
    public void getRiskLevel(@Field("device") String device, @Field("token") String token,
            Callback<RiskLevel> getRiskLevelCallback);

    //更新个人信息
    @FormUrlEncoded
    @POST("/status")
    public void updateUserInfo(@Field("device") String device, @Field("token") String token,
            Callback<UpdateUserInfoResponse> updateUserInfoCallback);

    //获取登陆背景Banner
    @GET("/login")
    public void getLoginBanner(@Query("device") String device,
            Callback<BannerResponseBean> getLoginBannerCallback);

    //获取登陆页面底部Banner
    @FormUrlEncoded
    @POST("/banner/login")
    public void getLoginBottomBanner(@Field("device") String device,
            Callback<BannerResponseBean> getLoginBottomBannerCallback);

    //获取修改密码认证码
    @FormUrlEncoded
    @POST("/account/change-pwd-auth-code")
    public void getChangePasswordAuthCode(@Field("device") String device, @Field("token") String token,
            @Field("phone") String phone, Callback<AuthCodeResponse> getChangePasswordAuthCodeCallback);

    //登录保存手势密码
    @FormUrlEncoded
    @POST("/user/create-gesture-password")
    public void createGesturePassword(@Field("device") String device, @Field("token") String token,
            @Field("password") String gestureData, @Field("device_id") String deviceUUID,
            Callback<CreateGesturePwdResultBean> createGesturePasswordCallback);

    //使用手势密码登陆
    @FormUrlEncoded
    @POST("/login-with-gesture")
    public void loginWithGesturePassword(@Field("device") String device, @Field("device_name") String deviceName,
            @Field("token") String token, @Field("phone") String phone, @Field("password") String password,
            @Field("device_id") String deviceID,
            Callback<LoginBean> loginWithGesturePasswordCallback);

    //删除手势密码
    @FormUrlEncoded
    @POST("/user/delete-gesture-password")
    public void deleteGesturePassword(@Field("device") String device, @Field("token") String token,
            @Field("device_id") String deviceID,
            Callback<DeleteGesturePasswordBean> deleteGesturePasswordCallback);

    //注册Loan Notify项
    @FormUrlEncoded
    @POST("/user/loan-notify/add")
    public void registerLoanNotify(@Field("device") String device,
            @Field("token") String token,
            @Field("id") String id,
            Callback<BindAppNotifyResultBean> registerLoanNotifyCallback);

    /**
     * 取消订阅单个
     */
    @FormUrlEncoded
    @POST("/user/loan-notify/remove")
    public void removeSingleLoanNotify(@Field("device") String device,
            @Field("token") String token,
            @Field("id") String id,
            Callback<BindAppNotifyResultBean> removeSingleLoanNotify);

    /**
     * 获取图形验证码
     */
    @FormUrlEncoded
    @POST("/get-captcha")
    public void getCaptcha(@Field("device") String device,
            @Field("token") String token,
            Callback<ImageCaptchaBean> getCaptchaCallback);

    /**
     * 兑换码
     */
    @FormUrlEncoded
    @POST("/exchange-code")
    public void exchangeCode(@Field("device") String device,
            @Field("token") String token,
            @Field("code") String code,
            @Field("captcha") String captcha,
            Callback<ExchangeCodeBean> exchangeCodeCallback);

    /**
     * 忘记密码，发送验证码
     */
    @FormUrlEncoded
    @POST("/user/reset-password-send-auth-code")
    public void resetPasswordSendAuthCode(@Field("device") String device,
            @Field("phone") String phone,
            Callback<ResetPasswordGetAuthCodeBean> resetPasswordGetAuthCodeCallback);

    /**
     * 忘记密码，验证验证码
     */
    @FormUrlEncoded
    @POST("/user/verify-reset-pwd-auth-code")
    public void resetPasswordverifyAuthCode(@Field("device") String device,
            @Field("token") String token,
            @Field("code") String code,
            Callback<ResetPasswordVerifyAuthCodeBean> resetPasswordVerifyAuthCodeCallback);

    /**
     * 忘记密码，校验身份证号码
     */
    @FormUrlEncoded
    @POST("/user/reset-pwd-check-idcard-number")
    public void resetPasswordverifyIDCard(@Field("device") String device,
            @Field("token") String token,
            @Field("idcard_number") String cardnum,
            Callback<ResetPasswordVerifyIDCardBean> resetPasswordVerifyIDCardCallback);

    /**
     * 忘记密码，重设密码
     */
    @FormUrlEncoded
    @POST("/user/reset-password")
    public void resetPasswordsetPassword(@Field("device") String device,
            @Field("token") String token,
            @Field("password") String password,
            Callback<ResetPasswordSetPasswordBean> resetPasswordSetPasswordCallback);

    /**
     * 更新版本号
     */
    @FormUrlEncoded
    @POST("/android/version")
    public void updateVersion(@Field("device") String device,
            Callback<VersionUpdateBean> versionUpdateCallback);

    /**
     * 校验身份证号码是否存在
     */
    @FormUrlEncoded
    @POST("/user/check-idcard-number-exist")
    public void checkIdCard(@Field("device") String device,
            @Field("token") String token, @Field("idcard_number") String idcardNumber,
            Callback<CheckIdCardNum> checkIdCardCallback);

    /**
     * 校验身份证号码
     */
    @FormUrlEncoded
    @POST("/user/check-idcard-number")
    public void checkIdCardNumber(@Field("device") String device,
            @Field("token") String token, @Field("idcard_number") String idcardNumber,
            Callback<CheckIdCardNumResultBean> checkIdCardCallback);
}
