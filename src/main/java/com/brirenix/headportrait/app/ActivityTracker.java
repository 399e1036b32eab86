package com.brirenix.headportrait.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ali.fixHelper;
import com.ralmeza.common.storage.KeyValueSink;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

/**
 * Lifecycle callbacks and KeyValueSink methods are native, so no Java body runs for them.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks, KeyValueSink {

    static {
        // Runs once when the class is initialized, before getInstance or the constructor can run.
        fixHelper.fixfunc(new int[]{8234, 8235, 8236, 8237, 8238, 8239, 8240, 8241, 8242, 8243, 8244});
    }

    /**
     * The second null check inside the lock keeps two threads that both passed the first check
     * from each creating an instance.
     */
    public static ActivityTracker getInstance() {
        if (instance == null) {
            synchronized (ActivityTracker.class) {
                if (instance == null) {
                    instance = new ActivityTracker();
                }
            }
        }
        return instance;
    }

    private static ActivityTracker instance;

    /**
     * One instance shared by all trackers; SimpleDateFormat keeps mutable state, so concurrent use
     * needs outside locking.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd hh:mm:ss");

    private static class ActivityRecord {
        /**
         * Weak, so a recorded activity can still be garbage-collected after it is gone.
         */
        WeakReference<Object> target;
        String name;
        long timestamp;

        static {
            fixHelper.fixfunc(new int[]{8978, 8979});
        }

        private ActivityRecord() {
        }
    }

    public ActivityTracker() {
    }

    /**
     * A key maps to a list, so several records can share one key.
     */
    private HashMap<String, List<ActivityRecord>> recordsByKey;

    private native void putRecord(String key, Object target, String name);

    @Override
    public native void onActivityCreated(Activity activity, Bundle savedInstanceState);

    @Override
    public native void onActivityDestroyed(Activity activity);

    @Override
    public native void onActivityPaused(Activity activity);

    @Override
    public native void onActivityResumed(Activity activity);

    @Override
    public native void onActivitySaveInstanceState(Activity activity, Bundle outState);

    @Override
    public native void onActivityStarted(Activity activity);

    @Override
    public native void onActivityStopped(Activity activity);

    @Override
    public native void put(String key, Object value);

    @Override
    public native void clear();
}
