package com.ralmeza.common.ui.base;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's fragment-hosting activities.
 */
public class BaseFragmentActivity extends FragmentActivity {
}
