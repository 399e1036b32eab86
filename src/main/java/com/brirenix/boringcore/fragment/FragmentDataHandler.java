/*
 * GlobalScope.Callback bound to one BoringBaseFragment; onDataLoaded, which receives the loaded
 * list with its request Bundle, is declared native.
 */
package com.brirenix.boringcore.fragment;

import android.os.Bundle;

import com.ali.fixHelper;
import com.ralmeza.common.request.GlobalScope;

import java.util.List;

class FragmentDataHandler implements GlobalScope.Callback {
    BoringBaseFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{10553, 10554});
    }

    FragmentDataHandler(BoringBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void onDataLoaded(List<?> list, Bundle params);
}
