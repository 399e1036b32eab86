package com.brirenix.headportrait.image.process.sticker;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener bound to one adapter. It keeps that adapter reachable while the listener lives.
 */
class StickerAdapter$1 implements View.OnClickListener {
  StickerAdapter adapter;

  static {
    fixHelper.fixfunc(new int[]{295, 296});
  }

  StickerAdapter$1(StickerAdapter adapter) {
    this.adapter = adapter;
  }

  /** A sticker cell was tapped: the adapter's listener gets the cell. */
  @Override
  public void onClick(View view) {
    if (StickerAdapter.getListener(adapter) != null) {
      StickerAdapter.getListener(adapter).onItemClick(view);
    }
  }
}
