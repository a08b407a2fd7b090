/*
 * Fills IndexFrag's three @Inject fields, home, sessionService and myAccountService, from Dagger
 * Providers. injectMembers sets all three in that order after rejecting a null instance. Each
 * static method sets a single field from a given provider. Whether get returns a new or a shared
 * instance depends on how each provider is scoped.
 */
package com.lanvevo.fragment;

import com.lanvevo.service.HomeService;
import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexFrag_MembersInjector implements MembersInjector<IndexFrag> {
  private final Provider<HomeService> homeProvider;
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<MyAccountService> myAccountServiceProvider;

  public IndexFrag_MembersInjector(Provider<HomeService> homeProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<MyAccountService> myAccountServiceProvider) {
    this.homeProvider = homeProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.myAccountServiceProvider = myAccountServiceProvider;
  }

  public static MembersInjector<IndexFrag> create(Provider<HomeService> homeProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<MyAccountService> myAccountServiceProvider) {
    return new IndexFrag_MembersInjector(
        homeProvider, sessionServiceProvider, myAccountServiceProvider);
  }

  @Override
  public void injectMembers(IndexFrag instance) {
    // The null check runs before any provider is called, so a null target never triggers provider
    // work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.home = homeProvider.get();
    instance.sessionService = sessionServiceProvider.get();
    instance.myAccountService = myAccountServiceProvider.get();
  }

  /**
   * Sets only home; the other two fields are left as they were.
   */
  public static void injectHome(IndexFrag instance, Provider<HomeService> homeProvider) {
    instance.home = homeProvider.get();
  }

  public static void injectSessionService(IndexFrag instance,
      Provider<SessionService> sessionServiceProvider) {
    instance.sessionService = sessionServiceProvider.get();
  }

  /**
   * Like the other static setters, this has no null check on instance.
   */
  public static void injectMyAccountService(IndexFrag instance,
      Provider<MyAccountService> myAccountServiceProvider) {
    instance.myAccountService = myAccountServiceProvider.get();
  }
}
