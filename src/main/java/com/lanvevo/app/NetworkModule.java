package com.lanvevo.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanvevo.R;
import com.lanvevo.ext.retrofit.CookieContainer;
import com.lanvevo.ext.retrofit.OkClientExt;

import dagger.Provides;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

@dagger.Module
public class NetworkModule {

    @Provides
    public Gson provideGson() {
        // Unscoped, so each request gets a new Gson. Dates are written as yyyy-MM-dd, for example
        // 2016-03-01, so the time of day is dropped.
        return new GsonBuilder()
            .setDateFormat("yyyy-MM-dd")
            .create();
    }

    @Provides
    public CookieContainer provideCookieContainer(final SharedPreferences sp) {
        // Unscoped: every RestAdapter built below gets its own container. Containers share the
        // "cookie" preference key.
        return new CookieContainer() {
            protected String cookie = null;

            @Override
            public String getCookie() {
                // Preferences are read on every call, so a cookie that another service's
                // container stored is sent too.
                this.cookie = sp.getString("cookie", null);
                return this.cookie;
            }

            @Override
            public void setCookie(String cookie) {
                // The memory copy updates first and is visible at once. apply() writes to disk
                // asynchronously.
                this.cookie = cookie;
                sp.edit().putString("cookie", cookie).apply();
            }
        };
    }

    @Provides
    public RestAdapter provideRestAdapter(Gson gson, CookieContainer cc, @ForApplication Context context) {
        OkClientExt client = new OkClientExt();
        client.setCookieContainer(cc);
        return new RestAdapter.Builder()
            .setEndpoint(context.getResources().getString(R.string.apiurl_))
            .setClient(client)
            .setRequestInterceptor(client)
            // request headers and bodies carry cookies and passwords, so keep them out of the log
            .setLogLevel(RestAdapter.LogLevel.NONE)
            .setConverter(new GsonConverter(gson))
            .build();
    }
}
