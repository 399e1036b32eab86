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
        this.dialog = dialog;
    }

    /** Runs once the dialog shows: the keyboard comes up for its input. */
    @Override
    public void run() {
        SignatureDialog.showKeyboard(dialog);
    }
}
