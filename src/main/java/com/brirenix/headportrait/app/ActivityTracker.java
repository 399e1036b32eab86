package com.brirenix.headportrait.app;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.ali.fixHelper;
import com.ralmeza.common.logger.MyLog;
import com.ralmeza.common.storage.KeyValueSink;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Records the values put into it (bitmaps) with the activity that was current, and recycles them
 * when that activity is destroyed.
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
            "yyyy-MM-dd HH:mm:ss");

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
        recordsByKey = new HashMap<String, List<ActivityRecord>>();
    }

    /**
     * A key maps to a list, so several records can share one key.
     */
    private HashMap<String, List<ActivityRecord>> recordsByKey;

    /** Name of the activity last created or resumed; records are filed under it. */
    private String currentName;

    private static String nameOf(Activity activity) {
        return activity.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(activity));
    }

    private synchronized void putRecord(String key, Object target, String name) {
        ActivityRecord record = new ActivityRecord();
        record.target = new WeakReference<Object>(target);
        record.name = name;
        record.timestamp = System.currentTimeMillis();
        List<ActivityRecord> records = recordsByKey.get(key);
        if (records == null) {
            records = new ArrayList<ActivityRecord>();
            recordsByKey.put(key, records);
        }
        records.add(record);
        MyLog.log("ActivityTracker", "put " + key + " at " + dateFormat.format(new Date(record.timestamp)) + " in " + name);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentName = nameOf(activity);
    }

    /** Recycles the bitmaps recorded while this activity was current and forgets their records. */
    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        String name = nameOf(activity);
        for (Iterator<List<ActivityRecord>> lists = recordsByKey.values().iterator(); lists.hasNext(); ) {
            List<ActivityRecord> records = lists.next();
            for (Iterator<ActivityRecord> it = records.iterator(); it.hasNext(); ) {
                ActivityRecord record = it.next();
                if (name.equals(record.name)) {
                    Object target = record.target.get();
                    if (target instanceof Bitmap && !((Bitmap) target).isRecycled()) {
                        ((Bitmap) target).recycle();
                    }
                    it.remove();
                }
            }
            if (records.isEmpty()) {
                lists.remove();
            }
        }
        if (name.equals(currentName)) {
            currentName = null;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentName = nameOf(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void put(String key, Object value) {
        putRecord(key, value, currentName);
    }

    /** Called when memory runs short: forgets every record. */
    @Override
    public synchronized void clear() {
        recordsByKey.clear();
    }
}
