package com.brirenix.headportrait.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.brirenix.boringcore.bus.events.BusEventNewDataState;
import com.brirenix.boringcore.model.provider.WuliaoDataManager;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.app.AppUpdateDialogController;
import com.brirenix.headportrait.bus.events.BusEventSwitchMainPage;
import com.brirenix.headportrait.bus.events.BusEventSwitchOnSearchTab;
import com.brirenix.headportrait.model.cache.DataCache;
import com.brirenix.headportrait.model.provider2.CategoryDataManager;
import com.brirenix.headportrait.server.SearchConfig;
import com.brirenix.headportrait.ui.adapter.PagerFragmentAdapter;
import com.ralmeza.common.share.ShareHandler;
import com.ralmeza.common.ui.base.BaseFragmentActivity;
import com.ralmeza.common.ui.view.HackyViewPager;
import com.umeng.message.PushAgent;

import de.greenrobot.event.EventBus;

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
	 * Written from nested classes through setCurrentTab, which returns the value it stores.
	 */
	private int currentTab;
	private int pendingTab;
	/**
	 * Set from nested classes through setPendingSwitch, which also returns the value it stores.
	 */
	private boolean pendingSwitch;

	private DataCache categoryDataCache;
	private CategoryDataManager.ResultListener categoryDataListener;
	
	private Handler mainHandler;
	
	private PushAgent mPushAgent;
	/** Kept here: VersionCheckManager holds the prompt's callback only weakly. */
	private AppUpdateDialogController updateDialog;

	/** A push message's extras: the feed item (type and id) to open, or "search" to show the search tab. */
	public static final String EXTRA_PUSH_TYPE = "type";
	public static final String EXTRA_PUSH_ID = "id";
	public static final String EXTRA_JUMP_TO_SEARCH = "search";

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
	static int setCurrentTab(MainActivity activity, int tab) {
		activity.currentTab = tab;
		return tab;
	}

	static PagerFragmentAdapter getPagerAdapter(MainActivity activity) {
		return activity.pagerAdapter;
	}

	static boolean setPendingSwitch(MainActivity activity, boolean pending) {
		activity.pendingSwitch = pending;
		return pending;
	}

	static void updateTabState(MainActivity activity) {
		activity.updateTabState();
	}

	static void switchTab(MainActivity activity, int tab) {
		activity.switchTab(tab);
	}

	static DataCache getCategoryDataCache(MainActivity activity) {
		return activity.categoryDataCache;
	}

	public MainActivity() {
	}

	/** How long a first Back waits for the second one that exits. */
	private static final long BACK_EXIT_MILLIS = 2000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		instance = this;
		currentIntent = getIntent();
		mainHandler = new Handler();
		categoryDataCache = new DataCache();
		initViews();
		initTabs();
		initPager();
		initListeners();
		EventBus.getDefault().register(this);
		setSearchVisible(SearchConfig.getInstance().isSearchSwitchOn());
		loadData();
		initPush();
		updateDialog = new AppUpdateDialogController(this);
		updateDialog.showDialog();
		mainHandler.post(new MainActivityIntentRunnable(this));
		initAd();
	}

	/**
	 * Opens what a push message asks for: the feed item its type and id name (MainActivityWuliaoListener opens
	 * it once WuliaoDataManager has it), or else the search tab, while the server has it on.
	 */
	public void handleIntent(Intent intent, boolean needJumpToSearch) {
		if (intent == null) {
			return;
		}
		if (intent.hasExtra(EXTRA_PUSH_TYPE) && intent.hasExtra(EXTRA_PUSH_ID)) {
			WuliaoDataManager.getInstance().setListener(new MainActivityWuliaoListener(this));
			WuliaoDataManager.getInstance().request(intent.getIntExtra(EXTRA_PUSH_TYPE, 0),
					intent.getIntExtra(EXTRA_PUSH_ID, 0), this);
		} else if (needJumpToSearch && SearchConfig.getInstance().isSearchSwitchOn()) {
			switchTab(2);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		pagerAdapter.pauseFragments();
	}

	@Override
	protected void onResume() {
		super.onResume();
		pagerAdapter.resumeFragments();
	}

	/** Lets the pager hold the search page only while the server's search switch is on. */
	public void refreshTabs() {
		pagerAdapter.setSearchShown(SearchConfig.getInstance().isSearchSwitchOn());
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		currentIntent = intent;
		handleIntent(intent, intent.getBooleanExtra(EXTRA_JUMP_TO_SEARCH, false));
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		mainHandler.removeCallbacksAndMessages(null);
		pagerAdapter.releaseFragments();
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int reqCode, int resCode, Intent data) {
		super.onActivityResult(reqCode, resCode, data);
	}

	/** Back once warns; Back again within BACK_EXIT_MILLIS exits. */
	@Override
	public void onBackPressed() {
		if (pendingSwitch) {
			mainHandler.post(new MainActivityFinishRunnable(this));
			return;
		}
		pendingSwitch = true;
		Toast.makeText(this, R.string.press_back_again_to_exit, Toast.LENGTH_SHORT).show();
		mainHandler.postDelayed(new MainActivityBackResetRunnable(this), BACK_EXIT_MILLIS);
	}

	/**
	 * Returning true consumes the key event; false leaves it to default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/** A tab shows its page; the favourites button opens the favourites list. */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.favoritesButton) {
			startActivity(new Intent(this, CollectionActivity.class));
		}
		LinearLayout[] tabs = {navTab1, navTab2, navTab3, navTab4, navTab5};
		for (int i = 0; i < tabs.length; i++) {
			if (tabs[i] == v) {
				switchTab(i);
			}
		}
	}
	
	/****************************INIT******************************************/
	private void initViews() {
		viewPager = (HackyViewPager) findViewById(R.id.viewPager);
		navTab1 = (LinearLayout) findViewById(R.id.navTab1);
		navTab2 = (LinearLayout) findViewById(R.id.navTab2);
		navTab3 = (LinearLayout) findViewById(R.id.navTab3);
		navTab4 = (LinearLayout) findViewById(R.id.navTab4);
		navTab5 = (LinearLayout) findViewById(R.id.navTab5);
		badgeImage = (ImageView) findViewById(R.id.badgeImage);
	}
	
	private void initTabs() {
		currentTab = 0;
		updateTabState();
		updateBadge(false);
	}

	/** Prefetches the first categories into categoryDataCache. */
	private void loadData() {
		categoryDataListener = new MainActivityCategoryListener(this);
		CategoryDataManager.getInstance().requestFirstCategory(this, categoryDataListener, null);
	}

	private void initListeners() {
		for (View tab : new View[]{navTab1, navTab2, navTab3, navTab4, navTab5}) {
			tab.setOnClickListener(this);
		}
		viewPager.addOnPageChangeListener(new MainActivity$4(this));
		findViewById(R.id.shareButton).setOnClickListener(new MainActivityShareClickListener(this, new ShareHandler(this, true)));
		findViewById(R.id.favoritesButton).setOnClickListener(this);
	}
	
	private void initPager() {
		pagerAdapter = new PagerFragmentAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		pagerAdapter.setPosition(currentTab);
	}
	
	/** Shows tab id (0..4) and highlights it. */
	private void switchTab(int id) {
		int page = pagerAdapter.positionOf(id);
		if (page < 0 || page >= pagerAdapter.getCount()) {
			return;
		}
		currentTab = id;
		viewPager.setCurrentItem(page, false);
		pagerAdapter.setPosition(page);
		updateTabState();
	}
	
    /**
     * Bus subscriber overloads, told apart only by the type of event passed.
     */
    public void onEventMainThread(BusEventSwitchMainPage event) {
		switchTab(event.page);
	}
    
    public void onEventMainThread(BusEventNewDataState event) {
		updateBadge(event.hasNewData);
	}

    /** The server's search switch changed: show or hide the search tab by it. */
    public void onEventMainThread(BusEventSwitchOnSearchTab event) {
		setSearchVisible(SearchConfig.getInstance().isSearchSwitchOn());
	}
	
    private void setSearchVisible(boolean visible) {
		navTab3.setVisibility(visible ? View.VISIBLE : View.GONE);
		if (!visible && currentTab == 2) {
			switchTab(0);
		}
		refreshTabs();
	}
    
    private void updateBadge(boolean showBadge) {
		badgeImage.setVisibility(showBadge ? View.VISIBLE : View.GONE);
	}
	
	/** Marks the current tab selected: its icon and label show their selected state. */
	private void updateTabState() {
		LinearLayout[] tabs = {navTab1, navTab2, navTab3, navTab4, navTab5};
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setSelected(i == currentTab);
		}
	}
	
	private native void startSplash();

	/** Registers with Umeng push; MainActivity$1 has the token reported. */
	private void initPush() {
		mPushAgent = PushAgent.getInstance(this);
		mPushAgent.register(new MainActivity$1(this));
	}

	/** A long press on the title asks for the app wall. */
	private void initAd() {
		findViewById(R.id.appTitle).setOnLongClickListener(new MainActivity$2(this));
	}

}
