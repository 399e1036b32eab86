/*
 * Pairs a size limit with a caller-supplied map from string keys to bitmaps, keeping the map
 * reference as given.
 */
package com.ralmeza.common.photoview.tile;

import android.graphics.Bitmap;

import com.ali.fixHelper;

import java.util.Map;

public class BitmapCache
{

    int                   maxSize;

    Map<String, Bitmap>   cache;

    static
    	 {
    	    fixHelper.fixfunc(new int[]{11923, 1});
    	 }
 
    public BitmapCache(int size, Map<String, Bitmap> map)
    {
        maxSize = size;
        cache = map;
    }

}
