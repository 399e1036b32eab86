package com.ralmeza.common.util;

/**
 * @className StringUtils
 * @description 字符串工具类
 */
public class StringUtils {

	/**
	 * 是否为空
	 */
	public static boolean isEmpty(String str) {
		// Whitespace-only strings count as empty, unlike TextUtils.isEmpty.
		if (null == str || str.trim().length() == 0) {
			return true;
		}
		return false;
	}

}
