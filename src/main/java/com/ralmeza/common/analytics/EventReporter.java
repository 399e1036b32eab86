/*
 * Sends analytics events through MobclickAgent.onEvent, either with a bare event id or with a map
 * of string attributes. The typed and counted variants each build a fresh one-entry map and pass
 * it the same way.
 */
package com.ralmeza.common.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * @className EventReporter
 * @description 事件报告类
 */
public class EventReporter {

	/**
	 * 报告事件方法
	 * 
	 * @api umeng
	 */
	public static void reportEvent(Context context, String eventId) {
		MobclickAgent.onEvent(context, eventId);
	}

	/**
	 * 报告带参数的事件方法
	 * 
	 * @api umeng
	 */
	public static void reportEventWithParams(Context context, String eventId, Map<String, String> params) {
		MobclickAgent.onEvent(context, eventId, params);
	}

	/**
	 * 报告带类型的事件方法
	 * 
	 * @api umeng
	 */
	public static void reportEventWithType(Context context, String eventId, String type) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("type", type);
		MobclickAgent.onEvent(context, eventId, params);
	}

	/**
	 * 报告带计数的事件方法
	 * 
	 * @api umeng
	 */
	public static void reportEventWithCount(Context context, String eventId, long count) {
		Map<String, String> kvs = new HashMap<String, String>();
		// The count goes in as its decimal string, so 12 is sent as "12" under the "__ct__" key.
		kvs.put("__ct__", count + "");
		MobclickAgent.onEvent(context, eventId, kvs);
	}

}
