package com.brirenix.headportrait.ui.signature;

import com.ali.fixHelper;

/**
 * Runnable bound to one SignatureDialog, so that dialog can be handed to any code that runs a
 * Runnable.
 */
class SignatureDialogRunnable implements Runnable {
    SignatureDialog dialog;

    // Registers the native bodies of this class's methods.
    static {
        fixHelper.fixfunc(new int[]{8710, 8711});
    }

    SignatureDialogRunnable(SignatureDialog dialog) {
    }

    @Override
    public native void run();
}
