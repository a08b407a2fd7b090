package com.lanvevo.app;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class SharedPreferencesModule {

    @Provides @Singleton
    SharedPreferences ProvideSharedPreferences(@ForApplication Context context){
        // One private preferences file named "lanvevo". Renaming it leaves all values stored so
        // far unread.
        return context.getSharedPreferences("lanvevo", Context.MODE_PRIVATE);
    }
}
