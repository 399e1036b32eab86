/*
 * Robolectric tests of the main screen's feed tab (BoringFragment), its inline video player and
 * the JokeDataManager paging behind it. One server is started for the whole class, and tests build
 * request and clip URLs from its url(). Before each test, AppHost.leaveEarlierScreens runs. After
 * each test, closeScreen releases the VideoPlayer singleton and destroys any screen the test kept
 * in the screen field. openFeed and playVideoRow bring a test to a loaded hot list and a playing
 * row. Video timing is driven by moving the main looper's clock with idle(), so preparation delays
 * and playback play out without real waiting.
 */
package com.brirenix.headportrait.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.SeekBar;

import com.brirenix.boringcore.activity.BoringDetailActivity;
import com.brirenix.boringcore.adapter.ItemListAdapter;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.brirenix.boringcore.fragment.BoringBaseFragment2;
import com.brirenix.boringcore.init.AppInitializer;
import com.brirenix.boringcore.media.VideoPlayer;
import com.brirenix.boringcore.model.provider.JokeDataManager;
import com.brirenix.boringcore.model.provider.WuliaoNewDataManager;
import com.brirenix.headportrait.AppHost;
import com.brirenix.headportrait.AppHost.Answers;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.ui.activity.MainActivity;
import com.ralmeza.common.ui.view.HackyViewPager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

import standin.StandInServer;

