/*
 * Runs the app against a StandInServer started once for the class and checks push handling. After
 * MainActivity starts, the Umeng token and the MiPush regId must both reach the server's
 * device-report paths. openPush broadcasts a clicked MiPush message built from key/value extras
 * and returns the activity intent the app starts; the tests launch MainActivity with that intent
 * and watch what it starts next. A feed-item push opens BoringDetailActivity with the item fetched
 * from the server, an unknown id opens no detail, and a search push moves the pager only while
 * SearchConfig has search on.
 */
package com.brirenix.headportrait.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.brirenix.boringcore.activity.BoringDetailActivity;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.brirenix.headportrait.AppHost;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.bus.events.BusEventSwitchOnSearchTab;
import com.brirenix.headportrait.server.SearchConfig;
import com.brirenix.headportrait.ui.activity.MainActivity;
import com.umeng.message.PushAgent;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import de.greenrobot.event.EventBus;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/** The push tokens reach the server; an opened push message opens its feed item or the search tab. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Assigned once before the tests and stopped after the last, so every test talks to the same
     * server.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = AppHost.startServer(null);
    }

    /** Screens of earlier tests leave the app's bus, so they don't reload the shared lists under this one. */
    @Before
    public void leaveEarlierScreens() {
        AppHost.leaveEarlierScreens();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Delivers a push message whose notification the user opened, and returns the intent the app starts. */
    private static Intent openPush(String... extras) {
        Application app = RuntimeEnvironment.getApplication();
        MiPushMessage message = new MiPushMessage();
        // Extras are read as alternating key and value, so callers pass an even count:
        // openPush("type", "2", "id", "201") puts type=2 and id=201.
        for (int i = 0; i < extras.length; i += 2) {
            message.getExtra().put(extras[i], extras[i + 1]);
        }
        // setPackage keeps the broadcast to this app's own receivers.
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, message).putExtra(PushMessageReceiver.EXTRA_CLICKED, true));
        // Broadcasts are delivered on the main looper, which must run before the started intent
        // can be read; the result is null if nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private static Intent nextStarted(Application app) {
        Intent[] next = new Intent[1];
        // Polls because the detail screen starts only after MainActivity's request to the server
        // answers; the one-element array lets the lambda hand the intent out.
        AppHost.idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void bothPushTokensAreReportedAfterRegistration() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = (MainActivity) AppHost.next(AppHost.launch());
        String token = PushAgent.getInstance(main).getRegistrationId();
        String regId = MiPushClient.getRegId(app);
        assertFalse(token.isEmpty());
        assertNotNull(regId);
        // Reports are sent asynchronously, so the test polls until both query strings, each
        // carrying the value its SDK gave out, are among the recorded device reports.
        assertTrue(AppHost.idleUntil(() -> server.deviceReports.contains("/api/device/report?token=" + token)
                && server.deviceReports.contains("/api/device/reportmi?regid=" + regId)));
    }

    @Test
    public void anOpenedPushForAFeedItemOpensItsDetail() {
        Application app = RuntimeEnvironment.getApplication();
        // The receiver routes the push through MainActivity rather than opening the detail itself.
        Intent push = openPush("type", "2", "id", "201");
        assertEquals(MainActivity.class.getName(), push.getComponent().getClassName());
        // Starting MainActivity with the push intent makes it look up item 201 on the server,
        // whose answer carries the title "Sleepy cat".
        Robolectric.buildActivity(MainActivity.class, push).setup();

        Intent detail = nextStarted(app);
        assertEquals(BoringDetailActivity.class.getName(), detail.getComponent().getClassName());
        WuliaoItem item = (WuliaoItem) detail.getSerializableExtra("item");
        assertEquals(201, item.getId());
        assertEquals("Sleepy cat", item.getTitle());
    }

    @Test
    public void aPushForAnItemTheServerLacksOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class, openPush("type", "2", "id", "999")).setup();
        // A fixed wait gives a late detail start time to happen; then every started intent is
        // drained and none may be the detail screen.
        AppHost.rest(1500);
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            assertNotEquals(BoringDetailActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void aSearchPushShowsTheSearchTabOnlyWhileTheServerHasItOn() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager pager = (ViewPager) controller.get().findViewById(R.id.viewPager);
        Intent search = openPush("search", "1");

        // SearchConfig is set directly and the event posted by hand, so MainActivity re-reads the
        // switch before the same search intent arrives through newIntent.
        SearchConfig.getInstance().setSearchSwitchOn(false);
        EventBus.getDefault().post(new BusEventSwitchOnSearchTab()); // as the app does on the server's config
        controller.newIntent(search);
        // With search off the pager stays on its first page.
        assertEquals(0, pager.getCurrentItem());

        SearchConfig.getInstance().setSearchSwitchOn(true);
        EventBus.getDefault().post(new BusEventSwitchOnSearchTab()); // as the app does on the server's config
        controller.newIntent(search);
        // With search on, the intent moves the pager to index 2 and selects the third nav tab, and
        // it starts no new activity.
        assertEquals(2, pager.getCurrentItem());
        assertTrue(controller.get().findViewById(R.id.navTab3).isSelected());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
