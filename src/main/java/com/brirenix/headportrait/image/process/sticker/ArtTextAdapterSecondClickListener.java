package com.brirenix.headportrait.image.process.sticker;

import android.view.View;

import com.ali.fixHelper;

/**
 * Second listener class for the same holder. It keeps the same two references as the first.
 */
class ArtTextAdapterSecondClickListener implements View.OnClickListener {
  ArtTextAdapter adapter;
  ArtTextAdapter.ArtTextHolder holder;

  static {
    fixHelper.fixfunc(new int[]{8729, 8730});
  }

  ArtTextAdapterSecondClickListener(ArtTextAdapter.ArtTextHolder holder, ArtTextAdapter adapter) {
    this.holder = holder;
    this.adapter = adapter;
  }

  @Override
  public native void onClick(View view);
}
