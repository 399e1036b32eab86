package com.brirenix.headportrait.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.boringcore.bus.events.BusEventNewDataState;
import com.brirenix.boringcore.fragment.BoringBaseFragment2;
import com.brirenix.boringcore.fragment.BoringHotFragment;
import com.brirenix.boringcore.fragment.BoringJokeFragment;
import com.brirenix.boringcore.fragment.BoringPictureFragment;
import com.brirenix.boringcore.fragment.BoringVideoFragment;
import com.brirenix.boringcore.init.AppInitializer;
import com.brirenix.boringcore.model.provider.WuliaoNewDataManager;
import com.brirenix.headportrait.bus.events.BusEventSwitchBoringFragment;
import com.brirenix.headportrait.server.SearchConfig;
import com.ralmeza.common.ui.base.BaseFragment;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

/**
 * Also receives WuliaoNewDataManager new-data callbacks through the overridden onResult(boolean, int).
 * <p>The feed tab: four lists (hot, jokes, pictures, videos) as child fragments, one shown (state),
 * chosen by the headers through BusEventSwitchBoringFragment. From its creation it checks for new
 * content every CHECK_INTERVAL seconds while the server wants more checks; new content puts up the
 * main screen's badge (BusEventNewDataState) and the shown list's tip, and a list refreshed (the
 * badge cleared) starts the checks again.
 */
public class BoringFragment extends BaseFragment implements WuliaoNewDataManager.NewDataCallback {
    static final int CHECK_INTERVAL = 60;
    static final String CHILD_TAG = "boring_list_";
    private static final int[] TAB_IDS = {R.id.boringTab1, R.id.boringTab2, R.id.boringTab3, R.id.boringTab4};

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

    /** Adds the four lists (once), labels their headers and shows the current one. */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentManager children = getChildFragmentManager();
        if (children.findFragmentByTag(CHILD_TAG + 0) == null) {
            Fragment[] lists = {new BoringHotFragment(), new BoringJokeFragment(), new BoringPictureFragment(),
                    new BoringVideoFragment()};
            FragmentTransaction add = children.beginTransaction();
            for (int i = 0; i < lists.length; i++) {
                add.add(R.id.boringContainer, lists[i], CHILD_TAG + i);
            }
            add.commitNow();
        }
        for (int i = 0; i < TAB_IDS.length; i++) {
            TextView header = (TextView) getView().findViewById(TAB_IDS[i]);
            header.setText(child(i).getTitle());
            final int index = i;
            header.setOnClickListener(v -> EventBus.getDefault().post(new BusEventSwitchBoringFragment(index)));
        }
        showList(state);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments() == null ? 0 : getArguments().getInt("val");
        dataManager = WuliaoNewDataManager.getInstance();
        dataManager.setListener(this);
        handler = new MessageHandler(CHECK_INTERVAL, this);
        handler.scheduleCheck();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        handler.stopChecks();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** New content: the badge and the shown list's tip. The checks go on while the server wants more. */
    @Override
    public void onResult(boolean hasNew, int count) {
        if (hasNew) {
            EventBus.getDefault().post(new BusEventNewDataState(true));
            BoringBaseFragment2 current = getCurrentList();
            if (current != null) {
                current.showTip(true);
            }
        }
        if (count > 0) {
            handler.scheduleCheck();
        }
    }

    /** A list was refreshed (the badge cleared): check again from now. */
    public void onEventMainThread(BusEventNewDataState event) {
        if (!event.hasNewData) {
            handler.scheduleCheck();
        }
    }

    /** The feed tab is left: the shown list's video pauses. */
    @Override
    public void onTabHidden() {
        visible = false;
        BoringBaseFragment2 current = getCurrentList();
        if (current != null) {
            current.pauseVideo();
        }
    }

    @Override
    public void onTabShown() {
        visible = true;
    }


    public native void c();

    public native void d();

    /** Shows list index (0..3) and marks its header. */
    private void showList(int index) {
        if (index < 0 || index >= TAB_IDS.length || getView() == null) {
            return;
        }
        if (index != state) {
            child(state).pauseVideo();
        }
        state = index;
        FragmentTransaction show = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (i == index) {
                show.show(child(i));
            } else {
                show.hide(child(i));
            }
            getView().findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        show.commitNow();
        child(index).ensureLoaded();
    }

    /** Asks the server whether the feed has items newer than the newest one seen. */
    private void checkNewData() {
        lastLoadTime = System.currentTimeMillis();
        dataManager.checkNewData(SearchConfig.getDefaultValue(),
                AppInitializer.getInstance().getLong(AppInitializer.KEY_NEWEST_ID, 0).intValue(), this);
    }

    private BoringBaseFragment2 child(int index) {
        return (BoringBaseFragment2) getChildFragmentManager().findFragmentByTag(CHILD_TAG + index);
    }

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

    /** The list shown (null before the lists are there). */
    public BoringBaseFragment2 getCurrentList() {
        return getHost() == null ? null : child(state);
    }

    public void onEventMainThread(BusEventSwitchBoringFragment event) {
        showList(event.tabPos);
    }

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
            interval = intervalSec;
            fragmentRef = new WeakReference<BoringFragment>(fragment);
        }

        /** The next check, in interval seconds. */
        public void scheduleCheck() {
            removeMessages(0);
            sendEmptyMessageDelayed(0, interval * 1000L);
        }

        public void stopChecks() {
            removeMessages(0);
        }

        public native void c();

        @Override
        public void handleMessage(Message msg) {
            BoringFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.checkNewData();
            }
        }

        public native void d();
    }
}
