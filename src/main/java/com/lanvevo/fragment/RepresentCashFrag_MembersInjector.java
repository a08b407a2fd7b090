/*
 * Sets a RepresentCashFrag's account and sessionService fields from two providers, asking each
 * provider again on every injectMembers call.
 */
package com.lanvevo.fragment;

import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepresentCashFrag_MembersInjector implements MembersInjector<RepresentCashFrag> {
  private final Provider<MyAccountService> accountProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public RepresentCashFrag_MembersInjector(Provider<MyAccountService> accountProvider, Provider<SessionService> sessionServiceProvider) {
    this.accountProvider = accountProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<RepresentCashFrag> create(Provider<MyAccountService> accountProvider, Provider<SessionService> sessionServiceProvider) {
    return new RepresentCashFrag_MembersInjector(accountProvider, sessionServiceProvider);
  }

  @Override
  public void injectMembers(RepresentCashFrag instance) {
    // A null fragment throws NullPointerException before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The MyAccountService provider feeds the field named account.
    instance.account = accountProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }
}
