/*
 * Dagger member injector for JPushReceiver: each call takes a fresh value from the SessionService
 * provider and writes it into the receiver's package-private sessionService field.
 */
package com.lanvevo.receiver;

import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JPushReceiver_MembersInjector implements MembersInjector<JPushReceiver> {
  private final Provider<SessionService> sessionServiceProvider;

  public JPushReceiver_MembersInjector(Provider<SessionService> sessionServiceProvider) {  
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<JPushReceiver> create(Provider<SessionService> sessionServiceProvider) {  
      return new JPushReceiver_MembersInjector(sessionServiceProvider);
  }

  @Override
  public void injectMembers(JPushReceiver instance) {  
    // A null receiver fails here with an explicit message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionService = sessionServiceProvider.get();
  }

  /**
   * Static form of the same field write, with no null check on the instance.
   */
  public static void injectSessionService(JPushReceiver instance, Provider<SessionService> sessionServiceProvider) {
    instance.sessionService = sessionServiceProvider.get();
  }
}
