/*
 * Holder for a cover-and-label row; it keeps the root, cover and label views as public fields, and
 * bind takes the cover, the label and the link address.
 */
package com.brirenix.boringcore.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;

/**
 * 图文holder
 */
public class ImageTextHolder extends RecyclerView.ViewHolder {
    static{fixHelper.fixfunc(new int[]{5207,5208});}

    public View rootView;
    public ImageView coverView;
    public TextView labelView;

    public ImageTextHolder(View itemView) {
        super(itemView);
    }

    public native void bind(String cover, String label, String url);
}
