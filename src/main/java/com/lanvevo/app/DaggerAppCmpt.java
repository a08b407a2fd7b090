/*
 * Builds and holds the app's Dagger dependency graph, then fills the injected fields of the
 * application object, activities and fragments on request. A Builder collects four modules and
 * hands them to the private constructor. The constructor runs initialize, which links providers in
 * two chains: application Context to SharedPreferences to SessionService, and Gson,
 * CookieContainer and Context to a Retrofit RestAdapter that feeds the remote services. initialize
 * then creates a MembersInjector per screen type from those providers. Each inject overload
 * forwards its argument to the matching injector, or to a no-op injector for types with nothing to
 * fill. Services wrapped in DoubleCheck are created once per component instance, so screens share
 * them only if the app keeps one component.
 */
package com.lanvevo.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lanvevo.RuiApplication;
import com.lanvevo.RuiApplication_MembersInjector;
import com.lanvevo.ext.retrofit.CookieContainer;
import com.lanvevo.fragment.AllProjectIFrag;
import com.lanvevo.fragment.AllProjectIFrag_MembersInjector;
import com.lanvevo.fragment.DetailsNewsFrag;
import com.lanvevo.fragment.IndexFrag;
import com.lanvevo.fragment.IndexFrag_MembersInjector;
import com.lanvevo.fragment.InvestmentRecordPaidFrag;
import com.lanvevo.fragment.InvestmentRecordPaidFrag_MembersInjector;
import com.lanvevo.fragment.InvestmentRecordProjectFrag;
import com.lanvevo.fragment.InvestmentRecordProjectFrag_MembersInjector;
import com.lanvevo.fragment.JDRechargeLimitFrag;
import com.lanvevo.fragment.JDRechargeLimitFrag_MembersInjector;
import com.lanvevo.fragment.LongFragment;
import com.lanvevo.fragment.LongFragment_MembersInjector;
import com.lanvevo.fragment.MiddleFragment;
import com.lanvevo.fragment.MiddleFragment_MembersInjector;
import com.lanvevo.fragment.MyAccountFrag;
import com.lanvevo.fragment.MyAccountFrag_MembersInjector;
import com.lanvevo.fragment.NewsFrag;
import com.lanvevo.fragment.NewsFrag_MembersInjector;
import com.lanvevo.fragment.RepresentCashFrag;
import com.lanvevo.fragment.RepresentCashFrag_MembersInjector;
import com.lanvevo.fragment.RepresentCashOutDataFrag;
import com.lanvevo.fragment.RepresentCashOutDataFrag_MembersInjector;
import com.lanvevo.fragment.RepresentCashUsedFrag;
import com.lanvevo.fragment.RepresentCashUsedFrag_MembersInjector;
import com.lanvevo.fragment.SettingFrag;
import com.lanvevo.fragment.SettingFrag_MembersInjector;
import com.lanvevo.fragment.ShortFragment;
import com.lanvevo.fragment.ShortFragment_MembersInjector;
import com.lanvevo.fragment.UmbpayRechargeLimitFrag;
import com.lanvevo.fragment.UmbpayRechargeLimitFrag_MembersInjector;
import com.lanvevo.fragment.UseCouponTicketFrag;
import com.lanvevo.fragment.UseCouponTicketFrag_MembersInjector;
import com.lanvevo.fragment.UseRewardTicketFrag;
import com.lanvevo.fragment.UseRewardTicketFrag_MembersInjector;
import com.lanvevo.fragment.VipFragment;
import com.lanvevo.fragment.VipFragment_MembersInjector;
import com.lanvevo.service.AuthService;
import com.lanvevo.service.HomeService;
import com.lanvevo.service.InvestService;
import com.lanvevo.service.ListPageService;
import com.lanvevo.service.MsgService;
import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.PrizeService;
import com.lanvevo.service.SessionService;
import com.lanvevo.ui.AboutActivity;
import com.lanvevo.ui.AboutActivity_MembersInjector;
import com.lanvevo.ui.AboutUsActivity;
import com.lanvevo.ui.ActiveActivity;
import com.lanvevo.ui.ActiveActivity_MembersInjector;
import com.lanvevo.ui.AddBankCard;
import com.lanvevo.ui.AddBankCardActivity;
import com.lanvevo.ui.AddBankCard_MembersInjector;
import com.lanvevo.ui.AddByhtPayCardActivity;
import com.lanvevo.ui.AddByhtPayCardActivity_MembersInjector;
import com.lanvevo.ui.AddJDPayCardActivity;
import com.lanvevo.ui.AddJDPayCardActivity_MembersInjector;
import com.lanvevo.ui.AddRewardAddressActivity;
import com.lanvevo.ui.AddRewardAddressActivity_MembersInjector;
import com.lanvevo.ui.AgreementBigPicActivity;
import com.lanvevo.ui.BankListActivity;
import com.lanvevo.ui.BankListActivity_MembersInjector;
import com.lanvevo.ui.CertificationNewPhone;
import com.lanvevo.ui.CertificationPhoneActivity;
import com.lanvevo.ui.ChangeBankCardTipsActivity;
import com.lanvevo.ui.CommonWebActivity;
import com.lanvevo.ui.CommonWebActivity_MembersInjector;
import com.lanvevo.ui.ConfirmInvestDialogActivity;
import com.lanvevo.ui.ConfirmInvestDialogActivity_MembersInjector;
import com.lanvevo.ui.ConfirmRechargeDialogActivity;
import com.lanvevo.ui.ConfirmRechargeDialogActivity_MembersInjector;
import com.lanvevo.ui.CouponTicketInstructActivity;
import com.lanvevo.ui.CreateGesturePasswordActivity;
import com.lanvevo.ui.CreateGesturePasswordActivity_MembersInjector;
import com.lanvevo.ui.ExchangeCodeActivity;
import com.lanvevo.ui.ExchangeCodeActivity_MembersInjector;
import com.lanvevo.ui.FundTrusAccountOpen;
import com.lanvevo.ui.FundTrusAccountOpen_MembersInjector;
import com.lanvevo.ui.FundTrusteeshipAccountActivity;
import com.lanvevo.ui.GesturePasswordActivity;
import com.lanvevo.ui.GesturePasswordActivity_MembersInjector;
import com.lanvevo.ui.GestureToLoginDialogActivity;
import com.lanvevo.ui.GestureToLoginDialogActivity_MembersInjector;
import com.lanvevo.ui.GuideActivity;
import com.lanvevo.ui.IndexActivity;
import com.lanvevo.ui.IndexActivity_MembersInjector;
import com.lanvevo.ui.IndexBannerActivity;
import com.lanvevo.ui.InvestActivity;
import com.lanvevo.ui.InvestActivity_MembersInjector;
import com.lanvevo.ui.InvestAgreementActivity;
import com.lanvevo.ui.InvestAgreementActivity_MembersInjector;
import com.lanvevo.ui.InvestConfirm1Activity;
import com.lanvevo.ui.InvestConfirm1Activity_MembersInjector;
import com.lanvevo.ui.InvestConfirm2Activity;
import com.lanvevo.ui.InvestConfirm2Activity_MembersInjector;
import com.lanvevo.ui.InvestInfoConfirmActivity;
import com.lanvevo.ui.InvestInfoConfirmActivity_MembersInjector;
import com.lanvevo.ui.InvestRecordProjectDetailsActivity;
import com.lanvevo.ui.InvestResultActivity;
import com.lanvevo.ui.InvestResultActivity_MembersInjector;
import com.lanvevo.ui.InvestResultFailureActivity;
import com.lanvevo.ui.InvestResultSuccessActivity;
import com.lanvevo.ui.InvestResultSuccessActivity_MembersInjector;
import com.lanvevo.ui.InvestmentRecordActivity;
import com.lanvevo.ui.InviteFriendActivity;
import com.lanvevo.ui.InviteFriendActivity_MembersInjector;
import com.lanvevo.ui.InviteFriendWebActivity;
import com.lanvevo.ui.InviteFriendWebActivity_MembersInjector;
import com.lanvevo.ui.JDPayWebViewActivity;
import com.lanvevo.ui.LaunchPageActivity;
import com.lanvevo.ui.LaunchPageActivity_MembersInjector;
import com.lanvevo.ui.LimitAmountActivity;
import com.lanvevo.ui.LoanDetailsActivity;
import com.lanvevo.ui.LoanDetailsActivity_MembersInjector;
import com.lanvevo.ui.LoanPublishTipsDialog;
import com.lanvevo.ui.LoginActivity;
import com.lanvevo.ui.LoginActivity_MembersInjector;
import com.lanvevo.ui.LoginPasswordResetActivity;
import com.lanvevo.ui.LoginPasswordResetActivity2;
import com.lanvevo.ui.LoginPasswordResetActivity2_MembersInjector;
import com.lanvevo.ui.LoginPasswordResetActivity_MembersInjector;
import com.lanvevo.ui.LoginSafetyRealNameVerifiActivity;
import com.lanvevo.ui.LoginSafetyRealNameVerifiActivity_MembersInjector;
import com.lanvevo.ui.ManageRewardAddressActivity;
import com.lanvevo.ui.ManageRewardAddressActivity_MembersInjector;
import com.lanvevo.ui.MsgCenterActivity;
import com.lanvevo.ui.MsgCenterActivity_MembersInjector;
import com.lanvevo.ui.MsgListInfoActivity;
import com.lanvevo.ui.MsgListInfoActivity_MembersInjector;
import com.lanvevo.ui.MyAccountActivity;
import com.lanvevo.ui.MyAwardActivity;
import com.lanvevo.ui.MyAwardActivity_MembersInjector;
import com.lanvevo.ui.MyBankCardActivity;
import com.lanvevo.ui.MyBankCardActivity_MembersInjector;
import com.lanvevo.ui.MyBankCardHelpActivity;
import com.lanvevo.ui.MyExperienceFundActivity;
import com.lanvevo.ui.MyExperienceFundActivity_MembersInjector;
import com.lanvevo.ui.MyExperienceInvestSuccessActivity;
import com.lanvevo.ui.NewLoanMoreDetailsActivity;
import com.lanvevo.ui.NewLoanMoreDetailsActivity_MembersInjector;
import com.lanvevo.ui.NotificationWebViewActivity;
import com.lanvevo.ui.OfflineDialogActivity;
import com.lanvevo.ui.OfflineDialogActivity_MembersInjector;
import com.lanvevo.ui.OffsetCashInstructActivity;
import com.lanvevo.ui.OpenFundAccountActivity;
import com.lanvevo.ui.PayPasswordSettingActivity;
import com.lanvevo.ui.PrivacyAgreementActivity;
import com.lanvevo.ui.PrivacyAgreementActivity_MembersInjector;
import com.lanvevo.ui.RechargeActivity;
import com.lanvevo.ui.RechargeActivity_MembersInjector;
import com.lanvevo.ui.RechargeConfirmActivity;
import com.lanvevo.ui.RechargeConfirmActivity2;
import com.lanvevo.ui.RechargeConfirmActivity2_MembersInjector;
import com.lanvevo.ui.RechargeConfirmActivity_MembersInjector;
import com.lanvevo.ui.RegisterActivity;
import com.lanvevo.ui.RegisterActivity_MembersInjector;
import com.lanvevo.ui.RepresentCashActivity;
import com.lanvevo.ui.ResetPaymentPasswordActivity;
import com.lanvevo.ui.ResetPaymentPasswordActivity_MembersInjector;
import com.lanvevo.ui.RewardAddressListActivity;
import com.lanvevo.ui.RewardAddressListActivity_MembersInjector;
import com.lanvevo.ui.RewardAddressSelectListActivity;
import com.lanvevo.ui.RewardAddressSelectListActivity_MembersInjector;
import com.lanvevo.ui.RewardListActivity;
import com.lanvevo.ui.RewardListActivity_MembersInjector;
import com.lanvevo.ui.SafetyVerificationActivity;
import com.lanvevo.ui.SafetyVerificationActivity2;
import com.lanvevo.ui.SafetyVerificationActivity2_MembersInjector;
import com.lanvevo.ui.SafetyVerificationActivity_MembersInjector;
import com.lanvevo.ui.SafetyVerifyActivity;
import com.lanvevo.ui.SafetyVerifyActivity_MembersInjector;
import com.lanvevo.ui.TradeDetailsActivity;
import com.lanvevo.ui.TradeDetailsActivity_MembersInjector;
import com.lanvevo.ui.UnlockGestureActivity;
import com.lanvevo.ui.UnlockGestureActivity_MembersInjector;
import com.lanvevo.ui.UseInvestTicketActivity;
import com.lanvevo.ui.VerifyIdCardActivity;
import com.lanvevo.ui.VerifyIdCardActivity2;
import com.lanvevo.ui.VerifyIdCardActivity2_MembersInjector;
import com.lanvevo.ui.VerifyIdCardActivity_MembersInjector;
import com.lanvevo.ui.WithdrawActivity;
import com.lanvevo.ui.WithdrawActivity_MembersInjector;
import com.lanvevo.ui.WithdrawConfirmActivity;
import com.lanvevo.ui.WithdrawConfirmActivity2;
import com.lanvevo.ui.WithdrawConfirmActivity2_MembersInjector;
import com.lanvevo.ui.WithdrawConfirmActivity_MembersInjector;
import com.lanvevo.ui.WithdrawConfirmBindCardActivity;
import com.lanvevo.ui.WithdrawConfirmBindCardActivity_MembersInjector;
import com.lanvevo.ui.WithdrawStatusActivity;
import com.lanvevo.ui.WithdrawStatusActivity_MembersInjector;
import com.lanvevo.wxapi.WXEntryActivity;
import com.lanvevo.wxapi.WXEntryActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RestAdapter;

