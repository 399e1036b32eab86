package com.brirenix.headportrait.app;

/**
 * The app's own setup that MyApplication runs after its SDKs.
 */
public class AppSetup {

    public static void init(MyApplication application) {
        PreferenceStore.init(application);
    }
}
