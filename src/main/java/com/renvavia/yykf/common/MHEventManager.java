package com.renvavia.yykf.common;

import org.greenrobot.eventbus.EventBus;

/**
 * Registration with the default EventBus. Both calls are safe to repeat: a subscriber is
 * registered at most once, and unregistering one that never registered does nothing.
 */
public class MHEventManager {
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
