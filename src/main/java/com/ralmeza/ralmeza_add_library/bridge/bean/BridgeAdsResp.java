/*
 * The ad server's reply: a numeric status code, a message and the list of impressions offered.
 * BannerAd$3.onLoaded takes the banner of the list's first entry without reading code or msg.
 */
package com.ralmeza.ralmeza_add_library.bridge.bean;

import com.ali.fixHelper;

import java.util.List;

public class BridgeAdsResp {
    private int code;
    private String msg;
    /**
     * Order matters to the banner path: only index 0 is ever shown.
     */
    private List<AdsImpInfo> adsimp;

    static {
        fixHelper.fixfunc(new int[]{9143, 9144, 9145, 9146, 9147, 9148, 9149});
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<AdsImpInfo> getAdsimp() {
        return adsimp;
    }

    public void setAdsimp(List<AdsImpInfo> adsimp) {
        this.adsimp = adsimp;
    }
}
