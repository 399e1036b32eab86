/*
 * ThreadPoolExecutor whose two newTaskFor overrides are native, so submit and invokeAll wrap work
 * in whatever those return. The inner PriorityFutureTask is a FutureTask that is also Comparable,
 * which is the form a PriorityBlockingQueue needs to order its elements. execute(Runnable) does
 * not call newTaskFor, so work passed through execute reaches the queue unwrapped.
 */
package anet.channel.thread;

class PriorityThreadPool extends java.util.concurrent.ThreadPoolExecutor {
    static {
        com.ali.fixHelper.fixfunc(new int[] {5531,5532,5533});
    }
    
    /**
     * Arguments go straight to ThreadPoolExecutor. It throws IllegalArgumentException if
     * corePoolSize or keepAliveTime is negative, or maximumPoolSize is zero or below corePoolSize,
     * and NullPointerException if workQueue or threadFactory is null.
     */
    public PriorityThreadPool(int corePoolSize,
                              int maximumPoolSize,
                              long keepAliveTime,
                              java.util.concurrent.TimeUnit unit,
                              java.util.concurrent.BlockingQueue<Runnable> workQueue,
                              java.util.concurrent.ThreadFactory threadFactory) {
        super(corePoolSize,
                maximumPoolSize,
                keepAliveTime,
                unit,
                workQueue,
                threadFactory);
    }
    
    /**
     * Used by submit(Runnable, T). After the runnable finishes, get() returns value.
     */
    @Override
    protected native <T> java.util.concurrent.RunnableFuture<T> newTaskFor(Runnable runnable, T value);
    
    /**
     * Called by submit(Callable), invokeAll and invokeAny to wrap each Callable before it is
     * queued.
     */
    @Override
    protected native <T> java.util.concurrent.RunnableFuture<T> newTaskFor(java.util.concurrent.Callable<T> callable);
    
    /**
     * As a non-static inner class, each task keeps a reference to its enclosing pool. It
     * implements raw Comparable, so compareTo takes Object, and comparePriority is the typed form.
     */
    class PriorityFutureTask<V> extends java.util.concurrent.FutureTask<V> implements java.lang.Comparable {
        private java.lang.Object priorityKey;
        
        static {
            com.ali.fixHelper.fixfunc(new int[] {3364,3365,3366,3367});
        }
        
        public PriorityFutureTask(Runnable runnable, V result) {
            super(runnable, result);
        }
        
        public PriorityFutureTask(java.util.concurrent.Callable<V> callable) {
            super(callable);
        }
        
        public native int comparePriority(anet.channel.thread.PriorityThreadPool.PriorityFutureTask<V> priorityFutureTask);
        
        @Override
        public native int compareTo(Object obj);
    }
}
