package com.brirenix.boringcore.model.provider;

import android.os.Bundle;
import android.util.SparseArray;

import android.os.Handler;
import android.os.Looper;

import com.ali.fixHelper;
import com.alibaba.fastjson.JSON;
import com.brirenix.boringcore.bean.WuliaoItemComment;
import com.brirenix.headportrait.server.SearchConfig;
import com.ralmeza.common.http.HeaderStringRequest;
import com.ralmeza.common.request.BaseRequestHelper;
import com.ralmeza.common.request.GlobalScope;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The comments of the feed items. The latest comments of an item are cached as the pages the server
 * gave (newest first): offset 0 asks the server again and starts the item's cache anew; a later
 * offset is answered from the cache when it holds that range (or the item's comments have ended),
 * else the server is asked for the comments after the cached ones. The answer is the range
 * [offset, offset + num) of the latest comments, after the item's hot ("nice") comments at offset
 * 0; the extras say how many hot ones lead the list (KEY_HOT_COUNT). A failure answers null.
 */
public class JokeCommentsDataManager extends BaseRequestHelper {

    /** Extras key of an answer: how many hot comments lead its list. */
    public static final String KEY_HOT_COUNT = "hotCount";
    /** Server path of the comments: ?type=&id=&offset=&size= (answers its hot comments at offset 0). */
    static final String COMMENTS_PATH = "/api/wuliao/comments";

    /**
     * Carries request parameters to onEventAsync. Caller tag and listener are weak references, so
     * a pending request never keeps the caller alive. Their get() may return null by the time
     * results arrive and must be checked.
     */
    static class BusEvent_RequestJokesComments {
        int jokeId;
        int jokeType;
        int reqOffset;
        int reqNum;
        WeakReference<Object> callerTagWRef;
        WeakReference<GlobalScope.Callback> callerListenerWRef;
        Bundle callerCookie;
        boolean successful;

        static {
            fixHelper.fixfunc(new int[]{8780, 1});
        }

        BusEvent_RequestJokesComments(int jokeId, int jokeType, int reqOffset,
                                      int reqNum, Object callerTag, GlobalScope.Callback callerListener,
                                      Bundle callerCookie) {
            this.jokeId = jokeId;
            this.jokeType = jokeType;
            this.reqOffset = reqOffset;
            this.reqNum = reqNum;
            callerTagWRef = new WeakReference<Object>(callerTag);
            callerListenerWRef = new WeakReference<GlobalScope.Callback>(callerListener);
            this.callerCookie = callerCookie;
        }
    }

    /**
     * Holder for a JSON response. comments and niceComments are separate lists of the same element
     * type.
     */
    private static class ResponseJSONResultBean {
        int rescode;
        long ts;
        List<WuliaoItemComment> niceComments;
        /** Set on the last page of an item: it held fewer comments than were asked for. */
        boolean ended;

        static {
            fixHelper.fixfunc(new int[]{6843, 6844, 6845, 6846, 6847, 6848, 6849, 6850, 6851});
        }

        public int getRescode() {
            return rescode;
        }

        public void setRescode(int rescode) {
            this.rescode = rescode;
        }

        public long getTs() {
            return ts;
        }

        public void setTs(long ts) {
            this.ts = ts;
        }

        public List<WuliaoItemComment> getComments() {
            return comments;
        }

        public void setComments(List<WuliaoItemComment> comments) {
            this.comments = comments;
        }

        public List<WuliaoItemComment> getNiceComments() {
            return niceComments;
        }

        public void setNiceComments(List<WuliaoItemComment> niceComments) {
            this.niceComments = niceComments;
        }

        List<WuliaoItemComment> comments;

    }

    private static String TAG;

    static {
        fixHelper.fixfunc(new int[]{3254, 3255, 3256, 3257, 3258, 3259});
        initStatics();
    }

    /**
     * TAG becomes the simple class name, "JokeCommentsDataManager".
     */
    static void initStatics() {
        TAG = JokeCommentsDataManager.class.getSimpleName();
    }

    /**
     * SparseArray maps int keys without boxing. get on a missing key returns null, so each lookup
     * needs a null check before use.
     */
    private SparseArray<ArrayList<ResponseJSONResultBean>> hotComments;
    private SparseArray<ArrayList<ResponseJSONResultBean>> latestComments;
    private SparseArray<ArrayList<ResponseJSONResultBean>> cachedComments;
    private boolean loading;

    protected JokeCommentsDataManager() {
        cachedComments = new SparseArray<ArrayList<ResponseJSONResultBean>>();
        EventBus.getDefault().register(this);
    }

    /** The caches' key of an item's comments: an int, as the caches are keyed by ints (ids below 2^25). */
    private int buildCacheKey(int jokeType, int jokeId, int category) {
        return (jokeId << 6) | ((jokeType & 15) << 2) | (category & 3);
    }

    /** The latest comments of the pages, in their order. */
    private List<WuliaoItemComment> convertComments(ArrayList<ResponseJSONResultBean> srcList) {
        List<WuliaoItemComment> comments = new ArrayList<WuliaoItemComment>();
        for (ResponseJSONResultBean page : srcList) {
            if (page.getComments() != null) {
                comments.addAll(page.getComments());
            }
        }
        return comments;
    }

    public void onEventAsync(BusEvent_RequestJokesComments eve) {
        int key = buildCacheKey(eve.jokeType, eve.jokeId, 0);
        synchronized (this) {
            ArrayList<ResponseJSONResultBean> pages = eve.reqOffset == 0 ? null : cachedComments.get(key);
            int cached = pages == null ? 0 : convertComments(pages).size();
            if (pages != null && (eve.reqOffset + eve.reqNum <= cached || pages.get(pages.size() - 1).ended)) {
                eve.successful = true;
                new Handler(Looper.getMainLooper()).post(() -> cacheComments(cachedComments, eve));
                return;
            }
            String url = SearchConfig.getDefaultValue() + COMMENTS_PATH + "?type=" + eve.jokeType + "&id=" + eve.jokeId
                    + "&offset=" + cached + "&size=" + (eve.reqOffset + eve.reqNum - cached);
            enqueueRequest(new HeaderStringRequest(url, new JokeCommentsDataManager$1(this, cachedComments, key,
                    pages == null ? new ArrayList<ResponseJSONResultBean>() : pages, eve), new JokeCommentsDataErrorListener(this, eve)));
        }
    }

    /**
     * Lets the response listener keep a page from the server (asked for from the count of comments
     * in pages) in the cache under key, then answer the request; an unreadable page answers a failure.
     */
    static void handleResponse(JokeCommentsDataManager manager, SparseArray cache, int key, List pages, String response,
                            BusEvent_RequestJokesComments eve) {
        ResponseJSONResultBean page = JSON.parseObject(response, ResponseJSONResultBean.class);
        synchronized (manager) {
            if (page != null && page.getRescode() == 0) {
                int asked = eve.reqOffset + eve.reqNum - manager.convertComments((ArrayList) pages).size();
                page.ended = page.getComments() == null || page.getComments().size() < asked;
                pages.add(page);
                cache.put(key, pages);
                eve.successful = true;
            }
        }
        manager.cacheComments(cache, eve);
    }

    /** Lets the error listener answer a failed request. */
    static void handleError(JokeCommentsDataManager manager, BusEvent_RequestJokesComments eve) {
        eve.successful = false;
        manager.cacheComments(manager.cachedComments, eve);
    }

    /**
     * The parameters are final so anonymous classes created in the method can read them.
     */
    boolean requestComments(final int jokeType,
                                      final int jokeId,
                                      final int reqOffset,
                                      final int reqNum,
                                      final Object callerTag,
                                      final GlobalScope.Callback callerListener,
                                      final Bundle callerCookie) {
        EventBus.getDefault().post(new BusEvent_RequestJokesComments(jokeId, jokeType, reqOffset, reqNum,
                callerTag, callerListener, callerCookie));
        return true;
    }

    /**
     * Answers eve (on the main thread) from the comments cached for its item: null when it failed,
     * else its hot comments at offset 0 followed by its range of the latest ones.
     */
    private void cacheComments(SparseArray<ArrayList<ResponseJSONResultBean>> cachedComments,
                                            BusEvent_RequestJokesComments eve) {
        GlobalScope.Callback listener = eve.callerListenerWRef.get();
        if (listener == null) {
            return;
        }
        List<WuliaoItemComment> answer = null;
        Bundle extras = eve.callerCookie == null ? new Bundle() : new Bundle(eve.callerCookie);
        synchronized (this) {
            ArrayList<ResponseJSONResultBean> pages = cachedComments.get(buildCacheKey(eve.jokeType, eve.jokeId, 0));
            if (eve.successful && pages != null) {
                answer = new ArrayList<WuliaoItemComment>();
                if (eve.reqOffset == 0 && pages.get(0).getNiceComments() != null) {
                    answer.addAll(pages.get(0).getNiceComments());
                }
                extras.putInt(KEY_HOT_COUNT, answer.size());
                List<WuliaoItemComment> latest = convertComments(pages);
                int start = Math.min(eve.reqOffset, latest.size());
                answer.addAll(latest.subList(start, Math.min(start + eve.reqNum, latest.size())));
            }
        }
        listener.onDataLoaded(answer, extras);
    }
}
