package com.brirenix.boringcore.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.brirenix.boringcore.bean.WuliaoItemImage;
import com.ralmeza.common.loading.ProgressBarCircularIndeterminate;
import com.ralmeza.common.ui.view.HackyViewPager;

import java.util.List;

public class BoringShowHeadActivity extends Activity {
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
		public native int getCount();

		@Override
		public native Object instantiateItem(ViewGroup paramViewGroup, int paramInt);

		@Override
		public native void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject);

		@Override
		public native boolean isViewFromObject(View paramView, Object paramObject);
	}

	/**
	 * Android requires super.onCreate to be called here, or it throws SuperNotCalledException.
	 */
	@Override
	protected native void onCreate(Bundle paramBundle);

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
