/*
 * Fills the authService field of a SafetyVerificationActivity2 from the Provider given at
 * construction, so the activity gets its service without building it. injectMembers rejects a null
 * instance before writing the field.
 */
package com.lanvevo.ui;

import com.lanvevo.service.AuthService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SafetyVerificationActivity2_MembersInjector implements MembersInjector<SafetyVerificationActivity2> {
  private final Provider<AuthService> authServiceProvider;

  public SafetyVerificationActivity2_MembersInjector(Provider<AuthService> authServiceProvider) {
    this.authServiceProvider = authServiceProvider;
  }

  public static MembersInjector<SafetyVerificationActivity2> create(
      Provider<AuthService> authServiceProvider) {
    return new SafetyVerificationActivity2_MembersInjector(authServiceProvider);
  }

  @Override
  public void injectMembers(SafetyVerificationActivity2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.authService = authServiceProvider.get();
  }

  /**
   * Does the same single assignment for a caller-supplied provider but has no null check, so a
   * null instance fails at the field write with a NullPointerException.
   */
  public static void injectAuthService(
      SafetyVerificationActivity2 instance, Provider<AuthService> authServiceProvider) {
    instance.authService = authServiceProvider.get();
  }
}
