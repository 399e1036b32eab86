/*
 * Single entry point for an ad that draws itself into a given container.
 */
package com.ralmeza.ralmeza_add_library.ads;

import android.view.ViewGroup;

public interface AdRenderer {
    void show(ViewGroup container);
}
