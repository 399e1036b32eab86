/*
 * Runs a dialog flow as a template. start() calls the subclass's validate() and then either
 * showContent() or onFailure(), so subclasses supply both the check and the views. The two nested
 * SweetAlertDialog button listeners split the work of closing: confirm hands it to the subclass's
 * dismissDialog(), while cancel closes just the dialog that was clicked.
 */
package com.ralmeza.common.tools;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ali.fixHelper;

public abstract class BaseDialogHelper {
    private SweetAlertDialog confirmDialog;
    private SweetAlertDialog cancelDialog;
    private Context context;

    static {
        fixHelper.fixfunc(new int[]{633, 634});
    }

    public BaseDialogHelper(Context context) {
        this.context = context;
    }

    /**
     * validate() runs first on every start(), so showContent() is reached only after a passing
     * check; a failing check goes to onFailure() instead.
     */
    public void start() {
        if (validate()) {
            showContent();
        } else {
            onFailure();
        }
    }

    protected abstract boolean validate();

    protected abstract void showContent();

    protected abstract void onFailure();

    protected abstract void dismissDialog();


    static class ConfirmClickListener implements SweetAlertDialog.OnSweetClickListener {
        /**
         * Held so that a confirm click reaches the dismissDialog() of the subclass that built the
         * dialog.
         */
        BaseDialogHelper helper;

        static {
            fixHelper.fixfunc(new int[]{11846, 11847});
        }

        ConfirmClickListener(BaseDialogHelper helper) {
            this.helper = helper;
        }

        @Override
        public void onClick(SweetAlertDialog sweetAlertDialog) {
            // 执行子类dismiss方法
            helper.dismissDialog();
        }
    }

    static class CancelClickListener implements SweetAlertDialog.OnSweetClickListener  {
        BaseDialogHelper helper;

        static {
            fixHelper.fixfunc(new int[]{12084, 12085});
        }

        CancelClickListener(BaseDialogHelper helper) {
            this.helper = helper;
        }

        @Override
        public void onClick(SweetAlertDialog sweetAlertDialog) {
            // Cancel closes only the dialog that was clicked; it does not call dismissDialog().
            sweetAlertDialog.dismiss();
        }
    }
}
