/*
 * Declares a custom Dagger scope annotation for components and bindings.
 */
package com.lanvevo.app;

import javax.inject.Scope;

@Scope
public @interface PerActivity {
}
