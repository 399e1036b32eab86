package com.brirenix.headportrait.ui.view;

import com.ali.fixHelper;

/**
 * Holds only the save listener; the layout is available through listener.layout.
 */
class SaveErrorTask implements Runnable {

    SaveClickListener listener;

    static {
        fixHelper.fixfunc(new int[]{5307, 5308});
    }

    SaveErrorTask(SaveClickListener listener) {
        this.listener = listener;
    }

    @Override
    public native void run();

}
