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

	/** A sticker taken up shows its page: the art-text page (with the colour pie) for a text, else the sticker page. */
	@Override
	public void onStickerSelected(int paramInt) {
		if (paramInt >= 0) {
			EditImageActivity.getViewPager(activity).setCurrentItem(activity.stickerView.isArtText(paramInt)
					? EditImageActivity.PAGE_ART_TEXT : EditImageActivity.PAGE_STICKER);
		}
	}
}
