/*
 * Fills the two service fields of a WithdrawActivity from Dagger providers. The constructor, or
 * create, keeps one provider per field. injectMembers asks each provider for a value on every call
 * and assigns it. The static inject methods set a single field from a provider the caller passes
 * in. Because the providers are stored rather than their values, injecting the same activity twice
 * asks the providers again.
 */
package com.lanvevo.ui;

import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawActivity_MembersInjector implements MembersInjector<WithdrawActivity> {
  private final Provider<MyAccountService> myAccountServiceProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public WithdrawActivity_MembersInjector(
      Provider<MyAccountService> myAccountServiceProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.myAccountServiceProvider = myAccountServiceProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<WithdrawActivity> create(
      Provider<MyAccountService> myAccountServiceProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new WithdrawActivity_MembersInjector(myAccountServiceProvider, sessionServiceProvider);
  }

  @Override
  public void injectMembers(WithdrawActivity instance) {
    // Rejects null before either provider is asked, so no provider work is done for a null
    // instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The account service is fetched and assigned before the session service.
    instance.myAccountService = myAccountServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  /**
   * Unlike injectMembers, this has no null check on instance; only the one field named by the
   * method is set.
   */
  public static void injectMyAccountService(
      WithdrawActivity instance, Provider<MyAccountService> myAccountServiceProvider) {
    instance.myAccountService = myAccountServiceProvider.get();
  }

  public static void injectSessionService(
      WithdrawActivity instance, Provider<SessionService> sessionServiceProvider) {
    instance.sessionService = sessionServiceProvider.get();
  }
}