/**
 * JUnit runs the tests in ascending order of method name, so the ones starting with "a" come
 * before newerItems..., restingAt... and theFeedTab....
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the job test, which leaves its screens, runs last
public class BoringFragmentTest {

    /**
     * Shared by every test in the class: created once in startServer and stopped once in
     * stopServer.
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

    /** The main screen on its feed tab, its hot list loaded. */
    private static BoringFragment openFeed(MainActivity main) {
        // navTab4 switches the main screen to the feed tab; its fragment and list may only appear
        // after the looper runs, hence the polling below.
        main.findViewById(R.id.navTab4).performClick();
        // A one-slot array, because the lambda can only capture effectively final locals but must
        // hand the found fragment back out.
        BoringFragment[] feed = new BoringFragment[1];
        assertTrue(AppHost.idleUntil(() -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                // Fragments whose current list is still null are skipped, because the return line
                // calls isDataLoaded on it; if several match, the last one wins.
                if (fragment instanceof BoringFragment && ((BoringFragment) fragment).getCurrentList() != null) {
                    feed[0] = (BoringFragment) fragment;
                }
            }
            // assertTrue fails the test if idleUntil gives up before the list reports its data
            // loaded.
            return feed[0] != null && feed[0].getCurrentList().isDataLoaded();
        }));
        return feed[0];
    }

    private static RecyclerView list(BoringBaseFragment2 shown) {
        // getView is only non-null once the fragment's view exists, so this is called on a list
        // that is already shown.
        return (RecyclerView) shown.getView().findViewById(R.id.recyclerView);
    }

    /**
     * Pages are compared by item id rather than by object equality, so two separately delivered
     * pages of the same items match; a non-WuliaoItem element throws ClassCastException.
     */
    private static List<Integer> ids(List<?> items) {
        List<Integer> ids = new ArrayList<>();
        for (Object item : items) {
            ids.add(((WuliaoItem) item).getId());
        }
        return ids;
    }

    /** The hot list's video row (item 6, at the top of the list), its play tapped; its clip prepares in prepareMs. */
    private static View playVideoRow(BoringFragment feed, int prepareMs) {
        // ShadowMediaPlayer's MediaInfo takes a duration and a preparation delay: here the clip
        // lasts 15000 ms, and with prepareMs 2000 it stays preparing until the looper clock has
        // moved 2000 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url() + "/files/clip.mp4"), new MediaInfo(15000, prepareMs));
        RecyclerView hot = list(feed.getCurrentList());
        ((LinearLayoutManager) hot.getLayoutManager()).scrollToPositionWithOffset(5, 0);
        // Scrolling only asks for a layout, so the holder for position 5 exists only after the
        // looper has run it.
        assertTrue(AppHost.idleUntil(() -> hot.findViewHolderForAdapterPosition(5) != null));
        View row = hot.findViewHolderForAdapterPosition(5).itemView;
        row.findViewById(R.id.videoPlay).performClick();
        return row;
    }

    private static void idle(long millis) {
        // Moves the main looper's clock forward by millis and runs every task due by then; idle(0)
        // runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Set only by tests that build their own screen; tests that launch through AppHost leave it
     * null, so closeScreen leaves their screens alone.
     */
    private ActivityController<MainActivity> screen;

    /** A video test's player and screen go (also when it fails), so they don't play on under the next test. */
    @After
    public void closeScreen() {
        // The player is a singleton, so it is released even when no screen was kept.
        VideoPlayer.getInstance().release();
        if (screen != null) {
            screen.pause().stop().destroy(); // its lists leave the bus
            screen = null;
        }
    }

    @Test
    public void aFeedRowsVideoPausesWhenItsListIsHiddenOrTheFeedTabIsLeft() {
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        BoringFragment feed = openFeed(main);
        VideoPlayer player = VideoPlayer.getInstance();
        View row = playVideoRow(feed, 0);
        // With a preparation delay of 0, one second of looper time is enough for the clip to
        // prepare and start.
        idle(1000);
        assertTrue(player.isPlaying());
        // Switches the feed to another of its lists, which hides the hot list holding the playing
        // row.
        main.findViewById(R.id.boringTab4).performClick(); // the videos list
        assertFalse(player.isPlaying());
        assertFalse(row.findViewById(R.id.videoPlay).isSelected()); // the row shows it paused

        // Back on the first list, the row is scrolled to and tapped again, because the earlier
        // tap's playback was paused.
        main.findViewById(R.id.boringTab1).performClick();
        playVideoRow(feed, 0);
        idle(1000);
        assertTrue(player.isPlaying());
        main.findViewById(R.id.navTab3).performClick(); // the search tab
        assertFalse(player.isPlaying());
    }

    @Test
    public void aFeedRowsVideoStillPreparingWhenItsListRefreshesPlaysInTheRowAfter() {
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        BoringFragment feed = openFeed(screen.get());
        VideoPlayer player = VideoPlayer.getInstance();
        // A 2000 ms preparation delay keeps the clip preparing while the refresh below runs.
        playVideoRow(feed, 2000);
        feed.getCurrentList().refresh(); // a pull to refresh
        assertTrue(AppHost.idleUntil(() -> !feed.getCurrentList().isRefreshing()));
        RecyclerView hot = list(feed.getCurrentList());
        // The row is looked up again after the refresh, because the list may have bound position 5
        // to a different holder.
        assertTrue(AppHost.idleUntil(() -> hot.findViewHolderForAdapterPosition(5) != null));
        View row = hot.findViewHolderForAdapterPosition(5).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.videoLoading).getVisibility());
        // 2500 ms is past the 2000 ms delay, so preparation has finished and playback should be
        // on.
        idle(2500);
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, row.findViewById(R.id.videoLoading).getVisibility());
        assertTrue(row.findViewById(R.id.videoPlay).isSelected());
    }

    @Test
    public void aDragAcrossAFeedRowsVideoSeeksAllTheWayAndLeavesTheMainTabWhereItIs() {
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        BoringFragment feed = openFeed(main);
        VideoPlayer player = VideoPlayer.getInstance();
        View video = playVideoRow(feed, 0).findViewById(R.id.videoView);
        idle(1000);
        // The seek bar's progress before the drag is the base the final position is checked
        // against.
        int from = ((SeekBar) video.findViewById(R.id.videoSeekBar)).getProgress(); // where a drag starts from
        int[] at = new int[2];
        video.getLocationInWindow(at);
        // Starting a quarter of the way in leaves room to move half the width and still end inside
        // the video.
        float x = at[0] + video.getWidth() / 4f;
        float y = at[1] + video.getHeight() / 2f;
        ViewConfiguration slops = ViewConfiguration.get(main);
        // Halfway between the touch slop and the paging slop: far enough that the row sees a drag,
        // but short of what the pager needs to start paging.
        float first = (slops.getScaledTouchSlop() + slops.getScaledPagingTouchSlop()) / 2f; // a drag for the row, not yet for a pager
        // Offsets from x for each event in turn; the last two are equal, so the UP lands where the
        // last MOVE did.
        float[] moves = {0, first, 80, 120, video.getWidth() / 2f, video.getWidth() / 2f}; // half the width: half the video on
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < moves.length; i++) {
            // The first event is DOWN, the last is UP and every one between is MOVE.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == moves.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // All events share down time t and are spaced 10 ms apart.
            MotionEvent event = MotionEvent.obtain(t, t + 10 * i, action, x + moves[i], y, 0);
            // Dispatched from the decor view so the pager and the list get the events before the
            // row does, as with a real touch.
            main.getWindow().getDecorView().dispatchTouchEvent(event);
            event.recycle();
        }
        idle(0);
        // The main pager stays on page 3, the feed tab, so the horizontal drag did not turn the
        // main tab.
        assertEquals(3, ((HackyViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        // Half the width maps to half of the 15000 ms clip: from + 7500, within 100 ms.
        assertEquals(from + 7500, player.getCurrentPosition(), 100);
    }

    @Test
    public void restingAtTheEndOfTheHotListLoadsNoMore() {
        // The screen comes from AppHost and is not kept in screen, so closeScreen does not destroy
        // it.
        BoringFragment feed = openFeed((MainActivity) AppHost.next(AppHost.launch()));
        RecyclerView hot = list(feed.getCurrentList());
        ItemListAdapter rows = (ItemListAdapter) hot.getAdapter();
        hot.scrollToPosition(rows.getItemCount() - 1);
        // 18 is the hot list's full count, so nothing further is left to load.
        assertTrue(AppHost.idleUntil(() -> rows.getWuliaoCount() == 18)); // all in
        int[] changes = AppHost.countChanges(rows);
        // A drag at the end of the list would ask for more if more remained; the counter must stay
        // at 0.
        AppHost.dragDown(hot);
        assertEquals(0, changes[0]);
        assertFalse(feed.getCurrentList().isLoadingMore());
    }

    @Test
    public void theFeedTabListsItemsNewestFirstLoadsOlderOnesAndSwitchesLists() {
        MainActivity main = (MainActivity) AppHost.next(AppHost.launch());
        BoringFragment feed = openFeed(main);
        RecyclerView hot = list(feed.getCurrentList());
        ItemListAdapter rows = (ItemListAdapter) hot.getAdapter();
        // The first page is exactly PAGE_SIZE items.
        assertEquals(BoringBaseFragment2.PAGE_SIZE, rows.getWuliaoCount()); // all types, 18 in all
        assertEquals(ItemListAdapter.TYPE_VIDEO, rows.getItemViewType(5)); // item 6
        // Tapping the first row starts the detail screen; Robolectric records the intent instead
        // of starting it.
        hot.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(BoringDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, ((WuliaoItem) detail.getSerializableExtra("item")).getId());

        // Scrolling to the last adapter position brings the end row into view, which triggers
        // loading the next page.
        hot.scrollToPosition(rows.getItemCount() - 1); // the watcher sees the end
        assertTrue(AppHost.idleUntil(() -> rows.getWuliaoCount() == 18 && !feed.getCurrentList().isLoadingMore()));
        assertEquals(ItemListAdapter.TYPE_MULTI, rows.getItemViewType(13)); // item 14: three pictures
        hot.scrollToPosition(rows.getItemCount() - 1);
        // The result is not asserted; if position 18 is never bound, the next line fails on a null
        // holder.
        AppHost.idleUntil(() -> hot.findViewHolderForAdapterPosition(18) != null);
        // Position 18 comes after the 18 item rows (0 to 17), so it is the status row.
        View status = hot.findViewHolderForAdapterPosition(18).itemView;
        assertEquals(View.VISIBLE, status.findViewById(R.id.statusSecondary).getVisibility()); // the end

        // boringTab2 switches the feed to the jokes list, which has 3 items.
        main.findViewById(R.id.boringTab2).performClick();
        assertEquals(main.getString(R.string.feed_jokes), feed.getCurrentList().getTitle());
        assertTrue(AppHost.idleUntil(() -> feed.getCurrentList().isDataLoaded()));
        assertEquals(3, ((ItemListAdapter) list(feed.getCurrentList()).getAdapter()).getWuliaoCount());
        // Switching lists hides the hot list's view rather than leaving it shown.
        assertFalse(hot.isShown());
    }

    @Test
    public void newerItemsThanTheNewestSeenPutUpTheBadgeUntilAListIsRefreshed() {
        // A local screen that hides the field, so closeScreen does not destroy it; the test
        // destroys it itself at the end.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        BoringFragment feed = openFeed(main);
        View badge = main.findViewById(R.id.badgeImage);
        AppInitializer seen = AppInitializer.getInstance();
        // After the first load, the stored newest time is item 1's time.
        long newest = seen.getLong(AppInitializer.KEY_NEWEST_TIME, 0);
        assertEquals(1699996400000L, newest); // item 1's
        assertEquals(View.GONE, badge.getVisibility());

        // Lowering the stored time by 1 ms makes item 1 count as newer than the newest one seen.
        seen.putLong(AppInitializer.KEY_NEWEST_TIME, newest - 1);
        // Moves the clock by one CHECK_INTERVAL in seconds, so the tab's periodic check for new
        // items comes due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(BoringFragment.CHECK_INTERVAL));
        assertTrue(AppHost.idleUntil(() -> badge.getVisibility() == View.VISIBLE));
        View tip = feed.getCurrentList().getView().findViewById(R.id.tipLayout);
        assertTrue(tip.isShown());
        // Tapping the tip refreshes the list, which should hide the badge and store item 1's time
        // again.
        tip.performClick();
        assertTrue(AppHost.idleUntil(() -> badge.getVisibility() == View.GONE && !feed.getCurrentList().isRefreshing()));
        assertEquals(newest, (long) seen.getLong(AppInitializer.KEY_NEWEST_TIME, 0));

        List<Object> answers = new ArrayList<>();
        // Each answer is recorded as "hasNew count", so answers from several checks can be told
        // apart.
        WuliaoNewDataManager.getInstance().setListener((hasNew, count) -> answers.add(hasNew + " " + count));
        WuliaoNewDataManager.getInstance().checkNewData(server.url(), 1, this);
        // nothing newer: check again (an answer to the tab's own earlier check may come first)
        assertTrue(AppHost.idleUntil(() -> answers.contains("false 1")));
        // Destroyed here because the field stays null for this test.
        screen.pause().stop().destroy(); // its lists leave the bus
    }


    @Test
    public void aTypesPagesGoOnInOrderWhenAnotherCallerStartsItsCacheAgain() {
        // Calls the manager directly, without any screen.
        JokeDataManager feed = JokeDataManager.getInstance();
        Answers a = new Answers();
        Answers b = new Answers();
        // a.next runs the request and returns the list it delivered to a: 10 items from offset 0.
        assertEquals(10, a.next(() -> feed.requestJokes(0, 0, 10, this, a, null)).size());
        List<?> older = a.next(() -> feed.requestJokes(0, 10, 10, this, a, null));
        assertEquals(8, older.size()); // items 11..18: the end
        // Another caller asking for offset 0 again restarts the cache.
        assertEquals(5, b.next(() -> feed.requestJokes(0, 0, 5, this, b, null)).size()); // the cache starts again
        List<?> again = a.next(() -> feed.requestJokes(0, 10, 10, this, a, null));
        // After the restart, a's next page still holds items 11 to 18.
        assertEquals(ids(older), ids(again));
        // Offset 18 is past all 18 items, so the answer is an empty list.
        assertEquals(0, a.next(() -> feed.requestJokes(0, 18, 10, this, a, null)).size());
        // Type 1's pages are separate from type 0's, and hold its 3 items.
        assertEquals(3, a.next(() -> feed.requestJokes(1, 0, 10, this, a, null)).size()); // another type's own
    }
}
