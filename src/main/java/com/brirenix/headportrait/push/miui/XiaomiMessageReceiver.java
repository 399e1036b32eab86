package com.brirenix.headportrait.push.miui;

import android.content.Context;
import android.content.Intent;

import com.ali.fixHelper;
import com.brirenix.headportrait.bus.events.BusEventUploadDeviceToken;
import com.brirenix.headportrait.ui.activity.MainActivity;
import com.ralmeza.common.logger.MyLog;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import de.greenrobot.event.EventBus;

import java.util.Map;

/**
 * MiPush's callbacks: a register result has the reg id reported, an opened message opens the main
 * screen on what it asks for.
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
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        MyLog.log(logTag, "onReceivePassThroughMessage: " + message.getContent());
    }

    /** Registered: report the reg id to the app's server (MyApplication, vendor 1). */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        if (message.getResultCode() == 0) {
            EventBus.getDefault().post(new BusEventUploadDeviceToken(1));
        }
    }

    /**
     * A push message was opened: the main screen opens what its extras ask for, a feed item (type
     * and id) or the search tab ("search" = 1; see MainActivity.handleIntent).
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Map<String, String> extra = message.getExtra();
        Intent intent = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            if (extra.containsKey(MainActivity.EXTRA_PUSH_TYPE) && extra.containsKey(MainActivity.EXTRA_PUSH_ID)) {
                intent.putExtra(MainActivity.EXTRA_PUSH_TYPE, Integer.parseInt(extra.get(MainActivity.EXTRA_PUSH_TYPE)));
                intent.putExtra(MainActivity.EXTRA_PUSH_ID, Integer.parseInt(extra.get(MainActivity.EXTRA_PUSH_ID)));
            }
        } catch (NumberFormatException e) {
            MyLog.log(logTag, "not a feed item: " + extra);
        }
        intent.putExtra(MainActivity.EXTRA_JUMP_TO_SEARCH, "1".equals(extra.get(MainActivity.EXTRA_JUMP_TO_SEARCH)));
        context.startActivity(intent);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        MyLog.log(logTag, "onNotificationMessageArrived: " + message.getTitle());
    }
}
