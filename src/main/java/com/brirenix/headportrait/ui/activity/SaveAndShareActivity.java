package com.brirenix.headportrait.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.ralmeza.common.share.ShareApi;
import com.ralmeza.common.ui.base.BaseFragmentActivity;

public class SaveAndShareActivity
  extends BaseFragmentActivity
{
  /**
   * Seven tappable rows, one per action named in each field.
   */
  private RelativeLayout shareLayoutBack;
  private RelativeLayout shareLayoutCopy;
  private RelativeLayout shareLayoutMore;
  private RelativeLayout shareLayoutQq;
  private RelativeLayout shareLayoutSave;
  private RelativeLayout shareLayoutWechat;
  private RelativeLayout shareLayoutWeibo;
  private ImageView previewImage;
  private ShareApi shareManger;
  private String picPath;
  private TextView titleText;
  
  static
  {
    fixHelper.fixfunc(new int[] { 2172, 2173, 2174, 2175, 2176, 2177, 2178 });
  }
  
  /**
   * Static helpers letting the nested click listeners read private state of this activity.
   */
  static ShareApi access$2300(SaveAndShareActivity activity)
  {
    return activity.shareManger;
  }
  
  static String access$3300(SaveAndShareActivity activity)
  {
    return activity.picPath;
  }
  
  /**
   * Calls captureBitmap again on every use; this helper caches nothing, so each caller gets a
   * fresh result.
   */
  static Bitmap access$3400(SaveAndShareActivity activity)
  {
    return activity.captureBitmap();
  }
  
  public SaveAndShareActivity()
  {
  }
  
  /**
   * Its result is what access$3400 hands to the nested classes.
   */
  private native Bitmap captureBitmap();
  
  private native void initShareButtons();
  
  private native void initViews();
  
  @Override
  protected native void onActivityResult(int requestCode, int resultCode, Intent data);
  
  @Override
  protected native void onCreate(Bundle savedInstanceState);
  
  @Override
  protected native void onPause();
}
