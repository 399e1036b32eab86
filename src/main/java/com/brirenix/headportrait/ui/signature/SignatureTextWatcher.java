/*
 * Caps the signature input at MAX_LENGTH characters. It saves the text before every change and,
 * when a change makes the text too long, puts the saved text back with the cursor at its end.
 */
package com.brirenix.headportrait.ui.signature;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.ali.fixHelper;

class SignatureTextWatcher implements TextWatcher {
    /** The longest signature, in characters. */
    static final int MAX_LENGTH = 16;

    SignatureDialog.Builder builder;
    EditText editText;
    String lastText;
    /**
     * Off while the watcher's own setText runs, so that change neither overwrites lastText nor is
     * checked again.
     */
    private Boolean enabled;

    // Registers the native bodies of this class's methods.
    static {
        fixHelper.fixfunc(new int[]{229, 230, 231, 232});
    }

    SignatureTextWatcher(SignatureDialog.Builder builder, EditText et) {
        this.builder = builder;
        this.editText = et;
        this.enabled = true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (enabled) {
            lastText = s.toString();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }


    /** A change that makes the signature longer than MAX_LENGTH is undone. */
    @Override
    public void afterTextChanged(Editable s) {
        if (enabled && s.length() > MAX_LENGTH) {
            enabled = false;
            // Pasting 3 characters into a 15-character text gives 18 > 16, so the 15 characters
            // come back and the cursor goes to 15.
            editText.setText(lastText);
            editText.setSelection(lastText.length());
            enabled = true;
        }
    }
}
