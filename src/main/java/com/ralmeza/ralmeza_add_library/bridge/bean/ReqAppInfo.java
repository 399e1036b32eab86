/*
 * Package-private description of the requesting app: id, name, bundle, version and a list of
 * category strings, reached through BannerReqBody.setApp. Every accessor is declared native, so no
 * Java code here reads or writes these fields.
 */
package com.ralmeza.ralmeza_add_library.bridge.bean;

import com.ali.fixHelper;

import java.util.List;

class ReqAppInfo {

    String id;
    String name;
    String bundle;
    String ver;
    List<String> cat;

    static {
        fixHelper.fixfunc(new int[]{7573, 7574, 7575, 7576, 7577, 7578, 7579, 7580, 7581, 7582, 7583});
    }

    public native String getId();

    public native void setId(String id);

    public native String getName();

    public native void setName(String name);

    public native String getBundle();

    public native void setBundle(String bundle);

    public native String getVer();

    public native void setVer(String ver);

    public native List<String> getCat();

    public native void setCat(List<String> cat);
}
