/*
 * Extends the OkHttp-backed Retrofit client so that it both keeps cookies from responses and
 * replays them on requests. execute copies the first Set-Cookie response header into the
 * CookieContainer, and intercept, the RequestInterceptor hook, sends that stored string back as a
 * Cookie header. Until setCookieContainer supplies a container, neither step touches cookies.
 */
package com.lanvevo.ext.retrofit;

import java.io.IOException;
import java.net.HttpCookie;
import java.net.URLEncoder;
import java.util.List;

import retrofit.RequestInterceptor;
import retrofit.client.Header;
import retrofit.client.OkClient;
import retrofit.client.Request;
import retrofit.client.Response;

/**
 * Adds cookie support for retrofit.
 */
public class OkClientExt extends OkClient implements RequestInterceptor {

  protected CookieContainer cookieContainer;

  public void setCookieContainer(CookieContainer cookieContainer) {
    this.cookieContainer = cookieContainer;
  }

  /**
   * Parses one Set-Cookie value and rebuilds it as name=value pairs, UTF-8 URL-encoding each value
   * and dropping attributes. For example, sid=x/y; Path=/ becomes sid=x%2Fy. It returns null when
   * nothing parses or when any step throws.
   */
  public String cookieStringFromSetCookie(String setCookie) {
    StringBuffer buf = new StringBuffer();
    try {
      List<HttpCookie> cookies = HttpCookie.parse("Set-Cookie:" + setCookie);
      for (HttpCookie c : cookies) {
        buf.append(";");
        buf.append(c.getName());
        buf.append("=");
        buf.append(URLEncoder.encode(c.getValue(), "UTF-8"));
      }
      // Each pair is prefixed with a semicolon, so substring(1) strips the leading one.
      return buf.length() > 0 ? buf.substring(1) : null;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  @Override
  public Response execute(Request request) throws IOException {
    Response resp = super.execute(request);
    if (cookieContainer != null) {
      for (Header h : resp.getHeaders()) {
        // The name match is case-sensitive and the break keeps only the first Set-Cookie header. A
        // parse failure stores null, which replaces the previous cookie.
        if ("Set-Cookie".equals(h.getName())) {
          cookieContainer.setCookie(cookieStringFromSetCookie(h.getValue()));
          break;
        }
      }
    }
    return resp;
  }

  @Override
  public void intercept(RequestFacade request) {
    // Adds a fixed extra header to every request, whether or not a container is set.
    request.addHeader("xxx", "lll");
    if (cookieContainer != null) {
      if (cookieContainer.getCookie() != null) {
        request.addHeader("Cookie", cookieContainer.getCookie());
      }
    }
  }
}
