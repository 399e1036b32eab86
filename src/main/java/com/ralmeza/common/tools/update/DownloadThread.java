/*
 * Downloads an app version's APK over HTTP on a background thread and streams it into the download
 * directory. Progress, completion and errors go to an optional DownloadListener2 from this worker
 * thread, so a receiver that touches views has to switch threads itself. interrupt() raises a
 * cancel flag that the copy loop checks between reads, and a cancelled or failed download deletes
 * its part file.
 */
package com.ralmeza.common.tools.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.ali.fixHelper;
import com.ralmeza.common.BuildStrings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadThread extends Thread {


    private boolean silent;
    /**
     * volatile so that a cancel set from another thread is seen by the copy loop in run().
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

    public void setListener(DownloadListener2 listener) {
        this.listener = listener;
    }


    @Override
    public void interrupt() {
        super.interrupt();
        // The copy loop polls this flag, not the interrupt status, so this assignment is what ends
        // the download.
        cancelled = true;
    }


    /**
     * Downloads the version's APK into BuildStrings.getDownloadDir(), reporting progress to the
     * listener; a cancel stops it and drops the part file. Unless silent, the installer is opened
     * on the finished file.
     */
    @Override
    public void run() {
        // For example, package com.example and versionCode 12 give com.example_12.apk, so fetching
        // the same version again overwrites the same file.
        File apk = new File(BuildStrings.getDownloadDir(), context.getPackageName() + "_" + version.versionCode + ".apk");
        HttpURLConnection connection = null;
        try {
            apk.getParentFile().mkdirs();
            connection = (HttpURLConnection) new URL(version.downloadUrl).openConnection();
            // getContentLength() returns -1 when the server sends no length, and that value goes
            // to onProgress unchanged.
            long total = connection.getContentLength();
            long current = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[1024];
                // The flag is checked after a read returns, so after a cancel one more block may
                // be read but is not written.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (cancelled) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    current += n;
                    if (listener != null) {
                        listener.onProgress(total, current);
                    }
                }
            }
            // Checked after try-with-resources has closed both streams, so the delete acts on a
            // closed file.
            if (cancelled) {
                apk.delete();
                return;
            }
            if (listener != null) {
                listener.onComplete("下载完成");
            }
            if (!silent) {
                // The authority is the package name plus .update; getUriForFile throws unless a
                // FileProvider with that authority covers the download directory.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".update", apk);
                context.startActivity(new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(uri, "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
            }
        } catch (IOException e) {
            // A failed download removes its partial APK before the error is reported.
            apk.delete();
            if (listener != null) {
                listener.onError(e.toString());
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
