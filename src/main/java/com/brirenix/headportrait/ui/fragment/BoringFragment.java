package com.brirenix.headportrait.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.boringcore.fragment.BoringBaseFragment2;
import com.brirenix.boringcore.model.provider.WuliaoNewDataManager;
import com.brirenix.headportrait.bus.events.BusEventSwitchBoringFragment;
import com.ralmeza.common.ui.base.BaseFragment;

import java.lang.ref.WeakReference;

/**
 * Also receives WuliaoNewDataManager new-data callbacks through the overridden onResult(boolean, int).
 */
public class BoringFragment extends BaseFragment implements WuliaoNewDataManager.NewDataCallback {

    int position;

    MessageHandler handler;
    long lastLoadTime;

    WuliaoNewDataManager dataManager;

    private Object lock;
    private int state;
    boolean visible;
    private long startTime;
    private long pauseTime;
    private long resumeTime;

    // Registers the native bodies of this class's methods.
    static {
        fixHelper.fixfunc(new int[]{9431, 9432, 9433, 9434, 9435, 9436, 9437, 9438, 9439, 9440, 9441, 9442, 9443, 9444,
                9445, 9446, 9447});
    }

    /**
     * The index goes into the arguments Bundle under "val", so it survives the framework
     * recreating the fragment. Readers must use the same key.
     */
    public static BoringFragment newInstance(int index) {
        BoringFragment fragment = new BoringFragment();
        Bundle args = new Bundle();
        args.putInt("val", index);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them, which
     * is why values travel in the arguments instead.
     */
    public BoringFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_boring, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public native void onResult(boolean hasNew, int count);

    @Override
    public void b() {
    }

    @Override
    public void c_() {
    }


    public native void c();

    public native void d();

    private native void b(int index);

    private native void f();

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public native BoringBaseFragment2 e();

    public native void onEventMainThread(BusEventSwitchBoringFragment event);

    /**
     * A static nested class holding only a WeakReference, so queued messages do not keep the
     * fragment reachable once it is gone. The reference can then return null.
     */
    private static class MessageHandler extends Handler {
        private WeakReference<BoringFragment> fragmentRef;
        private int interval;

        // Registers the native bodies of this class's methods.
        static {
            fixHelper.fixfunc(new int[]{3850, 3851, 3852, 3853, 3854, 3855});
        }

        MessageHandler(int intervalSec, BoringFragment fragment) {
        }

        public native void a();

        public native void b();

        public native void c();

        @Override
        public native void handleMessage(Message msg);

        public native void d();
    }
}
