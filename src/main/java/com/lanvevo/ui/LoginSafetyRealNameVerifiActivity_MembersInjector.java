/*
 * Injects the activity's AuthService field from a provider. Each injectMembers call asks the
 * provider again and rejects a null instance with a NullPointerException, while the static
 * injectAuthService sets the field without that check.
 */
package com.lanvevo.ui;

import com.lanvevo.service.AuthService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginSafetyRealNameVerifiActivity_MembersInjector implements MembersInjector<LoginSafetyRealNameVerifiActivity> {
  private final Provider<AuthService> authServiceProvider;

  public LoginSafetyRealNameVerifiActivity_MembersInjector(Provider<AuthService> authServiceProvider) {  
    this.authServiceProvider = authServiceProvider;
  }

  public static MembersInjector<LoginSafetyRealNameVerifiActivity> create(Provider<AuthService> authServiceProvider) {  
      return new LoginSafetyRealNameVerifiActivity_MembersInjector(authServiceProvider);
  }

  @Override
  public void injectMembers(LoginSafetyRealNameVerifiActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.authService = authServiceProvider.get();
  }

  public static void injectAuthService(LoginSafetyRealNameVerifiActivity instance, Provider<AuthService> authServiceProvider) {  
    instance.authService = authServiceProvider.get();
  }
}
