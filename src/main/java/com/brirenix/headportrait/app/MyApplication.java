/*
 * Sets up shared state when the process starts. onCreate fills AppContext, sets up crash
 * reporting, and builds and starts the single Volley RequestQueue, handing it to
 * BaseRequestHelper. It then registers with EventBus and posts a config update to itself. The
 * onEventAsync handlers run on EventBus background threads and only enqueue requests; Volley calls
 * back with the results. The static instance, set during onCreate, backs the screen-size helpers
 * and checkUpdate, so those need onCreate to have run. The screen sides are measured once and
 * cached.
 */
package com.brirenix.headportrait.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brirenix.boringcore.init.AppInitializer;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.bus.events.BusEventCommonConfigUpdate;
import com.brirenix.headportrait.bus.events.BusEventRequestMediaScanning;
import com.brirenix.headportrait.bus.events.BusEventSwitchOnSearchTab;
import com.brirenix.headportrait.bus.events.BusEventUpdateServerConfig;
import com.brirenix.headportrait.bus.events.BusEventUploadDeviceToken;
import com.brirenix.headportrait.model.ad.AdConfig;
import com.brirenix.headportrait.model.bean.SrvCommonConfigResultBean;
import com.brirenix.headportrait.model.provider2.SearchDataManager;
import com.brirenix.headportrait.server.SearchConfig;
import com.brirenix.headportrait.ui.activity.MainActivity;
import com.ralmeza.ralmeza_add_library.AdSdk;
import com.ralmeza.common.app.AppContext;
import com.ralmeza.common.http.HeaderStringRequest;
import com.ralmeza.common.logger.MyLog;
import com.ralmeza.common.network.NetworkManager;
import com.ralmeza.common.request.BaseRequestHelper;
import com.ralmeza.common.tools.update.AppVersion;
import com.ralmeza.common.tools.update.DownloadThread;
import com.ralmeza.common.util.LocationHelper;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.message.PushAgent;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

import org.litepal.LitePalApplication;

public class MyApplication extends LitePalApplication {

    /**
     * Assigned only in onCreate. The static helpers dereference it without a check.
     */
    private static MyApplication instance = null;
    /**
     * Zero means not measured yet. The getters fill these on their first call and keep them for
     * the life of the process.
     */
    private static int screenShortSide = 0;
    private static int screenLongSide = 0;
    private static int cachedScreenValue = 0;
    private RequestQueue requestQueue;
    private DownloadThread downloadThread;
    /**
     * Wall-clock milliseconds taken in onCreate and read by getElapsedTime.
     */
    private long startTime;
    private MediaScannerConnection mediaScannerConnection = null;

