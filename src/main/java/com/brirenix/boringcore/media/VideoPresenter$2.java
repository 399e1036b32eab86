/*
 * Handles a click on a share action of the presenter's share menu: it closes the popup, then
 * passes the presenter's current item, its share handler and the clicked view's context to
 * WuliaoShareUtil.shareLink.
 */
package com.brirenix.boringcore.media;

import android.view.View;

import com.ali.fixHelper;
import com.brirenix.boringcore.util.WuliaoShareUtil;
import com.ralmeza.common.ui.view.ActionPopupWindow;

class VideoPresenter$2 implements View.OnClickListener {

    VideoPresenter presenter;
    ActionPopupWindow popup;

    static {
        fixHelper.fixfunc(new int[]{8402, 8403});
    }

    VideoPresenter$2(VideoPresenter presenter, ActionPopupWindow popup) {
        this.presenter = presenter;
        this.popup = popup;
    }

    /** Sends the item's link to a WeChat chat. */
    @Override
    public void onClick(View v) {
        popup.dismiss();
        WuliaoShareUtil.shareLink(presenter.item, VideoPresenter.getShareApi(presenter), v.getContext());
    }
}
