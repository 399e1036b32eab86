/*
 * Drives the design tab's whole job under Robolectric. The main screen asks the gallery for a
 * picture, and the test answers with a generated PNG that it registers on the content resolver. It
 * then hands each started intent on by hand, to the crop, editor and save-and-share screens in
 * turn, and AppHost.idleUntil waits out the background work between steps. Each hop goes through
 * start, which checks that the intent names the expected screen before building it. The final
 * checks read the preview bitmap and the file written under the public Pictures folder.
 */
package com.brirenix.headportrait.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.brirenix.headportrait.AppHost;
import com.brirenix.headportrait.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DesignJobTest {

    /**
     * Shared by every test in the class: it is started before the first test and stopped after the
     * last.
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

    /** An 800x600 picture, red on the left half and blue on the right, as the gallery would hand it. */
    private static Uri galleryPicture(Activity activity) {
        // ARGB_8888 keeps exact colours, so the red and blue read back later compare equal to
        // Color.RED and Color.BLUE.
        Bitmap picture = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.RED);
        // After the whole bitmap is filled red, the clip limits the next drawColor to the right
        // half, x 400 to 800, which turns blue.
        canvas.clipRect(400, 0, 800, 600);
        canvas.drawColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the bytes the app decodes give the same pixels; the quality value
        // 100 has no effect on PNG.
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // No real provider answers this URI: the shadow content resolver returns the stream
        // registered for it, so the app reads exactly these bytes.
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Fails here when the app started a different screen than expected, instead of building
        // the wrong activity. The intent must name a component, or getComponent() is null.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through creation and resume, so its views exist when this
        // returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void pickCropEditThenSaveShowsTheCropAndWritesItToTheGallery() {
        MainActivity main = (MainActivity) AppHost.next(AppHost.launch());
        main.findViewById(R.id.navTab5).performClick();
        // The design tab's content is created after the looper idles, so the test waits for the
        // gallery button before clicking it.
        AppHost.idleUntil(() -> main.findViewById(R.id.design_gallery) != null);
        main.findViewById(R.id.design_gallery).performClick();
        // No gallery runs: the test reads the pick request that the main screen recorded, checks
        // it, and answers it itself below.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(galleryPicture(main)));

        // A one-element array lets the lambda store the request, because a lambda may only capture
        // effectively final locals.
        ShadowActivity.IntentForResult[] crop = new ShadowActivity.IntentForResult[1];
        assertTrue(AppHost.idleUntil(() -> (crop[0] = shadowOf(main).getNextStartedActivityForResult()) != null));
        CutPhotoActivity cut = start(CutPhotoActivity.class, crop[0].intent);
        View bottomBar = cut.findViewById(R.id.cut_bottom_bar);
        // The confirm button is clicked only once the bottom bar has become visible.
        assertTrue(AppHost.idleUntil(() -> bottomBar.getVisibility() == View.VISIBLE));
        cut.findViewById(R.id.cut_confirm).performClick();
        assertTrue(cut.isFinishing());
        // The crop screen's result is sent back to main under the original request's intent, as
        // the framework would do for a real result.
        shadowOf(main).receiveResult(crop[0].intent, shadowOf(cut).getResultCode(), shadowOf(cut).getResultIntent());

        // Main answers the crop result by starting the editor, whose intent is taken from main's
        // list of started activities.
        EditImageActivity editor = start(EditImageActivity.class, shadowOf(main).getNextStartedActivity());
        assertTrue(AppHost.idleUntil(() -> EditImageActivity.getWorkingBitmap(editor) != null));
        editor.findViewById(R.id.edit_save).performClick();

        // Save in the editor starts the share screen, which is built from that started intent.
        SaveAndShareActivity share = start(SaveAndShareActivity.class, shadowOf(editor).getNextStartedActivity());
        Bitmap shown = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.share_preview)).getDrawable()).getBitmap();
        // the middle square of the picture at the crop's 400x400: red on the left, blue on the right
        assertEquals(400, shown.getWidth());
        assertEquals(400, shown.getHeight());
        // The 600x600 middle square spans x 100 to 700 and is scaled by 2/3. Preview x 20 comes
        // from source x 130 (red), and x 380 from source x 670 (blue).
        assertEquals(Color.RED, shown.getPixel(20, 200));
        assertEquals(Color.BLUE, shown.getPixel(380, 200));

        // Saving writes into Pictures/HeadPortrait on the shadowed external storage. The folder
        // must then hold exactly one file, which is decoded to check its size and a blue pixel.
        share.findViewById(R.id.share_save).performClick();
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "HeadPortrait").listFiles();
        assertNotNull(saved);
        assertEquals(1, saved.length);
        Bitmap written = BitmapFactory.decodeFile(saved[0].getAbsolutePath());
        assertEquals(400, written.getWidth());
        assertEquals(Color.BLUE, written.getPixel(380, 200));
    }
}
