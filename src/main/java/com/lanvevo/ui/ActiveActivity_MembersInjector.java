/*
 * Fills ActiveActivity's injected homeService and sessionService fields from two providers.
 * injectMembers rejects a null instance, then calls get() on each provider; the static helpers set
 * one field each from a given provider.
 */
package com.lanvevo.ui;

import com.lanvevo.service.HomeService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActiveActivity_MembersInjector implements MembersInjector<ActiveActivity> {
    private final Provider<HomeService> homeServiceProvider;
    private final Provider<SessionService> sessionServiceProvider;

    public ActiveActivity_MembersInjector(Provider<HomeService> homeServiceProvider, Provider<SessionService> sessionServiceProvider) {
        this.homeServiceProvider = homeServiceProvider;
        this.sessionServiceProvider = sessionServiceProvider;
    }

    public static MembersInjector<ActiveActivity> create(Provider<HomeService> homeServiceProvider, Provider<SessionService> sessionServiceProvider) {
        return new ActiveActivity_MembersInjector(homeServiceProvider, sessionServiceProvider);
    }

    @Override
    public void injectMembers(ActiveActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.homeService = homeServiceProvider.get();
        instance.sessionService = sessionServiceProvider.get();
    }

    public static void injectHomeService(ActiveActivity instance, Provider<HomeService> homeServiceProvider) {
        instance.homeService = homeServiceProvider.get();
    }

    public static void injectSessionService(ActiveActivity instance, Provider<SessionService> sessionServiceProvider) {
        instance.sessionService = sessionServiceProvider.get();
    }
}
