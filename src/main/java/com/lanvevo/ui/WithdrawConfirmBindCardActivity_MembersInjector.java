/*
 * Fills the two services of WithdrawConfirmBindCardActivity, fields declared in
 * WithdrawConfirmActivity2, with values from their providers on every injectMembers call.
 */
package com.lanvevo.ui;

import com.lanvevo.service.InvestService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawConfirmBindCardActivity_MembersInjector implements MembersInjector<WithdrawConfirmBindCardActivity> {
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<InvestService> investServiceProvider;

  public WithdrawConfirmBindCardActivity_MembersInjector(Provider<SessionService> sessionServiceProvider, Provider<InvestService> investServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.investServiceProvider = investServiceProvider;
  }

  public static MembersInjector<WithdrawConfirmBindCardActivity> create(Provider<SessionService> sessionServiceProvider, Provider<InvestService> investServiceProvider) {
    return new WithdrawConfirmBindCardActivity_MembersInjector(sessionServiceProvider, investServiceProvider);
  }

  @Override
  public void injectMembers(WithdrawConfirmBindCardActivity instance) {
    // A null instance is rejected with NullPointerException before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These are package-visible fields inherited from the parent, and they are the only injected
    // fields this activity uses.
    instance.sessionService = sessionServiceProvider.get();
    instance.investService = investServiceProvider.get();
  }
}
