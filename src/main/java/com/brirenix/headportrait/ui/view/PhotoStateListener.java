/*
 * Turns gestures on the photo view into page actions: a tap toggles the button bar, and a long
 * press opens a menu at the bottom whose five entries each dismiss it before acting. The long
 * press disables the page until the menu's dismiss listener enables it again.
 */
package com.brirenix.headportrait.ui.view;

import com.ali.fixHelper;
import com.ralmeza.common.ui.view.ActionPopupWindow;
import android.view.Gravity;
import com.ralmeza.common.photoview.PhotoImageView;

class PhotoStateListener implements PhotoImageView.TouchListener {

    ImagePreviewLayout layout;

    static {
        fixHelper.fixfunc(new int[]{9422, 9423, 9424});
    }
    
    PhotoStateListener(ImagePreviewLayout layout) {
        this.layout = layout;
    }

    /** A long press: the menu of the picture's five actions, once the picture shows. */
    @Override
    public void onLongPress() {
        // The flag turns true only once the full picture shows, and it is false while a menu is
        // open, so a second long press cannot stack menus.
        if (!ImagePreviewLayout.isEnabled(layout)) {
            return;
        }
        ImagePreviewLayout.setEnabled(layout, false);
        ActionPopupWindow popup = new ActionPopupWindow(ImagePreviewLayout.getActivity(layout));
        popup.setActions(new MenuActionOneListener(this, popup), new MenuActionTwoListener(this, popup),
                new MenuActionThreeListener(this, popup), new MenuActionFourListener(this, popup),
                new MenuActionFiveListener(this, popup));
        popup.setOnDismissListener(new MenuDismissListener(this, popup));
        popup.showAtLocation(layout, Gravity.BOTTOM, 0, 0);
    }

    /** A tap shows or hides the buttons. */
    @Override
    public void onTap() {
        // A visible bar becomes gone; a gone or invisible bar becomes visible.
        ImagePreviewLayout.toggleButtons(layout);
    }

}
