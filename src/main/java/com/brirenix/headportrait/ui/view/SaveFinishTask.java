/*
 * Runs on the layout's thread after a save leaves a non-empty file: it hides the spinner that
 * SaveStartTask showed and shows the saved message as a toast.
 */
package com.brirenix.headportrait.ui.view;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;

class SaveFinishTask implements Runnable {

    SaveClickListener listener;

    static {
        fixHelper.fixfunc(new int[]{5259, 5260});
    }

    SaveFinishTask(SaveClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ImagePreviewLayout.setLoading(listener.layout, false);
        ImagePreviewLayout.showMessage(listener.layout, listener.layout.getContext().getString(R.string.picture_saved));
    }

}
