/*
 * Row and column of one tile; toKey, a native method, returns its String form.
 */
package com.ralmeza.common.photoview.tile;

import com.ali.fixHelper;

public class TileKey
{

	    int row;
	    int col;

	    static
	    	 {
	    	    fixHelper.fixfunc(new int[]{11749, 11750});
	    	 }
	 
	    public TileKey(int row, int col)
	    {
	        this.row = row;
	        this.col = col;
	    }

	    public native String toKey();
}
