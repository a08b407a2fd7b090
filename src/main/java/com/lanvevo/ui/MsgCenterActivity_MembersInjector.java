/*
 * Fills MsgCenterActivity's two injected fields, sessionService and msgService, from the providers
 * it was built with. Each injection calls get() on each provider again. injectMembers rejects a
 * null activity, while the two static helpers set one field each with no null check.
 */
package com.lanvevo.ui;

import com.lanvevo.service.MsgService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgCenterActivity_MembersInjector
    implements MembersInjector<MsgCenterActivity> {
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<MsgService> msgServiceProvider;

  public MsgCenterActivity_MembersInjector(
      Provider<SessionService> sessionServiceProvider,
      Provider<MsgService> msgServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.msgServiceProvider = msgServiceProvider;
  }

  public static MembersInjector<MsgCenterActivity> create(
      Provider<SessionService> sessionServiceProvider,
      Provider<MsgService> msgServiceProvider) {
    return new MsgCenterActivity_MembersInjector(sessionServiceProvider, msgServiceProvider);
  }

  @Override
  public void injectMembers(MsgCenterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are set on every call, so a second injection replaces the earlier service
    // instances.
    instance.sessionService = sessionServiceProvider.get();
    instance.msgService = msgServiceProvider.get();
  }

  public static void injectSessionService(
      MsgCenterActivity instance, Provider<SessionService> sessionServiceProvider) {
    instance.sessionService = sessionServiceProvider.get();
  }

  public static void injectMsgService(
      MsgCenterActivity instance, Provider<MsgService> msgServiceProvider) {
    instance.msgService = msgServiceProvider.get();
  }
}