/**
 * Implements AppCmpt by storing every provider and injector in a field. Callers can only get an
 * instance through builder().build(). All fields are written once, inside initialize, which the
 * constructor calls. After that they are only read, so an instance is fully wired before any
 * inject method can run. An injector is created once here and reused on every inject call for its
 * type.
 */
public final class DaggerAppCmpt implements AppCmpt {
  /**
   * Memoized through DoubleCheck, so every consumer gets the same Context object. It is the root
   * of both chains: the SharedPreferences factory and the RestAdapter factory both read it.
   */
  private Provider<Context> provideApplicationContextProvider;

  /**
   * Memoized SharedPreferences built from the Context provider. Besides feeding SessionService and
   * CookieContainer, it is passed directly to the GestureToLoginDialogActivity and
   * InviteFriendWebActivity injectors. Those screens therefore hold the same SharedPreferences
   * object that the session layer writes to.
   */
  private Provider<SharedPreferences> ProvideSharedPreferencesProvider;

  /**
   * Memoized per component, and given to most injectors below. Any state a screen leaves in the
   * SessionService is visible to every other screen injected by this component instance.
   */
  private Provider<SessionService> provideSessionServiceProvider;

  /**
   * Injector for the application object; the only value it supplies comes from the SessionService
   * provider.
   */
  private MembersInjector<RuiApplication> ruiApplicationMembersInjector;

  /**
   * Not wrapped in DoubleCheck, so this component does not cache the Gson it returns. Each get
   * call goes back through the NetworkModule factory.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Unscoped like Gson. Its factory receives the memoized SharedPreferences provider, so any
   * cookie container it produces is backed by the same preferences store as the session.
   */
  private Provider<CookieContainer> provideCookieContainerProvider;

  /**
   * Unscoped, combining Gson, CookieContainer and Context. Each memoized service reads it when
   * that service is first built. Unless NetworkModule reuses an adapter itself, the services may
   * therefore each receive their own adapter, though their inputs come from the same preferences
   * and context.
   */
  private Provider<RestAdapter> provideRestAdapterProvider;

  /**
   * Memoized AuthService backed by the RestAdapter provider. It is shared by the login, register,
   * verification, gesture and several list screens.
   */
  private Provider<AuthService> provideAuthServiceProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<PrivacyAgreementActivity> privacyAgreementActivityMembersInjector;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  /**
   * Memoized HomeService from the RestAdapter. Its consumers are IndexActivity, IndexFrag,
   * ActiveActivity, WXEntryActivity and InviteFriendWebActivity.
   */
  private Provider<HomeService> provideHomeServiceProvider;

  private MembersInjector<IndexActivity> indexActivityMembersInjector;

  private Provider<MsgService> provideMsgServiceProvider;

  private MembersInjector<MsgCenterActivity> msgCenterActivityMembersInjector;

  private MembersInjector<MsgListInfoActivity> msgListInfoActivityMembersInjector;

