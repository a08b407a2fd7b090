/*
 * Dagger factory that turns NetworkModule.provideCookieContainer into a Provider, fetching the
 * SharedPreferences dependency from its own provider on each request.
 */
package com.lanvevo.app;

import android.content.SharedPreferences;

import com.lanvevo.ext.retrofit.CookieContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideCookieContainerFactory implements Factory<CookieContainer> {
  private final NetworkModule module;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public NetworkModule_ProvideCookieContainerFactory(NetworkModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CookieContainer get() {
    // Each call fetches preferences anew and builds a new container, since the module method is
    // unscoped; a null result throws NullPointerException with the message below instead of being
    // handed on.
    return Preconditions.checkNotNull(
        module.provideCookieContainer(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CookieContainer> create(NetworkModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NetworkModule_ProvideCookieContainerFactory(module, sharedPreferencesProvider);
  }
}
