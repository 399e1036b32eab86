package com.brirenix.headportrait.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.ali.fixHelper;

import java.lang.ref.WeakReference;

class MainActivityIntentRunnable
  implements Runnable
{
  /**
   * get() returns null once the activity is collected, so check it before use.
   */
  WeakReference<Activity> activityRef;
  MainActivity activity;
  
  static
  {
    fixHelper.fixfunc(new int[] { 8694, 8695 });
  }
  
  MainActivityIntentRunnable(MainActivity activity)
  {
    this.activity = activity;
  }
  
  /** Posted from onCreate: handles the intent that started the screen, once it is set up. */
  @Override
  public void run()
  {
    Intent intent = activity.getIntent();
    activity.handleIntent(intent, intent.getBooleanExtra(MainActivity.EXTRA_JUMP_TO_SEARCH, false));
  }
}
