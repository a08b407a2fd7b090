/*
 * Dagger factory wrapping ServiceModule.provideHomeService, resolving its RestAdapter argument
 * lazily through a provider.
 */
package com.lanvevo.app;

import com.lanvevo.service.HomeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ServiceModule_ProvideHomeServiceFactory implements Factory<HomeService> {
  private final ServiceModule module;
  private final Provider<RestAdapter> restAdapterProvider;

  public ServiceModule_ProvideHomeServiceFactory(ServiceModule module, Provider<RestAdapter> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public HomeService get() {
    // Nothing is cached here, so each get pulls a RestAdapter from its provider and calls create
    // again; Preconditions turns a null module result into a NullPointerException carrying the
    // message below.
    return Preconditions.checkNotNull(
        module.provideHomeService(restAdapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeService> create(ServiceModule module, Provider<RestAdapter> restAdapterProvider) {
    return new ServiceModule_ProvideHomeServiceFactory(module, restAdapterProvider);
  }
}
