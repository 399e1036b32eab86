/*
 * Builds a titleless dialog whose only content is an indeterminate circular progress bar.
 */
package com.ralmeza.common.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * A modal dialog showing only a spinning indicator.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBarCircularIndeterminate(context));
        // The back key and outside touches cannot cancel it, so it stays up until code dismisses
        // it.
        setCancelable(false);
    }
}
