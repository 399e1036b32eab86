/*
 * Contract for a holder that loads an ad by id, exposes its View, and can be destroyed.
 */
package com.ralmeza.ralmeza_add_library.ads;

import android.view.View;

public interface AdViewHolder {
    void loadAd(String adId);
    View getView();
    void setListener(AdEventListener listener);
    void destroy();
}
