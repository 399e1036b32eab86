/*
 * A Glide bitmap transformation that leaves every image as it is: transform returns the resource
 * it was given, and the pool fetched from Glide in the constructor is only stored.
 */
package com.ralmeza.common.transform;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * @className BitmapPoolTransform
 * @description 使用默认BitmapPool转换图片的Transform
 */
public class BitmapPoolTransform implements Transformation<Bitmap> {
	private static String TAG = BitmapPoolTransform.class.getSimpleName();
	private BitmapPool bitmapPool;

	public BitmapPoolTransform(Context context) {
		this.bitmapPool = Glide.get(context).getBitmapPool();
	}

	@Override
	public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
		return resource;
	}

	@Override
	public String getId() {
		// The id is fixed, so every instance gives Glide the same cache key part.
		return "BitmapPoolTransform.com.common.page.activity";
	}

}
