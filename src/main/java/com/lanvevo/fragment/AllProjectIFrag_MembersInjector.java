/*
 * Fills AllProjectIFrag's two @Inject fields, list and sessionService, from Dagger Providers.
 * injectMembers sets both after rejecting a null instance, and the static methods set one field
 * each. Every call asks the provider again, so whether instances are shared depends on how that
 * provider is scoped.
 */
package com.lanvevo.fragment;

import com.lanvevo.service.ListPageService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllProjectIFrag_MembersInjector implements MembersInjector<AllProjectIFrag> {
  private final Provider<ListPageService> listProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public AllProjectIFrag_MembersInjector(Provider<ListPageService> listProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.listProvider = listProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<AllProjectIFrag> create(Provider<ListPageService> listProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new AllProjectIFrag_MembersInjector(listProvider, sessionServiceProvider);
  }

  @Override
  public void injectMembers(AllProjectIFrag instance) {
    // Rejects a null target with a descriptive message before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.list = listProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  /**
   * Has no null check, so a null instance fails at the field assignment with a plain
   * NullPointerException.
   */
  public static void injectList(AllProjectIFrag instance, Provider<ListPageService> listProvider) {
    instance.list = listProvider.get();
  }

  public static void injectSessionService(AllProjectIFrag instance,
      Provider<SessionService> sessionServiceProvider) {
    instance.sessionService = sessionServiceProvider.get();
  }
}
