/*
 * Fills RechargeActivity's three service fields, each from its own provider. injectMembers rejects
 * a null activity and then asks each provider once, in the order account, session, invest. Each
 * static per-field method sets one field without the null check, so a caller can inject fields
 * separately. create is a static factory that is equivalent to the constructor.
 */
package com.lanvevo.ui;

import com.lanvevo.service.InvestService;
import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeActivity_MembersInjector implements MembersInjector<RechargeActivity> {
  private final Provider<MyAccountService> myAccountServiceProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<InvestService> investServiceProvider;

  public RechargeActivity_MembersInjector(
      Provider<MyAccountService> myAccountServiceProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<InvestService> investServiceProvider) {
    this.myAccountServiceProvider = myAccountServiceProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.investServiceProvider = investServiceProvider;
  }

  public static MembersInjector<RechargeActivity> create(
      Provider<MyAccountService> myAccountServiceProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<InvestService> investServiceProvider) {
    return new RechargeActivity_MembersInjector(
        myAccountServiceProvider, sessionServiceProvider, investServiceProvider);
  }

  @Override
  public void injectMembers(RechargeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() runs on every injection; whether the same service object is reused across
    // activities is up to the provider.
    instance.myAccountService = myAccountServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
    instance.investService = investServiceProvider.get();
  }

  public static void injectMyAccountService(
      RechargeActivity instance, Provider<MyAccountService> myAccountServiceProvider) {
    instance.myAccountService = myAccountServiceProvider.get();
  }

  public static void injectSessionService(
      RechargeActivity instance, Provider<SessionService> sessionServiceProvider) {
    instance.sessionService = sessionServiceProvider.get();
  }

  public static void injectInvestService(
      RechargeActivity instance, Provider<InvestService> investServiceProvider) {
    instance.investService = investServiceProvider.get();
  }
}
