/*
 * Wraps a BitmapRegionDecoder together with a load callback; the constructor stores only these
 * two. getTiles, decodeRegion, recycle and releaseDecoder are native methods. DecodeHandler is a
 * Handler bound to a given Looper, and its handleMessage is native too. dpToPx is a standalone
 * dp-to-pixel helper.
 */
package com.ralmeza.common.photoview.tile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.ali.fixHelper;

import java.util.List;

public class TileDecoder
{

    private int            imageWidth;
    private int imageHeight ;
    private int sampleSize ;

    private BitmapRegionDecoder   regionDecoder;
    private DecodeHandler handler;
    private HandlerThread   decodeThread;
    private boolean    loading;
    private int    width;
    private BitmapCache cache;
    private LoadCallback   callback;
    private Bitmap   bitmap;
    private long lastRequestTime;
    private long startTime;

    static
    	 {
    	    fixHelper.fixfunc(new int[]{11792, 11793, 11794, 11795, 11796});
    	 }

    public TileDecoder(Context context, BitmapRegionDecoder decoder, LoadCallback callback)
    {
        regionDecoder = decoder;
        this.callback = callback;
    }

    public static int dpToPx(Context context, float dp)
    	  {
    	    // Adding 0.5 before the int cast rounds positive results to the nearest pixel: density
    	    // 2.0 and 10.3 dp give 20.6 + 0.5 = 21.1, which becomes 21.
    	    return (int)(context.getResources().getDisplayMetrics().density * dp + 0.5F);
    	  }
   
  
   public native List<Tile> getTiles(float scale, Rect rect);
   
   public native Bitmap decodeRegion(float scale, Rect rect);

    public native void recycle();

    private native void releaseDecoder();
    
    /**
     * Single notification hook; the decoder keeps the one instance passed to its constructor.
     */
    public static abstract interface LoadCallback
    {

        public abstract void onLoaded();
    }
    
    
    class DecodeHandler extends Handler{
     	
    	TileDecoder decoder;
               	   	
    	static
    	 {
    	    fixHelper.fixfunc(new int[]{7729, 7730});
    	 }
    	 
    	/**
    	 * Messages are handled on the thread of the Looper passed here. Being a non-static inner
    	 * class, the handler also holds its enclosing TileDecoder.
    	 */
    	public DecodeHandler(Looper looper)
    	{
    		super(looper);
    	}
    	
    	@Override
    	native public void handleMessage(Message paramMessage);
		
	}
    
}
