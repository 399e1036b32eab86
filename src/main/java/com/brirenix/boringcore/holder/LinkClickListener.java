/*
 * Click handler that holds one row's link address; a tap starts BridgeBrowserActivity with that
 * address under the "url" extra.
 */
package com.brirenix.boringcore.holder;

import android.content.Intent;
import android.view.View;

import com.ali.fixHelper;
import com.ralmeza.ralmeza_add_library.bridge.BridgeBrowserActivity;

class LinkClickListener implements View.OnClickListener {
    static{fixHelper.fixfunc(new int[]{3959,3960});}

    ImageTextHolder holder;
    String url;

    LinkClickListener(ImageTextHolder holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    /** Opens the row's address in the in-app browser. */
    @Override
    public void onClick(View v) {
        // Uses the clicked view's context, so the browser opens from whichever screen shows the
        // row.
        v.getContext().startActivity(new Intent(v.getContext(), BridgeBrowserActivity.class).putExtra("url", url));
    }
}
