/*
 * Fills the sessionService and investService fields of a WithdrawConfirmActivity2 from two Dagger
 * Providers. create and the constructor only store the providers; injectMembers calls get on each
 * one and assigns both fields. The two static methods set one field each from a provider passed
 * in, for callers that inject fields one at a time.
 */
package com.lanvevo.ui;

import com.lanvevo.service.InvestService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * MembersInjector for {@link WithdrawConfirmActivity2}
 */
public final class WithdrawConfirmActivity2_MembersInjector implements MembersInjector<WithdrawConfirmActivity2> {
    /**
     * Both providers are kept for the injector's lifetime and consulted again on every
     * injectMembers call.
     */
    private final Provider<SessionService> sessionServiceProvider;
    private final Provider<InvestService> investServiceProvider;

    public WithdrawConfirmActivity2_MembersInjector(
            Provider<SessionService> sessionServiceProvider,
            Provider<InvestService> investServiceProvider) {
        this.sessionServiceProvider = sessionServiceProvider;
        this.investServiceProvider = investServiceProvider;
    }

    public static MembersInjector<WithdrawConfirmActivity2> create(
            Provider<SessionService> sessionServiceProvider,
            Provider<InvestService> investServiceProvider) {
        return new WithdrawConfirmActivity2_MembersInjector(
                sessionServiceProvider, investServiceProvider);
    }

    @Override
    public void injectMembers(WithdrawConfirmActivity2 instance) {
        // A null target is rejected with NullPointerException before either provider is consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.sessionService = sessionServiceProvider.get();
        instance.investService = investServiceProvider.get();
    }

    public static void injectSessionService(
            WithdrawConfirmActivity2 instance, Provider<SessionService> sessionServiceProvider) {
        instance.sessionService = sessionServiceProvider.get();
    }

    public static void injectInvestService(
            WithdrawConfirmActivity2 instance, Provider<InvestService> investServiceProvider) {
        instance.investService = investServiceProvider.get();
    }
}
