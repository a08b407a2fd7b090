/*
 * Fills three service fields of RechargeConfirmActivity from Dagger providers. injectMembers
 * rejects a null instance, then calls get on each provider, in the order session, invest, account.
 * The static inject methods each set one field from a given provider. Whether repeated injections
 * share instances depends on the providers.
 */
package com.lanvevo.ui;

import com.lanvevo.service.InvestService;
import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeConfirmActivity_MembersInjector implements MembersInjector<RechargeConfirmActivity> {
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<InvestService> investServiceProvider;

  private final Provider<MyAccountService> myAccountServiceProvider;

  public RechargeConfirmActivity_MembersInjector(Provider<SessionService> sessionServiceProvider,
      Provider<InvestService> investServiceProvider, Provider<MyAccountService> myAccountServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.investServiceProvider = investServiceProvider;
    this.myAccountServiceProvider = myAccountServiceProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<RechargeConfirmActivity> create(
      Provider<SessionService> sessionServiceProvider, Provider<InvestService> investServiceProvider, Provider<MyAccountService> myAccountServiceProvider) {
    return new RechargeConfirmActivity_MembersInjector(sessionServiceProvider, investServiceProvider, myAccountServiceProvider);
  }

  @Override
  public void injectMembers(RechargeConfirmActivity instance) {
    // The check runs before any provider is asked for a value, so no get call happens for a null
    // instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionService = sessionServiceProvider.get();
    instance.investService = investServiceProvider.get();
    instance.myAccountService = myAccountServiceProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do no null check, so a null instance fails on the field
   * write.
   */
  public static void injectSessionService(RechargeConfirmActivity instance, Provider<SessionService> sessionServiceProvider) {
    instance.sessionService = sessionServiceProvider.get();
  }

  public static void injectInvestService(RechargeConfirmActivity instance, Provider<InvestService> investServiceProvider) {
    instance.investService = investServiceProvider.get();
  }

  public static void injectMyAccountService(RechargeConfirmActivity instance, Provider<MyAccountService> myAccountServiceProvider) {
    instance.myAccountService = myAccountServiceProvider.get();
  }
}
