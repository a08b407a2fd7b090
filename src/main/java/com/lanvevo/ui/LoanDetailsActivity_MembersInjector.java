/*
 * Supplies the five service fields of a LoanDetailsActivity from Dagger providers. Each provider
 * is stored at construction. Every injectMembers call asks each provider for a value with get()
 * and writes them into the target in a fixed order: account, investService, listPageService,
 * sessionService, authService. Whether repeated injections reuse instances depends on the scope
 * behind each provider.
 */
package com.lanvevo.ui;

import com.lanvevo.service.AuthService;
import com.lanvevo.service.InvestService;
import com.lanvevo.service.ListPageService;
import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoanDetailsActivity_MembersInjector implements MembersInjector<LoanDetailsActivity> {
  /**
   * Fills the activity's field named account, not a field named after the service type.
   */
  private final Provider<MyAccountService> accountProvider;
  private final Provider<InvestService> investServiceProvider;
  private final Provider<ListPageService> listPageServiceProvider;
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<AuthService> authServiceProvider;

  public LoanDetailsActivity_MembersInjector(Provider<MyAccountService> accountProvider, Provider<InvestService> investServiceProvider, Provider<ListPageService> listPageServiceProvider, Provider<SessionService> sessionServiceProvider, Provider<AuthService> authServiceProvider) {
    this.accountProvider = accountProvider;
    this.investServiceProvider = investServiceProvider;
    this.listPageServiceProvider = listPageServiceProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.authServiceProvider = authServiceProvider;
  }

  /**
   * Static factory that takes its arguments in the same order as the constructor; each provider
   * has a different type parameter, so passing two of them in the wrong positions does not
   * type-check.
   */
  public static MembersInjector<LoanDetailsActivity> create(Provider<MyAccountService> accountProvider, Provider<InvestService> investServiceProvider, Provider<ListPageService> listPageServiceProvider, Provider<SessionService> sessionServiceProvider, Provider<AuthService> authServiceProvider) {
    return new LoanDetailsActivity_MembersInjector(accountProvider, investServiceProvider, listPageServiceProvider, sessionServiceProvider, authServiceProvider);
  }

  @Override
  public void injectMembers(LoanDetailsActivity instance) {
    // A null target is rejected before any provider is touched, so no get() call happens for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.account = accountProvider.get();
    instance.investService = investServiceProvider.get();
    instance.listPageService = listPageServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
    instance.authService = authServiceProvider.get();
  }
}
