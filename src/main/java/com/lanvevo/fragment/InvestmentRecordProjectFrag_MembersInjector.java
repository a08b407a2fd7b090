/*
 * Fills the two injected service fields of InvestmentRecordProjectFrag from Dagger providers.
 * create wraps the providers, and injectMembers later takes one instance from each and assigns it
 * straight to the fragment's package-visible fields.
 */
package com.lanvevo.fragment;

import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvestmentRecordProjectFrag_MembersInjector implements MembersInjector<InvestmentRecordProjectFrag> {
  private final Provider<MyAccountService> accountProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public InvestmentRecordProjectFrag_MembersInjector(Provider<MyAccountService> accountProvider, Provider<SessionService> sessionServiceProvider) {
    this.accountProvider = accountProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<InvestmentRecordProjectFrag> create(Provider<MyAccountService> accountProvider, Provider<SessionService> sessionServiceProvider) {
    return new InvestmentRecordProjectFrag_MembersInjector(accountProvider, sessionServiceProvider);
  }

  @Override
  public void injectMembers(InvestmentRecordProjectFrag instance) {
    // A null fragment is rejected with NullPointerException before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the fragment gets a shared service object
    // depends on that provider's scope.
    instance.account = accountProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }
}
