/*
 * A container backed by a LinkedList of PoolEntry records, with one shared pool. getInstance
 * returns the ObjectPool that PoolEntry's static initializer creates, and add, getItems, size and
 * clearAll are native methods over the list the constructor creates.
 */
package com.xiaomi.a.a.pool;

import com.ali.fixHelper;

import java.util.LinkedList;

public class ObjectPool {
  private LinkedList<ObjectPool.PoolEntry> items;

  static {
    fixHelper.fixfunc( new int[]{ 9820, 9821, 9822, 9823, 9824 } );
  }

  public ObjectPool() {
    this.items = new LinkedList();
  }

  public native void add( Object item );

  public native LinkedList<ObjectPool.PoolEntry> getItems();

  public native int size();

  /**
   * Reading PoolEntry.instance starts PoolEntry class initialization, so the shared pool exists
   * before the field is read, and later calls return the same object.
   */
  public static ObjectPool getInstance() {
    return ObjectPool.PoolEntry.instance;
  }

  private native void clearAll();

  public static class PoolEntry {
    public Object payload;
    public int count;
    public String tag;
    // Shared pool returned by ObjectPool.getInstance()
    private static ObjectPool instance = null;

    PoolEntry( int count, Object payload ) {
      this.count = count;
      this.payload = payload;
    }

    /**
     * Package-private; each call replaces the shared pool with a new empty one.
     */
    static void initStatics() {
      instance = new ObjectPool();
    }

    static {
      fixHelper.fixfunc( new int[]{ 10199, 1 } );
      initStatics();
    }
  }
}
