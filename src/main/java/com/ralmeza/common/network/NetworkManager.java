/*
 * Process-wide singleton that holds EventBus events while the network is down and posts them on
 * the default bus at the first connectivity broadcast that finds the network available. Queuing an
 * event registers this receiver for connectivity changes on the application context.
 * receiverRegistered is never reset, so that registration happens at most once.
 */
package com.ralmeza.common.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.ralmeza.common.app.AppContext;
import com.ralmeza.common.util.NetworkUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Network state, and bus events kept back until the network is available again.
 */
public class NetworkManager extends BroadcastReceiver {
    private static NetworkManager instance;

    private final List<Object> pendingEvents = new ArrayList<Object>();
    private boolean receiverRegistered;

    public static synchronized NetworkManager getInstance() {
        if (instance == null) {
            instance = new NetworkManager();
        }
        return instance;
    }

    public boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable();
    }

    /**
     * Posts the event on the default EventBus once connectivity returns.
     */
    public synchronized void addPendingEvent(Object event) {
        pendingEvents.add(event);
        Context context = AppContext.getInstance().getAppContext();
        // If the application context is still null, the event is queued without registering, and
        // the next call tries again.
        if (!receiverRegistered && context != null) {
            context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            receiverRegistered = true;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast that finds no network leaves the queue untouched for a later broadcast.
        if (!isNetworkAvailable()) {
            return;
        }
        List<Object> events;
        synchronized (this) {
            // The queue is copied and cleared under the lock and posted outside it, so events
            // added during posting wait for a later broadcast.
            events = new ArrayList<Object>(pendingEvents);
            pendingEvents.clear();
        }
        for (Object event : events) {
            EventBus.getDefault().post(event);
        }
    }
}
