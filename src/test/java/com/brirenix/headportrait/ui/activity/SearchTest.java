package com.brirenix.headportrait.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.brirenix.headportrait.AppHost;
import com.brirenix.headportrait.AppHost.Answers;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.model.bean.ImageBean;
import com.brirenix.headportrait.model.provider2.BannedWordManager;
import com.brirenix.headportrait.model.provider2.SearchDataManager;
import com.brirenix.headportrait.server.SearchConfig;
import com.brirenix.headportrait.ui.adapter.ImageListAdapter;
import com.brirenix.headportrait.ui.fragment.SearchFragment;
import com.brirenix.headportrait.ui.view.IOSSearchBar;
import com.ralmeza.common.refresh.RefreshFragment;
import com.ralmeza.common.request.ScopeHandler;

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
public class SearchTest {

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

    /** Until the image search's config from this server is in (the app asks for it at its start). */
    private static void awaitConfig() {
        // The arguments "a", 1 and 0 only serve to build a URL whose prefix is checked.
        assertTrue(AppHost.idleUntil(() -> SearchConfig.getInstance().buildSearchUrl("a", 1, 0).startsWith(server.url())));
    }

    private static String file(ImageBean image) {
        // Keeps the last path segment, so ".../files/head1.png" gives "head1.png" whatever port
        // the server has.
        return image.getFromURL().substring(image.getFromURL().lastIndexOf('/') + 1);
    }

    @Test
    public void aHotWordOnTheSearchTabShowsPicturesFromTheServerAndTheImageSearch() {
        MainActivity main = (MainActivity) AppHost.next(AppHost.launch());
        awaitConfig();
        main.findViewById(R.id.navTab3).performClick();
        SearchFragment tab = null;
        // Keeps the last SearchFragment among the fragments. If there is none, tab stays null and
        // the next line throws.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            tab = fragment instanceof SearchFragment ? (SearchFragment) fragment : tab;
        }
        RecyclerView words = (RecyclerView) tab.getView().findViewById(R.id.hot_words);
        // Seven words fill rows of 3, 3 and 1, so the third row's second button is hidden.
        assertTrue(AppHost.idleUntil(() -> words.getChildCount() == 3)); // 7 words in rows of three
        assertEquals(View.INVISIBLE, words.getChildAt(2).findViewById(R.id.button2).getVisibility());
        words.getChildAt(0).findViewById(R.id.button1).performClick(); // "cat"

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("cat", intent.getStringExtra("keyword"));
        // The started intent is built into the results screen by hand.
        SearchDetailActivity results = Robolectric.buildActivity(SearchDetailActivity.class, intent).setup().get();
        RecyclerView grid = (RecyclerView) results.findViewById(R.id.recyclerView);
        assertTrue(AppHost.idleUntil(() -> grid.getAdapter().getItemCount() == 12)); // 7 on the server, 5 found
        // The server's seven pictures take positions 0 to 6, and the image search's begin at 7.
        List<ImageBean> images = ((ImageListAdapter) grid.getAdapter()).getImages();
        assertEquals("head1.png", file(images.get(0)));
        assertEquals("head_red.png", file(images.get(7)));
        assertEquals(View.GONE, results.findViewById(R.id.slogan_layer).getVisibility());

