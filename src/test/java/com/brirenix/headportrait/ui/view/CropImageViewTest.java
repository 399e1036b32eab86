package com.brirenix.headportrait.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The crop box over an 800x600 picture (red left half, blue right half) for a 300x200 crop, in a
 * 432x632 view: the picture shows at half size, 400x300 at (16, 166), within the 16 px margin.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageViewTest {

    private CropImageView view;
    private CropImageView.CropOverlay box;

    @Before
    public void showPicture() {
        Bitmap picture = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.RED);
        canvas.clipRect(400, 0, 800, 600);
        canvas.drawColor(Color.BLUE);
        view = new CropImageView(RuntimeEnvironment.getApplication());
        view.measure(View.MeasureSpec.makeMeasureSpec(432, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(632, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 432, 632);
        view.setImage(picture, 300, 200);
        box = (CropImageView.CropOverlay) view.getChildAt(1);
    }

    private void drag(int fromX, int fromY, int toX, int toY) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void theBoxStartsCentredInTheOutputsShapeAndMovesOnlyWithinThePicture() {
        assertEquals(320, box.getBoxWidth());
        assertEquals(213, box.getBoxHeight());
        assertEquals(56, box.getBoxLeft());
        assertEquals(209, box.getBoxTop());

        drag(5, 5, 300, 300); // outside the box: nothing moves
        assertEquals(56, box.getBoxLeft());

        drag(200, 300, -800, -800);
        assertEquals(16, box.getBoxLeft());
        assertEquals(166, box.getBoxTop());
        drag(200, 300, 2000, 2000);
        assertEquals(416, box.getBoxLeft() + box.getBoxWidth());
        assertEquals(466, box.getBoxTop() + box.getBoxHeight());
        assertEquals(320, box.getBoxWidth());
    }

    @Test
    public void aCornerResizesInTheOutputsShapeBetweenTheSmallestBoxAndThePictureEdges() {
        drag(376, 422, 2000, 2000); // bottom right, far out: stops at the picture's right edge
        assertEquals(56, box.getBoxLeft());
        assertEquals(360, box.getBoxWidth());
        assertEquals(240, box.getBoxHeight());
        assertTrue(box.getBoxTop() + box.getBoxHeight() <= 466);

        drag(56, 209, 1000, 1000); // top left, past the opposite corner: the smallest box
        assertEquals(60, box.getBoxWidth());
        assertEquals(40, box.getBoxHeight());
        assertEquals(416, box.getBoxLeft() + box.getBoxWidth());
    }

    @Test
    public void theCropIsThePartUnderTheBoxAtTheOutputSize() {
        drag(200, 300, -800, 300); // to the left edge: the box covers picture x 0..640
        Bitmap crop = view.getCropImage();
        assertEquals(300, crop.getWidth());
        assertEquals(200, crop.getHeight());
        assertEquals(Color.RED, crop.getPixel(10, 100));
        assertEquals(Color.RED, crop.getPixel(180, 100)); // picture x 384
        assertEquals(Color.BLUE, crop.getPixel(290, 100)); // picture x 618
    }
}
