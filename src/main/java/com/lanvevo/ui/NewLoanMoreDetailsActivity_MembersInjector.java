/*
 * Injects a NewLoanMoreDetailsActivity's loanService, sessionService and authService fields. Each
 * injectMembers call asks the matching stored Dagger provider for a value with get().
 */
package com.lanvevo.ui;

import com.lanvevo.service.AuthService;
import com.lanvevo.service.ListPageService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewLoanMoreDetailsActivity_MembersInjector implements MembersInjector<NewLoanMoreDetailsActivity> {
  /**
   * Provides ListPageService but fills the activity's field named loanService.
   */
  private final Provider<ListPageService> loanServiceProvider;
  private final Provider<SessionService> sessionServiceProvider;
  private final Provider<AuthService> authServiceProvider;

  public NewLoanMoreDetailsActivity_MembersInjector(Provider<ListPageService> loanServiceProvider, Provider<SessionService> sessionServiceProvider, Provider<AuthService> authServiceProvider) {
    this.loanServiceProvider = loanServiceProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.authServiceProvider = authServiceProvider;
  }

  /**
   * Static factory taking the providers in the same order as the constructor.
   */
  public static MembersInjector<NewLoanMoreDetailsActivity> create(Provider<ListPageService> loanServiceProvider, Provider<SessionService> sessionServiceProvider, Provider<AuthService> authServiceProvider) {
    return new NewLoanMoreDetailsActivity_MembersInjector(loanServiceProvider, sessionServiceProvider, authServiceProvider);
  }

  @Override
  public void injectMembers(NewLoanMoreDetailsActivity instance) {
    // Rejects a null target before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in constructor parameter order; each get() may create a new instance or
    // return a shared one, depending on the binding's scope.
    instance.loanService = loanServiceProvider.get();
    instance.sessionService = sessionServiceProvider.get();
    instance.authService = authServiceProvider.get();
  }
}
