/*
 * The task BoringHeadView posts to its main-thread Handler after a download. Running it decodes
 * and shows the file through showFile.
 */
package com.brirenix.boringcore.view;

import com.ali.fixHelper;

class BoringHeadViewRunnable implements Runnable {

    BoringHeadView view;

    static {
        fixHelper.fixfunc(new int[]{8115, 8116});
    }

    BoringHeadViewRunnable(BoringHeadView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.showFile();
    }
}
