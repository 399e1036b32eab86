/*
 * Checks ads against a StandInServer whose config, fetched by the app, picks the bridge source for
 * the splash. Each test counts the server's ad reports by event before an action and expects a set
 * increase after it, so counts left by earlier tests don't matter. The tests cover the splash ad's
 * countdown, skip and tap, a banner placed in a CategoryDetailActivity container through
 * AdConfig.showBanner, the BridgeBrowserActivity that tapped ads open, and what splash and banner
 * do when a channel has no ad. Some tests call AdConfig.setConfig, replacing the server's config
 * for the rest of that test.
 */
package com.brirenix.headportrait.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.brirenix.headportrait.AppHost;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.model.ad.AdConfig;
import com.ralmeza.ralmeza_add_library.AdSdk;
import com.ralmeza.ralmeza_add_library.bridge.BridgeBrowserActivity;
import com.ralmeza.ralmeza_add_library.bridge.BridgeUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Shared by every test in the class; started before the first and stopped after the last.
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

    /** The app's own config request brings the stand-in's ad config (self-served splash and banners). */
    @Before
    public void waitForTheServersAdConfig() {
        assertTrue(AppHost.idleUntil(() -> AdSdk.BRIDGE.equals(AdConfig.getSplash())));
    }

    private static long reports(String event) {
        // Counts recorded report queries containing "event=" plus the name, e.g. reports("click");
        // callers read it before and after an action.
        return server.adReports().stream().filter(q -> q.contains("event=" + event)).count();
    }

    private static void idleFor(int millis) {
        // Moves the main looper's clock forward, running everything due in that time, which is
        // what drives the splash countdown and timers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A banner slot of the category screen, as that screen hands it to AdConfig.showBanner. */
    private static CategoryDetailActivity categoryScreenIn(Activity host) {
        // The screen is only constructed, never started: only its container is set, and attaching
        // that container to the host's content view lets a banner be laid out and shown there.
        CategoryDetailActivity screen = new CategoryDetailActivity();
        screen.container = new FrameLayout(host);
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(screen.container);
        return screen;
    }

    @Test
    public void splashAdCountsDownAndHandsOverThenABannerReportsAndATapOpensItsLink() {
        long imps = reports("imp"), clicks = reports("click");
        Activity splash = AppHost.launch();
        ViewGroup root = (ViewGroup) splash.findViewById(R.id.rootLayout);
        // The ad is added to rootLayout after the activity starts; its second child is the skip
        // button, which must be on screen.
        assertTrue(AppHost.idleUntil(() -> root.getChildCount() == 2 && root.getChildAt(1).isShown()));
        TextView skip = (TextView) root.getChildAt(1);
        // The label counts down from 5 once a second, so 3.5 s later it reads "Skip 2".
        assertEquals("Skip 5", skip.getText().toString());
        assertTrue(AppHost.idleUntil(() -> reports("imp") == imps + 1));
        idleFor(3500); // past the plain splash's timer: the ad holds the screen
        assertEquals("Skip 2", skip.getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // AppHost.next waits for the hand-over to MainActivity and builds it; the splash finishes
        // as it hands over.
        MainActivity main = (MainActivity) AppHost.next(splash);
        assertTrue(splash.isFinishing());

        assertTrue(main.findViewById(R.id.appTitle).performLongClick()); // the app wall: the stand-in has none
        CategoryDetailActivity screen = categoryScreenIn(main);
        // CategoryDetailActivity$3 is the listener the category screen hands to showBanner, built
        // here around the bare screen.
        AdConfig.showBanner(main, screen.container, new CategoryDetailActivity$3(screen));
        // showBanner has already put its wrapper into the container, and the banner view is that
        // wrapper's first child.
        View banner = ((ViewGroup) screen.container.getChildAt(0)).getChildAt(0);
        assertTrue(AppHost.idleUntil(() -> { // frames come as the clock moves; the picture on Glide's threads
            idleFor(20);
            return banner.isShown();
        }));
        // The banner's display is the second impression since the test began, the first being the
        // splash ad's.
        assertTrue(AppHost.idleUntil(() -> reports("imp") == imps + 2));
        banner.performClick();
        assertTrue(AppHost.idleUntil(() -> reports("click") == clicks + 1));
        // The tap opens the server's landing page in BridgeBrowserActivity while MainActivity
        // keeps running.
        Intent browse = shadowOf(main).getNextStartedActivity();
        assertEquals(BridgeBrowserActivity.class.getName(), browse.getComponent().getClassName());
        assertEquals(server.url() + "/files/ad_landing.html", browse.getStringExtra("url"));
        assertFalse(main.isFinishing());
    }

    @Test
    public void skippingTheSplashAdHandsOverAtOnceAndTappingItAlsoOpensItsLinkAboveTheMainScreen() {
        long clicks = reports("click");
        for (int child : new int[]{1, 0}) { // the skip button, then the ad's picture
            Activity splash = AppHost.launch();
            ViewGroup root = (ViewGroup) splash.findViewById(R.id.rootLayout);
            assertTrue(AppHost.idleUntil(() -> root.getChildCount() == 2 && root.getChildAt(1).isShown()));
            root.getChildAt(child).performClick();
            assertTrue(splash.isFinishing());
            List<String> started = new ArrayList<>(); // in the order started (Robolectric hands out the latest first)
            // Draining with getNextStartedActivity empties the list, so each round only sees what
            // its own click started.
            for (Intent i; (i = shadowOf(splash).getNextStartedActivity()) != null; ) {
                started.add(0, i.getComponent().getClassName());
            }
            String main = MainActivity.class.getName();
            // Skipping starts only MainActivity; tapping the picture starts MainActivity and then
            // the browser, so the landing page opens above the main screen.
            assertEquals(child == 1 ? List.of(main) : List.of(main, BridgeBrowserActivity.class.getName()), started);
        }
        // Only the tap reports a click, so over both rounds the count grows by one.
        assertTrue(AppHost.idleUntil(() -> reports("click") == clicks + 1));
    }

    @Test
    public void theBrowserShowsTitleAndProgressGoesBackThroughItsPagesThenCloses() {
        // The WebView shadow only records the address and fetches nothing, so the page needs no
        // server.
        BridgeUtil.openBrowser(RuntimeEnvironment.getApplication(), "http://127.0.0.1:1/a.html");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0); // from a context that is no activity
        BridgeBrowserActivity browser = Robolectric.buildActivity(BridgeBrowserActivity.class, intent).setup().get();
        WebView web = (WebView) browser.findViewById(R.id.browserWeb);
        assertEquals("http://127.0.0.1:1/a.html", shadowOf(web).getLastLoadedUrl());
        // Title and progress are fed by hand to the chrome client the browser installed, then the
        // looper runs so the screen shows them.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Page A");
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Page A", ((TextView) browser.findViewById(R.id.browserTitle)).getText().toString());
        assertTrue(browser.findViewById(R.id.browserProgress).getVisibility() == View.VISIBLE);

        // Web addresses stay in the WebView (false), while a tel: link is handed to the system as
        // an ACTION_VIEW intent (true).
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:1/b.html"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:123"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(browser).getNextStartedActivity().getAction());
        shadowOf(web).pushEntryToHistory("http://127.0.0.1:1/a.html");
        shadowOf(web).pushEntryToHistory("http://127.0.0.1:1/b.html");
        // With two history entries the first back press goes back a page instead of closing; the
        // second finishes the browser.
        browser.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(browser.isFinishing());
        browser.onBackPressed();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void aSplashWithNoAdHandsOverAtOnceAndWithoutOneTheTimerDoes() {
        AdSdk.setChannelKeys("", "", "YOUR_APP_ID", "NO_SUCH_SLOT", "touxiangdashi"); // the ad server has none
        for (String source : new String[]{AdSdk.BAIDU, AdSdk.TENCENT, AdSdk.BRIDGE, "none"}) {
            // Each round sets only the splash source, overriding the server's config.
            AdConfig.setConfig(JSON.parseObject("{\"splash\": \"" + source + "\"}"));
            Activity splash = AppHost.launch();
            // With "none" the splash starts nothing at once; with a channel it hands over as soon
            // as the channel answers without an ad.
            if ("none".equals(source)) {
                shadowOf(Looper.getMainLooper()).idle();
                assertNull(shadowOf(splash).peekNextStartedActivity());
            } else {
                assertTrue(source, AppHost.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null));
            }
            // The extra 3 s lets the plain splash timer fire in the "none" round; peek left any
            // earlier intent in place, so the next started activity is MainActivity either way.
            idleFor(3000);
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aBannerFollowsTheConfigAndItsSlotGoesWhenThereIsNoAd() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        long imps = reports("imp");
        AdConfig.setConfig(JSON.parseObject("{\"splash\": \"bridge\"}"));
        CategoryDetailActivity screen = categoryScreenIn(host);
        // A config without a banner key shows nothing: showBanner returns null and leaves the
        // container empty.
        assertNull(AdConfig.showBanner(host, screen.container, new CategoryDetailActivity$3(screen)));
        assertEquals(0, screen.container.getChildCount());

        AdSdk.setChannelKeys("", "", "YOUR_APP_ID", "NO_SUCH_SLOT", "touxiangdashi");
        for (String source : new String[]{AdSdk.BAIDU, AdSdk.TENCENT, AdSdk.BRIDGE}) {
            AdConfig.setConfig(JSON.parseObject("{\"banner\": \"" + source + "\"}"));
            CategoryDetailActivity other = categoryScreenIn(host);
            AdConfig.showBanner(host, other.container, new CategoryDetailActivity$3(other));
            // Each channel finds no ad and sets the slot's container to GONE.
            assertTrue(source, AppHost.idleUntil(() -> other.container.getVisibility() == View.GONE));
        }
        // No banner was shown, so no impression was reported.
        assertEquals(imps, reports("imp"));
    }
}
