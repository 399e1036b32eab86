package com.brirenix.headportrait.push.miui;

import android.content.Context;

import com.ali.fixHelper;
import com.brirenix.headportrait.bus.events.BusEventUploadDeviceToken;
import com.ralmeza.common.logger.MyLog;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import de.greenrobot.event.EventBus;

/**
 * The command and register callbacks run at every start; the three message callbacks are native.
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
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        MyLog.log(logTag, "onCommandResult: " + message.getCommand() + ", code=" + message.getResultCode());
    }

    @Override
    public native void onReceivePassThroughMessage(Context context, MiPushMessage message);

    /** Registered: report the reg id to the app's server (MyApplication, vendor 1). */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        if (message.getResultCode() == 0) {
            EventBus.getDefault().post(new BusEventUploadDeviceToken(1));
        }
    }

    @Override
    public native void onNotificationMessageClicked(Context context, MiPushMessage message);

    @Override
    public native void onNotificationMessageArrived(Context context, MiPushMessage message);
}
