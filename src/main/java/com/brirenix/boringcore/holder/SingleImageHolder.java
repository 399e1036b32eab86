package com.brirenix.boringcore.holder;

import android.graphics.Bitmap;
import android.view.View;

import com.ali.fixHelper;
import com.brirenix.boringcore.bean.WuliaoItem;

/**
 * 单帧图Item holder
 */
public class SingleImageHolder extends BaseWuliaoHolder {
    static{fixHelper.fixfunc(new int[]{5161,5162,5163});}

    public SingleImageHolder(View itemView, boolean expanded) {
        super(itemView, expanded);
    }

    /**
     * Overrides a package-private abstract method, so this class must stay in the same package as
     * its base.
     */
    @Override
    native View createContentView(WuliaoItem item);

    @Override
    native Bitmap loadThumbnail();
}
