package com.brirenix.headportrait.ui.activity;

import android.os.Bundle;

import com.ali.fixHelper;
import com.ralmeza.common.ui.base.BaseFragmentActivity;

/**
 * 收藏
 */
public class CollectionActivity extends BaseFragmentActivity { 
 
	/**
	 * Starts false; no Java code in this class assigns it, so only the native methods can change
	 * it.
	 */
	private boolean loaded; 

	static {
		// method bodies are supplied natively by the hotfix runtime
		fixHelper.fixfunc(new int[]{713, 714, 715});
	}

	public CollectionActivity() {
	}
	
	@Override
	protected native void onCreate(Bundle savedInstanceState);
	
	private native void initViews();
}
