/*
 * Holds process-wide application state in one lazily created instance: the Android context,
 * package data, component, key-value storage, screen metrics, and display and request settings.
 * Callers fill it through setters and read it back elsewhere. BuildStrings and the share classes
 * read the context, the component and the share icon from it. Nothing here validates values, so a
 * getter returns whatever its setter last stored, or null, zero or false before that.
 */
package com.ralmeza.common.app;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.ralmeza.common.storage.KeyValueSink;

public class AppContext {
    /**
     * Created on the first getInstance call and kept afterwards; nothing here resets it.
     */
    private static AppContext instance;

    private Context appContext;
    private PackageInfo packageInfo;
    private AppComponent component;
    private KeyValueSink storage;
    private ScreenMetrics screen;
    private Class<?> activityClass;
    private String channelName;
    private int themeId;
    private int requestCode;
    private String packageName;
    private boolean initialized = false;
    private String serverHost;
    private ErrorTextSource errorTextSource;
    private int shareIcon;
    private int commentIcon;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private AppContext(){

    }

    /**
     * Synchronized so that two threads calling at once cannot each create an instance; every call
     * after the first returns the same object.
     */
    public static synchronized AppContext getInstance(){
        if (instance == null){
            instance = new AppContext();
        }

        return instance;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * BuildStrings calls getString on this context and WeChatShareManager.init passes it to
     * createWXAPI, so it must be set before either is used.
     */
    public void setAppContext(Context appContext) {
        this.appContext = appContext;
    }

    public void setPackageInfo(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }

    /**
     * WeChatShareManager reads the WeChat app id from this component and ShareHandler compares its
     * package name, so those callers depend on it being set.
     */
    public void setComponent(AppComponent component) {
        this.component = component;
    }

    public void setStorage(KeyValueSink storage) {
        this.storage = storage;
    }

    public void setActivityClass(Class<?> activityClass) {
        this.activityClass = activityClass;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getThemeId() {
        return themeId;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Class<?> getActivityClass() {
        return activityClass;
    }

    public ScreenMetrics getScreen() {
        return screen;
    }

    public KeyValueSink getStorage() {
        return storage;
    }

    public AppComponent getComponent() {
        return component;
    }

    public Context getAppContext() {
        return appContext;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getPackageName() {
        return packageName;
    }

    public PackageInfo getPackageInfo() {
        return packageInfo;
    }

    public String getServerHost() {
        return serverHost;
    }

    public void setServerHost(String serverHost) {
        this.serverHost = serverHost;
    }

    public ErrorTextSource getErrorTextSource() {
        return errorTextSource;
    }

    public void setErrorTextSource(ErrorTextSource errorTextSource) {
        this.errorTextSource = errorTextSource;
    }

    public int getShareIcon() {
        return shareIcon;
    }

    /**
     * A drawable resource id that ShareHandler decodes as the picture for text shared to WeChat;
     * it is zero until set.
     */
    public void setShareIcon(int shareIcon) {
        this.shareIcon = shareIcon;
    }

    public int getCommentIcon() {
        return commentIcon;
    }

    public void setCommentIcon(int commentIcon) {
        this.commentIcon = commentIcon;
    }
}
