package com.brirenix.boringcore.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;

public class StatusHolder extends RecyclerView.ViewHolder {
    static{fixHelper.fixfunc(new int[]{5373,5374});}

    TextView primaryText;
    TextView secondaryText;
    View leftView;
    View rightView;

    public StatusHolder(View itemView) {
        super(itemView);
    }

    /**
     * The two flags are independent, so all four combinations can be passed.
     */
    public native void bind(String text, boolean showImage, boolean isSecondary);
}
