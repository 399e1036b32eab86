/*
 * Decodes the picture currently shown on a worker thread and hands the bitmap to the UI thread for
 * the bottom-bar preview. Its static decodeCurrent is shared with the loader thread.
 */
package com.brirenix.headportrait.ui.activity;

import com.ali.fixHelper;
import java.io.File;
import com.ralmeza.common.util.GlideUrlFactory;
import com.ralmeza.common.logger.MyLog;
import com.bumptech.glide.Glide;
import com.brirenix.headportrait.model.bean.ImageBean;
import android.graphics.BitmapFactory;
import android.graphics.Bitmap;

class ShowHeadActivityFetchThread extends Thread {

	ShowHeadActivity2 activity;

	static {
		fixHelper.fixfunc(new int[]{5650, 5651});
	}

	ShowHeadActivityFetchThread(ShowHeadActivity2 activity) {
		this.activity = activity;
	}

	/** Decodes the picture shown (from Glide's cache, or fetched with its referer) off the main thread. */
	@Override
	public void run() {
		Bitmap bitmap = decodeCurrent(activity);
		if (bitmap != null) {
			activity.runOnUiThread(new ShowHeadActivityFetchTask(this, bitmap));
		}
	}

	static Bitmap decodeCurrent(ShowHeadActivity2 activity) {
		ImageBean image = ShowHeadActivity2.getCurrentImage(activity);
		if (image == null) {
			return null;
		}
		// The full-size address is preferred and the thumbnail address is the fallback. The
		// referer used is the picture's own, not the thumbnail referer.
		String url = image.getFromURL() != null ? image.getFromURL() : image.getThumbURL();
		try {
			// get() blocks until the download finishes, which is why this runs off the main
			// thread. Any exception is logged and yields null, so no preview appears.
			File file = Glide.with(activity.getApplicationContext())
					.load(GlideUrlFactory.buildUrlWithReferer(url, image.getRefer())).downloadOnly(720, 720).get();
			// decodeFile returns null for a file it cannot decode, and the caller then shows
			// nothing.
			return BitmapFactory.decodeFile(file.getAbsolutePath());
		} catch (Exception e) {
			MyLog.log("ShowHeadActivity2", "preview failed: " + e);
			return null;
		}
	}
}
