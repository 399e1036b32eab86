/*
 * ProgressBar that switches itself to indeterminate mode in both its code and XML constructors, so
 * it only spins and never shows a progress value.
 */
package com.ralmeza.common.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * An indeterminate circular progress indicator.
 */
public class ProgressBarCircularIndeterminate extends ProgressBar {

    public ProgressBarCircularIndeterminate(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public ProgressBarCircularIndeterminate(Context context, AttributeSet attrs) {
        // This call comes after super, so it overrides any indeterminate attribute set in XML.
        super(context, attrs);
        setIndeterminate(true);
    }
}
