package com.brirenix.headportrait.app;

import com.brirenix.headportrait.R;
import com.ralmeza.common.app.AppComponent;
import com.ralmeza.common.app.AppContext;

/**
 * The app's own setup that MyApplication runs after its SDKs.
 */
public class AppSetup {

    public static void init(MyApplication application) {
        PreferenceStore.init(application);
        // What the app tells the common library about itself: the package it was built with.
        AppContext.getInstance().setComponent(new AppComponent() {
            @Override
            public String getPackageName() {
                return R.class.getPackage().getName();
            }

            @Override
            public String getWeChatAppId() {
                return "";
            }
        });
    }
}
