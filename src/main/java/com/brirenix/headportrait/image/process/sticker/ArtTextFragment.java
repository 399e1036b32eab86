/*
 * Runs the art-text page: a horizontal list of texts, and a listener registered with
 * ImageProcessManager, with a row of nine colour swatches (the pie) below. Taps on a text or a
 * swatch go out as BusEventEditImageOperation events on EventBus. Incoming BusEventShowColorPie
 * events decide whether the pie shows and which swatch is marked. onActivityCreated builds the
 * container and swatches that those handlers use, and it runs before onResume registers the
 * fragment on the bus.
 */
package com.brirenix.headportrait.image.process.sticker;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.bus.events.BusEventEditImageOperation;
import com.brirenix.headportrait.bus.events.BusEventShowColorPie;
import com.brirenix.headportrait.model.provider2.ImageProcessManager;

import de.greenrobot.event.EventBus;

/**
 * 封装艺术字显示的Controller
 */
public class ArtTextFragment extends Fragment {

    /**
     * Nine colour ids set once by __clinit__. Index i is swatch i, the tag on that swatch's view,
     * and a possible selectedIndex.
     */
    private static int[] colorResources = null;

    private LinearLayout container;
    private ArtTextAdapter adapter;
    /**
     * One entry per colorResources entry, built in initColorPie; null until onActivityCreated.
     */
    private ColorSwatch[] swatches;
    /**
     * Index into colorResources of the chosen swatch. Inner classes read it through getSelectedIndex
     * and write it through setSelectedIndex.
     */
    private int selectedIndex;
    /**
     * Lets setPieVisible ignore a request for the state it already has, so the pie is not re-shown
     * and the animation does not restart.
     */
    private boolean pieVisible;

    /**
     * The listener handed to ImageProcessManager in onActivityCreated.
     */
    private ImageProcessManager.TextListener artTextListener;

    static {
        fixHelper.fixfunc(new int[]{5309, 5310, 5311, 5312, 5313, 5314, 5315, 5316, 5317, 5318, 5319});
        __clinit__();
    }

    /**
     * These static accessors give listener classes in the package the private state;
     * setSelectedIndex returns the index it stored.
     */
    static int getSelectedIndex(ArtTextFragment fragment) {
        return fragment.selectedIndex;
    }

    static int setSelectedIndex(ArtTextFragment fragment, int index) {
        fragment.selectedIndex = index;
        return index;
    }

    static int[] getColorResources() {
        return colorResources;
    }

    static ColorSwatch[] getSwatches(ArtTextFragment fragment) {
        return fragment.swatches;
    }

    static ArtTextAdapter getAdapter(ArtTextFragment fragment) {
        return fragment.adapter;
    }

    static LinearLayout getContainer(ArtTextFragment fragment) {
        return fragment.container;
    }

