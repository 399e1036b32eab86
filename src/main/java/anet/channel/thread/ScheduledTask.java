/*
 * Task wrapper that is a Runnable, a Future and a raw Comparable at once, pairing a Runnable with
 * an int priority and a long sequence number. All its methods apart from the constructor are
 * native. Cancelled and future are volatile, so a thread other than the one running the task sees
 * updates to them without locking.
 */
package anet.channel.thread;

import java.util.concurrent.Future;

class ScheduledTask implements java.lang.Comparable, java.lang.Runnable, java.util.concurrent.Future {
    volatile boolean cancelled;
    int priority;
    Runnable task;
    long sequence;
    volatile Future<?> future;
    
    static {
        com.ali.fixHelper.fixfunc(new int[] {
                5492,
                5493,
                5494,
                5495,
                5496,
                5497,
                5498,
                5499,
                5500
        });
    }
    
    public ScheduledTask(Runnable task, int priority) {
    }
    
    /**
     * Typed companion to compareTo, which takes a raw Object because Comparable is implemented
     * without a type argument.
     */
    public native int comparePriority(anet.channel.thread.ScheduledTask other);
    
    @Override
    public native boolean cancel(boolean mayInterruptIfRunning);
    
    @Override
    public native int compareTo(Object another);
    
    /**
     * This override declares no checked exceptions, so callers need not catch InterruptedException
     * or ExecutionException.
     */
    @Override
    public native Object get();
    
    @Override
    public native Object get(long timeout, java.util.concurrent.TimeUnit unit);
    
    @Override
    public native boolean isCancelled();
    
    @Override
    public native boolean isDone();
    
    @Override
    public native void run();
}
