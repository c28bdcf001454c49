/*
 * Empty subclass of y fixed to Activity, paired with AppModuleConfig's SessionCounter binding.
 */
package com.dradario.guitar.di;

import android.app.Activity;

import f.f.a.a.y;

public final class SessionCounterActivityToken extends y<Activity> {}
