/*
 * Fills the authService and sessionService fields of an existing LaunchPageActivity from two
 * Dagger providers. The providers are captured once at construction, and get() is called on each
 * every time injectMembers runs. Whether repeated injections share one service instance depends on
 * the scope of each provider's binding.
 */
package com.lanvevo.ui;

import com.lanvevo.service.AuthService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchPageActivity_MembersInjector implements MembersInjector<LaunchPageActivity> {
  private final Provider<AuthService> authServiceProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public LaunchPageActivity_MembersInjector(Provider<AuthService> authServiceProvider, Provider<SessionService> sessionServiceProvider) {
    this.authServiceProvider = authServiceProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<LaunchPageActivity> create(Provider<AuthService> authServiceProvider, Provider<SessionService> sessionServiceProvider) {
    return new LaunchPageActivity_MembersInjector(authServiceProvider, sessionServiceProvider);
  }

  @Override
  public void injectMembers(LaunchPageActivity instance) {
    // Rejecting null here gives a clear message and stops before either provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.authService = authServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }
}
