/*
 * Supplies DetailsNewsFrag instances for Dagger. Each get call builds a new fragment and runs the
 * members injector on it before returning it.
 */
package com.lanvevo.fragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DetailsNewsFrag_Factory implements Factory<DetailsNewsFrag> {
  private final MembersInjector<DetailsNewsFrag> detailsNewsFragMembersInjector;

  public DetailsNewsFrag_Factory(MembersInjector<DetailsNewsFrag> detailsNewsFragMembersInjector) {
    this.detailsNewsFragMembersInjector = detailsNewsFragMembersInjector;
  }

  @Override
  public DetailsNewsFrag get() {
    // MembersInjectors.injectMembers applies the injector to the given instance and returns that
    // same instance.
    return MembersInjectors.injectMembers(
        detailsNewsFragMembersInjector, new DetailsNewsFrag());
  }

  public static Factory<DetailsNewsFrag> create(
      MembersInjector<DetailsNewsFrag> detailsNewsFragMembersInjector) {
    return new DetailsNewsFrag_Factory(detailsNewsFragMembersInjector);
  }
}
