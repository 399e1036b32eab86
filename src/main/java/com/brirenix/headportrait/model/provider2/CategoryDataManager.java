/*
 * Fetches category lists and category picture pages from the server, keeps the first categories in
 * memory, and records second categories and pictures in LitePal tables. Each public request only
 * posts a bus event; the manager, registered on EventBus when built, handles it on the main thread
 * by enqueueing an HTTP request whose listener objects call back into the static answer helpers.
 * Those helpers post a notify event that reaches the listener on the main thread, or, for picture
 * pages, call the page callback directly. Saving goes through async bus events and runs under the
 * class lock.
 */
package com.brirenix.headportrait.model.provider2;

import android.os.Bundle;

import com.ali.fixHelper;
import com.brirenix.headportrait.model.bean.CategoryItem;
import com.brirenix.headportrait.model.bean.ImageBean;
import com.brirenix.headportrait.model.bean.SrvCategoryResultBean;
import com.brirenix.headportrait.model.bean.SvrCategoryDetailBean;
import com.brirenix.headportrait.model.db.CategoryImage;
import com.brirenix.headportrait.model.db.SecondCategory;
import com.ralmeza.common.request.BaseGlobalScope;
import com.ralmeza.common.request.BaseRequestHelper;
import com.ralmeza.common.request.GlobalScope;
import com.ralmeza.common.request.ScopeHandler;
import com.brirenix.headportrait.server.SearchConfig;
import com.ralmeza.common.http.HeaderStringRequest;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import org.litepal.crud.DataSupport;

/**
 * Manages category data.
 */
public class CategoryDataManager extends BaseRequestHelper {
    
    /**
     * answerFirstCategory reads this field rather than taking a manager, so first-category answers
     * depend on the manager having been built through getInstance.
     */
    private static CategoryDataManager instance = null;

    // registers the bodies of the native methods
    static {
        fixHelper.fixfunc(new int[]{4560, 4561, 4562, 4563, 4564, 4565, 4566, 4567, 4568, 4569, 4570, 4571, 4572, 4573,
                4574, 4575});
    }
    
    /**
     * Synchronized so that only one manager is built: every instance registers on EventBus, and a
     * second one would handle each request event again and send a second HTTP request.
     */
    public static synchronized CategoryDataManager getInstance() {
        if (instance == null) {
            instance = new CategoryDataManager();
        }
        return instance;
    }

    /**
     * Pictures whose url is already stored are skipped. The check and the insert are two separate
     * queries, so callers hold the class lock to keep two saves from storing the same url. The
     * thumbnail url is the picture url itself. An empty list stores nothing.
     */
    public static void saveCategoryImages(List<SvrCategoryDetailBean> faces) {
        for (int i = 0; i < faces.size(); i++) {
            if (!existsImageUrl(faces.get(i).getUrl())) {
                CategoryImage image = new CategoryImage();
                image.setMid(faces.get(i).getId());
                image.setCid(faces.get(i).getCid());
                image.setUrl(faces.get(i).getUrl());
                image.setThumbUrl(faces.get(i).getUrl());
                image.setRefer(faces.get(i).getRefer());
                image.setFromHost(faces.get(i).getFromHost());
                image.save();
            }
        }
    }
    /**
     * The url is bound to the placeholder, so it is matched exactly, and true means at least one
     * stored row has it.
     */
    public static Boolean existsImageUrl(String _url) {
        return DataSupport.where("url = ?", _url).find(CategoryImage.class).size() != 0;
    }
    /**
     * get(0) throws when no row has this url, so call existsImageUrl first. If several rows share
     * the url, the mid of the first returned row is used.
     */
    public static int getImageMid(String _url) {
        return DataSupport.select("mid").where("url = ?", _url).find(CategoryImage.class).get(0).getMid();
    }
    /**
     * Names are upper-cased both for the duplicate check and for storage, so "Cats" and "CATS" are
     * kept as one row.
     */
    private static void saveSecondCategories(
            List<CategoryItem> categories) {
        for (int i = 0; i < categories.size(); i++) {
            if (!existsSecondCategoryName(categories.get(i).getItemName().toUpperCase())) {
                SecondCategory category = new SecondCategory();
                category.setMid(categories.get(i).getCategoryID());
                category.setName(categories.get(i).getItemName().toUpperCase());
                category.save();
            }
        }
    }
    /**
     * The match is exact, so the caller must pass the upper-cased form to find a row saved by
     * saveSecondCategories.
     */
    public static Boolean existsSecondCategoryName(String _name) {
        return DataSupport.where("name = ?", _name).find(SecondCategory.class).size() != 0;
    }

