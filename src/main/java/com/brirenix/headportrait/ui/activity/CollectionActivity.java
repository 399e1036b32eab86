package com.brirenix.headportrait.ui.activity;

import android.os.Bundle;

import com.ali.fixHelper;
import com.brirenix.headportrait.ui.fragment.CollectionFragment;
import com.brirenix.headportrait.R;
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
	
	/** A picker for the design tab when started with "isFromDesign" set. */
	public static final String EXTRA_FROM_DESIGN = "isFromDesign";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collection);
		loaded = savedInstanceState != null;
		initViews();
	}

	/** The back button, and the favourites list once. */
	private void initViews() {
		findViewById(R.id.backButton).setOnClickListener(new CollectionBackClickListener(this));
		if (!loaded) {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.container, CollectionFragment.newInstance(0,
							getIntent().getBooleanExtra(EXTRA_FROM_DESIGN, false)))
					.commit();
			loaded = true;
		}
	}
}
