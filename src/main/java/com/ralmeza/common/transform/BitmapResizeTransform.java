/*
 * Resizes bitmaps decoded by Glide to fit inside a width and height fixed at construction, keeping
 * their aspect ratio through TransformationUtils.fitCenter and drawing new bitmaps from Glide's
 * BitmapPool. The size Glide passes to transform is only checked for being positive; the stored
 * size decides the output.
 */
package com.ralmeza.common.transform;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * @className BitmapResizeTransform
 * @description 等比例缩放图片
 */
public class BitmapResizeTransform implements Transformation<Bitmap> {
	private BitmapPool bitmapPool;
	private int width;
	private int height;
	private boolean keepRatio;
	private int targetWidth;
	private int targetHeight;

	public BitmapResizeTransform(Context context, int width, int height) {
		this(Glide.get(context).getBitmapPool(), width, height);
	}

	public BitmapResizeTransform(BitmapPool pool, int width, int height) {
		bitmapPool = pool;
		this.width = width;
		this.height = height;
	}

	@Override
	public Resource<Bitmap> transform(Resource<Bitmap> resource, int srcWidth, int srcHeight) {
		if (srcWidth <= 0 || srcHeight <= 0) {
			return resource;
		}

		Bitmap source = resource.get();
		Bitmap result = TransformationUtils.fitCenter(source, bitmapPool, width, height);

		// The input goes back to the pool only when fitCenter returned a different bitmap;
		// recycling it when it is the result itself would free the pixels being returned.
		if (result != null && !result.equals(source)) {
			resource.recycle();
		}
		return BitmapResource.obtain(result, bitmapPool);
	}

	@Override
	public String getId() {
		// Glide uses this id in its cache key for transformed results, so it names the target size:
		// resizes to other sizes are cached apart.
		return "BitmapScaleTransform.com.bumptech.glide.load.resource.bitmap" + width + "x" + height;
	}

}