  /**
   * Memoized InvestService. It is used by the invest, recharge, withdraw, payment-password and
   * bank-card confirmation screens.
   */
  private Provider<InvestService> provideInvestServiceProvider;

  private MembersInjector<InvestResultActivity> investResultActivityMembersInjector;

  /**
   * Memoized MyAccountService. It is used by account, trade, withdraw, bank-card, invite and
   * recharge-limit screens.
   */
  private Provider<MyAccountService> provideMyAccountServiceProvider;

  /**
   * Memoized ListPageService. It is used by the project list fragments and the loan detail and
   * invest screens.
   */
  private Provider<ListPageService> provideListPageServiceProvider;

  private MembersInjector<InvestInfoConfirmActivity> investInfoConfirmActivityMembersInjector;

  private MembersInjector<NewLoanMoreDetailsActivity> newLoanMoreDetailsActivityMembersInjector;

  private MembersInjector<LoanDetailsActivity> loanDetailsActivityMembersInjector;

  private MembersInjector<InvestActivity> investActivityMembersInjector;

  private MembersInjector<InvestResultSuccessActivity> investResultSuccessActivityMembersInjector;

  private MembersInjector<UseCouponTicketFrag> useCouponTicketFragMembersInjector;

  private MembersInjector<UseRewardTicketFrag> useRewardTicketFragMembersInjector;

  private MembersInjector<MyAwardActivity> myAwardActivityMembersInjector;

  private MembersInjector<TradeDetailsActivity> tradeDetailsActivityMembersInjector;

  private MembersInjector<WithdrawStatusActivity> withdrawStatusActivityMembersInjector;

  private MembersInjector<RechargeActivity> rechargeActivityMembersInjector;

  private MembersInjector<ConfirmRechargeDialogActivity> confirmRechargeDialogActivityMembersInjector;

  private MembersInjector<WithdrawActivity> withdrawActivityMembersInjector;

  private MembersInjector<MyBankCardActivity> myBankCardActivityMembersInjector;

  private MembersInjector<LoginSafetyRealNameVerifiActivity> loginSafetyRealNameVerifiActivityMembersInjector;

  private MembersInjector<LoginPasswordResetActivity> loginPasswordResetActivityMembersInjector;

  private MembersInjector<LoginPasswordResetActivity2> loginPasswordResetActivity2MembersInjector;

  private MembersInjector<VerifyIdCardActivity> verifyIdCardActivityMembersInjector;

  private MembersInjector<VerifyIdCardActivity2> verifyIdCardActivity2MembersInjector;

  private MembersInjector<SafetyVerificationActivity> safetyVerificationActivityMembersInjector;

  private MembersInjector<SafetyVerificationActivity2> safetyVerificationActivity2MembersInjector;

  private MembersInjector<BankListActivity> bankListActivityMembersInjector;

  private MembersInjector<InviteFriendActivity> inviteFriendActivityMembersInjector;

  private MembersInjector<GesturePasswordActivity> gesturePasswordActivityMembersInjector;

  private MembersInjector<AboutActivity> aboutActivityMembersInjector;

  private MembersInjector<ConfirmInvestDialogActivity> confirmInvestDialogActivityMembersInjector;

  private MembersInjector<InvestAgreementActivity> investAgreementActivityMembersInjector;

  private MembersInjector<IndexFrag> indexFragMembersInjector;

  private MembersInjector<AllProjectIFrag> allProjectIFragMembersInjector;

  private MembersInjector<MyAccountFrag> myAccountFragMembersInjector;

  private MembersInjector<SettingFrag> settingFragMembersInjector;

  private MembersInjector<NewsFrag> newsFragMembersInjector;

  private MembersInjector<ShortFragment> shortFragmentMembersInjector;

  private MembersInjector<LongFragment> longFragmentMembersInjector;

  private MembersInjector<MiddleFragment> middleFragmentMembersInjector;

  private MembersInjector<VipFragment> vipFragmentMembersInjector;

  private MembersInjector<InvestmentRecordProjectFrag> investmentRecordProjectFragMembersInjector;

  private MembersInjector<InvestmentRecordPaidFrag> investmentRecordPaidFragMembersInjector;

  private MembersInjector<RepresentCashFrag> representCashFragMembersInjector;

  private MembersInjector<RepresentCashUsedFrag> representCashUsedFragMembersInjector;

  private MembersInjector<RepresentCashOutDataFrag> representCashOutDataFragMembersInjector;

  private MembersInjector<FundTrusAccountOpen> fundTrusAccountOpenMembersInjector;

  private MembersInjector<WithdrawConfirmActivity> withdrawConfirmActivityMembersInjector;

  private MembersInjector<WithdrawConfirmActivity2> withdrawConfirmActivity2MembersInjector;

  private MembersInjector<WithdrawConfirmBindCardActivity>
      withdrawConfirmBindCardActivityMembersInjector;

  private MembersInjector<RechargeConfirmActivity> rechargeConfirmActivityMembersInjector;

  private MembersInjector<RechargeConfirmActivity2> rechargeConfirmActivity2MembersInjector;

  private MembersInjector<SafetyVerifyActivity> safetyVerifyActivityMembersInjector;

  private MembersInjector<ResetPaymentPasswordActivity> resetPaymentPasswordActivityMembersInjector;

  private MembersInjector<AddBankCard> addBankCardMembersInjector;

  private MembersInjector<InvestConfirm1Activity> investConfirm1ActivityMembersInjector;

  private MembersInjector<InvestConfirm2Activity> investConfirm2ActivityMembersInjector;

  private MembersInjector<CreateGesturePasswordActivity> createGesturePasswordActivityMembersInjector;

  private MembersInjector<UnlockGestureActivity> unlockGestureActivityMembersInjector;

  private MembersInjector<OfflineDialogActivity> offlineDialogActivityMembersInjector;

  private MembersInjector<GestureToLoginDialogActivity> gestureToLoginDialogActivityMembersInjector;

  private MembersInjector<LaunchPageActivity> launchPageActivityMembersInjector;

  private MembersInjector<ActiveActivity> activeActivityMembersInjector;

  private MembersInjector<WXEntryActivity> wXEntryActivityMembersInjector;

  private MembersInjector<AddByhtPayCardActivity> addByhtPayCardActivityMembersInjector;

  private MembersInjector<UmbpayRechargeLimitFrag> umbpayRechargeLimitFragMembersInjector;

  private MembersInjector<JDRechargeLimitFrag> jDRechargeLimitFragMembersInjector;

  private MembersInjector<AddJDPayCardActivity> addJDPayCardActivityMembersInjector;

  private MembersInjector<MyExperienceFundActivity> myExperienceFundActivityMembersInjector;

  /**
   * Memoized PrizeService. It is assigned late in initialize, just above the reward-address and
   * reward-list injectors that are its only consumers.
   */
  private Provider<PrizeService> providePrizeServiceProvider;

  private MembersInjector<AddRewardAddressActivity> addRewardAddressActivityMembersInjector;

  private MembersInjector<RewardAddressListActivity> rewardAddressListActivityMembersInjector;

  private MembersInjector<ManageRewardAddressActivity> manageRewardAddressActivityMembersInjector;

  private MembersInjector<RewardListActivity> rewardListActivityMembersInjector;

  private MembersInjector<RewardAddressSelectListActivity>
      rewardAddressSelectListActivityMembersInjector;

  private MembersInjector<InviteFriendWebActivity> inviteFriendWebActivityMembersInjector;

  private MembersInjector<CommonWebActivity> commonWebActivityMembersInjector;

  private MembersInjector<ExchangeCodeActivity> exchangeCodeActivityMembersInjector;

  /**
   * Private so that only Builder.build can call it. build has already made every module field
   * non-null, so initialize never reads a missing module.
   */
  private DaggerAppCmpt(Builder builder) {
    // Wires everything eagerly here, so inject methods never check for missing fields. The
    // DoubleCheck wrappers only hold their delegates, so no service is created until an injector
    // asks a provider for one.
    initialize(builder);
  }

