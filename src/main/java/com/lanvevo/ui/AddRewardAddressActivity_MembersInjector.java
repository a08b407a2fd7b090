/*
 * Fills the two @Inject fields of AddRewardAddressActivity, the PrizeService and SessionService,
 * by taking one instance from each Dagger Provider. The same assignment is available for the whole
 * activity through injectMembers, or field by field through the static methods.
 */
package com.lanvevo.ui;

import com.lanvevo.service.PrizeService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddRewardAddressActivity_MembersInjector implements MembersInjector<AddRewardAddressActivity> {
  private final Provider<PrizeService> prizeServiceProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public AddRewardAddressActivity_MembersInjector(
      Provider<PrizeService> prizeServiceProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.prizeServiceProvider = prizeServiceProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  /**
   * Static factory that wraps the two providers without calling them; instances are fetched only
   * when injection runs.
   */
  public static MembersInjector<AddRewardAddressActivity> create(
      Provider<PrizeService> prizeServiceProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new AddRewardAddressActivity_MembersInjector(
        prizeServiceProvider, sessionServiceProvider);
  }

  @Override
  public void injectMembers(AddRewardAddressActivity instance) {
    // Rejects a null activity with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection, so the provider's scope decides whether a shared or a
    // fresh service is assigned.
    instance.prizeService = prizeServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  /**
   * Assigns only prizeService, for callers that inject one field at a time.
   */
  public static void injectPrizeService(
      AddRewardAddressActivity instance, Provider<PrizeService> prizeServiceProvider) {
    instance.prizeService = prizeServiceProvider.get();
  }

  public static void injectSessionService(
      AddRewardAddressActivity instance, Provider<SessionService> sessionServiceProvider) {
    instance.sessionService = sessionServiceProvider.get();
  }
}
