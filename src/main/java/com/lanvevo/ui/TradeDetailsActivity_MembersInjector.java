/*
 * Fills TradeDetailsActivity's accountService and sessionService fields from two providers each
 * time injectMembers runs. create is a static factory that does the same as the constructor.
 */
package com.lanvevo.ui;

import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TradeDetailsActivity_MembersInjector implements MembersInjector<TradeDetailsActivity> {
  private final Provider<MyAccountService> accountServiceProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public TradeDetailsActivity_MembersInjector(Provider<MyAccountService> accountServiceProvider, Provider<SessionService> sessionServiceProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<TradeDetailsActivity> create(Provider<MyAccountService> accountServiceProvider, Provider<SessionService> sessionServiceProvider) {
    return new TradeDetailsActivity_MembersInjector(accountServiceProvider, sessionServiceProvider);
  }

  @Override
  public void injectMembers(TradeDetailsActivity instance) {
    // A null instance fails fast with a descriptive NullPointerException instead of a bare
    // field-access error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so how instances are shared is decided by the providers,
    // not here.
    instance.accountService = accountServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }
}
