/*
 * Fills the authService and sessionService fields of a SafetyVerificationActivity from Providers
 * given at construction. injectMembers checks for null and then sets both fields in a fixed order.
 * The two static helpers set one field each for a caller-supplied provider and skip the null
 * check.
 */
package com.lanvevo.ui;

import com.lanvevo.service.AuthService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SafetyVerificationActivity_MembersInjector implements MembersInjector<SafetyVerificationActivity> {
  private final Provider<AuthService> authServiceProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public SafetyVerificationActivity_MembersInjector(Provider<AuthService> authServiceProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.authServiceProvider = authServiceProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<SafetyVerificationActivity> create(
      Provider<AuthService> authServiceProvider, Provider<SessionService> sessionServiceProvider) {
    return new SafetyVerificationActivity_MembersInjector(authServiceProvider, sessionServiceProvider);
  }

  @Override
  public void injectMembers(SafetyVerificationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injectMembers call asks both providers again. Whether that returns a shared or a fresh
    // service depends on how each provider is set up.
    instance.authService = authServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  public static void injectAuthService(
      SafetyVerificationActivity instance, Provider<AuthService> authServiceProvider) {
    instance.authService = authServiceProvider.get();
  }

  public static void injectSessionService(
      SafetyVerificationActivity instance, Provider<SessionService> sessionServiceProvider) {
    // With a null instance, this write throws a NullPointerException.
    instance.sessionService = sessionServiceProvider.get();
  }
}
