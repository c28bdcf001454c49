/*
 * Subclass fixing y's type argument to Activity; used with PromoTokenC.
 */
package com.dradario.guitar.di;

import android.app.Activity;

import f.f.a.a.y;

public final class ActivityTokenB extends y<Activity> {
}
