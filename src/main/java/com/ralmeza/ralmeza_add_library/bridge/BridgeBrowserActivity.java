/*
 * Full-screen in-app browser opened for ad clicks, reading its address from the starting intent's
 * "url" extra. onCreate sets up the views, then the WebView, then loads, in that order, because
 * the clients and loadPage use fields that the earlier steps set. Title and progress changes from
 * the WebChromeClient are posted to the activity's handler and applied by small runnables that
 * reach the views through the static getters. Back steps through page history before leaving, and
 * onDestroy drops pending posts before destroying the WebView.
 */
package com.ralmeza.ralmeza_add_library.bridge;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.ralmeza.ralmeza_add_library.R;
import com.ralmeza.common.ui.base.BaseActivity;
import com.ralmeza.common.ui.view.WebProgressView;

public class BridgeBrowserActivity extends BaseActivity {

    private Handler handler;
    private WebView webView;
    private WebProgressView progressView;
    private TextView titleView;
    private String url;
    private int progress;

    static {
        fixHelper.fixfunc(new int[]{5895, 5896, 5897, 5898, 5899, 5900, 5901, 5902, 5903, 5904, 5905});
    }

    /** Static helpers that let the nested classes reach the private fields. */
    static Handler getHandler(BridgeBrowserActivity activity) {
        return activity.handler;
    }

    static WebView getWebView(BridgeBrowserActivity activity) {
        return activity.webView;
    }

    static WebProgressView getProgressView(BridgeBrowserActivity activity) {
        return activity.progressView;
    }

    static TextView getTitleView(BridgeBrowserActivity activity) {
        return activity.titleView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bridge_browser);
        // A missing extra leaves url null, and loadPage then finishes the activity.
        url = getIntent().getStringExtra("url");
        // The handler is bound to the thread that runs onCreate (the main thread), so the posted
        // title, progress and page-finished runnables touch the views there.
        handler = new Handler();
        initViews();
        initWebView();
        loadPage();
    }

    /** Finds the views; the close button finishes. */
    private void initViews() {
        webView = findViewById(R.id.browserWeb);
        progressView = findViewById(R.id.browserProgress);
        titleView = findViewById(R.id.browserTitle);
        findViewById(R.id.browserClose).setOnClickListener(new BridgeBrowserActivityCloseClickListener(this));
    }

    /** Sets the WebView up: scripts on, pages load inside it, titles and progress shown, downloads handed on. */
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        // Scripts and DOM storage are switched on for pages that use them.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links, the page-start and page-finish progress bar and other schemes are handled by
        // BridgeBrowserActivity$1.
        webView.setWebViewClient(new BridgeBrowserActivity$1(this));
        webView.setWebChromeClient(new ByWebChromeClient());
        webView.setDownloadListener(new BrowserDownloadListener());
    }

    /** Loads the address it was started with; without one there is nothing to show. */
    private void loadPage() {
        // An empty or missing address finishes at once; the views and WebView are already set up,
        // so onDestroy's cleanup still finds them.
        if (url == null || url.length() == 0) {
            finish();
            return;
        }
        webView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With history, the key goes back a page and is consumed; otherwise the default handling
        // runs, which ends in onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onPause() {
        // The WebView pauses before the activity's own pause and resumes after super.onResume,
        // following the activity.
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pending posts are dropped first, so no runnable touches a destroyed WebView or its
        // views.
        handler.removeCallbacksAndMessages(null);
        webView.destroy();
        super.onDestroy();
    }

    /** Back goes back through the page history first, then closes the browser. */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public class ByWebChromeClient extends WebChromeClient {

        static {
            fixHelper.fixfunc(new int[]{5332, 5333, 5334});
        }

        BridgeBrowserActivity getActivity() {
            return BridgeBrowserActivity.this;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // The title is applied later through the handler by
            // BridgeBrowserActivityTitleRunnable.
            handler.post(new BridgeBrowserActivityTitleRunnable(this, title));
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The value is stored in the activity's field and also handed to the posted runnable,
            // which shows it on the bar.
            progress = newProgress;
            handler.post(new BridgeBrowserActivityProgressRunnable(this, newProgress));
        }
    }

    private class BrowserDownloadListener implements DownloadListener {

        static {
            fixHelper.fixfunc(new int[]{8856, 8857, 8858});
        }

        /** A download goes to whatever app views its address. */
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            try {
                // A download is not fetched here: the address goes to an app that can view it, and
                // if there is none, the failure is ignored.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
            }
        }
    }
}
