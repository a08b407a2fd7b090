/*
 * Supplies PrivacyAgreementActivity's SessionService field from a provider. injectMembers rejects
 * a null activity with NullPointerException and then assigns whatever the provider returns at that
 * call. The static create builds an injector around a provider. injectSessionService performs the
 * same assignment without the null check.
 */
package com.lanvevo.ui;

import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacyAgreementActivity_MembersInjector
    implements MembersInjector<PrivacyAgreementActivity> {
  private final Provider<SessionService> sessionServiceProvider;

  public PrivacyAgreementActivity_MembersInjector(
      Provider<SessionService> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<PrivacyAgreementActivity> create(
      Provider<SessionService> sessionServiceProvider) {
    return new PrivacyAgreementActivity_MembersInjector(sessionServiceProvider);
  }

  @Override
  public void injectMembers(PrivacyAgreementActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection, so whether activities share one service depends on
    // how the provider is set up.
    instance.sessionService = sessionServiceProvider.get();
  }

  public static void injectSessionService(
      PrivacyAgreementActivity instance, Provider<SessionService> sessionServiceProvider) {
    instance.sessionService = sessionServiceProvider.get();
  }
}
