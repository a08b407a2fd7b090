/*
 * Sets the injected sessionService and msgService fields of a MsgListInfoActivity from the two
 * providers given to the constructor or to create. injectMembers fills both fields at once, while
 * the static inject methods fill one field each.
 */
package com.lanvevo.ui;

import com.lanvevo.service.MsgService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgListInfoActivity_MembersInjector implements MembersInjector<MsgListInfoActivity> {
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<MsgService> msgServiceProvider;

  public MsgListInfoActivity_MembersInjector(Provider<SessionService> sessionServiceProvider, Provider<MsgService> msgServiceProvider) {  
    this.sessionServiceProvider = sessionServiceProvider;
    this.msgServiceProvider = msgServiceProvider;
  }

  public static MembersInjector<MsgListInfoActivity> create(Provider<SessionService> sessionServiceProvider, Provider<MsgService> msgServiceProvider) {  
      return new MsgListInfoActivity_MembersInjector(sessionServiceProvider, msgServiceProvider);
  }

  @Override
  public void injectMembers(MsgListInfoActivity instance) {
    // A null activity is rejected with a NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionService = sessionServiceProvider.get();
    instance.msgService = msgServiceProvider.get();
  }

  /**
   * Unlike injectMembers, the static setters do not check the instance for null.
   */
  public static void injectSessionService(MsgListInfoActivity instance, Provider<SessionService> sessionServiceProvider) {
    instance.sessionService = sessionServiceProvider.get();
  }

  public static void injectMsgService(MsgListInfoActivity instance, Provider<MsgService> msgServiceProvider) {
    instance.msgService = msgServiceProvider.get();
  }
}
