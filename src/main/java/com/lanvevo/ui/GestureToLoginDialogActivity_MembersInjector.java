/*
 * Supplies GestureToLoginDialogActivity's two injected fields, sessionService and
 * sharedPreferences, each from its own Provider whenever injectMembers is called. create is a
 * static alias for the constructor with the same argument order.
 */
package com.lanvevo.ui;

import android.content.SharedPreferences;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GestureToLoginDialogActivity_MembersInjector implements MembersInjector<GestureToLoginDialogActivity> {
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public GestureToLoginDialogActivity_MembersInjector(Provider<SessionService> sessionServiceProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<GestureToLoginDialogActivity> create(Provider<SessionService> sessionServiceProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GestureToLoginDialogActivity_MembersInjector(sessionServiceProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(GestureToLoginDialogActivity instance) {
    // A null target throws before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether the activity gets a shared or a new instance
    // depends entirely on how those providers were built.
    instance.sessionService = sessionServiceProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }
}
