/*
 * Checks what the application's onCreate leaves behind once Robolectric has created it: the
 * instance accessor, its EventBus registration and a request queue in BaseRequestHelper; and that
 * LocationHelper asks the LocationManager for updates again after stopping.
 */
package com.brirenix.headportrait.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;

import com.ralmeza.common.request.BaseRequestHelper;
import com.ralmeza.common.util.LocationHelper;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void onCreateHandsOnTheRequestQueueAndRegistersOnTheBus() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

        assertSame(app, MyApplication.getInstance());
        assertTrue(EventBus.getDefault().isRegistered(app));
        // The queue is a private static field, so it is read by reflection, and get(null) works
        // because it is static.
        Field queue = BaseRequestHelper.class.getDeclaredField("requestQueue");
        queue.setAccessible(true);
        assertNotNull(queue.get(null));
    }

    @Test
    public void locationUpdatesAreAskedForAgainAfterAStop() {
        LocationHelper.stopLocating();
        LocationHelper.startLocating();
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // One listener after stop then start: the stop left none behind and the start registered
        // exactly one.
        assertEquals(1, shadowOf(manager).getRequestLocationUpdateListeners().size());
    }
}
