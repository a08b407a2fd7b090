/*
 * Abstracts where a single cookie header string is stored and read back.
 */
package com.lanvevo.ext.retrofit;

public interface CookieContainer {

  String getCookie();

  void setCookie(String cookie);

}
