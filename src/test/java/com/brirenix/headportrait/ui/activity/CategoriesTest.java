/*
 * Checks the categories flow against a StandInServer: the categories tab of MainActivity,
 * SecondCategoryActivity with its letter index backed by CategoryStore, a category's paged
 * pictures in TiledImageFragment, and CategoryDataManager's requests, LitePal saves and paging
 * handler. Tests run in name order, and the one named first stops the server before launching,
 * restarts it on the same port and expects the tab to load anyway. The helpers pictures and
 * showCategories open a screen and wait until its first data is in, so assertions start from a
 * settled view. Pages hold 30 pictures; category 101 has 35 and category 106 has 2, which fixes
 * the counts asserted below.
 */
package com.brirenix.headportrait.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.brirenix.headportrait.AppHost;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.model.bean.CategoryItem;
import com.brirenix.headportrait.model.bean.ImageBean;
import com.brirenix.headportrait.model.db.CategoryImage;
import com.brirenix.headportrait.model.db.SecondCategory;
import com.brirenix.headportrait.model.provider2.CategoryDataManager;
import com.brirenix.headportrait.sorting.CategoryStore;
import com.brirenix.headportrait.ui.fragment.CategoryFragment;
import com.brirenix.headportrait.ui.fragment.TiledImageFragment;
import com.brirenix.headportrait.ui.view.IndexView;
import com.ralmeza.common.request.GlobalScope;
import com.ralmeza.common.request.ScopeHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the job test, which leaves its screens, runs last
public class CategoriesTest {

    /**
     * Replaced inside a test by a server restarted on the same port, so stopServer stops whichever
     * one is current.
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

    private static int highlight(IndexView index) throws ReflectiveOperationException {
        // Reads IndexView's private highLightIndex by reflection; it holds a letter offset,
        // compared below with values such as 'E' - 'A' = 4.
        java.lang.reflect.Field field = IndexView.class.getDeclaredField("highLightIndex");
        field.setAccessible(true);
        return field.getInt(index);
    }

    private static void touch(IndexView index, int action, int letter) {
        // Aims at the middle of a letter's band, the height being split evenly among LETTERS: for
        // a 400-pixel view and 20 letters, letter 1 is touched at 400 × 1.5 / 20 = 30.
        float y = index.getHeight() * (letter + 0.5f) / CategoryStore.LETTERS.length();
        // MotionEvent.obtain(downTime, eventTime, action, x, y, metaState): x = 5 stays just
        // inside the view's left edge.
        index.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, y, 0));
    }

    private static CategoryItem item(String name) {
        CategoryItem item = new CategoryItem();
        item.setItemName(name);
        return item;
    }

    /** A category's pictures screen, as the index opens it, once its first page is in. */
    private static TiledImageFragment pictures(int id, String name) {
        CategoryItem category = item(name);
        category.setCategoryID(id);
        // The category travels as EXTRA_CATEGORY, from which the screen's grid loads that
        // category's pictures.
        Intent intent = new Intent().putExtra(CategoryDetailActivity.EXTRA_CATEGORY, category);
        CategoryDetailActivity screen = Robolectric.buildActivity(CategoryDetailActivity.class, intent).setup().get();
        TiledImageFragment grid = (TiledImageFragment) screen.getSupportFragmentManager().findFragmentById(R.id.grid);
        // Waits until the first page is in the adapter and the refresh has ended, so callers start
        // from a settled grid.
        assertTrue(AppHost.idleUntil(() -> cells(grid).getAdapter().getItemCount() > 0 && !grid.isRefreshing()));
        return grid;
    }

