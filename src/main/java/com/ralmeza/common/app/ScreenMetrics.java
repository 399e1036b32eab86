/*
 * Holds a context plus width, height and density values read through getters; the constructor sets
 * only the context.
 */
package com.ralmeza.common.app;

import android.content.Context;

public class ScreenMetrics {
    private int width;
    private int height;
    private int density;
    private Context context;

    public ScreenMetrics(Context context){
        this.context = context;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getDensity() {
        return density;
    }

}
