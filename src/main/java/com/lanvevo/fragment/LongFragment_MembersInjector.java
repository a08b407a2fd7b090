/*
 * Fills the three @Inject service fields of a LongFragment from Dagger providers, either all
 * together through injectMembers or one at a time through the static helpers. The fields are
 * package-private, which lets this class in the same package assign them directly.
 */
package com.lanvevo.fragment;

import com.lanvevo.service.AuthService;
import com.lanvevo.service.ListPageService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LongFragment_MembersInjector implements MembersInjector<LongFragment> {
  private final Provider<ListPageService> listProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public LongFragment_MembersInjector(
      Provider<ListPageService> listProvider,
      Provider<AuthService> authServiceProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.listProvider = listProvider;
    this.authServiceProvider = authServiceProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<LongFragment> create(
      Provider<ListPageService> listProvider,
      Provider<AuthService> authServiceProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new LongFragment_MembersInjector(
        listProvider, authServiceProvider, sessionServiceProvider);
  }

  @Override
  public void injectMembers(LongFragment instance) {
    // Rejects a null target before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection, so scoping in the providers decides whether
    // instances are shared.
    instance.list = listProvider.get();
    instance.authService = authServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  /**
   * Sets only the list field; the other two services are left as they are.
   */
  public static void injectList(LongFragment instance, Provider<ListPageService> listProvider) {
    instance.list = listProvider.get();
  }

  public static void injectAuthService(
      LongFragment instance, Provider<AuthService> authServiceProvider) {
    instance.authService = authServiceProvider.get();
  }

  public static void injectSessionService(
      LongFragment instance, Provider<SessionService> sessionServiceProvider) {
    instance.sessionService = sessionServiceProvider.get();
  }
}
