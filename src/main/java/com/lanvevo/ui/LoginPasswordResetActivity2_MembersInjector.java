/*
 * Supplies the AuthService dependency to a LoginPasswordResetActivity2 by writing a value from the
 * provider into its authService field. create wraps a provider in a new injector. injectMembers
 * rejects a null activity with a NullPointerException, while the static injectAuthService writes
 * the field without that check. Each call asks the provider again.
 */
package com.lanvevo.ui;

import com.lanvevo.service.AuthService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPasswordResetActivity2_MembersInjector
    implements MembersInjector<LoginPasswordResetActivity2> {
  private final Provider<AuthService> authServiceProvider;

  public LoginPasswordResetActivity2_MembersInjector(Provider<AuthService> authServiceProvider) {
    this.authServiceProvider = authServiceProvider;
  }

  public static MembersInjector<LoginPasswordResetActivity2> create(
      Provider<AuthService> authServiceProvider) {
    return new LoginPasswordResetActivity2_MembersInjector(authServiceProvider);
  }

  @Override
  public void injectMembers(LoginPasswordResetActivity2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.authService = authServiceProvider.get();
  }

  public static void injectAuthService(
      LoginPasswordResetActivity2 instance, Provider<AuthService> authServiceProvider) {
    instance.authService = authServiceProvider.get();
  }
}