    @Override
    public void onCreate() {
        super.onCreate();
        MyLog.log("MyApplication",
                "app heap limit is " + ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass() + " M bytes.");
        // Registered first, so ActivityTracker sees every activity, including the first one. The
        // same tracker also serves as AppContext's storage below.
        registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
        // Runs before anything reads AppInitializer values, such as the newest-time key that
        // WuliaoNewDataManager reads. It is given the application context, not an activity.
        AppInitializer.getInstance().init(getApplicationContext());
        startTime = System.currentTimeMillis();
        // AppContext has to hold the channel, server host, error texts and context before any
        // request helper builds a URL. WuliaoDataManager, for example, reads getServerHost.
        AppContext.getInstance().setChannelName(getChannel());
        AppContext.getInstance().setServerHost(SearchConfig.getDefaultValue());
        AppContext.getInstance().setErrorTextSource(new ErrorTextProvider());
        AppContext.getInstance().setAppContext(getApplicationContext());
        AppContext.getInstance().setStorage(ActivityTracker.getInstance());
        AppContext.getInstance().setActivityClass(MainActivity.class);
        AppContext.getInstance().setShareIcon(R.mipmap.default_share_icon);
        AppContext.getInstance().setCommentIcon(R.mipmap.nice_comment);
        // From this point the static helpers and checkUpdate have an instance to use.
        instance = this;
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType,
                    String errorMessage, String errorStack) {
                return super.onCrashHandleStart(crashType, errorType, errorMessage, errorStack);
            }
        });
        CrashReport.initCrashReport(this, "", false, strategy);
        // Sets the process-wide default User-Agent that HttpURLConnection sends.
        System.setProperty("http.agent",
                "Mozilla/5.0 (Linux; U; Android 4.2.2; zh-cn;) AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30");
        AppInfo.initialize(this);
        // Depends on AppInfo.initialize above. If that lookup failed, AppContext receives null.
        AppContext.getInstance().setPackageInfo(AppInfo.getPackageInfo());
        // The queue is started and given to BaseRequestHelper before any manager built on it can
        // enqueue, and before the config event is posted, because that event's handler adds to
        // requestQueue.
        requestQueue = RequestQueueProvider.newQueue(this);
        requestQueue.start();
        BaseRequestHelper.setRequestQueue(requestQueue);
        SearchDataManager.getInstance().init();
        AppSetup.init(this);
        AdSdk.setPrimaryKeys("", "", "",
                "", "");
        AdSdk.setSecondaryKeys("", "", "", "", "");
        AdSdk.init(getContext());
        AdSdk.setChannelKeys("", "", "YOUR_APP_ID", "YOUR_AD_ID",
                "touxiangdashi");
        // Registering before the post is what lets this object's onEventAsync receive the
        // BusEventCommonConfigUpdate posted on the next line.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new BusEventCommonConfigUpdate());
        // Xiaomi push is only registered from the main process
        if (isMainProcess()) {
            MiPushClient.registerPush(this, "", "");
            // Sends MiPush's log output to MyLog under the same tag, with or without a throwable.
            Logger.setLogger(this, new com.xiaomi.mipush.sdk.LoggerInterface() {
                @Override
                public void a(String content, Throwable throwable) {
                    MyLog.log("MyApplication", content, throwable);
                }

                @Override
                public void a(String content) {
                    MyLog.log("MyApplication", content);
                }
            });
        }
        // Started last and stopped in onTerminate.
        LocationHelper.startLocating();
    }

    /**
     * The same megabyte figure that onCreate writes to the log.
     */
    public int getMemoryClassMb() {
        return ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        MyLog.log("MyApplication", "app on terminate");
        requestQueue.stop();
        EventBus.getDefault().unregister(this);
        LocationHelper.stopLocating();
    }

    /**
     * The lock only guards the read. The method returns null before onCreate has run.
     */
    public static synchronized MyApplication getInstance() {
        return instance;
    }

    /**
     * Runs on an EventBus background thread. It fetches "<host>/api/common/configs", where the
     * host comes from SearchConfig.getDefaultValue.
     */
    public void onEventAsync(
            BusEventCommonConfigUpdate event) {
        MyLog.log("MyApplication", "onEventAsync() : BusEventCommonConfigUpdate entered.");
        // The result is discarded. The call only makes sure the SearchConfig singleton exists
        // before the callbacks use it.
        SearchConfig.getInstance();
        String url = SearchConfig.getDefaultValue() + "/api/common/configs";
        HeaderStringRequest request = new HeaderStringRequest(url, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            public void handleResponse(String response) {
                MyLog.log("MyApplication", "Got common config : response=" + response);
                try {
                    // A body that fails to parse, or that parses to null, throws inside this try.
                    // The catch below logs it, and neither event is posted.
                    SrvCommonConfigResultBean bean = JSON.parseObject(response, SrvCommonConfigResultBean.class);
                    // If globalConfigs is missing, AdConfig and SearchConfig keep their earlier
                    // values, but both events below are still posted.
                    if (bean.globalConfigs != null) {
                        if (bean.globalConfigs.adv != null) {
                            AdConfig.setConfig(bean.globalConfigs.adv);
                        }
                        int search_switch_on = bean.globalConfigs.search_switch_on;
                        SearchConfig.getInstance().setFaceRecCount(bean.globalConfigs.face_rec_count);
                        // Only the value 1 turns search on; 0, 2 or any other value turns it off.
                        // face_rec_count is stored exactly as the server sent it.
                        SearchConfig.getInstance().setSearchSwitchOn(search_switch_on == 1);
                    }
                    EventBus.getDefault().post(new BusEventSwitchOnSearchTab());
                    // Posted sticky, so a subscriber that registers later still receives the
                    // latest BusEventUpdateServerConfig. The tab event above reaches only the
                    // subscribers registered at the moment it is posted.
                    EventBus.getDefault().postSticky(new BusEventUpdateServerConfig());
                } catch (Exception e) {
                    MyLog.log("MyApplication", "bad common config : " + response, e);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyLog.log("MyApplication", "failed to get common config, error=");
                // retry once the network is back
                if (!NetworkManager.getInstance().isNetworkAvailable()) {
                    NetworkManager.getInstance().addPendingEvent(event);
                    BusEventCommonConfigUpdate update = new BusEventCommonConfigUpdate();
                    NetworkManager.getInstance().addPendingEvent(update);
                }
            }
        });
        requestQueue.add(request);
    }

    /**
     * Vendor 0 reports the PushAgent registration id to /api/device/report. Any other vendor
     * reports the MiPush regid to /api/device/reportmi. Both outcomes are only logged.
     */
    public void onEventAsync(BusEventUploadDeviceToken deviceToken) {
        if (deviceToken.vendor == 0) {
            String token = PushAgent.getInstance(this).getRegistrationId();
            if (TextUtils.isEmpty(token)) {
                // registration id not ready yet, try again later
                try {
                    // Sleeps on the EventBus background thread, not the main thread, and then
                    // posts the same event again so this method runs once more. It repeats every
                    // 10 seconds until the id is non-empty. An interruption ends the retries
                    // without a log line.
                    Thread.sleep(10000L);
                    EventBus.getDefault().post(deviceToken);
                } catch (InterruptedException e) {}
            } else {
                SearchConfig.getInstance();
                String url = SearchConfig.getDefaultValue() + "/api/device/report?token=" + token + "";
                HeaderStringRequest request = new HeaderStringRequest(url, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        handleResponse((String) response);
                    }

                    public void handleResponse(String response) {
                        MyLog.log("MyApplication", "reported device token successfully. deviceToken=" + token);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        MyLog.log("MyApplication",
                                "reported device token error = " + error.getMessage() + ", .deviceToken=" + token);
                    }
                });
                requestQueue.add(request);
            }
        } else {
            // The regid is appended to the URL as is, like the token in the other branch.
            String regId = MiPushClient.getRegId(this);
            StringBuilder builder = new StringBuilder();
            SearchConfig.getInstance();
            builder.append(SearchConfig.getDefaultValue()).append("/api/device/reportmi?regid=" + regId);
            String url = builder.toString();
            HeaderStringRequest request = new HeaderStringRequest(url, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    handleResponse((String) response);
                }

                public void handleResponse(String response) {
                    MyLog.log("MyApplication", "reported device token successfully. deviceToken[mi]=" + regId);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    MyLog.log("MyApplication",
                            "reported device token error = " + error.getMessage() + ", .deviceToken=" + regId);
                }
            });
            requestQueue.add(request);
        }
    }

    public static DisplayMetrics getDisplayMetrics() {
        // A fresh DisplayMetrics on every call, never cached, so it reflects the current
        // orientation.
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) instance.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public static int getScreenShortSide() {
        if (screenShortSide == 0) {
            WindowManager windowManager = (WindowManager) instance.getSystemService(Context.WINDOW_SERVICE);
            // Taking the minimum of width and height gives the same answer in either orientation,
            // so the cached value stays right after a rotation. For example, 1080x1920 gives 1080.
            screenShortSide = Math.min(windowManager.getDefaultDisplay().getWidth(), windowManager.getDefaultDisplay().getHeight());
        }
        return screenShortSide;
    }

    public static int getScreenLongSide() {
        if (screenLongSide == 0) {
            DisplayMetrics metrics = new DisplayMetrics();
            ((WindowManager) instance.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
            // The maximum of the metrics' sides; 1080x1920 gives 1920 in portrait or in landscape.
            screenLongSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        }
        return screenLongSide;
    }

    /**
     * Application.onCreate runs in every process of the app. The main process is the one whose
     * name equals the package name. The method returns false when no running process matches this
     * pid under that name.
     */
    private boolean isMainProcess() {
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE))
                .getRunningAppProcesses();
        String packageName = getPackageName();
        int myPid = android.os.Process.myPid();
        boolean isMain;
        for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
            if (info.pid == myPid && packageName.equals(info.processName)) {
                isMain = true;
                return isMain;
            }
        }
        isMain = false;
        return isMain;
    }

    public void onEventAsync(BusEventRequestMediaScanning event) {
        // Runs through onEventAsync, so the scan starts on an EventBus background thread, not the
        // main thread.
        MediaScanHelper.getInstance().scan();
    }

    public static void checkUpdate(AppVersion info, boolean alwaysUpdate, DownloadThread.DownloadListener2 listener) {
        // reuse a running download instead of starting a second one
        if (instance.downloadThread != null && instance.downloadThread.isAlive()) {
            instance.downloadThread.setListener(listener);
        } else {
            instance.downloadThread = new DownloadThread(info, instance, alwaysUpdate);
            instance.downloadThread.setListener(listener);
            instance.downloadThread.start();
        }
    }

    public Long getElapsedTime() {
        // Milliseconds since onCreate, returned boxed as a Long. A call made 1500 ms after
        // onCreate returns 1500.
        return System.currentTimeMillis() - startTime;
    }

    public String getChannel() {
        // The channel comes from the application's manifest meta-data under this key.
        return getMetaData("UMENG_CHANNEL");
    }

    private String getMetaData(String keyName) {
        ApplicationInfo info = null;
        try {
            // 128 is PackageManager.GET_META_DATA. Without it, info.metaData is not filled.
            info = getPackageManager().getApplicationInfo(getPackageName(), 128);
        } catch (PackageManager.NameNotFoundException e) {
            MyLog.log("MyApplication", "getApplicationMetaData() : .keyName=" + keyName + "" + e.getMessage());
        }
        return info.metaData.getString(keyName);
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // MultiDex.install has to run here, before onCreate and before any class from a secondary
        // dex file is loaded.
        MultiDex.install(this);
    }
}
