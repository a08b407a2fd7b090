/*
 * Supplies an InvestAgreementActivity's sessionService from a Dagger provider. injectMembers
 * rejects a null activity, then assigns the value from get. The static injectSessionService does
 * the same assignment for a provider passed in, but without the null check.
 */
package com.lanvevo.ui;

import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvestAgreementActivity_MembersInjector
    implements MembersInjector<InvestAgreementActivity> {
  /**
   * A provider is stored rather than a service, so each injection calls get again.
   */
  private final Provider<SessionService> sessionServiceProvider;

  public InvestAgreementActivity_MembersInjector(
      Provider<SessionService> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<InvestAgreementActivity> create(
      Provider<SessionService> sessionServiceProvider) {
    return new InvestAgreementActivity_MembersInjector(sessionServiceProvider);
  }

  @Override
  public void injectMembers(InvestAgreementActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionService = sessionServiceProvider.get();
  }

  public static void injectSessionService(
      InvestAgreementActivity instance, Provider<SessionService> sessionServiceProvider) {
    instance.sessionService = sessionServiceProvider.get();
  }
}
