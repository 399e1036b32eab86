package com.brirenix.headportrait.ui.activity;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.brirenix.headportrait.R;
import com.ali.fixHelper;

/**
 * EditImageDiscardClickListener and EditImageKeepClickListener reach the activity through this listener's
 * activity field.
 */
class EditImageActivity$1 implements View.OnClickListener {
	EditImageActivity activity;

	static {
		// method bodies are supplied natively by the hotfix runtime
		fixHelper.fixfunc(new int[]{3848, 3849});
	}

	EditImageActivity$1(EditImageActivity paramEditImageActivity) {
		this.activity = paramEditImageActivity;
	}

	/** Leaving the editor: with edits made, asks first. */
	@Override
	public void onClick(View paramView) {
		if (!activity.filterTool.canUndo()) {
			activity.finish();
			return;
		}
		SweetAlertDialog dialog = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE);
		dialog.setTitleText(activity.getString(R.string.edit_discard_title))
				.setConfirmText(activity.getString(R.string.edit_discard))
				.setCancelText(activity.getString(R.string.edit_keep_editing))
				.setConfirmClickListener(new EditImageDiscardClickListener(this, dialog))
				.setCancelClickListener(new EditImageKeepClickListener(this, dialog));
		dialog.show();
	}
}
