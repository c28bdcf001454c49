/*
 * An image view that hands each touch event to an attached ViewPager, so a swipe across the
 * picture pages the pager as if the pager itself were touched. Until setViewPager supplies a
 * pager, or after it is set to null, touches get the normal image view handling.
 */
package com.dradario.guitar.ui.onboarding.views;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dradario.guitar.ui.view.BottomCropImageView;

public final class OnboardingImageView extends BottomCropImageView {

	private ViewPager viewPager;

	public OnboardingImageView(Context context) {
		this(context, null);
	}

	public OnboardingImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public OnboardingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public final void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		ViewPager viewPager = this.viewPager;
		return viewPager != null ? viewPager.onTouchEvent(event) : super.onTouchEvent(event);
	}
}
