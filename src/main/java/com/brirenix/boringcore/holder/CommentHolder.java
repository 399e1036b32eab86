package com.brirenix.boringcore.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.brirenix.boringcore.bean.WuliaoItemComment;

public class CommentHolder extends RecyclerView.ViewHolder {
    static{fixHelper.fixfunc(new int[]{5335,5336,5337});}

    private ImageView avatarView;
    private TextView authorView;
    private TextView contentView;
    private TextView dateView;
    private View divider;

    public CommentHolder(View itemView) {
        super(itemView);
    }

    public native void bind(WuliaoItemComment comment);

    /**
     * clear is public and separate from bind, so a holder can be reset without supplying a new
     * comment.
     */
    public native void clear();
}
