/*
 * Empty subclass of y fixed to Activity, paired with AppModuleConfig's AdsManager binding.
 */
package com.dradario.guitar.di;

import android.app.Activity;

import f.f.a.a.y;

public final class AdsManagerActivityToken extends y<Activity> {}
