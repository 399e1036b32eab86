package com.brirenix.headportrait.image.process.sticker;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.image.process.sticker.element.StickerElement;
import com.brirenix.headportrait.ui.signature.SignatureDialog;

/**
 * Signature callback bound to one sticker and its view at creation. The result goes to that
 * sticker even if focus moves.
 */
class StickerViewSignatureListener implements SignatureDialog.SignatureListener {
  StickerElement sticker;
  StickerView stickerView;

  static {
    fixHelper.fixfunc(new int[]{9772, 9773});
  }

  StickerViewSignatureListener(StickerView stickerView, StickerElement sticker) {
    this.stickerView = stickerView;
    this.sticker = sticker;
  }

  /** The text typed replaces the sticker's; an empty one leaves the prompt to tap. */
  @Override
  public void onSignatureSet(String signature) {
    sticker.setText(signature.length() == 0
        ? stickerView.getContext().getString(R.string.click_to_input_signature) : signature);
    stickerView.invalidate();
  }
}
