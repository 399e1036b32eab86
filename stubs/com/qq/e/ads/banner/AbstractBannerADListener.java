// Stand-in for Tencent GDT's banner listener base (the callbacks the app overrides).
package com.qq.e.ads.banner;

public abstract class AbstractBannerADListener {
    public abstract void onNoAD(int errorCode);

    public abstract void onADReceiv();
}
