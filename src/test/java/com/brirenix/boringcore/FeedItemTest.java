/*
 * Robolectric tests of feed items against a StandInServer started once for the class: the detail
 * screen's comments, paging and row-menu share, the per-item comment cache of JokeDataManager, the
 * share helpers' captions and links, and the picture viewer. WeChat requests are seen through
 * WXAPIFactory.SENT, which grows with each one, so a test reads its size before acting and then
 * reads the entry at that index. AppHost.idleUntil waits for a condition and returns whether it
 * came true.
 */
package com.brirenix.boringcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirenix.boringcore.activity.BoringDetailActivity;
import com.brirenix.boringcore.activity.BoringShowHeadActivity;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.brirenix.boringcore.bean.WuliaoItemComment;
import com.brirenix.boringcore.bean.WuliaoItemImage;
import com.brirenix.boringcore.model.provider.JokeCommentsDataManager;
import com.brirenix.boringcore.model.provider.JokeDataManager;
import com.brirenix.boringcore.util.WuliaoShareUtil;
import com.brirenix.boringcore.view.BoringHeadView;
import com.brirenix.headportrait.AppHost;
import com.brirenix.headportrait.R;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.ralmeza.common.share.ShareHandler;
import com.ralmeza.common.ui.view.HackyViewPager;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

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

/** A feed item's detail with its comments, the row menu's shares, the picture viewer. */
@RunWith(RobolectricTestRunner.class)
public class FeedItemTest {

    /**
     * Shared by every test: item() builds picture URLs from its url(), and every expected share
     * link begins with it.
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

    /**
     * Builds a feed item of the given type and id; each picture name becomes a 32 by 32 image
     * under the server's /files/ path, marked as a GIF when the name ends in .gif, as
     * "feed_gif.gif" does.
     */
    private static WuliaoItem item(int type, int id, String content, String... pictures) {
        WuliaoItem item = new WuliaoItem();
        item.setType(type);
        item.setId(id);
        item.setContent(content);
        item.setImages(new ArrayList<WuliaoItemImage>());
        for (String picture : pictures) {
            WuliaoItemImage image = new WuliaoItemImage();
            image.setUrl(server.url() + "/files/" + picture);
            image.setWidth(32);
            image.setHeight(32);
            image.setGif(picture.endsWith(".gif"));
            item.getImages().add(image);
        }
        return item;
    }

    /** The WeChat request that arrives next (null if none within the wait). */
    private static SendMessageToWX.Req nextSent(int before) {
        // The size taken before the action is the index of the first request sent after it, so
        // later requests cannot be read by mistake.
        AppHost.idleUntil(() -> WXAPIFactory.SENT.size() > before);
        return WXAPIFactory.SENT.size() > before ? WXAPIFactory.SENT.get(before) : null;
    }

