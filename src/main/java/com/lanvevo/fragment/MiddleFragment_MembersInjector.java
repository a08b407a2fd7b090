/*
 * Fills MiddleFragment's three @Inject service fields from Dagger providers. injectMembers rejects
 * a null fragment, then takes one instance from each provider and writes it straight into the
 * field, which is why those fields cannot be private; the static inject methods each set one field
 * the same way.
 */
package com.lanvevo.fragment;

import com.lanvevo.service.AuthService;
import com.lanvevo.service.ListPageService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MiddleFragment_MembersInjector implements MembersInjector<MiddleFragment> {
  private final Provider<ListPageService> listProvider;
  private final Provider<AuthService> authServiceProvider;
  private final Provider<SessionService> sessionServiceProvider;

  public MiddleFragment_MembersInjector(
      Provider<ListPageService> listProvider,
      Provider<AuthService> authServiceProvider,
      Provider<SessionService> sessionServiceProvider) {  
    this.listProvider = listProvider;
    this.authServiceProvider = authServiceProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<MiddleFragment> create(
      Provider<ListPageService> listProvider,
      Provider<AuthService> authServiceProvider,
      Provider<SessionService> sessionServiceProvider) {  
      return new MiddleFragment_MembersInjector(listProvider, authServiceProvider, sessionServiceProvider);
  }

  @Override
  public void injectMembers(MiddleFragment instance) {  
    // Failing here with a message is clearer than a NullPointerException on the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get call yields whatever the provider's binding supplies at injection time; later
    // changes to the binding do not reach an already injected fragment.
    instance.list = listProvider.get();
    instance.authService = authServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
  }

  public static void injectList(MiddleFragment instance, Provider<ListPageService> listProvider) {
    instance.list = listProvider.get();
  }

  public static void injectAuthService(MiddleFragment instance, Provider<AuthService> authServiceProvider) {
    instance.authService = authServiceProvider.get();
  }

  public static void injectSessionService(MiddleFragment instance, Provider<SessionService> sessionServiceProvider) {
    instance.sessionService = sessionServiceProvider.get();
  }
}
