/*
 * Handles the copy button on SaveAndShareActivity, reading the private picture path through the
 * activity's static getter.
 */
package com.brirenix.headportrait.ui.activity;

import android.view.View;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.widget.Toast;
import com.brirenix.headportrait.R;
import java.io.File;
import com.ali.fixHelper;

class SaveAndShareActivity$2
  implements View.OnClickListener
{
  SaveAndShareActivity activity;
  
  static
  {
    fixHelper.fixfunc(new int[] { 6991, 6992 });
  }
  
  SaveAndShareActivity$2(SaveAndShareActivity activity)
  {
    this.activity = activity;
  }
  
  /** Copies the picture to the clipboard. */
  @Override
  public void onClick(View view)
  {
    // If the intent carried no path, new File throws NullPointerException before anything is
    // copied.
    File file = new File(SaveAndShareActivity.getPicPath(activity));
    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    // The file's name becomes the clip's label, and the Uri points at the file on disk rather than
    // at a copy of its bytes.
    clipboard.setPrimaryClip(ClipData.newUri(activity.getContentResolver(), file.getName(), Uri.fromFile(file)));
    Toast.makeText(activity, R.string.share_copied, Toast.LENGTH_SHORT).show();
  }
}
