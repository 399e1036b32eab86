package com.brirenix.headportrait.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.brirenix.headportrait.AppHost;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.model.bean.ImageBean;
import com.brirenix.headportrait.model.provider2.FavoriteDataManager;
import com.brirenix.headportrait.ui.view.ImagePreviewLayout;
import com.ralmeza.common.photoview.PhotoImageView;
import com.ralmeza.common.request.BaseRequestHelper;
import com.ralmeza.common.request.ScopeHandler;
import com.ralmeza.common.ui.view.HackyViewPager;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ShowHeadActivity2Test {

    /**
     * open takes the first count of these names, so count may be at most four.
     */
    private static final String[] COLOURS = {"red", "green", "blue", "amber"};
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

    private static ImageBean picture(String colour) {
        ImageBean image = new ImageBean();
        // Both URLs name the same server file; favourites are checked later by the full URL.
        image.setThumbURL(server.url() + "/files/head_" + colour + ".png");
        image.setFromURL(image.getThumbURL());
        return image;
    }

    /** The viewer as a list opens it: its pictures, the one tapped, and its loader's token and next page. */
    private static ShowHeadActivity2 open(int position, int count, ScopeHandler loader, int pageSize) {
        // An ArrayList goes into the intent through the Serializable overload of putExtra.
        ArrayList<ImageBean> images = new ArrayList<ImageBean>();
        for (int i = 0; i < count; i++) {
            images.add(picture(COLOURS[i]));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowHeadActivity2.class)
                .putExtra(ShowHeadActivity2.EXTRA_IMAGES, images)
                .putExtra(ShowHeadActivity2.EXTRA_POSITION, position);
        // Without a loader, only the given pictures, the position and no paging extras are sent.
        if (loader != null) {
            // The handler is cached under its token before the viewer starts, so the viewer can
            // look it up by the token extra.
            BaseRequestHelper.putCache(loader.getToken(), loader);
            // Page 1 is the next one to load, the given pictures standing for page 0. With page
            // size 2, page 1 holds the handler's items 2 and 3.
            intent.putExtra(ShowHeadActivity2.EXTRA_TOKEN, loader.getToken())
                    .putExtra(ShowHeadActivity2.EXTRA_PAGE, 1)
                    .putExtra(ShowHeadActivity2.EXTRA_PAGE_SIZE, pageSize);
        }
        return Robolectric.buildActivity(ShowHeadActivity2.class, intent).setup().get();
    }

    /** The photo view of the page shown. */
    private static PhotoImageView page(ShowHeadActivity2 viewer) {
        // The pager adapter tags its fragments "android:switcher:" plus the pager's id and the
        // position.
        int current = ((HackyViewPager) viewer.findViewById(R.id.viewPager)).getCurrentItem();
        Fragment fragment = viewer.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + current);
        // Null until the page's fragment and its view exist, so callers poll.
        return fragment == null || fragment.getView() == null ? null
                : (PhotoImageView) fragment.getView().findViewById(R.id.photoView);
    }

    private static void longPress(View view) {
        long now = SystemClock.uptimeMillis();
        // The down is held for one second of looper time so the long-press timeout fires before
        // the up arrives.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void opensAtThePictureSwipesSavesAndFavouritesAndTheFavouritesListShowsIt() {
        // Opens at index 1 of red, green and blue.
        ShowHeadActivity2 viewer = open(1, 3, null, 0);
        HackyViewPager pager = (HackyViewPager) viewer.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(AppHost.idleUntil(() -> page(viewer) != null && page(viewer).getDrawable() != null));

        // Index 2 is the blue picture, which is saved and favourited below.
        pager.setCurrentItem(2); // where a swipe ends
        assertTrue(AppHost.idleUntil(() -> page(viewer) != null && page(viewer).getDrawable() != null));
        longPress(page(viewer));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(menu);
        ViewGroup actions = (ViewGroup) menu.getContentView().findViewById(R.id.ll_popupwindow);
        actions.getChildAt(0).performClick(); // save
        // Saving runs in the background, so the test waits for its toast.
        assertTrue(AppHost.idleUntil(() -> viewer.getString(R.string.picture_saved).equals(ShadowToast.getTextOfLatestToast())));
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "HeadPortrait");
        assertEquals(1, saved.list().length);

        longPress(page(viewer));
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_popupwindow))
                .getChildAt(1).performClick(); // favourite
        // The favourite is stored under the blue picture's full URL.
        assertTrue(FavoriteDataManager.getInstance().isFavorite(picture("blue").getFromURL()));

        // A new main screen in the same run opens the favourites list from its title bar.
        MainActivity main = (MainActivity) AppHost.next(AppHost.launch());
        main.findViewById(R.id.favoritesButton).performClick(); // on the main screen's title bar
        CollectionActivity favourites = (CollectionActivity) AppHost.next(main);
        RecyclerView grid = (RecyclerView) favourites.findViewById(R.id.recyclerView);
        assertTrue(AppHost.idleUntil(() -> grid.getAdapter().getItemCount() == 1));
        // The grid is measured and laid out by hand at 480x800, so it has a child to click.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        grid.getChildAt(0).performClick();
        Intent opened = shadowOf(favourites).getNextStartedActivity();
        assertEquals(ShowHeadActivity2.class.getName(), opened.getComponent().getClassName());
        assertEquals(0, opened.getIntExtra(ShowHeadActivity2.EXTRA_POSITION, -1));
    }

    @Test
    public void aPictureWhoseDownloadFailsIsTriedAgainAndShowsOnceTheServerHasIt() throws Exception {
        // A temporary root with a files folder but no late.png, so the first download finds
        // nothing.
        File root = Files.createTempDirectory("standin").toFile();
        File picture = new File(root, "files/late.png");
        picture.getParentFile().mkdirs();
        StandInServer late = StandInServer.start(0, root); // it has no such picture yet
        try {
            ArrayList<ImageBean> images = new ArrayList<ImageBean>();
            images.add(new ImageBean());
            images.get(0).setThumbURL(late.url() + "/files/late.png");
            images.get(0).setFromURL(images.get(0).getThumbURL());
            // No position extra is given, and the page fragment is looked up at position 0.
            ShowHeadActivity2 viewer = Robolectric.buildActivity(ShowHeadActivity2.class,
                    new Intent(RuntimeEnvironment.getApplication(), ShowHeadActivity2.class)
                            .putExtra(ShowHeadActivity2.EXTRA_IMAGES, images)).setup().get();
            ImagePreviewLayout layout = (ImagePreviewLayout) viewer.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.viewPager + ":0").getView();
            // Reflection reaches the layout's imageLoader field, a Thread, so the test can wait
            // for the first attempt to end.
            Field download = ImagePreviewLayout.class.getDeclaredField("imageLoader");
            download.setAccessible(true);
            Thread first = (Thread) download.get(layout);
            assertTrue(AppHost.idleUntil(() -> !first.isAlive())); // the download failed
            // The picture is copied in only after the first download has ended. That attempt
            // therefore fails, and the picture can only come from a retry.
            Files.copy(new File("stubs/standin/files/head_red.png").toPath(), picture.toPath());
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the retry
            assertTrue(AppHost.idleUntil(() -> page(viewer).getDrawable() != null));
        } finally {
            // The extra server is stopped even when an assertion fails.
            late.stop();
        }
    }

    @Test
    public void swipingNearTheEndAsksTheListsLoaderForTheNextPage() {
        FavoriteDataManager favourites = FavoriteDataManager.getInstance();
        // Added from amber back to red. Amber at position 3 below relies on the handler listing
        // the latest favourite first: red, green, blue, amber.
        for (int i = COLOURS.length - 1; i >= 0; i--) {
            favourites.addFavorite(picture(COLOURS[i]).getFromURL());
        }
        // Two pictures are shown at first; the handler supplies pages of two.
        ShowHeadActivity2 viewer = open(0, 2, favourites.buildHandler(null), 2);
        HackyViewPager pager = (HackyViewPager) viewer.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        // Moving to the last loaded picture asks the loader for page 1, so the count grows from 2
        // to 4.
        pager.setCurrentItem(1);
        assertTrue(AppHost.idleUntil(() -> pager.getAdapter().getCount() == 4));
        pager.setCurrentItem(3);
        assertEquals(picture("amber").getFromURL(), ShowHeadActivity2.getCurrentImage(viewer).getFromURL());
        // Once loading stops, the count must still be 4: reaching the fourth picture adds nothing
        // more.
        AppHost.idleUntil(() -> !ShowHeadActivity2.getIsLoading(viewer));
        assertEquals(4, pager.getAdapter().getCount());

        viewer.finish();
        // Finishing reports the position shown, 3, in the result intent.
        assertEquals(3, shadowOf(viewer).getResultIntent().getIntExtra(ShowHeadActivity2.EXTRA_POSITION, -1));
    }
}
