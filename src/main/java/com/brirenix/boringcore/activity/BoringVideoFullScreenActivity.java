package com.brirenix.boringcore.activity;

import android.os.Bundle;

import com.ali.fixHelper;
import com.brirenix.boringcore.media.SmallVideoView;
import com.brirenix.boringcore.media.VideoPresenter;
import com.ralmeza.common.share.ShareHandler;
import com.ralmeza.common.ui.base.BaseFragmentActivity;

public class BoringVideoFullScreenActivity extends BaseFragmentActivity {
	// Registers the native method bodies of this class.
	static {
		fixHelper.fixfunc(new int[]{4159, 4160, 4161, 4162});
	}

	/**
	 * Android instantiates activities through this public no-argument constructor.
	 */
	public BoringVideoFullScreenActivity() {}

	/**
	 * Each lifecycle override must call super, or Android throws SuperNotCalledException.
	 */
	@Override
	protected native void onCreate(Bundle paramBundle);

	@Override
	protected native void onResume();

	@Override
	public native void onStop();

	SmallVideoView videoView;
	VideoPresenter player;
	private ShareHandler loader;
}
