package com.brirenix.boringcore.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.brirenix.boringcore.WuliaoImageLoader;
import com.brirenix.boringcore.bean.WuliaoItemImage;
import com.brirenix.boringcore.view.BoringHeadView;
import com.brirenix.headportrait.R;
import com.ralmeza.common.loading.ProgressBarCircularIndeterminate;
import com.ralmeza.common.ui.view.HackyViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The pictures of a feed item, one page each (GIFs play), starting at the one tapped: pinch or
 * double-tap zooms a picture, a tap closes the viewer.
 */
public class BoringShowHeadActivity extends Activity {
	/** Extras: the pictures (an ArrayList of WuliaoItemImage) and the position of the first shown. */
	public static final String EXTRA_IMAGES = "images";
	public static final String EXTRA_POSITION = "position";

	// Registers the native method bodies of this class.
	static {
		fixHelper.fixfunc(new int[]{7194, 7195});
	}

	public BoringShowHeadActivity() {}

	/**
	 * This is an inner, non-static class, so each instance holds the enclosing activity and can
	 * only be created from one.
	 */
	class HeadPagerAdapter extends PagerAdapter {
		// Registers the native method bodies of this class.
		static {
			fixHelper.fixfunc(new int[]{11673, 11674, 11675, 11676, 11677});
		}

		HeadPagerAdapter() {}

		@Override
		public int getCount() {
			return views.size();
		}

		/** The picture's page, made (and its loading started) the first time it is shown. */
		@Override
		public Object instantiateItem(ViewGroup paramViewGroup, int paramInt) {
			if (views.get(paramInt) == null) {
				views.set(paramInt, createPage(images.get(paramInt)));
			}
			paramViewGroup.addView(views.get(paramInt));
			return views.get(paramInt);
		}

		@Override
		public void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject) {
			paramViewGroup.removeView((View) paramObject);
		}

		@Override
		public boolean isViewFromObject(View paramView, Object paramObject) {
			return paramView == paramObject;
		}

		/**
		 * A GIF plays in an ImageView; a picture goes into a zoom view, a small copy first, then
		 * the whole picture (a long one is downloaded and shown at its full size).
		 */
		private View createPage(WuliaoItemImage image) {
			int size = getResources().getDisplayMetrics().widthPixels / 4;
			if (image.isGif()) {
				ImageView gifView = new ImageView(BoringShowHeadActivity.this);
				gifView.setOnClickListener(new HeadClickListener(this));
				WuliaoImageLoader.loadGif(image, new HeadImageListener(this, gifView), gifView);
				return gifView;
			}
			BoringHeadView headView = new BoringHeadView(BoringShowHeadActivity.this);
			headView.setTouchListener(new HeadTouchListener(this));
			if (WuliaoImageLoader.isTall(image)) {
				headView.setProgressBar(progressBar);
				WuliaoImageLoader.loadIntoTarget(BoringShowHeadActivity.this, image, new HeadAvatarTarget(this, headView, headView),
						size, size * 2, true);
				headView.loadImage(image.getUrl());
			} else {
				WuliaoImageLoader.loadWithThumbnail(BoringShowHeadActivity.this, image, new HeadBitmapListener(this),
						new HeadPhotoTarget(this, headView, headView), size, size, false);
			}
			return headView;
		}

		/** A page's picture came (or failed): the spinner goes. */
		void onPageLoaded(boolean loaded) {
			progressBar.setVisibility(View.GONE);
			if (!loaded) {
				Toast.makeText(BoringShowHeadActivity.this, R.string.picture_failed, Toast.LENGTH_SHORT).show();
			}
		}

		void close() {
			finish();
		}
	}

	/**
	 * Android requires super.onCreate to be called here, or it throws SuperNotCalledException.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.activity_boring_show_head);
		images = (List<WuliaoItemImage>) getIntent().getSerializableExtra(EXTRA_IMAGES);
		if (images == null) {
			images = new ArrayList<WuliaoItemImage>();
		}
		pageCount = images.size();
		initialPosition = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_POSITION, 0), pageCount - 1));
		views = new ArrayList<View>(Collections.nCopies(pageCount, (View) null));
		progressBar = (ProgressBarCircularIndeterminate) findViewById(R.id.progressBar);
		viewPager = (HackyViewPager) findViewById(R.id.viewPager);
		viewPager.setAdapter(new HeadPagerAdapter());
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showIndicator(position);
			}
		});
		viewPager.setCurrentItem(initialPosition);
		showIndicator(initialPosition);
	}

	/** "2 / 3" under the pictures. */
	private void showIndicator(int position) {
		pageIndex = position;
		((TextView) findViewById(R.id.pageIndicator)).setText((pageIndex + 1) + " / " + pageCount);
	}

	/**
	 * Held per activity instance, so the list is lost when the activity is recreated unless it is
	 * rebuilt.
	 */
	private List<WuliaoItemImage> images;
	private int initialPosition;
	ProgressBarCircularIndeterminate progressBar;
	private int pageCount;
	private int pageIndex;
	private HackyViewPager viewPager;
	private List<View> views;
}