  /**
   * Returns a fresh Builder with all modules unset. appModule must be supplied before build, while
   * the other three modules fall back to defaults.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call below receives the current value of a provider field. A field must therefore
   * be assigned above every line that passes it in; moving an assignment lower would hand null to
   * the earlier factories. Injectors capture providers, not instances, so services are resolved
   * when injectMembers runs, not here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // First because both the SharedPreferences provider and the RestAdapter provider take this
    // field as input.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));

    // Reads the Context provider assigned just above. DoubleCheck makes every later consumer,
    // including SessionService, CookieContainer and two injectors, share one preferences object.
    this.ProvideSharedPreferencesProvider =
        DoubleCheck.provider(
            SharedPreferencesModule_ProvideSharedPreferencesFactory.create(
                builder.sharedPreferencesModule, this.provideApplicationContextProvider));

    // Depends only on SharedPreferences, so session data lives in the same store that the cookie
    // container and two screens read directly.
    this.provideSessionServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideSessionServiceFactory.create(
                builder.serviceModule, this.ProvideSharedPreferencesProvider));

    // The application object is injected with the same memoized SessionService that every screen
    // receives.
    this.ruiApplicationMembersInjector =
        RuiApplication_MembersInjector.create(this.provideSessionServiceProvider);

    // Only the NetworkModule is passed, so the Gson factory has no dependencies inside this graph.
    this.provideGsonProvider = NetworkModule_ProvideGsonFactory.create(builder.networkModule);

    this.provideCookieContainerProvider =
        NetworkModule_ProvideCookieContainerFactory.create(
            builder.networkModule, this.ProvideSharedPreferencesProvider);

    // Must follow the Gson, CookieContainer and Context assignments, since all three are passed in
    // here. Every remote service below reads this provider.
    this.provideRestAdapterProvider =
        NetworkModule_ProvideRestAdapterFactory.create(
            builder.networkModule,
            this.provideGsonProvider,
            this.provideCookieContainerProvider,
            this.provideApplicationContextProvider);

    // On the first get, DoubleCheck calls the service factory, which uses the RestAdapter
    // provider. Later gets return that same AuthService until the component is dropped.
    this.provideAuthServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideAuthServiceFactory.create(
                builder.serviceModule, this.provideRestAdapterProvider));

    // Login receives both the AuthService and the SessionService, so a successful login can record
    // its result in the shared session.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            this.provideAuthServiceProvider, this.provideSessionServiceProvider);

    this.privacyAgreementActivityMembersInjector =
        PrivacyAgreementActivity_MembersInjector.create(this.provideSessionServiceProvider);

    // Same two providers as login, passed in the same order.
    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(
            this.provideAuthServiceProvider, this.provideSessionServiceProvider);

    // Same pattern as AuthService: memoized and backed by the shared RestAdapter provider.
    this.provideHomeServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideHomeServiceFactory.create(
                builder.serviceModule, this.provideRestAdapterProvider));

    // The home screen draws on three services; its injector keeps all three providers and asks
    // them for instances at inject time.
    this.indexActivityMembersInjector =
        IndexActivity_MembersInjector.create(
            this.provideHomeServiceProvider,
            this.provideSessionServiceProvider,
            this.provideAuthServiceProvider);

    // Memoized MsgService from the RestAdapter provider. It is read by the message center, message
    // list and bank-card screens.
    this.provideMsgServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideMsgServiceFactory.create(
                builder.serviceModule, this.provideRestAdapterProvider));

    this.msgCenterActivityMembersInjector =
        MsgCenterActivity_MembersInjector.create(
            this.provideSessionServiceProvider, this.provideMsgServiceProvider);

    this.msgListInfoActivityMembersInjector =
        MsgListInfoActivity_MembersInjector.create(
            this.provideSessionServiceProvider, this.provideMsgServiceProvider);

    this.provideInvestServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideInvestServiceFactory.create(
                builder.serviceModule, this.provideRestAdapterProvider));

    this.investResultActivityMembersInjector =
        InvestResultActivity_MembersInjector.create(this.provideInvestServiceProvider);

    this.provideMyAccountServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideMyAccountServiceFactory.create(
                builder.serviceModule, this.provideRestAdapterProvider));

    this.provideListPageServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideListPageServiceFactory.create(
                builder.serviceModule, this.provideRestAdapterProvider));

    // Takes four services. A change to the order of providers here must match the create signature
    // of InvestInfoConfirmActivity_MembersInjector, since several arguments share the Provider
    // type.
    this.investInfoConfirmActivityMembersInjector =
        InvestInfoConfirmActivity_MembersInjector.create(
            this.provideSessionServiceProvider,
            this.provideMyAccountServiceProvider,
            this.provideInvestServiceProvider,
            this.provideListPageServiceProvider);

    this.newLoanMoreDetailsActivityMembersInjector =
        NewLoanMoreDetailsActivity_MembersInjector.create(
            this.provideListPageServiceProvider,
            this.provideSessionServiceProvider,
            this.provideAuthServiceProvider);

    // The widest injector in this graph, with five services. Its argument order differs from
    // InvestActivity's, so each create call follows its own signature.
    this.loanDetailsActivityMembersInjector =
        LoanDetailsActivity_MembersInjector.create(
            this.provideMyAccountServiceProvider,
            this.provideInvestServiceProvider,
            this.provideListPageServiceProvider,
            this.provideSessionServiceProvider,
            this.provideAuthServiceProvider);

    this.investActivityMembersInjector =
        InvestActivity_MembersInjector.create(
            this.provideSessionServiceProvider,
            this.provideMyAccountServiceProvider,
            this.provideInvestServiceProvider,
            this.provideListPageServiceProvider);

    this.investResultSuccessActivityMembersInjector =
        InvestResultSuccessActivity_MembersInjector.create(this.provideInvestServiceProvider);

    // The coupon and reward ticket fragments share the same pair of providers. Both see the same
    // memoized InvestService and SessionService instances.
    this.useCouponTicketFragMembersInjector =
        UseCouponTicketFrag_MembersInjector.create(
            this.provideInvestServiceProvider, this.provideSessionServiceProvider);

    this.useRewardTicketFragMembersInjector =
        UseRewardTicketFrag_MembersInjector.create(
            this.provideInvestServiceProvider, this.provideSessionServiceProvider);

    this.myAwardActivityMembersInjector =
        MyAwardActivity_MembersInjector.create(
            this.provideSessionServiceProvider, this.provideAuthServiceProvider);

    this.tradeDetailsActivityMembersInjector =
        TradeDetailsActivity_MembersInjector.create(
            this.provideMyAccountServiceProvider, this.provideSessionServiceProvider);

    this.withdrawStatusActivityMembersInjector =
        WithdrawStatusActivity_MembersInjector.create(
            this.provideMyAccountServiceProvider, this.provideSessionServiceProvider);

    this.rechargeActivityMembersInjector =
        RechargeActivity_MembersInjector.create(
            this.provideMyAccountServiceProvider,
            this.provideSessionServiceProvider,
            this.provideInvestServiceProvider);

    // Only InvestService is needed by this dialog; it gets no session state from this component.
    this.confirmRechargeDialogActivityMembersInjector =
        ConfirmRechargeDialogActivity_MembersInjector.create(this.provideInvestServiceProvider);

    this.withdrawActivityMembersInjector =
        WithdrawActivity_MembersInjector.create(
            this.provideMyAccountServiceProvider, this.provideSessionServiceProvider);

    this.myBankCardActivityMembersInjector =
        MyBankCardActivity_MembersInjector.create(
            this.provideMyAccountServiceProvider,
            this.provideSessionServiceProvider,
            this.provideMsgServiceProvider);

    // This injector and the four after it take AuthService alone. These screens receive no
    // SessionService from the component.
    this.loginSafetyRealNameVerifiActivityMembersInjector =
        LoginSafetyRealNameVerifiActivity_MembersInjector.create(this.provideAuthServiceProvider);

    this.loginPasswordResetActivityMembersInjector =
        LoginPasswordResetActivity_MembersInjector.create(this.provideAuthServiceProvider);

    this.loginPasswordResetActivity2MembersInjector =
        LoginPasswordResetActivity2_MembersInjector.create(this.provideAuthServiceProvider);

    this.verifyIdCardActivityMembersInjector =
        VerifyIdCardActivity_MembersInjector.create(this.provideAuthServiceProvider);

    this.verifyIdCardActivity2MembersInjector =
        VerifyIdCardActivity2_MembersInjector.create(this.provideAuthServiceProvider);

    // Unlike SafetyVerificationActivity2 just below, this variant also receives the
    // SessionService.
    this.safetyVerificationActivityMembersInjector =
        SafetyVerificationActivity_MembersInjector.create(
            this.provideAuthServiceProvider, this.provideSessionServiceProvider);

    this.safetyVerificationActivity2MembersInjector =
        SafetyVerificationActivity2_MembersInjector.create(this.provideAuthServiceProvider);

    this.bankListActivityMembersInjector =
        BankListActivity_MembersInjector.create(this.provideMyAccountServiceProvider);

    this.inviteFriendActivityMembersInjector =
        InviteFriendActivity_MembersInjector.create(
            this.provideMyAccountServiceProvider, this.provideSessionServiceProvider);

    // The gesture-password screen depends only on session state.
    this.gesturePasswordActivityMembersInjector =
        GesturePasswordActivity_MembersInjector.create(this.provideSessionServiceProvider);

    this.aboutActivityMembersInjector =
        AboutActivity_MembersInjector.create(
            this.provideAuthServiceProvider, this.provideSessionServiceProvider);

    this.confirmInvestDialogActivityMembersInjector =
        ConfirmInvestDialogActivity_MembersInjector.create(this.provideSessionServiceProvider);

    this.investAgreementActivityMembersInjector =
        InvestAgreementActivity_MembersInjector.create(this.provideSessionServiceProvider);

    // The index fragment shares the home activity's HomeService instance but pairs it with
    // MyAccountService instead of AuthService.
    this.indexFragMembersInjector =
        IndexFrag_MembersInjector.create(
            this.provideHomeServiceProvider,
            this.provideSessionServiceProvider,
            this.provideMyAccountServiceProvider);

    this.allProjectIFragMembersInjector =
        AllProjectIFrag_MembersInjector.create(
            this.provideListPageServiceProvider, this.provideSessionServiceProvider);

    this.myAccountFragMembersInjector =
        MyAccountFrag_MembersInjector.create(
            this.provideMyAccountServiceProvider, this.provideSessionServiceProvider);

    this.settingFragMembersInjector =
        SettingFrag_MembersInjector.create(
            this.provideSessionServiceProvider, this.provideAuthServiceProvider);

    // Five services for the news fragment. Every one of them is memoized, so these are the same
    // instances the other screens hold.
    this.newsFragMembersInjector =
        NewsFrag_MembersInjector.create(
            this.provideSessionServiceProvider,
            this.provideListPageServiceProvider,
            this.provideInvestServiceProvider,
            this.provideMyAccountServiceProvider,
            this.provideAuthServiceProvider);

    // The short, long, middle and VIP list fragments are wired the same way, with ListPageService,
    // AuthService and SessionService in that order.
    this.shortFragmentMembersInjector =
        ShortFragment_MembersInjector.create(
            this.provideListPageServiceProvider,
            this.provideAuthServiceProvider,
            this.provideSessionServiceProvider);

    this.longFragmentMembersInjector =
        LongFragment_MembersInjector.create(
            this.provideListPageServiceProvider,
            this.provideAuthServiceProvider,
            this.provideSessionServiceProvider);

    this.middleFragmentMembersInjector =
        MiddleFragment_MembersInjector.create(
            this.provideListPageServiceProvider,
            this.provideAuthServiceProvider,
            this.provideSessionServiceProvider);

    this.vipFragmentMembersInjector =
        VipFragment_MembersInjector.create(
            this.provideListPageServiceProvider,
            this.provideAuthServiceProvider,
            this.provideSessionServiceProvider);

    // The five investment-record and represent-cash fragments from here on take MyAccountService
    // and SessionService in the same order.
    this.investmentRecordProjectFragMembersInjector =
        InvestmentRecordProjectFrag_MembersInjector.create(
            this.provideMyAccountServiceProvider, this.provideSessionServiceProvider);

    this.investmentRecordPaidFragMembersInjector =
        InvestmentRecordPaidFrag_MembersInjector.create(
            this.provideMyAccountServiceProvider, this.provideSessionServiceProvider);

    this.representCashFragMembersInjector =
        RepresentCashFrag_MembersInjector.create(
            this.provideMyAccountServiceProvider, this.provideSessionServiceProvider);

    this.representCashUsedFragMembersInjector =
        RepresentCashUsedFrag_MembersInjector.create(
            this.provideMyAccountServiceProvider, this.provideSessionServiceProvider);

    this.representCashOutDataFragMembersInjector =
        RepresentCashOutDataFrag_MembersInjector.create(
            this.provideMyAccountServiceProvider, this.provideSessionServiceProvider);

    // The fund account opening screen combines InvestService, AuthService and SessionService.
    this.fundTrusAccountOpenMembersInjector =
        FundTrusAccountOpen_MembersInjector.create(
            this.provideInvestServiceProvider,
            this.provideAuthServiceProvider,
            this.provideSessionServiceProvider);

    // The two withdraw-confirm variants and the bind-card variant each get SessionService first
    // and then InvestService.
    this.withdrawConfirmActivityMembersInjector =
        WithdrawConfirmActivity_MembersInjector.create(
            this.provideSessionServiceProvider, this.provideInvestServiceProvider);

    this.withdrawConfirmActivity2MembersInjector =
        WithdrawConfirmActivity2_MembersInjector.create(
            this.provideSessionServiceProvider, this.provideInvestServiceProvider);

    this.withdrawConfirmBindCardActivityMembersInjector =
        WithdrawConfirmBindCardActivity_MembersInjector.create(
            this.provideSessionServiceProvider, this.provideInvestServiceProvider);

    // Both recharge-confirm variants take SessionService, InvestService and MyAccountService in
    // that order.
    this.rechargeConfirmActivityMembersInjector =
        RechargeConfirmActivity_MembersInjector.create(
            this.provideSessionServiceProvider,
            this.provideInvestServiceProvider,
            this.provideMyAccountServiceProvider);

    this.rechargeConfirmActivity2MembersInjector =
        RechargeConfirmActivity2_MembersInjector.create(
            this.provideSessionServiceProvider,
            this.provideInvestServiceProvider,
            this.provideMyAccountServiceProvider);

    this.safetyVerifyActivityMembersInjector =
        SafetyVerifyActivity_MembersInjector.create(
            this.provideSessionServiceProvider, this.provideInvestServiceProvider);

    this.resetPaymentPasswordActivityMembersInjector =
        ResetPaymentPasswordActivity_MembersInjector.create(
            this.provideInvestServiceProvider, this.provideSessionServiceProvider);

    this.addBankCardMembersInjector =
        AddBankCard_MembersInjector.create(
            this.provideSessionServiceProvider, this.provideInvestServiceProvider);

    // InvestConfirm1Activity and InvestConfirm2Activity use the same three services, but their
    // create calls list MyAccountService and InvestService in opposite orders.
    this.investConfirm1ActivityMembersInjector =
        InvestConfirm1Activity_MembersInjector.create(
            this.provideSessionServiceProvider,
            this.provideInvestServiceProvider,
            this.provideMyAccountServiceProvider);

    this.investConfirm2ActivityMembersInjector =
        InvestConfirm2Activity_MembersInjector.create(
            this.provideSessionServiceProvider,
            this.provideMyAccountServiceProvider,
            this.provideInvestServiceProvider);

    this.createGesturePasswordActivityMembersInjector =
        CreateGesturePasswordActivity_MembersInjector.create(
            this.provideSessionServiceProvider, this.provideAuthServiceProvider);

    this.unlockGestureActivityMembersInjector =
        UnlockGestureActivity_MembersInjector.create(
            this.provideSessionServiceProvider, this.provideAuthServiceProvider);

    this.offlineDialogActivityMembersInjector =
        OfflineDialogActivity_MembersInjector.create(this.provideSessionServiceProvider);

    // This dialog receives SharedPreferences directly alongside SessionService. Both trace back to
    // the single memoized preferences object.
    this.gestureToLoginDialogActivityMembersInjector =
        GestureToLoginDialogActivity_MembersInjector.create(
            this.provideSessionServiceProvider, this.ProvideSharedPreferencesProvider);

    this.launchPageActivityMembersInjector =
        LaunchPageActivity_MembersInjector.create(
            this.provideAuthServiceProvider, this.provideSessionServiceProvider);

    this.activeActivityMembersInjector =
        ActiveActivity_MembersInjector.create(
            this.provideHomeServiceProvider, this.provideSessionServiceProvider);

    // WXEntryActivity gets SessionService before HomeService, the reverse of ActiveActivity just
    // above.
    this.wXEntryActivityMembersInjector =
        WXEntryActivity_MembersInjector.create(
            this.provideSessionServiceProvider, this.provideHomeServiceProvider);

    this.addByhtPayCardActivityMembersInjector =
        AddByhtPayCardActivity_MembersInjector.create(
            this.provideSessionServiceProvider, this.provideMyAccountServiceProvider);

    // The two recharge-limit fragments need only MyAccountService.
    this.umbpayRechargeLimitFragMembersInjector =
        UmbpayRechargeLimitFrag_MembersInjector.create(this.provideMyAccountServiceProvider);

    this.jDRechargeLimitFragMembersInjector =
        JDRechargeLimitFrag_MembersInjector.create(this.provideMyAccountServiceProvider);

    this.addJDPayCardActivityMembersInjector =
        AddJDPayCardActivity_MembersInjector.create(
            this.provideSessionServiceProvider, this.provideMyAccountServiceProvider);

    this.myExperienceFundActivityMembersInjector =
        MyExperienceFundActivity_MembersInjector.create(
            this.provideMyAccountServiceProvider, this.provideSessionServiceProvider);

    // Must stay above the five reward injectors that follow, because each of them reads this field
    // when created.
    this.providePrizeServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvidePrizeServiceFactory.create(
                builder.serviceModule, this.provideRestAdapterProvider));

    this.addRewardAddressActivityMembersInjector =
        AddRewardAddressActivity_MembersInjector.create(
            this.providePrizeServiceProvider, this.provideSessionServiceProvider);

    this.rewardAddressListActivityMembersInjector =
        RewardAddressListActivity_MembersInjector.create(
            this.provideSessionServiceProvider, this.providePrizeServiceProvider);

    this.manageRewardAddressActivityMembersInjector =
        ManageRewardAddressActivity_MembersInjector.create(
            this.provideSessionServiceProvider, this.providePrizeServiceProvider);

    this.rewardListActivityMembersInjector =
        RewardListActivity_MembersInjector.create(
            this.provideSessionServiceProvider, this.providePrizeServiceProvider);

    this.rewardAddressSelectListActivityMembersInjector =
        RewardAddressSelectListActivity_MembersInjector.create(
            this.provideSessionServiceProvider, this.providePrizeServiceProvider);

    // This web screen takes four providers, including SharedPreferences, so it can touch the same
    // preferences store as the session directly.
    this.inviteFriendWebActivityMembersInjector =
        InviteFriendWebActivity_MembersInjector.create(
            this.provideSessionServiceProvider,
            this.provideHomeServiceProvider,
            this.provideMyAccountServiceProvider,
            this.ProvideSharedPreferencesProvider);

    this.commonWebActivityMembersInjector =
        CommonWebActivity_MembersInjector.create(this.provideSessionServiceProvider);

    // Last assignment; after this every injector field is set and the constructor returns.
    this.exchangeCodeActivityMembersInjector =
        ExchangeCodeActivity_MembersInjector.create(
            this.provideSessionServiceProvider, this.provideAuthServiceProvider);
  }

  /**
   * Fills the application's injected fields from the shared SessionService provider. Those fields
   * hold nothing from this component until this runs.
   */
  @Override
  public void inject(RuiApplication ruiApplication) {
    ruiApplicationMembersInjector.injectMembers(ruiApplication);
  }

