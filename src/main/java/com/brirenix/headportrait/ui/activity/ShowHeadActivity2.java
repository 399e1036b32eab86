package com.brirenix.headportrait.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ali.fixHelper;
import com.brirenix.headportrait.model.bean.ImageBean;
import com.ralmeza.common.request.ScopeHandler;
import com.ralmeza.common.share.ShareApi;
import com.ralmeza.common.share.ShareHandler;
import com.ralmeza.common.ui.base.BaseFragmentActivity;
import com.ralmeza.common.ui.view.HackyViewPager;

import java.util.List;

/**
 * Image pager screen. The static helpers below let the listener, thread and runnable classes in
 * this package read its private fields and call its private methods.
 */
public class ShowHeadActivity2 extends BaseFragmentActivity {

	ViewGroup rootLayout;

	private HackyViewPager viewPager;
	private PhotoPagerAdapter pagerAdapter;
	private RelativeLayout bottomBar;

	private int pageCount;
	private int currentPosition;
	private boolean isFullscreen;

	private ImageView headImage;

	private Handler handler;
	private ScopeHandler dataLoader;

	private ShareHandler adHelper;
	private boolean isLoading;

	static {
		fixHelper.fixfunc(new int[]{3809, 3810, 3811, 3812, 3813, 3814, 3815, 3816, 3817, 3818, 3819, 3820, 3821, 3822,
				3823, 3824, 3825, 3826, 3827});
	}

	/**
	 * Returns the stored value, so a caller can assign the position and use it in one expression.
	 */
	static int setCurrentPosition(ShowHeadActivity2 activity, int currentPosition) {
		activity.currentPosition = currentPosition;
		return currentPosition;
	}

	/**
	 * Only way for classes outside this one to reach the private a(Bitmap).
	 */
	static RelativeLayout createPageView(ShowHeadActivity2 activity, Bitmap bitmap) {
		return activity.a(bitmap);
	}

	static PhotoPagerAdapter getPagerAdapter(ShowHeadActivity2 activity) {
		return activity.pagerAdapter;
	}

	/**
	 * isLoading is not volatile. A value written on one thread is not guaranteed visible on
	 * another without other synchronization.
	 */
	static boolean setIsLoading(ShowHeadActivity2 activity, boolean isLoading) {
		activity.isLoading = isLoading;
		return isLoading;
	}

	static HackyViewPager getViewPager(ShowHeadActivity2 activity) {
		return activity.viewPager;
	}

	static ScopeHandler getDataLoader(ShowHeadActivity2 activity) {
		return activity.dataLoader;
	}

	static boolean getIsLoading(ShowHeadActivity2 activity) {
		return activity.isLoading;
	}

	static int getPageCount(ShowHeadActivity2 activity) {
		return activity.pageCount;
	}

	static ImageView getHeadImage(ShowHeadActivity2 activity) {
		return activity.headImage;
	}

	static RelativeLayout getBottomBar(ShowHeadActivity2 activity) {
		return activity.bottomBar;
	}

	/**
	 * Only way for classes outside this one to reach the private j().
	 */
	static void refreshPages(ShowHeadActivity2 activity) {
		activity.j();
	}

	@Override
	protected native void onNewIntent(Intent intent);

	@Override
	protected native void onResume();

	@Override
	protected native void onPause();

	private native RelativeLayout a(Bitmap bitmap);

	protected native void h();

	private native void b(int position);

	private native void b(boolean loading);

	@Override
	public native void finish();

	private native void j();

	protected native void i();

	public native void onEventMainThread(
			LocalBusEvent_RequestImages dataEvent);

	@Override
	protected native void onSaveInstanceState(Bundle outState);

	@Override
	protected native void onStop();

	@Override
	protected native void onDestroy();

	/**
	 * The constructor is private, so only code inside ShowHeadActivity2 can create this event.
	 * extras is null until assigned.
	 */
	static class LocalBusEvent_RequestImages {

		Bundle extras;

		static {
			fixHelper.fixfunc(new int[]{10926, 10927});
		}

		private LocalBusEvent_RequestImages() {
		}
	}

	/**
	 * Non-static inner class, so every adapter keeps its ShowHeadActivity2 reachable.
	 */
	private class PhotoPagerAdapter extends FragmentPagerAdapter {

		private List<ImageBean> images;

		static {
			fixHelper.fixfunc(new int[]{289, 290, 291, 292, 293, 294});
		}

		/**
		 * fm is passed straight to the superclass and not stored here.
		 */
		public PhotoPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public native Fragment getItem(int position);

		@Override
		public native Object instantiateItem(ViewGroup container, int position);

		public native void a(List<ImageBean> images);

		@Override
		public native int getCount();

		public native void b(List<ImageBean> images);
	}

	private native void k();

	public native ShareApi g();

	@Override
	protected native void onActivityResult(int requestCode, int resultCode,
			Intent data);

}
