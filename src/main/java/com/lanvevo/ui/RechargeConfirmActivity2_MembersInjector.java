/*
 * Injects three service fields into RechargeConfirmActivity2, one Provider per field, in the order
 * sessionService, investService, myAccountService. The providers are fixed at construction and
 * asked for a value on every injectMembers call; create() is only a static shortcut for the
 * constructor.
 */
package com.lanvevo.ui;

import com.lanvevo.service.InvestService;
import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeConfirmActivity2_MembersInjector implements MembersInjector<RechargeConfirmActivity2> {
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<InvestService> investServiceProvider;
  private final Provider<MyAccountService> myAccountServiceProvider;

  public RechargeConfirmActivity2_MembersInjector(Provider<SessionService> sessionServiceProvider, Provider<InvestService> investServiceProvider, Provider<MyAccountService> myAccountServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.investServiceProvider = investServiceProvider;
    this.myAccountServiceProvider = myAccountServiceProvider;
  }

  public static MembersInjector<RechargeConfirmActivity2> create(Provider<SessionService> sessionServiceProvider, Provider<InvestService> investServiceProvider, Provider<MyAccountService> myAccountServiceProvider) {
    return new RechargeConfirmActivity2_MembersInjector(sessionServiceProvider, investServiceProvider, myAccountServiceProvider);
  }

  @Override
  public void injectMembers(RechargeConfirmActivity2 instance) {
    // The null check runs before any provider is asked, so a rejected call touches no provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written directly, so all three must stay non-private in RechargeConfirmActivity2;
    // if a provider throws, the fields after it stay unset.
    instance.sessionService = sessionServiceProvider.get();
    instance.investService = investServiceProvider.get();
    instance.myAccountService = myAccountServiceProvider.get();
  }
}
