/*
 * Holder for a status row: it finds two text views and two side views once, then bind shows the
 * text in one of the text views and shows or hides both side views together.
 */
package com.brirenix.boringcore.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.brirenix.headportrait.R;

/**
 * A list's status row (item_status): its text, primary or secondary, between two marks.
 */
public class StatusHolder extends RecyclerView.ViewHolder {
    static{fixHelper.fixfunc(new int[]{5373,5374});}

    TextView primaryText;
    TextView secondaryText;
    View leftView;
    View rightView;

    public StatusHolder(View itemView) {
        super(itemView);
        primaryText = (TextView) itemView.findViewById(R.id.statusPrimary);
        secondaryText = (TextView) itemView.findViewById(R.id.statusSecondary);
        leftView = itemView.findViewById(R.id.statusLeft);
        rightView = itemView.findViewById(R.id.statusRight);
    }

    /**
     * Both text views get the text, so switching isSecondary on a recycled row needs no second
     * setText; for example, isSecondary true with showImage false shows only secondaryText.
     */
    public void bind(String text, boolean showImage, boolean isSecondary) {
        primaryText.setText(text);
        secondaryText.setText(text);
        primaryText.setVisibility(isSecondary ? View.GONE : View.VISIBLE);
        secondaryText.setVisibility(isSecondary ? View.VISIBLE : View.GONE);
        leftView.setVisibility(showImage ? View.VISIBLE : View.GONE);
        rightView.setVisibility(showImage ? View.VISIBLE : View.GONE);
    }
}
