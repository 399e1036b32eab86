package com.brirenix.headportrait.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.brirenix.headportrait.bus.events.BusEventEditImageOperation;
import com.brirenix.headportrait.image.process.filter.render.GPUImageRenderer;
import com.brirenix.headportrait.image.process.filter.render.GPUImageView;
import com.brirenix.headportrait.image.process.filter.tool.FilterTool;
import com.brirenix.headportrait.image.process.sticker.StickerView;
import com.brirenix.headportrait.model.provider2.ImageProcessManager;
import com.ralmeza.common.ui.base.BaseFragmentActivity;
import com.ralmeza.common.ui.view.HackyViewPager;
import com.makeramen.roundedimageview.RoundedImageView;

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

    private Bitmap workingBitmap;
    private String imagePath;
    /**
     * filterTool, stickerView, gpuImageView and renderer are package-private, so helper classes
     * read them directly; the private fields go through the access$ methods below.
     */
    FilterTool filterTool;
    /**
     * Starts false; no Java code in this class assigns it, so only the native methods can change
     * it.
     */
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
     * value: x = access$2300(a, b) leaves x, b and a.workingBitmap identical.
     */
    static Bitmap access$2300(EditImageActivity activity, Bitmap bitmap) {
        activity.workingBitmap = bitmap;
        return bitmap;
    }

    /**
     * Lets other classes trigger the private refreshPreview; access$3700 and access$4100 do the
     * same for renderBitmap and initTabs.
     */
    static void access$3300(EditImageActivity activity) {
        activity.refreshPreview();
    }

    static String access$3400(EditImageActivity activity) {
        return activity.imagePath;
    }

    static Bitmap access$3500(EditImageActivity activity) {
        return activity.workingBitmap;
    }

    static RelativeLayout access$3600(EditImageActivity activity) {
        return activity.overlayLayout;
    }

    static Bitmap access$3700(EditImageActivity activity) {
        return activity.renderBitmap();
    }

    static RoundedImageView access$3800(EditImageActivity activity) {
        return activity.secondPreview;
    }

    static RoundedImageView access$3900(EditImageActivity activity) {
        return activity.firstPreview;
    }

    static HackyViewPager access$4000(EditImageActivity activity) {
        return activity.viewPager;
    }

    static void access$4100(EditImageActivity activity) {
        activity.initTabs();
    }

    static ImageView access$4200(EditImageActivity activity) {
        return activity.undoButton;
    }

    static TextView access$4300(EditImageActivity activity) {
        return activity.filterTabText;
    }

    static ImageView access$4400(EditImageActivity activity) {
        return activity.redoButton;
    }

    static TextView access$4500(EditImageActivity activity) {
        return activity.adjustTabText;
    }

    static ImageView access$4600(EditImageActivity activity) {
        return activity.saveButton;
    }

    static TextView access$4700(EditImageActivity activity) {
        return activity.stickerTabText;
    }

    public EditImageActivity() {
    }

    /**
     * Android throws SuperNotCalledException unless this, onPause and onResume each call their
     * super method.
     */
    @Override
    protected native void onCreate(Bundle savedInstanceState);

    private native void initViews();

    private native void initTabs();

    public native void onEventMainThread(BusEventEditImageOperation event);

    private native Bitmap renderBitmap();

    private native void refreshPreview();

    @Override
    protected native void onPause();

    @Override
    protected native void onResume();

    /**
     * Non-static inner class: it can only be created through an EditImageActivity instance and
     * keeps that instance reachable.
     */
    public class EditPagerAdapter extends FragmentPagerAdapter {
        EditImageActivity activity;

        static {
            // method bodies are supplied natively by the hotfix runtime
            fixHelper.fixfunc(new int[]{1282, 1283, 1284});
        }

    	public EditPagerAdapter(FragmentManager fm) {
    		super(fm);
    	}

        @Override
		public native Fragment getItem(int paramInt);

        @Override
		public native int getCount();
      }

    /**
     * Also an inner class, so each listener pins the activity; toolIndex is fixed at construction
     * and no Java code reassigns it.
     */
    public class ToolItemClickListener implements View.OnClickListener {
        EditImageActivity activity;
        private int toolIndex;
        private int toolType;

        static {
            // method bodies are supplied natively by the hotfix runtime
            fixHelper.fixfunc(new int[]{1313, 1314});
        }

    	public ToolItemClickListener(int toolIndex) {
    		this.toolIndex = toolIndex;
    	}

		@Override
		public native void onClick(View paramView);
      }
}
