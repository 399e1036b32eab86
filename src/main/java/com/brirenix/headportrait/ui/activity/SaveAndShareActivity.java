/*
 * Share screen for an edited picture. onCreate reads the file path from EXTRA_PIC_PATH, makes one
 * ShareHandler to serve as the ShareApi, shows a preview and gives each button its own listener
 * class. Those listeners live in separate classes and reach picPath, shareManger and the decoded
 * bitmap through the three static accessors. Each call to captureBitmap decodes the file again
 * rather than sharing one bitmap. QQ share results come back through onActivityResult.
 */
package com.brirenix.headportrait.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;
import com.ralmeza.common.share.QqShareManager;
import com.ralmeza.common.share.ShareApi;
import com.ralmeza.common.share.ShareHandler;
import com.ralmeza.common.ui.base.BaseFragmentActivity;

public class SaveAndShareActivity
  extends BaseFragmentActivity
{
  private RelativeLayout shareLayoutBack;
  private RelativeLayout shareLayoutCopy;
  private RelativeLayout shareLayoutMore;
  private RelativeLayout shareLayoutQq;
  private RelativeLayout shareLayoutSave;
  private RelativeLayout shareLayoutWechat;
  private RelativeLayout shareLayoutWeibo;
  private ImageView previewImage;
  /**
   * Made once in onCreate; the QQ, WeChat and Weibo listeners all share it.
   */
  private ShareApi shareManger;
  /**
   * Set only in onCreate from EXTRA_PIC_PATH, and read by the preview, copy, QQ and every bitmap
   * capture.
   */
  private String picPath;
  private TextView titleText;
  
  static
  {
    fixHelper.fixfunc(new int[] { 2172, 2173, 2174, 2175, 2176, 2177, 2178 });
  }
  
  static ShareApi getShareApi(SaveAndShareActivity activity)
  {
    return activity.shareManger;
  }
  
  static String getPicPath(SaveAndShareActivity activity)
  {
    return activity.picPath;
  }
  
  static Bitmap captureBitmap(SaveAndShareActivity activity)
  {
    return activity.captureBitmap();
  }
  
  public SaveAndShareActivity()
  {
  }
  
  /** Intent extra: the edited picture's file. */
  public static final String EXTRA_PIC_PATH = "picPath";
  /** Where saved pictures go, under the shared pictures folder. */
  static final String GALLERY_FOLDER = "HeadPortrait";

  /**
   * Its result is what captureBitmap hands to the nested classes.
   */
  private Bitmap captureBitmap()
  {
    // BitmapFactory returns null when the file cannot be decoded, so callers may receive null.
    return BitmapFactory.decodeFile(picPath);
  }
  
  private void initShareButtons()
  {
    shareLayoutBack.setOnClickListener(new SaveAndShareBackClickListener(this));
    shareLayoutCopy.setOnClickListener(new SaveAndShareActivity$2(this));
    shareLayoutMore.setOnClickListener(new SaveAndShareMoreClickListener(this));
    shareLayoutQq.setOnClickListener(new SaveAndShareActivity$4(this));
    shareLayoutSave.setOnClickListener(new SaveAndShareActivity$5(this));
    shareLayoutWechat.setOnClickListener(new SaveAndShareActivity$6(this));
    shareLayoutWeibo.setOnClickListener(new SaveAndShareActivity$7(this));
    findViewById(R.id.share_done).setOnClickListener(new SaveAndShareActivity$8(this));
  }
  
  private void initViews()
  {
    titleText = (TextView) findViewById(R.id.share_title);
    previewImage = (ImageView) findViewById(R.id.share_preview);
    shareLayoutBack = (RelativeLayout) findViewById(R.id.share_back);
    shareLayoutCopy = (RelativeLayout) findViewById(R.id.share_copy);
    shareLayoutMore = (RelativeLayout) findViewById(R.id.share_more);
    shareLayoutQq = (RelativeLayout) findViewById(R.id.share_qq);
    shareLayoutSave = (RelativeLayout) findViewById(R.id.share_save);
    shareLayoutWechat = (RelativeLayout) findViewById(R.id.share_wechat);
    shareLayoutWeibo = (RelativeLayout) findViewById(R.id.share_weibo);
    // Works because onCreate reads picPath before it calls initViews.
    previewImage.setImageBitmap(captureBitmap());
  }
  
  /** The QQ client answers a share here. */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwarded after the superclass so QqShareManager sees the results of the activities it
    // started.
    QqShareManager.getInstance().onActivityResult(requestCode, resultCode, data);
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_save_share);
    picPath = getIntent().getStringExtra(EXTRA_PIC_PATH);
    shareManger = new ShareHandler(this, true);
    initViews();
    // Must follow initViews, which looks up the layouts that the listeners are set on; before that
    // they are still null.
    initShareButtons();
  }
  
  @Override
  protected void onPause()
  {
    super.onPause();
  }
}
