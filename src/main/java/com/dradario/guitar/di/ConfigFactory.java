/*
 * Returns a new ShowState on each invoke without using either the container or the activity;
 * AppModuleConfig registers it for the ShowState binding.
 */
package com.dradario.guitar.di;

import android.app.Activity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import ads.source.ShowState;

final class ConfigFactory extends Lambda<ShowState> implements Function2<f.f.a.a.h_2, Activity, ShowState> {
    public static final ConfigFactory INSTANCE = new ConfigFactory();

    @Override
    public final ShowState invoke(f.f.a.a.h_2 container, Activity it) {
        return new ShowState();
    }

    ConfigFactory() {
        super(2);
    }
}
