/*
 * Builds and shows the share menu for one feed row when its more button is tapped. The menu
 * entries are labelled from the feed_share_actions array, each entry gets its own listener, and a
 * dismiss listener is added.
 */
package com.brirenix.boringcore.holder;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.ralmeza.common.ui.view.ActionPopupWindow;

class MoreClickListener implements View.OnClickListener {
    static{fixHelper.fixfunc(new int[]{8136,8137});}

    BaseWuliaoHolder holder;

    MoreClickListener(BaseWuliaoHolder holder) {
        this.holder = holder;
    }

    /**
     * Opens the row's menu of five shares (link or picture to a WeChat chat or to Moments, or to
     * QQ); the button waits until the menu closes.
     */
    @Override
    public void onClick(View v) {
        // This cast requires the button to sit in an Activity context.
        ActionPopupWindow popup = new ActionPopupWindow((Activity) v.getContext());
        ViewGroup actions = (ViewGroup) popup.getContentView().findViewById(R.id.ll_popupwindow);
        String[] labels = v.getResources().getStringArray(R.array.feed_share_actions);
        // Stops at the shorter of the two counts; for example, 6 labels and 5 entries labels only
        // 5 entries and never goes out of range.
        for (int i = 0; i < labels.length && i < actions.getChildCount(); i++) {
            ((TextView) actions.getChildAt(i)).setText(labels[i]);
        }
        popup.setActions(new PopupAction1Listener(this, popup), new PopupAction2Listener(this, popup),
                new PopupAction3Listener(this, popup), new PopupAction4Listener(this, popup),
                new PopupAction5Listener(this, popup));
        popup.setOnDismissListener(new PopupDismissListener(this, popup));
        // Disabled before showing; PopupDismissListener turns it back on through the holder's
        // moreView, the same view that was tapped.
        v.setEnabled(false);
        popup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }
}
