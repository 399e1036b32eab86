package com.brirenix.headportrait.image.process.sticker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.bus.events.BusEventShowColorPie;
import com.brirenix.headportrait.model.provider2.ImageProcessManager;

/**
 * 封装艺术字显示的Controller
 */
public class ArtTextFragment extends Fragment {

    /**
     * Palette shared by every instance. It stays null until the static block calls __clinit__,
     * which fills it.
     */
    private static int[] colorResources = null;

    private LinearLayout container;
    private ArtTextAdapter adapter;
    private ColorSwatch[] swatches;
    /**
     * Index into colorResources of the chosen swatch. Inner classes read it through access$2300
     * and write it through access$3300.
     */
    private int selectedIndex;
    private boolean pieVisible;

    private ImageProcessManager.TextListener artTextListener;

    static {
        // This call runs before __clinit__, so colorResources is still null while it executes.
        fixHelper.fixfunc(new int[]{5309, 5310, 5311, 5312, 5313, 5314, 5315, 5316, 5317, 5318, 5319});
        __clinit__();
    }

    static int access$2300(ArtTextFragment fragment) {
        return fragment.selectedIndex;
    }

    /**
     * Setter that returns the value it stores, so a caller can use it as an expression.
     */
    static int access$3300(ArtTextFragment fragment, int index) {
        fragment.selectedIndex = index;
        return index;
    }

    /**
     * Returns the shared array itself, so a write through it changes the palette for every
     * instance.
     */
    static int[] access$3400() {
        return colorResources;
    }

    static ColorSwatch[] access$3500(ArtTextFragment fragment) {
        return fragment.swatches;
    }

    static ArtTextAdapter access$3600(ArtTextFragment fragment) {
        return fragment.adapter;
    }

    static LinearLayout access$3700(ArtTextFragment fragment) {
        return fragment.container;
    }

    static void __clinit__() {
        // Nine entries, indexes 0 to 8. ArtTextAdapter repeats the same list in the same order, so
        // keep the two in step.
        colorResources = new int[] {
                R.color.circle_shape_fill_color_red,
                R.color.circle_shape_fill_color_orange,
                R.color.circle_shape_fill_color_yellow,
                R.color.circle_shape_fill_color_green,
                R.color.circle_shape_fill_color_cyan,
                R.color.circle_shape_fill_color_blue,
                R.color.circle_shape_fill_color_purple,
                R.color.circle_shape_fill_color_pink,
                R.color.circle_shape_fill_color_black
        };
    }

    public ArtTextFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext()); // the page itself is the editor-tools issue's
    }

    public native void onEventMainThread(BusEventShowColorPie event);

    private native void setPieVisible(boolean visible);

    // ---------------------------------------------------------------------------------------------
    //                 Color Pie
    // ---------------------------------------------------------------------------------------------

    public native void initColorPie();

    public native void selectColor(int index);

    /**
     * Non-static inner class, so every swatch keeps a reference to the fragment that created it.
     */
    private class ColorSwatch {

        int colorIndex;
        ImageView swatchView;
        int left;
        int top;
        ArtTextFragment fragment;

        static {
            fixHelper.fixfunc(new int[]{9562, 9563, 9564, 9565});
        }

        public ColorSwatch(int colorIndex, int left, int top) {
            this.colorIndex = colorIndex;
            this.left = left;
            this.top = top;
            // Stores the implicit outer reference in a field, so code holding only a swatch can
            // reach the fragment.
            this.fragment = ArtTextFragment.this;
        }

        public native void select();

        public native void bindClick(View container, View.OnClickListener listener);

        public native void deselect();
    }

    private native int angleToColorIndex(float angle);
}
