package com.brirenix.boringcore.activity;

import android.content.Intent;
import android.os.Bundle;

import com.ali.fixHelper;
import com.brirenix.boringcore.adapter.CommentListAdapter;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.brirenix.boringcore.bus.events.BusEventPlayFullScreenVideo;
import com.brirenix.boringcore.model.provider.JokeDataManager;
import com.ralmeza.common.request.GlobalScope;
import com.ralmeza.common.share.ShareHandler;
import com.ralmeza.common.ui.base.BaseFragmentActivity;

/**
 * Every lifecycle and event method here is native. Calling one whose body was never registered
 * throws UnsatisfiedLinkError.
 */
public class BoringDetailActivity extends BaseFragmentActivity {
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
	protected native void onCreate(Bundle paramBundle);

	public native void onEvent(BusEventPlayFullScreenVideo paramBusEventPlayFullScreenVideo);

	@Override
	public native void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent);

	@Override
	public native void onPause();

	@Override
	public native void onResume();

	@Override
	public native void onStop();

	private WuliaoItem item;
	private GlobalScope.Callback callback;
	private CommentListAdapter commentAdapter;
	private JokeDataManager dataManager;
	private ShareHandler loader;
}
