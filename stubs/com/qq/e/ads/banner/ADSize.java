// Stand-in for Tencent GDT's banner size constants.
package com.qq.e.ads.banner;

public enum ADSize {
    BANNER
}
