/*
 * Defines the application-wide Dagger injector: the four listed modules supply the bindings, and
 * each inject overload fills the @Inject fields and methods of one screen, one fragment or the
 * application itself. App.cmpt casts an activity's application to RuiApplication and returns its
 * component, so every target shares one component instance and therefore the same @Singleton
 * services, such as the session service and the Retrofit service proxies. Dagger checks at build
 * time that every @Inject member of every listed type can be satisfied, so a missing binding fails
 * the build rather than leaving a field null at runtime.
 */
package com.lanvevo.app;

import com.lanvevo.RuiApplication;
import com.lanvevo.fragment.AllProjectIFrag;
import com.lanvevo.fragment.DetailsNewsFrag;
import com.lanvevo.fragment.IndexFrag;
import com.lanvevo.fragment.InvestmentRecordPaidFrag;
import com.lanvevo.fragment.InvestmentRecordProjectFrag;
import com.lanvevo.fragment.JDRechargeLimitFrag;
import com.lanvevo.fragment.LongFragment;
import com.lanvevo.fragment.MiddleFragment;
import com.lanvevo.fragment.MyAccountFrag;
import com.lanvevo.fragment.NewsFrag;
import com.lanvevo.fragment.RepresentCashFrag;
import com.lanvevo.fragment.RepresentCashOutDataFrag;
import com.lanvevo.fragment.RepresentCashUsedFrag;
import com.lanvevo.fragment.SettingFrag;
import com.lanvevo.fragment.ShortFragment;
import com.lanvevo.fragment.UmbpayRechargeLimitFrag;
import com.lanvevo.fragment.UseCouponTicketFrag;
import com.lanvevo.fragment.UseRewardTicketFrag;
import com.lanvevo.fragment.VipFragment;
import com.lanvevo.ui.AboutActivity;
import com.lanvevo.ui.AboutUsActivity;
import com.lanvevo.ui.ActiveActivity;
import com.lanvevo.ui.AddBankCard;
import com.lanvevo.ui.AddBankCardActivity;
import com.lanvevo.ui.AddByhtPayCardActivity;
import com.lanvevo.ui.AddJDPayCardActivity;
import com.lanvevo.ui.AddRewardAddressActivity;
import com.lanvevo.ui.AgreementBigPicActivity;
import com.lanvevo.ui.BankListActivity;
import com.lanvevo.ui.CertificationNewPhone;
import com.lanvevo.ui.CertificationPhoneActivity;
import com.lanvevo.ui.ChangeBankCardTipsActivity;
import com.lanvevo.ui.CommonWebActivity;
import com.lanvevo.ui.ConfirmInvestDialogActivity;
import com.lanvevo.ui.ConfirmRechargeDialogActivity;
import com.lanvevo.ui.CouponTicketInstructActivity;
import com.lanvevo.ui.CreateGesturePasswordActivity;
import com.lanvevo.ui.ExchangeCodeActivity;
import com.lanvevo.ui.FundTrusAccountOpen;
import com.lanvevo.ui.FundTrusteeshipAccountActivity;
import com.lanvevo.ui.GesturePasswordActivity;
import com.lanvevo.ui.GestureToLoginDialogActivity;
import com.lanvevo.ui.GuideActivity;
import com.lanvevo.ui.IndexActivity;
import com.lanvevo.ui.IndexBannerActivity;
import com.lanvevo.ui.InvestActivity;
import com.lanvevo.ui.InvestAgreementActivity;
import com.lanvevo.ui.InvestConfirm1Activity;
import com.lanvevo.ui.InvestConfirm2Activity;
import com.lanvevo.ui.InvestInfoConfirmActivity;
import com.lanvevo.ui.InvestRecordProjectDetailsActivity;
import com.lanvevo.ui.InvestResultActivity;
import com.lanvevo.ui.InvestResultFailureActivity;
import com.lanvevo.ui.InvestResultSuccessActivity;
import com.lanvevo.ui.InvestmentRecordActivity;
import com.lanvevo.ui.InviteFriendActivity;
import com.lanvevo.ui.InviteFriendWebActivity;
import com.lanvevo.ui.JDPayWebViewActivity;
import com.lanvevo.ui.LaunchPageActivity;
import com.lanvevo.ui.LimitAmountActivity;
import com.lanvevo.ui.LoanDetailsActivity;
import com.lanvevo.ui.LoanPublishTipsDialog;
import com.lanvevo.ui.LoginActivity;
import com.lanvevo.ui.LoginPasswordResetActivity;
import com.lanvevo.ui.LoginPasswordResetActivity2;
import com.lanvevo.ui.LoginSafetyRealNameVerifiActivity;
import com.lanvevo.ui.ManageRewardAddressActivity;
import com.lanvevo.ui.MsgCenterActivity;
import com.lanvevo.ui.MsgListInfoActivity;
import com.lanvevo.ui.MyAccountActivity;
import com.lanvevo.ui.MyAwardActivity;
import com.lanvevo.ui.MyBankCardActivity;
import com.lanvevo.ui.MyBankCardHelpActivity;
import com.lanvevo.ui.MyExperienceFundActivity;
import com.lanvevo.ui.MyExperienceInvestSuccessActivity;
import com.lanvevo.ui.NewLoanMoreDetailsActivity;
import com.lanvevo.ui.NotificationWebViewActivity;
import com.lanvevo.ui.OfflineDialogActivity;
import com.lanvevo.ui.OffsetCashInstructActivity;
import com.lanvevo.ui.OpenFundAccountActivity;
import com.lanvevo.ui.PayPasswordSettingActivity;
import com.lanvevo.ui.PrivacyAgreementActivity;
import com.lanvevo.ui.RechargeActivity;
import com.lanvevo.ui.RechargeConfirmActivity;
import com.lanvevo.ui.RechargeConfirmActivity2;
import com.lanvevo.ui.RegisterActivity;
import com.lanvevo.ui.RepresentCashActivity;
import com.lanvevo.ui.ResetPaymentPasswordActivity;
import com.lanvevo.ui.RewardAddressListActivity;
import com.lanvevo.ui.RewardAddressSelectListActivity;
import com.lanvevo.ui.RewardListActivity;
import com.lanvevo.ui.SafetyVerificationActivity;
import com.lanvevo.ui.SafetyVerificationActivity2;
import com.lanvevo.ui.SafetyVerifyActivity;
import com.lanvevo.ui.TradeDetailsActivity;
import com.lanvevo.ui.UnlockGestureActivity;
import com.lanvevo.ui.UseInvestTicketActivity;
import com.lanvevo.ui.VerifyIdCardActivity;
import com.lanvevo.ui.VerifyIdCardActivity2;
import com.lanvevo.ui.WithdrawActivity;
import com.lanvevo.ui.WithdrawConfirmActivity;
import com.lanvevo.ui.WithdrawConfirmActivity2;
import com.lanvevo.ui.WithdrawConfirmBindCardActivity;
import com.lanvevo.ui.WithdrawStatusActivity;
import com.lanvevo.wxapi.WXEntryActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
    modules = {
            AppModule.class,
            NetworkModule.class,
            ServiceModule.class,
            SharedPreferencesModule.class
    }
)
public interface AppCmpt {

