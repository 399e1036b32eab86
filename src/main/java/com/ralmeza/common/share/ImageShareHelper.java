/*
 * Shares or saves bitmaps through the device media store using the activity's content resolver.
 * Sharing first inserts the image, then sends the resulting content URI to a system chooser.
 */
package com.ralmeza.common.share;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

public class ImageShareHelper {
    private Activity activity;

    public ImageShareHelper(Activity activity){
        this.activity = activity;
    }

    public void shareImage(String title, Bitmap image, String description){
        if (image == null){
            return;
        }

        ContentResolver cr = activity.getContentResolver();
        String url = MediaStore.Images.Media.insertImage(cr, image, title, description);

        // insertImage returns null when the insert fails, and in that case nothing is shared.
        if (TextUtils.isEmpty(url)){
            return;
        }

        Intent intent = new Intent(Intent.ACTION_SEND, null);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(url));
        intent.setType("image/*");
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }

    public void saveImage(Bitmap image){
        ContentResolver cr = activity.getContentResolver();
        // Saves the image with no title or description; the returned URI is discarded.
        MediaStore.Images.Media.insertImage(cr, image, null, null);
    }
}