    /**
     * Called on the main thread. The list is null when the request failed.
     */
    public interface ResultListener {
        public void onDataAvailable(List<?> list, Bundle bundle);
    }

    /**
     * The first categories as last parsed, before any quality filter. It is null until a response
     * has been parsed, and once set, first-category requests are answered from it without a
     * network call.
     */
    private List<CategoryItem> categoryItems;

    /** Extras key of requestFirstCategory: the least quality a category must have (none: all categories). */
    public static final String KEY_QUALITY = "quality";
    /** Extras key of buildHandler: the id of the category whose pictures are paged. */
    public static final String KEY_CATEGORY_ID = "category_id";

    /**
     * The request methods only post events, so nothing would handle them without this
     * registration.
     */
    protected CategoryDataManager() {
        EventBus.getDefault().register(this);
    }

    /** Lets CategoryFirstListener keep the parsed categories. */
    static List<CategoryItem> setCategoryItems(CategoryDataManager manager, SrvCategoryResultBean result) {
        // The unfiltered list is kept, so each later request can apply its own quality.
        manager.categoryItems = manager.toCategoryItems(result);
        return manager.categoryItems;
    }

    /** Lets CategoryFirstListener/CategoryFirstErrorListener hand a result (null on failure) to the request's listener. */
    @SuppressWarnings("unchecked")
    static void answerFirstCategory(BusEvent_RequestFirstCategory event, List<?> data) {
        // Null (a failure) skips filtering and reaches the listener as null. A missing quality key
        // reads as 0, which keeps all categories. For example, qualities [1, 3, 5] with quality 3
        // give [3, 5].
        if (data != null) {
            data = instance.filterCategoryItems((List<CategoryItem>) data,
                    event.extras == null ? 0 : event.extras.getInt(KEY_QUALITY));
        }
        // The listener is read from its weak reference now. If it has been collected, the event
        // carries null and the main-thread handler drops the result.
        EventBus.getDefault().post(new BusEvent_NotifyDataAvailable(event.listenerRef.get(), data, event.extras));
    }

    /** Lets CategorySecondListener/CategorySecondErrorListener hand the second categories (null on failure) to the listener, and have them saved. */
    static void answerSecondCategory(CategoryDataManager manager, BusEvent_RequestSecondaryCategory event, SrvCategoryResultBean result) {
        // Second categories are not filtered by quality. Only a parsed result is queued for
        // saving.
        List<CategoryItem> items = result == null ? null : manager.toCategoryItems(result);
        if (items != null) {
            EventBus.getDefault().post(new BusEvent_SaveSecondCategory(items));
        }
        EventBus.getDefault().post(new BusEvent_NotifyDataAvailable(event.listenerRef.get(), items, event.extras));
    }

    /**
     * Lets CategoryHeadsListener/CategoryHeadsErrorListener answer a page (null on failure) as ImageBeans, unless its caller
     * was cancelled, and have its pictures saved.
     */
    static void answerHeads(CategoryDataManager manager, BusEvent_RequestHeads event, List<SvrCategoryDetailBean> faces) {
        // Unlike the other answers, the page callback is called on whatever thread runs this, not
        // through the bus.
        List<ImageBean> images = null;
        if (faces != null) {
            images = new ArrayList<ImageBean>();
            for (SvrCategoryDetailBean face : faces) {
                images.add(manager.convertToImageBean(face));
            }
            // The original server beans are saved, not the ImageBeans built above.
            EventBus.getDefault().post(new BusEvent_SaveCategoryFaces(faces));
        }
        GlobalScope.Callback listener = event.listenerRef.get();
        // handle removes a caller from cancelled before posting. So a page asked for after a
        // cancel is answered, and so is any earlier page of that caller still in flight. A caller
        // that has been collected reads as null and counts as not cancelled.
        if (listener != null && !event.request.cancelled.contains(event.callerRef.get())) {
            listener.onDataLoaded(images, event.extras);
        }
    }

    /** The pages of the category that the extras name (KEY_CATEGORY_ID). */
    @Override
    protected ScopeHandler createHandler(Bundle bundle) {
        // With no bundle, or no id in it, the scope pages category 0.
        return new CategoryHeadsRequest(bundle == null ? 0 : bundle.getInt(KEY_CATEGORY_ID));
    }

    public native boolean hasCachedData();

    /**
     * 从服务器获取一级分类信息，可根据画质过滤分类．
     * <p>这里做的是异步操作，所以不能立即得到返回值.
     */
    public void requestFirstCategory(Object caller, ResultListener listener, Bundle extras) {
        // The caller and the listener are held only weakly from here on.
        EventBus.getDefault().post(new BusEvent_RequestFirstCategory(caller, listener, extras));
    }

