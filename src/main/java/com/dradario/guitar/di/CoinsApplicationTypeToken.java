/*
 * Fixes y's type argument to Application; CoinsFactory passes one to receiver.a().b.
 */
package com.dradario.guitar.di;

import android.app.Application;

import f.f.a.a.y;

public final class CoinsApplicationTypeToken extends y<Application> {}
