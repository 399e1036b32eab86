package com.brirenix.headportrait.image.process.sticker;

import android.view.View;

import com.ali.fixHelper;

/**
 * Item click callback for StickerAdapter. It carries only the clicked view, with no position.
 */
class StickerFragment$2 implements StickerAdapter.OnItemClickListener {
  StickerFragment fragment;

  static {
    fixHelper.fixfunc(new int[]{10828, 10829});
  }

  StickerFragment$2(StickerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public native void onItemClick(View view);
}
