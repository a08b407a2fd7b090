/*
 * Fills the @Inject investService field of ConfirmRechargeDialogActivity from a Dagger Provider,
 * either through an injector instance or through the static helper.
 */
package com.lanvevo.ui;

import com.lanvevo.service.InvestService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmRechargeDialogActivity_MembersInjector implements MembersInjector<ConfirmRechargeDialogActivity> {
  private final Provider<InvestService> investServiceProvider;

  public ConfirmRechargeDialogActivity_MembersInjector(Provider<InvestService> investServiceProvider) {
    this.investServiceProvider = investServiceProvider;
  }

  public static MembersInjector<ConfirmRechargeDialogActivity> create(Provider<InvestService> investServiceProvider) {
    return new ConfirmRechargeDialogActivity_MembersInjector(investServiceProvider);
  }

  @Override
  public void injectMembers(ConfirmRechargeDialogActivity instance) {
    // Null targets are rejected. Each injection calls provider.get() again, so the provider's
    // scoping decides whether the service instance is shared.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.investService = investServiceProvider.get();
  }

  public static void injectInvestService(ConfirmRechargeDialogActivity instance,
      Provider<InvestService> investServiceProvider) {
    instance.investService = investServiceProvider.get();
  }
}
