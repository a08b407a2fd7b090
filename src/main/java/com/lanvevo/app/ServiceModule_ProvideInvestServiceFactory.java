/*
 * Dagger factory wrapping ServiceModule.provideInvestService, which creates the InvestService
 * proxy from a RestAdapter.
 */
package com.lanvevo.app;

import com.lanvevo.service.InvestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ServiceModule_ProvideInvestServiceFactory implements Factory<InvestService> {
  private final ServiceModule module;
  private final Provider<RestAdapter> restAdapterProvider;

  public ServiceModule_ProvideInvestServiceFactory(ServiceModule module, Provider<RestAdapter> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public InvestService get() {
    // Every get builds a new RestAdapter through the provider and a new proxy from it, so keeping
    // one instance for the @Singleton binding is the component's job; a null result fails with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideInvestService(restAdapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvestService> create(ServiceModule module, Provider<RestAdapter> restAdapterProvider) {
    return new ServiceModule_ProvideInvestServiceFactory(module, restAdapterProvider);
  }
}