    public void onEventMainThread(BusEvent_RequestFirstCategory event) {
        // A cached list is answered during this handler, though still by a posted notify event.
        // Requests made before the first response each go to the network.
        if (categoryItems != null) {
            answerFirstCategory(event, categoryItems);
            return;
        }
        enqueueRequest(new HeaderStringRequest(SearchConfig.getDefaultValue() + "/api/category/first",
                new CategoryFirstListener(this, event), new CategoryFirstErrorListener(this, event)));
    }
    /**
     * The weak references keep a queued request from holding its caller or listener in memory.
     */
    static class BusEvent_RequestFirstCategory {
		WeakReference<Object> callerRef;
		WeakReference<ResultListener> listenerRef;
		Bundle extras;

		static {
			fixHelper.fixfunc(new int[]{11281, 1});
		}

		BusEvent_RequestFirstCategory(Object caller, ResultListener listener, Bundle bundle) {
			this.callerRef = new WeakReference<Object>(caller);
			listenerRef = new WeakReference<ResultListener>(listener);
			extras = bundle;
		}
	}

    private List<CategoryItem> toCategoryItems(SrvCategoryResultBean frameResult) {
        List<CategoryItem> items = new ArrayList<CategoryItem>();
        // The server's category order is kept.
        for (SrvCategoryResultBean.Category category : frameResult.categories) {
            CategoryItem item = new CategoryItem();
            item.setCategoryID(category.id);
            item.setItemName(category.name);
            item.setIcon(category.icon);
            item.setQuality(category.quality);
            items.add(item);
        }
        return items;
    }
    /** The categories of at least this quality, in their order; all of them for a quality of 0 or less. */
    private List<CategoryItem> filterCategoryItems(List<CategoryItem> categorys, int quality) {
        // Returns the list passed in, which for a cached answer is categoryItems itself. A
        // listener that changes it therefore changes the cache.
        if (quality <= 0) {
            return categorys;
        }
        List<CategoryItem> kept = new ArrayList<CategoryItem>();
        for (CategoryItem item : categorys) {
            // An equal quality is kept.
            if (item.getQuality() >= quality) {
                kept.add(item);
            }
        }
        return kept;
    }

    /** The second categories of one first category, to the listener (null on failure); they are saved too. */
    public void requestSecondaryCategory(Object caller, int FvCategoryID, ResultListener listener, Bundle extras) {
        // Nothing is cached here, so each call goes to the network.
        EventBus.getDefault().post(new BusEvent_RequestSecondaryCategory(FvCategoryID, caller, listener, extras));
    }

    public void onEventMainThread(BusEvent_RequestSecondaryCategory event) {
        enqueueRequest(new HeaderStringRequest(SearchConfig.getDefaultValue() + "/api/category/second?id=" + event.categoryId,
                new CategorySecondListener(this, event), new CategorySecondErrorListener(this, event)));
    }
    static class BusEvent_RequestSecondaryCategory {
		WeakReference<Object> callerRef;
		WeakReference<ResultListener> listenerRef;
		int categoryId;
		Bundle extras;

		static {
			fixHelper.fixfunc(new int[]{8939, 1});
		}

		BusEvent_RequestSecondaryCategory(int categoryId, Object caller, ResultListener listener, Bundle bundle) {
			this.callerRef = new WeakReference<Object>(caller);
			listenerRef = new WeakReference<ResultListener>(listener);
			this.categoryId = categoryId;
			extras = bundle;
		}
	}

    /**
     * One paging scope per category id, which is held in type. faces is the one list handed to
     * each CategoryHeadsListener of this scope, and cancelled is shared by all of its pages.
     */
    protected class CategoryHeadsRequest extends BaseGlobalScope {
        CategoryDataManager manager;
        int page;
        int type;
        List<SvrCategoryDetailBean> faces;
        /** Callers whose pending pages are not answered (held weakly). */
        final Set<Object> cancelled = Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());

        static {
            fixHelper.fixfunc(new int[]{25, 26, 27, 28});
        }

        CategoryHeadsRequest(int categoryID) {
            this.type = categoryID;
            // The scope keeps the manager that built it. This is the outer instance, not
            // necessarily the shared one.
            this.manager = CategoryDataManager.this;
            faces = new ArrayList<SvrCategoryDetailBean>();
        }

        @Override
        public boolean handle(int page, int pageSize, Object caller, GlobalScope.Callback listener, Bundle extras) {
            // page holds only the latest request. Each event carries its own page number, which is
            // the one the URL and the answer use.
            this.page = page;
            cancelled.remove(caller);
            EventBus.getDefault().post(new BusEvent_RequestHeads(this, page, pageSize, caller, listener, extras));
            return true;
        }

