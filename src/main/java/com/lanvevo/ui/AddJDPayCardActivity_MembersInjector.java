package com.lanvevo.ui;

import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddJDPayCardActivity_MembersInjector implements MembersInjector<AddJDPayCardActivity> {
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<MyAccountService> myAccountServiceProvider;

  public AddJDPayCardActivity_MembersInjector(Provider<SessionService> sessionServiceProvider, Provider<MyAccountService> myAccountServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.myAccountServiceProvider = myAccountServiceProvider;
  }

  public static MembersInjector<AddJDPayCardActivity> create(Provider<SessionService> sessionServiceProvider, Provider<MyAccountService> myAccountServiceProvider) {
    return new AddJDPayCardActivity_MembersInjector(sessionServiceProvider, myAccountServiceProvider);
  }

  @Override
  public void injectMembers(AddJDPayCardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionService = sessionServiceProvider.get();
    instance.myAccountService = myAccountServiceProvider.get();
  }
}
