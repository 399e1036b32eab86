package com.brirenix.headportrait.image.process.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.widget.EditText;

import com.brirenix.headportrait.R;
import com.brirenix.headportrait.image.process.bean.SimpleArtText;
import com.brirenix.headportrait.ui.signature.SignatureDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The sticker view's touch rules, on a 400x400 view with one 100x100 picture placed (140x140 in the middle: 130..270). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerViewTest {

    private StickerView view;

    @Before
    public void placeOneSticker() {
        view = new StickerView(Robolectric.buildActivity(Activity.class).setup().get());
        view.layout(0, 0, 400, 400);
        Bitmap picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        Canvas canvas = new Canvas(picture);
        canvas.clipRect(50, 0, 100, 100);
        canvas.drawColor(Color.BLUE);
        view.setStickerBitmap(picture);
    }

    /** A touch event with one or two fingers (x, y pairs). */
    private boolean touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    /** Taps at x, y (away from the icons): whether a sticker is there (it is chosen after). */
    private boolean hits(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        return StickerView.getFocusIndex(view) >= 0;
    }

    private int drawnAt(int x, int y) {
        Bitmap drawn = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        view.drawStickers(new Canvas(drawn));
        return drawn.getPixel(x, y);
    }

    @Test
    public void aPressOnAStickerMovesIt_elsewhereItLetsGoThenPassesThrough() {
        assertTrue(touch(MotionEvent.ACTION_DOWN, 200, 200));
        touch(MotionEvent.ACTION_MOVE, 260, 230);
        touch(MotionEvent.ACTION_UP, 260, 230);
        // now at 190..330 x 160..300
        assertTrue(touch(MotionEvent.ACTION_DOWN, 150, 150));
        touch(MotionEvent.ACTION_UP, 150, 150);
        assertEquals(-1, StickerView.getFocusIndex(view));
        assertFalse(touch(MotionEvent.ACTION_DOWN, 150, 150));
        assertTrue(hits(320, 290));
    }

    @Test
    public void pinchSizesAboutTheMiddleButNoSmallerThanTheLeastSize() {
        int secondDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        touch(MotionEvent.ACTION_DOWN, 180, 200);
        touch(secondDown, 180, 200, 220, 200);
        touch(MotionEvent.ACTION_MOVE, 160, 200, 240, 200);
        touch(MotionEvent.ACTION_UP, 160, 200);
        assertTrue(hits(70, 200)); // twice the size: 60..340

        touch(MotionEvent.ACTION_DOWN, 190, 200);
        touch(secondDown, 190, 200, 210, 200);
        touch(MotionEvent.ACTION_MOVE, 199, 200, 201, 200);
        touch(MotionEvent.ACTION_UP, 199, 200);
        // a tenth asked, but 0.3 of the placed size is the least: 42 wide, 179..221
        assertTrue(hits(215, 200));
        assertFalse(hits(230, 200));
    }

    @Test
    public void theRotateIconTurnsAndSizes_theDeleteIconRemoves() {
        touch(MotionEvent.ACTION_DOWN, 270, 270);
        touch(MotionEvent.ACTION_MOVE, 130, 270);
        touch(MotionEvent.ACTION_UP, 130, 270);
        // a quarter turn clockwise: the red left half is on top now
        assertEquals(Color.RED, drawnAt(200, 150));
        assertEquals(Color.BLUE, drawnAt(200, 250));

        // the rotate icon, now bottom-left, dragged twice as far from the middle: twice the size
        touch(MotionEvent.ACTION_DOWN, 130, 270);
        touch(MotionEvent.ACTION_MOVE, 60, 340);
        touch(MotionEvent.ACTION_UP, 60, 340);
        assertEquals(Color.RED, drawnAt(200, 70));

        // the delete icon, top-left of the sticker, now at the view's top right
        assertTrue(touch(MotionEvent.ACTION_DOWN, 340, 60));
        touch(MotionEvent.ACTION_UP, 340, 60);
        assertFalse(hits(200, 200));
        assertEquals(0, drawnAt(200, 70));
    }

    @Test
    public void theFlipIconMirrors() {
        touch(MotionEvent.ACTION_DOWN, 270, 130);
        touch(MotionEvent.ACTION_UP, 270, 130);
        assertEquals(Color.BLUE, drawnAt(150, 200));
        assertEquals(Color.RED, drawnAt(250, 200));
    }

    @Test
    public void aTapOnTheChosenTextOpensItsDialog_newTextsTakeTheLastColour() {
        // a colour chosen while a picture is chosen leaves the picture and goes to the next text
        view.setStickerBkColor(Color.BLUE);
        assertEquals(Color.RED, drawnAt(150, 200));
        SimpleArtText text = new SimpleArtText();
        text.setText("Hi");
        view.setArtText(0, text);
        assertTrue(hits(200, 200));
        SignatureDialog dialog = (SignatureDialog) ShadowDialog.getLatestDialog();
        EditText input = (EditText) dialog.findViewById(R.id.signature_input);
        assertEquals("Hi", input.getText().toString());
        assertEquals(Color.BLUE, input.getCurrentTextColor());

        input.setText("A signature far too long");
        assertEquals("Hi", input.getText().toString());
        input.setText("");
        dialog.findViewById(R.id.signature_ok).performClick();
        // an empty text leaves the prompt, much wider than "Hi"
        assertTrue(hits(320, 200));
        assertTrue(hits(200, 200));
        assertEquals("", ((EditText) ((SignatureDialog) ShadowDialog.getLatestDialog())
                .findViewById(R.id.signature_input)).getText().toString());
    }
}
