/*
 * Loads the editor's data (filters, art texts, stickers) from the server and delivers each kind to
 * one weakly held listener. requestEditImageData posts a bus event; the main-thread handler
 * enqueues the HTTP request, and its response listener calls setEditData. setEditData stores the
 * lists and re-registers the current listeners. A listener that registers after the data arrived
 * is called at once.
 */
package com.brirenix.headportrait.model.provider2;

import android.os.Bundle;

import com.ali.fixHelper;
import com.brirenix.headportrait.image.process.bean.FilterType;
import com.brirenix.headportrait.image.process.bean.SimpleArtText;
import com.brirenix.headportrait.image.process.bean.Sticker;
import com.brirenix.headportrait.image.process.sticker.model.StickerItem;
import com.brirenix.headportrait.server.SearchConfig;
import com.ralmeza.common.http.HeaderStringRequest;
import com.ralmeza.common.request.BaseRequestHelper;
import com.ralmeza.common.request.ScopeHandler;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 用来管理编辑相关的控制类 如：编辑，滤镜，艺术字，贴纸...
 *
 */
public class ImageProcessManager extends BaseRequestHelper {
	/**
	 * Volatile so that the unsynchronized first check in getInstance sees a fully built manager.
	 */
	private static volatile ImageProcessManager instance = null;

	// registers the bodies of the native methods
	static {
		fixHelper.fixfunc(new int[]{4589, 4590, 4591, 4592, 4593, 4594, 4595});
	}
	
	/**
	 * Double-checked locking: the lock is only taken while no instance exists yet.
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

	private Object lock;
	/**
	 * Each slot keeps only the latest listener of its kind, and only weakly, so a listener must
	 * stay referenced elsewhere to be called.
	 */
	WeakReference<StickerListener> stickerListenerRef;
	WeakReference<FilterListener> filterListenerRef;
	WeakReference<TextListener> textListenerRef;
	
	ImageProcessManager() {
		lock = new Object();
		EventBus.getDefault().register(this);
	}

	/**
	 * Keeps the edit data that ImageProcessManager$1 read from the server, maps the stickers to the
	 * sticker page's items (with their locked flags) and hands the data to the registered listeners.
	 */
	static void setEditData(ImageProcessManager manager, List<FilterType> filters, List<SimpleArtText> texts,
			List<Sticker> stickers) {
		// Each sticker becomes one item in the same order, keeping its locked flag.
		List<StickerItem> items = new ArrayList<StickerItem>();
		for (Sticker sticker : stickers) {
			StickerItem item = new StickerItem();
			item.setId(sticker.getId());
			item.setName(sticker.getName());
			item.setUrl(sticker.getUrl());
			item.setLocked(sticker.isLocked());
			items.add(item);
		}
		// The lists are assigned before the listeners are re-registered, so the register calls
		// find data and call back at once.
		manager.filterTypes = filters;
		manager.simpleArtTexts = texts;
		manager.stickers = stickers;
		manager.stickerItems = items;
		// A missing or collected listener becomes null, which the register method ignores.
		// Registration also replaces the weak reference with a new one to the same object.
		manager.registerFilterListener(manager.filterListenerRef == null ? null : manager.filterListenerRef.get());
		manager.registerTextListener(manager.textListenerRef == null ? null : manager.textListenerRef.get());
		manager.registerStickerListener(manager.stickerListenerRef == null ? null : manager.stickerListenerRef.get());
	}
	
	@Override
	protected native ScopeHandler createHandler(Bundle extras);
	
	//////////////////////////////////////////////////////////////////////////////////////
	////////////////////////////////滤镜相关内容////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////////////
	private List<FilterType> filterTypes;
	
	/**
	 * Called on the thread that registers or that stores the data.
	 */
	public interface FilterListener {
		void onFiltersLoaded(List<FilterType> filters);
	}
	
	/** Holds the listener (weakly) and calls it at once when the filters are there; null does nothing. */
	public void registerFilterListener(FilterListener listener) {
		if (listener == null) {
			return;
		}
		filterListenerRef = new WeakReference<FilterListener>(listener);
		if (filterTypes != null) {
			listener.onFiltersLoaded(filterTypes);
		}
	}
	
	//////////////////////////////////////////////////////////////////////////////////////
	////////////////////////////////艺术字相关内容////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////////////
	private List<SimpleArtText> simpleArtTexts;
	
	public interface TextListener {
		void onTextsLoaded(List<SimpleArtText> texts);
	}
	
	/**
	 * Same pattern as the filters: registering replaces the previous text listener and calls the
	 * new one at once if the texts are loaded.
	 */
	public void registerTextListener(TextListener listener) {
		if (listener == null) {
			return;
		}
		textListenerRef = new WeakReference<TextListener>(listener);
		if (simpleArtTexts != null) {
			listener.onTextsLoaded(simpleArtTexts);
		}
	}
	
	//////////////////////////////////////////////////////////////////////////////////////
	////////////////////////////////贴图相关内容////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////////////
	private HashMap<String, String> nameMap;
	private List<Sticker> stickers;
	private List<StickerItem> stickerItems;
	
	public interface StickerListener {
		void onStickersLoaded(List<StickerItem> stickers);
	}
	
	/**
	 * Listeners get the StickerItem list built in setEditData, not the raw stickers.
	 */
	public void registerStickerListener(StickerListener listener) {
		if (listener == null) {
			return;
		}
		stickerListenerRef = new WeakReference<StickerListener>(listener);
		if (stickerItems != null) {
			listener.onStickersLoaded(stickerItems);
		}
	}

	/** Asks the server for the edit data each time an editor asks, so the editor gets what the server has now. */
	public void onEventMainThread(BusEvent_RequestEditImageData event) {
		// Nothing is cached here, so each request goes to the network and a later response
		// replaces the stored lists.
		enqueueRequest(new HeaderStringRequest(SearchConfig.getDefaultValue() + "/api/edit/data",
				new ImageProcessManager$1(this, event), new ImageProcessErrorListener(this, event)));
	}
	
	static class BusEvent_RequestEditImageData {
		WeakReference<Object> callerRef;

		static {
			fixHelper.fixfunc(new int[]{10517, 1});
		}

		/**
		 * The caller is held weakly, so a pending request does not keep it in memory.
		 */
		BusEvent_RequestEditImageData(Object caller) {
			callerRef = new WeakReference<Object>(caller);
		}
	}

	/**
	 * Asynchronous: the data arrives later through the registered listeners.
	 */
	public void requestEditImageData(Object caller) {
		EventBus.getDefault().post(new BusEvent_RequestEditImageData(caller));
	}
}
