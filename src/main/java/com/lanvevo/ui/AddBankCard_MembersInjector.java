/*
 * Fills the two service fields of an AddBankCard instance from Dagger providers. injectMembers
 * rejects null and then sets both fields, while each static helper sets one field from the
 * provider it is given.
 */
package com.lanvevo.ui;

import com.lanvevo.service.InvestService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddBankCard_MembersInjector implements MembersInjector<AddBankCard> {
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<InvestService> investServiceProvider;

  public AddBankCard_MembersInjector(Provider<SessionService> sessionServiceProvider,
      Provider<InvestService> investServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.investServiceProvider = investServiceProvider;
  }

  public static MembersInjector<AddBankCard> create(Provider<SessionService> sessionServiceProvider,
      Provider<InvestService> investServiceProvider) {
    return new AddBankCard_MembersInjector(sessionServiceProvider, investServiceProvider);
  }

  @Override
  public void injectMembers(AddBankCard instance) {
    // Fails early with a clear message instead of a bare NullPointerException on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get on the provider again, so whether instances share a service object
    // depends on how the provider is bound.
    instance.sessionService = sessionServiceProvider.get();
    instance.investService = investServiceProvider.get();
  }

  public static void injectSessionService(AddBankCard instance,
      Provider<SessionService> sessionServiceProvider) {
    // Unlike injectMembers, these helpers do no null check, so a null instance fails on the
    // assignment.
    instance.sessionService = sessionServiceProvider.get();
  }

  public static void injectInvestService(AddBankCard instance,
      Provider<InvestService> investServiceProvider) {
    instance.investService = investServiceProvider.get();
  }
}
