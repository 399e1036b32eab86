package com.brirenix.boringcore.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ali.fixHelper;
import com.brirenix.boringcore.adapter.ItemListAdapter;
import com.brirenix.boringcore.model.provider.JokeDataManager;
import com.ralmeza.common.request.JokeScope;
import com.ralmeza.common.refresh.RefreshFragment;
import com.ralmeza.common.share.ShareApi;
import com.ralmeza.common.share.ShareHandler;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Base for the hot, joke, picture and video list fragments, built on RefreshFragment and showing
 * items through ItemListAdapter.
 */
public abstract class BoringBaseFragment2 extends RefreshFragment {
    protected ItemListAdapter presenter;
    FragmentHandler handler;
    private ImageView emptyImage;
    private ShareHandler loader;
    private boolean refreshing2;
    private JokeDataManager dataManager;
    private JokeScope jokeScope;
    private boolean dataLoaded;
    private RelativeLayout tipLayout;

    static {
        fixHelper.fixfunc(new int[]{6653, 6654, 6655, 6656, 6657, 6658, 6659, 6660, 6661, 6662, 6663, 6664, 6665, 6666,
                6667, 6668, 6669, 6670});
    }

    /**
     * Static with only a weak owner reference, so queued messages do not keep the fragment
     * reachable; ownerRef.get() returns null once it is collected.
     */
    private static class FragmentHandler extends Handler {
        private WeakReference<BoringBaseFragment2> ownerRef;
        private int what;

        static {
            fixHelper.fixfunc(new int[]{10419, 10420, 10421, 10422, 10423});
        }

        /**
         * Keeps the what code it was built with alongside the owner.
         */
        FragmentHandler(int what, BoringBaseFragment2 owner) {
            this.what = what;
            this.ownerRef = new WeakReference(owner);
        }

        public native void a();

        public native void b();

        public native void c();

        @Override
        public native void handleMessage(Message msg);
    }

    public BoringBaseFragment2() {
    }

    @Override
    protected native void initViews(Bundle bundle);

    @Override
    protected native View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    @Override
    protected native void onRefreshData(List<?> list, Bundle bundle);

    @Override
    protected native void onLoadMoreData(List<?> list, Bundle bundle);

    @Override
    protected native void onNewData(List<?> list, Bundle bundle);

    @Override
    protected native Bundle getRequestParams();

    @Override
    protected native Bundle getExtraParams();

    @Override
    protected native String getRequestUrl();

    public native void g();

    public native ShareApi a();

    /**
     * Abstract; each of the four concrete subclasses overrides both h and i.
     */
    abstract String h();

    public abstract String i();

    public native boolean j();

    public native void a(boolean enabled);

    public native void b_();

    public native void c();

    public native void b(boolean loading);

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native void onActivityCreated(Bundle savedInstanceState);
}
