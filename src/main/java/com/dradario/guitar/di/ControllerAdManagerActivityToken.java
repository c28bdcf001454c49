/*
 * Empty subclass of y fixed to Activity; ControllerFactory keys its AdManager lookup with it.
 */
package com.dradario.guitar.di;

import android.app.Activity;

import f.f.a.a.y;

public final class ControllerAdManagerActivityToken extends y<Activity> {}
