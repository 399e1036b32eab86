package com.brirenix.headportrait.image.process.sticker;

import com.ali.fixHelper;
import com.brirenix.headportrait.image.process.sticker.element.StickerElement;
import com.brirenix.headportrait.ui.signature.SignatureDialog;

/**
 * Signature callback bound to one sticker and its view at creation. The result goes to that
 * sticker even if focus moves.
 */
class StickerView$1 implements SignatureDialog.SignatureListener {
  StickerElement sticker;
  StickerView stickerView;

  static {
    fixHelper.fixfunc(new int[]{9772, 9773});
  }

  StickerView$1(StickerView stickerView, StickerElement sticker) {
    this.stickerView = stickerView;
    this.sticker = sticker;
  }

  @Override
  public native void onSignatureSet(String signature);
}
