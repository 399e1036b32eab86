/*
 * Keeps the InputStream given at construction, as the same reference; decode, a native method,
 * returns a BitmapRegionDecoder.
 */
package com.ralmeza.common.photoview.tile.decoder;

import android.graphics.BitmapRegionDecoder;

import com.ali.fixHelper;

import java.io.InputStream;

public class StreamDecoder
{

    private InputStream stream;

    static
    	 {
    	    fixHelper.fixfunc(new int[]{30, 31});
    	 }

    public StreamDecoder(InputStream stream)
    {
        this.stream = stream;
    }

    public native BitmapRegionDecoder decode();
}
