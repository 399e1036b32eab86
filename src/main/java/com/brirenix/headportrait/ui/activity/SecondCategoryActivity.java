package com.brirenix.headportrait.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ali.fixHelper;
import com.brirenix.headportrait.model.bean.CategoryItem;
import com.brirenix.headportrait.model.bean.CategoryItemSorted;
import com.brirenix.headportrait.model.provider2.CategoryDataManager;
import com.brirenix.headportrait.sorting.CategoryStore;
import com.brirenix.headportrait.ui.adapter.CategoryAdapter;
import com.brirenix.headportrait.ui.view.IndexView;
import com.ralmeza.common.refresh.PosWatcherRecyclerView2;
import com.ralmeza.common.ui.base.BaseFragmentActivity;

import java.util.List;

/**
 * Category screen. Sibling listener classes in this package reach its private fields only through
 * the static accessors below.
 */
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
	 * These are package-private so listener instances can be assigned from outside this class.
	 * Both stay null until assigned.
	 */
	CategoryDataManager.ResultListener firstLoadCallback;
	CategoryDataManager.ResultListener secondLoadCallback;

	static {
		// Runs once, when the class is first initialized, before any instance method of this class
		// is called.
		fixHelper.fixfunc(new int[]{11898, 11899, 11900, 11901, 11902, 11903, 11904, 11905, 11906});
	}

	static boolean getIsVisible(SecondCategoryActivity activity) {
		return activity.isVisible;
	}

	/**
	 * Returns the value it just stored, so a caller can set the flag and test it in one
	 * expression.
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

	/**
	 * Hands out the live view, not a copy. Callers change the on-screen list directly.
	 */
	static PosWatcherRecyclerView2 getRecyclerView(SecondCategoryActivity activity) {
		return activity.recyclerView;
	}

	static CategoryAdapter getCategoryAdapter(SecondCategoryActivity activity) {
		return activity.categoryAdapter;
	}

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	@Override
	protected native void onResume();

	@Override
	protected native void onPause();

	@Override
	protected native void onStop();

	@Override
	protected native void onDestroy();

	public native List<CategoryItem> a(List<CategoryItem> items);

	public native void onEventMainThread(
			LocalBusEvent_RequestSecondCategories event);

	public native void onEventMainThread(
			LocalBusEvent_RequestFirstCategories event);

	/**
	 * Holds one int, set in the constructor. Nothing else is carried with the event.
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
	 * Same shape as the second-category event. The two differ only by type, so a handler is chosen
	 * by the class it receives.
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
