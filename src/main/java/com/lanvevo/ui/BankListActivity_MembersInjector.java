/*
 * Sets BankListActivity's myAccountService field from a Provider, either through an injector
 * instance or through the static helper.
 */
package com.lanvevo.ui;

import com.lanvevo.service.MyAccountService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankListActivity_MembersInjector implements MembersInjector<BankListActivity> {
  private final Provider<MyAccountService> myAccountServiceProvider;

  public BankListActivity_MembersInjector(Provider<MyAccountService> myAccountServiceProvider) {
    this.myAccountServiceProvider = myAccountServiceProvider;
  }

  public static MembersInjector<BankListActivity> create(
      Provider<MyAccountService> myAccountServiceProvider) {
    return new BankListActivity_MembersInjector(myAccountServiceProvider);
  }

  @Override
  public void injectMembers(BankListActivity instance) {
    // A null instance is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider.get is called on each injection; whether it hands back a shared or a new service
    // depends on how the provider is bound.
    instance.myAccountService = myAccountServiceProvider.get();
  }

  public static void injectMyAccountService(BankListActivity instance,
      Provider<MyAccountService> myAccountServiceProvider) {
    instance.myAccountService = myAccountServiceProvider.get();
  }
}
