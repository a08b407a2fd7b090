package com.lanvevo.ui;

import com.lanvevo.service.AuthService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<AuthService> authServiceProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public AboutActivity_MembersInjector(Provider<AuthService> authServiceProvider, Provider<SessionService> sessionServiceProvider) {
    this.authServiceProvider = authServiceProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<AboutActivity> create(Provider<AuthService> authServiceProvider, Provider<SessionService> sessionServiceProvider) {
    return new AboutActivity_MembersInjector(authServiceProvider, sessionServiceProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.authService = authServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }
}
