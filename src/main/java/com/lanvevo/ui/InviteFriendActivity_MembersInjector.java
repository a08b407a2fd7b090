/*
 * Fills InviteFriendActivity's two service fields from the providers given at creation; create()
 * is only a static shortcut for the constructor.
 */
package com.lanvevo.ui;

import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteFriendActivity_MembersInjector implements MembersInjector<InviteFriendActivity> {
  private final Provider<MyAccountService> myAccountServiceProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public InviteFriendActivity_MembersInjector(Provider<MyAccountService> myAccountServiceProvider, Provider<SessionService> sessionServiceProvider) {
    this.myAccountServiceProvider = myAccountServiceProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<InviteFriendActivity> create(Provider<MyAccountService> myAccountServiceProvider, Provider<SessionService> sessionServiceProvider) {
    return new InviteFriendActivity_MembersInjector(myAccountServiceProvider, sessionServiceProvider);
  }

  @Override
  public void injectMembers(InviteFriendActivity instance) {
    // Rejects a null activity before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on every injection, so whether two activities share one service instance depends
    // on how each provider is scoped.
    instance.myAccountService = myAccountServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }
}
