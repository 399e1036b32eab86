/*
 * Builds GlideUrl instances with custom request headers: one sets a referer, the other clears
 * Accept-Encoding.
 */
package com.ralmeza.common.util;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

/**
 * @className GlideUrlFactory
 * @description 自定义网络图片Url请求
 */
public class GlideUrlFactory {

	/**
	 * 生成带请求头的GlideUrl，添加referer字段
	 */
	public static GlideUrl buildUrlWithReferer(String imageUrl, String referer) {
		GlideUrl glideUrl = null;
		if (null == referer || referer.length() <= 0) {
			// With no referer given, the image URL itself is sent as the referer.
			glideUrl = new GlideUrl(imageUrl, new LazyHeaders.Builder().addHeader("referer", imageUrl).build());
		} else {
			if (!referer.startsWith("http")) {
				// A referer without an http prefix gets the image URL's scheme, the text before
				// its first colon, plus "://" in front; an image URL with no colon makes substring
				// throw.
				referer = imageUrl.substring(0, imageUrl.indexOf(":")) + "://" + referer;
			}

			glideUrl = new GlideUrl(imageUrl, new LazyHeaders.Builder().addHeader("referer", referer).build());
		}
		return glideUrl;
	}
	
	/**
	 * 将Accept-Encoding请求头置空
	 */
	public static GlideUrl buildUrl(String imageUrl) {
		GlideUrl glideUrl = new GlideUrl(imageUrl,
				new LazyHeaders.Builder().setHeader("Accept-Encoding", (String) null).build());
		return glideUrl;
	}
}
