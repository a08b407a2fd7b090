/*
 * Fills the four service fields of an InvestActivity from Dagger providers. The constructor, or
 * create, captures one provider per service. injectMembers rejects a null activity, then calls get
 * on each provider in a fixed order, assigning the session, account, invest and list-page
 * services. The static inject methods each set one field from a provider passed in, for callers
 * that need a single field.
 */
package com.lanvevo.ui;

import com.lanvevo.service.InvestService;
import com.lanvevo.service.ListPageService;
import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvestActivity_MembersInjector implements MembersInjector<InvestActivity> {
  /**
   * Providers are stored rather than instances, so every injectMembers call fetches through get;
   * whether that yields a shared or new object depends on the provider's scope.
   */
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<MyAccountService> myAccountServiceProvider;

  private final Provider<InvestService> investServiceProvider;

  private final Provider<ListPageService> listPageServiceProvider;

  public InvestActivity_MembersInjector(
      Provider<SessionService> sessionServiceProvider,
      Provider<MyAccountService> myAccountServiceProvider,
      Provider<InvestService> investServiceProvider,
      Provider<ListPageService> listPageServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.myAccountServiceProvider = myAccountServiceProvider;
    this.investServiceProvider = investServiceProvider;
    this.listPageServiceProvider = listPageServiceProvider;
  }

  /**
   * Static factory equal to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<InvestActivity> create(
      Provider<SessionService> sessionServiceProvider,
      Provider<MyAccountService> myAccountServiceProvider,
      Provider<InvestService> investServiceProvider,
      Provider<ListPageService> listPageServiceProvider) {
    return new InvestActivity_MembersInjector(
        sessionServiceProvider,
        myAccountServiceProvider,
        investServiceProvider,
        listPageServiceProvider);
  }

  @Override
  public void injectMembers(InvestActivity instance) {
    // Checked up front so a null target fails with a clear message before any provider is asked
    // for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionService = sessionServiceProvider.get();
    instance.myAccountService = myAccountServiceProvider.get();
    instance.investService = investServiceProvider.get();
    instance.listPageService = listPageServiceProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers skip the null check: a null instance fails on the field
   * write only after the provider's get has already run.
   */
  public static void injectSessionService(
      InvestActivity instance, Provider<SessionService> sessionServiceProvider) {
    instance.sessionService = sessionServiceProvider.get();
  }

  public static void injectMyAccountService(
      InvestActivity instance, Provider<MyAccountService> myAccountServiceProvider) {
    instance.myAccountService = myAccountServiceProvider.get();
  }

  public static void injectInvestService(
      InvestActivity instance, Provider<InvestService> investServiceProvider) {
    instance.investService = investServiceProvider.get();
  }

  public static void injectListPageService(
      InvestActivity instance, Provider<ListPageService> listPageServiceProvider) {
    instance.listPageService = listPageServiceProvider.get();
  }
}
