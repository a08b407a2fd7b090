/*
 * Dagger members injector for ExchangeCodeActivity. It keeps one Provider per service and, in
 * injectMembers, fills the activity's package-visible sessionService and authService fields,
 * calling get() on each provider once per injection.
 */
package com.lanvevo.ui;

import com.lanvevo.service.AuthService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangeCodeActivity_MembersInjector implements MembersInjector<ExchangeCodeActivity> {
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  public ExchangeCodeActivity_MembersInjector(
      Provider<SessionService> sessionServiceProvider, Provider<AuthService> authServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.authServiceProvider = authServiceProvider;
  }

  public static MembersInjector<ExchangeCodeActivity> create(
      Provider<SessionService> sessionServiceProvider, Provider<AuthService> authServiceProvider) {
    return new ExchangeCodeActivity_MembersInjector(sessionServiceProvider, authServiceProvider);
  }

  @Override
  public void injectMembers(ExchangeCodeActivity instance) {
    // A null instance throws NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionService = sessionServiceProvider.get();
    instance.authService = authServiceProvider.get();
  }

  /**
   * These static helpers set just one field from its provider and leave the other untouched.
   */
  public static void injectSessionService(
      ExchangeCodeActivity instance, Provider<SessionService> sessionServiceProvider) {
    instance.sessionService = sessionServiceProvider.get();
  }

  public static void injectAuthService(
      ExchangeCodeActivity instance, Provider<AuthService> authServiceProvider) {
    instance.authService = authServiceProvider.get();
  }
}
