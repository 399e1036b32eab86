/*
 * Abstract base fragment that acts as a BGARefreshLayout delegate and holds the state of a grid
 * list: an ItemGridAdapter open to subclasses, the RecyclerView, refresh layout and empty image, a
 * ShareHandler, a JokeDataManager with its JokeScope, a GlobalScope.Callback and a refreshing
 * flag. Its lifecycle overrides, b() and a(int, int) are declared native. getTitle falls to
 * subclasses, and so do the delegate callbacks, which this class does not declare.
 */
package com.brirenix.boringcore.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ali.fixHelper;
import com.brirenix.boringcore.adapter.ItemGridAdapter;
import com.brirenix.boringcore.model.provider.JokeDataManager;
import com.ralmeza.common.request.GlobalScope;
import com.ralmeza.common.request.JokeScope;
import com.ralmeza.common.share.ShareApi;
import com.ralmeza.common.share.ShareHandler;

public abstract class BoringBaseFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private static String TAG;
    protected ItemGridAdapter presenter;
    private RecyclerView recyclerView;
    private BGARefreshLayout refreshLayout;
    private ImageView emptyImage;
    private ShareHandler loader;
    private boolean refreshing;
    private JokeDataManager dataManager;
    private JokeScope jokeScope;
    private GlobalScope.Callback dataListener;

    static {
        // Class setup passes a fixed id list to fixHelper.fixfunc before TAG takes the simple
        // class name.
        fixHelper.fixfunc(new int[]{1372, 1373, 1374, 1375, 1376, 1377});
        TAG = BoringBaseFragment.class.getSimpleName();
    }

    public BoringBaseFragment() {
    }

    public native ShareApi b();

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public native void onActivityCreated(Bundle savedInstanceState);

    private native void a(int columnCount, int currentPosition);

    abstract String getTitle();
}
