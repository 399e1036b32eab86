package com.brirenix.headportrait.ui.signature;

import android.view.View;

import com.ali.fixHelper;

/**
 * Holds only the builder and the dialog, with no reference to the input field.
 */
class SignatureCancelClickListener implements View.OnClickListener {
    SignatureDialog.Builder builder;
    SignatureDialog dialog;

    // Registers the native bodies of this class's methods.
    static {
        fixHelper.fixfunc(new int[]{461, 462});
    }

    SignatureCancelClickListener(SignatureDialog.Builder builder,
                                 SignatureDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    /** Leaves the text as it was. */
    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
