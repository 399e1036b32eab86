package com.brirenix.headportrait.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.brirenix.headportrait.model.bean.ImageBean;
import com.brirenix.headportrait.ui.view.ImagePreviewLayout;
import com.ralmeza.common.share.ShareApi;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * position and imageBean are per-instance fields. Apart from the class initializer, nothing here
 * is static.
 */
public class ShowHeadFragment extends Fragment {

	private ImagePreviewLayout photoView;
	private ShareApi shareHelper;
	private int position;
	private ImageBean imageBean;

	static {
		fixHelper.fixfunc(new int[]{11799, 11800, 11801, 11802, 11803, 11804, 11805, 11806, 11807, 11808, 11809, 11810,
				11811});
	}

	private native String a();

	@Override
	public native void onCreate(Bundle savedInstanceState);

	@Override
	public native View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState);

	@Override
	public native void setArguments(Bundle args);

	@Override
	public native void onActivityCreated(Bundle savedInstanceState);

	@Override
	public native void onSaveInstanceState(Bundle outState);

	@Override
	public native void onDestroyView();

	@Override
	public native void onStart();

	@Override
	public native void onResume();

	/**
	 * Takes a Glide ViewTarget, which is tied to one view.
	 */
	public native void a(ViewTarget target);

	@Override
	public native void onPause();

	@Override
	public native void onStop();

}
