/*
 * A ViewPager that runs the standard ViewPager touch and intercept logic inside try blocks. Any
 * exception thrown there is printed, and the event is reported as neither consumed nor
 * intercepted, so the failure stays inside the pager instead of ending the touch dispatch with an
 * exception.
 */
package com.dradario.guitar.ui.onboarding.views;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public final class OnboardingViewPager extends ViewPager {

	public OnboardingViewPager(Context context) {
		this(context, null);
	}

	public OnboardingViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {

		boolean pagingEnabled;

		try {
			pagingEnabled = super.onTouchEvent(event);
		} catch (Exception exception) {
			exception.printStackTrace();
			pagingEnabled = false;
		}
		return pagingEnabled;
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {

		boolean intercept;

		try {
			intercept = super.onInterceptTouchEvent(event);
		} catch (Exception exception) {
			exception.printStackTrace();
			intercept = false;
		}
		return intercept;
	}
}
