/*
 * Handles a tap on a sticker cell. It takes the StickerItem from the view's tag. A locked item
 * gets a short toast and nothing else; any other item is posted on EventBus as a TYPE_STICKER
 * BusEventEditImageOperation with its id and URL.
 */
package com.brirenix.headportrait.image.process.sticker;

import android.view.View;
import android.widget.Toast;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.bus.events.BusEventEditImageOperation;
import com.brirenix.headportrait.image.process.sticker.model.StickerItem;

import de.greenrobot.event.EventBus;

class StickerFragment$2 implements StickerAdapter.OnItemClickListener {
  StickerFragment fragment;

  static {
    fixHelper.fixfunc(new int[]{10828, 10829});
  }

  StickerFragment$2(StickerFragment fragment) {
    this.fragment = fragment;
  }

  /** A sticker goes on the picture (the editor loads it from its address); a locked one stays locked. */
  @Override
  public void onItemClick(View view) {
    // The tag is the item that bindSticker last bound to this cell.
    StickerItem item = (StickerItem) view.getTag();
    if (item.isLocked()) {
      Toast.makeText(view.getContext(), R.string.edit_sticker_locked, Toast.LENGTH_SHORT).show();
      // Returning here keeps a locked sticker from reaching the editor.
      return;
    }
    EventBus.getDefault().post(new BusEventEditImageOperation(BusEventEditImageOperation.TYPE_STICKER, item.getId(), item.getUrl()));
  }
}
