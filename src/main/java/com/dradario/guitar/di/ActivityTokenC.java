/*
 * Subclass fixing y's type argument to Activity; used with PromoTokenE.
 */
package com.dradario.guitar.di;

import android.app.Activity;

import f.f.a.a.y;

public final class ActivityTokenC extends y<Activity> {
}