  /**
   * Forwards to the injector built in initialize. No new injector or service is created here,
   * apart from a memoized service's first creation.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(PrivacyAgreementActivity privacyAgreementActivity) {
    privacyAgreementActivityMembersInjector.injectMembers(privacyAgreementActivity);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    registerActivityMembersInjector.injectMembers(registerActivity);
  }

  /**
   * Uses Dagger's no-op injector, which leaves the instance untouched. This activity gets nothing
   * from the graph, so anything it uses must be set up elsewhere.
   */
  @Override
  public void inject(OpenFundAccountActivity openFundAccountActivity) {
    MembersInjectors.<OpenFundAccountActivity>noOp().injectMembers(openFundAccountActivity);
  }

  @Override
  public void inject(IndexActivity indexActivity) {
    // The activity receives HomeService, SessionService and AuthService, resolved from their
    // providers at this moment.
    indexActivityMembersInjector.injectMembers(indexActivity);
  }

  @Override
  public void inject(MsgCenterActivity msgCenterActivity) {
    msgCenterActivityMembersInjector.injectMembers(msgCenterActivity);
  }

  @Override
  public void inject(MsgListInfoActivity msgListInfoActivity) {
    msgListInfoActivityMembersInjector.injectMembers(msgListInfoActivity);
  }

