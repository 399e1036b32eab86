package com.ralmeza.ralmeza_add_library.ads;

/**
 * Splash ad events. Known only by the names its implementations use: ten no-argument events plus
 * an int error code and a message.
 */
public interface AdStateListener {
    void a();

    void b();

    void c();

    void d();

    void e();

    void f();

    void g();

    void h();

    void i();

    void j();

    void a(int errorCode);

    void a(String msg);
}
