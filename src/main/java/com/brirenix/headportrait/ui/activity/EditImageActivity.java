/*
 * Image editor for the file named by EXTRA_IMAGE_PATH. Glide loads the file twice: once as a
 * full-size ARGB_8888 bitmap that becomes workingBitmap for the GPU renderer, and once as a
 * drawable for the "before" preview. Three tool pages sit in a view pager.
 * BusEventEditImageOperation events apply picks to the FilterTool or StickerView, but only while
 * the activity is registered on EventBus, between onResume and onPause. refreshPreview pushes the
 * working bitmap to the renderer and syncs undo and redo, and renderBitmap merges the filter
 * output with the stickers. Static getters let the listener classes reach private fields.
 */
package com.brirenix.headportrait.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.image.process.filter.FilterFragment;
import com.brirenix.headportrait.image.process.sticker.ArtTextFragment;
import com.brirenix.headportrait.image.process.sticker.StickerFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.ralmeza.common.loading.LoadingDialog;
import com.brirenix.headportrait.bus.events.BusEventEditImageOperation;
import com.brirenix.headportrait.image.process.bean.SimpleArtText;
import com.brirenix.headportrait.image.process.filter.render.GPUImageRenderer;
import com.brirenix.headportrait.image.process.filter.render.GPUImageView;
import com.brirenix.headportrait.image.process.filter.tool.FilterTool;
import com.brirenix.headportrait.image.process.sticker.StickerView;
import com.brirenix.headportrait.model.provider2.ImageProcessManager;
import com.ralmeza.common.ui.base.BaseFragmentActivity;
import com.ralmeza.common.ui.view.HackyViewPager;
import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.EventBus;

import java.io.File;

/**
 * 图片编辑
 */
public class EditImageActivity extends BaseFragmentActivity {

    private HackyViewPager viewPager;

    private TextView filterTabText;
    private TextView adjustTabText;
    private TextView stickerTabText;

    private ImageView undoButton;
    private ImageView redoButton;
    private ImageView saveButton;

    private RoundedImageView firstPreview;
    private RoundedImageView secondPreview;
    private RelativeLayout overlayLayout;

    /**
     * Null until EditImageActivity$8 receives the loaded bitmap; event handling and the compare
     * touch are ignored until then.
     */
    private Bitmap workingBitmap;
    private String imagePath;
    /**
     * filterTool, stickerView, gpuImageView and renderer are package-private, so helper classes
     * read them directly; the private fields go through the static getters below.
     */
    FilterTool filterTool;
    private boolean processing;

    private ImageProcessManager processManager;

    StickerView stickerView;
    GPUImageView gpuImageView;
    GPUImageRenderer renderer;
    private int mode;

    static {
        // method bodies are supplied natively by the hotfix runtime
        fixHelper.fixfunc(new int[]{6202, 6203, 6204, 6205, 6206, 6207, 6208, 6209, 6210});
    }

    /**
     * Assigns workingBitmap and returns the same bitmap so a caller can use the assignment as a
     * value: x = setWorkingBitmap(a, b) leaves x, b and a.workingBitmap identical.
     */
    static Bitmap setWorkingBitmap(EditImageActivity activity, Bitmap bitmap) {
        activity.workingBitmap = bitmap;
        return bitmap;
    }

    /**
     * Lets other classes trigger the private refreshPreview; the static renderBitmap and
     * initTabs do the same for the private methods of those names.
     */
    static void refreshPreview(EditImageActivity activity) {
        activity.refreshPreview();
    }

    static String getImagePath(EditImageActivity activity) {
        return activity.imagePath;
    }

    static Bitmap getWorkingBitmap(EditImageActivity activity) {
        return activity.workingBitmap;
    }

    static RelativeLayout getOverlayLayout(EditImageActivity activity) {
        return activity.overlayLayout;
    }

    static Bitmap renderBitmap(EditImageActivity activity) {
        return activity.renderBitmap();
    }

    static RoundedImageView getSecondPreview(EditImageActivity activity) {
        return activity.secondPreview;
    }

    static RoundedImageView getFirstPreview(EditImageActivity activity) {
        return activity.firstPreview;
    }

    static HackyViewPager getViewPager(EditImageActivity activity) {
        return activity.viewPager;
    }

    static void initTabs(EditImageActivity activity) {
        activity.initTabs();
    }

    static ImageView getUndoButton(EditImageActivity activity) {
        return activity.undoButton;
    }

    static TextView getFilterTabText(EditImageActivity activity) {
        return activity.filterTabText;
    }

    static ImageView getRedoButton(EditImageActivity activity) {
        return activity.redoButton;
    }

    static TextView getAdjustTabText(EditImageActivity activity) {
        return activity.adjustTabText;
    }

    static ImageView getSaveButton(EditImageActivity activity) {
        return activity.saveButton;
    }

    static TextView getStickerTabText(EditImageActivity activity) {
        return activity.stickerTabText;
    }

    public EditImageActivity() {
    }

