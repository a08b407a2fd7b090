/*
 * Fills the activity's two injected service fields from Dagger Providers: injectMembers sets both
 * fields after rejecting a null instance, and the two static helpers each set one field.
 */
package com.lanvevo.ui;

import com.lanvevo.service.InvestService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPaymentPasswordActivity_MembersInjector
    implements MembersInjector<ResetPaymentPasswordActivity> {
  private final Provider<InvestService> investServiceProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public ResetPaymentPasswordActivity_MembersInjector(
      Provider<InvestService> investServiceProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.investServiceProvider = investServiceProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<ResetPaymentPasswordActivity> create(
      Provider<InvestService> investServiceProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new ResetPaymentPasswordActivity_MembersInjector(
        investServiceProvider, sessionServiceProvider);
  }

  @Override
  public void injectMembers(ResetPaymentPasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the activity gets a shared or a fresh service
    // depends on how the provider is scoped.
    instance.investService = investServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  /**
   * Sets only this field and, unlike injectMembers, does not check the instance first, so a null
   * instance fails with NullPointerException on the assignment.
   */
  public static void injectInvestService(
      ResetPaymentPasswordActivity instance, Provider<InvestService> investServiceProvider) {
    instance.investService = investServiceProvider.get();
  }

  public static void injectSessionService(
      ResetPaymentPasswordActivity instance, Provider<SessionService> sessionServiceProvider) {
    instance.sessionService = sessionServiceProvider.get();
  }
}
