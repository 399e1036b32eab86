package com.brirenix.headportrait.ui.fragment;

import android.os.Bundle;

import com.ali.fixHelper;
import com.ralmeza.common.request.GlobalScope;

import java.util.List;

/**
 * Data provider callback bound to one CollectionFragment. Elements of the List<?> must be cast
 * before use.
 */
class CollectionDataCallback implements GlobalScope.Callback {
    CollectionFragment fragment;

    // Registers the native bodies of this class's methods.
    static {
        fixHelper.fixfunc(new int[]{12555, 12556});
    }

    CollectionDataCallback(CollectionFragment fragment) {
    }

    @Override
    public native void onDataLoaded(List<?> data, Bundle kwargs);
}
