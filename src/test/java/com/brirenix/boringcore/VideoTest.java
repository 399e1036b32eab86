/*
 * Drives the feed's video rows under Robolectric against a local HTTP server and the shadow
 * MediaPlayer, whose MediaInfo entries set each clip's length and preparation delay. The video
 * helper registers each clip's URL with ShadowMediaPlayer, row binds a VideoHolder inside a bare
 * activity, and idle moves the main looper's clock so preparation and playback time advance. Every
 * row in every test drives the one VideoPlayer singleton, which is why releasePlayer resets it
 * after each test and the assertions ask the player rather than a row.
 */
package com.brirenix.boringcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.brirenix.boringcore.activity.BoringDetailActivity;
import com.brirenix.boringcore.activity.BoringVideoFullScreenActivity;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.brirenix.boringcore.holder.VideoHolder;
import com.brirenix.boringcore.media.VideoPlayer;
import com.brirenix.headportrait.AppHost;
import com.brirenix.headportrait.R;
import com.ralmeza.common.share.ShareHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

import standin.StandInServer;

/** A video row plays, seeks and goes full screen and back; the player's states; one row plays at a time; its share button shares the item. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /**
     * Shared by the whole class; its url() prefixes thumbnail, video and share links, so the share
     * test's expected link depends on it.
     */
    private static StandInServer server;
    private final VideoPlayer player = VideoPlayer.getInstance();

    @BeforeClass
    public static void startServer() {
        // Passing null starts the server with no file root; AppHost also points the app's server
        // properties at it, so this must run before any activity reads them.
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

    @After
    public void releasePlayer() {
        // Without this the next test would find the previous clip still loaded or playing in the
        // shared singleton.
        player.release();
    }

    /** A video item whose file the stand-in MediaPlayer knows (duration ms, prepared after delay ms). */
    private static WuliaoItem video(int id, String file, MediaInfo info) {
        WuliaoItem item = new WuliaoItem();
        item.setType(3);
        item.setId(id);
        item.setContent("Video " + id);
        item.setThumb(server.url() + "/files/head6.png");
        item.setVideoUrl(server.url() + "/files/" + file);
        // The item's duration matches the MediaInfo, which is what the row's seek bar takes as its
        // maximum (15000 in the first test).
        item.setDuration(info.duration);
        // Registered under the same URL string the player is given, so the shadow player prepares
        // it with this info's length and delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(item.getVideoUrl()), info);
        return item;
    }

    private static void idle(long millis) {
        // Runs everything falling due within millis of looper time, which moves the shadow
        // player's preparation and position; idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static boolean shows(View row, int id) {
        // Only VISIBLE counts: INVISIBLE and GONE both read as not shown.
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aRowPlaysSeeksGoesFullScreenAndBackAtTheSamePosition() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoringDetailActivity.class)
                .putExtra(BoringDetailActivity.EXTRA_ITEM, video(6, "clip.mp4", new MediaInfo(15000, 0)));
        ActivityController<BoringDetailActivity> detail = Robolectric.buildActivity(BoringDetailActivity.class, intent).setup();
        RecyclerView list = (RecyclerView) detail.get().findViewById(R.id.detailList);
        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these two calls getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(0);
        assertTrue(shows(row, R.id.videoThumb));
        row.findViewById(R.id.videoPlay).performClick();
        idle(2000);
        assertTrue(player.isPlaying());
        assertFalse(shows(row, R.id.videoThumb));
        assertTrue(row.findViewById(R.id.videoPlay).isSelected());

        SeekBar seekBar = (SeekBar) row.findViewById(R.id.videoSeekBar);
        // The seek bar's range is the clip's length in milliseconds.
        assertEquals(15000, seekBar.getMax());
        SeekBar.OnSeekBarChangeListener seeking = shadowOf(seekBar).getOnSeekBarChangeListener();
        // The tracking calls bracket setProgress as a user's drag would, so the row treats the
        // change as the user's and seeks the player to 9000 ms.
        seeking.onStartTrackingTouch(seekBar);
        seekBar.setProgress(9000);
        seeking.onStopTrackingTouch(seekBar);
        idle(0);
        assertEquals(9000, player.getCurrentPosition(), 100);
        // (background threads of other tests may move the clock on: positions are compared, not fixed)

        row.findViewById(R.id.videoFullscreen).performClick();
        // The shadow only records the started intent, so the test builds the full-screen activity
        // itself from it.
        Intent full = shadowOf(detail.get()).getNextStartedActivityForResult().intent;
        assertEquals(BoringVideoFullScreenActivity.class.getName(), full.getComponent().getClassName());
        // The order follows Android's lifecycle for a new screen: the old one pauses, the new one
        // is created and resumed, then the old one stops.
        detail.pause();
        ActivityController<BoringVideoFullScreenActivity> screen = Robolectric.buildActivity(BoringVideoFullScreenActivity.class, full).setup();
        detail.stop();
        idle(1000);
        assertTrue(player.isPlaying());
        int there = player.getCurrentPosition();
        // 9000 ms plus 1000 ms of idle, less 100 ms of slack: playback carried on across the
        // switch instead of restarting.
        assertTrue(there >= 9900);
        assertTrue(shows(screen.get().getWindow().getDecorView(), R.id.videoTop));

        screen.get().findViewById(R.id.videoBack).performClick();
        assertTrue(screen.get().isFinishing());
        screen.pause();
        // Returning is played out by hand: the full screen pauses, its result reaches the detail
        // screen, which restarts and resumes before the full screen stops and is destroyed.
        shadowOf(detail.get()).receiveResult(full, Activity.RESULT_OK, null);
        detail.restart().resume();
        // The list is laid out again after resuming so its rows are bound for the returned
        // playback state.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        screen.stop().destroy();
        idle(1000);
        // The row is looked up again because the list may have rebound or replaced its child view
        // on return.
        row = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(player.isPlaying());
        assertTrue(player.getCurrentPosition() >= there + 900);
        assertTrue(row.findViewById(R.id.videoPlay).isSelected());
        // The seek bar tracks the player within 1100 ms, about the one second of idle just run.
        assertEquals(player.getCurrentPosition(), ((SeekBar) row.findViewById(R.id.videoSeekBar)).getProgress(), 1100);
    }

    /**
     * Created on the first row call of a test and shared by its later rows; JUnit makes a new test
     * instance for each test, so each test starts with none.
     */
    private Activity activity;
    private FrameLayout parent;

    /** A video row bound as the feed's adapters bind it, laid out 400 x 200. */
    private VideoHolder row(WuliaoItem item, List<VideoHolder> prepared) {
        if (activity == null) {
            activity = Robolectric.buildActivity(Activity.class).setup().get();
            parent = new FrameLayout(activity);
            activity.setContentView(parent);
        }
        VideoHolder holder = new VideoHolder(LayoutInflater.from(activity).inflate(R.layout.item_wuliao, parent, false),
                false, new ShareHandler(activity, true));
        // The callback records the holder each time it is called; the tests count these calls, one
        // per row that gets prepared.
        holder.setCallback(() -> prepared.add(holder));
        holder.bind(item);
        // Only the video area is measured and laid out, at exactly 400 x 200; drag distances are
        // read against this 400 px width.
        View video = holder.itemView.findViewById(R.id.videoView);
        video.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        video.layout(0, 0, 400, 200);
        return holder;
    }

    private static void drag(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        // Down, a move halfway, a move at the end and an up there, 10 ms apart, with y at 100
        // inside the 200 px height.
        float[] xs = {fromX, (fromX + toX) / 2, toX, toX};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < xs.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + 10 * i, actions[i], xs[i], 100, 0);
            view.dispatchTouchEvent(event);
            // obtain takes events from a pool, so each is handed back once dispatched.
            event.recycle();
        }
    }

    @Test
    public void thePlayerLoadsPlaysPausesSeeksByDragMutesEndsForReplayAndRetriesAfterAnError() {
        List<ShadowMediaPlayer> created = new ArrayList<ShadowMediaPlayer>();
        // Every MediaPlayer created from here on is recorded, so the last one is the player the
        // row uses when mute is checked.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> created.add(shadow));
        List<VideoHolder> prepared = new ArrayList<VideoHolder>();
        // A 500 ms preparation delay keeps the loading view up just after the click; idling 600 ms
        // passes it.
        View view = row(video(31, "a.mp4", new MediaInfo(10000, 500)), prepared).itemView;
        View play = view.findViewById(R.id.videoPlay);
        play.performClick();
        assertTrue(shows(view, R.id.videoLoading));
        assertFalse(shows(view, R.id.videoCenter));
        idle(600);
        assertFalse(shows(view, R.id.videoLoading));
        assertTrue(player.isPlaying());
        assertEquals(1, prepared.size());

        view.findViewById(R.id.videoMute).performClick();
        // Muting sets the newest player's left volume to 0.
        assertEquals(0f, created.get(created.size() - 1).getLeftVolume(), 0f);
        idle(1000);
        play.performClick();
        assertFalse(player.isPlaying());
        int paused = player.getCurrentPosition();
        idle(2000);
        // After the second click pauses, the position holds still over 2 s of idle.
        assertEquals(paused, player.getCurrentPosition());
        assertTrue(shows(view, R.id.videoBottom)); // paused: the controls stay

        drag(view.findViewById(R.id.videoView), 100, 200); // a quarter of the width: a quarter of the video on
        idle(0);
        // 100 px of 400 px is a quarter: 10000 ms / 4 = 2500 ms past the paused point, within 50
        // ms.
        assertEquals(paused + 2500, player.getCurrentPosition(), 50);
        assertFalse(shows(view, R.id.videoSeek));
        play.performClick();
        idle(3500);
        assertFalse(shows(view, R.id.videoBottom)); // playing: the controls hid by themselves
        idle(3500);
        // Paused near 1100 ms (100 ms after preparing plus 1000), moved to about 3600, then 7000
        // ms of play reaches the 10000 ms end.
        assertTrue(shows(view, R.id.videoComplete));
        assertFalse(player.isPlaying());
        view.findViewById(R.id.videoReplay).performClick();
        assertTrue(player.isPlaying());
        // Replay plays at once from the start, within 100 ms of 0.
        assertEquals(0, player.getCurrentPosition(), 100);
        assertFalse(shows(view, R.id.videoComplete));

        MediaInfo failing = new MediaInfo(10000, 0);
        failing.scheduleErrorAtOffset(1000, 1, -1004); // the connection fails at 1 s
        // A second row in the same test; its click moves the singleton player to this clip.
        view = row(video(32, "d.mp4", failing), prepared).itemView;
        view.findViewById(R.id.videoPlay).performClick();
        idle(1500);
        // 1.5 s passes the error scheduled at 1 s; the row then shows its error view and the
        // player is left unprepared.
        assertTrue(shows(view, R.id.videoError));
        assertFalse(player.isPrepared());
        view.findViewById(R.id.videoRetry).performClick();
        // The prepare delay is 0, so 500 ms is enough to play again, ending before the error's 1 s
        // offset.
        idle(500);
        assertFalse(shows(view, R.id.videoError));
        assertTrue(player.isPlaying());
    }

    @Test
    public void aRowsShareButtonSendsTheVideosLink() {
        View view = row(video(6, "clip.mp4", new MediaInfo(10000, 0)), new ArrayList<VideoHolder>()).itemView;
        // Messages sent in earlier tests stay in the list, so the new one is found by the count
        // taken here.
        int sent = WXAPIFactory.SENT.size();
        view.findViewById(R.id.videoShare).performClick();
        ViewGroup actions = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.ll_popupwindow);
        actions.getChildAt(0).performClick();
        // Sending does not finish within the click, so the test idles until a new message appears,
        // failing if none comes.
        assertTrue(AppHost.idleUntil(() -> WXAPIFactory.SENT.size() > sent));
        // The link is built from the server url and the item's type and id: type 3 and id 6 give
        // /share/wuliao?type=3&id=6.
        assertEquals(server.url() + "/share/wuliao?type=3&id=6", ((WXWebpageObject) WXAPIFactory.SENT.get(sent).message.mediaObject).webpageUrl);
    }

    @Test
    public void startingARowStopsTheOtherAndOnlyTheRowThatPlaysReleasesThePlayer() {
        List<VideoHolder> prepared = new ArrayList<VideoHolder>();
        WuliaoItem first = video(41, "b.mp4", new MediaInfo(10000, 0));
        WuliaoItem second = video(42, "c.mp4", new MediaInfo(10000, 0));
        VideoHolder a = row(first, prepared);
        VideoHolder b = row(second, prepared);
        a.itemView.findViewById(R.id.videoPlay).performClick();
        idle(1000);
        b.itemView.findViewById(R.id.videoPlay).performClick();
        idle(1000);
        // The second click moves the singleton to the second item; the first row goes back to its
        // thumbnail and an unselected play button.
        assertSame(second, player.getItem());
        assertTrue(player.isPlaying());
        assertTrue(shows(a.itemView, R.id.videoThumb));
        assertFalse(a.itemView.findViewById(R.id.videoPlay).isSelected());
        assertTrue(b.itemView.findViewById(R.id.videoPlay).isSelected());
        assertEquals(2, prepared.size());
        // Each row's callback ran once, in click order.
        assertSame(b, prepared.get(1));

        a.releasePlayer();
        // A row that no longer holds the player leaves it playing when asked to release.
        assertTrue(player.isPlaying());
        b.releasePlayer();
        // The row holding the player clears its item and shows the thumbnail again, while its
        // video view stays in the row.
        assertNull(player.getItem());
        assertTrue(shows(b.itemView, R.id.videoThumb));
        assertNotNull(b.itemView.findViewById(R.id.videoView));
    }
}
