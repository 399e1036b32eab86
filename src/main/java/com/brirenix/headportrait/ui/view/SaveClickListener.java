/*
 * Save handler, also used by the first menu action. It writes the shown bitmap to a file in the
 * public pictures folder and checks the file. It then asks for a media scan over the event bus and
 * queues spinner and toast tasks on the layout.
 */
package com.brirenix.headportrait.ui.view;

import android.view.View;

import com.ali.fixHelper;
import java.io.File;
import de.greenrobot.event.EventBus;
import com.ralmeza.common.util.ImageUtils;
import com.brirenix.headportrait.bus.events.BusEventRequestMediaScanning;
import com.brirenix.headportrait.R;
import android.os.Environment;
import android.graphics.Bitmap;

class SaveClickListener implements View.OnClickListener {

    ImagePreviewLayout layout;

    static {
        fixHelper.fixfunc(new int[]{9528, 9529});
    }

    SaveClickListener(ImagePreviewLayout layout) {
        this.layout = layout;
    }

    /**
     * Saves the picture into the shared pictures folder (under the app's folder name) and asks for a
     * media scan, so that the gallery shows it.
     */
    @Override
    public void onClick(View view) {
        Bitmap bitmap = ImagePreviewLayout.getBitmap(layout);
        if (bitmap == null) {
            return;
        }
        // The start task is queued before the finish or error task, so they run in that order,
        // after this click returns.
        layout.post(new SaveStartTask(this));
        String url = ImagePreviewLayout.getPhotoUrl(layout);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                layout.getContext().getString(R.string.build_down_package_path_name));
        // The name is the URL hash in hex: a hash of -1 gives head_ffffffff.jpg, and a null URL
        // gives head_0.jpg. The same URL always maps to the same file.
        File file = new File(dir, "head_" + Integer.toHexString(url == null ? 0 : url.hashCode()) + ".jpg");
        ImageUtils.saveBitmap(layout.getContext(), bitmap, file.getAbsolutePath());
        if (file.isFile() && file.length() > 0) {
            EventBus.getDefault().post(new BusEventRequestMediaScanning());
            layout.post(new SaveFinishTask(this));
        } else {
            layout.post(new SaveErrorTask(this));
        }
    }

}
