package com.brirenix.boringcore.init;

import android.content.Context;

import com.ali.fixHelper;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.ralmeza.common.prefs.PrefsStore;

/**
 * The feed's preferences: the newest item the user has seen (its time and id), which the
 * new-content check compares the server's feed with.
 */
public class AppInitializer extends PrefsStore {
    public static final String KEY_NEWEST_TIME = "newest_time";
    public static final String KEY_NEWEST_ID = "newest_id";
    private static volatile AppInitializer instance;

    static {
        fixHelper.fixfunc(new int[]{3744, 3745});
        instance = null;
    }

    public static AppInitializer getInstance() {
        // Double-checked locking: the outer test skips the lock once an instance exists; the inner
        // test stops a second waiting thread from building another.
        if (instance == null) {
            synchronized (AppInitializer.class) {
                if (instance == null) {
                    instance = new AppInitializer();
                }
            }
        }
        return instance;
    }

    public AppInitializer() {
    }

    public void init(Context context) {
        setPrefs(context.getSharedPreferences("boring_core_prefer", Context.MODE_PRIVATE));
    }

    /** Keeps the item as the newest seen when it is newer than the one kept. */
    public synchronized void markSeen(WuliaoItem item) {
        if (item.getAddTime() > getLong(KEY_NEWEST_TIME, 0)) {
            putLong(KEY_NEWEST_TIME, item.getAddTime());
            putLong(KEY_NEWEST_ID, item.getId());
        }
    }
}
