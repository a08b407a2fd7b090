/*
 * Supplies JDRechargeLimitFrag with its account service. Each injectMembers call asks the stored
 * Provider for an instance and writes it straight into the fragment's package-visible field. The
 * fragment triggers this through the app component before any request.
 */
package com.lanvevo.fragment;

import com.lanvevo.service.MyAccountService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JDRechargeLimitFrag_MembersInjector implements MembersInjector<JDRechargeLimitFrag> {
  private final Provider<MyAccountService> myAccountServiceProvider;

  public JDRechargeLimitFrag_MembersInjector(Provider<MyAccountService> myAccountServiceProvider) {
    this.myAccountServiceProvider = myAccountServiceProvider;
  }

  public static MembersInjector<JDRechargeLimitFrag> create(
      Provider<MyAccountService> myAccountServiceProvider) {
    return new JDRechargeLimitFrag_MembersInjector(myAccountServiceProvider);
  }

  @Override
  public void injectMembers(JDRechargeLimitFrag instance) {
    // A null target fails at once with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.myAccountService = myAccountServiceProvider.get();
  }

  /**
   * Static form that takes the provider on each call, so no injector instance is needed.
   */
  public static void injectMyAccountService(
      JDRechargeLimitFrag instance, Provider<MyAccountService> myAccountServiceProvider) {
    instance.myAccountService = myAccountServiceProvider.get();
  }
}
