/*
 * Dagger factory adapting ServiceModule.provideAuthService, which builds the AuthService proxy
 * from a RestAdapter.
 */
package com.lanvevo.app;

import com.lanvevo.service.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ServiceModule_ProvideAuthServiceFactory implements Factory<AuthService> {
  private final ServiceModule module;
  private final Provider<RestAdapter> restAdapterProvider;

  public ServiceModule_ProvideAuthServiceFactory(ServiceModule module, Provider<RestAdapter> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public AuthService get() {
    // Keeps no instance: each get obtains a RestAdapter and creates a new proxy, so
    // single-instance behaviour for the @Singleton binding has to come from the component; a null
    // result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideAuthService(restAdapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthService> create(ServiceModule module, Provider<RestAdapter> restAdapterProvider) {
    return new ServiceModule_ProvideAuthServiceFactory(module, restAdapterProvider);
  }
}
