/*
 * Parses the edit-data response into filters, art texts and stickers, and stores them through
 * ImageProcessManager.setEditData, which passes them on to the registered listeners.
 */
package com.brirenix.headportrait.model.provider2;

import com.ali.fixHelper;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.brirenix.headportrait.image.process.bean.FilterType;
import com.brirenix.headportrait.image.process.bean.SimpleArtText;
import com.brirenix.headportrait.image.process.bean.Sticker;

class ImageProcessManager$1 implements Response.Listener {
    ImageProcessManager.BusEvent_RequestEditImageData event;
    ImageProcessManager manager;

    static {
        fixHelper.fixfunc(new int[]{7834, 7835, 7836});
    }

    ImageProcessManager$1(ImageProcessManager manager, ImageProcessManager.BusEvent_RequestEditImageData event) {
        this.manager = manager;
        this.event = event;
    }

    /** The edit data: {"filters": [...], "texts": [...], "stickers": [...]}. */
    public void handleResponse(String response) {
        // All three arrays must be present: for an absent key getJSONArray returns null, and the
        // call on it throws before any data is stored.
        JSONObject data = JSON.parseObject(response);
        ImageProcessManager.setEditData(manager, data.getJSONArray("filters").toJavaList(FilterType.class),
                data.getJSONArray("texts").toJavaList(SimpleArtText.class),
                data.getJSONArray("stickers").toJavaList(Sticker.class));
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }
}
