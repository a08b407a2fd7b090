/*
 * Sets RuiApplication's package-visible sessionService field from a Provider, taking a fresh value
 * from the provider on each injection call.
 */
package com.lanvevo;

import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RuiApplication_MembersInjector implements MembersInjector<RuiApplication> {
  private final Provider<SessionService> sessionServiceProvider;

  public RuiApplication_MembersInjector(Provider<SessionService> sessionServiceProvider) {  
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<RuiApplication> create(Provider<SessionService> sessionServiceProvider) {  
    return new RuiApplication_MembersInjector(sessionServiceProvider);
  }

  @Override
  public void injectMembers(RuiApplication instance) {  
    // A null target is rejected before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionService = sessionServiceProvider.get();
  }

  /**
   * Static form with no null check, so a null instance fails on the field write instead.
   */
  public static void injectSessionService(
      RuiApplication instance, Provider<SessionService> sessionServiceProvider) {
    instance.sessionService = sessionServiceProvider.get();
  }
}
