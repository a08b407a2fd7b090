/*
 * Dagger factory wrapping ServiceModule.provideListPageService, with the RestAdapter dependency
 * supplied through a provider.
 */
package com.lanvevo.app;

import com.lanvevo.service.ListPageService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ServiceModule_ProvideListPageServiceFactory implements Factory<ListPageService> {
  private final ServiceModule module;
  private final Provider<RestAdapter> restAdapterProvider;

  public ServiceModule_ProvideListPageServiceFactory(ServiceModule module, Provider<RestAdapter> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public ListPageService get() {
    // Holds no cached service: each get resolves a RestAdapter and asks the module for a new
    // proxy, and Preconditions throws a NullPointerException with the message below if the module
    // returns null.
    return Preconditions.checkNotNull(
        module.provideListPageService(restAdapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ListPageService> create(ServiceModule module, Provider<RestAdapter> restAdapterProvider) {
    return new ServiceModule_ProvideListPageServiceFactory(module, restAdapterProvider);
  }
}
