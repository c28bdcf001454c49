/*
 * Empty subclass of y fixed to Application; GameScreenFactory fetches the application with it.
 */
package com.dradario.guitar.di;

import android.app.Application;

import f.f.a.a.y;

public final class GameScreenApplicationToken extends y<Application> {}
