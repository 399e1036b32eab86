/*
 * Pairs a bitmap with the Rect it covers. Both fields are public, set by the constructor, and can
 * be reassigned by any caller.
 */
package com.ralmeza.common.photoview.tile;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.ali.fixHelper;

public class Tile 
	{

		    public Bitmap bitmap;
		    public Rect rect;
		    
		    static
		    	 {
		    	    fixHelper.fixfunc(new int[]{11849, 1});
		    	 }
		 
		    public Tile(Bitmap bitmap, Rect rect)
		    {
		        this.bitmap = bitmap;
		        this.rect = rect;
		    }
		    
	}
