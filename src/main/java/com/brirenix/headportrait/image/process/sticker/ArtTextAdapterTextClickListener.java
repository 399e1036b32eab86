package com.brirenix.headportrait.image.process.sticker;

import android.view.View;

import com.ali.fixHelper;

/**
 * One of two click listener classes per holder. Both keep the holder and its adapter.
 */
class ArtTextAdapterTextClickListener implements View.OnClickListener {
  ArtTextAdapter adapter;
  ArtTextAdapter.ArtTextHolder holder;

  static {
    fixHelper.fixfunc(new int[]{8702, 8703});
  }

  ArtTextAdapterTextClickListener(ArtTextAdapter.ArtTextHolder holder, ArtTextAdapter adapter) {
    this.holder = holder;
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view) {
    if (ArtTextAdapter.getListener(adapter) != null) {
      ArtTextAdapter.getListener(adapter).onArtTextClick(holder.getAdapterPosition(), holder.titleView.getText().toString());
    }
  }
}
