/*
 * A java.io.FileFilter whose accept decision comes from a native method; the class keeps no state
 * of its own.
 */
package com.xiaomi.a.a.io;

import com.ali.fixHelper;

import java.io.File;
import java.io.FileFilter;

final class LogFileFilter implements FileFilter {
  static {
    fixHelper.fixfunc( new int[]{ 3483, 3484 } );
  }

  LogFileFilter() {
  }

  @Override
  public native boolean accept( File file );
}
