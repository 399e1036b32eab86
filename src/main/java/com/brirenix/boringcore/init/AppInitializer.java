package com.brirenix.boringcore.init;

import android.content.Context;

import com.ali.fixHelper;
import com.ralmeza.common.prefs.PrefsStore;

public class AppInitializer extends PrefsStore {
    private static AppInitializer instance;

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

    public void a(Context context) {
        setPrefs(context.getSharedPreferences("boring_core_prefer", Context.MODE_PRIVATE));
    }
}
