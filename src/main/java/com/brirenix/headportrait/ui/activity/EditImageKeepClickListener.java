package com.brirenix.headportrait.ui.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ali.fixHelper;

/**
 * Same shape as EditImageDiscardClickListener: holds the dialog and the outer click listener, through
 * which it reaches the activity.
 */
class EditImageKeepClickListener implements SweetAlertDialog.OnSweetClickListener {
	SweetAlertDialog dialog;
	EditImageActivity$1 parentListener;

	static {
		// method bodies are supplied natively by the hotfix runtime
		fixHelper.fixfunc(new int[]{11850, 11851});
	}

    EditImageKeepClickListener(EditImageActivity$1 paramAnonymous1, SweetAlertDialog paramSweetAlertDialog) {
    	this.parentListener = paramAnonymous1;
    	this.dialog = paramSweetAlertDialog;
    }

    /** Keeps editing: closes the dialog only. */
    @Override
    public void onClick(SweetAlertDialog paramSweetAlertDialog) {
        dialog.dismiss();
    }
}
