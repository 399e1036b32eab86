/*
 * Robolectric tests of the main screen's picks tab (RecommendFragment), the MoreImageActivity grid
 * it opens, and the paging of RecommendDataManager and JokeDataManager. Server setup and per-test
 * cleanup match the feed tab tests. The tab tests poll with AppHost.idleUntil on adapter counts.
 * The manager tests call handle or requestJokes directly and read answers through Answers.next.
 * Two tests point the system property headportrait.server at an address where nothing answers, to
 * show which pages are served from what is already loaded and which need the server; both restore
 * the property in a finally block so later tests reach the server again.
 */
package com.brirenix.headportrait.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brirenix.boringcore.bean.WuliaoItem;
import com.brirenix.boringcore.model.provider.JokeDataManager;
import com.brirenix.headportrait.AppHost;
import com.brirenix.headportrait.AppHost.Answers;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.model.bean.ImageBean;
import com.brirenix.headportrait.model.provider2.RecommendDataManager;
import com.brirenix.headportrait.ui.activity.MainActivity;
import com.brirenix.headportrait.ui.activity.MoreImageActivity;
import com.brirenix.headportrait.ui.activity.ShowHeadActivity2;
import com.brirenix.headportrait.ui.adapter.WuliaoGridAdapter;
import com.ralmeza.common.request.ScopeHandler;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * Tests run in ascending order of method name.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the job test, which leaves its screens, runs last
public class RecommendFragmentTest {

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


