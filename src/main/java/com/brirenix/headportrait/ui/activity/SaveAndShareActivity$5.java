/*
 * Writes the picture as a PNG into GALLERY_FOLDER under the public pictures directory. Only a
 * non-empty file on disk counts as saved, and only then is a media scan requested; a toast reports
 * either outcome.
 */
package com.brirenix.headportrait.ui.activity;

import android.view.View;

import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.Toast;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.bus.events.BusEventRequestMediaScanning;
import com.ralmeza.common.util.ImageUtils;
import de.greenrobot.event.EventBus;
import java.io.File;
import com.ali.fixHelper;

class SaveAndShareActivity$5
  implements View.OnClickListener
{
  SaveAndShareActivity activity;
  
  static
  {
    fixHelper.fixfunc(new int[] { 6741, 6742 });
  }
  
  SaveAndShareActivity$5(SaveAndShareActivity activity)
  {
    this.activity = activity;
  }
  
  /** Save: a copy in the shared pictures folder, which the media library then scans. */
  @Override
  public void onClick(View view)
  {
    File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
        SaveAndShareActivity.GALLERY_FOLDER);
    // The current time in milliseconds keeps each save's name distinct, unless two saves fall in
    // the same millisecond.
    File file = new File(dir, "avatar_" + System.currentTimeMillis() + ".png");
    // mkdirs returns false when the folder already exists, so its result is not checked; the file
    // test below catches a folder that could not be made.
    dir.mkdirs();
    ImageUtils.saveBitmapToFile(SaveAndShareActivity.captureBitmap(activity), file.getAbsolutePath(),
        Bitmap.CompressFormat.PNG, 100);
    // Success is judged from the file itself because saveBitmapToFile's outcome is not read: a
    // missing or zero-length file counts as a failure.
    boolean saved = file.isFile() && file.length() > 0;
    if (saved) {
      EventBus.getDefault().post(new BusEventRequestMediaScanning());
    }
    Toast.makeText(activity, saved ? R.string.share_saved : R.string.edit_save_failed, Toast.LENGTH_SHORT).show();
  }
}
