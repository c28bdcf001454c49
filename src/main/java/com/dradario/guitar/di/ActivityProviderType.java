package com.dradario.guitar.di;

import android.app.Activity;

import f.f.a.a.y;

/**
 * Type of the Activity context
 */
public final class ActivityProviderType extends y<Activity> {
}
