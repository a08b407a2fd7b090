/*
 * Sets IndexActivity's homeService, sessionService and authService fields from three Providers on
 * each injectMembers call. The constructor and create take the providers in that same order and
 * only store them.
 */
package com.lanvevo.ui;

import com.lanvevo.service.AuthService;
import com.lanvevo.service.HomeService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexActivity_MembersInjector implements MembersInjector<IndexActivity> {
  private final Provider<HomeService> homeServiceProvider;
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<AuthService> authServiceProvider;

  public IndexActivity_MembersInjector(Provider<HomeService> homeServiceProvider, Provider<SessionService> sessionServiceProvider, Provider<AuthService> authServiceProvider) {
    this.homeServiceProvider = homeServiceProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.authServiceProvider = authServiceProvider;
  }

  public static MembersInjector<IndexActivity> create(Provider<HomeService> homeServiceProvider, Provider<SessionService> sessionServiceProvider, Provider<AuthService> authServiceProvider) {
    return new IndexActivity_MembersInjector(homeServiceProvider, sessionServiceProvider, authServiceProvider);
  }

  @Override
  public void injectMembers(IndexActivity instance) {
    // A null target throws before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order, and each get may return a new or a shared instance
    // depending on its provider.
    instance.homeService = homeServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
    instance.authService = authServiceProvider.get();
  }
}
