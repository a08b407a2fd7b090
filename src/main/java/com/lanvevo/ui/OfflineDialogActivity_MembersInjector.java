/*
 * Sets OfflineDialogActivity's sessionService from a Provider each time injectMembers runs, which
 * is why that field is package-visible rather than private.
 */
package com.lanvevo.ui;

import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineDialogActivity_MembersInjector implements MembersInjector<OfflineDialogActivity> {
  private final Provider<SessionService> sessionServiceProvider;

  public OfflineDialogActivity_MembersInjector(Provider<SessionService> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<OfflineDialogActivity> create(Provider<SessionService> sessionServiceProvider) {
    return new OfflineDialogActivity_MembersInjector(sessionServiceProvider);
  }

  @Override
  public void injectMembers(OfflineDialogActivity instance) {
    // A null activity fails fast with a clear message instead of a bare exception on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whatever scope SessionService is bound with decides
    // whether instances are shared.
    instance.sessionService = sessionServiceProvider.get();
  }
}
