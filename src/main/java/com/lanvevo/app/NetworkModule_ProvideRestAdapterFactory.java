/*
 * Dagger factory adapting NetworkModule.provideRestAdapter: it holds providers for the Gson,
 * cookie container and context arguments and resolves them only when get is called.
 */
package com.lanvevo.app;

import android.content.Context;

import com.google.gson.Gson;
import com.lanvevo.ext.retrofit.CookieContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class NetworkModule_ProvideRestAdapterFactory implements Factory<RestAdapter> {
  private final NetworkModule module;
  private final Provider<Gson> gsonProvider;
  private final Provider<CookieContainer> cookieContainerProvider;
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideRestAdapterFactory(NetworkModule module, Provider<Gson> gsonProvider, Provider<CookieContainer> cookieContainerProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.cookieContainerProvider = cookieContainerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RestAdapter get() {
    // Arguments are resolved left to right on each call, so every RestAdapter gets a fresh Gson
    // and cookie container, because the module's providers for those types are unscoped; a null
    // adapter throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRestAdapter(gsonProvider.get(), cookieContainerProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestAdapter> create(NetworkModule module, Provider<Gson> gsonProvider, Provider<CookieContainer> cookieContainerProvider, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideRestAdapterFactory(module, gsonProvider, cookieContainerProvider, contextProvider);
  }
}
