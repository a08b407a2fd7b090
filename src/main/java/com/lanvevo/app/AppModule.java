/*
 * Holds the Application passed in at construction and returns it from its single provider method.
 */
package com.lanvevo.app;

import android.app.Application;
import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Hands the application, built in RuiApplication.onCreate, to the component as its Context.
 */
@dagger.Module
public class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    /**
     * The ForApplication qualifier keeps this binding apart from any other Context binding, and
     * Singleton gives all requesters the same object.
     */
    @Provides @Singleton @ForApplication
    Context provideApplicationContext() {
        return application;
    }
}
