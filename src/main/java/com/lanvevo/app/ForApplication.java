/*
 * Runtime-retained qualifier marking the Context that NetworkModule and ServiceModule request.
 */
package com.lanvevo.app;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ForApplication {
}