    // The application itself is a target; its @Inject members stay null until something calls this
    // method with it.
    void inject(RuiApplication target);

    // Dagger picks the overload by the argument's declared type and injects only the members
    // visible to that type, so a subclass passed here as its parent gets only the parent's fields;
    // every concrete class with its own @Inject members needs its own method.
    void inject(CertificationPhoneActivity target);

    void inject(ChangeBankCardTipsActivity target);

    void inject(CertificationNewPhone target);

    // Members injection never constructs the target; the Android framework creates it, and this
    // only fills fields on an instance that already exists.
    void inject(RegisterActivity target);

    void inject(SafetyVerificationActivity target);

    void inject(SafetyVerificationActivity2 target);

    void inject(SafetyVerifyActivity target);

    void inject(VerifyIdCardActivity target);

    void inject(VerifyIdCardActivity2 target);

    void inject(FundTrusAccountOpen target);

    void inject(LoginSafetyRealNameVerifiActivity target);

    void inject(AddBankCardActivity target);

    void inject(ActiveActivity target);

    void inject(CommonWebActivity target);

    void inject(IndexBannerActivity target);

    void inject(NotificationWebViewActivity target);

    void inject(LaunchPageActivity target);

    void inject(FundTrusteeshipAccountActivity target);

    // Call inject before the target reads any @Inject field; until then those fields remain null.
    void inject(LoginActivity target);

    void inject(MsgCenterActivity target);

    void inject(IndexActivity target);

    void inject(LoanDetailsActivity target);

    void inject(InvestActivity target);


    void inject(MyAccountActivity target);

    void inject(BankListActivity target);

    void inject(AboutActivity target);

    void inject(AboutUsActivity target);

