package com.brirenix.headportrait.push.miui;

import android.content.Context;

import com.ali.fixHelper;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.xiaomi.mipush.sdk.d;
import com.xiaomi.mipush.sdk.e;

/**
 * All five receiver callbacks are native, so none has a Java body here, and each overload differs
 * only by the d or e parameter type.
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
    public native void a(Context context, d message);

    @Override
    public native void a(Context context, e message);

    @Override
    public native void b(Context context, d message);

    @Override
    public native void b(Context context, e message);

    @Override
    public native void c(Context context, e message);
}
