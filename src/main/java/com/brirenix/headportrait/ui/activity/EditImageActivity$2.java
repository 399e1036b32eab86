/*
 * Handles the editor's save button. It renders the edited picture through
 * EditImageActivity.renderBitmap, writes it as a PNG into the app's private files directory, and
 * opens SaveAndShareActivity with that file's path. A null render stops before any file is made,
 * and a write error shows a toast and opens nothing.
 */
package com.brirenix.headportrait.ui.activity;

import android.view.View;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;
import com.brirenix.headportrait.R;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import com.ali.fixHelper;

class EditImageActivity$2 implements View.OnClickListener {
	EditImageActivity activity;

	static {
		// method bodies are supplied natively by the hotfix runtime
		fixHelper.fixfunc(new int[]{3880, 3881});
	}

	EditImageActivity$2(EditImageActivity paramEditImageActivity) {
		this.activity = paramEditImageActivity;
	}

	/** Saves the edited picture and opens it in the save-and-share screen. */
	@Override
	public void onClick(View paramView) {
		Bitmap bitmap = EditImageActivity.renderBitmap(activity);
		if (bitmap == null) {
			return;
		}
		// The millisecond timestamp in the name keeps each save as its own file, so earlier saves
		// stay as they were.
		File file = new File(activity.getFilesDir(), "design_" + System.currentTimeMillis() + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so Bitmap.compress ignores the quality value 100.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			Toast.makeText(activity, R.string.edit_save_failed, Toast.LENGTH_SHORT).show();
			return;
		}
		activity.startActivity(new Intent(activity, SaveAndShareActivity.class)
				.putExtra(SaveAndShareActivity.EXTRA_PIC_PATH, file.getAbsolutePath()));
	}
}