    /**
     * Returns the first fragment of the given type, or throws an AssertionError that fails the
     * test if the screen has none.
     */
    private static <T> T find(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type + " not shown");
    }

    /** The main screen's picks tab, its first pages in. */
    private static RecommendFragment openTab(MainActivity main) {
        RecommendFragment tab = find(main, RecommendFragment.class);
        // The tab is ready once the grid holds at least one feed item and its refresh has ended.
        assertTrue(AppHost.idleUntil(() -> tab.adapter.getWuliaoCount() > 0 && !tab.isRefreshing()));
        return tab;
    }

    @Test
    public void restingAtTheEndOfTheTabLoadsNoMore() {
        RecommendFragment tab = openTab((MainActivity) AppHost.next(AppHost.launch()));
        WuliaoGridAdapter grid = tab.adapter;
        RecyclerView list = RecommendFragment.getRecyclerView(tab);
        list.scrollToPosition(grid.getItemCount() - 1);
        // 12 feed items and 20 heads are everything the tab can hold.
        assertTrue(AppHost.idleUntil(() -> grid.getWuliaoCount() == 12 && grid.getImageCount() == 20)); // all in
        int[] changes = AppHost.countChanges(grid);
        AppHost.dragDown(list);
        assertEquals(0, changes[0]);
        assertFalse(tab.isLoadingMore());
    }

    @Test
    public void tappingAHotHeadOpensTheViewerThere() {
        MainActivity main = (MainActivity) AppHost.next(AppHost.launch());
        RecyclerView list = RecommendFragment.getRecyclerView(openTab(main));
        // Position 6: header (1), two category rows (2), title (1), then two heads before it, so
        // the third head is at index 2.
        int third = 1 + 2 + 1 + 2; // after the header, 2 category rows and the title: the third head
        list.scrollToPosition(third);
        assertTrue(AppHost.idleUntil(() -> list.findViewHolderForAdapterPosition(third) != null));
        list.findViewHolderForAdapterPosition(third).itemView.performClick();
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowHeadActivity2.class.getName(), viewer.getComponent().getClassName());
        // The -1 default makes a missing extra fail the check.
        assertEquals(2, viewer.getIntExtra(ShowHeadActivity2.EXTRA_POSITION, -1));
    }

    @Test
    public void theTabListsHeadsCategoriesAndFeedItemsAndLoadsTheNextPageAtTheEnd() {
        MainActivity main = (MainActivity) AppHost.next(AppHost.launch());
        RecommendFragment tab = openTab(main);
        WuliaoGridAdapter grid = tab.adapter;
        assertEquals(12, grid.getImageCount()); // the config's face_rec_count
        // Header 1, category rows 2, title 1, heads 12, title 1, feed 10: 27 rows.
        assertEquals(2 + 2 + 12 + 1 + 10, grid.getItemCount()); // header, 6 categories in 2 rows, title, heads, title, feed
        assertEquals(WuliaoGridAdapter.TYPE_CATEGORY, grid.getItemViewType(2));

        RecommendFragment.getRecyclerView(tab).scrollToPosition(grid.getItemCount() - 1); // the watcher sees the end
        assertTrue(AppHost.idleUntil(() -> grid.getWuliaoCount() == 12 && !tab.isLoadingMore()));
        // The load at the end also adds the last 8 hot heads, 12 + 8 = 20.
        assertEquals(20, grid.getImageCount()); // hot heads: 12 + the last 8
        View top = RecommendFragment.getCoverImage(tab); // back to the top, shown once more came
        assertEquals(View.VISIBLE, top.getVisibility());
        top.performClick();
        assertEquals(View.GONE, top.getVisibility());

        RecyclerView tabList = RecommendFragment.getRecyclerView(tab);
        tabList.scrollToPosition(0);
        // The section's "more" view exists only once its row is bound near the top.
        assertTrue(AppHost.idleUntil(() -> tabList.findViewById(R.id.sectionMore) != null));
        tabList.findViewById(R.id.sectionMore).performClick();
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(MoreImageActivity.class.getName(), more.getComponent().getClassName());
        // Robolectric only records the intent, so the activity is built from it here.
        MoreImageActivity all = Robolectric.buildActivity(MoreImageActivity.class, more).setup().get();
        TiledImageFragment grid2 = (TiledImageFragment) all.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = (RecyclerView) grid2.getView().findViewById(R.id.recyclerView);
        // The grid's first load shows 30 items, and loadMore adds 10 more.
        assertTrue(AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 30));
        grid2.loadMore();
        assertTrue(AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 40));
    }

    @Test
    public void laterPagesComeFromWhatIsLoadedAndPageZeroFromTheServer() {
        RecommendDataManager manager = RecommendDataManager.getInstance();
        // Clears the manager's state, so the paging below starts from the server.
        manager.refresh();
        Bundle all = new Bundle();
        // A FACE_ALL bundle selects every face, whereas the hot-heads test passes null.
        all.putInt(RecommendDataManager.KEY_FACE_TYPE, RecommendDataManager.FACE_ALL);
        ScopeHandler faces = manager.buildHandler(all);
        Answers answers = new Answers();
        // handle(page, size, ...): pages 0, 1 and 2 of 15 give 15, 15 and 10, 40 faces in all.
        assertEquals(15, answers.next(() -> faces.handle(0, 15, this, answers, null)).size());
        assertEquals(15, answers.next(() -> faces.handle(1, 15, this, answers, null)).size());
        assertEquals(10, answers.next(() -> faces.handle(2, 15, this, answers, null)).size()); // 40 in all
        // Asked and then cancelled for this tag, so no answer should arrive.
        faces.handle(1, 15, this, answers, null);
        faces.cancelPendingRequests(this); // as the viewer does when it closes
        // One wall-clock second gives a cancelled answer time to show up if it were going to.
        long until = System.currentTimeMillis() + 1000;
        AppHost.idleUntil(() -> System.currentTimeMillis() > until);
        // Still only the three earlier lists, so the cancelled request delivered nothing.
        assertEquals(3, answers.lists.size());
        System.setProperty("headportrait.server", "http://127.0.0.1:1"); // nobody answers there
        try {
            // Page 1 with no server reachable comes from the loaded faces; its first item is face
            // 16 (15 + 1).
            List<?> again = answers.next(() -> faces.handle(1, 15, this, answers, null));
            assertEquals(server.url() + "/files/head4.png", ((ImageBean) again.get(0)).getFromURL()); // face 16
            // Page 3 would start at face 46, past the 40 loaded, so the answer is empty.
            assertEquals(0, answers.next(() -> faces.handle(3, 15, this, answers, null)).size()); // past the end
            // Page 0 needs the server, so with none reachable the answer is null.
            assertNull(answers.next(() -> faces.handle(0, 15, this, answers, null)));
        } finally {
            System.setProperty("headportrait.server", server.url());
        }
    }

    @Test
    public void hotHeadsAreSavedOncePerUrl() {
        RecommendDataManager manager = RecommendDataManager.getInstance();
        manager.refresh();
        Answers answers = new Answers();
        ScopeHandler hot = manager.buildHandler(null);
        // A null bundle builds the hot-heads handler; its first page holds 12 faces.
        assertEquals(12, answers.next(() -> hot.handle(0, 12, this, answers, null)).size());
        String head1 = server.url() + "/files/head1.png"; // faces 1, 7, 13, 19
        // Saving twice must not duplicate rows for the same URL.
        manager.saveHotFaces();
        manager.saveHotFaces();
        assertTrue(RecommendDataManager.isRecommended(head1));
        assertEquals(1, RecommendDataManager.getMidByUrl(head1));
        assertEquals(-1, RecommendDataManager.getMidByUrl(server.url() + "/files/head2.png")); // no hot face has it
        // LitePal counts the saved RecommendImage rows whose URL starts with this server's URL:
        // one per distinct URL, 3 in all.
        assertEquals(3, org.litepal.crud.DataSupport.where("url like ?", server.url() + "/%")
                .find(com.brirenix.headportrait.model.db.RecommendImage.class).size());
    }

    @Test
    public void feedItemsPageByTheOldestItemsTimeAndEnd() {
        JokeDataManager feed = JokeDataManager.getInstance();
        Answers answers = new Answers();
        int type = 1; // the jokes: items 3, 9, 15
        // Offset 0, count 2: the newest two jokes.
        List<?> first = answers.next(() -> feed.requestJokes(type, 0, 2, this, answers, null));
        assertEquals(2, first.size());
        // Newest first, so item 9 follows item 3.
        assertEquals(9, ((WuliaoItem) first.get(1)).getId());
        List<?> older = answers.next(() -> feed.requestJokes(type, 2, 2, this, answers, null));
        // Offset 2 leaves only item 15, one fewer than asked.
        assertEquals(1, older.size()); // fewer than asked: the type has ended
        assertEquals(15, ((WuliaoItem) older.get(0)).getId());
        System.setProperty("headportrait.server", "http://127.0.0.1:1");
        try {
            assertNull(answers.next(() -> feed.requestJokes(type, 0, 2, this, answers, null))); // the newest: always asked
            // Offset 1 is served from what is already loaded: items 9 and 15.
            List<?> cached = answers.next(() -> feed.requestJokes(type, 1, 2, this, answers, null));
            assertEquals(15, ((WuliaoItem) cached.get(1)).getId());
            // Offset 4 is past the 3 jokes, so the answer is empty.
            assertEquals(0, answers.next(() -> feed.requestJokes(type, 4, 2, this, answers, null)).size());
        } finally {
            System.setProperty("headportrait.server", server.url());
        }
    }
}
