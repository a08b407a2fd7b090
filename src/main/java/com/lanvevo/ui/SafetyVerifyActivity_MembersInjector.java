/*
 * Fills SafetyVerifyActivity's two @Inject fields, sessionService and investService, by calling
 * get() on the providers given to the constructor or to create(). Each injection asks the provider
 * again, so whether a shared instance comes back depends on that provider.
 */
package com.lanvevo.ui;

import com.lanvevo.service.InvestService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SafetyVerifyActivity_MembersInjector implements MembersInjector<SafetyVerifyActivity> {
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<InvestService> investServiceProvider;

  public SafetyVerifyActivity_MembersInjector(
      Provider<SessionService> sessionServiceProvider, Provider<InvestService> investServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.investServiceProvider = investServiceProvider;
  }

  public static MembersInjector<SafetyVerifyActivity> create(
      Provider<SessionService> sessionServiceProvider, Provider<InvestService> investServiceProvider) {
    return new SafetyVerifyActivity_MembersInjector(sessionServiceProvider, investServiceProvider);
  }

  @Override
  public void injectMembers(SafetyVerifyActivity instance) {
    // A null activity fails at once with a NullPointerException, before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionService = sessionServiceProvider.get();
    instance.investService = investServiceProvider.get();
  }

  /**
   * These static helpers each set one field from a provider passed with the call, without the null
   * check that injectMembers makes.
   */
  public static void injectSessionService(SafetyVerifyActivity instance, Provider<SessionService> sessionServiceProvider) {
    instance.sessionService = sessionServiceProvider.get();
  }

  public static void injectInvestService(SafetyVerifyActivity instance, Provider<InvestService> investServiceProvider) {
    instance.investService = investServiceProvider.get();
  }
}
