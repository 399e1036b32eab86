package com.brirenix.headportrait.ui.signature;

import android.view.View;
import android.widget.EditText;

import com.ali.fixHelper;

/**
 * Holds the builder, the input field and the dialog. Unlike the cancel handler, it has the
 * EditText.
 */
class SignatureConfirmClickListener implements View.OnClickListener {
    SignatureDialog.Builder builder;
    EditText editText;
    SignatureDialog dialog;

    // Registers the native bodies of this class's methods.
    static {
        fixHelper.fixfunc(new int[]{159, 160});
    }

    SignatureConfirmClickListener(SignatureDialog.Builder builder, EditText editText,
                                  SignatureDialog dialog) {
        this.builder = builder;
        this.editText = editText;
        this.dialog = dialog;
    }

    /** Hands the text typed to the builder's listener and closes the dialog. */
    @Override
    public void onClick(View v) {
        if (SignatureDialog.Builder.getListener(builder) != null) {
            SignatureDialog.Builder.getListener(builder).onSignatureSet(editText.getText().toString());
        }
        dialog.dismiss();
    }
}
