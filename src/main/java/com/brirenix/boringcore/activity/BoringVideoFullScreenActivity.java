package com.brirenix.boringcore.activity;

import android.os.Bundle;

import com.ali.fixHelper;
import com.brirenix.boringcore.bean.WuliaoItem;
import com.brirenix.boringcore.media.SmallVideoView;
import com.brirenix.boringcore.media.VideoPlayer;
import com.brirenix.boringcore.media.VideoPresenter;
import com.brirenix.headportrait.R;
import com.ralmeza.common.share.ShareHandler;
import com.ralmeza.common.ui.base.BaseFragmentActivity;

/**
 * The video that the player holds, full screen (a screen starts it for a result, as
 * REQUEST_FULL_SCREEN, and rebinds its row when it returns): it plays on from where it was, with
 * the top bar (back, title, share), lock and mute.
 */
public class BoringVideoFullScreenActivity extends BaseFragmentActivity {
	public static final int REQUEST_FULL_SCREEN = 2;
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
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		WuliaoItem item = VideoPlayer.getInstance().getItem();
		if (item == null) {
			finish();
			return;
		}
		setContentView(R.layout.view_small_video);
		videoView = (SmallVideoView) findViewById(R.id.videoView);
		videoView.setSimplifiedMode(false);
		loader = new ShareHandler(this, true);
		player = VideoPresenter.create(videoView, item);
		player.setImageLoader(loader);
		player.bind();
	}

	/** Plays on (the screen behind paused the video). */
	@Override
	protected void onResume() {
		super.onResume();
		if (player != null) {
			player.play();
		}
	}

	/** Left for another app: the video pauses. Closed: it plays on in the row that takes it back. */
	@Override
	public void onStop() {
		super.onStop();
		if (player != null && !isFinishing()) {
			player.pausePlayback();
		}
	}

	SmallVideoView videoView;
	VideoPresenter player;
	private ShareHandler loader;
}
