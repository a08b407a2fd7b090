/*
 * Fills CreateGesturePasswordActivity's two injected service fields from providers. injectMembers
 * takes a value from each provider on every call and rejects a null instance. The static helpers
 * each set one field from a given provider.
 */
package com.lanvevo.ui;

import com.lanvevo.service.AuthService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateGesturePasswordActivity_MembersInjector implements MembersInjector<CreateGesturePasswordActivity> {
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<AuthService> authServiceProvider;

  public CreateGesturePasswordActivity_MembersInjector(Provider<SessionService> sessionServiceProvider, Provider<AuthService> authServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.authServiceProvider = authServiceProvider;
  }

  public static MembersInjector<CreateGesturePasswordActivity> create(Provider<SessionService> sessionServiceProvider, Provider<AuthService> authServiceProvider) {
    return new CreateGesturePasswordActivity_MembersInjector(sessionServiceProvider, authServiceProvider);
  }

  @Override
  public void injectMembers(CreateGesturePasswordActivity instance) {
    // The null check comes first so the exception names the cause before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider.get is called on each injection, so whether the service instances are shared
    // depends on the provider behind it.
    instance.sessionService = sessionServiceProvider.get();
    instance.authService = authServiceProvider.get();
  }

  public static void injectSessionService(CreateGesturePasswordActivity instance, Provider<SessionService> sessionServiceProvider) {
    instance.sessionService = sessionServiceProvider.get();
  }

  public static void injectAuthService(CreateGesturePasswordActivity instance, Provider<AuthService> authServiceProvider) {
    instance.authService = authServiceProvider.get();
  }
}
