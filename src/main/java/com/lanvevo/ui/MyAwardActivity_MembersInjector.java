/*
 * Fills MyAwardActivity's two injected fields from Dagger providers. injectMembers rejects a null
 * instance and assigns both fields, each from its own get() call; whether that returns a shared
 * instance depends on how the provider is scoped. The static helpers each set one field.
 */
package com.lanvevo.ui;

import com.lanvevo.service.AuthService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAwardActivity_MembersInjector implements MembersInjector<MyAwardActivity> {
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  public MyAwardActivity_MembersInjector(
      Provider<SessionService> sessionServiceProvider,
      Provider<AuthService> authServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.authServiceProvider = authServiceProvider;
  }

  public static MembersInjector<MyAwardActivity> create(
      Provider<SessionService> sessionServiceProvider,
      Provider<AuthService> authServiceProvider) {
    return new MyAwardActivity_MembersInjector(sessionServiceProvider, authServiceProvider);
  }

  @Override
  public void injectMembers(MyAwardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the fields directly, so sessionService and authService must stay non-private and
    // visible from this package.
    instance.sessionService = sessionServiceProvider.get();
    instance.authService = authServiceProvider.get();
  }

  public static void injectSessionService(
      MyAwardActivity instance, Provider<SessionService> sessionServiceProvider) {
    instance.sessionService = sessionServiceProvider.get();
  }

  public static void injectAuthService(
      MyAwardActivity instance, Provider<AuthService> authServiceProvider) {
    instance.authService = authServiceProvider.get();
  }
}
