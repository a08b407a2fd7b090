/*
 * Supplies UseCouponTicketFrag with InvestService and SessionService by assigning its
 * package-visible fields from two Providers. injectMembers throws a NullPointerException for a
 * null fragment and otherwise sets both fields with one provider get each. The two static methods
 * each set a single field on its own, without the null check.
 */
package com.lanvevo.fragment;

import com.lanvevo.service.InvestService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UseCouponTicketFrag_MembersInjector implements MembersInjector<UseCouponTicketFrag> {
  private final Provider<InvestService> investServiceProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public UseCouponTicketFrag_MembersInjector(
      Provider<InvestService> investServiceProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.investServiceProvider = investServiceProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<UseCouponTicketFrag> create(Provider<InvestService> investServiceProvider,
      Provider<SessionService> sessionServiceProvider) {
      return new UseCouponTicketFrag_MembersInjector(investServiceProvider, sessionServiceProvider);
  }

  @Override
  public void injectMembers(UseCouponTicketFrag instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both services are set here before onCreateView continues, since the fragment's initData
    // reads the token from sessionService and its loads call investService.
    instance.investService = investServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  public static void injectInvestService(UseCouponTicketFrag instance, Provider<InvestService> investServiceProvider) {
    instance.investService = investServiceProvider.get();
  }

  public static void injectSessionService(UseCouponTicketFrag instance, Provider<SessionService> sessionServiceProvider) {
    instance.sessionService = sessionServiceProvider.get();
  }
}
