/*
 * Package-private location part of a device description: an integer type, longitude and latitude
 * as doubles, and a country string, with native accessors only.
 */
package com.ralmeza.ralmeza_add_library.bridge.bean;

import com.ali.fixHelper;

class ReqGeoInfo {
    int type;
    /**
     * An unset position holds 0.0 for both coordinates.
     */
    double lon;
    double lat;
    String country;

    static {
        fixHelper.fixfunc(new int[]{11604, 11605, 11606, 11607, 11608, 11609, 11610, 11611, 11612});
    }

    public native int getType();

    public native void setType(int type);

    public native double getLon();

    public native void setLon(double lon);

    public native double getLat();

    public native void setLat(double lat);

    public native String getCountry();

    public native void setCountry(String country);

}
