package com.brirenix.headportrait.ui.activity;

import android.os.Bundle;

import com.ali.fixHelper;
import com.ralmeza.common.request.GlobalScope;

import java.util.List;

/**
 * extras, index and event are captured when the listener is created. They stay as given unless
 * something reassigns these package-private fields.
 */
class ShowHeadActivityResultListener implements GlobalScope.Callback {

	ShowHeadActivity2 activity;
	Bundle extras;
	int index;
	ShowHeadActivity2.LocalBusEvent_RequestImages event;

	static {
		fixHelper.fixfunc(new int[]{5576, 5577});
	}

	ShowHeadActivityResultListener(ShowHeadActivity2 activity, Bundle extras,
			int index, ShowHeadActivity2.LocalBusEvent_RequestImages event) {
		this.activity = activity;
		this.extras = extras;
		this.index = index;
		this.event = event;
	}

	/**
	 * The extras parameter shadows the captured field. Use this.extras for the value given at
	 * construction.
	 */
	@Override
	public native void onDataLoaded(List<?> data, Bundle extras);

}
