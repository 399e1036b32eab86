/*
 * A plain result holder whose public code, message and extras fields start at 0, null and null
 * until a caller sets them; getMessage and toString are native.
 */
package com.xiaomi.a.a.model;

import com.ali.fixHelper;

import java.util.Map;

public class ResponseData {
  public int code;
  public String message;
  public Map<String, String> extras;

  static {
    fixHelper.fixfunc( new int[]{ 1581, 1582, 1583 } );
  }

  public ResponseData() {
  }

  public native String getMessage();

  @Override
  public native String toString();
}
