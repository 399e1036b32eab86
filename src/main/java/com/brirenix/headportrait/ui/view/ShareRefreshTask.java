/*
 * Queued by the share click before sharing: it shows the layout's spinner until ShareDismissTask,
 * queued after it, hides it again.
 */
package com.brirenix.headportrait.ui.view;

import com.ali.fixHelper;

class ShareRefreshTask implements Runnable {

    ShareClickListener listener;

    static {
        fixHelper.fixfunc(new int[]{8473, 8474});
    }
    
    ShareRefreshTask(ShareClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ImagePreviewLayout.setLoading(listener.layout, true);
    }

}
