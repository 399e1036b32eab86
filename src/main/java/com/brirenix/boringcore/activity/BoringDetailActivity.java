package com.brirenix.boringcore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import com.ali.fixHelper;
import com.brirenix.boringcore.LoadMoreRecyclerView;
import com.brirenix.boringcore.adapter.CommentListAdapter;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.brirenix.boringcore.bean.WuliaoItemComment;
import com.brirenix.boringcore.bus.events.BusEventPlayFullScreenVideo;
import com.brirenix.boringcore.model.provider.JokeCommentsDataManager;
import com.brirenix.boringcore.model.provider.JokeDataManager;
import com.brirenix.boringcore.util.WuliaoShareUtil;
import com.brirenix.headportrait.R;
import com.ralmeza.common.request.GlobalScope;
import com.ralmeza.common.share.ShareHandler;
import com.ralmeza.common.ui.base.BaseFragmentActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * A feed item (the extra "item", a WuliaoItem) on top of its hot and latest comments, which load
 * a page more as the list nears its end.
 */
public class BoringDetailActivity extends BaseFragmentActivity {
	public static final String EXTRA_ITEM = "item";
	/** Latest comments a page. */
	static final int PAGE_SIZE = 10;
	private static final String KEY_OFFSET = "offset";
	private static final int REQUEST_FULL_SCREEN = 1;

	// Registers the native method bodies of this class.
	static {
		fixHelper.fixfunc(new int[]{4495, 4496, 4497, 4498, 4499, 4500, 4501});
	}

	/**
	 * Android creates activities through a public no-argument constructor, so keep it if other
	 * constructors are added.
	 */
	public BoringDetailActivity() {}

	/**
	 * Android requires these lifecycle overrides to call through to super, or it throws
	 * SuperNotCalledException.
	 */
	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.activity_boring_detail);
		item = (WuliaoItem) getIntent().getSerializableExtra(EXTRA_ITEM);
		if (item == null) {
			finish();
			return;
		}
		loader = new ShareHandler(this, true);
		dataManager = JokeDataManager.getInstance();
		callback = new BoringDetailRequestCallback(this);
		commentAdapter = new CommentListAdapter(item, loader);
		LoadMoreRecyclerView list = (LoadMoreRecyclerView) findViewById(R.id.detailList);
		list.setLayoutManager(new LinearLayoutManager(this));
		list.setAdapter(commentAdapter);
		list.setOnScrollToEnd(new BoringDetailScrollListener(this));
		BoringDetailClickListener clicks = new BoringDetailClickListener(this);
		findViewById(R.id.detailBack).setOnClickListener(clicks);
		findViewById(R.id.detailShare).setOnClickListener(clicks);
		requestComments(0);
	}

	private void requestComments(int offset) {
		loading = true;
		Bundle cookie = new Bundle();
		cookie.putInt(KEY_OFFSET, offset);
		dataManager.requestComments(item.getType(), item.getId(), offset, PAGE_SIZE, this, callback, cookie);
	}

	/** The next page of latest comments, unless one is on its way or there are no more. */
	void loadMore() {
		if (!loading && !ended) {
			requestComments(latestCount);
		}
	}

	/** A page of comments (null: failed): at offset 0 the hot ones lead (KEY_HOT_COUNT of them). */
	@SuppressWarnings("unchecked")
	void showComments(List<?> list, Bundle extras) {
		loading = false;
		if (list == null) {
			Toast.makeText(this, R.string.comments_failed, Toast.LENGTH_SHORT).show();
			return;
		}
		List<WuliaoItemComment> comments = (List<WuliaoItemComment>) list;
		int offset = extras.getInt(KEY_OFFSET);
		int hot = extras.getInt(JokeCommentsDataManager.KEY_HOT_COUNT);
		if (offset == 0) {
			commentAdapter.setHotComments(new ArrayList<WuliaoItemComment>(comments.subList(0, hot)), 0);
		}
		commentAdapter.setComments(new ArrayList<WuliaoItemComment>(comments.subList(hot, comments.size())), offset);
		latestCount = offset + comments.size() - hot;
		ended = comments.size() - hot < PAGE_SIZE;
	}

	void share() {
		WuliaoShareUtil.shareLink(item, loader, this);
	}

	/** A video of the item goes full screen (the player keeps playing it there). */
	public void onEvent(BusEventPlayFullScreenVideo paramBusEventPlayFullScreenVideo) {
		startActivityForResult(new Intent(this, BoringVideoFullScreenActivity.class), REQUEST_FULL_SCREEN);
	}

	/** Back from full screen: the item's row shows the player again. */
	@Override
	public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
		super.onActivityResult(paramInt1, paramInt2, paramIntent);
		if (paramInt1 == REQUEST_FULL_SCREEN) {
			commentAdapter.notifyItemChanged(0);
		}
	}

	/** Only the screen in front takes the full-screen event. */
	@Override
	public void onPause() {
		super.onPause();
		EventBus.getDefault().unregister(this);
		if (commentAdapter != null) {
			commentAdapter.pausePlayer();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		if (commentAdapter != null) {
			commentAdapter.releasePlayer();
		}
	}

	private WuliaoItem item;
	private GlobalScope.Callback callback;
	private CommentListAdapter commentAdapter;
	private JokeDataManager dataManager;
	private ShareHandler loader;
	private boolean loading;
	private boolean ended;
	private int latestCount;
}
