/*
 * Sets the session, account and invest service fields of an InvestConfirm2Activity from Dagger
 * Provider objects captured at construction. injectMembers rejects a null activity and then calls
 * get() on the providers in the order session, account, invest, each time it runs. The static
 * inject methods set a single field from a provider passed as an argument and skip the null check.
 */
package com.lanvevo.ui;

import com.lanvevo.service.InvestService;
import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvestConfirm2Activity_MembersInjector
    implements MembersInjector<InvestConfirm2Activity> {
  /**
   * Held for the injector's lifetime; get() runs again on every injection, so the scoping of each
   * binding decides whether service instances are shared.
   */
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<MyAccountService> myAccountServiceProvider;

  private final Provider<InvestService> investServiceProvider;

  public InvestConfirm2Activity_MembersInjector(
      Provider<SessionService> sessionServiceProvider,
      Provider<MyAccountService> myAccountServiceProvider,
      Provider<InvestService> investServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.myAccountServiceProvider = myAccountServiceProvider;
    this.investServiceProvider = investServiceProvider;
  }

  /**
   * The argument order differs from the InvestConfirm1 injector: account comes before invest here.
   */
  public static MembersInjector<InvestConfirm2Activity> create(
      Provider<SessionService> sessionServiceProvider,
      Provider<MyAccountService> myAccountServiceProvider,
      Provider<InvestService> investServiceProvider) {
    return new InvestConfirm2Activity_MembersInjector(
        sessionServiceProvider, myAccountServiceProvider, investServiceProvider);
  }

  @Override
  public void injectMembers(InvestConfirm2Activity instance) {
    // Checked first, so no provider is called for a null activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionService = sessionServiceProvider.get();
    instance.myAccountService = myAccountServiceProvider.get();
    instance.investService = investServiceProvider.get();
  }

  public static void injectSessionService(
      InvestConfirm2Activity instance, Provider<SessionService> sessionServiceProvider) {
    instance.sessionService = sessionServiceProvider.get();
  }

  public static void injectMyAccountService(
      InvestConfirm2Activity instance, Provider<MyAccountService> myAccountServiceProvider) {
    instance.myAccountService = myAccountServiceProvider.get();
  }

  public static void injectInvestService(
      InvestConfirm2Activity instance, Provider<InvestService> investServiceProvider) {
    instance.investService = investServiceProvider.get();
  }
}
