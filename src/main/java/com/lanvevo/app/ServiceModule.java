/*
 * Supplies the app's service objects as @Singleton bindings, so the component creates each at most
 * once. The Retrofit-based services come from RestAdapter.create, while SessionService wraps
 * SharedPreferences and PayService is built by hand from two URL string resources plus the session
 * service.
 */
package com.lanvevo.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanvevo.R;
import com.lanvevo.service.AuthService;
import com.lanvevo.service.HomeService;
import com.lanvevo.service.InvestService;
import com.lanvevo.service.ListPageService;
import com.lanvevo.service.MsgService;
import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.PayService;
import com.lanvevo.service.PrizeService;
import com.lanvevo.service.SessionService;

import dagger.Provides;

import javax.inject.Singleton;

import retrofit.RestAdapter;

@dagger.Module
public class ServiceModule {

    @Provides
    @Singleton
    public SessionService provideSessionService(SharedPreferences sp) {
        return new SessionService(sp);
    }

    @Provides
    @Singleton
    public PayService providePayService(@ForApplication Context context, SessionService sessionService) {
        // The base URL is the apiurl_ resource with "/mobileapi/" appended, so a trailing slash in
        // the resource would produce a double slash.
        return new PayService(
                context.getResources().getString(R.string.apiurl_) + "/mobileapi/",
                context.getResources().getString(R.string.umbpayurl),
                sessionService);
    }

    @Provides
    @Singleton
    public AuthService provideAuthService(RestAdapter ra) {
        // RestAdapter is unscoped, so each service here triggers its own adapter build, with its
        // own HTTP client and cookie container; create returns a proxy that turns the interface's
        // annotated methods into requests.
        return ra.create(AuthService.class);
    }

    @Provides
    @Singleton
    public HomeService provideHomeService(RestAdapter ra) {
        return ra.create(HomeService.class);
    }

    @Provides
    @Singleton
    public MyAccountService provideMyAccountService(RestAdapter ra) {
        return ra.create(MyAccountService.class);
    }

    @Provides
    @Singleton
    public ListPageService provideListPageService(RestAdapter ra) {
        return ra.create(ListPageService.class);
    }

    @Provides
    @Singleton
    public MsgService provideMsgService(RestAdapter ra) {
        return ra.create(MsgService.class);
    }

    @Provides
    @Singleton
    public InvestService provideInvestService(RestAdapter ra) {
        return ra.create(InvestService.class);
    }

    @Provides
    @Singleton
    public PrizeService providePrizeService(RestAdapter ra) {
        return ra.create(PrizeService.class);
    }
}
