/*
 * Fills the three injected service fields of MyBankCardActivity from providers. injectMembers
 * refuses a null activity and then sets each field from its provider's get(). The static inject
 * methods each set one field for callers that inject fields one at a time. The fields have no
 * access modifier, so this class in the same package can assign them directly.
 */
package com.lanvevo.ui;

import com.lanvevo.service.MsgService;
import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBankCardActivity_MembersInjector implements MembersInjector<MyBankCardActivity> {
  private final Provider<MyAccountService> myAccountServiceProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<MsgService> msgServiceProvider;

  public MyBankCardActivity_MembersInjector(
      Provider<MyAccountService> myAccountServiceProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<MsgService> msgServiceProvider) {
    this.myAccountServiceProvider = myAccountServiceProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.msgServiceProvider = msgServiceProvider;
  }

  /**
   * Factory that builds the same injector as the constructor, with the providers in the same
   * order.
   */
  public static MembersInjector<MyBankCardActivity> create(
      Provider<MyAccountService> myAccountServiceProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<MsgService> msgServiceProvider) {
    return new MyBankCardActivity_MembersInjector(
        myAccountServiceProvider, sessionServiceProvider, msgServiceProvider);
  }

  @Override
  public void injectMembers(MyBankCardActivity instance) {
    // Failing early here avoids a partly injected activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so each activity receives whatever the provider hands
    // out at that moment.
    instance.myAccountService = myAccountServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
    instance.msgService = msgServiceProvider.get();
  }

  public static void injectMyAccountService(
      MyBankCardActivity instance, Provider<MyAccountService> myAccountServiceProvider) {
    instance.myAccountService = myAccountServiceProvider.get();
  }

  public static void injectSessionService(
      MyBankCardActivity instance, Provider<SessionService> sessionServiceProvider) {
    instance.sessionService = sessionServiceProvider.get();
  }

  public static void injectMsgService(
      MyBankCardActivity instance, Provider<MsgService> msgServiceProvider) {
    instance.msgService = msgServiceProvider.get();
  }
}