    /** Intent extra: the picture to edit. */
    public static final String EXTRA_IMAGE_PATH = "imagePath";
    /** The tool pages, in the order of their tabs. */
    static final int PAGE_FILTER = 0;
    /**
     * The page numbers are ViewPager positions and also indexes into initTabs' tab array, so the
     * tab order must stay filter 0, art text 1, sticker 2.
     */
    static final int PAGE_ART_TEXT = 1;
    static final int PAGE_STICKER = 2;
    static final int PAGE_COUNT = 3;
    /** Tool-bar items that are no page. */
    static final int TOOL_UNDO = -1;
    /**
     * Both are negative so they never equal a page position; ToolItemClickListener tests for them
     * first and sends any other value to setCurrentItem.
     */
    static final int TOOL_REDO = -2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_image);
        imagePath = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        processManager = ImageProcessManager.getInstance();
        processManager.requestEditImageData(this);
        // initViews must run before initTabs and the Glide loads, because those use the pager,
        // tabs and gpuImageView that it assigns.
        initViews();
        initTabs();
        // A missing extra becomes an empty-path File, since new File(null) would throw
        // NullPointerException.
        File file = new File(imagePath == null ? "" : imagePath);
        // SIZE_ORIGINAL keeps the picture's own pixel size, ARGB_8888 asks for full colour depth,
        // and skipping both caches forces a fresh decode. The result is the bitmap that filters
        // and saving work on.
        Glide.with(this).load(file).asBitmap().format(DecodeFormat.PREFER_ARGB_8888)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .into(new EditImageActivity$8(this, gpuImageView, new LoadingDialog(this)));
        // The same file again, as a drawable for the untouched preview, also bypassing both
        // caches.
        Glide.with(this).load(file).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .into(new EditImageActivity$3(this, (FrameLayout) findViewById(R.id.edit_first_frame)));
    }

    private void initViews() {
        viewPager = (HackyViewPager) findViewById(R.id.edit_pager);
        filterTabText = (TextView) findViewById(R.id.edit_tab_filter);
        adjustTabText = (TextView) findViewById(R.id.edit_tab_text);
        stickerTabText = (TextView) findViewById(R.id.edit_tab_sticker);
        undoButton = (ImageView) findViewById(R.id.edit_undo);
        redoButton = (ImageView) findViewById(R.id.edit_redo);
        saveButton = (ImageView) findViewById(R.id.edit_save);
        firstPreview = (RoundedImageView) findViewById(R.id.edit_first_preview);
        secondPreview = (RoundedImageView) findViewById(R.id.edit_second_preview);
        overlayLayout = (RelativeLayout) findViewById(R.id.edit_overlay);
        gpuImageView = (GPUImageView) findViewById(R.id.edit_image);
        stickerView = (StickerView) findViewById(R.id.edit_stickers);

        // One FilterTool is shared by the renderer, the undo and redo listeners and the
        // back-button check, so its history is the screen's only undo state.
        filterTool = new FilterTool();
        renderer = new GPUImageRenderer();
        renderer.setFilterTool(filterTool);
        gpuImageView.setRenderer(renderer);
        stickerView.setStickerListener(new EditImageActivity$4(this));
        gpuImageView.setOnTouchListener(new EditImageActivity$6(this));
        overlayLayout.setOnTouchListener(new EditImageOverlayTouchListener(this));

        findViewById(R.id.edit_back).setOnClickListener(new EditImageActivity$1(this));
        saveButton.setOnClickListener(new EditImageActivity$2(this));
        undoButton.setOnClickListener(new ToolItemClickListener(TOOL_UNDO));
        redoButton.setOnClickListener(new ToolItemClickListener(TOOL_REDO));
        filterTabText.setOnClickListener(new ToolItemClickListener(PAGE_FILTER));
        adjustTabText.setOnClickListener(new ToolItemClickListener(PAGE_ART_TEXT));
        stickerTabText.setOnClickListener(new ToolItemClickListener(PAGE_STICKER));

        viewPager.setAdapter(new EditPagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new EditImageActivity$7(this));
    }

    /** Marks the tab of the page shown. */
    private void initTabs() {
        TextView[] tabs = {filterTabText, adjustTabText, stickerTabText};
        for (int i = 0; i < tabs.length; i++) {
            // Exactly one tab is marked. This runs at creation and after every page change,
            // through EditImageActivity$7.
            tabs[i].setSelected(i == viewPager.getCurrentItem());
        }
    }

    /**
     * A tool page's pick: a filter, the strength of the filter shown, a sticker (loaded from its
     * address, event.text), an art text (number itemId of the list, event.text), or a colour
     * (itemId) for the chosen text.
     */
    public void onEventMainThread(BusEventEditImageOperation event) {
        // Picks that arrive before the working picture exists are dropped, not queued.
        if (workingBitmap == null) {
            return;
        }
        switch (event.editType) {
            case BusEventEditImageOperation.TYPE_FILTER:
                filterTool.setFilter(event.itemId);
                refreshPreview();
                break;
            case BusEventEditImageOperation.TYPE_FILTER_ADJUST:
                // For this type, itemId carries the strength value, not a list position.
                filterTool.setStrength(event.itemId);
                refreshPreview();
                break;
            case BusEventEditImageOperation.TYPE_STICKER:
                // The sticker appears only when StickerTarget receives the bitmap. SimpleTarget's
                // failure callback is not overridden, so a failed load adds nothing.
                Glide.with(this).load(event.text).asBitmap().into(new StickerTarget(stickerView));
                break;
            case BusEventEditImageOperation.TYPE_ART_TEXT:
                SimpleArtText artText = new SimpleArtText();
                artText.setId(event.itemId);
                artText.setText(event.text);
                // itemId serves both as the text's id and as the key passed to setArtText.
                stickerView.setArtText(event.itemId, artText);
                break;
            case BusEventEditImageOperation.TYPE_CHANGE_COLOR:
                stickerView.setStickerBkColor(event.itemId);
                break;
            default:
                break;
        }
    }

    /** The edited picture at its own size: the filtered picture with the stickers over it. */
    private Bitmap renderBitmap() {
        Bitmap out = renderer.render();
        RectF shown = gpuImageView.getImageRect();
        // An empty image rect, as before layout, would make the scale divide by zero; the filtered
        // picture is then returned without stickers.
        if (out != null && !shown.isEmpty()) {
            Canvas canvas = new Canvas(out);
            // Stickers are placed in view coordinates over the shown rect, and one factor taken
            // from the widths scales both axes. Because the translate comes after the scale, a
            // point p maps to scale*(p-left). Example: 1080 px output shown 360 px wide at left 20
            // gives scale 3, so a sticker at view x 50 lands at (50-20)*3 = 90.
            float scale = out.getWidth() / shown.width();
            canvas.scale(scale, scale);
            canvas.translate(-shown.left, -shown.top);
            stickerView.drawStickers(canvas);
        }
        return out;
    }

    /** Shows the working picture with the filter, and which of undo and redo can be done. */
    private void refreshPreview() {
        // The renderer is given the bitmap on every refresh, and requestRender then redraws the GL
        // view with the current filter.
        renderer.setImage(workingBitmap);
        gpuImageView.requestRender();
        stickerView.invalidate();
        // The buttons follow the FilterTool history only; sticker and text changes do not enable
        // undo.
        undoButton.setEnabled(filterTool.canUndo());
        redoButton.setEnabled(filterTool.canRedo());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here and registering in onResume means tool events reach only the activity
        // in the foreground.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // greenrobot EventBus throws if an object registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /** Puts a sticker's picture, once loaded, on the sticker view. */
    static class StickerTarget extends SimpleTarget<Bitmap> {
        /**
         * The target holds only the sticker view, as a static nested class with no reference to
         * the activity.
         */
        private final StickerView stickerView;

        StickerTarget(StickerView stickerView) {
            this.stickerView = stickerView;
        }

        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            stickerView.setStickerBitmap(resource);
        }
    }

    public class EditPagerAdapter extends FragmentPagerAdapter {
        EditImageActivity activity;

        static {
            // method bodies are supplied natively by the hotfix runtime
            fixHelper.fixfunc(new int[]{1282, 1283, 1284});
        }

    	public EditPagerAdapter(FragmentManager fm) {
    		super(fm);
    		activity = EditImageActivity.this;
    	}

        @Override
		public Fragment getItem(int paramInt) {
            switch (paramInt) {
                case PAGE_FILTER: return new FilterFragment();
                case PAGE_ART_TEXT: return new ArtTextFragment();
                // Every position other than 0 and 1 yields the sticker page; getCount keeps
                // positions to 0 through 2.
                default: return new StickerFragment();
            }
        }

        @Override
		public int getCount() {
            return PAGE_COUNT;
        }
      }

    public class ToolItemClickListener implements View.OnClickListener {
        EditImageActivity activity;
        /**
         * A page position, or TOOL_UNDO or TOOL_REDO.
         */
        private int toolIndex;
        private int toolType;

        static {
            // method bodies are supplied natively by the hotfix runtime
            fixHelper.fixfunc(new int[]{1313, 1314});
        }

    	public ToolItemClickListener(int toolIndex) {
    		this.toolIndex = toolIndex;
    		activity = EditImageActivity.this;
    	}

		/** A tab shows its page; undo and redo step through the filter history. */
		@Override
		public void onClick(View paramView) {
            if (toolIndex == TOOL_UNDO) {
                activity.filterTool.undo();
                // refreshPreview re-renders the picture after the history step and re-enables undo
                // and redo to match.
                activity.refreshPreview();
            } else if (toolIndex == TOOL_REDO) {
                activity.filterTool.redo();
                activity.refreshPreview();
            } else {
                // Changing the page fires onPageSelected in EditImageActivity$7, which re-marks
                // the tabs.
                activity.viewPager.setCurrentItem(toolIndex);
            }
        }
      }
}
