/*
 * Fills the activity's two injected service fields from providers. injectMembers takes one value
 * from each provider per call and assigns both fields, throwing NullPointerException before any
 * assignment when the instance is null. The static helpers set a single field each, and the
 * constructor and create factory only store the providers for later use.
 */
package com.lanvevo.ui;

import com.lanvevo.service.PrizeService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardAddressSelectListActivity_MembersInjector
    implements MembersInjector<RewardAddressSelectListActivity> {
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<PrizeService> prizeServiceProvider;

  public RewardAddressSelectListActivity_MembersInjector(
      Provider<SessionService> sessionServiceProvider,
      Provider<PrizeService> prizeServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.prizeServiceProvider = prizeServiceProvider;
  }

  public static MembersInjector<RewardAddressSelectListActivity> create(
      Provider<SessionService> sessionServiceProvider,
      Provider<PrizeService> prizeServiceProvider) {
    return new RewardAddressSelectListActivity_MembersInjector(
        sessionServiceProvider, prizeServiceProvider);
  }

  @Override
  public void injectMembers(RewardAddressSelectListActivity instance) {
    // A null target fails fast instead of failing midway through the assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionService = sessionServiceProvider.get();
    instance.prizeService = prizeServiceProvider.get();
  }

  /**
   * Sets only sessionService, leaving prizeService untouched.
   */
  public static void injectSessionService(
      RewardAddressSelectListActivity instance,
      Provider<SessionService> sessionServiceProvider) {
    instance.sessionService = sessionServiceProvider.get();
  }

  public static void injectPrizeService(
      RewardAddressSelectListActivity instance,
      Provider<PrizeService> prizeServiceProvider) {
    instance.prizeService = prizeServiceProvider.get();
  }
}
