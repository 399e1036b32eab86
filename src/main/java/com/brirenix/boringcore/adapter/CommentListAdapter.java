package com.brirenix.boringcore.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ali.fixHelper;
import com.brirenix.boringcore.holder.BaseWuliaoHolder;
import com.brirenix.boringcore.holder.CommentHolder;
import com.brirenix.boringcore.holder.MultiImageHolder;
import com.brirenix.boringcore.holder.SingleImageHolder;
import com.brirenix.boringcore.holder.VideoHolder;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.brirenix.boringcore.bean.WuliaoItemComment;
import com.brirenix.boringcore.media.VideoPlayer;
import com.brirenix.headportrait.R;
import com.brirenix.headportrait.ui.adapter.holder.SimpleViewHolder;
import com.ralmeza.common.app.AppContext;
import com.ralmeza.common.share.ShareApi;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The detail's rows: the item (in its feed row, opened out), then the title and rows of its hot
 * comments when it has some, then the title of the latest comments and their rows.
 */
public class CommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	static final int TYPE_PICTURE = 0;
	static final int TYPE_PICTURES = 1;
	static final int TYPE_VIDEO = 2;
	static final int TYPE_TITLE = 3;
	static final int TYPE_COMMENT = 4;
	/** The item type that is a video. */
	static final int ITEM_VIDEO = 3;

	// Registers the native method bodies of this class.
	static {
		// The static block links the native bodies when the class initialises, before any instance
		// method can run.
		fixHelper.fixfunc(new int[]{11835, 11836, 11837, 11838, 11839, 11840, 11841, 11842, 11843, 11844, 11845});
	}

	public CommentListAdapter(WuliaoItem paramWuliaoItem, ShareApi paramShareApi) {
		item = paramWuliaoItem;
		loader = paramShareApi;
		hotComments = new ArrayList<WuliaoItemComment>();
		comments = new ArrayList<WuliaoItemComment>();
	}

	/** Rows before the latest comments' title: the item, and the hot title and rows when there are hot ones. */
	private int hotRows() {
		return 1 + (hotComments.isEmpty() ? 0 : 1 + hotComments.size());
	}

	/** The row kind at a position. */
	private int getRowType(int paramInt) {
		if (paramInt == 0) {
			return item.getType() == ITEM_VIDEO ? TYPE_VIDEO
					: item.getImages() != null && item.getImages().size() > 1 ? TYPE_PICTURES : TYPE_PICTURE;
		}
		return paramInt == 1 && !hotComments.isEmpty() || paramInt == hotRows() ? TYPE_TITLE : TYPE_COMMENT;
	}

	/** The comment at a comment row's position. */
	private WuliaoItemComment getComment(int paramInt) {
		return paramInt < hotRows() ? hotComments.get(paramInt - 2) : comments.get(paramInt - hotRows() - 1);
	}

	@Override
	public int getItemCount() {
		return hotRows() + 1 + comments.size();
	}

	@Override
	public int getItemViewType(int paramInt) {
		return getRowType(paramInt);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
		LayoutInflater inflater = LayoutInflater.from(paramViewGroup.getContext());
		switch (paramInt) {
			case TYPE_VIDEO:
				return new VideoHolder(inflater.inflate(R.layout.item_wuliao, paramViewGroup, false), true, loader);
			case TYPE_PICTURES:
				return new MultiImageHolder(inflater.inflate(R.layout.item_wuliao, paramViewGroup, false), true);
			case TYPE_PICTURE:
				return new SingleImageHolder(inflater.inflate(R.layout.item_wuliao, paramViewGroup, false), true);
			case TYPE_TITLE:
				return new SimpleViewHolder(inflater.inflate(R.layout.item_section_title, paramViewGroup, false));
			default:
				return new CommentHolder(inflater.inflate(R.layout.item_comment, paramViewGroup, false));
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt) {
		if (paramViewHolder instanceof BaseWuliaoHolder) {
			BaseWuliaoHolder holder = (BaseWuliaoHolder) paramViewHolder;
			holder.setListener(loader);
			if (holder instanceof VideoHolder) {
				((VideoHolder) holder).setCallback(new CommentPlaybackCallback(this, holder));
			}
			holder.bind(item);
		} else if (paramViewHolder instanceof CommentHolder) {
			((CommentHolder) paramViewHolder).bind(getComment(paramInt));
		} else {
			boolean hot = paramInt == 1 && !hotComments.isEmpty();
			TextView title = (TextView) paramViewHolder.itemView.findViewById(R.id.sectionTitle);
			title.setText(hot ? R.string.hot_comments : comments.isEmpty() ? R.string.no_comments : R.string.latest_comments);
			title.setCompoundDrawablesWithIntrinsicBounds(hot ? AppContext.getInstance().getCommentIcon() : 0, 0, 0, 0);
			paramViewHolder.itemView.findViewById(R.id.sectionMore).setVisibility(View.GONE);
		}
	}

	@Override
	public void onViewRecycled(RecyclerView.ViewHolder holder) {
		if (holder instanceof CommentHolder) {
			((CommentHolder) holder).clear();
		}
	}

	/** The hot comments (offset: where they start, 0). */
	public void setHotComments(List<WuliaoItemComment> paramList, int paramInt) {
		hotComments = new ArrayList<WuliaoItemComment>(paramList);
		notifyDataSetChanged();
	}

	/** Latest comments from an offset: 0 replaces them, a later offset adds a page. */
	public void setComments(List<WuliaoItemComment> paramList, int paramInt) {
		if (paramInt == 0) {
			comments = new ArrayList<WuliaoItemComment>();
		}
		comments.addAll(paramList);
		notifyDataSetChanged();
	}

	/** Pauses the item's video, if it plays. */
	public void pausePlayer() {
		if (listenerRef != null && listenerRef.get() != null) {
			VideoPlayer.getInstance().pause();
		}
	}

	/** Lets the item's video go. */
	public void releasePlayer() {
		if (listenerRef != null && listenerRef.get() != null) {
			listenerRef.get().releasePlayer();
		}
		listenerRef = null;
	}

	/** Lets CommentPlaybackCallback note the row whose video is ready. */
	static void setPlayingHolder(CommentListAdapter adapter, VideoHolder holder) {
		adapter.listenerRef = new WeakReference<VideoHolder>(holder);
	}

	/**
	 * Hot comments are held apart from comments, so each list can change without touching the
	 * other.
	 */
	private List<WuliaoItemComment> hotComments;
	private List<WuliaoItemComment> comments;
	private WuliaoItem item;
	/**
	 * A weak reference, so the holder can be collected while the adapter lives. get() may return
	 * null.
	 */
	private WeakReference<VideoHolder> listenerRef;
	private ShareApi loader;
}
