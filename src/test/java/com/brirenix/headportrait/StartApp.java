package com.brirenix.headportrait;

import android.app.Activity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/**
 * The start command (see README): starts the stand-in server and the app from its launcher
 * activity under Robolectric, follows each activity the app starts, and writes a PNG of each
 * screen into target/screens/; then it starts the app a second time (files named second-*). Run it with: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = AppHost.startServer(null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        // A second start, as a user's next one: its splash follows the ad config that the first start got.
        for (String start : new String[]{"", "second-"}) {
            Activity activity = AppHost.launch();
            for (int n = 1; activity != null; n++) {
                AppHost.rest(2000); // lets the screen's requests come back
                System.out.println("screen: " + AppHost.screenshot(activity, start + n + "-" + activity.getClass().getSimpleName()));
                activity = AppHost.next(activity);
            }
        }
    }
}
