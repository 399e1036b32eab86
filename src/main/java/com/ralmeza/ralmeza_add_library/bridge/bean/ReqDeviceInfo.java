/*
 * Package-private device description for a banner request: integer codes, strings and a nested
 * ReqGeoInfo, attached through BannerReqBody.setDevice. The class relies on the default
 * constructor, so each of its 17 fields starts at zero or null until set. Every accessor is
 * declared native, so reading and writing these fields happens outside this Java source.
 */
package com.ralmeza.ralmeza_add_library.bridge.bean;

import com.ali.fixHelper;

class ReqDeviceInfo {

    /**
     * Integer fields such as this one, devicetype and connectiontype start at 0, which cannot be
     * told apart from an explicitly set 0.
     */
    int     os;
    String  osv;
    String  ua;
    String  ip;
    int     devicetype;
    String  brand;
    String  make;
    String  model;
    int     sw;
    int     sh;
    int     sd;
    String  did;
    /**
     * did, mac and adid are plain strings here, with no format check in this class.
     */
    String  mac;
    String  adid;
    String  carrier;
    int     connectiontype;
    /**
     * The only nested object; it stays null unless setGeo is called.
     */
    ReqGeoInfo geo;

    static {
        fixHelper.fixfunc(new int[]{947, 948, 949, 950, 951, 952, 953, 954, 955, 956, 957, 958, 959, 960, 961, 962, 963,
                964, 965, 966, 967, 968, 969, 970, 971, 972, 973, 974, 975, 976, 977, 978, 979, 980, 981});
    }

    /**
     * One getter and setter pair per field, in field order, all declared native.
     */
    public native int getOs();

    public native void setOs(int os);

    public native String getOsv();

    public native void setOsv(String osv);

    public native String getUa();

    public native void setUa(String ua);

    public native String getIp();

    public native void setIp(String ip);

    public native int getDevicetype();

    public native void setDevicetype(int devicetype);

    public native String getBrand();

    public native void setBrand(String brand);

    public native String getMake();

    public native void setMake(String make);

    public native String getModel();

    public native void setModel(String model);

    public native int getSw();

    public native void setSw(int sw);

    public native int getSh();

    public native void setSh(int sh);

    public native int getSd();

    public native void setSd(int sd);

    public native String getDid();

    public native void setDid(String did);

    public native String getMac();

    public native void setMac(String mac);

    public native String getAdid();

    public native void setAdid(String adid);

    public native String getCarrier();

    public native void setCarrier(String carrier);

    public native int getConnectiontype();

    public native void setConnectiontype(int connectiontype);

    public native ReqGeoInfo getGeo();

    public native void setGeo(ReqGeoInfo geo);

}
