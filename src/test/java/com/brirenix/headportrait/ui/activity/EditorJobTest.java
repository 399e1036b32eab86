/*
 * Exercises the editor on a 300x300 all-red PNG written to the app's files folder. The test picks
 * a filter at half strength, tries a locked sticker, then places and drags another sticker, adds a
 * text, recolours it and saves. The cell helper waits for a list's server-fed items and picks one
 * by its view tag, and touch sends raw events into the sticker view. The saved file's path arrives
 * in the intent to the share screen. The test checks the filtered colour at a corner, the
 * sticker's colour where it was dropped, and some blue in a band across the middle.
 */
package com.brirenix.headportrait.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.brirenix.headportrait.AppHost;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.image.process.filter.Slider.Slider;
import com.brirenix.headportrait.image.process.sticker.StickerView;
import com.brirenix.headportrait.image.process.sticker.model.StickerItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorJobTest {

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
     * Down time and event time are both now, with no meta state. It returns whether the view
     * consumed the event, which the test polls on ACTION_DOWN.
     */
    private static boolean touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        return view.dispatchTouchEvent(event);
    }

    /** The list's first cell whose tag matches, once the server's items are shown. */
    private static View cell(EditImageActivity editor, int listId, java.util.function.Predicate<Object> tag) {
        // Holder for the match, since the lambda cannot assign a captured local.
        View[] found = new View[1];
        AppHost.idleUntil(() -> {
            ViewGroup list = (ViewGroup) editor.findViewById(listId);
            // The list may not exist yet, so null is checked on every poll. The loop stops at the
            // first match, so the earliest matching child is kept.
            for (int i = 0; list != null && i < list.getChildCount() && found[0] == null; i++) {
                if (tag.test(list.getChildAt(i).getTag())) {
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        // If no match turns up before idleUntil gives up, this is null and the caller's
        // performClick throws.
        return found[0];
    }

    @Test
    public void filterStickerAndTextEndUpInTheSavedPicture() throws IOException {
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "to_edit.png");
        Bitmap red = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The editor is started straight from the picture's path, skipping the gallery and crop
        // screens.
        EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), EditImageActivity.class)
                .putExtra(EditImageActivity.EXTRA_IMAGE_PATH, picture.getAbsolutePath())).setup().get();
        // Tools are used only after the working bitmap has loaded.
        assertTrue(AppHost.idleUntil(() -> EditImageActivity.getWorkingBitmap(editor) != null));

        // the grey filter from the server's list, at half strength
        cell(editor, R.id.filter_list, tag -> Integer.valueOf(1).equals(tag)).performClick();
        // The slider's listener is called directly with progress 50 and fromUser true, as a drag
        // by the user would report it.
        Slider slider = (Slider) editor.findViewById(R.id.filter_slider);
        ((SeekBar.OnSeekBarChangeListener) slider).onProgressChanged(slider, 50, true);
        // The chosen filter is the clicked cell's tag, 1, and the strength is the slider's 50.
        assertEquals(1, editor.filterTool.getFilter());
        assertEquals(50, editor.filterTool.getStrength());

        // a locked sticker stays off the picture; the heart goes on and is dragged to the left
        editor.findViewById(R.id.edit_tab_sticker).performClick();
        // Clicking a locked sticker only shows the locked toast checked next.
        cell(editor, R.id.sticker_list, tag -> tag instanceof StickerItem && ((StickerItem) tag).isLocked()).performClick();
        assertEquals(editor.getString(R.string.edit_sticker_locked), ShadowToast.getTextOfLatestToast());
        // The sticker with id 2 is the one dragged below.
        cell(editor, R.id.sticker_list, tag -> tag instanceof StickerItem && ((StickerItem) tag).getId() == 2).performClick();
        StickerView stickers = editor.stickerView;
        // The drag starts at the view's centre, where the added sticker is expected. idleUntil
        // repeats the down until the view consumes it.
        float cx = stickers.getWidth() / 2f;
        float cy = stickers.getHeight() / 2f;
        assertTrue(AppHost.idleUntil(() -> touch(stickers, MotionEvent.ACTION_DOWN, cx, cy)));
        // The picture's area inside the view, in view coordinates; it maps touch positions to
        // saved pixels further down.
        RectF shown = editor.gpuImageView.getImageRect();
        // 30% of the way across the shown picture, e.g. left 0 and width 600 give x 180.
        float heartX = shown.left + shown.width() * 0.3f;
        touch(stickers, MotionEvent.ACTION_MOVE, heartX, cy);
        touch(stickers, MotionEvent.ACTION_UP, heartX, cy);

        // a text goes in the middle, and the colour pie recolours it blue
        editor.findViewById(R.id.edit_tab_text).performClick();
        // Any first cell in the text list will do.
        cell(editor, R.id.art_text_list, tag -> true).performClick();
        ViewGroup pie = (ViewGroup) editor.findViewById(R.id.art_text_pie);
        assertTrue(AppHost.idleUntil(() -> pie.getVisibility() == View.VISIBLE));
        // Child 5 of the pie is taken as the blue choice, which the scan at the end checks.
        pie.getChildAt(5).performClick();

        editor.findViewById(R.id.edit_save).performClick();
        Intent share = shadowOf(editor).getNextStartedActivity();
        Bitmap saved = BitmapFactory.decodeFile(share.getStringExtra(SaveAndShareActivity.EXTRA_PIC_PATH));
        // View pixels to saved pixels: a saved width of 300 over a shown width of 600 gives 0.5.
        float scale = saved.getWidth() / shown.width();
        // red through the grey filter at half strength
        int corner = saved.getPixel(2, 2);
        // Each channel must be within 3 of the expected value.
        assertEquals(170, Color.red(corner), 3);
        assertEquals(42, Color.green(corner), 3);
        assertEquals(42, Color.blue(corner), 3);
        // The drop point is shifted by the picture's left and top, then scaled. For example,
        // heartX 180 with left 0 and scale 0.5 lands at saved x 90.
        assertEquals(Color.rgb(233, 30, 99), saved.getPixel((int) ((heartX - shown.left) * scale),
                (int) ((cy - shown.top) * scale)));
        int blue = editor.getResources().getColor(R.color.circle_shape_fill_color_blue);
        boolean textInBlue = false;
        // Scans x 100 to 199 and y 130 to 169, and needs only one pixel that is exactly the
        // resource's blue, so smoothed edges of the text do not matter.
        for (int x = 100; x < 200; x++) {
            for (int y = 130; y < 170; y++) {
                textInBlue |= saved.getPixel(x, y) == blue;
            }
        }
        assertTrue(textInBlue);
    }
}
