/*
 * Supplies LoginActivity's two service fields from Dagger providers. injectMembers rejects a null
 * instance, then sets authService and sessionService by calling each Provider's get once. The
 * static inject methods set a single field each. Because it writes the activity's package-visible
 * fields directly, this class must stay in LoginActivity's package.
 */
package com.lanvevo.ui;

import com.lanvevo.service.AuthService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Whether get() returns a new or shared instance depends on how each Provider is bound.
   */
  private final Provider<AuthService> authServiceProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public LoginActivity_MembersInjector(
      Provider<AuthService> authServiceProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.authServiceProvider = authServiceProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<AuthService> authServiceProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new LoginActivity_MembersInjector(authServiceProvider, sessionServiceProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Fails fast with a message instead of a later NullPointerException on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.authService = authServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  public static void injectAuthService(
      LoginActivity instance, 
      Provider<AuthService> authServiceProvider) {
    instance.authService = authServiceProvider.get();
  }

  public static void injectSessionService(
      LoginActivity instance, 
      Provider<SessionService> sessionServiceProvider) {
    instance.sessionService = sessionServiceProvider.get();
  }
}
