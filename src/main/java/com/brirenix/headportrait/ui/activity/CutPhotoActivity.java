package com.brirenix.headportrait.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ali.fixHelper;
import com.brirenix.headportrait.ui.view.CropImageView;
import com.ralmeza.common.ui.base.BaseFragmentActivity;
import com.ralmeza.common.util.BitmapUtils;

/**
 * The activity is its own click listener; one onClick serves every view it is registered on.
 */
public class CutPhotoActivity extends BaseFragmentActivity implements
		View.OnClickListener {
	private TextView titleView;
	private CropImageView cropView;
	private ProgressBar progressBar;
	private LinearLayout bottomBar;
	/**
	 * outputWidth and outputHeight start at 0 until something assigns them.
	 */
	private int outputWidth;
	private int outputHeight;

	static {
		// method bodies are supplied natively by the hotfix runtime
		fixHelper.fixfunc(new int[]{12447, 12448, 12449, 12450, 12451, 12452, 12453, 12454});
	}

	public CutPhotoActivity() {
	}

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	private native String saveBitmap(Bitmap bitmap);

	private native void loadImage(String paramString);

	private native void initViews();

	/**
	 * Static pass-through to BitmapUtils; it needs no activity instance, so other classes may call
	 * it directly.
	 */
	public static Bitmap decodeBitmapFromPath(String paramString) {
		return BitmapUtils.decodeFile(paramString);
	}

	protected native void initListeners();

	protected native void initData();

	@Override
	public native void onClick(View paramView);
}
