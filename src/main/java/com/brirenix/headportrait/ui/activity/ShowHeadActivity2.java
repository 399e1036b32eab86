package com.brirenix.headportrait.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.model.ad.AdConfig;
import com.brirenix.headportrait.model.bean.ImageBean;
import com.bumptech.glide.Glide;
import com.ralmeza.common.request.BaseRequestHelper;
import com.ralmeza.common.request.ScopeHandler;
import com.ralmeza.common.share.QqShareManager;
import com.ralmeza.common.share.ShareApi;
import com.ralmeza.common.share.ShareHandler;
import com.ralmeza.common.ui.base.BaseFragmentActivity;
import com.ralmeza.common.ui.view.HackyViewPager;
import com.ralmeza.common.util.GlideUrlFactory;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Image pager screen. The static helpers below let the listener, thread and runnable classes in
 * this package read its private fields and call its private methods.
 * <p>
 * A list opens it with the extras below: the pictures it holds ({@link #EXTRA_IMAGES}, an
 * ArrayList of ImageBean), the one tapped ({@link #EXTRA_POSITION}), and, so that swiping near the
 * end loads more, the token under which its data loader is in BaseRequestHelper's cache
 * ({@link #EXTRA_TOKEN}: {@code BaseRequestHelper.putCache(loader.getToken(), loader)}), the next
 * page to ask it for ({@link #EXTRA_PAGE}), the page size ({@link #EXTRA_PAGE_SIZE}) and the extras
 * of its requests ({@link #EXTRA_EXTRAS}). On finishing it returns the position it shows.
 */
public class ShowHeadActivity2 extends BaseFragmentActivity {

	public static final String EXTRA_IMAGES = "images";
	public static final String EXTRA_POSITION = "position";
	public static final String EXTRA_TOKEN = "token";
	public static final String EXTRA_PAGE = "page";
	public static final String EXTRA_PAGE_SIZE = "page_size";
	public static final String EXTRA_EXTRAS = "extras";
	public static final String EXTRA_FULLSCREEN = "fullscreen";
	/** More pictures are asked for when the one shown is this close to the last. */
	private static final int PRELOAD = 2;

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

	private ShareHandler shareHandler;
	private boolean isLoading;
	private int pageSize;
	private Bundle loaderExtras;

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
	 * Only way for classes outside this one to reach the private inflatePreview(Bitmap).
	 */
	static RelativeLayout createPageView(ShowHeadActivity2 activity, Bitmap bitmap) {
		return activity.inflatePreview(bitmap);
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

	/** The picture shown now, or null. */
	static ImageBean getCurrentImage(ShowHeadActivity2 activity) {
		List<ImageBean> images = activity.pagerAdapter.images;
		int position = activity.currentPosition;
		return images != null && position >= 0 && position < images.size() ? images.get(position) : null;
	}

	/** Appends a page of pictures that the loader gave for the request made at the given count. */
	static void appendImages(ShowHeadActivity2 activity, int countAtRequest, List<ImageBean> images) {
		if (activity.pagerAdapter.getCount() == countAtRequest) {
			activity.pagerAdapter.addImages(images);
			activity.pageCount++;
		}
	}

	/**
	 * Only way for classes outside this one to reach the private refresh().
	 */
	static void refreshPages(ShowHeadActivity2 activity) {
		activity.refresh();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_head);
		rootLayout = (ViewGroup) findViewById(R.id.rootLayout);
		viewPager = (HackyViewPager) findViewById(R.id.viewPager);
		bottomBar = (RelativeLayout) findViewById(R.id.bottomBar);
		headImage = (ImageView) findViewById(R.id.headImage);
		handler = new Handler();
		shareHandler = new ShareHandler(this, true);
		pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(new ShowHeadActivityPageChangeListener(this));
		ShowHeadActivityClickListener clickListener = new ShowHeadActivityClickListener(this);
		bottomBar.setOnClickListener(clickListener);
		headImage.setOnClickListener(clickListener);
		EventBus.getDefault().register(this);
		AdConfig.showBanner(this, rootLayout, new ShowHeadActivityAdListener(this));
		readIntent();
		if (savedInstanceState != null) {
			showPosition(savedInstanceState.getInt(EXTRA_POSITION, currentPosition));
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		readIntent();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/** Builds the preview of a picture as a head: the overlay that a tap on it closes. */
	private RelativeLayout inflatePreview(Bitmap bitmap) {
		RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_head_preview,
				rootLayout, false);
		((ImageView) layout.findViewById(R.id.previewImage)).setImageBitmap(bitmap);
		layout.setVisibility(View.INVISIBLE);
		return layout;
	}

	protected native void h();

	private void showPosition(int position) {
		if (position >= 0 && position < pagerAdapter.getCount()) {
			viewPager.setCurrentItem(position, false);
			currentPosition = position;
		}
		refresh();
	}

	/** Shows that more pictures are loading. */
	private void showLoading(boolean loading) {
		findViewById(R.id.loadingView).setVisibility(loading ? View.VISIBLE : View.GONE);
	}

	/** Hands the position shown back to the list that opened the viewer. */
	@Override
	public void finish() {
		setResult(RESULT_OK, new Intent().putExtra(EXTRA_POSITION, currentPosition));
		super.finish();
	}

	/** Brings the pages, the loading state and the head of the bottom bar up to date. */
	private void refresh() {
		pagerAdapter.notifyDataSetChanged();
		showLoading(isLoading);
		ImageBean image = getCurrentImage(this);
		if (image != null && image.getThumbURL() != null) {
			Glide.with(this).load(GlideUrlFactory.buildUrlWithReferer(image.getThumbURL(), image.getThumbRefer()))
					.into(headImage);
		}
	}

	/** Asks for the next page when the picture shown is near the last one. */
	protected void loadMoreIfNeeded() {
		if (dataLoader == null || isLoading || currentPosition < pagerAdapter.getCount() - 1 - PRELOAD) {
			return;
		}
		LocalBusEvent_RequestImages event = new LocalBusEvent_RequestImages();
		event.extras = loaderExtras;
		EventBus.getDefault().post(event);
	}

	public void onEventMainThread(
			LocalBusEvent_RequestImages dataEvent) {
		if (dataLoader == null || isLoading) {
			return;
		}
		isLoading = true;
		showLoading(true);
		dataLoader.handle(pageCount, pageSize, this,
				new ShowHeadActivityResultListener(this, dataEvent.extras, pagerAdapter.getCount(), dataEvent),
				dataEvent.extras);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(EXTRA_POSITION, currentPosition);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		handler.removeCallbacksAndMessages(null);
		if (dataLoader != null) {
			dataLoader.cancelPendingRequests(this);
		}
		super.onDestroy();
	}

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
		public Fragment getItem(int position) {
			Bundle args = new Bundle();
			args.putInt(EXTRA_POSITION, position);
			args.putSerializable(ShowHeadFragment.ARG_IMAGE, images.get(position));
			ShowHeadFragment fragment = new ShowHeadFragment();
			fragment.setArguments(args);
			return fragment;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			return super.instantiateItem(container, position);
		}

		public void setImages(List<ImageBean> images) {
			this.images = new ArrayList<ImageBean>(images);
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return images == null ? 0 : images.size();
		}

		public void addImages(List<ImageBean> images) {
			if (this.images == null) {
				this.images = new ArrayList<ImageBean>();
			}
			this.images.addAll(images);
			notifyDataSetChanged();
		}
	}

	/** Takes the pictures, the position and the data loader from the intent. */
	@SuppressWarnings("unchecked")
	private void readIntent() {
		Intent intent = getIntent();
		List<ImageBean> images = (List<ImageBean>) intent.getSerializableExtra(EXTRA_IMAGES);
		pagerAdapter.setImages(images == null ? new ArrayList<ImageBean>() : images);
		String token = intent.getStringExtra(EXTRA_TOKEN);
		dataLoader = token == null ? null : BaseRequestHelper.getCache(token);
		pageCount = intent.getIntExtra(EXTRA_PAGE, 0);
		pageSize = intent.getIntExtra(EXTRA_PAGE_SIZE, 20);
		loaderExtras = intent.getBundleExtra(EXTRA_EXTRAS);
		isFullscreen = intent.getBooleanExtra(EXTRA_FULLSCREEN, false);
		bottomBar.setVisibility(isFullscreen ? View.GONE : View.VISIBLE);
		showPosition(intent.getIntExtra(EXTRA_POSITION, 0));
	}

	/** Shares through WeChat and QQ (the pages use it). */
	public ShareApi getShareApi() {
		return shareHandler;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		QqShareManager.getInstance().onActivityResult(requestCode, resultCode, data);
	}

}
