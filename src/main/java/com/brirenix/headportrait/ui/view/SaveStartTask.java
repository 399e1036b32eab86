/*
 * Queued first by the save click: it shows the layout's spinner, which SaveFinishTask or
 * SaveErrorTask hides again.
 */
package com.brirenix.headportrait.ui.view;

import com.ali.fixHelper;

class SaveStartTask implements Runnable {

    SaveClickListener listener;

    static {
        fixHelper.fixfunc(new int[]{5209, 5210});
    }

    SaveStartTask(SaveClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ImagePreviewLayout.setLoading(listener.layout, true);
    }

}
