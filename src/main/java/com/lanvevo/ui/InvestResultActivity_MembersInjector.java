/*
 * Supplies InvestResultActivity's investService field from a Provider, either through an instance
 * made by create() or through the static injectInvestService. injectMembers rejects a null
 * activity, while the static method has no such check.
 */
package com.lanvevo.ui;

import com.lanvevo.service.InvestService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvestResultActivity_MembersInjector
        implements MembersInjector<InvestResultActivity> {
    private final Provider<InvestService> investServiceProvider;

    public InvestResultActivity_MembersInjector(Provider<InvestService> investServiceProvider) {
        this.investServiceProvider = investServiceProvider;
    }

    public static MembersInjector<InvestResultActivity> create(
            Provider<InvestService> investServiceProvider) {
        return new InvestResultActivity_MembersInjector(investServiceProvider);
    }

    @Override
    public void injectMembers(InvestResultActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called on every injection, so whether two activities share one service depends
        // on how the provider is scoped.
        instance.investService = investServiceProvider.get();
    }

    public static void injectInvestService(
            InvestResultActivity instance, Provider<InvestService> investServiceProvider) {
        instance.investService = investServiceProvider.get();
    }
}
