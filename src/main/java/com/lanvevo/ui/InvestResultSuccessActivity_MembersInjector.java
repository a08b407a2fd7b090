/*
 * Sets the InvestService field of an InvestResultSuccessActivity from a Provider, asking the
 * provider for a value on each injection. injectMembers rejects a null instance with a
 * NullPointerException, while the static injectInvestService writes the field without that check.
 */
package com.lanvevo.ui;

import com.lanvevo.service.InvestService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvestResultSuccessActivity_MembersInjector implements MembersInjector<InvestResultSuccessActivity> {
  private final Provider<InvestService> investServiceProvider;

  public InvestResultSuccessActivity_MembersInjector(Provider<InvestService> investServiceProvider) {
    this.investServiceProvider = investServiceProvider;
  }

  public static MembersInjector<InvestResultSuccessActivity> create(Provider<InvestService> investServiceProvider) {
    return new InvestResultSuccessActivity_MembersInjector(investServiceProvider);
  }

  @Override
  public void injectMembers(InvestResultSuccessActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.investService = this.investServiceProvider.get();
  }

  public static void injectInvestService(InvestResultSuccessActivity instance, Provider<InvestService> investServiceProvider) {
    instance.investService = investServiceProvider.get();
  }
}
