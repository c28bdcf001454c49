/*
 * Empty subclass of y fixed to Activity, used in AppModuleConfig's AdConfigProvider binding.
 */
package com.dradario.guitar.di;

import android.app.Activity;

import f.f.a.a.y;

public final class AdConfigProviderActivityToken extends y<Activity> {}
