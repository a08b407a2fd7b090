/*
 * Fills the two @Inject service fields of RewardAddressListActivity from Dagger Provider objects.
 * create builds an injector that holds both providers. injectMembers writes both fields in one
 * call and rejects a null instance, while each static method writes one field from a provider
 * passed to it. Every write takes the value from that provider's get.
 */
package com.lanvevo.ui;

import com.lanvevo.service.PrizeService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardAddressListActivity_MembersInjector implements MembersInjector<RewardAddressListActivity> {
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<PrizeService> prizeServiceProvider;

  public RewardAddressListActivity_MembersInjector(
      Provider<SessionService> sessionServiceProvider,
      Provider<PrizeService> prizeServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.prizeServiceProvider = prizeServiceProvider;
  }

  public static MembersInjector<RewardAddressListActivity> create(
      Provider<SessionService> sessionServiceProvider,
      Provider<PrizeService> prizeServiceProvider) {
    return new RewardAddressListActivity_MembersInjector(
        sessionServiceProvider, prizeServiceProvider);
  }

  @Override
  public void injectMembers(RewardAddressListActivity instance) {
    // The check comes first, so no field is written for a null instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are package-private, which lets this class in the same package assign them
    // directly.
    instance.sessionService = sessionServiceProvider.get();
    instance.prizeService = prizeServiceProvider.get();
  }

  public static void injectSessionService(
      RewardAddressListActivity instance, Provider<SessionService> sessionServiceProvider) {
    instance.sessionService = sessionServiceProvider.get();
  }

  public static void injectPrizeService(
      RewardAddressListActivity instance, Provider<PrizeService> prizeServiceProvider) {
    instance.prizeService = prizeServiceProvider.get();
  }
}
