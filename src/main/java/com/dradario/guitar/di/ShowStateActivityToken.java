/*
 * Empty subclass of y fixed to Activity, paired with AppModuleConfig's ShowState binding.
 */
package com.dradario.guitar.di;

import android.app.Activity;

import f.f.a.a.y;

public final class ShowStateActivityToken extends y<Activity> {}
