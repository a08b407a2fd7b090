/*
 * Holds a single Otto Bus in a static field created at class load; the private constructor
 * prevents other instances.
 */
package com.lanvevo.util;

import com.squareup.otto.Bus;

/**
 * The app's one Otto bus. Screens and fragments register on it and post ObjectEvents through it.
 */
public class EventBus {
    private static Bus bus = new Bus();

    private EventBus() {
    }

    public static Bus getInstance() {
        return bus;
    }
}
