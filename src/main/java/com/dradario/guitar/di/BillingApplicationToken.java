/*
 * Empty subclass of y fixed to Application; BillingFactory fetches the application with it.
 */
package com.dradario.guitar.di;

import android.app.Application;

import f.f.a.a.y;

public final class BillingApplicationToken extends y<Application> {}
