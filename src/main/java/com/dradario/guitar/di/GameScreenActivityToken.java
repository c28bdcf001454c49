/*
 * Empty subclass of y fixed to Activity; GameScreenFactory builds its curried factory with it.
 */
package com.dradario.guitar.di;

import android.app.Activity;

import f.f.a.a.y;

public final class GameScreenActivityToken extends y<Activity> {}
