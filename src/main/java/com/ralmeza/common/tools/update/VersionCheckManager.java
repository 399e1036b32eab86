/*
 * Runs the version check. A lazily created singleton registers objects on a bus, and when a
 * BusEvent_RequestVersion reaches onEventMainThread it sends a Volley string request to the
 * server's update URL. ResponseListener parses the JSON reply with Gson and calls the single
 * weakly held VersionCheckCallback only when the server's versionCode is higher than the installed
 * one and the device SDK is inside the reported range. ErrorListener turns network failures into
 * toasts. A callback has to be set with setListener() and kept strongly referenced by its owner
 * for results to reach anyone.
 */
package com.ralmeza.common.tools.update;

import android.content.Context;
import android.os.Build;

import com.ali.fixHelper;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ralmeza.common.BuildStrings;
import com.ralmeza.common.app.AppContext;
import com.ralmeza.common.request.BaseRequestHelper;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

public class VersionCheckManager extends BaseRequestHelper {

    /**
     * volatile is required for the double-checked locking in getInstance() to publish a fully
     * built instance.
     */
    private static volatile VersionCheckManager instance = null;

    /**
     * A single slot: a later setListener() replaces the earlier callback.
     */
    WeakReference<VersionCheckCallback> listener;

    static {
        fixHelper.fixfunc(new int[]{8537, 8538, 8539, 8540});
    }

    public static VersionCheckManager getInstance() {
        if (instance == null) {
            synchronized (VersionCheckManager.class) {
                if (instance == null) {
                    instance = new VersionCheckManager();
                }
            }
        }
        return instance;
    }


    public void setListener(VersionCheckCallback listener) {
        this.listener = new WeakReference<>(listener);
    }


    /**
     * 用于注册Fragment或Activity到Manager
     * @param fragment
     */
    public void register(Object fragment) {
        // The object passed in is what gets registered on the bus, not this manager.
        BusProvider.getInstance().register(fragment);
    }



    /**
     * 监听器需要实现的接口，用于回调查询数据给主界面
     */
    public interface VersionCheckCallback {
        public void onVersionChecked(AppVersion version);
    }


    /** Asks the app's server for the latest version; ResponseListener judges the answer. */
    public void onEventMainThread(BusEvent_RequestVersion event) {
        String url = AppContext.getInstance().getServerHost() + BuildStrings.getUpdateUrl();
        enqueueRequest(new StringRequest(url, new ResponseListener(this, event), new ErrorListener(this, event)));
    }


    /**
     * 用于查询最新版本的事件实体类
     */
    static class BusEvent_RequestVersion {

        /**
         * Weak so that a pending request does not keep the requesting screen alive.
         */
        WeakReference<Object> target;

        static {
            fixHelper.fixfunc(new int[]{1414, 1});
        }

        BusEvent_RequestVersion(Object fragment) {
            this.target = new WeakReference<>(fragment);
        }
    }


    static class ResponseListener implements Response.Listener<String> {

        private VersionCheckManager manager;
        private BusEvent_RequestVersion event;

        static {
            fixHelper.fixfunc(new int[]{6238, 6239, 6240});
        }

        ResponseListener(VersionCheckManager manager, BusEvent_RequestVersion event) {
            this.manager = manager;
            this.event = event;
        }

        @Override
        public void onResponse(String response) {
            handleResponse(response);
        }

        public void handleResponse(String response) {
            AppVersionResponse r = (new Gson()).fromJson(response, AppVersionResponse.class);
            // An empty answer, a server-side failure code and a missing data block are all treated
            // as a failed check.
            if (r != null && r.errorCode == AppVersionResponse.CODE_SUCCESS && r.data != null) {
                AppVersion current = new AppVersion();
                // The target is cast to Context, so the event has to be created with a Context
                // such as an Activity.
                Context context = (Context) event.target.get();
                current.versionCode = Utils.getVersionCode(context);
                current.versionName = Utils.getVersionName(context);

                VersionCheckCallback callback = manager.listener != null ? manager.listener.get() : null;
                if (callback != null) {
                    // 只有服务端版本更新且当前系统版本在支持范围内时才回调
                    if (r.data.versionCode > current.versionCode) {
                        if (r.data.maxSystemVersionCode >= Build.VERSION.SDK_INT &&
                                r.data.minSystemVersionCode <= Build.VERSION.SDK_INT) {
                            callback.onVersionChecked(r.data);
                            ToastHelper.makeShortToast("检查到最新版本："+r.data.versionName);
                            LogUtils.d("检查到最新的版本："+r.data.versionName);
                        }
                    }
                }
            } else {
                LogUtils.w("检查版本失败");
                ToastHelper.makeShortToast("检查更新失败");

            }
        }
    }

    static class ErrorListener implements Response.ErrorListener {
        private VersionCheckManager manager;
        private BusEvent_RequestVersion event;

        static {
            fixHelper.fixfunc(new int[]{6277, 6278});
        }

        ErrorListener(VersionCheckManager manager, BusEvent_RequestVersion event) {
            this.manager = manager;
            this.event = event;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // No networkResponse means no HTTP reply arrived. Only timeouts and missing
            // connections produce a message here; other errors of this kind pass silently.
            if (error.networkResponse == null) {
                if(error instanceof TimeoutError) {
                    LogUtils.w("检查版本请求超时");
                    ToastHelper.makeShortToast("请求超时，网络环境不佳");
                } else if (error instanceof NoConnectionError) {
                    LogUtils.e("检查版本：没有网络，请检查您的网络连接");
                    ToastHelper.makeShortToast("没有网络，请检查您的网络连接");
                }
            } else {
                // Any HTTP error status reported by Volley ends up here.
                LogUtils.e("检查版本失败：");
                ToastHelper.makeShortToast("服务器出现问题");
            }
        }
    }
}
