/*
 * Robolectric tests that drive ShareHandler from a real Activity and read the intents it starts
 * through the activity's shadow. One test checks that a URL share becomes a plain-text ACTION_SEND
 * wrapped in a chooser. The other swaps the process-wide AppComponent for one reporting another
 * package name and checks that no share call starts anything.
 */
package com.ralmeza.common.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.ralmeza.common.app.AppComponent;
import com.ralmeza.common.app.AppContext;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareHandlerTest {

    /**
     * Takes the next intent the activity started (Robolectric removes it from the queue, so each
     * call consumes one) and unwraps the intent the chooser carries in EXTRA_INTENT; gives null
     * when nothing was started.
     */
    private static Intent shared(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        return chooser == null ? null : (Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void anAddressGoesAsTextThroughTheShareSheet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new ShareHandler(activity, true).shareUrl("Heads", "http://a/page");
        Intent page = shared(activity);
        assertEquals(Intent.ACTION_SEND, page.getAction());
        assertEquals("text/plain", page.getType());
        assertEquals("Heads http://a/page", page.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aBuildUnderAnotherPackageSharesNothing() {
        AppComponent original = AppContext.getInstance().getComponent();
        // The AppContext singleton outlives this test, so the finally block restores the original
        // component even when an assertion fails.
        AppContext.getInstance().setComponent(new AppComponent() {
            @Override
            public String getPackageName() {
                return "com.example.other";
            }

            @Override
            public String getWeChatAppId() {
                return "";
            }
        });
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            ShareHandler share = new ShareHandler(activity, true);
            // The calls cover a bitmap, a URL, an empty image list with a drawable id, and one
            // image path with id 0.
            share.shareBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
            share.shareUrl("Heads", "http://a/page");
            share.shareImages("Heads", new ArrayList<String>(), "", android.R.drawable.ic_menu_share);
            share.shareImages("Heads", new ArrayList<String>(Arrays.asList("/head.png")), "", 0);
            // One check after all calls is enough, because any started activity would still sit in
            // the shadow's queue.
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            AppContext.getInstance().setComponent(original);
        }
    }
}
