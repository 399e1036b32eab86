package com.brirenix.headportrait.image.process.sticker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ali.fixHelper;
import com.brirenix.headportrait.model.provider2.ImageProcessManager;

public class StickerFragment extends Fragment
{
  private StickerAdapter stickerAdapter;

  private ImageProcessManager.StickerListener stickerListener;

  static {
    fixHelper.fixfunc(new int[]{10142, 10143, 10144, 10145, 10146});
  }

  /**
   * Accessor for the private adapter, for package classes that hold only the fragment.
   */
  static StickerAdapter access$2300(StickerFragment fragment) {
    return fragment.stickerAdapter;
  }

  /**
   * The framework re-creates fragments through this public no-argument constructor, so keep it and
   * add no parameters.
   */
  public StickerFragment() {
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext()); // the page itself is the editor-tools issue's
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
