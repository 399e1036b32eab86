package com.ralmeza.ralmeza_add_library.ads;

/**
 * Splash ad events: the ad presented, dismissed or clicked, seven no-argument events no caller
 * sends, and no ad (with an int error code or a message).
 */
public interface AdStateListener {
    void onAdPresent();

    void onAdDismissed();

    void onAdClicked();

    void d();

    void e();

    void f();

    void g();

    void h();

    void i();

    void j();

    void onNoAd(int errorCode);

    void onNoAd(String msg);
}
