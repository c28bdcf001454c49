/*
 * Subclass fixing y's type argument to Activity; used with PromoTokenA.
 */
package com.dradario.guitar.di;

import android.app.Activity;

import f.f.a.a.y;

public final class ActivityTokenA extends y<Activity> {
}
