package com.brirenix.headportrait.ui.signature;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.ali.fixHelper;

class SignatureTextWatcher implements TextWatcher {
    SignatureDialog.Builder builder;
    EditText editText;
    String lastText;
    /**
     * This is a boxed Boolean, so it can also be null, and unboxing a null value throws
     * NullPointerException.
     */
    private Boolean enabled;

    // Registers the native bodies of this class's methods.
    static {
        fixHelper.fixfunc(new int[]{229, 230, 231, 232});
    }

    SignatureTextWatcher(SignatureDialog.Builder builder, EditText et) {
    }

    @Override
    public native void beforeTextChanged(CharSequence s, int start, int count, int after);

    @Override
    public native void onTextChanged(CharSequence s, int start, int before, int count);


    /**
     * Android calls this after beforeTextChanged and onTextChanged. Editing s here calls the
     * watchers again, so any change made here must guard against recursion.
     */
    @Override
    public native void afterTextChanged(Editable s);
}
