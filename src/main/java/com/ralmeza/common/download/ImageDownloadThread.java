package com.ralmeza.common.download;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.FutureTarget;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * @className ImageDownloadThread
 * @description 下载图片线程
 */
public class ImageDownloadThread extends Thread {

	private Context context;
	private GlideUrl glideUrl;
	private DownloadListener2 listener;
	private FutureTarget<File> fileTarget;

	public ImageDownloadThread(Context context, GlideUrl glideUrl, DownloadListener2 listener) {
		this.context = context;
		this.glideUrl = glideUrl;
		this.listener = listener;
	}

	/**
	 * A Thread can be started only once, so call download() once per instance.
	 */
	public void download() {
		start();
	}

	@Override
	public void run() {
		try {
			// This runs on the worker thread because get() below blocks until Glide has the file.
			fileTarget = Glide.with(context).load(glideUrl).downloadOnly(720, 720);
			File file = fileTarget.get();
			// The listener runs on this worker thread, not the main thread, also when the
			// download fails or is interrupted.
			if (listener != null) {
				listener.onDownloaded(file);
			}

		} catch (InterruptedException | ExecutionException e) {
			e.printStackTrace();
			if (listener != null) {
				listener.onDownloadFailed(e);
			}
		}

	}

	public static interface DownloadListener2 {
		public void onDownloaded(File imageFile);

		/** The download failed or was interrupted. */
		default void onDownloadFailed(Exception e) {
		}
	}

}
