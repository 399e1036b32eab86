/*
 * One page of the image viewer. The pager adapter supplies the position and the ImageBean through
 * setArguments; after a re-creation, onCreate restores them from saved state. onCreateView builds
 * an ImagePreviewLayout for the picture and passes it the host's share API when the host is
 * ShowHeadActivity2.
 */
package com.brirenix.headportrait.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.ralmeza.common.logger.MyLog;
import com.brirenix.headportrait.model.bean.ImageBean;
import com.brirenix.headportrait.ui.view.ImagePreviewLayout;
import com.ralmeza.common.share.ShareApi;
import com.bumptech.glide.request.target.ViewTarget;

public class ShowHeadFragment extends Fragment {

	/**
	 * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the page's
	 * view exists.
	 */
	private ImagePreviewLayout photoView;
	private ShareApi shareHelper;
	private int position;
	private ImageBean imageBean;

	static {
		fixHelper.fixfunc(new int[]{11799, 11800, 11801, 11802, 11803, 11804, 11805, 11806, 11807, 11808, 11809, 11810,
				11811});
	}

	/** The argument that holds the page's picture; the position is under ShowHeadActivity2.EXTRA_POSITION. */
	static final String ARG_IMAGE = "image";

	/** The page's picture address, for the log. */
	private String getImageUrl() {
		return imageBean == null ? null : imageBean.getFromURL();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Saved state overrides what setArguments stored; both use the same two keys, written in
		// onSaveInstanceState.
		if (savedInstanceState != null) {
			position = savedInstanceState.getInt(ShowHeadActivity2.EXTRA_POSITION);
			imageBean = (ImageBean) savedInstanceState.getSerializable(ARG_IMAGE);
		}
	}

	/** A page of the viewer: the picture, zoomable, with its buttons and menu. */
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		photoView = new ImagePreviewLayout(getActivity(), imageBean);
		// Under any other host, shareHelper stays null and is passed to the layout as null.
		if (getActivity() instanceof ShowHeadActivity2) {
			shareHelper = ((ShowHeadActivity2) getActivity()).getShareApi();
		}
		photoView.setSnsShareUICallbacks(shareHelper);
		MyLog.log("ShowHeadFragment", "page " + position + ": " + getImageUrl());
		return photoView;
	}

	@Override
	public void setArguments(Bundle args) {
		super.setArguments(args);
		// The arguments are read here rather than in onCreate, so a non-null args bundle is
		// required.
		position = args.getInt(ShowHeadActivity2.EXTRA_POSITION);
		imageBean = (ImageBean) args.getSerializable(ARG_IMAGE);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(ShowHeadActivity2.EXTRA_POSITION, position);
		outState.putSerializable(ARG_IMAGE, imageBean);
	}

	@Override
	public void onDestroyView() {
		// Dropping the reference lets the page's view be released while the fragment itself stays
		// with the pager's fragment manager.
		photoView = null;
		super.onDestroyView();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public native void a(ViewTarget target);

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

}
