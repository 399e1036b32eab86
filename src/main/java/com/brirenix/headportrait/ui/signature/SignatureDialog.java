package com.brirenix.headportrait.ui.signature;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;

/**
 * Dialog for entering a signature; create() builds every instance through a Builder rather than
 * calling the constructor directly.
 */
public class SignatureDialog extends Dialog {

    private EditText inputView;
    private int color;

    // Registers the native bodies of this class's methods.
    static {
        fixHelper.fixfunc(new int[]{2719, 2720, 2721, 2722, 2723, 2724});
    }

    /**
     * Static package-level entry point that lets other classes in this package invoke the private
     * a() on a given dialog; a null dialog throws NullPointerException.
     */
    static void access$2300(SignatureDialog dialog) {
        dialog.a();
    }

    /**
     * The int named count is used as the colour, and its top byte is always overwritten below.
     */
    public static SignatureDialog create(Context context, int count, String signature,
                                         SignatureListener signatureListener, boolean cancelable) {
        Builder builder = new Builder(context);
        // Force full alpha.
        builder.a(0xFF000000 | count);
        // If the text equals the prompt string resource, an empty string is passed instead, so the
        // prompt is not carried in as real text. Null skips the comparison and is passed on
        // unchanged.
        if (signature != null
                && signature.equals(context.getString(R.string.click_to_input_signature))) {
            builder.a("");
        } else {
            builder.a(signature);
        }
        builder.a(signatureListener);
        builder.a(cancelable);
        // The a overloads are told apart by argument type; the no-argument one returns the dialog.
        return builder.a();
    }

    public SignatureDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public native void show();

    public native void a(EditText et);

    private native void a();

    @Override
    public native void dismiss();

    @Override
    public native void cancel();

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

        /**
         * Package-level readers of the private context and listener fields for other classes in
         * this package. A null builder throws NullPointerException.
         */
        static Context access$2300(Builder builder) {
            return builder.context;
        }

        static SignatureListener access$3300(Builder builder) {
            return builder.listener;
        }

        public Builder(Context context) {
        }

        public native void a(int color);


        public native void a(String text);

        public native void a(SignatureListener listener);

        public native void a(boolean cancelable);

        public native SignatureDialog a();
    }

    public interface SignatureListener {
        public void onSignatureSet(String text);
    }
}
