/*
 * Fills the two injected service fields of RewardListActivity from Providers, either both at once
 * through injectMembers or one at a time through the static helpers.
 */
package com.lanvevo.ui;

import com.lanvevo.service.PrizeService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardListActivity_MembersInjector implements MembersInjector<RewardListActivity> {
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<PrizeService> prizeServiceProvider;
  
  public RewardListActivity_MembersInjector(Provider<SessionService> sessionServiceProvider, Provider<PrizeService> prizeServiceProvider) {  
    this.sessionServiceProvider = sessionServiceProvider;
    this.prizeServiceProvider = prizeServiceProvider;
  }

  public static MembersInjector<RewardListActivity> create(Provider<SessionService> sessionServiceProvider, Provider<PrizeService> prizeServiceProvider) {
    return new RewardListActivity_MembersInjector(sessionServiceProvider, prizeServiceProvider);
  }

  @Override
  public void injectMembers(RewardListActivity instance) {
    // A null target is rejected up front, so no provider is called for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again; whether the activity receives a shared instance depends on
    // the provider.
    instance.sessionService = sessionServiceProvider.get();
    instance.prizeService = prizeServiceProvider.get();
  }

  /**
   * These static helpers set one field each and skip the null check that injectMembers performs.
   */
  public static void injectSessionService(RewardListActivity instance, Provider<SessionService> sessionServiceProvider) {
    instance.sessionService = sessionServiceProvider.get();
  }

  public static void injectPrizeService(RewardListActivity instance, Provider<PrizeService> prizeServiceProvider) {
    instance.prizeService = prizeServiceProvider.get();
  }
}
