/*
 * Gets the favourites that CollectionFragment.loadFavorites requests and shows them in that
 * fragment's grid, reaching its private adapter and empty text only through the fragment's static
 * getters.
 */
package com.brirenix.headportrait.ui.fragment;

import android.os.Bundle;

import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.brirenix.headportrait.model.bean.ImageBean;
import com.brirenix.headportrait.ui.adapter.ImageListAdapter;
import com.ralmeza.common.request.GlobalScope;

import java.util.ArrayList;
import java.util.List;

class CollectionDataCallback implements GlobalScope.Callback {
    CollectionFragment fragment;

    // Registers the native bodies of this class's methods.
    static {
        fixHelper.fixfunc(new int[]{12555, 12556});
    }

    CollectionDataCallback(CollectionFragment fragment) {
        this.fragment = fragment;
    }

    /** The grid shows the favourites, or the empty text when there are none. */
    @Override
    @SuppressWarnings("unchecked")
    public void onDataLoaded(List<?> data, Bundle kwargs) {
        // A failed load (null) counts as no favourites, so the grid is cleared and the empty text
        // shows.
        List<ImageBean> images = data == null ? new ArrayList<ImageBean>() : (List<ImageBean>) data;
        ImageListAdapter adapter = CollectionFragment.getAdapter(fragment);
        // Both views are created in the fragment's onCreateView; until then the getters return
        // null and the step is skipped.
        if (adapter != null) {
            adapter.setImages(images);
        }
        TextView emptyView = CollectionFragment.getEmptyView(fragment);
        if (emptyView != null) {
            emptyView.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
