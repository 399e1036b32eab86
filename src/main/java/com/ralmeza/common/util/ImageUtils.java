/*
 * Turns bitmaps into JPEG or PNG bytes, writes bytes to a path, captures a view's drawing cache as
 * a bitmap, and makes fixed-size thumbnails. The two save methods share one pattern: compress into
 * memory, prepare the target path, then write through writeBytesToFile, deleting the target if the
 * write fails. The 720 caps apply only to getViewBitmap.
 */
package com.ralmeza.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.View;

import com.ralmeza.common.app.AppContext;
import com.ralmeza.common.logger.MyLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @className ImageUtils
 * @description 图片处理类
 */
public class ImageUtils {

	private static final String TAG = ImageUtils.class.getSimpleName();

	/** 保存bitmap最大宽度 */
	private static int maxWidth = 720;
	/** 保存bitmap最大高度 */
	private static int maxHeight = 720;

	/**
	 * 保存图片
	 */
	public static void saveBitmap(Context context, Bitmap bm, String target) {
		// Writes JPEG at quality 85. IO errors are caught here; a failed write leaves no file.
		byte[] bytes = bitmapToJpegBytes(bm);
		// 判断文件夹是否存在,如果不存在则创建文件夹
		File file = new File(target);
		// mkdirs on the full target path creates every missing parent folder and the target itself
		// as an empty folder, which the delete below removes so a file can be created there; an
		// existing file at the target is deleted and replaced.
		if (!file.exists()) {
			file.mkdirs();
		}
		file = new File(target);
		if (file.exists())
			file.delete();
		try {
			writeBytesToFile(bytes, target);
		} catch (IOException e) {
			file.delete();
		}
	}

	public static void saveBitmapToFile(Bitmap bm, String target, Bitmap.CompressFormat fommat,
			int quality) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		bm.compress(fommat, quality, stream);
		byte[] bytes = stream.toByteArray();
		// 判断文件夹是否存在,如果不存在则创建文件夹
		File file = new File(target);
		if (!file.exists()) {
			file.mkdirs();
		}
		file = new File(target);
		if (file.exists())
			file.delete();
		try {
			writeBytesToFile(bytes, target);
		} catch (IOException e) {
			file.delete();
		}
	}

	private static void writeBytesToFile(byte[] bytes, String target) throws IOException {
		// try-with-resources closes the stream even when write or flush throws, and the
		// IOException still reaches the caller.
		try (FileOutputStream fos = new FileOutputStream(new File(target))) {
			fos.write(bytes);
			fos.flush();
		}
	}

	public static byte[] bitmapToJpegBytes(Bitmap bitmap) {

		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// JPEG keeps no alpha channel, so transparent pixels do not survive.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
		return stream.toByteArray();
	}

	public static Bitmap getViewBitmap(View v, boolean secondToMax) {
		Bitmap statusBitmap = null;
		try {
			v.setDrawingCacheEnabled(true);
			int w = v.getWidth();
			int h = v.getHeight();

			// 如果转换后的图片分辨率大于配置的最大分辨率，则缩小图片分辨率
			if (secondToMax) {
				// Each side is capped on its own, so the aspect ratio can change: a 1080x1920 view
				// becomes 720x720.
				if (w > maxWidth) {
					w = maxWidth;
				}

				if (h > maxHeight) {
					h = maxHeight;
				}
			}

			// The drawing cache is copied into a new scaled bitmap before the finally block turns
			// the cache off. A view not yet laid out has zero size, createScaledBitmap throws, and
			// null is returned.
			statusBitmap = Bitmap.createScaledBitmap(v.getDrawingCache(), w, h, false);
			if (statusBitmap == null) {
				return statusBitmap;
			}

			AppContext.getInstance().getStorage().put("getBitmapFromView.v.getDrawingCache()", statusBitmap);
		} catch (Exception e) {
			MyLog.log(TAG, "getBitmapFromView(), .e=" + e.getMessage());
			AppContext.getInstance().getStorage().clear();
		} catch (OutOfMemoryError oom) {
			MyLog.log(TAG, "getBitmapFromView(), .oom=" + oom.getMessage());
			AppContext.getInstance().getStorage().clear();
			// An OutOfMemoryError is rethrown after the storage is cleared, while other exceptions
			// are only logged.
			throw oom;
		} finally {
			v.setDrawingCacheEnabled(false);
		}
		return statusBitmap;
	}

	/**
	 * 将bitmap裁剪为正方形并转换为PNG格式
	 */
	public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean isRecycle) {

		int cropheight = bitmap.getHeight();
		int cropwidth = bitmap.getWidth();
		// The square's side is the shorter side, cut from the top-left corner: an 800x600 bitmap
		// yields its left 600x600 part. The RGB_565 target drops alpha before PNG encoding.
		if (bitmap.getHeight() > bitmap.getWidth()) {
			cropheight = bitmap.getWidth();
			cropwidth = bitmap.getWidth();
		} else {
			cropheight = bitmap.getHeight();
			cropwidth = bitmap.getHeight();
		}
		Bitmap cropimage = Bitmap.createBitmap(cropheight, cropwidth, Bitmap.Config.RGB_565);
		Canvas drawcanvas = new Canvas(cropimage);
		Rect originalrect = new Rect(0, 0, cropheight, cropwidth);
		Rect cutrect = new Rect(0, 0, cropheight, cropwidth);
		drawcanvas.drawBitmap(bitmap, cutrect, originalrect, null);
		if (isRecycle) {
			bitmap.recycle();
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		cropimage.compress(Bitmap.CompressFormat.PNG, 100, baos);
		cropimage.recycle();
		byte[] bytes = baos.toByteArray();
		try {
			baos.close();
		} catch (Exception e) {
		}
		return bytes;
	}

	public static Bitmap createThumbnail(Bitmap bitmap) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();

		// Both sides are scaled to 99 on their own, so every input becomes 99x99 without keeping
		// its aspect ratio: 200x100 scales by 0.495 and 0.99.
		int d = 99;
		float scaleWidth = ((float) d) / w;
		float scaleHeight = ((float) d) / h;

		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
		return resizeBmp;
	}

}
