package com.brirenix.headportrait.model.provider2;

import android.os.Bundle;

import com.ali.fixHelper;
import com.brirenix.headportrait.image.process.bean.FilterType;
import com.brirenix.headportrait.image.process.bean.SimpleArtText;
import com.brirenix.headportrait.image.process.bean.Sticker;
import com.brirenix.headportrait.image.process.sticker.model.StickerItem;
import com.ralmeza.common.request.BaseRequestHelper;
import com.ralmeza.common.request.ScopeHandler;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

/**
 * 用来管理编辑相关的控制类 如：编辑，滤镜，艺术字，贴纸...
 *
 */
public class ImageProcessManager extends BaseRequestHelper {
	private static ImageProcessManager instance = null;

	// registers the bodies of the native methods
	static {
		fixHelper.fixfunc(new int[]{4589, 4590, 4591, 4592, 4593, 4594, 4595});
	}
	
	/**
	 * Lazily creates the instance. The second null check inside the lock stops two threads that
	 * both saw null from each creating one.
	 */
	public static ImageProcessManager getInstance() {
		if (instance == null) {
			synchronized (ImageProcessManager.class) {
				if (instance == null) {
					instance = new ImageProcessManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Created in the constructor, so it is never null once the manager exists.
	 */
	private Object lock;
	/**
	 * Listeners are held weakly, so registering one does not keep its owner alive. Each field
	 * holds at most one listener of its kind, and a new one replaces the old.
	 */
	WeakReference<StickerListener> stickerListenerRef;
	WeakReference<FilterListener> filterListenerRef;
	WeakReference<TextListener> textListenerRef;
	
	ImageProcessManager() {
		lock = new Object();
	}
	
	@Override
	protected native ScopeHandler createHandler(Bundle extras);
	
	//////////////////////////////////////////////////////////////////////////////////////
	////////////////////////////////滤镜相关内容////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////////////
	private List<FilterType> filterTypes;
	
	public interface FilterListener {
		void onFiltersLoaded(List<FilterType> filters);
	}
	
	public native void registerFilterListener(FilterListener listener);
	
	//////////////////////////////////////////////////////////////////////////////////////
	////////////////////////////////艺术字相关内容////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////////////
	private List<SimpleArtText> simpleArtTexts;
	
	public interface TextListener {
		void onTextsLoaded(List<SimpleArtText> texts);
	}
	
	public native void registerTextListener(TextListener listener);
	
	//////////////////////////////////////////////////////////////////////////////////////
	////////////////////////////////贴图相关内容////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////////////
	private HashMap<String, String> nameMap;
	private List<Sticker> stickers;
	private List<StickerItem> stickerItems;
	
	public interface StickerListener {
		void onStickersLoaded(List<StickerItem> stickers);
	}
	
	public native void registerStickerListener(StickerListener listener);

	public native void onEventMainThread(BusEvent_RequestEditImageData event);
	
	/**
	 * Carries a request for edit data (filters, art text, stickers). The caller is held weakly.
	 */
	static class BusEvent_RequestEditImageData {
		WeakReference<Object> callerRef;

		static {
			fixHelper.fixfunc(new int[]{10517, 1});
		}

		BusEvent_RequestEditImageData(Object caller) {
			callerRef = new WeakReference<Object>(caller);
		}
	}

	public native void requestEditImageData(Object caller);
}
