/*
 * Sets VerifyIdCardActivity's authService from a Provider kept for the injector's lifetime.
 * injectMembers throws on a null activity and calls the provider once per injection, and the
 * static injectAuthService performs the same assignment without that check.
 */
package com.lanvevo.ui;

import com.lanvevo.service.AuthService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyIdCardActivity_MembersInjector
    implements MembersInjector<VerifyIdCardActivity> {
  private final Provider<AuthService> authServiceProvider;

  public VerifyIdCardActivity_MembersInjector(Provider<AuthService> authServiceProvider) {
    this.authServiceProvider = authServiceProvider;
  }

  public static MembersInjector<VerifyIdCardActivity> create(
      Provider<AuthService> authServiceProvider) {
    return new VerifyIdCardActivity_MembersInjector(authServiceProvider);
  }

  @Override
  public void injectMembers(VerifyIdCardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.authService = authServiceProvider.get();
  }

  public static void injectAuthService(
      VerifyIdCardActivity instance, Provider<AuthService> authServiceProvider) {
    instance.authService = authServiceProvider.get();
  }
}
