/*
 * Fills the two @Inject fields of AddByhtPayCardActivity from the Provider objects given at
 * construction. injectMembers rejects a null instance with a NullPointerException and calls get()
 * on each provider once per injection. The static helpers set just one field each from a given
 * provider.
 */
package com.lanvevo.ui;

import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddByhtPayCardActivity_MembersInjector implements MembersInjector<AddByhtPayCardActivity> {
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<MyAccountService> myAccountServiceProvider;

  public AddByhtPayCardActivity_MembersInjector(
      Provider<SessionService> sessionServiceProvider,
      Provider<MyAccountService> myAccountServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.myAccountServiceProvider = myAccountServiceProvider;
  }

  public static MembersInjector<AddByhtPayCardActivity> create(
      Provider<SessionService> sessionServiceProvider,
      Provider<MyAccountService> myAccountServiceProvider) {
    return new AddByhtPayCardActivity_MembersInjector(sessionServiceProvider, myAccountServiceProvider);
  }

  @Override
  public void injectMembers(AddByhtPayCardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are assigned in one call, so the activity sees either none or both services once
    // injection returns.
    instance.sessionService = sessionServiceProvider.get();
    instance.myAccountService = myAccountServiceProvider.get();
  }

  public static void injectSessionService(AddByhtPayCardActivity instance,
      Provider<SessionService> sessionServiceProvider) {
    instance.sessionService = sessionServiceProvider.get();
  }

  public static void injectMyAccountService(AddByhtPayCardActivity instance,
      Provider<MyAccountService> myAccountServiceProvider) {
    instance.myAccountService = myAccountServiceProvider.get();
  }
}
