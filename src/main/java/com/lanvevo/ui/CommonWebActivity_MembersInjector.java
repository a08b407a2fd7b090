/*
 * Fills CommonWebActivity's injected sessionService field from the Provider held here. A value is
 * fetched from the Provider on every injectMembers call, and create is only a static shortcut for
 * the constructor.
 */
package com.lanvevo.ui;

import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonWebActivity_MembersInjector implements MembersInjector<CommonWebActivity> {
  private final Provider<SessionService> sessionServiceProvider;

  public CommonWebActivity_MembersInjector(Provider<SessionService> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<CommonWebActivity> create(Provider<SessionService> sessionServiceProvider) {
    return new CommonWebActivity_MembersInjector(sessionServiceProvider);
  }

  @Override
  public void injectMembers(CommonWebActivity instance) {
    // A null target fails with an explicit message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionService = sessionServiceProvider.get();
  }
}
