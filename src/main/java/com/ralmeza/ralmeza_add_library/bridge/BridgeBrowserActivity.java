package com.ralmeza.ralmeza_add_library.bridge;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.ralmeza.common.ui.base.BaseActivity;
import com.ralmeza.common.ui.view.WebProgressView;

/**
 * In-app browser; BridgeUtil.openBrowser starts it with the address under the "url" extra.
 */
public class BridgeBrowserActivity extends BaseActivity {

    private Handler handler;
    private WebView webView;
    private WebProgressView progressView;
    private TextView titleView;
    private String url;
    /**
     * An int field, so it reads 0 until first set.
     */
    private int progress;

    static {
        fixHelper.fixfunc(new int[]{5895, 5896, 5897, 5898, 5899, 5900, 5901, 5902, 5903, 5904, 5905});
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    private native void a();

    private native void b();

    private native void c();

    /**
     * Both onKeyDown and onBackPressed are overridden, so back handling can pass through either
     * path.
     */
    @Override
    public native boolean onKeyDown(int keyCode, KeyEvent event);

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    protected native void onResume();

    @Override
    protected native void onPause();

    @Override
    protected native void onDestroy();

    @Override
    public native void onBackPressed();

    /**
     * Non-static inner class: every instance holds a reference to its activity.
     */
    public class ByWebChromeClient extends WebChromeClient {

        static {
            fixHelper.fixfunc(new int[]{5332, 5333, 5334});
        }

        @Override
        public native void onReceivedTitle(WebView view, String title);

        @Override
        public native void onProgressChanged(WebView view, int newProgress);
    }

    /**
     * Private and non-static, so only this activity can create it and it can reach the activity's
     * fields.
     */
    private class BrowserDownloadListener implements DownloadListener {

        static {
            fixHelper.fixfunc(new int[]{8856, 8857, 8858});
        }

        @Override
        public native void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
    }
}
