/*
 * Wraps the default EventBus instance. register and unregister check the current registration
 * first, so repeated calls do nothing.
 */
package com.cyrano.somnambulist.utils;

import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.base.NewspaperAudioEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus注册与发送
 */
public class EventBusUtils {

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

    public static void sendEvent(Event event) {
        EventBus.getDefault().post(event);
    }

    public static void sendNewsAudioEvent(NewspaperAudioEvent event) {
        EventBus.getDefault().post(event);
    }

    public static void sendStickyEvent(Object event) {
        // Sticky events are kept by the bus and also delivered to subscribers that register later.
        EventBus.getDefault().postSticky(event);
    }
}
