/*
 * Supplies a SessionService built from SharedPreferences rather than a RestAdapter. get() fetches
 * the preferences from the provider, passes them to the module's provideSessionService and returns
 * the result. The factory keeps no instance, so each call repeats the lookup and the construction.
 */
package com.lanvevo.app;

import android.content.SharedPreferences;

import com.lanvevo.service.SessionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideSessionServiceFactory implements Factory<SessionService>{

    private final ServiceModule module;

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public ServiceModule_ProvideSessionServiceFactory(ServiceModule module, Provider<SharedPreferences> sharedPreferencesProvider){
        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public SessionService get() {
        // Rejects a null SessionService with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.provideSessionService(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SessionService> create(ServiceModule module, Provider<SharedPreferences> sharedPreferencesProvider){
        return new ServiceModule_ProvideSessionServiceFactory(module, sharedPreferencesProvider);
    }
}