    static void __clinit__() {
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
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused the fragment is off the bus, so pie events posted then are not received.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView returns the layout inflated in onCreateView, which has run by this point.
        RecyclerView list = (RecyclerView) getView().findViewById(R.id.art_text_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new ArtTextAdapter(getActivity());
        adapter.setListener(new ArtTextFragment$3(this));
        list.setAdapter(adapter);
        // container must be found before initColorPie, which adds the swatch views to it.
        container = (LinearLayout) getView().findViewById(R.id.art_text_pie);
        initColorPie();
        artTextListener = new ArtTextFragmentLoadListener(this);
        // Registered only after the adapter and the pie exist.
        ImageProcessManager.getInstance().registerTextListener(artTextListener);
    }

    /** The art-text page: the server's texts, and under them the colour pie of the text chosen on the picture. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_art_text, container, false);
    }

    /** A text on the picture taken up shows the pie with its colour marked; NO_COLOR hides it. */
    public void onEventMainThread(BusEventShowColorPie event) {
        if (event.color == BusEventShowColorPie.NO_COLOR) {
            setPieVisible(false);
            return;
        }
        // Compares the event's ARGB colour with each resource's resolved colour. If nothing
        // matches, selectedIndex keeps its old value and the previous swatch stays marked; if two
        // entries resolve to the same colour, the later index wins.
        for (int i = 0; i < swatches.length; i++) {
            if (getResources().getColor(colorResources[i]) == event.color) {
                selectedIndex = i;
            }
        }
        // Enlarges only the swatch whose index equals selectedIndex and returns all the others to
        // normal size.
        for (ColorSwatch swatch : swatches) {
            if (swatch.colorIndex == selectedIndex) {
                swatch.select();
            } else {
                swatch.deselect();
            }
        }
        setPieVisible(true);
    }

    /** The pie opens from its middle ($4 animates it). */
    private void setPieVisible(boolean visible) {
        if (visible == pieVisible) {
            return;
        }
        pieVisible = visible;
        // GONE removes the pie from the layout, so its row takes no space while hidden.
        container.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Only showing is animated: 250 ms of values from 0 to 1 go to $4. Hiding happens at once.
        if (visible) {
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(250);
            animator.addUpdateListener(new ArtTextFragment$4(this));
            animator.start();
        }
    }

    // ---------------------------------------------------------------------------------------------
    //                 Color Pie
    // ---------------------------------------------------------------------------------------------

    /** Nine swatches in a bowl-shaped row: the outer ones sit lower. */
    public void initColorPie() {
        // Sizes are in dp times density. With nine swatches, i - 9/2 gives the middle one (i 4)
        // fromMiddle 0 and top 0. The two ends (i 0 and 8) get fromMiddle ±4, so top is 16 × 1.2 =
        // 19.2 dp, or 38 px at density 2. Every left gap is 8 dp.
        float density = getResources().getDisplayMetrics().density;
        swatches = new ColorSwatch[colorResources.length];
        // One listener serves all swatches; the Integer tag on each swatch view tells them apart.
        ArtTextFragmentColorClickListener listener = new ArtTextFragmentColorClickListener(this);
        for (int i = 0; i < swatches.length; i++) {
            int fromMiddle = i - swatches.length / 2;
            swatches[i] = new ColorSwatch(i, (int) (8 * density), (int) (fromMiddle * fromMiddle * 1.2f * density));
            swatches[i].bindClick(container, listener);
        }
    }

    /** A swatch tapped: it is marked, and the text chosen on the picture takes its colour. */
    public void selectColor(int index) {
        // Every swatch is reset first so only the tapped one stays enlarged. The event carries the
        // resolved ARGB colour, not the resource id. An index outside 0 to 8 throws.
        for (ColorSwatch swatch : swatches) {
            swatch.deselect();
        }
        swatches[index].select();
        selectedIndex = index;
        EventBus.getDefault().post(new BusEventEditImageOperation(BusEventEditImageOperation.TYPE_CHANGE_COLOR,
                getResources().getColor(colorResources[index])));
    }

    /**
     * One coloured circle in the pie, holding its index into colorResources, its margins in px and
     * the view bindClick makes. select and deselect use swatchView, which is null until bindClick
     * has run.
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
            this.fragment = ArtTextFragment.this;
        }

        public void select() {
            // Marks the choice at 1.3 times size and in the selected state; deselect restores
            // scale 1.
            swatchView.setScaleX(1.3f);
            swatchView.setScaleY(1.3f);
            swatchView.setSelected(true);
        }

        /** Adds the swatch, a circle of its colour, to the pie; its tag is its colour index. */
        public void bindClick(View container, View.OnClickListener listener) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(fragment.getResources().getColor(colorResources[colorIndex]));
            // A 2 px white ring keeps dark circles visible.
            circle.setStroke(2, 0xFFFFFFFF);
            int size = (int) (24 * fragment.getResources().getDisplayMetrics().density);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // The first swatch gets no left gap, so the row starts flush with the container's
            // edge.
            params.leftMargin = colorIndex == 0 ? 0 : left;
            params.topMargin = top;
            swatchView = new ImageView(container.getContext());
            swatchView.setImageDrawable(circle);
            // The Integer tag is how the shared click listener tells which swatch was tapped.
            swatchView.setTag(colorIndex);
            swatchView.setOnClickListener(listener);
            ((ViewGroup) container).addView(swatchView, params);
        }

        public void deselect() {
            swatchView.setScaleX(1f);
            swatchView.setScaleY(1f);
            swatchView.setSelected(false);
        }
    }

    private native int angleToColorIndex(float angle);
}
