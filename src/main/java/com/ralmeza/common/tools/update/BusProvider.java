package com.ralmeza.common.tools.update;

import de.greenrobot.event.EventBus;

/**
 * The bus the update classes talk over: the app's default EventBus.
 */
class BusProvider {

    static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
