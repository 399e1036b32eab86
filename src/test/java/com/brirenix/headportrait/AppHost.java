package com.brirenix.headportrait;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralmeza.common.request.GlobalScope;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/**
 * The host's part, for tests and the start command: the stand-in server, the app started from its
 * launcher activity, the activities it starts, and pictures of its screens.
 */
public final class AppHost {

    /** The activities started here; the next launch takes them off the app's bus. */
    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    private AppHost() {
    }

    /** Collects what a loader answers, a list a request. */
    public static final class Answers implements GlobalScope.Callback {
        public final List<List<?>> lists = new ArrayList<>();

        @Override
        public void onDataLoaded(List<?> list, Bundle extras) {
            lists.add(list);
        }

        /** Runs the request and returns its answer (null on failure), waiting for it. */
        @SuppressWarnings("unchecked")
        public <T> List<T> next(Runnable request) {
            int count = lists.size();
            request.run();
            if (!idleUntil(() -> lists.size() > count)) {
                throw new AssertionError("no answer");
            }
            return (List<T>) lists.get(count);
        }
    }

    /** Starts the stand-in server and points the app's server and ad server settings at it; call before the app is created. */
    public static StandInServer startServer(File root) {
        StandInServer server = root == null ? StandInServer.start(0) : StandInServer.start(0, root);
        System.setProperty("headportrait.server", server.url());
        System.setProperty("headportrait.adserver", server.url());
        return server;
    }

    /** Takes the screens started here so far off the app's bus (a test that builds its own screen calls it first). */
    public static void leaveEarlierScreens() {
        for (ActivityController<? extends Activity> controller : started) {
            leaveBus(controller.get());
        }
        started.clear();
    }

    /** Takes a screen of an earlier test, and its fragments, off the app's bus (its test environment is gone). */
    private static void leaveBus(Object screen) {
        if (EventBus.getDefault().isRegistered(screen)) {
            EventBus.getDefault().unregister(screen);
        }
        List<Fragment> fragments = screen instanceof FragmentActivity
                ? ((FragmentActivity) screen).getSupportFragmentManager().getFragments()
                : screen instanceof Fragment && ((Fragment) screen).isAdded()
                ? ((Fragment) screen).getChildFragmentManager().getFragments() : new ArrayList<Fragment>();
        for (Fragment fragment : fragments) {
            leaveBus(fragment);
        }
    }

    /** Idles the main looper, letting Volley's and EventBus's threads finish, until done holds (about 10 s at most). */
    public static boolean idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return false;
    }

    /** Idles the main looper for about millis, for what might still come. */
    public static void rest(long millis) {
        long until = System.currentTimeMillis() + millis;
        idleUntil(() -> System.currentTimeMillis() > until);
    }

    /** Drags the list down to its end in steps, the clock running as a drag's does, then lets it rest. */
    public static void dragDown(View list) {
        for (int i = 0; i < 20; i++) {
            list.scrollBy(0, 300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        rest(1000);
    }

    /** Counts the times the list tells its view that all of it has changed. */
    public static int[] countChanges(RecyclerView.Adapter<?> adapter) {
        int[] changes = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        return changes;
    }

    /** Starts the activity that the manifest names as the launcher, after the screens of earlier launches leave the bus. */
    public static Activity launch() {
        leaveEarlierScreens();
        Context context = RuntimeEnvironment.getApplication();
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Lets the activity's timers run until it starts another activity, and starts that one (null if none within a minute). */
    public static Activity next(Activity from) {
        for (int i = 0; i < 120; i++) {
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null) {
                return start(intent);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        return null;
    }

    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            started.add(controller);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes a PNG of the activity's window into target/screens/ (needs @GraphicsMode(NATIVE)). */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
