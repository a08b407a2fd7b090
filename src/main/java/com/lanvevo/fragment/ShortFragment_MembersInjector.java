/*
 * Fills ShortFragment's three injected service fields from providers held since construction.
 * injectMembers sets all three in one call, while each static helper sets a single field from the
 * provider it is given.
 */
package com.lanvevo.fragment;

import com.lanvevo.service.AuthService;
import com.lanvevo.service.ListPageService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShortFragment_MembersInjector implements MembersInjector<ShortFragment> {
  private final Provider<ListPageService> listProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public ShortFragment_MembersInjector(
      Provider<ListPageService> listProvider,
      Provider<AuthService> authServiceProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.listProvider = listProvider;
    this.authServiceProvider = authServiceProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<ShortFragment> create(
      Provider<ListPageService> listProvider,
      Provider<AuthService> authServiceProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new ShortFragment_MembersInjector(
        listProvider, authServiceProvider, sessionServiceProvider);
  }

  @Override
  public void injectMembers(ShortFragment instance) {
    // A null target fails at once with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() asks the provider anew, so whether the fragment shares instances with other
    // classes depends on the provider's scoping.
    instance.list = listProvider.get();
    instance.authService = authServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  /**
   * Sets only the list field, leaving the other two as they are.
   */
  public static void injectList(
      ShortFragment instance, Provider<ListPageService> listProvider) {
    instance.list = listProvider.get();
  }

  public static void injectAuthService(
      ShortFragment instance, Provider<AuthService> authServiceProvider) {
    instance.authService = authServiceProvider.get();
  }

  public static void injectSessionService(
      ShortFragment instance, Provider<SessionService> sessionServiceProvider) {
    instance.sessionService = sessionServiceProvider.get();
  }
}
