package com.brirenix.headportrait.ui.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ali.fixHelper;

/**
 * Reaches the activity only through parentListener.activity; dialog is the one this click handler
 * was created for.
 */
class EditImageDiscardClickListener implements SweetAlertDialog.OnSweetClickListener {
	SweetAlertDialog dialog;
	EditImageActivity$1 parentListener;

	static {
		// method bodies are supplied natively by the hotfix runtime
		fixHelper.fixfunc(new int[]{9677, 9678});
	}

    EditImageDiscardClickListener(EditImageActivity$1 paramAnonymous1, SweetAlertDialog paramSweetAlertDialog) {
    	this.parentListener = paramAnonymous1;
    	this.dialog = paramSweetAlertDialog;
    }

	/** Discards the edits: closes the dialog and the editor. */
	@Override
	public void onClick(SweetAlertDialog paramSweetAlertDialog) {
		dialog.dismiss();
		parentListener.activity.finish();
	}
}
