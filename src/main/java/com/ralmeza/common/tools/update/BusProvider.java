package com.ralmeza.common.tools.update;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

/**
 * The bus the update classes talk over: the app's default EventBus. Callers register the objects
 * they are handed (VersionCheckManager.register gets the dialog controller, which has no onEvent
 * methods): an object with nothing to hear, or one already registered, is left as it is.
 */
class BusProvider {
    private static final BusProvider instance = new BusProvider();

    static BusProvider getInstance() {
        return instance;
    }

    void register(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (!bus.isRegistered(subscriber)) {
            try {
                bus.register(subscriber);
            } catch (EventBusException e) {
                LogUtils.d("not on the bus: " + e.getMessage());
            }
        }
    }

    boolean isRegistered(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }

    void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
