/*
 * A Runnable that pairs a TaskRunner.Task with its owning TaskRunner; run is native.
 */
package com.xiaomi.a.a.task;

import com.ali.fixHelper;

class TaskRunnable implements Runnable {
  TaskRunner.Task task;
  TaskRunner owner;

  static {
    fixHelper.fixfunc( new int[]{ 1767, 1768 } );
  }

  TaskRunnable( TaskRunner owner, TaskRunner.Task task ) {
    this.owner = owner;
    this.task = task;
  }

  @Override
  public native void run();
}
