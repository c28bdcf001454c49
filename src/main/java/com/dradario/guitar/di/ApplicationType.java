package com.dradario.guitar.di;

import android.app.Application;

import f.f.a.a.y;

/**
 * Type factory for Application
 */
public final class ApplicationType extends y<Application> {
}
