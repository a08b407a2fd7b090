/*
 * Supplies UmbpayRechargeLimitFrag with its MyAccountService by writing the package-visible field
 * directly from a Provider. injectMembers throws a NullPointerException for a null fragment and
 * otherwise takes one service from the provider per call. The static injectMyAccountService does
 * the same assignment without the null check.
 */
package com.lanvevo.fragment;

import com.lanvevo.service.MyAccountService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UmbpayRechargeLimitFrag_MembersInjector implements MembersInjector<UmbpayRechargeLimitFrag>{
  private final Provider<MyAccountService> myAccountServiceProvider;

  public UmbpayRechargeLimitFrag_MembersInjector(Provider<MyAccountService> myAccountServiceProvider) {
    this.myAccountServiceProvider = myAccountServiceProvider;
  }

  public static MembersInjector<UmbpayRechargeLimitFrag> create(Provider<MyAccountService> myAccountServiceProvider) { 
      return new UmbpayRechargeLimitFrag_MembersInjector(myAccountServiceProvider);
  }

  @Override
  public void injectMembers(UmbpayRechargeLimitFrag instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.myAccountService = myAccountServiceProvider.get();
  }

  public static void injectMyAccountService(UmbpayRechargeLimitFrag instance, Provider<MyAccountService> myAccountServiceProvider) {
    instance.myAccountService = myAccountServiceProvider.get();
  }
}