        assertTrue(AppHost.idleUntil(() -> grid.getChildCount() > 0));
        // The eighth cell, the first from the image search, sends its position 7 to the viewer.
        grid.getChildAt(7).performClick();
        Intent viewer = shadowOf(results).getNextStartedActivity();
        assertEquals(ShowHeadActivity2.class.getName(), viewer.getComponent().getClassName());
        assertEquals(7, viewer.getIntExtra(ShowHeadActivity2.EXTRA_POSITION, -1));
    }

    @Test
    public void theBarSearchesOnEnterNotWhenEmptyAndItsClearIconEmptiesIt() {
        awaitConfig();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchDetailActivity.class).putExtra("keyword", "sea");
        SearchDetailActivity results = Robolectric.buildActivity(SearchDetailActivity.class, intent).setup().get();
        RecyclerView grid = (RecyclerView) results.findViewById(R.id.recyclerView);
        assertTrue(AppHost.idleUntil(() -> grid.getAdapter().getItemCount() == 2)); // one from each source
        IOSSearchBar bar = (IOSSearchBar) results.findViewById(R.id.search_bar);
        bar.requestFocus();
        bar.setText("boy");
        // Enter is sent as a down and an up, as a real key press arrives.
        bar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        bar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // A new search puts a new grid view in place, so the test waits for a different instance
        // rather than a changed count.
        assertTrue(AppHost.idleUntil(() -> results.findViewById(R.id.recyclerView) != grid)); // a new grid
        RecyclerView boys = (RecyclerView) results.findViewById(R.id.recyclerView);
        assertTrue(AppHost.idleUntil(() -> boys.getAdapter().getItemCount() == 1));

        bar.requestFocus();
        // Taps 4 pixels left of where the right padding starts, halfway down the bar. The
        // assertions below show that this spot clears the text.
        int x = bar.getWidth() - bar.getPaddingRight() - 4;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, bar.getHeight() / 2, 0));
        assertEquals("", bar.getText().toString());
        // With the text empty, the search button is disabled.
        assertFalse(results.findViewById(R.id.search).isEnabled());
        // Only an up of Enter is sent here; with empty text it must start no search.
        bar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle(); // where a new grid would be added
        assertTrue(results.findViewById(R.id.recyclerView) == boys); // nothing searched
    }

    @Test
    public void onTheBaiduChannelABannedWordWithoutSubstituteBecomesTheGenericWord() throws Exception {
        assertTrue(AppHost.idleUntil(() -> BannedWordManager.isBannedWord("gun"))); // the server's list, loaded at start
        assertTrue(BannedWordManager.getInstance().isSynced());
        // A banned word with no substitute becomes the generic word, written here as escapes.
        assertEquals("\u5934\u50cf", SearchDataManager.filterKeyword("gun"));
        assertEquals("\u5934\u50cf", SearchDataManager.filterKeyword(" g un ")); // spaces do not hide it
        assertEquals(" cat ", SearchDataManager.filterKeyword(" cat ")); // others keep their spaces
        // Input made only of spaces comes back empty.
        assertEquals("", SearchDataManager.filterKeyword("   "));

        // The channel is read from the application's meta-data, so the test edits the shadowed
        // package info in place. Under this other channel, filtering no longer applies.
        String app = RuntimeEnvironment.getApplication().getPackageName();
        Bundle metaData = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(app).applicationInfo.metaData;
        metaData.putString("UMENG_CHANNEL", "xiaomi");
        assertEquals("gun", SearchDataManager.filterKeyword("gun")); // other channels search it as it is
    }


    /**
     * Turns a page of pictures into file names for list comparisons.
     */
    private static List<String> files(List<ImageBean> images) {
        List<String> files = new ArrayList<>();
        for (ImageBean image : images) {
            files.add(file(image));
        }
        return files;
    }

    @Test
    public void pagesMergeTheServersPageWithTheImageSearchsAndFollowEachOther() {
        awaitConfig();
        Bundle extras = new Bundle();
        extras.putString(SearchDataManager.KEY_KEYWORD, "cat");
        // buildHandler reads the keyword from the bundle given to it.
        ScopeHandler search = SearchDataManager.getInstance().buildHandler(extras);
        // answers.next runs the call and returns the list the handler delivers; it returns null
        // when the page fails, as asserted further down.
        Answers answers = new Answers();
        // Page 0 of size 3 gives the server's head1 to head3, then the image search's red, blue
        // and green: six names.
        assertEquals(List.of("head1.png", "head2.png", "head3.png", "head_red.png", "head_blue.png", "head_green.png"),
                files(answers.next(() -> search.handle(0, 3, this, answers, null))));
        // the caller counts 6 pictures as two pages; the search goes on with its second
        assertEquals(List.of("head5.png", "head6.png", "head2.png", "head_amber.png", "head_red.png"),
                files(answers.next(() -> search.handle(2, 3, this, answers, null))));
        Bundle more = new Bundle(); // a list with less than a page asks for "page 0" when it loads more
        more.putInt(RefreshFragment.KEY_MODE, RefreshFragment.MODE_LOAD_MORE);
        assertEquals(List.of("head4.png"), files(answers.next(() -> search.handle(0, 3, this, answers, more))));
        // Page 5 is past what both sources hold, so the list is empty.
        assertEquals(0, answers.next(() -> search.handle(5, 3, this, answers, null)).size());
        assertEquals(6, answers.next(() -> search.handle(0, 3, this, answers, null)).size()); // from the start again

        String template = "/api/search/images?word=${keyword}&rn=${count}&pn=${index}"; // as the server configures it
        // Points the image search at port 1 on the loopback address, where the assertion below
        // expects the request to fail.
        SearchConfig.getInstance().setSearchUrl("http://127.0.0.1:1" + template);
        try {
            assertNull(answers.next(() -> search.handle(1, 3, this, answers, null))); // no image search: the page fails
        } finally {
            SearchConfig.getInstance().setSearchUrl(server.url() + template);
        }
        // Now the app's own server is the unreachable one while the image search works, and the
        // retried page holds only the image search's two names.
        System.setProperty("headportrait.server", "http://127.0.0.1:1");
        try {
            assertEquals(List.of("head_amber.png", "head_red.png"), // the failed page again, from the image search alone
                    files(answers.next(() -> search.handle(1, 3, this, answers, null))));
        } finally {
            System.setProperty("headportrait.server", server.url());
        }

        extras.putString(SearchDataManager.KEY_KEYWORD, "  ");
        // A new handler is built after the keyword is changed to blanks, and it delivers an empty
        // page.
        ScopeHandler blank = SearchDataManager.getInstance().buildHandler(extras);
        assertEquals(0, answers.next(() -> blank.handle(0, 3, this, answers, null)).size()); // searches nothing
    }
}
