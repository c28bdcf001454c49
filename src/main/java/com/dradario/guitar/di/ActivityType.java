package com.dradario.guitar.di;

import android.app.Activity;

import f.f.a.a.y;

/**
 * Type factory for Activity
 */
public final class ActivityType extends y<Activity> {
}
