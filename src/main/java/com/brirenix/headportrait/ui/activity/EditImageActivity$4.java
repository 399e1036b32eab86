package com.brirenix.headportrait.ui.activity;

import com.ali.fixHelper;
import com.brirenix.headportrait.image.process.sticker.StickerView;

/**
 * Receives sticker selections as an int from StickerView and keeps the editor activity reachable.
 */
class EditImageActivity$4 implements StickerView.OnStickerSelectedListener {
	EditImageActivity activity;

	static {
		// method bodies are supplied natively by the hotfix runtime
		fixHelper.fixfunc(new int[]{3761, 3762});
	}

	EditImageActivity$4(EditImageActivity paramEditImageActivity) {
		this.activity = paramEditImageActivity;
	}

	@Override
	public native void onStickerSelected(int paramInt);
}
