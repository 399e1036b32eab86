/*
 * Lists categories alphabetically beside an A-Z index strip. onCreate wires the views and
 * listeners, then posts a bus event that this activity itself receives on the main thread and
 * turns into a request to the shared data manager. Without the category extra it asks for the
 * first categories; with it, it asks for the second categories of that category's id. Both result
 * listeners pass the data through filterListable into the CategoryStore, which orders it and maps
 * list rows to index letters for the adapter, the strip and the scroll watcher. Bus registration
 * happens in onCreate before the post and is undone in onDestroy.
 */
package com.brirenix.headportrait.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.model.bean.CategoryItem;
import com.brirenix.headportrait.model.bean.CategoryItemSorted;
import com.brirenix.headportrait.model.provider2.CategoryDataManager;
import com.brirenix.headportrait.sorting.CategoryStore;
import com.brirenix.headportrait.ui.adapter.CategoryAdapter;
import com.brirenix.headportrait.ui.view.IndexView;
import com.ralmeza.common.refresh.PosWatcherRecyclerView2;
import com.ralmeza.common.ui.base.BaseFragmentActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SecondCategoryActivity extends BaseFragmentActivity {

	private CategoryAdapter categoryAdapter;
	private PosWatcherRecyclerView2 recyclerView;
	private IndexView indexView;

	private TextView titleView;
	private List<CategoryItemSorted> sortedCategories;
	private boolean isLoading;
	private TextView emptyView;
	private boolean isVisible;
	private CategoryStore categoryStore;
	private CategoryDataManager dataManager;
	
	/**
	 * Both load callbacks are built once in onCreate and reused for each request, and both end in
	 * the same display routine.
	 */
	CategoryDataManager.ResultListener firstLoadCallback;
	CategoryDataManager.ResultListener secondLoadCallback;

	static {
		fixHelper.fixfunc(new int[]{11898, 11899, 11900, 11901, 11902, 11903, 11904, 11905, 11906});
	}

	/**
	 * Package-level accessors let the listener classes in this package reach the private fields;
	 * each one reads or writes the field directly, with no check.
	 */
	static boolean getIsVisible(SecondCategoryActivity activity) {
		return activity.isVisible;
	}

	/**
	 * Returns the value it stores, so a caller can use the write as an expression.
	 */
	static boolean setIsVisible(SecondCategoryActivity activity, boolean isVisible) {
		activity.isVisible = isVisible;
		return isVisible;
	}

	static CategoryStore getCategoryStore(SecondCategoryActivity activity) {
		return activity.categoryStore;
	}

	static IndexView getIndexView(SecondCategoryActivity activity) {
		return activity.indexView;
	}

	static TextView getEmptyView(SecondCategoryActivity activity) {
		return activity.emptyView;
	}

	static PosWatcherRecyclerView2 getRecyclerView(SecondCategoryActivity activity) {
		return activity.recyclerView;
	}

	static CategoryAdapter getCategoryAdapter(SecondCategoryActivity activity) {
		return activity.categoryAdapter;
	}

	/** Intent extra: the CategoryItem whose second categories are listed; without it, the first categories are. */
	public static final String EXTRA_CATEGORY = "category";

	/**
	 * The A-Z index: the title bar (a tap goes back), the list with the index strip beside it, kept
	 * in step both ways, and the empty view; then the categories are asked for.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_second_category);
		titleView = (TextView) findViewById(R.id.title);
		recyclerView = (PosWatcherRecyclerView2) findViewById(R.id.recyclerView);
		indexView = (IndexView) findViewById(R.id.indexView);
		emptyView = (TextView) findViewById(R.id.emptyView);
		categoryStore = new CategoryStore();
		dataManager = CategoryDataManager.getInstance();
		categoryAdapter = new CategoryAdapter(this, true);
		categoryAdapter.setOnItemClickListener(new SecondCategoryItemClickListener(this));
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(categoryAdapter);
		recyclerView.setWatcher(new SecondCategoryPosChangedListener(this));
		indexView.setIndexChangeListener(new SecondCategoryIndexChangeListener(this));
		titleView.setOnClickListener(new SecondCategoryActivityClickListener(this));
		firstLoadCallback = new SecondCategoryFirstResultListener(this);
		secondLoadCallback = new SecondCategorySecondResultListener(this);
		// Registration must come before the post below, because the request handlers are this
		// activity's own subscriber methods; without it the event reaches no subscriber and no
		// load starts.
		EventBus.getDefault().register(this);
		CategoryItem category = (CategoryItem) getIntent().getSerializableExtra(EXTRA_CATEGORY);
		if (category == null) {
			titleView.setText(R.string.all_categories);
			// The 0 becomes the KEY_QUALITY extra of the first-category request.
			EventBus.getDefault().post(new LocalBusEvent_RequestFirstCategories(0));
		} else {
			titleView.setText(category.getItemName());
			EventBus.getDefault().post(new LocalBusEvent_RequestSecondCategories(category.getCategoryID()));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// isVisible is true only between onResume and onPause.
		setIsVisible(this, true);
	}

	@Override
	protected void onPause() {
		super.onPause();
		setIsVisible(this, false);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Unregistering before super.onDestroy stops bus events from reaching this activity after
		// it is torn down.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * The categories that can be listed: those with a name, once per name regardless of case (as
	 * the second categories are saved), the first of each kept.
	 */
	public List<CategoryItem> filterListable(List<CategoryItem> items) {
		List<CategoryItem> kept = new ArrayList<CategoryItem>();
		Set<String> names = new HashSet<String>();
		for (CategoryItem item : items) {
			// A null name counts as empty, so such items are dropped; the trimmed name is used
			// only for comparison, and the item itself is kept unchanged.
			String name = item.getItemName() == null ? "" : item.getItemName().trim();
			// Set.add returns false for a name already seen, so this one call both records a new
			// upper-cased name and rejects later duplicates. For example, the names " Cats",
			// "CATS", null and "Dogs" keep only the " Cats" and "Dogs" items, in that order.
			if (!name.isEmpty() && names.add(name.toUpperCase())) {
				kept.add(item);
			}
		}
		return kept;
	}

	/** Asks for the second categories of the category whose id the event holds. */
	public void onEventMainThread(
			LocalBusEvent_RequestSecondCategories event) {
		// The trailing null means the second-category request carries no extras bundle.
		dataManager.requestSecondaryCategory(this, event.value, secondLoadCallback, null);
	}

	/** Asks for the first categories, of at least the quality the event holds. */
	public void onEventMainThread(
			LocalBusEvent_RequestFirstCategories event) {
		Bundle extras = new Bundle();
		// The event's value travels to the data manager as the quality extra.
		extras.putInt(CategoryDataManager.KEY_QUALITY, event.value);
		dataManager.requestFirstCategory(this, firstLoadCallback, extras);
	}

	/**
	 * The bus event that starts a second-category load; value holds the parent category's id.
	 */
	private static class LocalBusEvent_RequestSecondCategories {
		int value;

		static {
			fixHelper.fixfunc(new int[]{5959, 1});
		}

		LocalBusEvent_RequestSecondCategories(int value) {
			this.value = value;
		}
	}

	/**
	 * The bus event that starts a first-category load; value holds the quality passed on as
	 * KEY_QUALITY.
	 */
	private static class LocalBusEvent_RequestFirstCategories {
		int value;

		static {
			fixHelper.fixfunc(new int[]{14, 1});
		}

		LocalBusEvent_RequestFirstCategories(int value) {
			this.value = value;
		}
	}
}