  @Override
  public void inject(InvestResultActivity investResultActivity) {
    investResultActivityMembersInjector.injectMembers(investResultActivity);
  }

  @Override
  public void inject(InvestInfoConfirmActivity investInfoConfirmActivity) {
    investInfoConfirmActivityMembersInjector.injectMembers(investInfoConfirmActivity);
  }

  @Override
  public void inject(NewLoanMoreDetailsActivity newLoanMoreDetailsActivity) {
    newLoanMoreDetailsActivityMembersInjector.injectMembers(newLoanMoreDetailsActivity);
  }

  @Override
  public void inject(LoanDetailsActivity loanDetailsActivity) {
    loanDetailsActivityMembersInjector.injectMembers(loanDetailsActivity);
  }

  @Override
  public void inject(InvestActivity investActivity) {
    investActivityMembersInjector.injectMembers(investActivity);
  }

  @Override
  public void inject(InvestResultFailureActivity investResultFailureActivity) {
    // No-op: the failure result screen receives no services, unlike the success screen below,
    // which gets InvestService.
    MembersInjectors.<InvestResultFailureActivity>noOp().injectMembers(investResultFailureActivity);
  }

  @Override
  public void inject(InvestResultSuccessActivity investResultSuccessActivity) {
    investResultSuccessActivityMembersInjector.injectMembers(investResultSuccessActivity);
  }

  @Override
  public void inject(UseCouponTicketFrag useCouponTicketFrag) {
    useCouponTicketFragMembersInjector.injectMembers(useCouponTicketFrag);
  }

  @Override
  public void inject(UseRewardTicketFrag useRewardTicketFrag) {
    useRewardTicketFragMembersInjector.injectMembers(useRewardTicketFrag);
  }

  @Override
  public void inject(UseInvestTicketActivity useInvestTicketActivity) {
    MembersInjectors.<UseInvestTicketActivity>noOp().injectMembers(useInvestTicketActivity);
  }

  @Override
  public void inject(MyAccountActivity myAccountActivity) {
    // No-op; MyAccountActivity itself gets no MyAccountService here, unlike MyAccountFrag.
    MembersInjectors.<MyAccountActivity>noOp().injectMembers(myAccountActivity);
  }

  @Override
  public void inject(MyAwardActivity myAwardActivity) {
    myAwardActivityMembersInjector.injectMembers(myAwardActivity);
  }

  @Override
  public void inject(RepresentCashActivity representCashActivity) {
    MembersInjectors.<RepresentCashActivity>noOp().injectMembers(representCashActivity);
  }

  @Override
  public void inject(InvestmentRecordActivity investmentRecordActivity) {
    MembersInjectors.<InvestmentRecordActivity>noOp().injectMembers(investmentRecordActivity);
  }

  @Override
  public void inject(InvestRecordProjectDetailsActivity investRecordProjectDetailsActivity) {
    // Same no-op pattern, split across lines only for length.
    MembersInjectors
        .<InvestRecordProjectDetailsActivity>noOp()
        .injectMembers(investRecordProjectDetailsActivity);
  }

  @Override
  public void inject(TradeDetailsActivity tradeDetailsActivity) {
    tradeDetailsActivityMembersInjector.injectMembers(tradeDetailsActivity);
  }

  @Override
  public void inject(OffsetCashInstructActivity offsetCashInstructActivity) {
    MembersInjectors.<OffsetCashInstructActivity>noOp().injectMembers(offsetCashInstructActivity);
  }

  @Override
  public void inject(CouponTicketInstructActivity couponTicketInstructActivity) {
    MembersInjectors.<CouponTicketInstructActivity>noOp()
        .injectMembers(couponTicketInstructActivity);
  }

  @Override
  public void inject(WithdrawStatusActivity withdrawStatusActivity) {
    withdrawStatusActivityMembersInjector.injectMembers(withdrawStatusActivity);
  }

  @Override
  public void inject(RechargeActivity rechargeActivity) {
    // Supplies MyAccountService, SessionService and InvestService to the recharge screen.
    rechargeActivityMembersInjector.injectMembers(rechargeActivity);
  }

