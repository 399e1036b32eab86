/*
 * Shows a short toast of a message on the application context.
 */
package com.ralmeza.common.tools.update;

import android.widget.Toast;

class ToastHelper {

    static void makeShortToast(String message) {
        Toast.makeText(AppFramework.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
