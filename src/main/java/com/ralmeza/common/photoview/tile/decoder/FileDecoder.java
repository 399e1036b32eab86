/*
 * Keeps the file path given at construction; decode, a native method, returns a
 * BitmapRegionDecoder.
 */
package com.ralmeza.common.photoview.tile.decoder;

import android.graphics.BitmapRegionDecoder;

import com.ali.fixHelper;

public class FileDecoder
{

    private String path;

    static
    	 {
    	    fixHelper.fixfunc(new int[]{10, 11});
    	 }

    public FileDecoder(String path)
    {
        this.path = path;
    }

    public native BitmapRegionDecoder decode();
}
