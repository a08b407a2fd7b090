/*
 * Fills a SettingFrag's sessionService and authService from providers stored at construction and
 * asked again on every injectMembers call.
 */
package com.lanvevo.fragment;

import com.lanvevo.service.AuthService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingFrag_MembersInjector implements MembersInjector<SettingFrag> {
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<AuthService> authServiceProvider;

  public SettingFrag_MembersInjector(Provider<SessionService> sessionServiceProvider, Provider<AuthService> authServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.authServiceProvider = authServiceProvider;
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static MembersInjector<SettingFrag> create(Provider<SessionService> sessionServiceProvider, Provider<AuthService> authServiceProvider) {
    return new SettingFrag_MembersInjector(sessionServiceProvider, authServiceProvider);
  }

  @Override
  public void injectMembers(SettingFrag instance) {
    // A null fragment throws NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // sessionService is set before authService, so if the second provider throws, the first field
    // stays set.
    instance.sessionService = sessionServiceProvider.get();
    instance.authService = authServiceProvider.get();
  }
}
