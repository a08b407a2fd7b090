/*
 * Supplies AuthService to a LoginPasswordResetActivity by writing a provider value into its
 * authService field. create builds an injector around a provider. injectMembers throws
 * NullPointerException for a null activity, while the static injectAuthService skips that check.
 * The provider is asked again on every call.
 */
package com.lanvevo.ui;

import com.lanvevo.service.AuthService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPasswordResetActivity_MembersInjector
    implements MembersInjector<LoginPasswordResetActivity> {
  private final Provider<AuthService> authServiceProvider;

  public LoginPasswordResetActivity_MembersInjector(Provider<AuthService> authServiceProvider) {
    this.authServiceProvider = authServiceProvider;
  }

  public static MembersInjector<LoginPasswordResetActivity> create(
      Provider<AuthService> authServiceProvider) {
    return new LoginPasswordResetActivity_MembersInjector(authServiceProvider);
  }

  @Override
  public void injectMembers(LoginPasswordResetActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.authService = authServiceProvider.get();
  }

  public static void injectAuthService(
      LoginPasswordResetActivity instance, Provider<AuthService> authServiceProvider) {
    instance.authService = authServiceProvider.get();
  }
}
