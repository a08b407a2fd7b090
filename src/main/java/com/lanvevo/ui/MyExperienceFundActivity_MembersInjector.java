/*
 * Supplies a MyExperienceFundActivity with its two service dependencies through Dagger's
 * MembersInjector contract. The constructor or create captures one Provider per dependency.
 * injectMembers then pulls a value from each provider and writes it straight into the activity's
 * fields, so those fields must stay non-private and the activity must already exist before
 * injection.
 */
package com.lanvevo.ui;

import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyExperienceFundActivity_MembersInjector
        implements MembersInjector<MyExperienceFundActivity> {
    private final Provider<MyAccountService> myAccountServiceProvider;
    private final Provider<SessionService> sessionServiceProvider;

    public MyExperienceFundActivity_MembersInjector(Provider<MyAccountService> myAccountServiceProvider,
                                                    Provider<SessionService> sessionServiceProvider) {
        this.myAccountServiceProvider = myAccountServiceProvider;
        this.sessionServiceProvider = sessionServiceProvider;
    }

    public static MembersInjector<MyExperienceFundActivity> create(Provider<MyAccountService> myAccountServiceProvider,
                                                                   Provider<SessionService> sessionServiceProvider) {
        return new MyExperienceFundActivity_MembersInjector(myAccountServiceProvider, sessionServiceProvider);
    }

    /**
     * Rejects a null activity up front, then calls get() on each provider once per injection, so
     * whether the activity receives a shared or a fresh service depends on how the provider is
     * bound.
     */
    @Override
    public void injectMembers(MyExperienceFundActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.myAccountService = myAccountServiceProvider.get();
        instance.sessionService = sessionServiceProvider.get();
    }

    /**
     * Static single-field variant that fills only myAccountService; unlike injectMembers it has no
     * null check, so a null instance fails on the assignment itself.
     */
    public static void injectMyAccountService(
            MyExperienceFundActivity instance, Provider<MyAccountService> myAccountServiceProvider) {
        instance.myAccountService = myAccountServiceProvider.get();
    }

    public static void injectSessionService(
            MyExperienceFundActivity instance, Provider<SessionService> sessionServiceProvider) {
        instance.sessionService = sessionServiceProvider.get();
    }
}