    @Test
    public void theDetailShowsHotAndLatestCommentsLoadsMoreAndTheRowMenuSharesTheItemsLink() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoringDetailActivity.class)
                .putExtra("item", item(2, 19, "Garden item 19", "head3.png"));
        BoringDetailActivity detail = Robolectric.buildActivity(BoringDetailActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.detailList);
        // the item, "hot comments" and its 2, "latest comments" and the first 10
        assertTrue(AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 15));
        // The list needs a measure and a 480 by 800 layout before getChildAt returns its top rows.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("Garden item 19", ((TextView) list.getChildAt(0).findViewById(R.id.wuliaoTitle)).getText().toString());
        assertEquals(detail.getString(R.string.hot_comments), ((TextView) list.getChildAt(1).findViewById(R.id.sectionTitle)).getText());
        assertEquals("The best picture this week.", ((TextView) list.getChildAt(2).findViewById(R.id.commentContent)).getText());

        // Scrolling far down reaches the bottom, which loads the next page: two more comments make
        // 17.
        list.scrollBy(0, 5000);
        assertTrue(AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 17));
        // A second scroll past the end, with a second of idling, must leave the count at 17: no
        // further page arrives.
        list.scrollBy(0, 5000);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(17, list.getAdapter().getItemCount());

        // Back at the top and laid out again, so child 0 is the item row with the more button.
        list.scrollToPosition(0);
        list.layout(0, 0, 480, 800);
        int sent = WXAPIFactory.SENT.size();
        list.getChildAt(0).findViewById(R.id.wuliaoMore).performClick();
        ViewGroup actions = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.ll_popupwindow);
        assertEquals("Send the link to WeChat", ((TextView) actions.getChildAt(0)).getText().toString());
        actions.getChildAt(0).performClick();
        SendMessageToWX.Req req = nextSent(sent);
        assertNotNull(req);
        // A picture item (type 2) is shared under a fixed caption, not its content, and goes to
        // the chat scene.
        assertEquals("这张图好魔性，不仅走肾还有心！", req.message.title);
        assertEquals(server.url() + "/share/wuliao?type=2&id=19", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
    }

    /**
     * Records every answer's list and extras in call order, so the answer to a request is the
     * entry at the size taken before it.
     */
    private static final class Answers implements com.ralmeza.common.request.GlobalScope.Callback {
        final List<List<?>> lists = new ArrayList<List<?>>();
        final List<Bundle> extras = new ArrayList<Bundle>();

        @Override
        public void onDataLoaded(List<?> list, Bundle bundle) {
            // A null list is recorded too, so a failed request still ends the wait in ask and
            // shows up as null.
            lists.add(list);
            extras.add(bundle);
        }

        /** Asks for a page of comments and waits for its answer. */
        List<?> ask(int type, int id, int offset, int num) {
            int before = lists.size();
            JokeDataManager.getInstance().requestComments(type, id, offset, num, this, this, new Bundle());
            assertTrue(AppHost.idleUntil(() -> lists.size() > before));
            return lists.get(before);
        }
    }

    private static String text(List<?> comments, int i) {
        return ((WuliaoItemComment) comments.get(i)).getContent();
    }

    @Test
    public void pagesOfCommentsAreKeptPerItemAndAnsweredWithoutTheServerWhereCached() {
        // A server of its own for this test, so stopping it leaves the class server running; the
        // finally block stops it and sets the headportrait.server property back to the class
        // server's address for later tests.
        StandInServer own = AppHost.startServer(null);
        Answers answers = new Answers();
        try {
            List<?> first = answers.ask(2, 19, 0, 5);
            // The first page brings the hot comments in front: 2 hot plus 5 latest make 7, the
            // extras carry a hot count of 2, and index 2 holds the first latest comment.
            assertEquals(7, first.size());
            assertEquals(2, answers.extras.get(0).getInt(JokeCommentsDataManager.KEY_HOT_COUNT));
            assertEquals("Ha, so true.", text(first, 2));
            // A page at offset 5 has no hot comments in front, so index 1 is the second comment of
            // that page.
            assertEquals("Best one today.", text(answers.ask(2, 19, 5, 5), 1));
            assertEquals(2, answers.ask(2, 20, 0, 5).size() - 1); // one hot, both latest: the item's end
            own.stop();

            List<?> cached = answers.ask(2, 19, 5, 5);
            // With the server stopped, the same page comes from the cache: 5 entries, the same
            // comment at index 1, and a hot count of 0.
            assertEquals(5, cached.size());
            assertEquals("Best one today.", text(cached, 1));
            assertEquals(0, answers.extras.get(answers.extras.size() - 1).getInt(JokeCommentsDataManager.KEY_HOT_COUNT));
            assertEquals(0, answers.ask(2, 20, 5, 5).size()); // past the end, from the cache
            assertNull(answers.ask(2, 19, 10, 5)); // not cached: asks the server, which is gone
            assertNull(answers.ask(1, 19, 5, 5)); // another item with the same id has its own cache
            assertNull(answers.ask(2, 19, 0, 5)); // offset 0 always asks again
        } finally {
            own.stop();
            System.setProperty("headportrait.server", server.url());
        }
    }

    @Test
    public void aSharedItemIsCaptionedByItsKindLinksToItsOwnAddressAndAnItemTheServerDoesNotKnowSharesNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareHandler share = new ShareHandler(activity, true);
        int sent = WXAPIFactory.SENT.size();
        // The channel variant sends to the timeline scene, and a video item (type 3) has a fixed
        // caption of its own.
        WuliaoShareUtil.shareLinkToChannel(item(3, 6, "Pixel item 6"), share, activity);
        SendMessageToWX.Req video = nextSent(sent);
        assertEquals("这个视频太好玩了，智商100以下的别来！", video.message.title);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, video.scene);
        assertEquals(server.url() + "/share/wuliao?type=3&id=6", ((WXWebpageObject) video.message.mediaObject).webpageUrl);

        WuliaoShareUtil.shareLink(item(1, 3, "Retro item 3"), share, activity);
        SendMessageToWX.Req joke = nextSent(sent + 1);
        // A type 1 item is captioned by its content.
        assertEquals("Retro item 3", joke.message.title);
        assertEquals(server.url() + "/share/wuliao?type=1&id=3", ((WXWebpageObject) joke.message.mediaObject).webpageUrl);

        // Id 999 is unknown to the server, so nothing is sent and nextSent returns null after its
        // wait; the next request is therefore read at sent + 2 again.
        WuliaoShareUtil.shareLink(item(2, 999, "Nobody's item"), share, activity);
        assertNull(nextSent(sent + 2));

        // the picture shares ask for the item's own address too, and the waiting share outlives a collection
        Bitmap frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        WuliaoShareUtil.shareImage(item(2, 19, "Garden item 19"), frame, share, activity);
        System.gc();
        assertEquals(server.url() + "/share/wuliao?type=2&id=19", ((WXWebpageObject) nextSent(sent + 2).message.mediaObject).webpageUrl);
        WuliaoShareUtil.shareImageToChannel(item(3, 6, "Pixel item 6"), frame, share, activity);
        SendMessageToWX.Req timeline = nextSent(sent + 3);
        assertEquals(server.url() + "/share/wuliao?type=3&id=6", ((WXWebpageObject) timeline.message.mediaObject).webpageUrl);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, timeline.scene);
        List<String> toQq = new ArrayList<String>();
        // This handler records the URL that reaches shareWebPageToQq instead of sending it; the
        // URL arrives only after the item's address is fetched, hence the wait.
        WuliaoShareUtil.shareImageFromSource(item(1, 3, "Retro item 3"), frame, new ShareHandler(activity, true) {
            @Override
            public void shareWebPageToQq(String title, String url, Bitmap image, int imageId) {
                toQq.add(url);
            }
        }, activity);
        assertTrue(AppHost.idleUntil(() -> !toQq.isEmpty()));
        assertEquals(server.url() + "/share/wuliao?type=1&id=3", toQq.get(0));
    }

    @Test
    public void theViewerPagesThroughTheItemsPicturesPlaysItsGifAndATapClosesIt() {
        ArrayList<WuliaoItemImage> images = new ArrayList<WuliaoItemImage>(
                item(2, 20, "", "head_red.png", "head_blue.png", "feed_gif.gif").getImages());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoringShowHeadActivity.class)
                .putExtra(BoringShowHeadActivity.EXTRA_IMAGES, images).putExtra(BoringShowHeadActivity.EXTRA_POSITION, 2);
        BoringShowHeadActivity viewer = Robolectric.buildActivity(BoringShowHeadActivity.class, intent).setup().get();
        HackyViewPager pager = (HackyViewPager) viewer.findViewById(R.id.viewPager);
        // Position 2 opens on the third picture, the GIF, and the indicator counts from one: "3 /
        // 3".
        assertEquals(2, pager.getCurrentItem());
        assertEquals("3 / 3", ((TextView) viewer.findViewById(R.id.pageIndicator)).getText().toString());
        ImageView gif = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The last child that is not a BoringHeadView is taken as the GIF page.
            gif = pager.getChildAt(i) instanceof BoringHeadView ? gif : (ImageView) pager.getChildAt(i);
        }
        ImageView shown = gif;
        assertTrue(AppHost.idleUntil(() -> shown.getDrawable() instanceof GifDrawable));

        pager.setCurrentItem(0);
        assertEquals("1 / 3", ((TextView) viewer.findViewById(R.id.pageIndicator)).getText().toString());
        // A one-element array lets the lambda hand back the head view it finds.
        BoringHeadView[] first = new BoringHeadView[1];
        assertTrue(AppHost.idleUntil(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (pager.getChildAt(i) instanceof BoringHeadView && ((BoringHeadView) pager.getChildAt(i)).getDrawable() != null) {
                    first[0] = (BoringHeadView) pager.getChildAt(i);
                }
            }
            return first[0] != null;
        }));
        first[0].performClick();
        shown.performClick();
        assertTrue(viewer.isFinishing());
    }
}
