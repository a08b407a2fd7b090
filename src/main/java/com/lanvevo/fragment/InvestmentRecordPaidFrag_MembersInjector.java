/*
 * Fills the two injected service fields of InvestmentRecordPaidFrag from Dagger providers. create
 * only wraps the two providers, and injectMembers later pulls one instance from each and writes it
 * straight into the fragment's package-visible fields.
 */
package com.lanvevo.fragment;

import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvestmentRecordPaidFrag_MembersInjector implements MembersInjector<InvestmentRecordPaidFrag> {
  private final Provider<MyAccountService> accountProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public InvestmentRecordPaidFrag_MembersInjector(Provider<MyAccountService> accountProvider, Provider<SessionService> sessionServiceProvider) {
    this.accountProvider = accountProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<InvestmentRecordPaidFrag> create(Provider<MyAccountService> accountProvider, Provider<SessionService> sessionServiceProvider) {
    return new InvestmentRecordPaidFrag_MembersInjector(accountProvider, sessionServiceProvider);
  }

  @Override
  public void injectMembers(InvestmentRecordPaidFrag instance) {
    // A null target fails fast with NullPointerException before either provider is asked for an
    // instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether fragments share one service object depends on
    // that provider's scope, not on this class.
    instance.account = accountProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }
}
