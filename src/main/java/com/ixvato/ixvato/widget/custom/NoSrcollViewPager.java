/*
 * ViewPager whose swiping is off until setScanScroll(true) is called; page changes through
 * setCurrentItem keep working.
 */
package com.ixvato.ixvato.widget.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoSrcollViewPager extends ViewPager {

	private boolean scanScroll = false;

	public NoSrcollViewPager(Context context) {
		super(context);
	}

	public NoSrcollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// With scrolling off, returning false from both touch methods leaves touches to the child
		// pages and stops the pager from dragging.
		if (scanScroll) {
			return super.onInterceptTouchEvent(ev);
		}else{
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (scanScroll) {
			return super.onTouchEvent(ev);
		}else{
			return false;
		}
	}

	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
	}

	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item);
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);
	}

	public void setScanScroll(boolean scanScroll) {
		this.scanScroll = scanScroll;
	}
}
