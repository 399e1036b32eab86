/*
 * Shows a dialog for editing a signature text. create fills a Builder, and Builder.create inflates
 * the layout, colours and fills the input, caps its length with SignatureTextWatcher and wires OK
 * and Cancel. show raises the keyboard once the input can take focus, and dismiss lowers it. OK
 * hands the text to the SignatureListener before dismissing; Cancel closes without calling it.
 */
package com.brirenix.headportrait.ui.signature;

import android.app.Dialog;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;

public class SignatureDialog extends Dialog {

    /**
     * Must be set through setInputView before show or dismiss, since both use it; Builder.create
     * does this.
     */
    private EditText inputView;
    private int color;

    // Registers the native bodies of this class's methods.
    static {
        fixHelper.fixfunc(new int[]{2719, 2720, 2721, 2722, 2723, 2724});
    }

    /**
     * Static package-level entry point that lets other classes in this package invoke the private
     * showKeyboard() on a given dialog; a null dialog throws NullPointerException.
     */
    static void showKeyboard(SignatureDialog dialog) {
        dialog.showKeyboard();
    }

    public static SignatureDialog create(Context context, int count, String signature,
                                         SignatureListener signatureListener, boolean cancelable) {
        Builder builder = new Builder(context);
        // Force full alpha.
        builder.setColor(0xFF000000 | count);
        // The placeholder prompt is not a real signature, so the editor starts empty for it; a
        // null signature passes through and Builder.create turns it into an empty string.
        if (signature != null
                && signature.equals(context.getString(R.string.click_to_input_signature))) {
            builder.setText("");
        } else {
            builder.setText(signature);
        }
        builder.setListener(signatureListener);
        builder.setCancelable(cancelable);
        return builder.create();
    }

    public SignatureDialog(Context context, int theme) {
        super(context, theme);
    }

    /** Shows the dialog, then the keyboard for its input (SignatureDialogRunnable). */
    @Override
    public void show() {
        super.show();
        // Posted to the input's queue so that focus and the keyboard request come after the window
        // is shown.
        inputView.post(new SignatureDialogRunnable(this));
    }

    public void setInputView(EditText et) {
        inputView = et;
    }

    /** Brings up the keyboard for the input. */
    private void showKeyboard() {
        inputView.requestFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Puts the keyboard away with the dialog. */
    @Override
    public void dismiss() {
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        // The keyboard is hidden first, while the input's window token still belongs to the
        // showing dialog.
        super.dismiss();
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    public static class Builder {

        private Context context;
        private SignatureListener listener;
        private int color;
        private String text;
        private boolean cancelable;

        // Registers the native bodies of this class's methods.
        static {
            fixHelper.fixfunc(new int[]{6371, 6372, 6373, 6374, 6375, 6376});
        }

        static Context getContext(Builder builder) {
            return builder.context;
        }

        /**
         * Lets the package's listeners read the private listener; it may be null, which
         * SignatureConfirmClickListener checks.
         */
        static SignatureListener getListener(Builder builder) {
            return builder.listener;
        }

        public Builder(Context context) {
            this.context = context;
        }

        public void setColor(int color) {
            this.color = color;
        }


        public void setText(String text) {
            this.text = text;
        }

        public void setListener(SignatureListener listener) {
            this.listener = listener;
        }

        public void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        /** The dialog: the text to edit, in its colour, with OK and Cancel. */
        public SignatureDialog create() {
            // findViewById below finds the views only because setContentView has run first.
            SignatureDialog dialog = new SignatureDialog(context, R.style.SignatureDialog);
            dialog.setContentView(R.layout.dialog_signature);
            dialog.setCancelable(cancelable);
            dialog.color = color;
            EditText input = (EditText) dialog.findViewById(R.id.signature_input);
            input.setTextColor(color);
            input.setText(text == null ? "" : text);
            // The cursor starts after the last character.
            input.setSelection(input.length());
            // Edits that would pass MAX_LENGTH characters are undone by the watcher.
            input.addTextChangedListener(new SignatureTextWatcher(this, input));
            dialog.setInputView(input);
            // Both buttons get this builder, which holds the listener that OK calls.
            dialog.findViewById(R.id.signature_ok).setOnClickListener(new SignatureConfirmClickListener(this, input, dialog));
            dialog.findViewById(R.id.signature_cancel).setOnClickListener(new SignatureCancelClickListener(this, dialog));
            return dialog;
        }
    }

    /**
     * Receives the confirmed text, which may be empty.
     */
    public interface SignatureListener {
        public void onSignatureSet(String text);
    }
}
