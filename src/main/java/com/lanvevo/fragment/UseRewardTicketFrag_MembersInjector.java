/*
 * Fills UseRewardTicketFrag's injected service fields from two Dagger providers. injectMembers
 * sets both fields on a fragment. The static helpers each set a single field from a provider that
 * is passed in. A new value is fetched from the provider on every call.
 */
package com.lanvevo.fragment;

import com.lanvevo.service.InvestService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UseRewardTicketFrag_MembersInjector implements MembersInjector<UseRewardTicketFrag> {
/**
 * Held for the injector's lifetime and queried on every injectMembers call.
 */
private final Provider<InvestService> investServiceProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public UseRewardTicketFrag_MembersInjector(Provider<InvestService> investServiceProvider, Provider<SessionService> sessionServiceProvider) {
    this.investServiceProvider = investServiceProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<UseRewardTicketFrag> create(Provider<InvestService> investServiceProvider, Provider<SessionService> sessionServiceProvider) {
    return new UseRewardTicketFrag_MembersInjector(investServiceProvider, sessionServiceProvider);
  }

  @Override
  public void injectMembers(UseRewardTicketFrag instance) {
    // A null fragment is rejected with a message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.investService = investServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  /**
   * Sets only investService and leaves sessionService untouched.
   */
  public static void injectInvestService(UseRewardTicketFrag instance, Provider<InvestService> investServiceProvider) {
    instance.investService = investServiceProvider.get();
  }

  /**
   * Sets only sessionService, the field the fragment reads its token from.
   */
  public static void injectSessionService(UseRewardTicketFrag instance, Provider<SessionService> sessionServiceProvider) {
    instance.sessionService = sessionServiceProvider.get();
  }
}
