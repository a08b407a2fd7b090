/*
 * Fills the five injected service fields of a NewsFrag from providers handed in at construction.
 * The providers are kept and asked again on every injectMembers call, so whether two fragments
 * share a service instance depends on how each provider is scoped.
 */
package com.lanvevo.fragment;

import com.lanvevo.service.AuthService;
import com.lanvevo.service.InvestService;
import com.lanvevo.service.ListPageService;
import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFrag_MembersInjector implements MembersInjector<NewsFrag> {
  private final Provider<SessionService> sessionServiceProvider;
  /**
   * Supplies a ListPageService, which is stored into the fragment's newUserLoanService field.
   */
  private final Provider<ListPageService> newUserLoanServiceProvider;
  private final Provider<InvestService> investServiceProvider;
  private final Provider<MyAccountService> myAccountServiceProvider;
  private final Provider<AuthService> authServiceProvider;

  public NewsFrag_MembersInjector(Provider<SessionService> sessionServiceProvider, Provider<ListPageService> newUserLoanServiceProvider, Provider<InvestService> investServiceProvider, Provider<MyAccountService> myAccountServiceProvider, Provider<AuthService> authServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.newUserLoanServiceProvider = newUserLoanServiceProvider;
    this.investServiceProvider = investServiceProvider;
    this.myAccountServiceProvider = myAccountServiceProvider;
    this.authServiceProvider = authServiceProvider;
  }

  /**
   * Static factory taking the same arguments as the constructor, with no extra checks or caching.
   */
  public static MembersInjector<NewsFrag> create(Provider<SessionService> sessionServiceProvider, Provider<ListPageService> newUserLoanServiceProvider, Provider<InvestService> investServiceProvider, Provider<MyAccountService> myAccountServiceProvider, Provider<AuthService> authServiceProvider) {
    return new NewsFrag_MembersInjector(sessionServiceProvider, newUserLoanServiceProvider, investServiceProvider, myAccountServiceProvider, authServiceProvider);
  }

  @Override
  public void injectMembers(NewsFrag instance) {
    // Null is rejected before any provider is asked, so no get() call happens for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in this order. If a provider throws, the fields before it stay set and the
    // rest keep their old values.
    instance.sessionService = sessionServiceProvider.get();
    instance.newUserLoanService = newUserLoanServiceProvider.get();
    instance.investService = investServiceProvider.get();
    instance.myAccountService = myAccountServiceProvider.get();
    instance.authService = authServiceProvider.get();
  }
}
