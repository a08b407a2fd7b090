/*
 * Fills the four injected fields of InviteFriendWebActivity from Dagger providers. injectMembers
 * pulls one value from each provider on every call and writes it straight into the activity's
 * package-visible fields, in the order session, home, account, preferences. The static inject
 * methods set one field the same way, for callers that inject fields one at a time.
 */
package com.lanvevo.ui;

import android.content.SharedPreferences;

import com.lanvevo.service.HomeService;
import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.SessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteFriendWebActivity_MembersInjector implements MembersInjector<InviteFriendWebActivity> {
    private final Provider<SessionService> sessionServiceProvider;
    private final Provider<HomeService> homeServiceProvider;
    private final Provider<MyAccountService> myAccountServiceProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public InviteFriendWebActivity_MembersInjector(Provider<SessionService> sessionServiceProvider, Provider<HomeService> homeServiceProvider, Provider<MyAccountService> myAccountServiceProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        this.sessionServiceProvider = sessionServiceProvider;
        this.homeServiceProvider = homeServiceProvider;
        this.myAccountServiceProvider = myAccountServiceProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    /**
     * create only wraps the providers; no value is fetched until injectMembers runs.
     */
    public static MembersInjector<InviteFriendWebActivity> create(Provider<SessionService> sessionServiceProvider, Provider<HomeService> homeServiceProvider, Provider<MyAccountService> myAccountServiceProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new InviteFriendWebActivity_MembersInjector(sessionServiceProvider, homeServiceProvider, myAccountServiceProvider, sharedPreferencesProvider);
    }

    @Override
    public void injectMembers(InviteFriendWebActivity instance) {
        // A null target fails fast with NullPointerException before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.sessionService = sessionServiceProvider.get();
        instance.homeService = homeServiceProvider.get();
        instance.myAccountService = myAccountServiceProvider.get();
        instance.sharedPreferences = sharedPreferencesProvider.get();
    }

    /**
     * Unlike injectMembers, these static setters do not check instance for null, so a null
     * instance fails on the field write after the provider has been queried.
     */
    public static void injectSessionService(InviteFriendWebActivity instance, Provider<SessionService> sessionServiceProvider) {
        instance.sessionService = sessionServiceProvider.get();
    }

    public static void injectHomeService(InviteFriendWebActivity instance, Provider<HomeService> homeServiceProvider) {
        instance.homeService = homeServiceProvider.get();
    }

    public static void injectMyAccountService(InviteFriendWebActivity instance, Provider<MyAccountService> myAccountServiceProvider) {
        instance.myAccountService = myAccountServiceProvider.get();
    }

    public static void injectSharedPreferences(InviteFriendWebActivity instance, Provider<SharedPreferences> sharedPreferencesProvider) {
        instance.sharedPreferences = sharedPreferencesProvider.get();
    }
}
