/*
 * Shows a settings popup. The constructor inflates popup_setting_menu as a full-width, focusable
 * popup with a transparent background and a slide animation style. setActions() then wires the
 * caller's listeners onto the children of the ll_popupwindow container, and a tap on the root view
 * dismisses the popup.
 */
package com.ralmeza.common.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.ali.fixHelper;
import com.ralmeza.common.R;

public class ActionPopupWindow extends PopupWindow {

	private Activity activity;
	LayoutInflater inflater;

	
	private View menuView;

	static {
		fixHelper.fixfunc(new int[]{6976, 6977, 6978});
	}

	public ActionPopupWindow(final Activity context) {
		this.activity = context;
		init();
	}

	public void init() {
		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with a null parent, so the root's XML layout params are not applied; the width
        // and height set below decide the popup's size.
        final View view = inflater.inflate(R.layout.popup_setting_menu, null);
        menuView = view.findViewById(R.id.ll_popupwindow);
        this.setContentView(view);
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
		this.setAnimationStyle(R.style.AnimPopupWindow);
		// A background, even a transparent one, is what lets a focusable PopupWindow close on an
		// outside touch or the back key on older Android releases.
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		this.setBackgroundDrawable(dw);
		// The root receives only the clicks that no child consumes, so taps outside the action
		// buttons close the popup.
		view.setOnClickListener(new ActionClickListener(this));
	}



	static class ActionClickListener implements View.OnClickListener {

	    ActionPopupWindow popup;

	    static {
	        fixHelper.fixfunc(new int[]{3297, 3298});
	    }

	    ActionClickListener(ActionPopupWindow popup) {
	        this.popup = popup;
        }

        @Override
        public void onClick(View v) {
            popup.dismiss();
        }
    }

    /** Puts the five listeners on the menu's five actions, in their order. */
    public void setActions(View.OnClickListener listener1, View.OnClickListener listener2,
                           View.OnClickListener listener3, View.OnClickListener listener4,
                           View.OnClickListener listener5) {
        View.OnClickListener[] listeners = {listener1, listener2, listener3, listener4, listener5};
        ViewGroup actions = (ViewGroup) menuView;
        // Both bounds are checked: with three children, listener4 and listener5 are ignored, and
        // with more than five children the extra ones get no listener.
        for (int i = 0; i < listeners.length && i < actions.getChildCount(); i++) {
            actions.getChildAt(i).setOnClickListener(listeners[i]);
        }
    }


}