  @Override
  public void inject(ConfirmRechargeDialogActivity confirmRechargeDialogActivity) {
    confirmRechargeDialogActivityMembersInjector.injectMembers(confirmRechargeDialogActivity);
  }

  @Override
  public void inject(LimitAmountActivity limitAmountActivity) {
    MembersInjectors.<LimitAmountActivity>noOp().injectMembers(limitAmountActivity);
  }

  @Override
  public void inject(WithdrawActivity withdrawActivity) {
    withdrawActivityMembersInjector.injectMembers(withdrawActivity);
  }

  @Override
  public void inject(AddBankCardActivity addBankCardActivity) {
    MembersInjectors.<AddBankCardActivity>noOp().injectMembers(addBankCardActivity);
  }

  @Override
  public void inject(PayPasswordSettingActivity payPasswordSettingActivity) {
    MembersInjectors.<PayPasswordSettingActivity>noOp().injectMembers(payPasswordSettingActivity);
  }

  @Override
  public void inject(MyBankCardActivity myBankCardActivity) {
    myBankCardActivityMembersInjector.injectMembers(myBankCardActivity);
  }

  @Override
  public void inject(MyBankCardHelpActivity myBankCardHelpActivity) {
    MembersInjectors.<MyBankCardHelpActivity>noOp().injectMembers(myBankCardHelpActivity);
  }

  @Override
  public void inject(ChangeBankCardTipsActivity changeBankCardTipsActivity) {
    MembersInjectors.<ChangeBankCardTipsActivity>noOp().injectMembers(changeBankCardTipsActivity);
  }

  @Override
  public void inject(LoginSafetyRealNameVerifiActivity loginSafetyRealNameVerifiActivity) {
    // Supplies only AuthService.
    loginSafetyRealNameVerifiActivityMembersInjector.injectMembers(
        loginSafetyRealNameVerifiActivity);
  }

  @Override
  public void inject(LoginPasswordResetActivity loginPasswordResetActivity) {
    loginPasswordResetActivityMembersInjector.injectMembers(loginPasswordResetActivity);
  }

  @Override
  public void inject(LoginPasswordResetActivity2 loginPasswordResetActivity2) {
    loginPasswordResetActivity2MembersInjector.injectMembers(loginPasswordResetActivity2);
  }

  @Override
  public void inject(VerifyIdCardActivity verifyIdCardActivity) {
    verifyIdCardActivityMembersInjector.injectMembers(verifyIdCardActivity);
  }

  @Override
  public void inject(VerifyIdCardActivity2 verifyIdCardActivity2) {
    verifyIdCardActivity2MembersInjector.injectMembers(verifyIdCardActivity2);
  }

  @Override
  public void inject(SafetyVerificationActivity safetyVerificationActivity) {
    safetyVerificationActivityMembersInjector.injectMembers(safetyVerificationActivity);
  }

  @Override
  public void inject(SafetyVerificationActivity2 safetyVerificationActivity2) {
    safetyVerificationActivity2MembersInjector.injectMembers(safetyVerificationActivity2);
  }

  @Override
  public void inject(BankListActivity bankListActivity) {
    bankListActivityMembersInjector.injectMembers(bankListActivity);
  }

  @Override
  public void inject(InviteFriendActivity inviteFriendActivity) {
    inviteFriendActivityMembersInjector.injectMembers(inviteFriendActivity);
  }

  @Override
  public void inject(CertificationPhoneActivity certificationPhoneActivity) {
    // Both phone-certification screens are no-ops and receive nothing from the graph.
    MembersInjectors.<CertificationPhoneActivity>noOp().injectMembers(certificationPhoneActivity);
  }

  @Override
  public void inject(CertificationNewPhone certificationNewPhone) {
    MembersInjectors.<CertificationNewPhone>noOp().injectMembers(certificationNewPhone);
  }

  @Override
  public void inject(GesturePasswordActivity gesturePasswordActivity) {
    gesturePasswordActivityMembersInjector.injectMembers(gesturePasswordActivity);
  }

  @Override
  public void inject(AboutActivity aboutActivity) {
    aboutActivityMembersInjector.injectMembers(aboutActivity);
  }

  @Override
  public void inject(AboutUsActivity aboutUsActivity) {
    MembersInjectors.<AboutUsActivity>noOp().injectMembers(aboutUsActivity);
  }

  @Override
  public void inject(FundTrusteeshipAccountActivity fundTrusteeshipAccountActivity) {
    MembersInjectors.<FundTrusteeshipAccountActivity>noOp()
        .injectMembers(fundTrusteeshipAccountActivity);
  }

  @Override
  public void inject(ConfirmInvestDialogActivity confirmInvestDialogActivity) {
    confirmInvestDialogActivityMembersInjector.injectMembers(confirmInvestDialogActivity);
  }

  @Override
  public void inject(InvestAgreementActivity investAgreementActivity) {
    investAgreementActivityMembersInjector.injectMembers(investAgreementActivity);
  }

  @Override
  public void inject(IndexFrag indexFrag) {
    // Fragments are injected the same way as activities; the caller passes the fragment instance
    // and its fields are filled in place.
    indexFragMembersInjector.injectMembers(indexFrag);
  }

  @Override
  public void inject(AllProjectIFrag allProjectIFrag) {
    allProjectIFragMembersInjector.injectMembers(allProjectIFrag);
  }

  @Override
  public void inject(MyAccountFrag myAccountFrag) {
    myAccountFragMembersInjector.injectMembers(myAccountFrag);
  }

  @Override
  public void inject(SettingFrag settingFrag) {
    settingFragMembersInjector.injectMembers(settingFrag);
  }

  @Override
  public void inject(NewsFrag newsFrag) {
    newsFragMembersInjector.injectMembers(newsFrag);
  }

  @Override
  public void inject(ShortFragment shortFragment) {
    shortFragmentMembersInjector.injectMembers(shortFragment);
  }

  @Override
  public void inject(LongFragment longFragment) {
    longFragmentMembersInjector.injectMembers(longFragment);
  }

  @Override
  public void inject(MiddleFragment middleFragment) {
    middleFragmentMembersInjector.injectMembers(middleFragment);
  }

  @Override
  public void inject(VipFragment vipFragment) {
    vipFragmentMembersInjector.injectMembers(vipFragment);
  }

  @Override
  public void inject(DetailsNewsFrag detailsNewsFrag) {
    // No-op: the news detail fragment gets no services, unlike NewsFrag, which receives five.
    MembersInjectors.<DetailsNewsFrag>noOp().injectMembers(detailsNewsFrag);
  }

  @Override
  public void inject(AgreementBigPicActivity agreementBigPicActivity) {
    MembersInjectors.<AgreementBigPicActivity>noOp().injectMembers(agreementBigPicActivity);
  }

  @Override
  public void inject(IndexBannerActivity indexBannerActivity) {
    MembersInjectors.<IndexBannerActivity>noOp().injectMembers(indexBannerActivity);
  }

  @Override
  public void inject(InvestmentRecordProjectFrag investmentRecordProjectFrag) {
    investmentRecordProjectFragMembersInjector.injectMembers(investmentRecordProjectFrag);
  }

  @Override
  public void inject(InvestmentRecordPaidFrag investmentRecordPaidFrag) {
    investmentRecordPaidFragMembersInjector.injectMembers(investmentRecordPaidFrag);
  }

  @Override
  public void inject(RepresentCashFrag representCashFrag) {
    representCashFragMembersInjector.injectMembers(representCashFrag);
  }

  @Override
  public void inject(RepresentCashUsedFrag representCashUsedFrag) {
    representCashUsedFragMembersInjector.injectMembers(representCashUsedFrag);
  }

  @Override
  public void inject(RepresentCashOutDataFrag representCashOutDataFrag) {
    representCashOutDataFragMembersInjector.injectMembers(representCashOutDataFrag);
  }

  @Override
  public void inject(FundTrusAccountOpen fundTrusAccountOpen) {
    // Fills InvestService, AuthService and SessionService in the account-opening screen.
    fundTrusAccountOpenMembersInjector.injectMembers(fundTrusAccountOpen);
  }

  @Override
  public void inject(WithdrawConfirmActivity withdrawConfirmActivity) {
    withdrawConfirmActivityMembersInjector.injectMembers(withdrawConfirmActivity);
  }

