package com.ralmeza.common.tools.update;

import android.content.Context;

import com.ali.fixHelper;

public class DownloadThread extends Thread {


    private boolean silent;
    /**
     * volatile so that a cancel requested from another thread is seen by run().
     */
    public volatile boolean cancelled = false;
    private Context context;
    private AppVersion version;
    private DownloadListener2 listener;

    static {
        fixHelper.fixfunc(new int[]{4305, 4306, 4307, 4308});
    }


    public interface DownloadListener2 {
        void onProgress(long length, long current);
        void onComplete(String message);
        void onError(String message);
    }


    public DownloadThread(AppVersion version, Context context, boolean silent) {
        this.version = version;
        this.context = context;
        this.silent = silent;
    }

    /**
     * Only one listener is kept; a later call replaces it. It stays null if this is never called.
     */
    public void setListener(DownloadListener2 listener) {
        this.listener = listener;
    }


    @Override
    public void interrupt() {
        // Besides the thread's interrupt flag, the cancelled flag is set, so run() can stop even
        // where interruption is not observed.
        super.interrupt();
        cancelled = true;
    }


    @Override
    public native void run();
}
