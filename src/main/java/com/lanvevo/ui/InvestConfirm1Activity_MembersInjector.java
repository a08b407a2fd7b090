/*
 * Sets the three service fields of an InvestConfirm1Activity from Dagger Provider objects. The
 * providers are captured once, through the constructor or the static create factory. injectMembers
 * then calls get() on each of them every time an activity is injected. The static inject methods
 * set one field each from a provider passed in directly, without the null check that injectMembers
 * performs.
 */
package com.lanvevo.ui;

import com.lanvevo.service.InvestService;
import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvestConfirm1Activity_MembersInjector
    implements MembersInjector<InvestConfirm1Activity> {
  /**
   * Each provider is asked again on every injection, so whether two activities share one service
   * object depends on how the binding behind it is scoped.
   */
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<InvestService> investServiceProvider;

  private final Provider<MyAccountService> myAccountServiceProvider;

  public InvestConfirm1Activity_MembersInjector(
      Provider<SessionService> sessionServiceProvider,
      Provider<InvestService> investServiceProvider,
      Provider<MyAccountService> myAccountServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.investServiceProvider = investServiceProvider;
    this.myAccountServiceProvider = myAccountServiceProvider;
  }

  /**
   * Same result as calling the constructor; the arguments keep the order session, invest, account.
   */
  public static MembersInjector<InvestConfirm1Activity> create(
      Provider<SessionService> sessionServiceProvider,
      Provider<InvestService> investServiceProvider,
      Provider<MyAccountService> myAccountServiceProvider) {
    return new InvestConfirm1Activity_MembersInjector(
        sessionServiceProvider, investServiceProvider, myAccountServiceProvider);
  }

  @Override
  public void injectMembers(InvestConfirm1Activity instance) {
    // Rejects null before any provider is touched, so no get() call runs for a failed injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionService = sessionServiceProvider.get();
    instance.investService = investServiceProvider.get();
    instance.myAccountService = myAccountServiceProvider.get();
  }

  /**
   * A null instance fails here at the field write, after the provider's get() has already run.
   */
  public static void injectSessionService(
      InvestConfirm1Activity instance, Provider<SessionService> sessionServiceProvider) {
    instance.sessionService = sessionServiceProvider.get();
  }

  public static void injectInvestService(
      InvestConfirm1Activity instance, Provider<InvestService> investServiceProvider) {
    instance.investService = investServiceProvider.get();
  }

  public static void injectMyAccountService(
      InvestConfirm1Activity instance, Provider<MyAccountService> myAccountServiceProvider) {
    instance.myAccountService = myAccountServiceProvider.get();
  }
}
