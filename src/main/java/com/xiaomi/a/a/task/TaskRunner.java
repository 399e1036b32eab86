/*
 * Accepts TaskRunner.Task objects through post, either right away or with a delay, and keeps a
 * private worker thread that holds a LinkedBlockingQueue of tasks. Task subclasses supply execute,
 * while prepare and finish are native. post, release, and the worker's run and enqueue are also
 * native. The quit flag and retryCount are set only through the constructors.
 */
package com.xiaomi.a.a.task;

import android.os.Handler;

import com.ali.fixHelper;

import java.util.concurrent.LinkedBlockingQueue;

public class TaskRunner {
  private TaskRunner.TaskThread worker;
  private boolean quit;
  /**
   * running and callback are volatile, so a write made on one thread is visible to other threads
   * without locking.
   */
  private volatile boolean running;
  private Handler handler;
  private volatile TaskRunner.Task callback;
  private int retryCount;

  static {
    fixHelper.fixfunc( new int[]{ 1867, 1868, 1869, 1870, 1871, 1872 } );
  }

  /**
   * Leaves quit false, retryCount 0, and worker, handler and callback null.
   */
  public TaskRunner() {
  }

  public TaskRunner( boolean quit ) {
    this.quit = quit;
  }

  public TaskRunner( boolean quit, int retryCount ) {
    this.quit = quit;
    this.retryCount = retryCount;
  }

  public native void post( TaskRunner.Task task );

  public native void post( TaskRunner.Task task, long delay );

  private native void release();

  public abstract static class Task {
    static {
      fixHelper.fixfunc( new int[]{ 6676, 6677, 6678 } );
    }

    public Task() {
    }

    public native void prepare();

    public abstract void execute();

    public native void finish();
  }

  /**
   * A non-static inner class, so each TaskThread belongs to an enclosing TaskRunner instance; its
   * constructor creates the queue but leaves owner null.
   */
  private class TaskThread extends Thread {
    TaskRunner owner;
    private LinkedBlockingQueue<TaskRunner.Task> queue;

    static {
      fixHelper.fixfunc( new int[]{ 6693, 6694, 6695 } );
    }

    public TaskThread() {
      this.queue = new LinkedBlockingQueue();
    }

    @Override
    public native void run();

    public native void enqueue( TaskRunner.Task task );

  }
}
