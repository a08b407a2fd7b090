/*
 * Supplies a PayService built from two inputs, an Android Context and a SessionService. Each is
 * fetched from its own provider on every get() and passed to the module's providePayService.
 * Unlike the sibling factories it needs no RestAdapter, and create() only stores the module and
 * both providers.
 */
package com.lanvevo.app;

import android.content.Context;

import com.lanvevo.service.PayService;
import com.lanvevo.service.SessionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidePayServiceFactory implements Factory<PayService> {
    private final ServiceModule module;

    private final Provider<Context> contextProvider;
    private final Provider<SessionService> sessionServiceProvider;

    public ServiceModule_ProvidePayServiceFactory(ServiceModule module, Provider<Context> contextProvider, Provider<SessionService> sessionServiceProvider){
        this.module = module;
        this.contextProvider = contextProvider;
        this.sessionServiceProvider = sessionServiceProvider;
    }

    @Override
    public PayService get() {
        // Java evaluates arguments left to right, so the Context provider is asked before the
        // SessionService provider; a null PayService throws NullPointerException.
        return Preconditions.checkNotNull(
                module.providePayService(contextProvider.get(), sessionServiceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PayService> create(ServiceModule module, Provider<Context> contextProvider,
                                             Provider<SessionService> sessionServiceProvider) {
        return new ServiceModule_ProvidePayServiceFactory(module, contextProvider, sessionServiceProvider);
    }
}
