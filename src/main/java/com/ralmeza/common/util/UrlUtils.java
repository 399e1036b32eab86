package com.ralmeza.common.util;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * Image URLs for Glide; the same request as GlideUrlFactory.buildUrl.
 */
public class UrlUtils {

	public static GlideUrl buildUrl(String imageUrl) {
		return GlideUrlFactory.buildUrl(imageUrl);
	}
}
