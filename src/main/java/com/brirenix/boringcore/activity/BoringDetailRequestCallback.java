/*
 * Forwards each loaded page of comments to the detail screen, which clears its loading flag and
 * splits the page into hot and latest comments.
 */
package com.brirenix.boringcore.activity;

import android.os.Bundle;

import com.ali.fixHelper;
import com.ralmeza.common.request.GlobalScope;

import java.util.List;

class BoringDetailRequestCallback implements GlobalScope.Callback {
	// Registers the native method bodies of this class.
	static {
		fixHelper.fixfunc(new int[]{1260, 1261});
	}

	BoringDetailRequestCallback(BoringDetailActivity paramBoringDetailActivity) {
		this.activity = paramBoringDetailActivity;
	}

	@Override
	public void onDataLoaded(List<?> paramList, Bundle paramBundle) {
		// A null list only clears the loading flag and shows a toast, so a later scroll to the end
		// can ask again.
		activity.showComments(paramList, paramBundle);
	}

	BoringDetailActivity activity;
}
