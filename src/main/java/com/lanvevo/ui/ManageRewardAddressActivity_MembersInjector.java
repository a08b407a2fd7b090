/*
 * Fills the two @Inject service fields of ManageRewardAddressActivity from Dagger Provider
 * instances. The component builds one injector through create() and calls injectMembers on the
 * activity; the static injectX methods set a single field each. Each call fetches a value with
 * Provider.get(), so whether the activity shares an instance with others depends on how those
 * providers are scoped.
 */
package com.lanvevo.ui;

import com.lanvevo.service.PrizeService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageRewardAddressActivity_MembersInjector implements MembersInjector<ManageRewardAddressActivity> {
  /**
   * The providers are kept instead of their values, so every injection calls get() again.
   */
  @SuppressWarnings("NullableProblems")
  private final Provider<SessionService> sessionServiceProvider;
  @SuppressWarnings("NullableProblems")
  private final Provider<PrizeService> prizeServiceProvider;

  public ManageRewardAddressActivity_MembersInjector(Provider<SessionService> sessionServiceProvider,
      Provider<PrizeService> prizeServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.prizeServiceProvider = prizeServiceProvider;
  }

  public static MembersInjector<ManageRewardAddressActivity> create(Provider<SessionService> sessionServiceProvider, Provider<PrizeService> prizeServiceProvider) {
      return new ManageRewardAddressActivity_MembersInjector(sessionServiceProvider, prizeServiceProvider);
  }

  /**
   * A null activity fails here with an explicit NullPointerException, before either provider is
   * touched.
   */
  @Override
  public void injectMembers(ManageRewardAddressActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionService = sessionServiceProvider.get();
    instance.prizeService = prizeServiceProvider.get();
  }

  /**
   * Sets only sessionService and leaves prizeService unchanged; it has no null check, so a null
   * instance fails on the field write.
   */
  public static void injectSessionService(ManageRewardAddressActivity instance, Provider<SessionService> sessionServiceProvider) {
    instance.sessionService = sessionServiceProvider.get();
  }

  public static void injectPrizeService(ManageRewardAddressActivity instance, Provider<PrizeService> prizeServiceProvider) {
    instance.prizeService = prizeServiceProvider.get();
  }
}