        /** Names this scope, e.g. as its key in BaseRequestHelper's cache. */
        @Override
        public String getToken() {
            // Built from the identity hash, so two scopes for the same category get different
            // tokens.
            return getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this));
        }

        @Override
        public void cancelPendingRequests(Object token) {
            // The token stays cancelled until it asks for a page again or is collected.
            cancelled.add(token);
        }
    }
    
    /**
     * 从服务器获取分类的图片信息
     * <p>这里做的是异步操作,所以不能立即得到返回值.
     */
    public native void requestCategoryImages(Object caller, ResultListener listener, Bundle extras);
    public void onEventMainThread(BusEvent_RequestHeads event) {
        // For category 12, page 2 and size 20 the query is "?cid=12&page=2&size=20".
        enqueueRequest(new HeaderStringRequest(SearchConfig.getDefaultValue() + "/api/category/images?cid="
                + event.request.type + "&page=" + event.page + "&size=" + event.pageSize,
                new CategoryHeadsListener(this, event.request, event.request.faces, event.page, event.pageSize, event),
                new CategoryHeadsErrorListener(this, event)));
    }
    static class BusEvent_RequestHeads {

		WeakReference<Object> callerRef;
		WeakReference<GlobalScope.Callback> listenerRef;
		Bundle extras;
		CategoryHeadsRequest request;
		int page;
		int pageSize;

		static {
			fixHelper.fixfunc(new int[]{9006, 1});
		}

		BusEvent_RequestHeads(CategoryHeadsRequest r, int p, int s, Object caller, GlobalScope.Callback listener, Bundle bundle) {
			request = r;
			page = p;
			pageSize = s;

			callerRef = new WeakReference<Object>(caller);
			listenerRef = new WeakReference<GlobalScope.Callback>(listener);
			extras = bundle;
		}
	}
    
    /**
     * The picture url serves as both thumbnail and source, and the refer value as both refers.
     */
    private ImageBean convertToImageBean(SvrCategoryDetailBean face) {
        ImageBean image = new ImageBean();
        image.setThumbURL(face.getUrl());
        image.setThumbRefer(face.getRefer());
        image.setFromURL(face.getUrl());
        image.setFromURLHost(face.getFromHost());
        image.setRefer(face.getRefer());
        return image;
    }
    
    
    private static class BusEvent_SaveCategoryFaces {

		List<SvrCategoryDetailBean> faces;

		static {
			fixHelper.fixfunc(new int[]{8360, 1});
		}

		BusEvent_SaveCategoryFaces(List<SvrCategoryDetailBean> l) {
			faces = l;
		}

	}

    /** Saves on a bus thread; one save at a time, so a url is checked and stored before another save looks. */
    public void onEventAsync(BusEvent_SaveCategoryFaces event) {
        // The class monitor is also the lock of the static synchronized getInstance. A long save
        // therefore delays getInstance, and it also serialises this save with the second-category
        // saves.
        synchronized (CategoryDataManager.class) {
            saveCategoryImages(event.faces);
        }
    }
    /**
     * 根据itemID获取分类项
     * @param itemID 分类项的ID
     * @return CategoryItem对象
     */
    public native CategoryItem getCategoryItem(int itemID);
    
    private static class BusEvent_SaveSecondCategory {
		List<CategoryItem> categories;

		static {
			fixHelper.fixfunc(new int[]{2151, 1});
		}

		BusEvent_SaveSecondCategory(List<CategoryItem> l) {
			categories = l;
		}

	}
    /**
     * Runs on a bus background thread. It takes the same class lock as the picture saves, so the
     * check-then-save of names is not interleaved.
     */
    public void onEventAsync(BusEvent_SaveSecondCategory event) {
        synchronized (CategoryDataManager.class) {
            saveSecondCategories(event.categories);
        }
    }

    /**
     * The listener is called on the main thread, or skipped if it was collected.
     */
    public void onEventMainThread(BusEvent_NotifyDataAvailable event) {
        ResultListener listener = event.listenerRef.get();
        if (listener != null) {
            listener.onDataAvailable(event.data, event.extras);
        }
    }
    /**
     * The data is held strongly until delivery, while the listener is held only weakly.
     */
    private static class BusEvent_NotifyDataAvailable {
		WeakReference<ResultListener> listenerRef;
		List<?> data;
		Bundle extras;

		static {
			fixHelper.fixfunc(new int[]{10082, 1});
		}

		BusEvent_NotifyDataAvailable(ResultListener l, List<?> d, Bundle e) {
			listenerRef = new WeakReference<ResultListener>(l);
			data = d;
			extras = e;
		}
	}
}