    private static RecyclerView cells(TiledImageFragment grid) {
        return (RecyclerView) grid.getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void shortPagesEndACategorysPictures() {
        TiledImageFragment few = pictures(106, "Emoji"); // 2 pictures
        // The fixed wait gives any further page request time to arrive; the count stays at 2 since
        // a page shorter than 30 ends the list.
        AppHost.rest(1000);
        assertEquals(2, cells(few).getAdapter().getItemCount());
        TiledImageFragment anime = pictures(101, "Anime"); // 35: 30, then 5
        anime.loadMore();
        assertTrue(AppHost.idleUntil(() -> cells(anime).getAdapter().getItemCount() == 35 && !anime.isLoadingMore()));
        anime.loadMore(); // one more drag at the end
        // The 5-picture page was shorter than 30, so the extra loadMore adds nothing and the count
        // stays at 35.
        AppHost.rest(1000);
        assertEquals(35, cells(anime).getAdapter().getItemCount());
    }

    @Test
    public void returningFromTheViewerScrollsTheGridToThePictureShownLast() {
        TiledImageFragment grid = pictures(101, "Anime");
        assertNull(cells(grid).findViewHolderForAdapterPosition(29)); // below the screen
        grid.onPositionClick(0);
        ShadowActivity screen = shadowOf(grid.getActivity());
        // The grid opens the viewer for a result; the test builds it from that intent, moves its
        // pager to picture 29, finishes it and hands its result back to the grid's activity.
        ShadowActivity.IntentForResult opened = screen.getNextStartedActivityForResult();
        ShowHeadActivity2 viewer = Robolectric.buildActivity(ShowHeadActivity2.class, opened.intent).setup().get();
        ((ViewPager) viewer.findViewById(R.id.viewPager)).setCurrentItem(29);
        viewer.finish();
        screen.receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(viewer).getResultIntent());
        // The result makes the grid scroll until position 29 has a view holder.
        assertTrue(AppHost.idleUntil(() -> cells(grid).findViewHolderForAdapterPosition(29) != null));
    }

