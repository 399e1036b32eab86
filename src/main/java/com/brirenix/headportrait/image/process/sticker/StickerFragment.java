/*
 * Runs the sticker page. onActivityCreated sets up a horizontal list with a StickerAdapter whose
 * taps go to StickerFragment$2, then registers a listener with ImageProcessManager. Unlike the
 * art-text page, it does not register on EventBus, and onPause and onResume only call the
 * superclass.
 */
package com.brirenix.headportrait.image.process.sticker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.model.provider2.ImageProcessManager;

public class StickerFragment extends Fragment
{
  private StickerAdapter stickerAdapter;

  private ImageProcessManager.StickerListener stickerListener;

  static {
    fixHelper.fixfunc(new int[]{10142, 10143, 10144, 10145, 10146});
  }

  /**
   * Static accessor that gives other classes in the package the private adapter.
   */
  static StickerAdapter getStickerAdapter(StickerFragment fragment) {
    return fragment.stickerAdapter;
  }

  public StickerFragment() {
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView returns the layout inflated in onCreateView, which has run by now.
        RecyclerView list = (RecyclerView) getView().findViewById(R.id.sticker_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        stickerAdapter = new StickerAdapter(getActivity());
        // The tap listener is in place before the list is given the adapter.
        stickerAdapter.setListener(new StickerFragment$2(this));
        list.setAdapter(stickerAdapter);
        stickerListener = new StickerFragmentLoadListener(this);
        // Registered last, once stickerAdapter exists; the listener is given this fragment.
        ImageProcessManager.getInstance().registerStickerListener(stickerListener);
    }

  /** The sticker page: the server's stickers in a row. */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sticker, container, false);
    }

  @Override
  public void onPause() {
        super.onPause();
    }

  @Override
  public void onResume() {
        super.onResume();
    }
}
