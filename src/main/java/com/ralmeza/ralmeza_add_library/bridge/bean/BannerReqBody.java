/*
 * Request body for one banner ad call. It holds a request id, API version, time and token strings,
 * app and device descriptions, and a list of impressions. The constructor only fills the
 * impression list, so app, device and the four strings stay null until their setters run.
 */
package com.ralmeza.ralmeza_add_library.bridge.bean;

import com.ali.fixHelper;

import java.util.ArrayList;
import java.util.List;

public class BannerReqBody {

    /**
     * These four strings start as null; nothing in this class sets them except their setters.
     */
    String reqid;
    String apiv;
    String time;
    String token;
    ReqAppInfo app;
    ReqDeviceInfo device;
    /**
     * Holds exactly one entry after construction. setImp replaces the whole list object rather
     * than adding to it.
     */
    List<ReqImpInfo> imp;

    static {
        fixHelper.fixfunc(new int[]{3428, 3429, 3430, 3431, 3432, 3433, 3434, 3435, 3436, 3437, 3438, 3439, 3440, 3441,
                3442});
    }

    /**
     * The wrapped ReqImpInfo's own id stays null; only its banner is set.
     */
    public BannerReqBody(ReqBannerInfo requestBody) {
        // The requested banner becomes the single impression of this request
        this.imp = new ArrayList<>();
        this.imp.add(new ReqImpInfo(requestBody));
    }

    public String getReqid() {
        return reqid;
    }

    public void setReqid(String reqid) {
        this.reqid = reqid;
    }

    public String getApiv() {
        return apiv;
    }

    public void setApiv(String apiv) {
        this.apiv = apiv;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public ReqAppInfo getApp() {
        return app;
    }

    public void setApp(ReqAppInfo app) {
        this.app = app;
    }

    public ReqDeviceInfo getDevice() {
        return device;
    }

    public void setDevice(ReqDeviceInfo device) {
        this.device = device;
    }

    /**
     * Returns the live list, so adding or removing through it changes this body.
     */
    public List<ReqImpInfo> getImp() {
        return imp;
    }

    /**
     * A null passed here leaves the body with no impression list at all.
     */
    public void setImp(List<ReqImpInfo> imp) {
        this.imp = imp;
    }

}
