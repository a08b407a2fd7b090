/*
 * Fills WXEntryActivity's two @Inject fields from providers. create and the constructor only keep
 * the providers; injectMembers asks each provider for a value on every call, so the providers'
 * scoping decides whether pages share instances.
 */
package com.lanvevo.wxapi;

import com.lanvevo.service.HomeService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WXEntryActivity_MembersInjector implements MembersInjector<WXEntryActivity> {
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<HomeService> homeServiceProvider;

  public WXEntryActivity_MembersInjector(Provider<SessionService> sessionServiceProvider, Provider<HomeService> homeServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.homeServiceProvider = homeServiceProvider;
  }

  public static MembersInjector<WXEntryActivity> create(Provider<SessionService> sessionServiceProvider, Provider<HomeService> homeServiceProvider) {
    return new WXEntryActivity_MembersInjector(sessionServiceProvider, homeServiceProvider);
  }

  @Override
  public void injectMembers(WXEntryActivity instance) {
    // A null target fails with NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionService = sessionServiceProvider.get();
    instance.homeService = homeServiceProvider.get();
  }
}
