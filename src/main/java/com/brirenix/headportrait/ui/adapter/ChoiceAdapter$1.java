/*
 * Click handler for a ChoiceAdapter button. It reports the button's label to the adapter's
 * listener, which it reads at tap time, so a listener set later still receives it; with none set,
 * nothing happens.
 */
package com.brirenix.headportrait.ui.adapter;

import android.view.View;
import android.widget.Button;

import com.ali.fixHelper;

class ChoiceAdapter$1 implements View.OnClickListener {
    ChoiceAdapter adapter;

    static {
        fixHelper.fixfunc(new int[]{5676, 5677});
    }

    ChoiceAdapter$1(ChoiceAdapter adapter) {
        this.adapter = adapter;
    }

    /** Reports the tapped button's text. */
    @Override
    public void onClick(View view) {
        ChoiceAdapter.OnChoiceListener listener = ChoiceAdapter.getListener(adapter);
        if (listener != null) {
            listener.onChoice(((Button) view).getText().toString());
        }
    }
}