    void inject(AgreementBigPicActivity target);

    void inject(RechargeActivity target);

    void  inject(RewardListActivity target);

    void inject(TradeDetailsActivity target);

    void inject(InvestmentRecordActivity target);

    void inject(MyExperienceFundActivity target);

    void inject(MyExperienceInvestSuccessActivity target);

    void inject(InvestInfoConfirmActivity target);

    void inject(InvestConfirm1Activity target);

    void inject(InvestAgreementActivity target);

    // The parameter name plays no part; only the parameter type selects which members get
    // injected.
    void inject(MyBankCardActivity myBankCardActivity);

    void inject(MyBankCardHelpActivity target);

    void inject(InvestConfirm2Activity target);

    // Fragments are targets as well, and since App.cmpt accepts only an Activity, a fragment can
    // only reach this component through its host activity.
    void inject(IndexFrag target);

    void inject(NewsFrag target);

    void inject(SettingFrag target);

    void inject(MsgListInfoActivity target);

    void inject(GuideActivity target);

    void inject(MyAccountFrag target);

    void inject(InvestResultActivity target);

    void inject(AllProjectIFrag target);

    void inject(RechargeConfirmActivity target);

    void inject(InvestRecordProjectDetailsActivity target);

    void inject(InvestmentRecordPaidFrag target);

    void inject(InvestmentRecordProjectFrag target);

    void inject(RechargeConfirmActivity2 target);

    // AddBankCard is a distinct type from AddBankCardActivity, so it needs this separate overload.
    void inject(AddBankCard target);

    void inject(AddByhtPayCardActivity target);

    void inject(DetailsNewsFrag target);

    void inject(ConfirmRechargeDialogActivity target);

    // Injecting the same object again re-assigns its fields: unscoped bindings yield fresh
    // instances, while @Singleton ones give back the same instance as before.
    void inject(RepresentCashFrag target);

    void inject(WithdrawActivity target);

    void inject(WithdrawStatusActivity target);

    void inject(WithdrawConfirmActivity target);

    void inject(WithdrawConfirmBindCardActivity target);

    void inject(VipFragment target);

    void inject(ResetPaymentPasswordActivity target);

    void inject(MiddleFragment target);

    void inject(LongFragment target);

    void inject(ShortFragment target);

    void inject(LoginPasswordResetActivity target);

    void inject(LoginPasswordResetActivity2 target);

    void inject(InviteFriendWebActivity inviteFriendWebActivity);

    void inject(UnlockGestureActivity target);

    void inject(CreateGesturePasswordActivity target);

    void inject(GesturePasswordActivity target);

    void inject(GestureToLoginDialogActivity target);

    // Targets outside the ui and fragment packages are handled the same way; members injection
    // does not depend on the package.
    void inject(WXEntryActivity target);

    void inject(PayPasswordSettingActivity payPasswordSettingActivity);

    void inject(InviteFriendActivity target);

    void inject(RepresentCashOutDataFrag target);

    void inject(WithdrawConfirmActivity2 withdrawConfirmActivity2);

    void inject(RepresentCashActivity target);

    void inject(ConfirmInvestDialogActivity target);

    void inject(AddRewardAddressActivity target);

    void inject(RewardAddressListActivity target);

    void inject(ManageRewardAddressActivity target);

    void inject(NewLoanMoreDetailsActivity target);

    void inject(ExchangeCodeActivity target);

    void inject(UseRewardTicketFrag target);

    void inject(JDPayWebViewActivity target);

    void inject(AddJDPayCardActivity target);

    void inject(JDRechargeLimitFrag target);

    void inject(MyAwardActivity target);

    void inject(UseInvestTicketActivity target);

    void inject(UseCouponTicketFrag target);

    void inject(CouponTicketInstructActivity target);

    void inject(RepresentCashUsedFrag target);

    void inject(UmbpayRechargeLimitFrag target);

    void inject(OffsetCashInstructActivity target);

    void inject(LimitAmountActivity target);

    void inject(PrivacyAgreementActivity target);

    void inject(RewardAddressSelectListActivity target);

    void inject(OfflineDialogActivity target);

    void inject(OpenFundAccountActivity target);

    void inject(InvestResultSuccessActivity target);

    void inject(InvestResultFailureActivity target);

    // A new class that declares @Inject members needs its own overload here; removing an overload
    // makes that class's inject call fail to compile, unless a supertype overload still matches,
    // in which case only the supertype's members get injected.
    void inject(LoanPublishTipsDialog target);
}
