package com.brirenix.headportrait.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brirenix.headportrait.AppHost;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.bus.events.BusEventCommonConfigUpdate;
import com.brirenix.headportrait.ui.fragment.BoringFragment;
import com.brirenix.headportrait.ui.fragment.ImageDesignFragment;
import com.brirenix.headportrait.ui.fragment.SearchFragment;
import com.ralmeza.common.ui.base.BaseFragment;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static StandInServer server;

    /**
     * A fresh folder for each test, deleted after it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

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

    private static MainActivity startMain() {
        android.app.Activity splash = AppHost.launch();
        // The first screen must be the splash, and it finishes once it has passed on to main.
        assertTrue(splash instanceof WelcomeActivity);
        MainActivity main = (MainActivity) AppHost.next(splash);
        assertTrue(splash.isFinishing());
        return main;
    }

    @Test
    public void startsThroughTheSplashToFiveTabsThatSwitchAndBackTwiceExits() {
        MainActivity main = startMain();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
        View feed = main.findViewById(R.id.navTab4);
        assertEquals(5, pager.getAdapter().getCount());
        assertTrue(main.findViewById(R.id.navTab1).isSelected());
        // Categories arrive in the background from the server, whose first category is named
        // "Cartoon".
        assertTrue(AppHost.idleUntil(() -> MainActivity.getCategoryDataCache(main).getCategories() != null));
        assertEquals("Cartoon", MainActivity.getCategoryDataCache(main).getCategories().get(0).getItemName());

        main.findViewById(R.id.navTab2).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.navTab2).isSelected());
        assertFalse(main.findViewById(R.id.navTab1).isSelected());
        // The tab row must follow the pager itself, not only clicks on the tabs.
        pager.setCurrentItem(3); // where a swipe ends
        assertTrue(feed.isSelected());

        // The first back press only shows a toast. The second finishes the screen, which may need
        // idling, hence the wait below.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.press_back_again_to_exit), ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        AppHost.idleUntil(main::isFinishing);
        assertTrue(main.isFinishing());
    }

    @Test
    public void theSearchTabFollowsTheServersSwitch() throws Exception {
        MainActivity main = startMain();
        View search = main.findViewById(R.id.navTab3);
        assertTrue(AppHost.idleUntil(() -> search.getVisibility() == View.VISIBLE));
        // The search page is current when the switch turns off, so the checks below show where the
        // pager goes when its page is removed.
        search.performClick();

        File data = folder.newFolder("data");
        // The server's config with search_switch_on set to 0; adv and face_rec_count sit beside
        // it.
        Files.write(new File(data, "configs.json").toPath(),
                "{\"globalConfigs\": {\"adv\": {}, \"search_switch_on\": 0, \"face_rec_count\": 12}}".getBytes());
        // The second server serves this folder until the finally block stops it.
        StandInServer off = AppHost.startServer(folder.getRoot());
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
        try {
            EventBus.getDefault().post(new BusEventCommonConfigUpdate());
            assertTrue(AppHost.idleUntil(() -> search.getVisibility() == View.GONE));
            // With the current search page removed, the pager goes back to the first page.
            assertEquals(0, pager.getCurrentItem());
            assertEquals(4, pager.getAdapter().getCount()); // no search page to swipe to
            // With four pages, index 2 is the feed tab, shown by a BoringFragment, and index 3 is
            // the design tab.
            pager.setCurrentItem(2); // a swipe on from Categories
            assertTrue(main.findViewById(R.id.navTab4).isSelected());
            assertTrue(shown(main) instanceof BoringFragment);
            main.findViewById(R.id.navTab5).performClick();
            assertEquals(3, pager.getCurrentItem());
            assertTrue(shown(main) instanceof ImageDesignFragment);
        } finally {
            off.stop();
            System.setProperty("headportrait.server", server.url());
        }
        EventBus.getDefault().post(new BusEventCommonConfigUpdate()); // the switch on again
        assertTrue(AppHost.idleUntil(() -> search.getVisibility() == View.VISIBLE));
        assertEquals(5, pager.getAdapter().getCount());
        // The design page was at 3; the search page comes back at 2, which moves the design page
        // to 4.
        assertEquals(4, pager.getCurrentItem()); // the design page, moved on by the search page
        assertTrue(main.findViewById(R.id.navTab5).isSelected());
        search.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(shown(main) instanceof SearchFragment);
    }

    /** The tab fragment that the pager shows. */
    private static Fragment shown(MainActivity main) {
        // Returns the first BaseFragment whose user-visible hint is true, or null when none has
        // it.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment && fragment.getUserVisibleHint()) {
                return fragment;
            }
        }
        return null;
    }
}
