package com.brirenix.headportrait.image.process.sticker;

import com.ali.fixHelper;
import com.brirenix.headportrait.image.process.sticker.model.StickerItem;
import com.brirenix.headportrait.model.provider2.ImageProcessManager;

import java.util.List;

/**
 * Callback given to ImageProcessManager. It keeps the fragment reachable until the manager drops
 * the listener.
 */
class StickerFragmentLoadListener implements ImageProcessManager.StickerListener {
  StickerFragment fragment;

  static {
    fixHelper.fixfunc(new int[]{10872, 10873});
  }

  StickerFragmentLoadListener(StickerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onStickersLoaded(List<StickerItem> stickers) {
    StickerFragment.getStickerAdapter(fragment).setStickers(stickers);
  }
}
