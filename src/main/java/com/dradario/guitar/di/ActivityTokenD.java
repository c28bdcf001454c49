/*
 * Subclass fixing y's type argument to Activity; used with PromoTokenF.
 */
package com.dradario.guitar.di;

import android.app.Activity;

import f.f.a.a.y;

public final class ActivityTokenD extends y<Activity> {
}
