/*
 * Glide transformation that scales a bitmap to the requested width while keeping its aspect ratio,
 * then keeps at most the requested height starting from the top. The result bitmap comes from
 * Glide's pool when the pool has one of that size and config; otherwise a new one is created.
 */
package com.ralmeza.common.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * For tall images: scales to the target width and keeps the top part that fits the target.
 */
public class ImageTransformation extends BitmapTransformation {

	public ImageTransformation(Context context) {
		super(context);
	}

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
		int width = toTransform.getWidth();
		int height = toTransform.getHeight();
		// A zero or negative size would give an invalid scale or bitmap, so the input is returned
		// unchanged.
		if (width <= 0 || height <= 0 || outWidth <= 0 || outHeight <= 0) {
			return toTransform;
		}
		float scale = (float) outWidth / width;
		// Example: a 100x400 source for a 200x300 target gives scale 2 and a scaled height of 800,
		// so the result is 200x300 and shows the top 150 source rows; a 100x50 source gives a
		// shorter 200x100 result.
		int resultHeight = Math.min(outHeight, Math.round(height * scale));
		Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
		Bitmap result = pool.get(outWidth, resultHeight, config);
		if (result == null) {
			result = Bitmap.createBitmap(outWidth, resultHeight, config);
		}
		Matrix matrix = new Matrix();
		matrix.setScale(scale, scale);
		new Canvas(result).drawBitmap(toTransform, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
		return result;
	}

	@Override
	public String getId() {
		return "ImageTransformation.com.ralmeza.common.image";
	}
}
