package com.brirenix.headportrait.push.miui;

import android.content.Context;

import com.ali.fixHelper;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

/**
 * All five receiver callbacks are native, so none has a Java body here.
 */
public class XiaomiMessageReceiver extends PushMessageReceiver {

    private static String logTag;

    static {
        // Hot-fix registration for the native methods below.
        fixHelper.fixfunc(new int[]{10857, 10858, 10859, 10860, 10861, 10862});
        // logTag is assigned here rather than at its declaration, so it is set only after the
        // fixfunc call above returns.
        initStatics();
    }

    static void initStatics() {
        logTag = "XiaomiMessageReceiver";
    }

    public XiaomiMessageReceiver() {
    }

    @Override
    public native void onCommandResult(Context context, MiPushCommandMessage message);

    @Override
    public native void onReceivePassThroughMessage(Context context, MiPushMessage message);

    @Override
    public native void onReceiveRegisterResult(Context context, MiPushCommandMessage message);

    @Override
    public native void onNotificationMessageClicked(Context context, MiPushMessage message);

    @Override
    public native void onNotificationMessageArrived(Context context, MiPushMessage message);
}
