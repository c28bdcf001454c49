/*
 * Empty subclass of y fixed to Activity; ControllerFactory keys its ShowState lookup with it.
 */
package com.dradario.guitar.di;

import android.app.Activity;

import f.f.a.a.y;

public final class ControllerShowStateActivityToken extends y<Activity> {}
