/*
 * Shows one comment row. The constructor finds the author, avatar, text and date views; bind fills
 * them from a comment; clear empties them and stops any pending avatar load, so a recycled row
 * shows nothing from its last comment.
 */
package com.brirenix.boringcore.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.brirenix.boringcore.bean.WuliaoItemComment;
import com.brirenix.headportrait.R;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommentHolder extends RecyclerView.ViewHolder {
    static{fixHelper.fixfunc(new int[]{5335,5336,5337});}

    private ImageView avatarView;
    private TextView authorView;
    private TextView contentView;
    private TextView dateView;
    private View divider;

    /** Layout item_comment. */
    public CommentHolder(View itemView) {
        super(itemView);
        avatarView = (ImageView) itemView.findViewById(R.id.commentAvatar);
        authorView = (TextView) itemView.findViewById(R.id.commentAuthor);
        contentView = (TextView) itemView.findViewById(R.id.commentContent);
        dateView = (TextView) itemView.findViewById(R.id.commentDate);
        divider = itemView.findViewById(R.id.commentDivider);
    }

    /** Author with avatar, date and text. */
    public void bind(WuliaoItemComment comment) {
        authorView.setText(comment.getAuthor());
        contentView.setText(comment.getContent());
        // Uses the same yyyy-MM-dd HH:mm pattern as the feed rows, reading addTime as
        // milliseconds.
        dateView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(comment.getAddTime())));
        // With no avatar the view keeps its previous picture, so a recycled holder needs clear
        // before this bind to drop it.
        if (comment.getAvatar() != null) {
            Glide.with(itemView.getContext()).load(comment.getAvatar()).into(avatarView);
        }
    }

    public void clear() {
        // Cancels the Glide request on avatarView before nulling the drawable, so a late load
        // cannot refill the cleared row.
        Glide.clear(avatarView);
        avatarView.setImageDrawable(null);
        authorView.setText(null);
        contentView.setText(null);
        dateView.setText(null);
    }
}
