/*
 * Fills the four service fields of an InvestInfoConfirmActivity from Providers supplied when this
 * injector is built. injectMembers calls get on each provider once per call, in the order session,
 * account, invest, list page, and assigns each result straight to the activity's field. The static
 * inject methods do the same for a single field, taking the provider as an argument instead of
 * using the stored ones.
 */
package com.lanvevo.ui;

import com.lanvevo.service.InvestService;
import com.lanvevo.service.ListPageService;
import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvestInfoConfirmActivity_MembersInjector implements MembersInjector<InvestInfoConfirmActivity> {
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<MyAccountService> myAccountServiceProvider;
  private final Provider<InvestService> investServiceProvider;
  private final Provider<ListPageService> listPageServiceProvider;

  public InvestInfoConfirmActivity_MembersInjector(Provider<SessionService> sessionServiceProvider, Provider<MyAccountService> myAccountServiceProvider, Provider<InvestService> investServiceProvider, Provider<ListPageService> listPageServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.myAccountServiceProvider = myAccountServiceProvider;
    this.investServiceProvider = investServiceProvider;
    this.listPageServiceProvider = listPageServiceProvider;
  }

  /**
   * Factory equivalent to the constructor, keeping the provider order session, account, invest,
   * list page.
   */
  public static MembersInjector<InvestInfoConfirmActivity> create(Provider<SessionService> sessionServiceProvider, Provider<MyAccountService> myAccountServiceProvider, Provider<InvestService> investServiceProvider, Provider<ListPageService> listPageServiceProvider) {
    return new InvestInfoConfirmActivity_MembersInjector(sessionServiceProvider, myAccountServiceProvider, investServiceProvider, listPageServiceProvider);
  }

  /**
   * Throws NullPointerException for a null instance before any provider is queried, so no field is
   * partly set. Whether get returns a new or a shared object on each call is up to each provider.
   */
  @Override
  public void injectMembers(InvestInfoConfirmActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionService = sessionServiceProvider.get();
    instance.myAccountService = myAccountServiceProvider.get();
    instance.investService = investServiceProvider.get();
    instance.listPageService = listPageServiceProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check instance first, so a null instance fails only
   * at the field assignment, after get has already been called.
   */
  public static void injectSessionService(InvestInfoConfirmActivity instance, Provider<SessionService> sessionServiceProvider) {
    instance.sessionService = sessionServiceProvider.get();
  }

  public static void injectMyAccountService(InvestInfoConfirmActivity instance, Provider<MyAccountService> myAccountServiceProvider) {
    instance.myAccountService = myAccountServiceProvider.get();
  }

  public static void injectInvestService(InvestInfoConfirmActivity instance, Provider<InvestService> investServiceProvider) {
    instance.investService = investServiceProvider.get();
  }

  public static void injectListPageService(InvestInfoConfirmActivity instance, Provider<ListPageService> listPageServiceProvider) {
    instance.listPageService = listPageServiceProvider.get();
  }
}
