/*
 * Fills the @Inject sessionService field of ConfirmInvestDialogActivity from a Dagger Provider,
 * either through an injector instance or through the static helper.
 */
package com.lanvevo.ui;

import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmInvestDialogActivity_MembersInjector implements MembersInjector<ConfirmInvestDialogActivity> {
  private final Provider<SessionService> sessionServiceProvider;

  public ConfirmInvestDialogActivity_MembersInjector(Provider<SessionService> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<ConfirmInvestDialogActivity> create(Provider<SessionService> sessionServiceProvider) {
    return new ConfirmInvestDialogActivity_MembersInjector(sessionServiceProvider);
  }

  @Override
  public void injectMembers(ConfirmInvestDialogActivity instance) {
    // Null targets are rejected. Each call asks the provider again, so whether instances are
    // shared depends on how the provider is scoped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionService = sessionServiceProvider.get();
  }

  public static void injectSessionService(ConfirmInvestDialogActivity instance, Provider<SessionService> sessionServiceProvider) {
    instance.sessionService = sessionServiceProvider.get();
  }
}
