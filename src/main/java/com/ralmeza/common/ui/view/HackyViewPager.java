/*
 * A ViewPager whose swiping can be turned off with setLocked(true). While locked, both touch paths
 * return false, so the pager neither handles nor intercepts drags and its children still receive
 * the events. setAdapter() also returns to page 0 whenever a new adapter is set.
 */
package com.ralmeza.common.ui.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ali.fixHelper;

public class HackyViewPager extends ViewPager {

	private boolean locked;//是否锁定

	static {
		fixHelper.fixfunc(new int[]{8485, 8486, 8487, 8488, 8489, 8490, 8491, 8492});
	}

	public HackyViewPager(Context context) {
		super(context);
		locked = false;
	}

	public HackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		locked = false;
	}
	
	@Override
    public void setAdapter(PagerAdapter adapter) {
		super.setAdapter(adapter);
		setCurrentItem(0);
	}
	
	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);
	}

	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {//禁止滑动
		// While locked, super is not called, so the pager builds no drag state from events it
		// ignores.
		return  !locked && super.onTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// 锁定时不拦截滑动，并忽略父类抛出的IllegalArgumentException
		try{
			return  !locked && super.onInterceptTouchEvent(ev);
		}catch (IllegalArgumentException e) {
			e.printStackTrace();
			return false;
		}
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public long lastEventTime;
}
