/*
 * Fills VipFragment's three injected service fields from providers. injectMembers sets list,
 * authService and sessionService together from their providers on each call. The static inject
 * methods each set one field from a provider passed in.
 */
package com.lanvevo.fragment;

import com.lanvevo.service.AuthService;
import com.lanvevo.service.ListPageService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipFragment_MembersInjector implements MembersInjector<VipFragment> {
  /**
   * The providers are stored rather than their values, so each injection asks the provider again.
   */
  private final Provider<ListPageService> listProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public VipFragment_MembersInjector(
      Provider<ListPageService> listProvider,
      Provider<AuthService> authServiceProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.listProvider = listProvider;
    this.authServiceProvider = authServiceProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  /**
   * A static factory that builds the same injector as the constructor.
   */
  public static MembersInjector<VipFragment> create(
      Provider<ListPageService> listProvider,
      Provider<AuthService> authServiceProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new VipFragment_MembersInjector(listProvider, authServiceProvider, sessionServiceProvider);
  }

  @Override
  public void injectMembers(VipFragment instance) {
    // A null fragment fails at once with NullPointerException, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.list = listProvider.get();
    instance.authService = authServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  public static void injectList(VipFragment instance, Provider<ListPageService> listProvider) {
    instance.list = listProvider.get();
  }

  public static void injectAuthService(VipFragment instance, Provider<AuthService> authServiceProvider) {
    instance.authService = authServiceProvider.get();
  }

  public static void injectSessionService(VipFragment instance, Provider<SessionService> sessionServiceProvider) {
    instance.sessionService = sessionServiceProvider.get();
  }
}