  @Override
  public void inject(WithdrawConfirmActivity2 withdrawConfirmActivity2) {
    withdrawConfirmActivity2MembersInjector.injectMembers(withdrawConfirmActivity2);
  }

  @Override
  public void inject(WithdrawConfirmBindCardActivity withdrawConfirmBindCardActivity) {
    withdrawConfirmBindCardActivityMembersInjector.injectMembers(withdrawConfirmBindCardActivity);
  }

  @Override
  public void inject(RechargeConfirmActivity rechargeConfirmActivity) {
    rechargeConfirmActivityMembersInjector.injectMembers(rechargeConfirmActivity);
  }

  @Override
  public void inject(RechargeConfirmActivity2 rechargeConfirmActivity2) {
    rechargeConfirmActivity2MembersInjector.injectMembers(rechargeConfirmActivity2);
  }

  @Override
  public void inject(SafetyVerifyActivity safetyVerifyActivity) {
    safetyVerifyActivityMembersInjector.injectMembers(safetyVerifyActivity);
  }

  @Override
  public void inject(ResetPaymentPasswordActivity resetPaymentPasswordActivity) {
    resetPaymentPasswordActivityMembersInjector.injectMembers(resetPaymentPasswordActivity);
  }

  @Override
  public void inject(AddBankCard addBankCard) {
    addBankCardMembersInjector.injectMembers(addBankCard);
  }

  @Override
  public void inject(InvestConfirm1Activity investConfirm1Activity) {
    investConfirm1ActivityMembersInjector.injectMembers(investConfirm1Activity);
  }

  @Override
  public void inject(InvestConfirm2Activity investConfirm2Activity) {
    investConfirm2ActivityMembersInjector.injectMembers(investConfirm2Activity);
  }

  @Override
  public void inject(GuideActivity guideActivity) {
    // No-op for the guide screen.
    MembersInjectors.<GuideActivity>noOp().injectMembers(guideActivity);
  }

  @Override
  public void inject(CreateGesturePasswordActivity createGesturePasswordActivity) {
    createGesturePasswordActivityMembersInjector.injectMembers(createGesturePasswordActivity);
  }

  @Override
  public void inject(UnlockGestureActivity unlockGestureActivity) {
    unlockGestureActivityMembersInjector.injectMembers(unlockGestureActivity);
  }

  @Override
  public void inject(OfflineDialogActivity offlineDialogActivity) {
    offlineDialogActivityMembersInjector.injectMembers(offlineDialogActivity);
  }

  @Override
  public void inject(GestureToLoginDialogActivity gestureToLoginDialogActivity) {
    gestureToLoginDialogActivityMembersInjector.injectMembers(gestureToLoginDialogActivity);
  }

  @Override
  public void inject(LaunchPageActivity launchPageActivity) {
    // The launch page receives AuthService and SessionService from the same memoized instances
    // used everywhere else.
    launchPageActivityMembersInjector.injectMembers(launchPageActivity);
  }

  @Override
  public void inject(LoanPublishTipsDialog loanPublishTipsDialog) {
    MembersInjectors.<LoanPublishTipsDialog>noOp().injectMembers(loanPublishTipsDialog);
  }

  @Override
  public void inject(ActiveActivity activeActivity) {
    activeActivityMembersInjector.injectMembers(activeActivity);
  }

  @Override
  public void inject(WXEntryActivity wXEntryActivity) {
    wXEntryActivityMembersInjector.injectMembers(wXEntryActivity);
  }

  @Override
  public void inject(AddByhtPayCardActivity addByhtPayCardActivity) {
    addByhtPayCardActivityMembersInjector.injectMembers(addByhtPayCardActivity);
  }

  @Override
  public void inject(UmbpayRechargeLimitFrag umbpayRechargeLimitFrag) {
    umbpayRechargeLimitFragMembersInjector.injectMembers(umbpayRechargeLimitFrag);
  }

  @Override
  public void inject(JDRechargeLimitFrag jDRechargeLimitFrag) {
    jDRechargeLimitFragMembersInjector.injectMembers(jDRechargeLimitFrag);
  }

  @Override
  public void inject(AddJDPayCardActivity addJDPayCardActivity) {
    addJDPayCardActivityMembersInjector.injectMembers(addJDPayCardActivity);
  }

  @Override
  public void inject(JDPayWebViewActivity jDPayWebViewActivity) {
    // No-op for the web payment screen, while the JD card and limit screens above do receive
    // MyAccountService.
    MembersInjectors.<JDPayWebViewActivity>noOp().injectMembers(jDPayWebViewActivity);
  }

  @Override
  public void inject(MyExperienceFundActivity myExperienceFundActivity) {
    myExperienceFundActivityMembersInjector.injectMembers(myExperienceFundActivity);
  }

  @Override
  public void inject(MyExperienceInvestSuccessActivity myExperienceInvestSuccessActivity) {
    MembersInjectors.<MyExperienceInvestSuccessActivity>noOp()
        .injectMembers(myExperienceInvestSuccessActivity);
  }

  @Override
  public void inject(AddRewardAddressActivity addRewardAddressActivity) {
    // This injector and the four reward injectors that follow receive the memoized PrizeService
    // together with SessionService.
    addRewardAddressActivityMembersInjector.injectMembers(addRewardAddressActivity);
  }

  @Override
  public void inject(RewardAddressListActivity rewardAddressListActivity) {
    rewardAddressListActivityMembersInjector.injectMembers(rewardAddressListActivity);
  }

  @Override
  public void inject(ManageRewardAddressActivity manageRewardAddressActivity) {
    manageRewardAddressActivityMembersInjector.injectMembers(manageRewardAddressActivity);
  }

  @Override
  public void inject(RewardListActivity rewardListActivity) {
    rewardListActivityMembersInjector.injectMembers(rewardListActivity);
  }

  @Override
  public void inject(RewardAddressSelectListActivity rewardAddressSelectListActivity) {
    rewardAddressSelectListActivityMembersInjector.injectMembers(rewardAddressSelectListActivity);
  }

  @Override
  public void inject(NotificationWebViewActivity notificationWebViewActivity) {
    // No-op for the notification web view, while CommonWebActivity below receives SessionService.
    MembersInjectors.<NotificationWebViewActivity>noOp().injectMembers(notificationWebViewActivity);
  }

  @Override
  public void inject(InviteFriendWebActivity inviteFriendWebActivity) {
    inviteFriendWebActivityMembersInjector.injectMembers(inviteFriendWebActivity);
  }

  @Override
  public void inject(CommonWebActivity commonWebActivity) {
    commonWebActivityMembersInjector.injectMembers(commonWebActivity);
  }

  @Override
  public void inject(ExchangeCodeActivity exchangeCodeActivity) {
    // Last overload; it gives the exchange-code screen SessionService and AuthService.
    exchangeCodeActivityMembersInjector.injectMembers(exchangeCodeActivity);
  }

  /**
   * Collects module instances before the component is built. Setters return the builder for
   * chaining and may be called in any order. A later call to the same setter replaces the earlier
   * value.
   */
  public static final class Builder {
    /**
     * Required. build throws if it is still null, because no default is created for it.
     */
    private AppModule appModule;

    /**
     * Optional. If unset, build creates one with the no-argument constructor.
     */
    private NetworkModule networkModule;

    private ServiceModule serviceModule;

    private SharedPreferencesModule sharedPreferencesModule;

    /**
     * Private, so builders come only from DaggerAppCmpt.builder().
     */
    private Builder() {}

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a missing module fails
     * here rather than later inside a factory.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder sharedPreferencesModule(SharedPreferencesModule sharedPreferencesModule) {
      this.sharedPreferencesModule = Preconditions.checkNotNull(sharedPreferencesModule);
      return this;
    }

    /**
     * Validates the modules and fills in defaults, then builds the component. The defaults are
     * written back into this builder's fields, so a second build call on the same builder reuses
     * those module objects.
     */
    public AppCmpt build() {
      // AppModule is the only mandatory module. Without it, this throws IllegalStateException with
      // the class's canonical name followed by " must be set".
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Defaults are created only for the three optional modules, each with its no-argument
      // constructor.
      if (sharedPreferencesModule == null) {
        this.sharedPreferencesModule = new SharedPreferencesModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // Each call creates a new component with its own DoubleCheck wrappers. Two components
      // therefore never share a memoized SessionService or any other memoized service, even when
      // they are built from the same modules.
      return new DaggerAppCmpt(this);
    }
  }
}