    /** Shows the categories tab and returns its list. */
    private static RecyclerView showCategories(MainActivity main) {
        // navTab2 shows the categories tab; the loop keeps the last CategoryFragment found, which
        // stays null if there is none.
        main.findViewById(R.id.navTab2).performClick();
        CategoryFragment tab = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            tab = fragment instanceof CategoryFragment ? (CategoryFragment) fragment : tab;
        }
        return (RecyclerView) tab.getView().findViewById(R.id.recyclerView);
    }

    /** Runs first (by name): the categories, once loaded, stay with their manager. */
    @Test
    public void categoriesThatFailedToLoadAtStartAreAskedForAgainWhenTheTabIsShown() {
        // The port is kept so the server can come back at the address the app already uses.
        int port = server.port();
        server.stop(); // unreachable at start
        MainActivity main = (MainActivity) AppHost.next(AppHost.launch());
        AppHost.rest(1500); // the first loads fail
        server = StandInServer.start(port); // and back
        // Showing the tab makes it ask again; six rows appear once the restarted server answers.
        RecyclerView tabList = showCategories(main);
        assertTrue(AppHost.idleUntil(() -> tabList.getChildCount() == 6));
    }

    @Test
    public void theTabOpensTheIndexThenOneCategorysPicturesPageByPage() throws Exception {
        MainActivity main = (MainActivity) AppHost.next(AppHost.launch());
        RecyclerView tabList = showCategories(main);
        assertTrue(AppHost.idleUntil(() -> tabList.getChildCount() == 6));
        tabList.getChildAt(0).performClick(); // Cartoon

        // Tapping the row started SecondCategoryActivity; the test builds it from that intent.
        SecondCategoryActivity screen = Robolectric.buildActivity(SecondCategoryActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        CategoryStore store = SecondCategoryActivity.getCategoryStore(screen);
        RecyclerView list = SecondCategoryActivity.getRecyclerView(screen);
        assertTrue(AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 15)); // 16, one name twice
        assertEquals("Anime", store.getCategories().get(0).getItemName());
        // Sorting ignores case, so lowercase "comic" still sits among the C names.
        assertEquals("comic", store.getCategories().get(2).getItemName());
        assertEquals("3D", store.getCategories().get(14).getItemName()); // under "#", last
        // With categories listed, the empty view stays hidden.
        assertEquals(View.GONE, SecondCategoryActivity.getEmptyView(screen).getVisibility());

        IndexView index = SecondCategoryActivity.getIndexView(screen);
        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        touch(index, MotionEvent.ACTION_DOWN, 'A');
        touch(index, MotionEvent.ACTION_MOVE, 'B' - 'A'); // no category under B: Chibi's C follows
        touch(index, MotionEvent.ACTION_UP, 'B' - 'A');
        // The wait's result is not asserted; the next line checks which row is on top.
        AppHost.idleUntil(() -> rows.findFirstVisibleItemPosition() == 1);
        assertEquals("Chibi", store.getCategories().get(rows.findFirstVisibleItemPosition()).getItemName());
        // Scrolling to Emoji makes the index highlight E, offset 'E' - 'A' = 4.
        rows.scrollToPositionWithOffset(4, 0); // Emoji
        assertTrue(AppHost.idleUntil(() -> rows.findFirstVisibleItemPosition() == 4));
        assertEquals('E' - 'A', highlight(index));

        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        // The Emoji row starts CategoryDetailActivity with its category, id 106, under the
        // "category" extra.
        assertEquals(106, ((CategoryItem) detail.getSerializableExtra("category")).getCategoryID());
        detail.putExtra("category", store.getCategories().get(0)); // Anime has 35 pictures
        CategoryDetailActivity pictures = Robolectric.buildActivity(CategoryDetailActivity.class, detail).setup().get();
        TiledImageFragment grid = (TiledImageFragment) pictures.getSupportFragmentManager().findFragmentById(R.id.grid);
        RecyclerView cells = (RecyclerView) grid.getView().findViewById(R.id.recyclerView);
        assertTrue(AppHost.idleUntil(() -> cells.getAdapter().getItemCount() == 30 && !grid.isRefreshing()));
        grid.loadMore();
        // 30 pictures on the first page, then loadMore brings the last 5, for 35.
        assertTrue(AppHost.idleUntil(() -> cells.getAdapter().getItemCount() == 35 && !grid.isLoadingMore()));
        // A picture from the second page opens the viewer as well.
        grid.onPositionClick(31);
        assertEquals(ShowHeadActivity2.class.getName(),
                shadowOf(pictures).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theIndexOrdersByLetterThenNameWithOtherNamesLastListsEachNameOnceOrShowsItsEmptyView() {
        CategoryStore store = new CategoryStore();
        store.setCategories(Arrays.asList(item("zebra"), item("Apple"), item("3D"), item("apple pie"), item("Mango"),
                item("banana")));
        List<String> names = new ArrayList<>();
        for (CategoryItem category : store.getCategories()) {
            names.add(category.getItemName());
        }
        // Names order by first letter ignoring case, then by name, so "Apple" precedes "apple
        // pie"; "3D" starts with no letter and goes last.
        assertEquals(Arrays.asList("Apple", "apple pie", "banana", "Mango", "zebra", "3D"), names);
        // No name starts with C through L, so asking for C gives Mango's position, 3.
        assertEquals(3, store.getPositionForIndex('C' - 'A')); // the next letter with categories
        assertEquals(5, store.getPositionForIndex(CategoryStore.LETTERS.indexOf('#')));
        // An index one past the last letter finds nothing and gives -1.
        assertEquals(-1, store.getPositionForIndex(CategoryStore.LETTERS.length()));
        // Position 3 (Mango) maps back to M, offset 'M' - 'A' = 12.
        assertEquals('M' - 'A', store.getIndexForPosition(3));

        // filterListable drops blank and null names and keeps one of names that differ only in
        // case and a trailing space: of " ", null, "Cat", "CAT " and "Dog" two remain, with "Cat"
        // first.
        List<CategoryItem> listed = new SecondCategoryActivity().filterListable(Arrays.asList(item(" "), item(null), item("Cat"),
                item("CAT "), item("Dog")));
        assertEquals(2, listed.size());
        assertEquals("Cat", listed.get(0).getItemName());

        CategoryItem none = item("Nothing");
        none.setCategoryID(99);
        Intent intent = new Intent().putExtra(SecondCategoryActivity.EXTRA_CATEGORY, none);
        SecondCategoryActivity empty = Robolectric.buildActivity(SecondCategoryActivity.class, intent).setup().get();
        // Category 99 yields nothing to list, so the screen shows its empty view.
        assertTrue(AppHost.idleUntil(() -> SecondCategoryActivity.getEmptyView(empty).getVisibility() == View.VISIBLE));
    }

    @Test
    public void firstCategoriesAreFilteredByTheAskedQualityFromTheServerAndTheCache() {
        CategoryDataManager manager = CategoryDataManager.getInstance();
        List<List<?>> answers = new ArrayList<>();
        CategoryDataManager.ResultListener listener = (list, extras) -> answers.add(list);
        Bundle good = new Bundle();
        good.putInt(CategoryDataManager.KEY_QUALITY, 2);
        // The same quality is asked twice, the first answer from the server and the second from
        // the cache; then null extras ask for all.
        for (Bundle extras : new Bundle[]{good, good, null}) {
            int count = answers.size();
            manager.requestFirstCategory(this, listener, extras);
            // answers only grows, so each round waits for one more than it had before asking.
            assertTrue(AppHost.idleUntil(() -> answers.size() > count));
        }
        assertEquals("Cartoon", ((CategoryItem) answers.get(0).get(0)).getItemName());
        assertEquals("Girl", ((CategoryItem) answers.get(1).get(1)).getItemName());
        assertEquals(3, answers.get(1).size());
        // Quality 2 narrows the list to 3, Cartoon first and Girl second; without a quality all 6
        // categories come.
        assertEquals(6, answers.get(2).size());
    }

    @Test
    public void secondCategoriesAndPicturesAreSavedOnceAndACancelledCallerHearsNothing() throws InterruptedException {
        CategoryDataManager manager = CategoryDataManager.getInstance();
        List<List<?>> answers = new ArrayList<>();
        List<List<?>> categories = new ArrayList<>();
        CategoryDataManager.ResultListener listener = (list, extras) -> categories.add(list);
        GlobalScope.Callback pages = (list, extras) -> answers.add(list);
        Bundle anime = new Bundle();
        anime.putInt(CategoryDataManager.KEY_CATEGORY_ID, 101);
        // The handler pages category 101's pictures; the loop runs twice so the second round's
        // saves can be checked for duplicates.
        ScopeHandler handler = manager.buildHandler(anime);
        // The url clause counts only pictures saved with this server's address.
        String[] inThisRun = {"cid = ? and url like ?", "101", server.url() + "/%"};
        for (int round = 0; round < 2; round++) {
            manager.requestSecondaryCategory(this, 1, listener, null);
            // Pages 0 and 1 of 30 split the 35 pictures into 30 and 5.
            handler.handle(0, 30, this, pages, null);
            handler.handle(1, 30, this, pages, null);
            assertTrue(AppHost.idleUntil(() -> answers.size() == 2 && categories.size() == 1));
            // Saving is asynchronous, so the test polls until 35 picture rows and a single "3D"
            // row exist.
            assertTrue(AppHost.idleUntil(() -> DataSupport.where(inThisRun).find(CategoryImage.class).size() == 35
                    && DataSupport.where("name = ?", "3D").find(SecondCategory.class).size() == 1));
            List<?> first = answers.get(0).size() == 30 ? answers.get(0) : answers.get(1); // the pages may come either way
            // The first picture of category 101 is head2.png with n=1 on this server.
            assertEquals(server.url() + "/files/head2.png?n=1", ((ImageBean) first.get(0)).getFromURL());
            answers.clear();
            categories.clear();
        }

        Object viewer = new Object();
        handler.handle(2, 30, viewer, pages, null);
        // The request tagged with viewer is cancelled right after it is made, so only the one
        // tagged with the test answers.
        handler.cancelPendingRequests(viewer);
        handler.handle(2, 30, this, pages, null);
        assertTrue(AppHost.idleUntil(() -> answers.size() == 1));
        assertTrue(answers.get(0).isEmpty()); // past the last page
        Thread.sleep(500); // time for the cancelled answer and the second round's saves
        AppHost.idleUntil(() -> true);
        // The cancelled request never calls back, even after the wait.
        assertEquals(1, answers.size());
        assertEquals(35, DataSupport.where(inThisRun).find(CategoryImage.class).size());
        // Names are stored upper-cased, so "Anime" and "anime" collapse into one ANIME row and
        // "comic" becomes COMIC.
        List<SecondCategory> anime2 = DataSupport.where("name = ?", "ANIME").find(SecondCategory.class);
        assertEquals(1, anime2.size());
        assertEquals(101, anime2.get(0).getMid()); // the first of "Anime" and "anime"
        assertEquals(1, DataSupport.where("name = ?", "COMIC").find(SecondCategory.class).size());
    }
}
