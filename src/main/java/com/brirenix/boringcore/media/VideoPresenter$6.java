/*
 * Handles a share-menu click: it closes the popup, then passes the item, the frame that
 * showControls captured when the menu opened, the share handler and the view's context to
 * WuliaoShareUtil.shareImageFromSource.
 */
package com.brirenix.boringcore.media;

import android.view.View;

import com.ali.fixHelper;
import com.brirenix.boringcore.util.WuliaoShareUtil;
import com.ralmeza.common.ui.view.ActionPopupWindow;

class VideoPresenter$6 implements View.OnClickListener {

    VideoPresenter presenter;
    ActionPopupWindow popup;

    static {
        fixHelper.fixfunc(new int[]{8912, 8913});
    }

    VideoPresenter$6(VideoPresenter presenter, ActionPopupWindow popup) {
        this.presenter = presenter;
        this.popup = popup;
    }

    /** Shares the video's frame to QQ. */
    @Override
    public void onClick(View v) {
        popup.dismiss();
        WuliaoShareUtil.shareImageFromSource(presenter.item, VideoPresenter.getCover(presenter), VideoPresenter.getShareApi(presenter),
                v.getContext());
    }
}
