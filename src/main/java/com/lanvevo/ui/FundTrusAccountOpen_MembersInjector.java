/*
 * Dagger members injector for FundTrusAccountOpen. It keeps providers for InvestService,
 * AuthService and SessionService and, in injectMembers, assigns the matching fields of the
 * instance in that order, calling get() on each provider once per injection.
 */
package com.lanvevo.ui;

import com.lanvevo.service.AuthService;
import com.lanvevo.service.InvestService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FundTrusAccountOpen_MembersInjector implements MembersInjector<FundTrusAccountOpen> {
  private final Provider<InvestService> investServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public FundTrusAccountOpen_MembersInjector(
      Provider<InvestService> investServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.investServiceProvider = investServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  /**
   * Takes the providers in the same invest, auth, session order as the constructor and returns a
   * new injector.
   */
  public static MembersInjector<FundTrusAccountOpen> create(
      Provider<InvestService> investServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new FundTrusAccountOpen_MembersInjector(
        investServiceProvider, authServiceProvider, sessionServiceProvider);
  }

  @Override
  public void injectMembers(FundTrusAccountOpen instance) {
    // A null instance throws NullPointerException before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.investService = investServiceProvider.get();
    instance.authService = authServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  /**
   * Each static helper sets only one of the three fields from its provider, leaving the other two
   * as they were.
   */
  public static void injectInvestService(
      FundTrusAccountOpen instance, Provider<InvestService> investServiceProvider) {
    instance.investService = investServiceProvider.get();
  }

  public static void injectAuthService(
      FundTrusAccountOpen instance, Provider<AuthService> authServiceProvider) {
    instance.authService = authServiceProvider.get();
  }

  public static void injectSessionService(
      FundTrusAccountOpen instance, Provider<SessionService> sessionServiceProvider) {
    instance.sessionService = sessionServiceProvider.get();
  }
}
