/*
 * Supplies a MsgService through Dagger's Factory interface. Each get() takes a RestAdapter from
 * the injected provider, hands it to the module's provideMsgService and returns the result.
 * Nothing is cached, so every call repeats both steps.
 */
package com.lanvevo.app;

import com.lanvevo.service.MsgService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ServiceModule_ProvideMsgServiceFactory implements Factory<MsgService> {
    private final ServiceModule module;

    private final Provider<RestAdapter> restAdapterProvider;

    public ServiceModule_ProvideMsgServiceFactory(ServiceModule module, Provider<RestAdapter> restAdapterProvider){
        this.module = module;
        this.restAdapterProvider = restAdapterProvider;
    }

    @Override
    public MsgService get() {
        // A null from the module throws a NullPointerException with this message, so the null
        // never reaches the injection site.
        return Preconditions.checkNotNull(
                module.provideMsgService(restAdapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MsgService> create(ServiceModule module, Provider<RestAdapter> restAdapterProvider) {
        return new ServiceModule_ProvideMsgServiceFactory(module, restAdapterProvider);
    }
}
