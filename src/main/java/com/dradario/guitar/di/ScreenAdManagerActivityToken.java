/*
 * Empty subclass of y fixed to Activity; ScreenFactory keys its AdManager lookup with it.
 */
package com.dradario.guitar.di;

import android.app.Activity;

import f.f.a.a.y;

public final class ScreenAdManagerActivityToken extends y<Activity> {}
