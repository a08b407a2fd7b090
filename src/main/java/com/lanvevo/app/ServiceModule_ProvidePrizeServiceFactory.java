/*
 * Supplies a PrizeService. Every get() fetches a RestAdapter from the stored provider, passes it
 * to the module's providePrizeService and returns the result without caching it.
 */
package com.lanvevo.app;

import com.lanvevo.service.PrizeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ServiceModule_ProvidePrizeServiceFactory implements Factory<PrizeService> {

    private final ServiceModule module;

    private final Provider<RestAdapter> restAdapterProvider;

    public ServiceModule_ProvidePrizeServiceFactory(ServiceModule module, Provider<RestAdapter> restAdapterProvider){
        this.module = module;
        this.restAdapterProvider = restAdapterProvider;
    }

    @Override
    public PrizeService get() {
        // A null return from the module fails here with a NullPointerException and this message,
        // so callers never receive null.
        return Preconditions.checkNotNull(
                module.providePrizeService(restAdapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PrizeService> create(ServiceModule module, Provider<RestAdapter> restAdapterProvider) {
        return new ServiceModule_ProvidePrizeServiceFactory(module, restAdapterProvider);
    }
}
