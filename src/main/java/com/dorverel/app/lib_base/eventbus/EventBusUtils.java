/*
 * Thin wrappers over EventBus's default bus, used with EventMessage events.
 */
package com.dorverel.app.lib_base.eventbus;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {
    public static void register(Object subscriber) {
        // Checking first avoids the exception EventBus throws when an object registers twice.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(EventMessage message) {
        EventBus.getDefault().post(message);
    }
}
