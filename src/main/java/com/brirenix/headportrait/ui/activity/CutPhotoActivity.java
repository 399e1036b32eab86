package com.brirenix.headportrait.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.ui.view.CropImageView;
import com.ralmeza.common.ui.base.BaseFragmentActivity;
import com.ralmeza.common.util.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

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

	/** Intent extras: the picture to crop and the size of the crop; the result carries the crop's path. */
	public static final String EXTRA_IMAGE_PATH = "imagePath";
	public static final String EXTRA_OUTPUT_WIDTH = "outputWidth";
	public static final String EXTRA_OUTPUT_HEIGHT = "outputHeight";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cut_photo);
		initViews();
		initListeners();
		initData();
	}

	/** Writes the crop as a PNG into the app's cache; null when it cannot be written. */
	private String saveBitmap(Bitmap bitmap) {
		File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			return file.getAbsolutePath();
		} catch (IOException e) {
			return null;
		}
	}

	/** Decodes the picture off the main thread, then shows it in the crop view. */
	private void loadImage(final String paramString) {
		progressBar.setVisibility(View.VISIBLE);
		new Thread(() -> {
			final Bitmap bitmap = decodeBitmapFromPath(paramString);
			runOnUiThread(() -> {
				progressBar.setVisibility(View.GONE);
				if (bitmap == null) {
					Toast.makeText(this, R.string.design_picture_unreadable, Toast.LENGTH_SHORT).show();
					finish();
					return;
				}
				cropView.setImage(bitmap, outputWidth, outputHeight);
				bottomBar.setVisibility(View.VISIBLE);
			});
		}).start();
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.cut_title);
		cropView = (CropImageView) findViewById(R.id.cut_crop_view);
		progressBar = (ProgressBar) findViewById(R.id.cut_progress);
		bottomBar = (LinearLayout) findViewById(R.id.cut_bottom_bar);
	}

	/**
	 * Static pass-through to BitmapUtils; it needs no activity instance, so other classes may call
	 * it directly.
	 */
	public static Bitmap decodeBitmapFromPath(String paramString) {
		return BitmapUtils.decodeFile(paramString);
	}

	protected void initListeners() {
		findViewById(R.id.cut_cancel).setOnClickListener(this);
		findViewById(R.id.cut_confirm).setOnClickListener(this);
	}

	protected void initData() {
		Intent intent = getIntent();
		outputWidth = intent.getIntExtra(EXTRA_OUTPUT_WIDTH, 0);
		outputHeight = intent.getIntExtra(EXTRA_OUTPUT_HEIGHT, 0);
		loadImage(intent.getStringExtra(EXTRA_IMAGE_PATH));
	}

	/** Cancel leaves without a result; confirm crops, saves the crop and hands its path back. */
	@Override
	public void onClick(View paramView) {
		if (paramView.getId() == R.id.cut_confirm) {
			Bitmap crop = cropView.getCropImage();
			String path = crop == null ? null : saveBitmap(crop);
			if (path == null) {
				Toast.makeText(this, R.string.design_crop_failed, Toast.LENGTH_SHORT).show();
				return;
			}
			setResult(RESULT_OK, new Intent().putExtra(EXTRA_IMAGE_PATH, path));
		}
		finish();
	}
}
