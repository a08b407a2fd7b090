/*
 * Dagger member injector for WithdrawStatusActivity. It keeps one provider per injected field, and
 * when injectMembers runs it writes what each provider returns into the activity's
 * myAccountService and sessionService fields.
 */
package com.lanvevo.ui;

import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawStatusActivity_MembersInjector implements MembersInjector<WithdrawStatusActivity> {
  private final Provider<MyAccountService> myAccountServiceProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public WithdrawStatusActivity_MembersInjector(Provider<MyAccountService> myAccountServiceProvider, Provider<SessionService> sessionServiceProvider) {
    this.myAccountServiceProvider = myAccountServiceProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<WithdrawStatusActivity> create(Provider<MyAccountService> myAccountServiceProvider, Provider<SessionService> sessionServiceProvider) {
    return new WithdrawStatusActivity_MembersInjector(myAccountServiceProvider, sessionServiceProvider);
  }

  @Override
  public void injectMembers(WithdrawStatusActivity instance) {
    // Fails fast on a null activity instead of dereferencing it in the assignments below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The activity must be injected before it touches either service, because both fields stay
    // null until these assignments run.
    instance.myAccountService = myAccountServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }
}
