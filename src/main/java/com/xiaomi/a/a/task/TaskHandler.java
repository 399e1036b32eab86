/*
 * An Android Handler tied to the Looper given at construction that keeps a reference to its owning
 * TaskRunner; handleMessage is native.
 */
package com.xiaomi.a.a.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ali.fixHelper;

class TaskHandler extends Handler {
  TaskRunner owner;

  static {
    fixHelper.fixfunc( new int[]{ 1688, 1689 } );
  }

  TaskHandler( TaskRunner owner, Looper looper ) {
    super( looper );
    this.owner = owner;
  }

  @Override
  public native void handleMessage( Message msg );
}
