/*
 * Assigns GesturePasswordActivity's sessionService field from the held Provider each time
 * injectMembers runs. create only wraps the constructor and adds no logic of its own.
 */
package com.lanvevo.ui;

import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GesturePasswordActivity_MembersInjector implements MembersInjector<GesturePasswordActivity> {
  private final Provider<SessionService> sessionServiceProvider;

  public GesturePasswordActivity_MembersInjector(Provider<SessionService> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<GesturePasswordActivity> create(Provider<SessionService> sessionServiceProvider) {
    return new GesturePasswordActivity_MembersInjector(sessionServiceProvider);
  }

  @Override
  public void injectMembers(GesturePasswordActivity instance) {
    // Null targets are rejected before the provider is asked for anything, so a failed call leaves
    // no partly injected object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionService = sessionServiceProvider.get();
  }
}
