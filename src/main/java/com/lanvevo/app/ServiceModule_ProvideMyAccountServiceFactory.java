/*
 * Supplies a MyAccountService. get() asks the RestAdapter provider for an adapter, passes it to
 * the module's provideMyAccountService and returns the result, while create() only wraps the two
 * dependencies in a new factory. No instance is kept, so any reuse depends on the provider and the
 * module.
 */
package com.lanvevo.app;

import com.lanvevo.service.MyAccountService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ServiceModule_ProvideMyAccountServiceFactory implements Factory<MyAccountService> {
    private final ServiceModule module;

    private final Provider<RestAdapter> restAdapterProvider;

    public ServiceModule_ProvideMyAccountServiceFactory(ServiceModule module, Provider<RestAdapter> restAdapterProvider){
        this.module = module;
        this.restAdapterProvider = restAdapterProvider;
    }

    @Override
    public MyAccountService get() {
        // A null from the module becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideMyAccountService(restAdapterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MyAccountService> create(ServiceModule module, Provider<RestAdapter> restAdapterProvider) {
        return new ServiceModule_ProvideMyAccountServiceFactory(module, restAdapterProvider);
    }
}
