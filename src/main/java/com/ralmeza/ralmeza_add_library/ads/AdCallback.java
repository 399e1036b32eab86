/*
 * Single-method callback that signals readiness through onReady and carries no data.
 */
package com.ralmeza.ralmeza_add_library.ads;

public interface AdCallback {
    void onReady();
}
