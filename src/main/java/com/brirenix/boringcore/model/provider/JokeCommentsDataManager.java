package com.brirenix.boringcore.model.provider;

import android.os.Bundle;
import android.util.SparseArray;

import com.ali.fixHelper;
import com.brirenix.boringcore.bean.WuliaoItemComment;
import com.ralmeza.common.request.BaseRequestHelper;
import com.ralmeza.common.request.GlobalScope;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class JokeCommentsDataManager extends BaseRequestHelper {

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
    }

    native private String buildCacheKey(int jokeType, int jokeId, int category);

    native private List<WuliaoItemComment> convertComments(ArrayList<ResponseJSONResultBean> srcList);

    native public void onEventAsync(BusEvent_RequestJokesComments eve);

    /**
     * The parameters are final so anonymous classes created in the method can read them.
     */
    native boolean requestComments(final int jokeType,
                                      final int jokeId,
                                      final int reqOffset,
                                      final int reqNum,
                                      final Object callerTag,
                                      final GlobalScope.Callback callerListener,
                                      final Bundle callerCookie);

    native private void cacheComments(SparseArray<ArrayList<ResponseJSONResultBean>> cachedComments,
                                            BusEvent_RequestJokesComments eve);
}
