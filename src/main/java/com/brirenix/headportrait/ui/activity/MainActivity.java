package com.brirenix.headportrait.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.brirenix.boringcore.bus.events.BusEventNewDataState;
import com.brirenix.headportrait.bus.events.BusEventSwitchMainPage;
import com.brirenix.headportrait.bus.events.BusEventSwitchOnSearchTab;
import com.brirenix.headportrait.model.cache.DataCache;
import com.brirenix.headportrait.model.provider2.CategoryDataManager;
import com.brirenix.headportrait.ui.adapter.PagerFragmentAdapter;
import com.ralmeza.common.ui.base.BaseFragmentActivity;
import com.ralmeza.common.ui.view.HackyViewPager;
import com.umeng.message.PushAgent;

/**
 * Main screen: a fragment pager under five navigation tabs, with push, ads and category data set
 * up in native methods.
 */
public class MainActivity extends BaseFragmentActivity implements View.OnClickListener{

	/**
	 * One static slot shared by all instances; it holds whichever activity last assigned it.
	 */
	public static MainActivity instance;
	
	private HackyViewPager viewPager;
	
	private PagerFragmentAdapter pagerAdapter;
	/**
	 * Five tabs and five icons, but label and badge fields exist only for the first four.
	 */
	private LinearLayout navTab1,navTab2,navTab3,navTab4,navTab5;
	
	private ImageView navIcon1,navIcon2,navIcon3,navIcon4,navIcon5;
	private TextView navLabel1,navLabel2,navLabel3,navLabel4;
	
	private TextView badgeLabel1,badgeLabel2,badgeLabel3,badgeLabel4;
	private ImageView badgeImage;
	
	private Intent currentIntent;
	/**
	 * Written from nested classes through access$2300, which returns the value it stores.
	 */
	private int currentTab;
	private int pendingTab;
	/**
	 * Set from nested classes through access$3400, which also returns the value it stores.
	 */
	private boolean pendingSwitch;

	private DataCache categoryDataCache;
	private CategoryDataManager.ResultListener categoryDataListener;
	
	private Handler mainHandler;
	
	private PushAgent mPushAgent;

	// The native method bodies are registered at runtime by fixHelper.
	static {
		// Runs once on class initialization, before any method here can run; a native method it
		// leaves unregistered throws UnsatisfiedLinkError when called.
		fixHelper.fixfunc(new int[]{6324, 6325, 6326, 6327, 6328, 6329, 6330, 6331, 6332, 6333, 6334, 6335, 6336, 6337,
				6338, 6339, 6340, 6341, 6342, 6343, 6344, 6345, 6346, 6347, 6348, 6349, 6350, 6351});
	}

	/**
	 * These static helpers let the nested listener classes reach private members; setters return
	 * the stored value so they work as expressions.
	 */
	static int access$2300(MainActivity activity, int tab) {
		activity.currentTab = tab;
		return tab;
	}

	static PagerFragmentAdapter access$3300(MainActivity activity) {
		return activity.pagerAdapter;
	}

	static boolean access$3400(MainActivity activity, boolean pending) {
		activity.pendingSwitch = pending;
		return pending;
	}

	static void access$3500(MainActivity activity) {
		activity.updateTabState();
	}

	static void access$3600(MainActivity activity, int tab) {
		activity.switchTab(tab);
	}

	static DataCache access$3700(MainActivity activity) {
		return activity.categoryDataCache;
	}

	public MainActivity() {
	}

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	public native void handleIntent(Intent intent, boolean needJumpToSearch);

	@Override
	protected native void onPause();

	@Override
	protected native void onResume();

	public native void refreshTabs();
	
	@Override
	protected native void onNewIntent(Intent intent);
	
	@Override
	protected native void onStop();

	@Override
	protected native void onDestroy();

	@Override
	protected native void onActivityResult(int reqCode, int resCode, Intent data);

	@Override
	public native void onBackPressed();

	/**
	 * Returning true consumes the key event; false leaves it to default handling.
	 */
	@Override
	public native boolean onKeyDown(int keyCode, KeyEvent event);

	@Override
	public native void onClick(View v);
	
	/****************************INIT******************************************/
	private native void initViews();
	
	private native void initTabs();

	private native void loadData();

	private native void initListeners();
	
	private native void initPager();
	
	private native void switchTab(int id);
	
    /**
     * Bus subscriber overloads, told apart only by the type of event passed.
     */
    public native void onEventMainThread(BusEventSwitchMainPage event);
    
    public native void onEventMainThread(BusEventNewDataState event);

    public native void onEventMainThread(BusEventSwitchOnSearchTab event);
	
    private native void setSearchVisible(boolean visible);
    
    private native void updateBadge(boolean showBadge);
	
	private native void updateTabState();
	
	private native void startSplash();

	private native void initPush();

	private native void initAd();

}
