/*
 * Event with no fields or payload, so its class alone is the signal listeners react to.
 */
package com.brirenix.boringcore.bus.events;

import com.ali.fixHelper;

/**
 * 在全屏播放视频
 */
public class BusEventPlayFullScreenVideo {
    static{fixHelper.fixfunc(new int[]{1066,1});}

    public BusEventPlayFullScreenVideo() {
    }
}
