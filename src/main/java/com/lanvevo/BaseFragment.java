/*
 * Subclasses that override onCreate or onDestroy must call super, or registering and unregistering
 * on the shared bus stop being paired.
 */
package com.lanvevo;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;
import com.lanvevo.util.EventBus;

/**
 * Base for the app's fragments: each is registered on the shared Otto bus from onCreate to
 * onDestroy, so its @Subscribe methods get the events posted in that time.
 */
public class BaseFragment extends Fragment {
    protected Bus bus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bus = EventBus.getInstance();
        // bus is assigned before registering because onDestroy unregisters through this same
        // field.
        bus.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bus.unregister(this);
    }
}
